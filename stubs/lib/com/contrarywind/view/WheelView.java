/*
 * Stand-in for the wheel view library, which no registry here serves: a small working wheel with
 * only the members this app calls, written for it.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of text items. Dragging scrolls it; on release it settles on the item nearest
 * the centre line and tells the listener that index if it changed. setCurrentItem only moves it.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic;
    private int currentItem;
    private int textColorCenter = Color.BLACK;
    private int textColorOut = Color.GRAY;
    private int dividerColor = Color.GRAY;
    private float lastY;
    private float offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /**
     * In sp, as for a TextView.
     */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        invalidate();
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * The index a step count away from the current one: wrapped on a cyclic wheel, else -1 past
     * either end.
     */
    private int indexAt(int steps) {
        int index = currentItem + steps;
        if (cyclic) {
            return ((index % count()) + count()) % count();
        }
        return index < 0 || index >= count() ? -1 : index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count() == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float itemHeight = itemHeight();
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        int shift = Math.round(offset / itemHeight);
        for (int steps = -VISIBLE_ITEMS / 2 - 1; steps <= VISIBLE_ITEMS / 2 + 1; steps++) {
            int index = indexAt(steps - shift);
            if (index < 0) {
                continue;
            }
            String text = String.valueOf(adapter.getItem(index));
            float y = centerY + (steps - shift) * itemHeight + offset;
            paint.setColor(steps == 0 ? textColorCenter : textColorOut);
            canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, y + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                break;
            default:
                offset += event.getY() - lastY;
                // Release settles at once, with no fling. The library lets the wheel fling and
                // settle, then posts the listener call.
                int index = count() == 0 ? -1 : indexAt(-Math.round(offset / itemHeight()));
                if (index < 0) {
                    index = offset > 0 ? 0 : count() - 1;
                }
                offset = 0;
                boolean changed = index != currentItem;
                setCurrentItem(index);
                if (changed && onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(index);
                }
                break;
        }
        return true;
    }
}
