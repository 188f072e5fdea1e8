/*
 * Passes alarm broadcasts on to a service, because a receiver's work has to end when onReceive
 * returns.
 */
package com.lanmevik.compexcoach.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/**
 * Receives the reminder alarms that AlarmScheduler sets and hands each one, extras included, to
 * NotificationService.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val serviceIntent = Intent(context, NotificationService::class.java)
        serviceIntent.putExtras(intent)
        // ContextCompat uses startForegroundService from Android 8.0 on, which obliges the service
        // to call startForeground soon.
        ContextCompat.startForegroundService(context, serviceIntent)
    }
}
