/*
 * Tests MainActivity as the shell around its tabs: tab switching and recreation, the warranty
 * popup counted over launches, the More tab's links, and changing the device from Settings with
 * its confirm and older-device popups. Each test saves the onboarding state and then starts the
 * main screen through AppTestSupport. Dialogs are read through ShadowDialog's latest dialog, and
 * started intents through the activity's shadow. The change-device tests first save an objective
 * and schedule its reminders, so that cancelled alarms and cleared objectives can be seen.
 */
package com.lanmevik.compexcoach;

import static com.lanmevik.compexcoach.AppTestSupport.rows;
import static com.lanmevik.compexcoach.AppTestSupport.tapDevice;
import static com.lanmevik.compexcoach.AppTestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.lanmevik.compexcoach.model.UserObjective;
import com.lanmevik.compexcoach.model.UserObjectiveSession;
import com.lanmevik.compexcoach.notification.AlarmScheduler;
import com.lanmevik.compexcoach.screens.bodyZones.BodyZonesFragment;
import com.lanmevik.compexcoach.screens.devices.DevicesFragment;
import com.lanmevik.compexcoach.screens.main.MainActivity;
import com.lanmevik.compexcoach.screens.more.MoreFragment;
import com.lanmevik.compexcoach.screens.programCategories.ProgramCategoriesFragment;
import com.lanmevik.compexcoach.screens.rules.RulesFragment;
import com.lanmevik.compexcoach.screens.settings.SettingsFragment;
import com.lanmevik.compexcoach.screens.userObjectives.UserObjectivesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Robolectric gives each test empty preferences, which is why every test saves its onboarding
 * state before starting the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** J5: each tab puts its screen and toolbar up; the chosen tab outlives recreation. */
    @Test
    public void tabsShowTheirScreensAndTheTabSurvivesRecreation() {
        AppTestSupport.saveOnboarding(false, 11);
        // The controller is kept so the same activity can be recreated later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        MainActivity main = controller.get();
        // The first tab shows the objectives screen, empty because nothing was saved.
        assertTrue(AppTestSupport.shown(main) instanceof UserObjectivesFragment);
        assertEquals("My objectives", title(main));
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.noObjectiveLayout).getVisibility());

        AppTestSupport.tapTab(main, ViewIds.programs);
        assertTrue(AppTestSupport.shown(main) instanceof ProgramCategoriesFragment);
        assertEquals("Programs", title(main));
        assertEquals(R.drawable.ic_top_navigation_home, leftIcon(main));
        // rows() reads the list as its adapter builds it; these four categories are device 11's.
        assertEquals(Arrays.asList("Recovery", "Strength", "Pain relief", "Fitness"), rows(main.findViewById(ViewIds.listView)));

        AppTestSupport.tapTab(main, ViewIds.electrodes);
        assertTrue(AppTestSupport.shown(main) instanceof BodyZonesFragment);
        assertEquals("Body zones", title(main));
        assertEquals(R.drawable.ic_top_navigation_home, leftIcon(main));
        // Only checks that some image is set; ElectrodesTest checks which one.
        assertTrue(((ImageView) main.findViewById(ViewIds.bodyImageView)).getDrawable() != null);

        AppTestSupport.tapTab(main, ViewIds.more);
        assertTrue(AppTestSupport.shown(main) instanceof MoreFragment);
        assertEquals("More", title(main));

        AppTestSupport.tapTab(main, ViewIds.rules);
        assertTrue(AppTestSupport.shown(main) instanceof RulesFragment);
        assertEquals("Rules", title(main));

        // recreate() destroys and rebuilds the activity as a configuration change does. The Rules
        // tab and its selection must come back, not the first tab.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        main = controller.get();
        assertTrue(AppTestSupport.shown(main) instanceof RulesFragment);
        assertEquals("Rules", title(main));
        assertEquals(ViewIds.rules, ((BottomNavigationView) main.findViewById(ViewIds.bottom_navigation)).getSelectedItemId());
    }

    /** J5: the fifth launch offers the warranty; "later" asks again next launch, "yes" opens the page and never asks again. */
    @Test
    public void warrantyPopupFromTheFifthLaunchLaterThenYes() {
        AppTestSupport.saveOnboarding(false, 11);
        // No dialog is made in launches one to four, so the latest dialog stays null.
        for (int launch = 1; launch <= 4; launch++) {
            AppTestSupport.startMain();
            assertNull("launch " + launch, ShadowDialog.getLatestDialog());
        }
        AppTestSupport.startMain();
        // The neutral button is "later", so the popup must come back at the sixth launch.
        warrantyPopup().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();

        MainActivity sixth = AppTestSupport.startMain();
        AlertDialog again = warrantyPopup();
        // The positive button is "yes": it opens the warranty page through an ACTION_VIEW intent.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(sixth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/warranty", opened.getDataString());

        AppTestSupport.startMain();
        // No dialog is made on this launch, so the latest dialog is still the sixth launch's
        // popup. A new popup would be a different object and fail this check.
        assertEquals(again, ShadowDialog.getLatestDialog());
    }

    /** J5: "decline" keeps the popup away for good. */
    @Test
    public void warrantyPopupDeclinedIsNeverShownAgain() {
        AppTestSupport.saveOnboarding(false, 11);
        // Seeding launchCount with 4 makes the next start the fifth, the first that shows the
        // popup, without four earlier starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("launchCount", 4).commit();
        MainActivity fifth = AppTestSupport.startMain();
        AlertDialog popup = warrantyPopup();
        popup.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Declining starts nothing.
        assertNull(shadowOf(fifth).getNextStartedActivity());

        AppTestSupport.startMain();
        AppTestSupport.startMain();
        // Two more launches make no dialog, so the declined popup is still the latest one.
        assertEquals(popup, ShadowDialog.getLatestDialog());
    }

    /** J9: settings, about and customer service (US programme) from the More tab. */
    @Test
    public void moreTabOpensSettingsAboutAndCustomerService() {
        // true saves the US programme, here with device 21.
        AppTestSupport.saveOnboarding(true, 21);
        MainActivity main = AppTestSupport.startMain();
        AppTestSupport.tapTab(main, ViewIds.more);
        // The button and its underline both follow the programme flag.
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.customerServiceButton).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.customerServiceUnderline).getVisibility());

        main.findViewById(ViewIds.aboutButton).performClick();
        ShadowLooper.idleMainLooper();
        // About opens its page through an ACTION_VIEW intent carrying the address as data.
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, about.getAction());
        assertEquals("https://www.example.com/about", about.getDataString());

        main.findViewById(ViewIds.customerServiceButton).performClick();
        ShadowLooper.idleMainLooper();
        Intent service = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, service.getAction());
        assertEquals("https://www.example.com/customer-service", service.getDataString());

        main.findViewById(ViewIds.settingsButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppTestSupport.shown(main) instanceof SettingsFragment);
        assertEquals("Settings", title(main));
        // Settings is a nested screen: the toolbar's left icon is back, where the tab screens show
        // home.
        assertEquals(R.drawable.ic_top_navigation_back, leftIcon(main));
    }

    /** J9: customer service and its underline stay hidden outside the US programme. */
    @Test
    public void customerServiceHiddenOutsideTheUnitedStatesProgram() {
        AppTestSupport.saveOnboarding(false, 11);
        MainActivity main = AppTestSupport.startMain();
        AppTestSupport.tapTab(main, ViewIds.more);
        assertEquals(View.GONE, main.findViewById(ViewIds.customerServiceButton).getVisibility());
        assertEquals(View.GONE, main.findViewById(ViewIds.customerServiceUnderline).getVisibility());
    }

    /** J9: change device from Settings, confirmed: alarms cancelled, device saved, objectives cleared. */
    @Test
    public void changeDeviceFromSettingsConfirmed() {
        AppTestSupport.saveOnboarding(false, 11);
        // Device 11, with a saved objective and its two alarms, opened on the devices screen from
        // Settings.
        MainActivity main = openChangeDeviceWithReminders();
        assertTrue(AppTestSupport.shown(main) instanceof DevicesFragment);
        assertEquals("Select your device", title(main));
        assertEquals(R.drawable.ic_top_navigation_back, leftIcon(main));

        // Choosing another device asks for confirmation before anything is changed.
        tapDevice(main, "Wired Pro");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Change device", dialogTitle(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Confirming cancels both reminders, saves device id 12 and leaves the objectives screen
        // empty.
        assertTrue(alarms(main).getScheduledAlarms().isEmpty());
        assertEquals(12, preferences().getInt("deviceId", 0));
        assertTrue(AppTestSupport.shown(main) instanceof UserObjectivesFragment);
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.noObjectiveLayout).getVisibility());

        AppTestSupport.tapTab(main, ViewIds.programs);
        // Device 12's categories lack "Pain relief", which device 11 listed in the first test.
        assertEquals(Arrays.asList("Recovery", "Strength", "Fitness"),
                rows(main.findViewById(ViewIds.listView)));
    }

    /** J9: cancel changes nothing; device 10 gets the older-device popup instead of the confirm. */
    @Test
    public void changeDeviceCancelledOrOlderDeviceChangesNothing() {
        AppTestSupport.saveOnboarding(false, 11);
        MainActivity main = openChangeDeviceWithReminders();

        tapDevice(main, "Wired Pro");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Change device", dialogTitle(confirm));
        // The negative button cancels the change.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // This device gets an older-device popup instead of the change confirm, and its positive
        // button does not change the device either.
        tapDevice(main, "Wired Basic");
        AlertDialog older = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Older device", dialogTitle(older));
        older.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(AppTestSupport.shown(main) instanceof DevicesFragment);
        // Everything is as before: device 11, both alarms, and the saved objective with id 1 in
        // its JSON.
        assertEquals(11, preferences().getInt("deviceId", 0));
        assertEquals(2, alarms(main).getScheduledAlarms().size());
        assertTrue(preferences().getString("userObjectives", "").contains("\"objectiveId\":1"));
    }

    /** An objective the user planned, with two future sessions, saved where the app keeps it. */
    private static UserObjective saveObjective() {
        // Both sessions lie ahead of the test's clock; scheduleReminders later gives one alarm for
        // each.
        long now = System.currentTimeMillis();
        List<UserObjectiveSession> sessions = new ArrayList<>();
        sessions.add(new UserObjectiveSession(1, new Date(now + 2 * DAY), false, 1, null, null, null, null));
        sessions.add(new UserObjectiveSession(2, new Date(now + 4 * DAY), false, 2, null, null, null, null));
        UserObjective objective = new UserObjective(1, sessions, 1, null);
        // Written straight into the userObjectives preference before the main screen is started.
        preferences().edit().putString("userObjectives", new Gson().toJson(Arrays.asList(objective))).commit();
        return objective;
    }

    /**
     * Opens Settings > change device with a saved objective whose reminders were scheduled from the
     * main screen, as the objective screen does.
     */
    private static MainActivity openChangeDeviceWithReminders() {
        UserObjective objective = saveObjective();
        MainActivity main = AppTestSupport.startMain();
        // Scheduled on the main activity's context, the same one that alarms() inspects.
        AlarmScheduler.INSTANCE.scheduleReminders(main, objective);
        assertEquals(2, alarms(main).getScheduledAlarms().size());
        AppTestSupport.tapTab(main, ViewIds.more);
        main.findViewById(ViewIds.settingsButton).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(ViewIds.changeDeviceButton).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static AlertDialog warrantyPopup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if no dialog was ever made or the latest one is not showing.
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals("Warranty", dialogTitle(dialog));
        return (AlertDialog) dialog;
    }

    private static String dialogTitle(Dialog dialog) {
        // The title is taken as the first visible text of the dialog's window. This holds as long
        // as the title sits above the message and the buttons.
        return AppTestSupport.texts(dialog.getWindow().getDecorView()).get(0);
    }

    private static int leftIcon(MainActivity main) {
        // The resource id the left icon's drawable was loaded from, for comparison with R.drawable
        // ids.
        return shadowOf(((ImageView) main.findViewById(ViewIds.leftIconImageView)).getDrawable()).getCreatedFromResId();
    }

    private static android.content.SharedPreferences preferences() {
        // The default shared preferences, the same store that saveOnboarding writes to.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The alarms of the main screen's context (Robolectric keeps them per context). */
    private static org.robolectric.shadows.ShadowAlarmManager alarms(MainActivity main) {
        return shadowOf((AlarmManager) main.getSystemService(android.content.Context.ALARM_SERVICE));
    }
}
