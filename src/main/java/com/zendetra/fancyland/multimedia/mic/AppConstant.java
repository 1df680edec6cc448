/*
 * Shared static constants and two mutable flags; COLOR is an opaque light grey built from fixed
 * components.
 */
package com.zendetra.fancyland.multimedia.mic;

import android.graphics.Color;

public class AppConstant {

    public static final int LUMP_COUNT = 50;

    public static final int RED = 255;

    public static final int GREEN = 255;

    public static final int BLUE = 255;

    public static final int ALPHA = 255;

    public static final int COLOR = Color.argb(ALPHA, 200, 200, 200);

    public static boolean isFFT = true;

    /**
     * Fixed once at class initialization from isFFT's value then, so 3; changing isFFT later does
     * not change it.
     */
    public static final int LAGER_OFFSET = isFFT ? 3 : 0;

    public static boolean imageValue = true;
}
