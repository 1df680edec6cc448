/*
 * Hosts two TimerViewFragment children, one for the turn-on timer and one for the turn-off timer,
 * and keeps the TimerBean each one edits. initFragment runs from onActivityCreated. It seeds each
 * child with the held bean, or a default one if none is held yet, and listens for edits so the
 * fields follow the child. When the fragment is shown again it asks BLEManager for the timers and
 * pushes any it receives into the fields and children on the UI thread.
 */
package com.zendetra.fancyland.timer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.devicelist.BLEManager;
import com.zendetra.fancyland.devicelist.DeviceListActivity;

public class TimerFragment extends Fragment {
    private Toolbar toolbar;
    private TimerViewFragment onTimerViewFragment;
    private TimerViewFragment offTimerViewFragment;
    private TimerBean onTimer;
    private TimerBean offTimer;
    private FragmentManager fragmentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initFragment makes both children with their beans; saved ones, which would come back
        // with no bean, are not restored.
        super.onCreate(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_timer, container, false);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        toolbar.setNavigationIcon(getContext().getDrawable(R.drawable.nav_device_list));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DeviceListActivity.class));
            }
        });

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The callback may supply either bean as null; a null leaves that timer's current bean
            // and view untouched. Posting to toolbar moves the update onto the view's thread.
            BLEManager.getInstance().getTimer(new BLEManager.OnGetTimerListener() {
                @Override
                public void getTimer(TimerBean onTimerBean, TimerBean offTimerBean, boolean isTimeout) {
                    toolbar.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onTimerBean != null) {
                                setOnTimer(onTimerBean);
                            }

                            if (offTimerBean != null) {
                                setOffTimer(offTimerBean);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initFragment();
    }

    /**
     * Lazily builds the default turn-on timer: disabled, 00:00, with week 0x7F. That value sets
     * the low seven bits, so every day cell in WeekAdapter shows as selected. The on flag is what
     * TimerViewFragment reads to choose the title and to show the logo.
     */
    public TimerBean getOnTimer() {
        if (onTimer == null) {
            onTimer = new TimerBean();
            onTimer.setWeek((byte) 0x7F);
            onTimer.setEnable(false);
            onTimer.setOn(true);
            onTimer.setHour(0);
            onTimer.setMin(0);
        }

        return onTimer;
    }

    public TimerBean getOffTimer() {
        // Same defaults as getOnTimer, except that the on flag is false, which marks it as the
        // turn-off timer.
        if (offTimer == null) {
            offTimer = new TimerBean();
            offTimer.setWeek((byte) 0x7F);
            offTimer.setEnable(false);
            offTimer.setOn(false);
            offTimer.setHour(0);
            offTimer.setMin(0);
        }

        return offTimer;
    }

    /**
     * Expects initFragment to have created the child fragment. The child refreshes its controls
     * from the new bean if its view exists.
     */
    public void setOnTimer(TimerBean onTimer) {
        this.onTimer = onTimer;
        onTimerViewFragment.setTimerBean(onTimer);
    }

    public void setOffTimer(TimerBean offTimer) {
        this.offTimer = offTimer;
        offTimerViewFragment.setTimerBean(offTimer);
    }

    public void initFragment() {

        fragmentManager = getChildFragmentManager();

        // Children are created once per fragment instance; the null checks keep a second call from
        // replacing them and their listeners.
        if (onTimerViewFragment == null) {
            onTimerViewFragment = new TimerViewFragment();

            onTimerViewFragment.setTimerBean(getOnTimer());
            onTimerViewFragment.setOnTimerBeanChangedListener(new TimerViewFragment.OnTimerBeanChangedListener() {
                @Override
                public void timerBeanChange(TimerBean timerBean) {
                    // The child passes the same bean it edits, so this keeps the field pointing at
                    // what the child shows and last sent.
                    onTimer = timerBean;
                }
            });
        }

        if (offTimerViewFragment == null) {
            offTimerViewFragment = new TimerViewFragment();

            offTimerViewFragment.setTimerBean(getOffTimer());
            offTimerViewFragment.setOnTimerBeanChangedListener(new TimerViewFragment.OnTimerBeanChangedListener() {
                @Override
                public void timerBeanChange(TimerBean timerBean) {
                    offTimer = timerBean;
                }
            });
        }

        // Each child goes into its own container in a separate transaction.
        fragmentManager.beginTransaction().add(R.id.onTimerContentView, onTimerViewFragment).commit();

        fragmentManager.beginTransaction().add(R.id.offTimerContentView, offTimerViewFragment).commit();
    }
}
