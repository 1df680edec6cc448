/*
 * Drives a dimmer screen: a dimmer picker, a percent slider and fixed and custom dimmer preset
 * lists, with levels sent through BLEManager.sendDimmer. The slider and picker mirror each other.
 * Slider drags convert the percent to a dim level and move the picker, while picker drags convert
 * back and move the slider, and both rewrite the custom preset at the stored dim selection index.
 * A drag begin schedules one runnable that reposts itself every UserDataUnit.sendDuration and
 * resends currentDimer; the end callback cancels it and sends the final level once.
 */
package com.zendetra.fancyland.colorPicer;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.UserDataUnit;
import com.zendetra.fancyland.colorPicer.View.DimerPickerView;
import com.zendetra.fancyland.colorPicer.View.DiyBtnListView;
import com.zendetra.fancyland.colorPicer.View.FCSlider;
import com.zendetra.fancyland.devicelist.BLEManager;

public class DimmerPickerFragment extends Fragment {

    private DimerPickerView pickerView;

    private FCSlider slider;

    private DiyBtnListView fixedDiyBtnListView;
    private DiyBtnListView customDiyBtnListView;

    /**
     * Dim level the runnable repeats; every slider and picker callback updates it, so a drag keeps
     * sending the newest level.
     */
    private int currentDimer;

    public DimmerPickerFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("AAAA","onPause");
    }

    /**
     * Bound to the Looper of the constructing thread; posting and removing the runnable both go
     * through it.
     */
    Handler handler = new Handler();

    Runnable runnable = new Runnable() {
        @Override

        public void run() {
            // Resends every 50 ms until removed in the change-end callback
                sendDimmer(currentDimer);
            handler.postDelayed(this, UserDataUnit.sendDuration);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dimmer_picker, container, false);
        pickerView =  view.findViewById(R.id.pickerView);
        fixedDiyBtnListView =  view.findViewById(R.id.fixedDiyBtnListView);
        customDiyBtnListView =  view.findViewById(R.id.customDiyBtnListView);
        slider = view.findViewById(R.id.slider);



        initLisener();
        initViewData();
        return view;
    }



    private void sliderValueChange(){

    }


    private void initLisener(){

        // Slider works in percent, the dimmer value in 0..255
        slider.setOnValueChangedListener(new FCSlider.OnValueChangedListener() {
            @Override
            public void valueChangeBegin() {
                // Converts percent to a dim level with truncation: a slider value of 50 gives
                // about 127.5, which is cast to 127. The color for that level comes from
                // UserDataUnit.getDimerColor.
                int dim = (int)(slider.getValue()*2.55f);
                int color = UserDataUnit.getDimerColor(dim);
                UserDataUnit.getInstance().modifyCustomDimDiyBean(dim, color, false);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getDimSelectIndex());
                // Moves the picker to match the slider before storing the level the runnable will
                // send.
                pickerView.setSelectColor(color,dim);
                currentDimer = dim;
                // The first send comes one interval after touch-down; nothing is sent here.
                handler.postDelayed(runnable, UserDataUnit.sendDuration);

            }
            @Override
            public void valueChanging() {
                int dim = (int)(slider.getValue()*2.55f);
                int color = UserDataUnit.getDimerColor(dim);
                UserDataUnit.getInstance().modifyCustomDimDiyBean(dim, color, false);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getDimSelectIndex());
                pickerView.setSelectColor(color,dim);
                currentDimer = dim;
            }
            @Override
            public void valueChangeEnd() {
                int dim = (int)(slider.getValue()*2.55f);
                int color = UserDataUnit.getDimerColor(dim);

                UserDataUnit.getInstance().modifyCustomDimDiyBean(dim,  color, true);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getDimSelectIndex());
                pickerView.setSelectColor(color,dim);
                currentDimer = dim;
                // Cancels the repeat chain before the final send, so the release level is the last
                // one sent.
                handler.removeCallbacks(runnable);
                sendDimmer(currentDimer);

            }

        });

        pickerView.setOnColorChangedListener(new DimerPickerView.OnColorChangedListener() {
            @Override
            public void colorChangeBegin(int color,int dim) {
                currentDimer = dim;
                // Converts the dim level back to percent with truncation: dim 127 gives 127 / 2.55
                // ≈ 49.8, which is set as 49.
                slider.setValue((int)(dim/2.55f));

                UserDataUnit.getInstance().modifyCustomDimDiyBean(dim, color, false);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getDimSelectIndex());


                handler.postDelayed(runnable, UserDataUnit.sendDuration);


            }

            @Override
            public void colorChanging(int color,int dim) {
                currentDimer = dim;
                slider.setValue((int)(dim/2.55f));

                UserDataUnit.getInstance().modifyCustomDimDiyBean(dim, color, false);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getDimSelectIndex());
            }

            @Override
            public void colorChangeEnd(int color,int dim) {

                currentDimer = dim;
                // Passes true only here, at the end of a picker drag; begin and changing pass
                // false.
                UserDataUnit.getInstance().modifyCustomDimDiyBean(dim,  color, true);
                slider.setValue((int)(dim/2.55f));

                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getDimSelectIndex());

                handler.removeCallbacks(runnable);
                sendDimmer(currentDimer);
            }
        });


        fixedDiyBtnListView.setOnDiyBtnListViewItemListener(new DiyBtnListView.OnDiyBtnListViewItemListener() {
            @Override
            public void onDiyBtn(DiyBean bean, int index) {
                // Presets send the bean's dim level and then move the picker to the bean's color
                // and dim.
                sendDimmer(bean.getDim());
                pickerView.setSelectColor(bean.getColor(),bean.getDim());
            }
        });

        customDiyBtnListView.setOnDiyBtnListViewItemListener(new DiyBtnListView.OnDiyBtnListViewItemListener() {
            @Override
            public void onDiyBtn(DiyBean bean, int index) {
                // Like the fixed list, but also stores the tapped index as the dim selection,
                // which later slider and picker callbacks use to choose the custom item to redraw.
                sendDimmer(bean.getDim());
                pickerView.setSelectColor(bean.getColor(),bean.getDim());
                UserDataUnit.getInstance().setDimSelectIndex(index);
            }
        });

    }


    private void sendDimmer(int dimmer){
        BLEManager.getInstance().sendDimmer(dimmer);
    }

    protected void sendBrightness() {
        BLEManager.getInstance().sendBrightness((int) slider.getValue());
    }


    public void initViewData(){
        // The fixed list is passed true and the custom list false as the second argument; the
        // custom list's highlight is restored from the stored dim selection index.
        fixedDiyBtnListView.setDiyModelList(UserDataUnit.getInstance().getFixedDimDiyBeanList(), true);
        customDiyBtnListView.setDiyModelList(UserDataUnit.getInstance().getCustomDimDiyBeanList(), false);

        customDiyBtnListView.setSelectIndex(UserDataUnit.getInstance().getDimSelectIndex());
    }
}
