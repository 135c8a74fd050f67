// Stand-in for com.github.mikephil.charting.utils.ColorTemplate from MPAndroidChart
// (com.github.PhilJay:MPAndroidChart), which no registry used by this build serves. Only the
// members the app calls are provided.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Chart colors.
 */
public class ColorTemplate {

    /**
     * The Holo light blue, #33B5E5.
     */
    public static int getHoloBlue() {
        return Color.rgb(0x33, 0xB5, 0xE5);
    }
}
