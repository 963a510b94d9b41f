/*
 * Tests the about screen under Robolectric: a leaf image is added above the layout's top and then
 * falls, the screen's timer threads end once it is destroyed, and the more-apps button fires a
 * view intent at a store page. The first two tests poll with real sleeps and drain the main
 * looper, because the work they check starts off the test thread.
 */
package com.solretec.msexcel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void firstTickDropsALeafFromAboveTheTop() throws Exception {
        // Frames wait for the clock, so a leaf is seen mid-fall and not only at its end.
        ShadowChoreographer.setPaused(true);
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        RelativeLayout layout = activity.findViewById(R.id.main_layout);
        // Polls up to 500 rounds of 10 ms, about five seconds, until a second child appears in the
        // layout.
        for (int i = 0; i < 500 && layout.getChildCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(2, layout.getChildCount());
        // Child 0 is taken to be the layout's own content, so the leaf is the view at index 1.
        ImageView leaf = (ImageView) layout.getChildAt(1);
        assertNotNull(leaf.getDrawable());
        // A negative top margin means the leaf starts above the top edge of the screen.
        assertTrue(((RelativeLayout.LayoutParams) leaf.getLayoutParams()).topMargin < 0);

        // With frames paused, 30 steps of 100 ms advance three seconds of clock so animation
        // frames run; a positive Y translation then shows the leaf moved down.
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(leaf.getTranslationY() > 0);
    }

    @Test
    public void leavingTheScreenStopsItsTimer() throws Exception {
        // The thread snapshot taken before setup lets the test isolate only the threads the screen
        // started.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<AboutUsActivity> controller =
                Robolectric.buildActivity(AboutUsActivity.class).setup();
        Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
        timers.removeAll(before);
        // java.util.Timer names its threads Timer-0, Timer-1 and so on, so this keeps only timer
        // threads.
        timers.removeIf(thread -> !thread.getName().startsWith("Timer-"));
        assertFalse(timers.isEmpty());

        controller.pause().stop().destroy();
        for (Thread timer : timers) {
            // Each timer gets up to two seconds to end after destroy before it is judged still
            // alive.
            timer.join(2000);
            assertFalse(timer.isAlive());
        }
    }

    @Test
    public void moreAppsOpensTheStorePage() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        activity.findViewById(R.id.moreapps).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the URL prefix is checked, so any app id after id= passes.
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }
}
