/*
 * Checks the objectives tab of the main screen. Each test first stores onboarding data and a JSON
 * list of objectives in the default shared preferences, then starts the main activity so it reads
 * that stored state. The tests read the list rows, the workload chart pager inside a row, the
 * share intent and the screen that opens next. The helpers build fixed-date sessions, write
 * objectives under the key the app reads, and force the list and pager to lay out so their rows
 * can be found.
 */
package com.lanmevik.compexcoach;

import static com.lanmevik.compexcoach.AppTestSupport.saveOnboarding;
import static com.lanmevik.compexcoach.AppTestSupport.shown;
import static com.lanmevik.compexcoach.AppTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.lanmevik.compexcoach.model.UserObjective;
import com.lanmevik.compexcoach.model.UserObjectiveSession;
import com.lanmevik.compexcoach.screens.main.MainActivity;
import com.lanmevik.compexcoach.screens.objectiveCategories.ObjectiveCategoriesFragment;
import com.lanmevik.compexcoach.screens.rule.RuleFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

/** J10: the objectives tab lists the user's objectives and charts the workload of done sessions. */
@RunWith(RobolectricTestRunner.class)
public class ObjectivesTest {

    /**
     * Runs before every test, so no test sees state that an earlier test left through this support
     * call.
     */
    @Before
    public void forgetSharedFolders() throws ReflectiveOperationException {
        AppTestSupport.forgetSharedFolders();
    }

