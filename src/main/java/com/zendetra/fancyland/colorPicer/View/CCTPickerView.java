/*
 * Reuses RingColorView's ring and touch handling, but overrides ringColor so that both the drawn
 * gradient and the touched colour come from the CT scale. The ring position (fraction) turns into
 * a CT from 0 to 255, and the listener receives that CT with the colour.
 */
package com.zendetra.fancyland.colorPicer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zendetra.fancyland.UserDataUnit;

/**
 * Colour temperature ring: the ring runs clockwise from CT 0 to CT 255, coloured by
 * UserDataUnit.getColorWithCT, and a touch reports the colour with its CT.
 */
public class CCTPickerView extends RingColorView {
    private OnColorChangedListener onColorChangedListener;

    public interface OnColorChangedListener {
        void colorChangeBegin(int color, int ct);
        void colorChanging(int color, int ct);
        void colorChangeEnd(int color, int ct);
    }

    public CCTPickerView(Context context) {
        this(context, null);
    }

    public CCTPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.onColorChangedListener = listener;
    }

    /**
     * Rounds the ring position to a CT; for example, fraction 0.5 gives 127.5, which rounds to
     * 128.
     */
    private static int ct(float fraction) {
        return Math.round(fraction * 255);
    }

    @Override
    protected int ringColor(float fraction) {
        return UserDataUnit.getColorWithCT(ct(fraction));
    }

    public void setSelectColor(int color, int ct) {
        // The mark's position comes from ct alone and the shown colour from color, so callers pass
        // a matching pair; for example, ct 128 puts the mark at about 0.502 of the ring.
        fraction = ct / 255f;
        selectColor = color;
        invalidate();
    }

    @Override
    protected void notifyColorChanged(int action, int color) {
        if (onColorChangedListener == null) {
            return;
        }
        // fraction was already set by colorAt during this touch, so the CT matches the touched
        // point.
        int ct = ct(fraction);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // There is no break, so ACTION_DOWN also reports colorChanging.
                onColorChangedListener.colorChangeBegin(color, ct);
            case MotionEvent.ACTION_MOVE:
                onColorChangedListener.colorChanging(color, ct);
                break;
            default:
                onColorChangedListener.colorChangeEnd(color, ct);
                break;
        }
    }
}
