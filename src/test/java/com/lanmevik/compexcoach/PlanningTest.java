/*
 * Runs the flow for planning a new objective from the objectives tab: the add button, the category
 * chooser with its tabs, the objective list, the detail screen and the date picker. After each
 * plan the tests read the listed rows and the JSON stored under "userObjectives", including
 * session ids, objective day ids and times, and they check the newsletter dialog shown after
 * planning. The plan helper chains open, tab, filter, objective and date in the order the screens
 * need. It is called repeatedly in one activity, so objectives and newsletter state build up
 * across calls.
 */
package com.lanmevik.compexcoach;

import static com.lanmevik.compexcoach.AppTestSupport.row;
import static com.lanmevik.compexcoach.AppTestSupport.rows;
import static com.lanmevik.compexcoach.AppTestSupport.saveOnboarding;
import static com.lanmevik.compexcoach.AppTestSupport.shown;
import static com.lanmevik.compexcoach.AppTestSupport.startMain;
import static com.lanmevik.compexcoach.AppTestSupport.tapRow;
import static com.lanmevik.compexcoach.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lanmevik.compexcoach.model.UserObjective;
import com.lanmevik.compexcoach.model.UserObjectiveSession;
import com.lanmevik.compexcoach.screens.main.MainActivity;
import com.lanmevik.compexcoach.screens.objective.ObjectiveFragment;
import com.lanmevik.compexcoach.screens.objectiveCategories.ObjectiveCategoriesBodyZonesFragment;
import com.lanmevik.compexcoach.screens.objectiveCategories.ObjectiveCategoriesFragment;
import com.lanmevik.compexcoach.screens.objectiveCategories.ObjectiveCategoriesPagerAdapter;
import com.lanmevik.compexcoach.screens.userObjectives.UserObjectivesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** J11: planning a new objective from the objectives tab, and the newsletter offer that follows. */
@RunWith(RobolectricTestRunner.class)
public class PlanningTest {

