/*
 * Schedules one wake-up broadcast at 18:00 on each future session date of a user objective, and
 * cancels such broadcasts by session id. scheduleReminders turns each session date into an evening
 * time and skips past times and back-to-back repeats of the same time. It hands the rest to
 * scheduleAlarm, which registers an inexact window alarm aimed at AlarmReceiver. The session id is
 * the PendingIntent request code, so cancelAlarm can find the matching pending broadcast again.
 */
package com.lanmevik.compexcoach.notification

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.lanmevik.compexcoach.model.UserObjective
import java.util.Calendar
import java.util.Date

object AlarmScheduler {

    /**
     * Schedules alarms for all dates in the usersession
     */
    fun scheduleReminders(context: Context, userObjective: UserObjective) {
        // Holds the last time actually scheduled, so a time is skipped only when it equals that
        // one; equal dates separated by a different date are each scheduled.
        var lastDate: Date? = null
        for (userObjectiveSession in userObjective.sessions) {
            val notificationTimeCal = Calendar.getInstance()
            notificationTimeCal.time = userObjectiveSession.date
            notificationTimeCal.set(Calendar.HOUR_OF_DAY, 18)
            notificationTimeCal.set(Calendar.MINUTE, 0)
            notificationTimeCal.set(Calendar.SECOND, 0)
            val now = Calendar.getInstance()
            // Times not after now are dropped; at 19:00 today, a session dated today is skipped,
            // while one dated tomorrow gets 18:00 tomorrow.
            if (notificationTimeCal.time.after(now.time)) {
                // only one alarm per date
                if (lastDate == null || notificationTimeCal.time != lastDate) {
                    lastDate = notificationTimeCal.time
                    scheduleAlarm(
                        notificationTimeCal.timeInMillis,
                        userObjectiveSession.id, context
                    )
                }
            }
        }
    }

    private fun scheduleAlarm(alarmTimeStamp: Long, sessionId: Int, context: Context) {
        if (alarmTimeStamp > 0) {
            val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context.applicationContext, AlarmReceiver::class.java)
            intent.putExtra("reason", "notification")
            intent.putExtra("user_objective_session_id", sessionId)
            // The session id as request code gives each session its own broadcast, and
            // FLAG_CANCEL_CURRENT replaces only that session's earlier one along with its extras.
            val alarmIntent: PendingIntent = PendingIntent.getBroadcast(context, sessionId, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT)
            // The window is 5 minutes (300000 ms), so the system may deliver anywhere between
            // 18:00 and 18:05.
            alarmManager.setWindow(AlarmManager.RTC_WAKEUP, alarmTimeStamp, 60 * 1000 * 5, alarmIntent)
        }
    }

    fun cancelAlarm(sessionId: Int, activity: Activity) {
        val alarmManager =
            activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent =
            Intent(activity.applicationContext, AlarmReceiver::class.java)
        // FLAG_NO_CREATE returns null instead of creating a broadcast when none with this session
        // id is pending, so nothing is cancelled then.
        val pendingIntent =
            PendingIntent.getBroadcast(
                activity,
                sessionId,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_NO_CREATE
            )
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent)
        }
    }
}
