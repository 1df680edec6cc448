package com.zendetra.fancyland.colorPicer.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;

/**
 * Hue ring picker: the angle of a touch around the centre, clockwise from the right, picks the
 * colour on the ring. Reports through the same listener as ColorPickerView.
 */
public class RingColorView extends ColorPickerView {
    private SweepGradient sweepGradient;
    private float ringRadius;
    private float ringWidth;
    /**
     * Where the mark stands on the ring, from 0 to 1 clockwise from the right.
     */
    protected float fraction;

    public RingColorView(Context context) {
        this(context, null);
    }

    public RingColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The colour at a point of the ring: here the hue.
     */
    protected int ringColor(float fraction) {
        return Color.HSVToColor(new float[]{fraction * 360f, 1f, 1f});
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example 400x400 gives a width of 50 and a radius of 150. The stroke is centred on
        // the radius, so the ring spans 125..175 from the centre.
        ringWidth = Math.min(w, h) / 8f;
        ringRadius = Math.min(w, h) / 2f - ringWidth;
        // Thirteen stops at twelfths. The last, at fraction 1, lets the sweep close where it
        // began.
        int[] colors = new int[13];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ringColor(i / 12f);
        }
        sweepGradient = new SweepGradient(w / 2f, h / 2f, colors, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(sweepGradient);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, ringRadius, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        // The mark sits on the ring's centre line at fraction, however far from the centre the
        // touch was.
        double radian = fraction * 2 * Math.PI;
        markPointX = (float) (getWidth() / 2f + ringRadius * Math.cos(radian));
        markPointY = (float) (getHeight() / 2f + ringRadius * Math.sin(radian));
        drawMark(canvas);
    }

    @Override
    protected int colorAt(float x, float y) {
        // With y pointing down, atan2 gives the angle clockwise from the right, in -180..180.
        // Shifting it gives 0..1: straight above the centre is -90, then 270, then 0.75.
        double degrees = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        fraction = (float) ((degrees + 360) % 360 / 360);
        return ringColor(fraction);
    }
}