    @Test
    public void aPlannedObjectiveIsSavedAndListed() {
        saveOnboarding(false, 11);
        MainActivity main = startMain();

        openNewObjective(main);
        tap(page(main, "Category"), "Prepare a competition");
        // Tapping a category shows its name in the heading above the filtered objective list.
        assertEquals("Prepare a competition", ((TextView) main.findViewById(ViewIds.objectiveTextView)).getText().toString());
        tap(main.findViewById(ViewIds.listView), "Prepare a marathon");
        assertTrue(shown(main) instanceof ObjectiveFragment);
        List<String> detail = texts(main.findViewById(ViewIds.container));
        assertEquals("Prepare a marathon", ((TextView) main.findViewById(ViewIds.titleTextView)).getText().toString());
        assertTrue(detail.toString(), detail.containsAll(Arrays.asList("Legs that hold the distance.",
                "A cycle that builds endurance in the legs before a marathon.", "Cycle duration: 4 weeks", "3 sessions per week")));
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.infoCardView).getVisibility());

        // The month uses Calendar's zero-based constants, as DatePickerDialog expects.
        pickDate(main, 2030, Calendar.MAY, 6);

        assertTrue(texts(main.getWindow().getDecorView()).contains("Objective planned"));
        // Confirming the date clears the back stack and returns to the objectives list, whose
        // first row starts on the picked day.
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(shown(main) instanceof UserObjectivesFragment);
        View row = row(main.findViewById(ViewIds.listView), 0);
        assertEquals("Prepare a marathon", ((TextView) row.findViewById(ViewIds.nameTextView)).getText().toString());
        assertEquals("Next session: 06.05.2030", ((TextView) row.findViewById(ViewIds.descriptionTextView)).getText().toString());
    }

    @Test
    public void sessionsFallOnTheObjectiveDaysAtSixAndTheSecondObjectivesIdsContinue() {
        saveOnboarding(false, 11);
        MainActivity main = startMain();
        // The first plan starts 6 May; the second, 10 June, must get the next ids.
        plan(main, "Category", "Prepare a competition", "Prepare a marathon", 2030, Calendar.MAY, 6);

        openNewObjective(main);
        tap(page(main, "Sport"), "Cycling");
        tap(main.findViewById(ViewIds.listView), "Start the cycling season");
        assertEquals("Cycle duration: 1 week", ((TextView) main.findViewById(ViewIds.cycleDurationTextView)).getText().toString());
        assertEquals("1 session per week", ((TextView) main.findViewById(ViewIds.cycleSequenceTextView)).getText().toString());
        pickDate(main, 2030, Calendar.JUNE, 10);

        UserObjective[] saved = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("userObjectives", null), UserObjective[].class);
        // Sessions of the first objective fall on 6, 8 and 11 May with ids and day ids 1 to 3. The
        // second continues at 4 and 5 on 10 and 13 June, and every session is at 18:00.
        assertEquals(Arrays.asList("1 objective 1: 1 day 1 06.05.2030 18:00, 2 day 2 08.05.2030 18:00, 3 day 3 11.05.2030 18:00",
                "2 objective 2: 4 day 4 10.06.2030 18:00, 5 day 5 13.06.2030 18:00"), describe(saved));
        assertEquals("Next session: 06.05.2030", ((TextView) row(main.findViewById(ViewIds.listView), 0).findViewById(ViewIds.descriptionTextView)).getText().toString());
        assertEquals("Next session: 10.06.2030", ((TextView) row(main.findViewById(ViewIds.listView), 1).findViewById(ViewIds.descriptionTextView)).getText().toString());
    }

    @Test
    public void objectivesOfABodyZoneAreTheDevicesSortedByTranslatedTitle() {
        saveOnboarding(false, 11);
        MainActivity main = startMain();
        openNewObjective(main);

        ViewPager pager = main.findViewById(ViewIds.tabsViewpager);
        ((ObjectiveCategoriesBodyZonesFragment) ((ObjectiveCategoriesPagerAdapter) pager.getAdapter()).getItem(2)).onClickableAreaTouched("thighs_hamstrings");
        ShadowLooper.idleMainLooper();

        assertEquals("Thighs and hamstrings", ((TextView) main.findViewById(ViewIds.objectiveTextView)).getText().toString());
        // The objectives of that zone are listed alphabetically by their shown title.
        assertEquals(Arrays.asList("Prepare a marathon", "Recover after football", "Start the cycling season"), rows(main.findViewById(ViewIds.listView)));
    }

    @Test
    public void aDeviceWithoutSportsHasNoSportTab() {
        saveOnboarding(true, 22);
        MainActivity main = startMain();
        openNewObjective(main);

        TabLayout tabs = main.findViewById(ViewIds.tabs);
        // With these onboarding values the sport tab is absent, so "Body zone" moves to index 1
        // and only two categories are listed.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Category", tabs.getTabAt(0).getText().toString());
        assertEquals("Body zone", tabs.getTabAt(1).getText().toString());
        ListView categories = page(main, "Category");
        assertEquals(Arrays.asList("Recover", "Well-being"), rows(categories));
        tap(categories, "Recover");
        assertEquals(Arrays.asList("Relieve the back"), rows(main.findViewById(ViewIds.listView)));
    }

    @Test
    public void newsletterIsOfferedWhenObjectivesGrewLaterAsksAgainDeclineStops() {
        saveOnboarding(false, 11);
        MainActivity main = startMain();

        plan(main, "Category", "Prepare a competition", "Prepare a marathon", 2030, Calendar.MAY, 6);
        // The first plan shows the offer. The neutral button only postpones it, so the next plan
        // shows it again.
        AlertDialog offer = newsletterOffer();
        assertNotNull(offer);
        offer.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();

        plan(main, "Category", "Recover", "Relieve the back", 2030, Calendar.JUNE, 3);
        offer = newsletterOffer();
        assertNotNull(offer);
        // The negative button declines, and the third plan shows no offer.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        plan(main, "Category", "Well-being", "Tone the core", 2030, Calendar.JULY, 1);
        assertNull(newsletterOffer());
    }

    @Test
    public void acceptingTheNewsletterOpensItsPageAndEndsTheOffer() {
        saveOnboarding(false, 11);
        MainActivity main = startMain();

        plan(main, "Category", "Prepare a competition", "Prepare a marathon", 2030, Calendar.MAY, 6);
        // The positive button opens the newsletter page; after that no later plan shows the offer.
        newsletterOffer().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/newsletter", opened.getDataString());

        plan(main, "Category", "Recover", "Relieve the back", 2030, Calendar.JUNE, 3);
        assertNull(newsletterOffer());
    }

    private static void plan(MainActivity main, String tab, String filter, String objective, int year, int month, int day) {
        openNewObjective(main);
        tap(page(main, tab), filter);
        tap(main.findViewById(ViewIds.listView), objective);
        pickDate(main, year, month, day);
    }

    /** Taps "add objective", on the empty state or, with objectives, in the toolbar. */
    private static void openNewObjective(MainActivity main) {
        // Without objectives the empty state holds the add button; with some, the toolbar's right
        // icon is used instead.
        View add = main.findViewById(ViewIds.noObjectiveLayout).getVisibility() == View.VISIBLE
                ? main.findViewById(ViewIds.addObjectiveButton) : main.findViewById(ViewIds.rightIconImageView);
        add.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof ObjectiveCategoriesFragment);
    }

    /** Selects the tab with the given title and returns the list its page shows. */
    private static ListView page(MainActivity main, String title) {
        TabLayout tabs = main.findViewById(ViewIds.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the tab's CharSequence title with the String without
            // converting it.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                // Idling after selection lets the pager create the page's fragment, since
                // requireView throws if the fragment has no view yet.
                ShadowLooper.idleMainLooper();
                ViewPager pager = main.findViewById(ViewIds.tabsViewpager);
                return ((ObjectiveCategoriesPagerAdapter) pager.getAdapter()).getItem(i).requireView().findViewById(ViewIds.listView);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Taps the row with that text. */
    private static void tap(ListView list, String text) {
        // The row is found by its position in the texts that rows returns.
        tapRow(list, rows(list).indexOf(text));
    }

    /** Taps "planify", sets the date in the picker and presses OK. */
    private static void pickDate(MainActivity main, int year, int month, int day) {
        main.findViewById(ViewIds.planifyObjectiveButton).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate sets the picker directly, and OK then delivers that date to the app's
        // listener.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static AlertDialog newsletterOffer() {
        Dialog latest = ShadowDialog.getLatestDialog();
        // The date picker is an android.app.AlertDialog, not the androidx class checked here, and
        // a dismissed dialog fails isShowing. Only an open androidx dialog counts as the offer.
        return latest instanceof AlertDialog && latest.isShowing() ? (AlertDialog) latest : null;
    }

    private static List<String> describe(UserObjective[] objectives) {
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        List<String> lines = new ArrayList<>();
        for (UserObjective objective : objectives) {
            StringBuilder line = new StringBuilder(objective.getId() + " objective " + objective.getObjectiveId() + ":");
            for (UserObjectiveSession session : objective.getSessions()) {
                // The separator depends on whether the line still ends with the colon: the first
                // session follows a space and later ones a comma, as in "2 objective 2: 4 day 4
                // ..., 5 day 5 ...".
                line.append(line.charAt(line.length() - 1) == ':' ? " " : ", ")
                        .append(session.getId()).append(" day ").append(session.getObjectiveDayId()).append(' ')
                        .append(format.format(session.getDate()));
            }
            lines.add(line.toString());
        }
        return lines;
    }
}
