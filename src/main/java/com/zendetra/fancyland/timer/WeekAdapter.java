/*
 * Displays the seven weekday labels, Sunday first, as toggle cells and keeps the selected days as
 * bits of one byte: bit 0 for Sunday through bit 6 for Saturday. Tapping a cell flips its bit,
 * redraws all cells and reports the new byte through OnItemListener. setWeek replaces the byte
 * from outside.
 */
package com.zendetra.fancyland.timer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendetra.fancyland.R;

import java.util.ArrayList;
import java.util.List;

public class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.ViewHolder> {

    private byte week;
    private Context context;

    public interface OnItemListener {
        void onItemClick(byte week);
    }

    private OnItemListener mOnItemListener;

    public void setOnItemClickListener(OnItemListener onItemClickListener) {
        this.mOnItemListener = onItemClickListener;
    }

    private List<String> weekStrList;

    /**
     * Built lazily because the strings need the context. The order here fixes which bit each
     * position stands for.
     */
    private List<String> getWeekStrList() {
        if (weekStrList == null) {
            weekStrList = new ArrayList<>();
            weekStrList.add(context.getString(R.string.Sun));
            weekStrList.add(context.getString(R.string.Mon));
            weekStrList.add(context.getString(R.string.Tues));
            weekStrList.add(context.getString(R.string.Wed));
            weekStrList.add(context.getString(R.string.Thur));
            weekStrList.add(context.getString(R.string.Fri));
            weekStrList.add(context.getString(R.string.Sat));
        }
        return weekStrList;
    }

    public WeekAdapter(byte week, Context context) {
        this.context = context;
        setWeek(week);
    }

    public void setWeek(byte week) {
        this.week = week;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_week, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the field directly, relying on getItemCount having already filled it through
        // getWeekStrList.
        String weekStr = weekStrList.get(position);

        holder.weekBtn.setOnClickListener(v -> {
            // Example: with 0x7F, tapping Mon at position 1 XORs 0x02 and gives 0x7D, clearing
            // only that bit.
            week ^= (0x01 << position);
            notifyDataSetChanged();

            if (mOnItemListener != null) {
                mOnItemListener.onItemClick(week);
            }
        });

        // Shifts the byte right by the cell's position and tests the lowest bit. For example, 0x7D
        // at position 1 gives 0, so Mon shows as unselected.
        boolean select = ((week >> position) & 0x01) == 0x01;
        holder.contentView.setBackgroundResource(select ? R.drawable.radius_week_cell_select_shape : R.drawable.radius_week_cell_shape);
        holder.titleTextView.setText(weekStr);
    }


    @Override
    public int getItemCount() {
        return getWeekStrList().size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        Button weekBtn;
        View contentView;
        TextView titleTextView;

        public ViewHolder(View view) {
            super(view);
            contentView = view.findViewById(R.id.contentView);
            weekBtn = (Button) view.findViewById(R.id.weekBtn);
            titleTextView = (TextView) view.findViewById(R.id.titleTextView);
        }
    }
}
