/*
 * Runs as a foreground intent service that posts a reminder notification for a session. onCreate
 * makes sure the reminder channel exists and enters the foreground with an empty notification
 * before onHandleIntent runs on the worker thread. onHandleIntent reads the session id from the
 * incoming intent and builds a translated, high-priority notification. Tapping it opens
 * StartActivity with that id and a notification marker. The channel id constant ties both
 * notifications to the same channel.
 */
package com.lanmevik.compexcoach.notification

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.lanmevik.compexcoach.R
import com.lanmevik.compexcoach.screens.start.StartActivity
import com.lanmevik.compexcoach.translation.StringResources

class NotificationService : IntentService("NotificationService") {

    override fun onCreate() {
        super.onCreate()
        createChannelIfNeeded()
        val notification = NotificationCompat.Builder(this, notificationChannelId).build()
        // Uses id 1; reminder ids are the session id plus 2, so they do not reuse it for
        // non-negative session ids.
        startForeground(1, notification)
    }

    /**
     * Channels exist only from Android 8.0 (API 26), so nothing is created earlier. Creating a
     * channel whose id already exists keeps its importance and may only update its name and
     * description.
     */
    private fun createChannelIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val name = StringResources.lookupTranslation("android.notification_channel.name", applicationContext)
            val channel = NotificationChannel(notificationChannelId, name, NotificationManager.IMPORTANCE_HIGH)
            channel.enableVibration(true)
            channel.setShowBadge(true)
            channel.enableLights(true)
            channel.lightColor = Color.BLUE
            channel.description = StringResources.lookupTranslation("android.notification_channel.description", applicationContext)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onHandleIntent(intent: Intent?) {

        // Called again before posting; this does not reset a channel that already exists.
        createChannelIfNeeded()

        val notificationIntent = Intent(this, StartActivity::class.java)
        val title = StringResources.lookupTranslation("notification.title", applicationContext)
        val description = StringResources.lookupTranslation("notification.description", applicationContext)
        // A null intent, missing extras, or extras without this key all give 0.
        val userObjectiveSessionId = intent?.extras?.getInt("user_objective_session_id") ?: 0
        notificationIntent.putExtra("user_objective_session_id", userObjectiveSessionId)
        notificationIntent.putExtra("notification", true)
        // Needed because the activity is started from a service rather than from an activity.
        notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The session id is the request code, so each session gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one. Android 12 and later need
        // the mutability flag.
        val pendingIntent = PendingIntent.getActivity(applicationContext, userObjectiveSessionId, notificationIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = NotificationCompat.Builder(this@NotificationService, notificationChannelId)
        builder.setContentIntent(pendingIntent)
        builder.setSmallIcon(R.drawable.ic_calendar_black)
        builder.setLargeIcon(BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher))
        builder.setAutoCancel(true)
        // Priority and sound take effect before Android 8.0; from then on, the channel's high
        // importance decides how the reminder is shown.
        builder.priority = Notification.PRIORITY_MAX
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        builder.setContentTitle(title)
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(description)
        builder.setStyle(bigTextStyle)
        builder.setContentText(description)
        val notification = builder.build()
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Session 7 posts as id 9, so each session replaces only its own earlier reminder.
        notificationManager.notify(userObjectiveSessionId + 2, notification)
    }

    companion object {
        /**
         * Shared by the foreground notification and the reminders, so both land on the channel
         * built in createChannelIfNeeded.
         */
        const val notificationChannelId = "com.lanmevik.compexcoach.notification.reminder_channel"
    }
}
