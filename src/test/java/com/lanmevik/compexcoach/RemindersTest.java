/*
 * Checks the training reminders under Robolectric. Planning an objective through its date picker
 * schedules one alarm per session at 18:00 of its day, and the alarm's broadcast starts
 * NotificationService, which posts the reminder. Further tests check that cancelAlarm removes a
 * single session's alarm and that a boot broadcast reschedules every saved objective. Alarms are
 * read from the shadows of both the application's and the activity's AlarmManager, then merged and
 * sorted. Session dates are taken relative to today so that only future sessions get alarms.
 */
package com.lanmevik.compexcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.lanmevik.compexcoach.notification.AlarmReceiver;
import com.lanmevik.compexcoach.notification.AlarmScheduler;
import com.lanmevik.compexcoach.notification.NotificationService;
import com.lanmevik.compexcoach.notification.RebootReceiver;
import com.lanmevik.compexcoach.screens.main.MainActivity;
import com.lanmevik.compexcoach.screens.objective.ObjectiveFragment;
import com.lanmevik.compexcoach.screens.start.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    private Application app;
    /**
     * Set by each test after startMain; plan and alarmManagers read it, so they must not run
     * before it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // The application context receives the broadcasts and owns the system services read by the
        // assertions.
        app = RuntimeEnvironment.getApplication();
        // Device 11 offers objective 1 (days 1, 3, 6) and objective 3 (days 1, 2).
        AppTestSupport.saveOnboarding(false, 11);
    }

    @Test
    public void plannedSessionAlarmFiresAndPostsTheReminder() {
        main = AppTestSupport.startMain();
        // Objective 1 starting tomorrow puts its days 1, 3 and 6 at 1, 3 and 6 days from today,
        // which the assertEvening calls check.
        plan(1, daysFromToday(1));

        List<ScheduledAlarm> alarms = alarms();
        assertEquals(3, alarms.size());
        assertEvening(1, alarms.get(0));
        assertEvening(3, alarms.get(1));
        assertEvening(6, alarms.get(2));
        // The PendingIntent's saved intent shows where the alarm delivers and which session it
        // carries.
        Intent alarmIntent = shadowOf(alarms.get(0).operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), alarmIntent.getComponent().getClassName());
        int sessionId = alarmIntent.getIntExtra("user_objective_session_id", -1);
        // The first session planned after onboarding gets id 1, which also keys the notification
        // below.
        assertEquals(1, sessionId);

        // The alarm goes off: its broadcast reaches the receiver, which starts the service.
        app.sendBroadcast(alarmIntent);
        // Delivery to the receiver is queued on the main looper; idling it runs the receiver,
        // which starts the service.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());

        // Robolectric does not run a started service by itself, so the intent is handed to a built
        // IntentService and its command is started by hand.
        Robolectric.buildIntentService(NotificationService.class, started).create().startCommand(0, 1);
        // The IntentService passes the work to its own worker looper, which only runs once that
        // looper is idled.
        idleServiceThreads();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the session id plus 2, so session 1 posts under id 3.
        Notification reminder = shadowOf(notifications).getNotification(sessionId + 2);
        // The channel named by the reminder must have been created on the notification manager.
        assertNotNull(notifications.getNotificationChannel(reminder.getChannelId()));
        assertEquals("Training reminder", shadowOf(reminder).getContentTitle().toString());
        assertEquals("A session of your objective is planned for today.", shadowOf(reminder).getContentText().toString());
        assertEquals(R.drawable.ic_calendar_black, reminder.getSmallIcon().getResId());
        // Tapping the reminder opens StartActivity with the session id and a notification flag set
        // to true.
        Intent open = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(sessionId, open.getIntExtra("user_objective_session_id", -1));
        assertTrue(open.getBooleanExtra("notification", false));
        // Android 12 and later reject a pending intent that states no mutability.
        assertTrue(shadowOf(reminder.contentIntent).isImmutable());
    }

    @Test
    public void pastSessionsGetNoAlarmAndCancelAlarmRemovesOnlyThatSession() {
        main = AppTestSupport.startMain();
        // Sessions 3 days ago, 1 day ago and in 2 days: only the last one is reminded.
        plan(1, daysFromToday(-3));
        List<ScheduledAlarm> alarms = alarms();
        assertEquals(1, alarms.size());
        assertEvening(2, alarms.get(0));
        // The remaining alarm carries session id 3, so past sessions keep their ids even though
        // they get no alarm.
        assertEquals(3, shadowOf(alarms.get(0).operation).getSavedIntent().getIntExtra("user_objective_session_id", -1));

        // Objective 3 continues with sessions 4 and 5, tomorrow and the day after.
        plan(3, daysFromToday(1));
        // Sessions 4 and 5 add two alarms to the one left from objective 1.
        assertEquals(3, alarms().size());
        // cancelAlarm is given the activity as its context, the one these alarms were scheduled
        // on.
        AlarmScheduler.INSTANCE.cancelAlarm(4, main);
        List<Integer> left = new ArrayList<>();
        for (ScheduledAlarm alarm : alarms()) {
            left.add(shadowOf(alarm.operation).getSavedIntent().getIntExtra("user_objective_session_id", -1));
        }
        // Sorting the ids makes the check independent of the alarms' trigger order.
        Collections.sort(left);
        assertEquals(List.of(3, 5), left);
    }

    @Test
    public void bootCompletedSchedulesTheRemindersOfEverySavedObjective() {
        main = AppTestSupport.startMain();
        plan(1, daysFromToday(1));
        plan(3, daysFromToday(1));
        // A reboot clears every alarm.
        for (AlarmManager alarmManager : alarmManagers()) {
            // Clears the alarms of both managers, as a reboot would.
            alarmManager.cancelAll();
        }
        assertEquals(0, alarms().size());

        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // The manifest must register RebootReceiver for BOOT_COMPLETED; this lookup checks that
        // before the broadcast is sent.
        assertEquals(RebootReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(boot, 0).get(0).activityInfo.name);
        app.sendBroadcast(boot);
        // The receiver reschedules on the application's AlarmManager, which alarms() merges in.
        ShadowLooper.idleMainLooper();

        List<ScheduledAlarm> alarms = alarms();
        // Five alarms at +1, +1, +2, +3 and +6 days: days 1, 3 and 6 of objective 1 plus days 1
        // and 2 of objective 3, so the first falls on day 1 and the last on day 6.
        assertEquals(5, alarms.size());
        assertEvening(1, alarms.get(0));
        assertEvening(6, alarms.get(4));
    }

    /** Opens the objective's detail as the objectives list does, taps "planify" and picks the date. */
    private void plan(int objectiveId, Calendar start) {
        // The fragment is given its objective_id argument and shown through the activity, as the
        // objectives list does.
        ObjectiveFragment objective = new ObjectiveFragment();
        Bundle args = new Bundle();
        args.putInt("objective_id", objectiveId);
        objective.setArguments(args);
        main.navigateToFragment(objective);
        ShadowLooper.idleMainLooper();
        main.findViewById(ViewIds.planifyObjectiveButton).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, the same as Calendar.MONTH.
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        // The positive button confirms the date; idling lets the planning and the alarm scheduling
        // complete.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Robolectric keeps one AlarmManager per context where the device has one alarm service: the
     * activity schedules on its own, the receivers on the application's.
     */
    private List<AlarmManager> alarmManagers() {
        // The LinkedHashSet drops the duplicate when both contexts return the same manager, so no
        // alarm is counted twice; the application's manager comes first.
        return new ArrayList<>(new LinkedHashSet<>(List.of(
                (AlarmManager) app.getSystemService(Context.ALARM_SERVICE),
                (AlarmManager) main.getSystemService(Context.ALARM_SERVICE))));
    }

    /** The alarms scheduled on the device, earliest first. */
    private List<ScheduledAlarm> alarms() {
        List<ScheduledAlarm> alarms = new ArrayList<>();
        for (AlarmManager alarmManager : alarmManagers()) {
            alarms.addAll(shadowOf(alarmManager).getScheduledAlarms());
        }
        // ScheduledAlarm is comparable by trigger time, so the sorted list lets tests index the
        // alarms earliest first.
        Collections.sort(alarms);
        return alarms;
    }

    /** Session dates keep the milliseconds of the moment the date was picked. */
    private static void assertEvening(int daysFromToday, ScheduledAlarm alarm) {
        // Both sides are divided by 1000 to drop the milliseconds, so a trigger at 18:00:00.437
        // matches 18:00:00.000.
        assertEquals(eveningOf(daysFromToday) / 1000, alarm.getTriggerAtMs() / 1000);
    }

    /** Runs what the IntentService handed to its worker thread. */
    private static void idleServiceThreads() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // The main looper is skipped; the service's worker looper is among the others.
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
    }

    private static Calendar daysFromToday(int days) {
        // Keeps the current time of day and moves only the date, so month and year roll over as
        // needed.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    private static long eveningOf(int daysFromToday) {
        Calendar calendar = daysFromToday(daysFromToday);
        // Evening is 18:00:00.000 of that day in the default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 18);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
