/*
 * Walks the app in Robolectric from a recorded session list to what it shares. The session row's
 * share popup either sends a text chooser or starts an image pick, then a crop, then the sharing
 * screen. After each tap the helpers idle the main looper, because starts and results are posted
 * there. They then take the next started activity from the shadow, which removes it from the
 * queue. png writes blank pictures of a chosen size.
 */
package com.lanmevik.compexcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.lanmevik.compexcoach.screens.main.MainActivity;
import com.lanmevik.compexcoach.screens.sharing.SharingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Sharing a done session (J12's share menu) as text or as a cropped image, and the sharing screen
 * (J15). Sessions are recorded on "Prepare a marathon" (device 11): program 1 has a workload
 * factor of 150000.
 */
@RunWith(RobolectricTestRunner.class)
public class SharingTest {

    /**
     * Runs before each test; a ReflectiveOperationException from
     * AppTestSupport.forgetSharedFolders fails the test before it starts.
     */
    @Before
    public void forgetSharedFolders() throws ReflectiveOperationException {
        AppTestSupport.forgetSharedFolders();
    }

    @Test
    public void shareTextCarriesTheWorkloadOnlyWhenTheProgramHasAFactorAndTheAverageIsSet() {
        MainActivity main = recordedSessions();

        // Session 0 has max 20, avg 15 and the note Good, so every line appears; the chooser wraps
        // the text intent, which sent unwraps.
        Intent chooser = shareText(main, 0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("Session of 10.01.2030, Active recovery\nWorkload score (WI): 2.25\nMax. intensity: 20\nAvg. intensity: 15\nGood",
                sent(chooser).getStringExtra(Intent.EXTRA_TEXT));

        // No average intensity, so no workload.
        assertEquals("Session of 12.01.2030, Endurance\nMax. intensity: 30\nAvg. intensity: \n",
                sent(shareText(main, 1)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareImagePicksAnImageCropsItSquareAndOpensTheSharingScreen() throws IOException {
        MainActivity main = recordedSessions();
        // The image item starts a picker for a result instead of sharing at once.
        shareMenu(main, 0).getMenu().performIdentifierAction(ViewIds.share_menu_image, 0);
        ShadowLooper.idleMainLooper();
        // The request is itself a chooser, so its inner GET_CONTENT intent is read through sent.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, sent(pick.intent).getAction());
        assertEquals("image/*", sent(pick.intent).getType());

        // The UCrop class in stubs keeps the central 1500×1500 square, from x = (2000 − 1500) / 2
        // = 250, and scales it down to the max result size, which the 1024 assertions below
        // expect.
        File picked = png(new File(main.getCacheDir(), "picked.png"), 2000, 1500);
        // The picked Uri starts the crop; UCrop.start posts its result to the main looper, so the
        // next idle delivers it and opens the sharing screen.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowLooper.idleMainLooper();

        Intent sharing = shadowOf(main).getNextStartedActivity();
        assertEquals(SharingActivity.class.getName(), sharing.getComponent().getClassName());
        assertEquals("Active recovery", sharing.getStringExtra("sharing_title_key"));
        assertEquals(20, sharing.getIntExtra("sharing_max_intensity_key", 0));
        assertEquals(15, sharing.getIntExtra("sharing_avg_intensity_key", 0));
        assertEquals(2.25, sharing.getDoubleExtra("sharing_workload_score_key", 0), 1e-9);
        Uri cropped = Uri.parse(sharing.getStringExtra("image_uri_key"));
        // The crop lands at sharing/tmp.png in the cache directory, the path the next test
        // prepares by hand.
        assertEquals(new File(main.getCacheDir(), "sharing/tmp.png").getAbsolutePath(), cropped.getPath());
        Bitmap image = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(1024, image.getWidth());
        assertEquals(1024, image.getHeight());
    }

    @Test
    public void sharingScreenShowsTheImageWithTheSessionAndSharesItThroughAChooser() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // Writes the image where the crop leaves it, so the screen is tested without the pick and
        // crop.
        File image = png(new File(app.getCacheDir(), "sharing/tmp.png"), 300, 300);
        Intent intent = new Intent(app, SharingActivity.class)
                .putExtra("image_uri_key", Uri.fromFile(image).toString())
                .putExtra("sharing_title_key", "Active recovery")
                .putExtra("sharing_max_intensity_key", 20)
                .putExtra("sharing_avg_intensity_key", 15)
                .putExtra("sharing_workload_score_key", 2.25);
        SharingActivity sharing = Robolectric.buildActivity(SharingActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        Drawable shown = ((ImageView) sharing.findViewById(ViewIds.shareImage)).getDrawable();
        // Checks the intrinsic width against the 300-pixel file to show that the screen loaded the
        // image the intent names.
        assertEquals(300, shown.getIntrinsicWidth());
        assertEquals(List.of("Active recovery", "Max. intensity 20", "Avg. intensity 15", "WI: 2.25"),
                AppTestSupport.texts(sharing.findViewById(ViewIds.preview)));

        sharing.findViewById(ViewIds.confirm_button).performClick();
        ShadowLooper.idleMainLooper();
        Intent chooser = shadowOf(sharing).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared stream is a content Uri under the app's provider authority, not the file Uri
        // the screen was given.
        Uri stream = sent(chooser).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.lanmevik.compexcoach.provider", stream.getAuthority());

        sharing.findViewById(ViewIds.cancel_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(sharing.isFinishing());
    }

    /** The marathon's sessions list with the first session done with both intensities, the second with the max only. */
    private static MainActivity recordedSessions() {
        MainActivity main = SessionsTest.start(11);
        SessionsTest.plan(main, SessionsTest.SPORT_TAB, 0);
        AppTestSupport.tapRow(AppTestSupport.list(main), 0);
        // record takes the session index, max, average and note, as the expected text shows;
        // session 1 gets neither average nor note.
        SessionsTest.record(main, 0, "20", "15", "Good");
        SessionsTest.record(main, 1, "30", "", "");
        return main;
    }

    private static PopupMenu shareMenu(MainActivity main, int session) {
        ListView list = main.findViewById(ViewIds.listView);
        // getLatestPopupMenu returns whichever menu was shown last, so it must follow this click.
        AppTestSupport.row(list, session).findViewById(ViewIds.shareImageView).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static Intent shareText(MainActivity main, int session) {
        shareMenu(main, session).getMenu().performIdentifierAction(ViewIds.share_menu_text, 0);
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    private static Intent sent(Intent chooser) {
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static File png(File file, int width, int height) throws IOException {
        // sharing/ may not exist yet in a fresh cache directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
