/*
 * Hosts the colour picker screen and keeps its on/off switch in step with the BLEManager
 * singleton's device state in both directions. A user toggle sends a switch command only when it
 * differs from the manager's state, and the manager's status callback sets the switch back on the
 * main thread. The status listener is registered in onCreate and again each time the fragment is
 * shown, and cleared in onDestroy. A second image button swaps which picker PickerView shows, and
 * another opens DeviceListActivity.
 */
package com.zendetra.fancyland.colorPicer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.UserDataUnit;
import com.zendetra.fancyland.devicelist.BLEManager;
import com.zendetra.fancyland.devicelist.DeviceListActivity;
import com.suke.widget.SwitchButton;

public class PickerManagerFragment extends Fragment {

    private SwitchButton switchButton;
    private ImageView switchColorPickerImage;
    private PickerView pickerView;
    private ImageView navDeviceListImgView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment();
    }

    /**
     * Runs from onActivityCreated, after onCreateView has bound the views.
     */
    public void initFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picker_manager, container, false);
        switchButton = view.findViewById(R.id.switchButton);
        switchColorPickerImage = view.findViewById(R.id.switchColorPickerImage);
        pickerView = view.findViewById(R.id.pickerView);
        navDeviceListImgView = view.findViewById(R.id.deviceListImageView);
        // Sets the toggle image from the stored picker flag before any click can flip it.
        refreshSwitchColorPickerImage();
        ininListener();
        return view;
    }

    private void ininListener() {
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Comparing with the manager's state first means a programmatic setChecked that
                // already matches the device sends nothing.
                if (isChecked != BLEManager.getInstance().isOn()) {
                    BLEManager.getInstance().sendSwitch(isChecked);
                }
            }
        });
        //jump deviceList
        navDeviceListImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DeviceListActivity.class));
            }
        });
        switchColorPickerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the view flips the stored flag first, so the image refresh below
                // reads the new value.
                pickerView.switchColorPickerView();
                refreshSwitchColorPickerImage();
            }
        });
    }

    public void refreshSwitchColorPickerImage() {
        if (UserDataUnit.getInstance().isShowColorPickerView()) {
            switchColorPickerImage.setImageResource(R.drawable.color_img1);
        } else {
            switchColorPickerImage.setImageResource(R.drawable.color_img2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Pulls the switch into line with the manager's state, touching it only when the two differ.
     */
    public void refashData() {
        if (BLEManager.getInstance().isOn() != switchButton.isChecked()) {
            switchButton.setChecked(BLEManager.getInstance().isOn());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On show, the status listener is set again and the slider reloads the stored brightness;
        // refashData below runs on both hide and show.
        if (!hidden) {
            setBLELisner();
            pickerView.refreshSliderValue();
            Log.d("set", "1");
        }
        refashData();
    }

    public void setBLELisner() {
        BLEManager.getInstance().setDeviceStatusChangeListener(new BLEManager.DeviceStatusChangeListener() {
            @Override
            public void deviceStatusChannge(boolean isOn) {
                Log.d("setBLELisner", "setBLELisner");
                // The callback may arrive off the UI thread, so the switch update is posted to the
                // main looper.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isOn != switchButton.isChecked()) {
                            switchButton.setChecked(isOn);
                        }
                    }
                });
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBLELisner();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the manager's listener so later status changes no longer reach this fragment's
        // switch.
        BLEManager.getInstance().setDeviceStatusChangeListener(null);
    }
}
