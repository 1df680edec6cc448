package com.zendetra.fancyland.colorPicer.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.slider.Slider;

/**
 * Extends the Material Slider so that it tells an OnValueChangedListener when a touch starts,
 * moves and ends. Each callback runs before the Slider handles the event, so a value read through
 * getValue inside a callback is the one from before that event.
 */
public class FCSlider  extends Slider {

    private OnValueChangedListener onValueChangedListener;

    public FCSlider(Context context) {
        super(context);
    }

    public FCSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FCSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnValueChangedListener {
        void valueChangeBegin();
        void valueChanging();
        void valueChangeEnd();
    }



    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    @Override
    public void setValue(float value) {
        super.setValue(value);
    }

    @Override
    public float getValue() {
        return super.getValue();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN gives valueChangeBegin and MOVE gives valueChanging; UP and every other action,
        // such as ACTION_CANCEL, give valueChangeEnd.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if (onValueChangedListener != null) {
                    onValueChangedListener.valueChangeBegin();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (onValueChangedListener != null) {
                    onValueChangedListener.valueChanging();
                }
                break;
            case MotionEvent.ACTION_UP:
            default:
                if (onValueChangedListener != null) {
                    // 触摸抬起，通知 onValueChangedListener 数值调整结束。
                    onValueChangedListener.valueChangeEnd();
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
