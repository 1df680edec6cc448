/*
 * Drives a color-temperature screen: a CT picker, a brightness slider and two preset lists whose
 * taps and drags are sent through BLEManager. While a drag is in progress, one shared runnable
 * reposts itself on the handler every UserDataUnit.sendDuration and resends either the current CT
 * or the slider brightness, as chosen by isSendCT. The matching end callback cancels it and sends
 * the final value once. Picker drags rewrite the custom preset and redraw the item at the stored
 * CT selection index, so the custom list follows the picker live. Views must be found before the
 * listeners are attached, because every listener reads these fields.
 */
package com.zendetra.fancyland.colorPicer;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.UserDataUnit;
import com.zendetra.fancyland.colorPicer.View.CCTPickerView;
import com.zendetra.fancyland.colorPicer.View.DiyBtnListView;
import com.zendetra.fancyland.colorPicer.View.FCSlider;
import com.zendetra.fancyland.devicelist.BLEManager;

public class CTPickerFragment extends Fragment {
    private CCTPickerView pickerView;

    private FCSlider slider;

    private DiyBtnListView fixedDiyBtnListView;
    private DiyBtnListView customDiyBtnListView;
    /**
     * Latest CT from the picker callbacks; the repeating runnable reads it on each tick, so a drag
     * keeps sending the newest value.
     */
    private int currentCT;
    /**
     * Selects what the runnable repeats: true after a picker drag begins (CT), false after a
     * slider drag begins (brightness).
     */
    private boolean isSendCT = false;
    public CTPickerFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, and
     * both posting and removing the runnable go through it.
     */
    Handler handler = new Handler();


    Runnable runnable = new Runnable() {
        @Override

        public void run() {
            // Resends every 50 ms until removed in the change-end callback
            if(isSendCT) {
                sendCT(currentCT);

            }else{
                // sendBrightness reads the slider's live value, so repeated sends follow the drag
                // even though the stored brightness is only updated at release.
                sendBrightness();
            }
            handler.postDelayed(this, UserDataUnit.sendDuration);
        }
    };

    /**
     * Syncs the slider to the brightness stored in UserDataUnit; slider is null until onCreateView
     * has run, hence the check.
     */
    private void refreshData() {
        if (slider != null) {
            slider.setValue(UserDataUnit.getInstance().getBrightness());
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible again, so the slider shows the brightness stored at that
        // moment.
        if(!hidden) {
            refreshData();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_c_t_picker, container, false);
        pickerView =  view.findViewById(R.id.pickerView);
        fixedDiyBtnListView =  view.findViewById(R.id.fixedDiyBtnListView);
        customDiyBtnListView =  view.findViewById(R.id.customDiyBtnListView);
        slider = view.findViewById(R.id.slider);
        // Listeners are attached after every view is found and before the lists are filled.
        initLisener();
        initViewData();
        return view;
    }



    private void initLisener(){
        slider.setOnValueChangedListener(new FCSlider.OnValueChangedListener() {
            @Override
            public void valueChangeBegin() {
                isSendCT = false;
                // Starts the repeat chain one interval after touch-down; nothing is sent at the
                // moment of touch itself.
                handler.postDelayed(runnable, UserDataUnit.sendDuration);
            }
            @Override
            public void valueChanging() {
            }
            @Override
            public void valueChangeEnd() {
                // The callback has to be removed here, or the runnable keeps reposting itself and
                // sending forever after release; then the release value is sent once.
                handler.removeCallbacks(runnable);
                // Brightness is stored only at release; values during the drag are sent but not
                // saved.
                UserDataUnit.getInstance().setBrightness((int)slider.getValue());
                sendBrightness();
            }
        });
        pickerView.setOnColorChangedListener(new CCTPickerView.OnColorChangedListener() {
            @Override
            public void colorChangeBegin(int color, int ct) {
                isSendCT = true;
                currentCT = ct;
                // Passes false while dragging; only colorChangeEnd passes true. The custom item at
                // the current CT selection index is redrawn after each modification.
                UserDataUnit.getInstance().modifyCustomCtDiyBean(ct, color, false);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getCtSelectIndex());
                handler.postDelayed(runnable, UserDataUnit.sendDuration);


            }

            @Override
            public void colorChanging(int color, int ct) {
                currentCT = ct;
                UserDataUnit.getInstance().modifyCustomCtDiyBean(ct, color, false);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getCtSelectIndex());

            }

            @Override
            public void colorChangeEnd(int color, int ct) {
                currentCT = ct;
                UserDataUnit.getInstance().modifyCustomCtDiyBean(ct, color, true);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getCtSelectIndex());
                // Cancels the repeat chain before the final send, so no further tick follows the
                // release CT.
                handler.removeCallbacks(runnable);
                sendCT(currentCT);
            }
        });


        fixedDiyBtnListView.setOnDiyBtnListViewItemListener(new DiyBtnListView.OnDiyBtnListViewItemListener() {
            @Override
            public void onDiyBtn(DiyBean bean, int index) {
                // Fixed presets send the bean's CT and only move the picker; the stored selection
                // index is left as it is.
                sendCT(bean.getCt());

                pickerView.setSelectColor(bean.getColor(),bean.getCt());
            }
        });

        customDiyBtnListView.setOnDiyBtnListViewItemListener(new DiyBtnListView.OnDiyBtnListViewItemListener() {
            @Override
            public void onDiyBtn(DiyBean bean, int index) {
                sendCT(bean.getCt());

                pickerView.setSelectColor(bean.getColor(),bean.getCt());
                // Stores the tapped index as the CT selection, which later picker callbacks use to
                // choose the custom item to redraw.
                UserDataUnit.getInstance().setCtSelectIndex(index);
            }
        });

    }

    private void sendCT(int ct){
        BLEManager.getInstance().sendCT(ct);
    }

    protected void sendBrightness() {
        BLEManager.getInstance().sendBrightness((int) slider.getValue());
    }


    public void initViewData(){
        // The fixed list is passed true and the custom list false as the second argument; the
        // custom list then restores its highlighted item from the stored index.
        fixedDiyBtnListView.setDiyModelList(UserDataUnit.getInstance().getFixedCtDiyBeanList(), true);
        customDiyBtnListView.setDiyModelList(UserDataUnit.getInstance().getCustomCtDiyBeanList(), false);

        customDiyBtnListView.setSelectIndex(UserDataUnit.getInstance().getCtSelectIndex());
    }


}
