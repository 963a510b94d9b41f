package com.solretec.msexcel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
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

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void firstTickDropsALeafFromAboveTheTop() throws Exception {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.main_layout);
        for (int i = 0; i < 500 && layout.getChildCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(2, layout.getChildCount());
        ImageView leaf = (ImageView) layout.getChildAt(1);
        assertNotNull(leaf.getDrawable());
        assertTrue(((RelativeLayout.LayoutParams) leaf.getLayoutParams()).topMargin < 0);

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(leaf.getTranslationY() > 0);
    }

    @Test
    public void moreAppsOpensTheStorePage() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        activity.findViewById(R.id.moreapps).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }
}
