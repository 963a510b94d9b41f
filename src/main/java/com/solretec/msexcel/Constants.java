/*
 * Timing values in milliseconds and the message code for falling leaves.
 */
package com.solretec.msexcel;

public class Constants {

    public static final int ANIM_DURATION = 10000;
    public static final int MAX_DELAY = 500;
    public static final int EMPTY_MESSAGE_WHAT = 1;

}
