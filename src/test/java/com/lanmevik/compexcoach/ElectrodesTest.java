/*
 * Drives the Electrodes tab of MainActivity for a saved device. The body image shown depends on
 * the device, a tap inside a zone's area opens that zone's electrode placements, and a tap on a
 * placement row opens its linked programs. Taps go straight to the PhotoViewAttacher's photo tap
 * listener in image coordinates, so no touch events or zoom are involved.
 */
package com.lanmevik.compexcoach;

import static com.lanmevik.compexcoach.AppTestSupport.assertImage;
import static com.lanmevik.compexcoach.AppTestSupport.list;
import static com.lanmevik.compexcoach.AppTestSupport.saveOnboarding;
import static com.lanmevik.compexcoach.AppTestSupport.shown;
import static com.lanmevik.compexcoach.AppTestSupport.startMain;
import static com.lanmevik.compexcoach.AppTestSupport.tapRow;
import static com.lanmevik.compexcoach.AppTestSupport.tapTab;
import static com.lanmevik.compexcoach.AppTestSupport.texts;
import static com.lanmevik.compexcoach.AppTestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanmevik.compexcoach.screens.bodyZones.BodyZonesFragment;
import com.lanmevik.compexcoach.screens.electrodePlacements.ElectrodePlacementsFragment;
import com.lanmevik.compexcoach.screens.main.MainActivity;
import com.lanmevik.compexcoach.screens.programs.ProgramsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import uk.co.senab.photoview.PhotoViewAttacher;

/** J7: the Electrodes tab, from a tap on the body to the programs of a placement. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ElectrodesTest {

    @Test
    public void tapOnABodyZoneOpensItsPlacementsAndAPlacementItsPrograms() {
        MainActivity main = openElectrodes(11);
        assertTrue(shown(main) instanceof BodyZonesFragment);
        assertImage("body_both", main.findViewById(ViewIds.bodyImageView));

        // The front thighs_hamstrings area: x 166..216, y 342..392 of the image.
        tapBody(main, 191, 367);
        // 191,367 is the centre of that area, 25 pixels inside each of its edges.
        assertTrue(shown(main) instanceof ElectrodePlacementsFragment);
        assertEquals("Electrode placements", title(main));
        // list() lays out the list so that its two placement rows exist as children.
        ListView placements = list(main);
        assertEquals(2, placements.getChildCount());
        assertImage("electrode_quadriceps_alt", placements.getChildAt(0).findViewById(ViewIds.electrodePlacementImageView));
        assertImage("electrode_hamstrings_alt", placements.getChildAt(1).findViewById(ViewIds.electrodePlacementImageView));

        // Placement 5 (programs 1 and 9) has placement 6 (program 9) as its second one.
        tapRow(placements, 0);
        assertTrue(shown(main) instanceof ProgramsFragment);
        assertEquals("Linked programs", title(main));
        // The two placements give three program rows, since program 9 belongs to both; its title
        // therefore shows twice.
        assertEquals(Arrays.asList("Active recovery", "Endurance", "Endurance"), texts(list(main)));
    }

    @Test
    public void runnerDeviceShowsTheRunnerBody() {
        MainActivity main = openElectrodes(13);
        // Only the body drawable differs for this device, so no tap is needed.
        assertImage("body_both_runner", main.findViewById(ViewIds.bodyImageView));
    }

    @Test
    public void tapsThatFindNoZoneOfTheDeviceDoNothing() {
        // Device 12 has no program on the buttocks placement, so that zone is not among its zones.
        MainActivity main = openElectrodes(12);
        tapBody(main, 10, 10);
        // Neither tap, at 10,10 or at 442,306, leaves the body zones screen.
        assertTrue(shown(main) instanceof BodyZonesFragment);
        tapBody(main, 442, 306);
        assertTrue(shown(main) instanceof BodyZonesFragment);
    }

    private static MainActivity openElectrodes(int deviceId) {
        // false saves the non-US programme. The device id decides the catalogue entries and the
        // body image the tab shows.
        saveOnboarding(false, deviceId);
        MainActivity main = startMain();
        tapTab(main, ViewIds.electrodes);
        return main;
    }

    /**
     * Taps the body image at the given pixel of the image, through the photo tap listener that
     * the clickable-areas image registers on the image's PhotoViewAttacher.
     */
    private static void tapBody(MainActivity main, int x, int y) {
        ImageView body = main.findViewById(ViewIds.bodyImageView);
        // The attacher is the image's touch listener; the cast fails if another listener has
        // replaced it.
        PhotoViewAttacher attacher = (PhotoViewAttacher) shadowOf(body).getOnTouchListener();
        // The tap position is given as fractions of the drawable's intrinsic size. On a drawable
        // 500 pixels wide, for example, x 191 becomes 0.382.
        attacher.getOnPhotoTapListener().onPhotoTap(body,
                (float) x / body.getDrawable().getIntrinsicWidth(), (float) y / body.getDrawable().getIntrinsicHeight());
        // Lets any work the tap posted run before the caller checks which screen is shown.
        ShadowLooper.idleMainLooper();
    }
}
