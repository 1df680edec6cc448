/*
 * Shows and edits one TimerBean through an enable switch, hour and minute wheels, and a seven-day
 * selector backed by WeekAdapter. Every user change writes into the bean. timerDidChanged then
 * sends the whole bean through BLEManager and reports it to the listener the parent set.
 * setTimerBean may be called before or after the view exists, because refreshData copies the bean
 * into the controls only once they do.
 */
package com.zendetra.fancyland.timer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.zendetra.fancyland.R;
import com.zendetra.fancyland.colorPicer.View.ViewUtils;
import com.zendetra.fancyland.devicelist.BLEManager;
import com.zendetra.fancyland.model.ArrayWheelAdapter;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class TimerViewFragment extends Fragment {
    /**
     * Must be set before onCreateView runs, since initData reads it to decide whether the logo is
     * shown.
     */
    private TimerBean timerBean;
    private SwitchButton switchButton;
    private ImageView logoView;
    private WheelView hourWheelView;
    private WheelView minWheelView;
    private TextView titleTextView;
    private RecyclerView weekRecyclerView;
    private OnTimerBeanChangedListener onTimerBeanChangedListener;
    private WeekAdapter adapter;

    public interface OnTimerBeanChangedListener {
        void timerBeanChange(TimerBean timerBean);
    }

    public void setOnTimerBeanChangedListener(OnTimerBeanChangedListener onTimerBeanChangedListener) {
        this.onTimerBeanChangedListener = onTimerBeanChangedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_timer_view, container, false);

        switchButton = (SwitchButton) view.findViewById(R.id.switchButton);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                timerBean.setEnable(isChecked);
                timerDidChanged();
            }
        });

        logoView = (ImageView) view.findViewById(R.id.logoImgView);

        hourWheelView = (WheelView) view.findViewById(R.id.hourWheel);
        minWheelView = (WheelView) view.findViewById(R.id.minWheel);
        titleTextView = (TextView) view.findViewById(R.id.titleTextView);

        weekRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Seven columns, so the seven day cells from WeekAdapter sit in a single row.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(7, RecyclerView.VERTICAL);
        weekRecyclerView.setLayoutManager(layoutManager);
        // Starts with all seven days selected; refreshData below replaces this with the bean's
        // week mask.
        adapter = new WeekAdapter((byte) 0x7F, getContext());
        weekRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new WeekAdapter.OnItemListener() {
            @Override
            public void onItemClick(byte week) {
                timerBean.setWeek(week);
                timerDidChanged();
            }
        });

        // initData sets up the wheels first, so that refreshData can then move them to the bean's
        // hour and minute.
        initData();
        refreshData();

        view.setBackground(ViewUtils.createRectangleDrawable(Color.BLACK, Color.WHITE, 1, 24));

        return view;
    }

    /**
     * The bean is sent before the listener is told. It is sent on every single change: toggling
     * the switch, toggling a day, or picking an hour or minute.
     */
    private void timerDidChanged() {
        BLEManager.getInstance().sendTimer(timerBean);

        if (onTimerBeanChangedListener != null) {
            onTimerBeanChangedListener.timerBeanChange(timerBean);
        }
    }

    public void setTimerBean(TimerBean timerBean) {
        // Before onCreateView the switch is still null, so refreshData does nothing; the values
        // are applied when the view is built.
        this.timerBean = timerBean;

        refreshData();
    }

    private void initData() {
        logoView.setVisibility(timerBean.isOn() ? View.VISIBLE : View.GONE);

        List<String> hourStrList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Two-digit labels "00" to "23". The list index equals the hour, so
            // setCurrentItem(hour) and the selected index line up.
            hourStrList.add(String.format("%02d", i));
        }
        hourWheelView.setCyclic(true);
        hourWheelView.setAdapter(new ArrayWheelAdapter(hourStrList));
        hourWheelView.setTextSize(20);
        hourWheelView.setTextColorCenter(Color.WHITE);
        hourWheelView.setTextColorOut(Color.WHITE);
        hourWheelView.setDividerColor(Color.WHITE);
        hourWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The modulo keeps the stored hour within 0 to 23 for whatever index the wheel
                // reports; the minute wheel below does the same with 60.
                timerBean.setHour(index % 24);
                timerDidChanged();
            }
        });

        List<String> minStrList = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            minStrList.add(String.format("%02d", i));
        }
        minWheelView.setCyclic(true);
        minWheelView.setAdapter(new ArrayWheelAdapter(minStrList));
        minWheelView.setTextSize(20);
        minWheelView.setTextColorCenter(Color.WHITE);
        minWheelView.setTextColorOut(Color.WHITE);
        minWheelView.setDividerColor(Color.WHITE);
        minWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                timerBean.setMin(index % 60);
                timerDidChanged();
            }
        });
    }

    private void refreshData() {
        // Does nothing while either is missing: there is no view yet, or no bean.
        if (switchButton != null && timerBean != null) {
            switchButton.setChecked(timerBean.isEnable());

            titleTextView.setText(timerBean.isOn() ? R.string.Turn_On_Light : R.string.Turn_Off_Light);

            hourWheelView.setCurrentItem(timerBean.getHour());

            minWheelView.setCurrentItem(timerBean.getMin());

            adapter.setWeek(timerBean.getWeek());
        }
    }
}
