/*
 * Reads the saved objectives through the injected SaveService and hands each one to
 * AlarmScheduler.
 */
package com.lanmevik.compexcoach.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanmevik.compexcoach.services.SaveService
import dagger.android.AndroidInjection

/**
 * Alarms do not survive a reboot: once the device has booted, the reminders of every saved user
 * objective are scheduled again.
 */
class RebootReceiver : BroadcastReceiver() {

    lateinit var saveService: SaveService

    override fun onReceive(context: Context, intent: Intent) {
        // This has to run first: it fills saveService, and reading the lateinit field before then
        // throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this, context)
        saveService.userObjectives.forEach { AlarmScheduler.scheduleReminders(context, it) }
    }
}
