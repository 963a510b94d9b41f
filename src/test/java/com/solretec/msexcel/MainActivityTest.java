/*
 * Checks that each of the five launcher buttons starts its own screen. The button ids and screen
 * classes are paired by index, and each click's intent is consumed before the next click.
 */
package com.solretec.msexcel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.courseButton, R.id.coursetwoButton, R.id.coursethreeButton,
                R.id.coursefourButton, R.id.aboutButton};
        Class<?>[] screens = {Course.class, Coursetwo.class, Coursethree.class, Coursefour.class,
                AboutUsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Only the target class is compared; no extras are checked.
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
