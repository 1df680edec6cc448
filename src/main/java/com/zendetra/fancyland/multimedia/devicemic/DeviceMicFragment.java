/*
 * Shows a two-column grid of microphone models and a sensitivity slider, and pushes the chosen
 * model index and slider value through BLEManager. Tapping a model stores its index in
 * UserDataUnit and sends at once. While the slider is dragged, a repeating runnable resends every
 * UserDataUnit.sendDuration; on release the loop is stopped, the sensitivity is saved and one
 * final send is made. Every path goes through sendData, which reads the index from UserDataUnit
 * but the sensitivity straight from the slider.
 */
package com.zendetra.fancyland.multimedia.devicemic;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.UserDataUnit;
import com.zendetra.fancyland.colorPicer.View.FCSlider;
import com.zendetra.fancyland.devicelist.BLEManager;

public class DeviceMicFragment extends Fragment {

    private RecyclerView recyclerView;
    private DeviceMicModelAdapter deviceMicModelAdapter;
    private FCSlider speedSlider;
    private TextView speedTextView;

    Handler handler = new Handler();
    /**
     * Reposts itself after each send, so it keeps sending until valueChangeEnd removes it.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            sendData();
            handler.postDelayed(this, UserDataUnit.sendDuration);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_device_mic, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getDeviceMicModelAdapter());
        deviceMicModelAdapter.notifyDataSetChanged();

        speedSlider = view.findViewById(R.id.speedSlider);
        // Restores the saved sensitivity before the label is first drawn, so the label and the
        // first send match the stored value.
        speedSlider.setValue(UserDataUnit.getInstance().getDeviceMicModelSensitivity());
        speedTextView = view.findViewById(R.id.speedLabel);
        refreshSpeedTextView();
        speedSlider.setOnValueChangedListener(new FCSlider.OnValueChangedListener() {
            @Override
            public void valueChangeBegin() {
                refreshSpeedTextView();
                // Starts the loop with a delay, so the first repeat comes one sendDuration after
                // the drag begins.
                handler.postDelayed(runnable, UserDataUnit.sendDuration);
            }
            @Override
            public void valueChanging() {
                refreshSpeedTextView();
            }
            @Override
            public void valueChangeEnd() {
                // Stops the loop first, so no periodic send follows the release.
                handler.removeCallbacks(runnable);
                refreshSpeedTextView();
                // The cast truncates the slider value, e.g. 42.7 is saved as 42.
                UserDataUnit.getInstance().setDeviceMicModelSensitivity((int) speedSlider.getValue());
                sendData();
            }
        });

        return view;
    }

    private void refreshSpeedTextView() {
        // The label rounds to a whole percent, e.g. 42.7 shows as the Sensitivity string followed
        // by ": 43%", while the saved value is 42.
        speedTextView.setText(getString(R.string.Sensitivity)+String.format(": %.0f", speedSlider.getValue())+"%");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Creates the adapter lazily and reuses it afterwards. onCreateView goes through this getter
     * before it uses the field, so the field is set by then. The tap listener stores the position
     * as the model index and sends.
     */
    public DeviceMicModelAdapter getDeviceMicModelAdapter() {
        if(deviceMicModelAdapter == null) {
            deviceMicModelAdapter = new DeviceMicModelAdapter(getContext());
            deviceMicModelAdapter.setListener(new DeviceMicModelAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    UserDataUnit.getInstance().setDeviceMicModelIndex(position);
                    sendData();
                }
            });
        }
        return deviceMicModelAdapter;
    }

    /**
     * Needs speedSlider, so it only works after onCreateView. It is called from the timer, the
     * slider release and model taps.
     */
    private void sendData() {
        BLEManager.getInstance().sendMicDataAndSensitivity(UserDataUnit.getInstance().getDeviceMicModelIndex(), (int) speedSlider.getValue());
    }

}
