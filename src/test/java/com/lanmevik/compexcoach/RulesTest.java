/*
 * Checks the Rules tab and YouTube id parsing. After device 12 is saved and the main activity
 * started, the tab lists that device's rules. A text rule opens with its description visible and
 * its video hidden; a video rule does the reverse, and tapping its preview starts a view intent
 * with a vnd.youtube URI. The last test calls YoutubeIdExtractor directly, without an activity.
 */
package com.lanmevik.compexcoach;

import static com.lanmevik.compexcoach.AppTestSupport.rows;
import static com.lanmevik.compexcoach.AppTestSupport.tapRow;
import static com.lanmevik.compexcoach.AppTestSupport.text;
import static com.lanmevik.compexcoach.AppTestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanmevik.compexcoach.screens.main.MainActivity;
import com.lanmevik.compexcoach.screens.rule.RuleFragment;
import com.lanmevik.compexcoach.util.YoutubeIdExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /** J8: the device's rules by translated title; a text rule shows its description. */
    @Test
    public void rulesTabListsTheDeviceRulesAndOpensATextRule() {
        // The rules listed come from the device saved here.
        AppTestSupport.saveOnboarding(false, 12);
        MainActivity main = AppTestSupport.startMain();
        AppTestSupport.tapTab(main, ViewIds.rules);
        ListView list = main.findViewById(ViewIds.listView);
        // rows gives the row texts in list order.
        assertEquals(Arrays.asList("Safety first", "How to place the electrodes", "The workload index"), rows(list));

        tapRow(list, 0);
        assertTrue(AppTestSupport.shown(main) instanceof RuleFragment);
        assertEquals("Safety first", title(main));
        // A text rule shows the description layout and sets the video layout to GONE.
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.descriptionLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(ViewIds.videoLayout).getVisibility());
        assertEquals("Never place electrodes on the chest of a person with a pacemaker, nor on broken skin.",
                text(main, ViewIds.descriptionTextView));
    }

    /** J8: the video-only rule shows the preview, whose tap opens the YouTube app on the video's id. */
    @Test
    public void videoRuleOpensTheYoutubeApp() {
        AppTestSupport.saveOnboarding(false, 12);
        MainActivity main = AppTestSupport.startMain();
        AppTestSupport.tapTab(main, ViewIds.rules);
        tapRow(AppTestSupport.list(main), 1);
        assertEquals("How to place the electrodes", title(main));
        assertEquals(View.GONE, main.findViewById(ViewIds.descriptionLayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.videoLayout).getVisibility());

        main.findViewById(ViewIds.videoImageView).performClick();
        ShadowLooper.idleMainLooper();
        // The shadow records the started activity instead of launching it.
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The data is the vnd.youtube scheme followed by the bare video id.
        assertEquals("vnd.youtube:Xq3bT7pL2aQ", video.getDataString());
    }

    /** The id comes from an embed or a watch URL; other URLs give none. */
    @Test
    public void youtubeIdFromEmbedAndWatchUrlsOnly() {
        // From an embed URL the id is the path after /embed/; from a watch URL it is the v query
        // value.
        assertEquals("Xq3bT7pL2aQ", YoutubeIdExtractor.extractVideoId("https://www.youtube.com/embed/Xq3bT7pL2aQ"));
        assertEquals("Tq4nPz7Lw2c", YoutubeIdExtractor.extractVideoId("https://www.youtube.com/watch?v=Tq4nPz7Lw2c"));
        // A youtube.com URL of another shape gives null, and so does an embed path on another
        // host.
        assertNull(YoutubeIdExtractor.extractVideoId("https://www.youtube.com/channel/abc"));
        assertNull(YoutubeIdExtractor.extractVideoId("https://vimeo.com/embed/123"));
    }

}
