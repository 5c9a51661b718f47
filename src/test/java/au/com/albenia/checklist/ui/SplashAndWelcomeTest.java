/*
 * Checks the start-up path: the splash screen opens the welcome screen on the first launch and the
 * list afterwards, and the welcome screen's start button opens the list.
 */
package au.com.albenia.checklist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import au.com.albenia.checklist.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashAndWelcomeTest {

    private Intent launch() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Running the main looper one second ahead lets the splash screen's delayed work run, so
        // it starts the next screen and finishes.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        // This is the screen the splash would have opened next.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsWelcomeThenLaterLaunchesShowTheList() {
        assertEquals(WelcomeScreenActivity.class.getName(), launch().getComponent().getClassName());
        // The first launch leaves sp_key_is_first_launch true. Preferences last for the whole
        // test, so the second launch sees it and goes to the list.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("sp_checklist", Context.MODE_PRIVATE)
                .getBoolean("sp_key_is_first_launch", false));
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void welcomeLeadsOnToTheList() {
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        // Pressing start opens the list and closes the welcome screen, so going back does not
        // return to it.
        welcome.findViewById(R.id.btnStart).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
