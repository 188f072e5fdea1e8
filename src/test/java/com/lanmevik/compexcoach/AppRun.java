/*
 * Runs the app by hand under Robolectric. It launches StartActivity and follows the in-app
 * activities it opens, then prints and screenshots the last one through AppTestSupport.
 * Robolectric starts each test with empty preferences, so the path taken is the first-run one. The
 * screen size and density come from the @Config qualifiers, and these also set the screenshot's
 * size.
 */
package com.lanmevik.compexcoach;

import android.app.Activity;

import com.lanmevik.compexcoach.screens.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app in its host as a user does, from the launcher on a fresh install, and shows the
 * screen it reaches: `mvn test -Dtest=AppRun` prints the activity, its fragments and their texts,
 * and writes target/screenshots/app.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {

    @Test
    public void launch() throws Exception {
        // setup() creates, starts and resumes StartActivity. follow then builds each in-app
        // activity that was started in turn, stopping at the first screen that opens none.
        Activity shown = AppTestSupport.follow(Robolectric.buildActivity(StartActivity.class).setup().get());
        System.out.println("Activity:  " + shown.getClass().getSimpleName());
        System.out.println("Fragments: " + AppTestSupport.fragments(shown));
        System.out.println("Texts:     " + AppTestSupport.texts(shown.getWindow().getDecorView()));
        // A relative path, resolved against the working directory of the run.
        File png = new File("target/screenshots/app.png");
        AppTestSupport.screenshot(shown, png);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
