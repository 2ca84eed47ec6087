/*
 * Holds the chart colours as two parallel sources: defaultColors() returns them as a list, and
 * PALETTE holds the same 20 colours, in the same order, as an int array. LEVELS is a separate
 * three-value table. Keeping list and array in step keeps the colour at any index the same
 * whichever source a chart reads.
 */
package com.telvavan.app.module.datastatistics.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表颜色
 */

public class ChartColors {

    /**
     * The field is final but the array is not, so a write to an element is seen by every reader.
     */
    public static final int[] LEVELS = {1, 2, 3};

    /**
     * Builds a new ArrayList on each call. A caller can therefore reorder or extend its copy
     * without affecting other callers, and the list matches PALETTE index for index.
     */
    public static List<Integer> defaultColors() {
        List<Integer> mMyColors = new ArrayList<>();
        mMyColors.add(Color.rgb(69, 153, 224));
        mMyColors.add(Color.rgb(18, 140, 135));
        mMyColors.add(Color.rgb(0, 197, 176));
        mMyColors.add(Color.rgb(255, 145, 48));
        mMyColors.add(Color.rgb(38, 198, 218));
        mMyColors.add(Color.rgb(77, 203, 115));
        mMyColors.add(Color.rgb(242, 99, 123));
        mMyColors.add(Color.rgb(189, 16, 224));
        mMyColors.add(Color.rgb(245, 58, 51));
        mMyColors.add(Color.rgb(148, 212, 212));
        mMyColors.add(Color.rgb(248, 231, 28));
        mMyColors.add(Color.rgb(191, 134, 134));
        mMyColors.add(Color.rgb(255, 193, 51));
        mMyColors.add(Color.rgb(44, 215, 0));
        mMyColors.add(Color.rgb(0, 122, 255));
        mMyColors.add(Color.rgb(114, 0, 203));
        mMyColors.add(Color.rgb(255, 106, 106));
        mMyColors.add(Color.rgb(195, 29, 29));
        mMyColors.add(Color.rgb(51, 49, 214));
        mMyColors.add(Color.rgb(60, 111, 245));
        return mMyColors;
    }

    /**
     * The field is static and not final, and its elements are shared. Reassigning it or writing to
     * it changes the colours for every later user of the class.
     */
    public static int[] PALETTE = {
            Color.rgb(69, 153, 224),
            Color.rgb(18, 140, 135),
            Color.rgb(0, 197, 176),
            Color.rgb(255, 145, 48),
            Color.rgb(38, 198, 218),
            Color.rgb(77, 203, 115),
            Color.rgb(242, 99, 123),
            Color.rgb(189, 16, 224),
            Color.rgb(245, 58, 51),
            Color.rgb(148, 212, 212),
            Color.rgb(248, 231, 28),
            Color.rgb(191, 134, 134),
            Color.rgb(255, 193, 51),
            Color.rgb(44, 215, 0),
            Color.rgb(0, 122, 255),
            Color.rgb(114, 0, 203),
            Color.rgb(255, 106, 106),
            Color.rgb(195, 29, 29),
            Color.rgb(51, 49, 214),
            Color.rgb(60, 111, 245),

    };
}
