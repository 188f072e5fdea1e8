/*
 * Helpers shared by the Robolectric tests. They seed preferences and start activities; tap tabs,
 * rows, devices and list items; and read back titles, texts, images and fragment names. Every
 * helper that taps or starts something then idles the main looper, so posted work such as fragment
 * transactions has run before the caller asserts. Rows and grid cells are built fresh from their
 * adapters rather than taken from the screen, so taps reach only listeners set on the row itself.
 */
package com.lanmevik.compexcoach;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lanmevik.compexcoach.screens.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Drives the app as a user does: follows the screens it opens, reads what they show. */
final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * The state a user leaves behind after onboarding: a country of the given programme and a
     * device, saved where the app keeps them.
     */
    static void saveOnboarding(boolean unitedStatesProgram, int deviceId) {
        // commit() writes synchronously, so an activity built right after this call reads the
        // values.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("countrySaved", true)
                .putBoolean("useUnitedStatesProgram", unitedStatesProgram)
                .putInt("deviceId", deviceId)
                .commit();
    }

    /** Opens the main screen on its first tab, as StartActivity does once a device is saved. */
    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work posted during create and resume run before the caller inspects the screen.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Taps a bottom navigation tab of the main screen. */
    static void tapTab(MainActivity main, int tabId) {
        // The tab id is also the id of the tab's view, so performClick goes through the bottom
        // navigation's own listener as a real tap would.
        main.findViewById(tabId).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The fragment shown in the main screen's container. */
    static Fragment shown(FragmentActivity activity) {
        // Null when the container holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.container);
    }

    /**
     * FileProvider keeps the folders it shares in a static map, made once from the data folder of
     * the test that shared first; each Robolectric test has a data folder of its own.
     */
    static void forgetSharedFolders() throws ReflectiveOperationException {
        // Reaches the private static cache by field name through reflection. Clearing it makes the
        // next share rebuild its folders from the running test's data folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Starts each activity of this app that the given one opened, in turn, and returns the last. */
    static Activity follow(Activity activity) {
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent from the shadow's queue, so each intent is
        // followed only once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Stops at an intent with no component, such as an implicit ACTION_VIEW, and at an
        // activity of another package.
        while (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(activity.getPackageName())) {
            Class<? extends Activity> type;
            try {
                // Loads the class named by the intent's component. If that name is not on the
                // classpath, the run fails with an IllegalStateException.
                type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // The next activity is built with the intent that started it, so its extras reach it.
            // Only the first intent each activity started is followed.
            activity = Robolectric.buildActivity(type, next).setup().get();
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /** A list's row, as its adapter makes it. */
    static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row on every call, and that row is
        // never attached to the list.
        return list.getAdapter().getView(position, null, list);
    }

    /** The texts of a list's rows, as its adapter makes them. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row must itself be a TextView; a row of any other type fails with a
            // ClassCastException.
            rows.add(((TextView) row(list, i)).getText().toString());
        }
        return rows;
    }

    /** Taps a list's row, which handles the tap itself. */
    static void tapRow(ListView list, int position) {
        // Only listeners set on the row itself fire. The list's item click listener is not
        // involved, because the row is not part of the list.
        row(list, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the device of that name on a devices screen. */
    static void tapDevice(Activity activity, String name) {
        // Each child of the categories layout holds one grid of devices. The first cell whose name
        // matches exactly is tapped, so a name repeated across categories resolves to the earliest
        // one.
        ViewGroup categories = activity.findViewById(ViewIds.categoriesLinearLayout);
        for (int c = 0; c < categories.getChildCount(); c++) {
            GridView grid = categories.getChildAt(c).findViewById(ViewIds.devicesGridView);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View cell = grid.getAdapter().getView(i, null, grid);
                if (name.equals(((TextView) cell.findViewById(ViewIds.deviceNameTextView)).getText().toString())) {
                    cell.performClick();
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        // Reached only when no cell in any category matched the name.
        throw new AssertionError("no device " + name);
    }

    /** The text of the activity's text view with that id. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The toolbar's title. */
    static String title(Activity activity) {
        return text(activity, ViewIds.titleTextView);
    }

    /** Asserts that the image view shows the drawable of that name. */
    static void assertImage(String drawableName, ImageView view) {
        // Looks up the drawable by name in the app's package. The assertion message is the name,
        // so a failure says which image was expected.
        int id = view.getResources().getIdentifier(drawableName, "drawable", view.getContext().getPackageName());
        // Robolectric records the resource a drawable was loaded from, and that id is what gets
        // compared.
        assertEquals(drawableName, id, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    /** The shown screen's list, laid out so that its rows exist. */
    static ListView list(Activity activity) {
        ListView list = activity.findViewById(ViewIds.listView);
        // A ListView creates child views only during layout. Measuring and laying it out at
        // exactly 1080 by 1920 pixels makes every row that fits that height available through
        // getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The texts of the shown text views below the view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so visible children of a
        // hidden parent are left out too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Buttons are TextViews, so their labels are collected as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, which gives a depth-first, parent-first list of
            // texts.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The names of the fragments that are shown, outermost first. */
    static List<String> fragments(Activity activity) {
        List<String> names = new ArrayList<>();
        // An activity without a support fragment manager gives an empty list.
        if (activity instanceof FragmentActivity) {
            collectFragments(((FragmentActivity) activity).getSupportFragmentManager(), names);
        }
        return names;
    }

    private static void collectFragments(FragmentManager manager, List<String> names) {
        for (Fragment fragment : manager.getFragments()) {
            // A hidden fragment and all its children are left out. A shown fragment's children are
            // listed right after it.
            if (fragment.isVisible()) {
                names.add(fragment.getClass().getSimpleName());
                collectFragments(fragment.getChildFragmentManager(), names);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap throws for a width or
        // height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates any missing parent folders, such as target/screenshots.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
