/*
 * Walks the sessions of a planned objective through the UI under Robolectric. start saves a device
 * and opens the main activity, and plan adds an objective from one tab of the add screen for 10
 * Jan 2030. record opens a session's detail and its edition, fills the fields and confirms. Each
 * test chains these helpers from the objectives list down to a session, then checks the shown
 * fragment, texts, visibilities and the activity's scheduled alarms. Every click is followed by
 * idling the main looper, because fragment changes and dialogs are posted there.
 */
package com.lanmevik.compexcoach;

import static com.lanmevik.compexcoach.AppTestSupport.list;
import static com.lanmevik.compexcoach.AppTestSupport.row;
import static com.lanmevik.compexcoach.AppTestSupport.tapRow;
import static com.lanmevik.compexcoach.AppTestSupport.text;
import static com.lanmevik.compexcoach.AppTestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lanmevik.compexcoach.screens.main.MainActivity;
import com.lanmevik.compexcoach.screens.usages.UsagesFragment;
import com.lanmevik.compexcoach.screens.userObjectiveSession.UserObjectiveSessionFragment;
import com.lanmevik.compexcoach.screens.userObjectiveSessionEdition.UserObjectiveSessionEditionFragment;
import com.lanmevik.compexcoach.screens.userObjectiveSessions.UserObjectiveSessionsFragment;
import com.lanmevik.compexcoach.screens.userObjectives.UserObjectivesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The sessions of a planned objective (J12 list and delete, J13 detail, J14 recording). Objectives
 * are planned as a user does, for 10 Jan 2030: "Prepare a marathon" (sport tab, first row) has
 * sessions on 10, 12 and 15 Jan with programs 1, 9 (restricted) and 21.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionsTest {
    /**
     * Index of the sport tab's list among the add screen's child fragments, as plan uses it.
     */
    static final int SPORT_TAB = 0;
    /**
     * Index of the category tab's list among the same child fragments.
     */
    private static final int CATEGORY_TAB = 1;

    @Test
    public void sessionsListShowsDatesDoneStateIntensitiesAndWiScrolledToTheFirstNotDone() {
        MainActivity main = start(11);
        plan(main, SPORT_TAB, 0);
        // The planned objective is row 0 of the objectives list; tapping it opens its sessions.
        tapRow(list(main), 0);
        // Records max 20, average 15 and a comment on the first session.
        record(main, 0, "20", "15", "Good");

        assertTrue(AppTestSupport.shown(main) instanceof UserObjectiveSessionsFragment);
        assertEquals("Prepare a marathon", title(main));
        ListView list = main.findViewById(ViewIds.listView);
        List<String> done = AppTestSupport.texts(row(list, 0));
        // A done row adds the two intensities and the WI, shown with two decimals, between the
        // date and the link.
        assertEquals(List.of("Active recovery", "10.01.2030", "Max. intensity 20 - Avg. intensity 15", "WI: 2.25", "See details"), done);
        assertEquals(List.of("Endurance", "12.01.2030", "See details"), AppTestSupport.texts(row(list, 1)));
        // Only the done session shows the share icon.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(ViewIds.shareImageView).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(ViewIds.shareImageView).getVisibility());
        // The list scrolls to position 1, the first session not done once session 0 is recorded.
        assertEquals(1, shadowOf(list).getSmoothScrolledPosition());
    }

    @Test
    public void deleteAsksThenCancelsTheAlarmsRemovesTheObjectiveAndGoesBack() {
        MainActivity main = start(11);
        plan(main, SPORT_TAB, 0);
        // Planning schedules one alarm per session, three for this objective.
        assertEquals(3, alarms(main).getScheduledAlarms().size());
        tapRow(list(main), 0);

        // The right toolbar icon asks for deletion, and the sessions screen stays shown until the
        // dialog is confirmed.
        main.findViewById(ViewIds.rightIconImageView).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppTestSupport.shown(main) instanceof UserObjectiveSessionsFragment);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Confirming cancels all three alarms and removes the objective; with none left the list
        // shows its empty layout.
        assertEquals(0, alarms(main).getScheduledAlarms().size());
        assertTrue(AppTestSupport.shown(main) instanceof UserObjectivesFragment);
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.noObjectiveLayout).getVisibility());
    }

    @Test
    public void sessionDetailShowsTheProgramTextsAPlacementRowAndSeeAllThenOpensTheEdition() {
        MainActivity main = start(11);
        plan(main, SPORT_TAB, 0);
        tapRow(list(main), 0);
        // Session 0 runs "Active recovery", which shows one placement row and the see-all link.
        tapSession(main, 0);

        assertTrue(AppTestSupport.shown(main) instanceof UserObjectiveSessionFragment);
        assertEquals("Active recovery", title(main));
        assertEquals("10.01.2030", text(main, ViewIds.dateTextView));
        assertEquals("Low frequency work that speeds up recovery after a hard effort.", text(main, ViewIds.descriptionTextView));
        assertEquals("Within two hours after training or competition.", text(main, ViewIds.usageTextView));
        assertEquals(1, ((LinearLayout) main.findViewById(ViewIds.usagesListLayout)).getChildCount());

        main.findViewById(ViewIds.seeAllPlacementsTextView).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppTestSupport.shown(main) instanceof UsagesFragment);
        // All three usages of the program are in the adapter.
        assertEquals(3, ((ListView) main.findViewById(ViewIds.listView)).getAdapter().getCount());

        // Back from the usages returns to the session detail, whose done button then opens the
        // edition.
        main.findViewById(ViewIds.leftIconImageView).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(ViewIds.objectiveSessionDoneButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppTestSupport.shown(main) instanceof UserObjectiveSessionEditionFragment);
    }

    @Test
    public void restrictedProgramShowsTwoPlacementRowsAndADaysOwnDescriptionHidesTheProgramCards() {
        MainActivity main = start(11);
        plan(main, SPORT_TAB, 0);
        tapRow(list(main), 0);
        // Session 1 runs program 9, restricted on device 11, so two rows show inline and the
        // see-all link is hidden.
        tapSession(main, 1);
        assertEquals(2, ((LinearLayout) main.findViewById(ViewIds.usagesListLayout)).getChildCount());
        assertEquals(View.GONE, main.findViewById(ViewIds.seeAllPlacementsTextView).getVisibility());

        // "Tone the core" (well-being category), second day: stretching, with no program.
        AppTestSupport.tapTab(main, ViewIds.objectives);
        // Row 2 of the category tab is the well-being category; the objective planned here is
        // tapped as row 1 of the objectives list.
        plan(main, CATEGORY_TAB, 2);
        tapRow(list(main), 1);
        tapSession(main, 1);
        assertEquals("Stretching", title(main));
        // A day with no program hides the description, the intensity card and the placements card.
        assertEquals(View.GONE, main.findViewById(ViewIds.descriptionTextView).getVisibility());
        assertEquals(View.GONE, main.findViewById(ViewIds.intensityCardView).getVisibility());
        assertEquals(View.GONE, main.findViewById(ViewIds.electrodePlacementsCardView).getVisibility());
    }

    @Test
    public void doneRecordsTheValuesCancelsTheAlarmAndReturnsToTheSessions() {
        MainActivity main = start(11);
        plan(main, SPORT_TAB, 0);
        tapRow(list(main), 0);
        record(main, 0, "20", "15", "Good");

        assertTrue(AppTestSupport.shown(main) instanceof UserObjectiveSessionsFragment);
        // Recording session 0 cancels its alarm and leaves the two alarms of sessions 1 and 2.
        assertEquals(2, alarms(main).getScheduledAlarms().size());
        tapSession(main, 0);
        // A done session hides the done button and shows the recorded values with their labels.
        assertEquals(View.GONE, main.findViewById(ViewIds.objectiveSessionDoneButton).getVisibility());
        assertEquals("Max. intensity: 20", text(main, ViewIds.maxIntensityTextView));
        assertEquals("Avg. intensity: 15", text(main, ViewIds.mediumIntensityTextView));
        assertEquals("Comment: Good", text(main, ViewIds.commentTextView));
    }

    @Test
    public void backIconsLeadFromTheDetailToTheSessionsAndFromThereToTheObjectives() {
        MainActivity main = start(11);
        plan(main, SPORT_TAB, 0);
        tapRow(list(main), 0);
        tapSession(main, 0);
        // From the detail, the left icon goes back one step, to the sessions list.
        main.findViewById(ViewIds.leftIconImageView).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppTestSupport.shown(main) instanceof UserObjectiveSessionsFragment);

        record(main, 0, "20", "15", "Good");
        // record returns to the sessions list, where the same icon leads on to the objectives
        // list.
        main.findViewById(ViewIds.leftIconImageView).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppTestSupport.shown(main) instanceof UserObjectivesFragment);
    }

    @Test
    public void intensityFieldsShowAsTheDeviceAndTheDayAllow() {
        MainActivity main = start(11);
        plan(main, SPORT_TAB, 0);
        tapRow(list(main), 0);
        // Session 0 on device 11 allows both the max and the average fields.
        openEdition(main, 0);
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.maxTextInputLayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.avgTextInputLayout).getVisibility());

        // The third day allows only the max.
        AppTestSupport.tapTab(main, ViewIds.objectives);
        // Switching tab shows the objectives list again, where the objective is row 0.
        tapRow(list(main), 0);
        openEdition(main, 2);
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.maxTextInputLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(ViewIds.avgTextInputLayout).getVisibility());

        // Device 12 has no custom fields.
        MainActivity other = start(12);
        plan(other, SPORT_TAB, 0);
        tapRow(list(other), 1);
        openEdition(other, 0);
        assertEquals(View.GONE, other.findViewById(ViewIds.maxTextInputLayout).getVisibility());
        assertEquals(View.GONE, other.findViewById(ViewIds.avgTextInputLayout).getVisibility());
    }

    @Test
    public void lastSessionDoneReturnsToTheObjectivesListShowingItReached() {
        MainActivity main = start(11);
        // "Start the cycling season" (sport tab, cycling): two sessions.
        plan(main, SPORT_TAB, 1);
        tapRow(list(main), 0);
        // Empty strings leave a field blank, so the first session gets only an average and the
        // second only a max.
        record(main, 0, "", "12", "");
        assertTrue(AppTestSupport.shown(main) instanceof UserObjectiveSessionsFragment);
        // Recording the last session returns to the objectives list rather than to the sessions
        // list.
        record(main, 1, "30", "", "");

        assertTrue(AppTestSupport.shown(main) instanceof UserObjectivesFragment);
        View row = row(main.findViewById(ViewIds.listView), 0);
        assertTrue(AppTestSupport.texts(row).contains("Objective reached, started on 10.01.2030"));
        // Once the objective is reached, the back stack holds no entry.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    static MainActivity start(int deviceId) {
        AppTestSupport.saveOnboarding(false, deviceId);
        return AppTestSupport.startMain();
    }

    /** Plans an objective for 10 Jan 2030: add, a tab's row, the first objective, planify, date. */
    static void plan(MainActivity main, int tab, int categoryRow) {
        main.findViewById(ViewIds.addObjectiveButton).performClick();
        ShadowLooper.idleMainLooper();
        // The add screen holds its tab lists as child fragments, and the tab index picks one of
        // them in order.
        Fragment list = AppTestSupport.shown(main).getChildFragmentManager().getFragments().get(tab);
        // requireView throws if the tab fragment has no view yet, so the idle above must have
        // created it.
        ListView rows = list.requireView().findViewById(ViewIds.listView);
        tapRow(rows, categoryRow);
        // Row 0 of the category's objectives is the first objective, which is then planned.
        tapRow(list(main), 0);
        main.findViewById(ViewIds.planifyObjectiveButton).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January, since the picker's months are zero-based.
        picker.updateDate(2030, 0, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a row of the shown list, as its adapter wires the tap on the row. */
    private static void tapSession(MainActivity main, int position) {
        // The click goes to the row's card view, not through the ListView's item click.
        row(main.findViewById(ViewIds.listView), position).findViewById(ViewIds.cardView).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void openEdition(MainActivity main, int session) {
        tapSession(main, session);
        // On a session not yet done, the done button opens the edition screen.
        main.findViewById(ViewIds.objectiveSessionDoneButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Records a session from the sessions list: detail, done, the fields, done. */
    static void record(MainActivity main, int session, String max, String avg, String comment) {
        // On the edition screen the fields are filled by id, and an empty string leaves a field
        // blank.
        openEdition(main, session);
        ((TextView) main.findViewById(ViewIds.maxIntensityTextField)).setText(max);
        ((TextView) main.findViewById(ViewIds.averageIntensityTextField)).setText(avg);
        ((TextView) main.findViewById(ViewIds.commentTextField)).setText(comment);
        // The same done button id saves the values on the edition screen.
        main.findViewById(ViewIds.objectiveSessionDoneButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static ShadowAlarmManager alarms(MainActivity main) {
        // Reads only the activity's AlarmManager, the one the screens schedule on.
        return shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
    }
}
