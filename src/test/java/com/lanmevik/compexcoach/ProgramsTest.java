/*
 * Drives the Programs tab end to end under Robolectric. Each test saves a device through
 * onboarding, starts the main activity, then taps from the category list down to one program's
 * screen. It checks which fragment is shown, its texts and the electrode and body-position images
 * of each placement row. openProgram bundles that tapping path so the restricted and single-usage
 * tests begin on a program screen. The device saved before startMain decides every list and image
 * asserted, so saveOnboarding must come first.
 */
package com.lanmevik.compexcoach;

import static com.lanmevik.compexcoach.AppTestSupport.assertImage;
import static com.lanmevik.compexcoach.AppTestSupport.list;
import static com.lanmevik.compexcoach.AppTestSupport.saveOnboarding;
import static com.lanmevik.compexcoach.AppTestSupport.shown;
import static com.lanmevik.compexcoach.AppTestSupport.startMain;
import static com.lanmevik.compexcoach.AppTestSupport.tapRow;
import static com.lanmevik.compexcoach.AppTestSupport.tapTab;
import static com.lanmevik.compexcoach.AppTestSupport.text;
import static com.lanmevik.compexcoach.AppTestSupport.texts;
import static com.lanmevik.compexcoach.AppTestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lanmevik.compexcoach.screens.main.MainActivity;
import com.lanmevik.compexcoach.screens.program.ProgramFragment;
import com.lanmevik.compexcoach.screens.programCategories.ProgramCategoriesFragment;
import com.lanmevik.compexcoach.screens.programs.ProgramsFragment;
import com.lanmevik.compexcoach.screens.usages.UsagesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** J6: the Programs tab, from the device's categories to a program's placements. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ProgramsTest {

    @Test
    public void programsTabBrowsesCategoryProgramAndAllItsPlacements() {
        // Must run before startMain, since the categories, programs and placement images all come
        // from the saved device.
        saveOnboarding(false, 11);
        MainActivity main = startMain();
        tapTab(main, ViewIds.programs);
        assertTrue(shown(main) instanceof ProgramCategoriesFragment);
        assertEquals(Arrays.asList("Recovery", "Strength", "Pain relief", "Fitness"), texts(list(main)));

        // Row 1 of the category list asserted above is "Strength"; tapping it replaces the list
        // with that category's programs.
        tapRow(list(main), 1);
        assertTrue(shown(main) instanceof ProgramsFragment);
        assertEquals("Strength", title(main));
        assertEquals(Arrays.asList("Endurance", "Resistance"), texts(list(main)));

        // Program 21 on device 11, which has full access: not restricted.
        tapRow(list(main), 1);
        assertTrue(shown(main) instanceof ProgramFragment);
        assertEquals("Resistance", title(main));
        assertEquals("Strong contractions with short rest to build strength.", text(main, ViewIds.descriptionTextView));
        assertEquals("Increase the intensity step by step during the session.", text(main, ViewIds.intensityTextView));
        assertEquals("More strength and firmer muscles.", text(main, ViewIds.effectTextView));
        assertEquals("Up to three times a week on the same muscle group.", text(main, ViewIds.usageTextView));
        // The program screen lays its placement rows into a plain LinearLayout rather than a list,
        // so rows are counted as its children.
        LinearLayout rows = main.findViewById(ViewIds.usagesListLayout);
        // This unrestricted program shows one placement row inline; the rest are reached through
        // the see-all link checked below.
        assertEquals(1, rows.getChildCount());
        // Device 11's image flags are (true, false): the "_alt" placement images.
        assertRowImages(rows.getChildAt(0), "electrode_biceps_alt", "body_position_sitting");
        View seeAll = main.findViewById(ViewIds.seeAllPlacementsTextView);
        assertEquals(View.VISIBLE, seeAll.getVisibility());

        // The click posts the fragment change to the main looper, so the looper is idled before
        // the shown fragment is checked.
        seeAll.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof UsagesFragment);
        ListView usages = list(main);
        // Three rows here against the single row shown inline on the program screen.
        assertEquals(3, usages.getChildCount());
        // Usages 3, 2 and 4 of the program, in the catalogue's order.
        assertRowImages(usages.getChildAt(0), "electrode_pectorals_alt", "body_position_lying");
        assertRowImages(usages.getChildAt(1), "electrode_biceps_alt", "body_position_sitting");
        assertRowImages(usages.getChildAt(2), "electrode_abdominals_alt", "body_position_lying");

        // The left toolbar icon acts as back: it returns to the same program screen, not to the
        // programs list.
        main.findViewById(ViewIds.leftIconImageView).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof ProgramFragment);
        assertEquals("Resistance", title(main));
    }

    @Test
    public void categoriesAreThoseOfTheSavedDevice() {
        // Device 12 has no pain relief program, unlike device 11 above.
        saveOnboarding(false, 12);
        MainActivity main = startMain();
        tapTab(main, ViewIds.programs);
        // Same tap path as the first test; only the saved device differs, so the missing category
        // comes from the device's data.
        assertEquals(Arrays.asList("Recovery", "Strength", "Fitness"), texts(list(main)));
    }

    @Test
    public void restrictedProgramsShowTwoPlacementRowsAndNoSeeAll() {
        // 21 is restricted on a device without full access; 63 is restricted even with it.
        MainActivity main = openProgram(12, "Strength", "Resistance");
        LinearLayout rows = main.findViewById(ViewIds.usagesListLayout);
        assertEquals(2, rows.getChildCount());
        assertRowImages(rows.getChildAt(0), "electrode_biceps_std", "body_position_sitting");
        assertRowImages(rows.getChildAt(1), "electrode_pectorals_std", "body_position_lying");
        // Restricted programs show both rows inline and set the link to GONE, so it takes no space
        // in the layout.
        assertEquals(View.GONE, main.findViewById(ViewIds.seeAllPlacementsTextView).getVisibility());

        // openProgram saves onboarding and starts a fresh activity, so this second check runs on
        // device 11.
        main = openProgram(11, "Pain relief", "TENS pain relief");
        rows = main.findViewById(ViewIds.usagesListLayout);
        assertEquals(2, rows.getChildCount());
        // Only the second row is checked here; its "_alt" image follows from device 11's image
        // flags.
        assertRowImages(rows.getChildAt(1), "electrode_trapezius_alt", "body_position_sitting");
        assertEquals(View.GONE, main.findViewById(ViewIds.seeAllPlacementsTextView).getVisibility());
    }

    @Test
    public void singleUsageProgramShowsOneRowAndNoSeeAll() {
        MainActivity main = openProgram(11, "Fitness", "Warm-up");
        LinearLayout rows = main.findViewById(ViewIds.usagesListLayout);
        assertEquals(1, rows.getChildCount());
        assertRowImages(rows.getChildAt(0), "electrode_calves_alt", "body_position_standing");
        // With a single usage the link is hidden, as it is for restricted programs.
        assertEquals(View.GONE, main.findViewById(ViewIds.seeAllPlacementsTextView).getVisibility());
    }

    /** Saves the device, then taps the Programs tab, the category and the program named. */
    private static MainActivity openProgram(int deviceId, String category, String program) {
        saveOnboarding(false, deviceId);
        MainActivity main = startMain();
        tapTab(main, ViewIds.programs);
        // The label must appear in the list, since indexOf returns -1 otherwise and that is passed
        // to tapRow as it is.
        tapRow(list(main), texts(list(main)).indexOf(category));
        // The list is read again after the first tap, because it now holds the category's
        // programs.
        tapRow(list(main), texts(list(main)).indexOf(program));
        assertTrue(shown(main) instanceof ProgramFragment);
        assertEquals(program, title(main));
        return main;
    }

    /**
     * Both image views are looked up inside the given row, so the same check serves LinearLayout
     * children and ListView rows.
     */
    private static void assertRowImages(View row, String placement, String position) {
        assertImage(placement, row.findViewById(ViewIds.electrodePlacementImageView));
        assertImage(position, row.findViewById(ViewIds.bodyPositionImageView));
    }
}
