/*
 * Builds a rounded rectangle drawable with a fill color and an outline of the given width and
 * color.
 */
package com.zendetra.fancyland.colorPicer.View;

import android.graphics.drawable.GradientDrawable;

public class ViewUtils {

    public static GradientDrawable createRectangleDrawable(int color, int strokeColor, int strokeWidth, float cornerRadius) {
        try {

            GradientDrawable gradientDrawable = new GradientDrawable();

            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(color);
            gradientDrawable.setStroke(strokeWidth, strokeColor);
            gradientDrawable.setCornerRadius(cornerRadius);

            return gradientDrawable;
        } catch (Exception e) {
            // Any exception from a setter returns a default drawable with none of the requested
            // color, stroke or rounding, instead of propagating.
            return new GradientDrawable();
        }
    }

}
