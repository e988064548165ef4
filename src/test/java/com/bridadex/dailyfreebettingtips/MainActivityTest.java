/*
 * Checks the splash screen MainActivity: it shows one of the img drawables, then, no sooner than
 * 5555 ms, starts MacListesi and finishes itself. Pausing the splash must finish it at once, while
 * its timer still opens the list afterwards. StartApp.waitFor pumps the main looper so that the
 * timer can fire.
 */
package com.bridadex.dailyfreebettingtips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashShowsAnImageThenOpensTheTipsListAfterTheDelay() throws Exception {
        long start = System.currentTimeMillis();
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(StartApp.drawableName((ImageView) splash.findViewById(R.id.imageView1)).startsWith("img"));
        assertFalse(splash.isFinishing());

        // The timer starts the list, then finishes the splash.
        StartApp.waitFor(() -> splash.isFinishing());
        // Measured in wall-clock time because waitFor really sleeps between looper runs. Since
        // waitFor gives up after 15 s, a delay longer than that would fail the test.
        assertTrue(System.currentTimeMillis() - start >= 5555);
        assertEquals(MacListesi.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashFinishesItAndTheTimerStillOpensTheTipsList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // pause() alone must leave the splash finishing, before any timer has run.
        assertTrue(Robolectric.buildActivity(MainActivity.class).setup().pause().get().isFinishing());

        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity on the
        // next line still returns it.
        StartApp.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MacListesi.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