    @Test
    public void eachObjectiveShowsItsNameProgressAndNextOrReachedDate() {
        saveOnboarding(false, 11);
        // Objective 1 has session 1 done and sessions 2 and 3 not done, so its first open session
        // (6 March) is the next date. Objective 2 has every session done, so it counts as reached.
        saveObjectives(
                new UserObjective(1, Arrays.asList(session(1, 4, true, 1), session(2, 6, false, 2), session(3, 9, false, 3)), 1, null),
                new UserObjective(2, Arrays.asList(session(4, 10, true, 4), session(5, 13, true, 5)), 2, null));
        MainActivity main = startMain();

        // Loading objectives that were already stored must not trigger the newsletter offer; in
        // PlanningTest only planning a new one does.
        assertNull("no newsletter offer on the first load", ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, main.findViewById(ViewIds.noObjectiveLayout).getVisibility());
        ListView list = main.findViewById(ViewIds.listView);
        assertEquals(2, list.getAdapter().getCount());

        View running = AppTestSupport.row(list, 0);
        assertEquals("Prepare a marathon", text(running, ViewIds.nameTextView));
        assertEquals("Next session: 06.03.2030", text(running, ViewIds.descriptionTextView));
        // With one of the three sessions done, the bar is expected to read 33.
        assertEquals(33, ((ProgressBar) running.findViewById(ViewIds.advancementProgressBar)).getProgress());
        assertEquals(View.GONE, running.findViewById(ViewIds.doneImageView).getVisibility());

        View reached = AppTestSupport.row(list, 1);
        assertEquals("Start the cycling season", text(reached, ViewIds.nameTextView));
        // With every session done, the row shows the date of its first session (10 March) and a
        // done mark instead of the progress bar.
        assertEquals("Objective reached, started on 10.03.2030", text(reached, ViewIds.descriptionTextView));
        assertEquals(View.GONE, reached.findViewById(ViewIds.advancementProgressBar).getVisibility());
        assertEquals(View.VISIBLE, reached.findViewById(ViewIds.doneImageView).getVisibility());

        // With objectives present, the toolbar's right icon is the way to add one, and it opens
        // the category chooser.
        main.findViewById(ViewIds.rightIconImageView).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof ObjectiveCategoriesFragment);
    }

    @Test
    public void doneSessionsChartTheirProgramsAndTheShownChartIsShared() {
        saveOnboarding(false, 11);
        // Two done sessions and one open session; the pager is expected to hold two chart pages.
        saveObjectives(new UserObjective(1, Arrays.asList(session(1, 4, true, 1), session(2, 6, true, 2), session(3, 9, false, 3)), 1, null));
        MainActivity main = startMain();

        View row = firstRow(main);
        assertEquals(View.VISIBLE, row.findViewById(ViewIds.workIndexChartLayout).getVisibility());
        ViewPager2 pager = row.findViewById(ViewIds.workIndexChartPager);
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals("Active recovery", text(shownPage(pager), ViewIds.chartProgramName));
        // The previous button is hidden on the first page and the next button is hidden on the
        // last, so the two pages test both ends.
        assertEquals(View.GONE, row.findViewById(ViewIds.chartPreviousButton).getVisibility());

        row.findViewById(ViewIds.chartNextButton).performClick();
        // Advancing the main looper clock by a second lets the page change posted by the click
        // finish before the current item is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Endurance", text(shownPage(pager), ViewIds.chartProgramName));
        assertEquals(View.VISIBLE, row.findViewById(ViewIds.chartPreviousButton).getVisibility());
        assertEquals(View.GONE, row.findViewById(ViewIds.chartNextButton).getVisibility());

        row.findViewById(ViewIds.shareGraphImageView).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, so the stream URI is read from the inner intent,
        // not from the chooser.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.lanmevik.compexcoach.provider/sharing/workload_score_graph.png", uri.toString());
        // The URI points into the cache's sharing folder, and the image must already be written
        // there and be non-empty when the chooser starts.
        assertTrue(new File(main.getCacheDir(), "sharing/workload_score_graph.png").length() > 0);

        row.findViewById(ViewIds.chartWiInfoButton).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof RuleFragment);
        // The info button opens the rule screen, and its description view shows the explanation of
        // the workload index.
        assertEquals("The workload index (WI) multiplies the load of a program by the average intensity you reached. Follow it from session to session.",
                ((TextView) main.findViewById(ViewIds.descriptionTextView)).getText().toString());
    }

    @Test
    public void aDeviceWithoutChartsHidesTheChartArea() {
        // Same sessions as the chart test but a different onboarding device value, under which the
        // whole chart area must be hidden.
        saveOnboarding(false, 13);
        saveObjectives(new UserObjective(1, Arrays.asList(session(1, 4, true, 1), session(2, 6, true, 2), session(3, 9, false, 3)), 1, null));
        MainActivity main = startMain();

        assertEquals(View.GONE, firstRow(main).findViewById(ViewIds.workIndexChartLayout).getVisibility());
    }

    /** A session of objective 1 or 2 at 18:00 on the given day of March 2030; done ones carry intensities. */
    private static UserObjectiveSession session(int id, int dayOfMarch, boolean done, int objectiveDayId) {
        Calendar date = Calendar.getInstance();
        // clear() resets every field, milliseconds included, so only the fields set next count and
        // two calls with the same day give equal dates.
        date.clear();
        date.set(2030, Calendar.MARCH, dayOfMarch, 18, 0, 0);
        return new UserObjectiveSession(id, date.getTime(), done, objectiveDayId, null, done ? 30 : null, done ? 20 : null, null);
    }

    /** Leaves the objectives where the app keeps them, as it saves them. */
    private static void saveObjectives(UserObjective... objectives) {
        // commit() writes synchronously, so the value is in place before the activity that reads
        // it is started.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("userObjectives", new Gson().toJson(Arrays.asList(objectives)))
                .commit();
    }

    private static View firstRow(MainActivity main) {
        ListView list = main.findViewById(ViewIds.listView);
        // The list has no child views until it has been measured and laid out, so the helper lays
        // it out once at a phone-sized 1080 by 1920 and runs pending work.
        if (list.getChildCount() == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            ShadowLooper.idleMainLooper();
        }
        return list.getChildAt(0);
    }

    private static View shownPage(ViewPager2 pager) {
        // ViewPager2 holds its pages in an internal RecyclerView as its first child, and the
        // layout manager returns the view bound to the current position, or null if that page is
        // not laid out.
        return ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
