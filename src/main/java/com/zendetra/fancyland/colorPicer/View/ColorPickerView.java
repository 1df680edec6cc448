/*
 * Paints a hue gradient across the width, covered by a white-to-transparent gradient down the
 * height, and draws a round mark in the selected colour. On a touch, colorAt moves the mark and
 * works out the colour from the position, and notifyColorChanged sends it to the listener.
 * RingColorView and CCTPickerView override colorAt, onDraw and notifyColorChanged, and share
 * paint, the mark fields and selectColor.
 */
package com.zendetra.fancyland.colorPicer.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zendetra.fancyland.R;

/**
 * Square colour picker: hue runs from left to right and saturation from top to bottom, at full
 * value. A touch picks the colour under the finger and reports begin, changing and end.
 */
public class ColorPickerView extends View {
    private OnColorChangedListener onColorChangedListener;
    /**
     * Shared with subclasses; each draw step sets the shader or style it needs and resets it
     * afterwards.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Shader shader;
    protected float markPointX;
    protected float markPointY;
    /**
     * The colour inside the mark; white until a touch or setSelectColor changes it.
     */
    protected int selectColor = Color.WHITE;

    public interface OnColorChangedListener {
        void colorChangeBegin(int color);
        void colorChanging(int color);
        void colorChangeEnd(int color);
    }

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.onColorChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Seven stops at 0, 60, …, 360 degrees, so red appears at both the left and the right
        // edge.
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        Shader hue = new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP);
        // White at the top fading to nothing at the bottom gives saturation 0 at the top and 1 at
        // the bottom, which matches colorAt's y / height.
        Shader saturation = new LinearGradient(0, 0, 0, h, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP);
        // Rebuilt on every size change because the gradients are laid out in pixels.
        shader = new ComposeShader(hue, saturation, PorterDuff.Mode.SRC_OVER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setShader(shader);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // Cleared so that drawMark draws plain colours and not the gradient.
        paint.setShader(null);
        drawMark(canvas);
    }

    protected void drawMark(Canvas canvas) {
        paint.setColor(getContext().getColor(R.color.btn_color));
        // A 25-pixel disc in btn_color under a 20-pixel disc in the selected colour leaves a
        // 5-pixel border.
        canvas.drawCircle(markPointX, markPointY, 25, paint);
        paint.setColor(selectColor);
        canvas.drawCircle(markPointX, markPointY, 20, paint);
    }

    /**
     * Moves the mark to the touch, kept inside the view, and returns the colour there.
     */
    protected int colorAt(float x, float y) {
        markPointX = Math.max(0, Math.min(x, getWidth()));
        markPointY = Math.max(0, Math.min(y, getHeight()));
        // For example, width 400 and x 100 give a hue of 90; a size of 0 gives 0 instead of a
        // division by zero.
        float hue = getWidth() == 0 ? 0 : markPointX / getWidth() * 360f;
        float saturation = getHeight() == 0 ? 0 : markPointY / getHeight();
        // Capped below 360 so the right edge stays a hue just short of a full turn.
        return Color.HSVToColor(new float[]{Math.min(hue, 359.9f), saturation, 1f});
    }

    public void setSelectColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // The inverse of colorAt, using the current size: before layout the mark goes to (0, 0),
        // and the colour's value part is ignored.
        markPointX = hsv[0] / 360f * getWidth();
        markPointY = hsv[1] * getHeight();
        selectColor = color;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action, including ACTION_UP, picks the colour under the finger.
        selectColor = colorAt(event.getX(), event.getY());
        invalidate();
        notifyColorChanged(event.getAction(), selectColor);
        // Returning true keeps the later MOVE and UP events of the gesture coming to this view.
        return true;
    }

    /**
     * ACTION_DOWN reports begin and changing, ACTION_MOVE changing, and any other action the end.
     */
    protected void notifyColorChanged(int action, int color) {
        if (onColorChangedListener == null) {
            return;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onColorChangedListener.colorChangeBegin(color);
            // There is no break after begin, so ACTION_DOWN also reports colorChanging.
            case MotionEvent.ACTION_MOVE:
                onColorChangedListener.colorChanging(color);
                break;
            default:
                onColorChangedListener.colorChangeEnd(color);
                break;
        }
    }
}
