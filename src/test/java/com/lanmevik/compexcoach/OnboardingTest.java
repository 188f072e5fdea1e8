/*
 * Follows a fresh install from the launcher screen through country choice, device choice and the
 * welcome video to the main screen. Each test builds the activity that the previous one started,
 * taps rows or buttons, then checks the next started intent and the values written to the default
 * shared preferences. Restarting the launcher after a step checks where it now routes, which shows
 * what state was saved. Helpers lay out the country RecyclerView before each tap and read device
 * sections straight from their adapters.
 */
package com.lanmevik.compexcoach;

import static com.lanmevik.compexcoach.AppTestSupport.tapDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmevik.compexcoach.screens.country.CountrySelectionActivity;
import com.lanmevik.compexcoach.screens.devices.DevicesActivity;
import com.lanmevik.compexcoach.screens.main.MainActivity;
import com.lanmevik.compexcoach.screens.start.StartActivity;
import com.lanmevik.compexcoach.screens.video.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J1-J4: from the launcher through country, device and welcome video to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Test
    public void freshInstallOpensCountrySelectionWithTheCatalogueCountries() {
        // With nothing saved, the launcher's first started activity is expected to be country
        // selection.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(CountrySelectionActivity.class.getName(), next.getComponent().getClassName());

        CountrySelectionActivity countries = Robolectric.buildActivity(CountrySelectionActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = countries.findViewById(ViewIds.countriesListView);
        // A measure spec of 0 means unspecified size, and the layout that follows gives the list
        // real bounds so row 0 can be found.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(5, list.getAdapter().getItemCount());
        TextView first = (TextView) list.getLayoutManager().findViewByPosition(0);
        assertEquals("United States", first.getText().toString());
    }

    @Test
    public void countryAndDeviceScreensKeepTheirListWhenRecreated() {
        // recreate() destroys and rebuilds the activity, so the list text must still be there
        // after a configuration-style restart, not only on first creation.
        CountrySelectionActivity countries = Robolectric.buildActivity(CountrySelectionActivity.class).setup().recreate().get();
        ShadowLooper.idleMainLooper();
        assertTrue(AppTestSupport.texts(countries.getWindow().getDecorView()).contains("United States"));

        // Onboarding values are stored before the devices screen is built, so it has saved data to
        // list devices from.
        AppTestSupport.saveOnboarding(false, 0);
        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class).setup().recreate().get();
        ShadowLooper.idleMainLooper();
        assertTrue(AppTestSupport.texts(devices.getWindow().getDecorView()).contains("Wired Pro"));
    }

    @Test
    public void tappedCountryIsHighlightedAndSavedWithItsProgramme() {
        CountrySelectionActivity countries = (CountrySelectionActivity) AppTestSupport.follow(start());
        View save = countries.findViewById(ViewIds.countrySelectionSaveButton);
        // The save button stays disabled until a country is tapped.
        assertFalse(save.isEnabled());

        tapCountry(countries, 1); // France
        // The tapped row turns gray and the others stay white.
        assertEquals(ContextCompat.getColor(countries, R.color.gray), background(countryRow(countries, 1)));
        assertEquals(ContextCompat.getColor(countries, R.color.white), background(countryRow(countries, 0)));
        assertTrue(save.isEnabled());
        save.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(DevicesActivity.class.getName(), shadowOf(countries).getNextStartedActivity().getComponent().getClassName());
        // The default passed to getBoolean is the opposite of the expected value, so the assertion
        // fails if nothing was written. The same holds for the United States check below.
        assertFalse(preferences().getBoolean("useUnitedStatesProgram", true));

        // Tapping another row moves the highlight, and saving again overwrites the stored choice.
        tapCountry(countries, 0); // United States: the highlight moves
        assertEquals(ContextCompat.getColor(countries, R.color.white), background(countryRow(countries, 1)));
        save.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(preferences().getBoolean("useUnitedStatesProgram", false));

        // Restart: a country is saved, no device yet.
        assertTrue(AppTestSupport.follow(start()) instanceof DevicesActivity);
    }

    @Test
    public void devicesOfTheSavedProgrammeAreListedByCategory() {
        // Country position 1 lists wired devices first, while the United States (position 0) lists
        // wireless first with its own device set, so the order depends on the saved programme.
        assertEquals(Arrays.asList(
                "Wired devices", "Wired Basic", "Wired Pro",
                "Wireless devices", "Wireless Home", "Runner"), deviceSections(devicesAfterChoosing(1)));

        // Clearing the preferences brings back the fresh-install route, so the second half goes
        // through country choice again.
        preferences().edit().clear().commit(); // fresh install, then the United States
        assertEquals(Arrays.asList(
                "Wireless devices", "Wireless Home US",
                "Wired devices", "Wired Care US"), deviceSections(devicesAfterChoosing(0)));
    }

    @Test
    public void tappedDeviceIsSavedAndTheVideoStepOpens() {
        DevicesActivity devices = devicesAfterChoosing(1);
        tapDevice(devices, "Runner");
        // Tapping "Runner" stores 13 as the device id and moves on to the video step.
        assertEquals(13, preferences().getInt("deviceId", 0));
        Intent next = shadowOf(devices).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());

        // Restart: the device is saved.
        assertTrue(AppTestSupport.follow(start()) instanceof MainActivity);
    }

    @Test
    public void olderDeviceShowsItsPopupAndSavesNothing() {
        // Country position 2 is chosen here; on that list "Wired Basic" is an older device that
        // only raises a popup.
        DevicesActivity devices = devicesAfterChoosing(2);
        tapDevice(devices, "Wired Basic");
        AlertDialog popup = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertTrue(AppTestSupport.texts(popup.getWindow().getDecorView()).contains("Older device"));
        // 0 is the getInt default, so the check shows that no device id was written and no
        // activity was started.
        assertEquals(0, preferences().getInt("deviceId", 0));
        assertNull(shadowOf(devices).getNextStartedActivity());

        // The neutral button opens the link held in the app's string resource.
        popup.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        Intent link = shadowOf(devices).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(devices.getString(R.string.devices_old_device_popup_more_info_link), link.getDataString());

        tapDevice(devices, "Wired Basic");
        popup = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button only closes the popup; no device is saved, so the launcher still
        // routes to the devices screen.
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(popup.isShowing());
        assertEquals(0, preferences().getInt("deviceId", 0));
        assertTrue(AppTestSupport.follow(start()) instanceof DevicesActivity);
    }

    @Test
    public void welcomeVideoPlaysInTheYoutubeAppAndLeadsToMain() {
        DevicesActivity devices = devicesAfterChoosing(1);
        tapDevice(devices, "Wireless Home");
        // The video screen is built from the intent that the device tap started, so it gets the
        // same extras it would get at runtime.
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(devices).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        video.findViewById(ViewIds.preview).performClick();
        ShadowLooper.idleMainLooper();
        List<Intent> started = new ArrayList<>();
        // The click may start more than one activity, so every queued intent is collected and the
        // tests below do not depend on their order.
        for (Intent next = shadowOf(video).getNextStartedActivity(); next != null; next = shadowOf(video).getNextStartedActivity()) {
            started.add(next);
        }
        // The video opens through a YouTube app URI as an ACTION_VIEW intent.
        Intent play = started.stream().filter(i -> Intent.ACTION_VIEW.equals(i.getAction())).findFirst().orElse(null);
        assertNotNull(play);
        assertEquals("vnd.youtube:Tq4nPz7Lw2c", play.getDataString());
        Intent main = started.stream().filter(i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(MainActivity.class.getName())).findFirst().orElse(null);
        assertNotNull(main);
        // The video screen also starts the main screen and finishes itself. The main screen built
        // from that intent must show a fragment.
        assertTrue(video.isFinishing());
        assertNotNull(AppTestSupport.shown(Robolectric.buildActivity(MainActivity.class, main).setup().get()));
    }

    private static StartActivity start() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Idling runs the work the launcher posted, so its routing intent is queued before the
        // caller reads it.
        ShadowLooper.idleMainLooper();
        return start;
    }

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** From the launcher on a fresh install: taps the country at the position, saves, and goes on. */
    private static DevicesActivity devicesAfterChoosing(int countryPosition) {
        // The casts fail if the launcher or the save button routes anywhere other than country
        // selection and then the devices screen.
        CountrySelectionActivity countries = (CountrySelectionActivity) AppTestSupport.follow(start());
        tapCountry(countries, countryPosition);
        countries.findViewById(ViewIds.countrySelectionSaveButton).performClick();
        return (DevicesActivity) AppTestSupport.follow(countries);
    }

    private static View countryRow(Activity countries, int position) {
        RecyclerView list = countries.findViewById(ViewIds.countriesListView);
        // Exact 1080 by 1920 specs, then layout, make the RecyclerView bind rows after any adapter
        // change, so findViewByPosition finds the row or returns null if it is off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void tapCountry(Activity countries, int position) {
        countryRow(countries, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static int background(View view) {
        // The row background must be a plain ColorDrawable for this cast to work.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Each category's name followed by the names of its device cells. */
    private static List<String> deviceSections(Activity devices) {
        ViewGroup sections = devices.findViewById(ViewIds.categoriesLinearLayout);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < sections.getChildCount(); i++) {
            // Each child of the categories layout is one section, with a category name and a grid
            // of devices.
            texts.add(((TextView) sections.getChildAt(i).findViewById(ViewIds.categoryName)).getText().toString());
            GridView grid = sections.getChildAt(i).findViewById(ViewIds.devicesGridView);
            for (int j = 0; j < grid.getAdapter().getCount(); j++) {
                // Cells are built straight from the adapter rather than read from the grid's
                // children, so every device is counted even if the grid has not laid it out.
                View cell = grid.getAdapter().getView(j, null, grid);
                texts.add(((TextView) cell.findViewById(ViewIds.deviceNameTextView)).getText().toString());
            }
        }
        return texts;
    }
}
