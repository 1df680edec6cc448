/*
 * Lays out one weighted TextView per item, added in order, so item i and child i match. A tap
 * calls setSelectedItem and then the listener, and setSelectedItem restyles every child. Selected
 * segments are filled with btn_color and show black text; the others are transparent and show
 * white text.
 */
package com.zendetra.fancyland.colorPicer.View;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendetra.fancyland.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal segments, one selected. A tap selects the segment and tells the listener;
 * setSelectedItem only changes the selection.
 */
public class SegmentedControlView extends LinearLayout implements ISegmentedControl {
    /**
     * Kept in step with the child views: each item adds exactly one TextView.
     */
    private final List<SegmentedControlItem> items = new ArrayList<>();
    private OnSegItemClickListener onSegItemClickListener;
    /**
     * Kept so that addItems can apply the same selection to newly added segments.
     */
    private int selectedIndex = 0;

    public interface OnSegItemClickListener {
        void onItemClick(SegmentedControlItem item, int position);
    }

    public SegmentedControlView(Context context) {
        this(context, null);
    }

    public SegmentedControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSegItemClickListener(OnSegItemClickListener listener) {
        this.onSegItemClickListener = listener;
    }

    public void addItems(List<SegmentedControlItem> list) {
        for (SegmentedControlItem item : list) {
            // Taken before the add, so it is both this item's index and its child's index.
            int position = items.size();
            items.add(item);
            TextView textView = new TextView(getContext());
            textView.setText(item.getName());
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, 16, 0, 16);
            // Selects first and then notifies, so the listener already sees the new selection.
            textView.setOnClickListener(v -> {
                setSelectedItem(position);
                if (onSegItemClickListener != null) {
                    onSegItemClickListener.onItemClick(item, position);
                }
            });
            addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Styles the new views; on the first call this highlights item 0.
        setSelectedItem(selectedIndex);
    }

    /**
     * Not range-checked: a position with no child leaves every segment unselected.
     */
    public void setSelectedItem(int position) {
        selectedIndex = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            boolean selected = i == position;
            textView.setBackground(ViewUtils.createRectangleDrawable(
                    selected ? getContext().getColor(R.color.btn_color) : Color.TRANSPARENT,
                    getContext().getColor(R.color.btn_color), 2, 12));
            textView.setTextColor(selected ? Color.BLACK : Color.WHITE);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SegmentedControlItem getItem(int position) {
        // List.get throws IndexOutOfBoundsException for a position outside 0..getCount()-1.
        return items.get(position);
    }

    @Override
    public String getName(int position) {
        return getItem(position).getName();
    }
}
