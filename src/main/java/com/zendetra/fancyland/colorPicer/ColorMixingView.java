/*
 * Builds a color-mixing panel: a color picker and a ring picker (one shown at a time), a
 * brightness slider, R/G/B readouts and fixed and custom color preset lists, all sending through
 * BLEManager. Both pickers follow one listener pattern and share one repeating runnable. A drag
 * begin sets isSendColor and schedules the runnable, which reposts itself every
 * UserDataUnit.sendDuration and resends currentPickerColor or the slider brightness. The end
 * callback cancels it and sends the final value once. Each picker change also rewrites the custom
 * preset and redraws the item at the stored color selection index, and the choice of visible
 * picker is kept in UserDataUnit.
 */
package com.zendetra.fancyland.colorPicer;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.UserDataUnit;
import com.zendetra.fancyland.colorPicer.View.ColorPickerView;
import com.zendetra.fancyland.colorPicer.View.DiyBtnListView;
import com.zendetra.fancyland.colorPicer.View.FCSlider;
import com.zendetra.fancyland.colorPicer.View.RingColorView;
import com.zendetra.fancyland.devicelist.BLEManager;

public class ColorMixingView extends ConstraintLayout {
    private ColorPickerView pickerView;
    private RingColorView ringColorView;

    private FCSlider slider;
    private TextView redTextView;
    private TextView greenTextView;
    private TextView blueTextView;

    private DiyBtnListView fixedDiyBtnListView;
    private DiyBtnListView customDiyBtnListView;
    /**
     * Latest color from a picker or preset; the runnable repeats it, and setCurrentPickerColor
     * keeps it in step with the R/G/B labels.
     */
    private int currentPickerColor;
    /**
     * True after a picker drag begins, false after a slider drag begins; selects what the runnable
     * repeats.
     */
    private boolean isSendColor = false;

    public ColorMixingView(Context context) {
        this(context, null);
    }

    public ColorMixingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here. Field initializers such as handler and runnable run
     * right after super returns, so they exist before initSubViews attaches listeners that use
     * them.
     */
    public ColorMixingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSubViews(context);
    }

    public void setCurrentPickerColor(int currentPickerColor) {
        // Splits a packed ARGB int into 8-bit channels and ignores alpha; for 0xFF3366CC this
        // gives red 51, green 102 and blue 204.
        int red = (currentPickerColor & 0x00ff0000) >> 16;
        int green = (currentPickerColor & 0x0000ff00) >> 8;
        int blue = currentPickerColor & 0x000000ff;
        // Label text is set through post, so it runs later from the UI thread's queue, while the
        // field below is updated at once.
        redTextView.post(new Runnable() {
            @Override
            public void run() {
                redTextView.setText("R:"+red);
                greenTextView.setText("G:"+green);
                blueTextView.setText("B:"+blue);
            }
        });

        this.currentPickerColor = currentPickerColor;
    }

    public void switchColorPickerView(){
        // Flips the stored choice and applies it immediately; calling it twice brings back the
        // original picker.
        UserDataUnit.getInstance().setShowColorPickerView(!UserDataUnit.getInstance().isShowColorPickerView());
        reShowColorView();
    }

    public void reShowColorView(){
        // The two pickers always get opposite visibility, so exactly one of them is shown.
        pickerView.setVisibility(UserDataUnit.getInstance().isShowColorPickerView()?VISIBLE:GONE);
        ringColorView.setVisibility(UserDataUnit.getInstance().isShowColorPickerView()?GONE:VISIBLE);
    }

    private void initSubViews(Context context){
        // attachToRoot is true, so the layout's children are added to this view and the returned
        // view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_color_mixing,this,true);
        pickerView = view.findViewById(R.id.colorPickerView);
        redTextView = view.findViewById(R.id.redTextView);
        greenTextView = view.findViewById(R.id.greenTextView);
        blueTextView = view.findViewById(R.id.blueTextView);
        ringColorView = view.findViewById(R.id.ringColorView);
        fixedDiyBtnListView =  view.findViewById(R.id.fixedDiyBtnListView);
        customDiyBtnListView =  view.findViewById(R.id.customDiyBtnListView);
        slider = view.findViewById(R.id.slider);

        // Visibility is applied from the stored flag before any listener is attached.
        reShowColorView();

        initLisener();
        initViewData();
    }


    Handler handler = new Handler();


    Runnable runnable = new Runnable() {
        @Override

        public void run() {
            // Resends every 50 ms until removed in the change-end callback
            if(isSendColor) {
                sendColor(currentPickerColor);

            }else{
                sendBrightness();
            }
            handler.postDelayed(this, UserDataUnit.sendDuration);
        }
    };
    /**
     * Public so the owning screen can resync the slider to the stored brightness.
     */
    public void refreshData(){
        if (slider != null) {
            slider.setValue(UserDataUnit.getInstance().getBrightness());
        }
    }


    private void initLisener(){
        slider.setOnValueChangedListener(new FCSlider.OnValueChangedListener() {
            @Override
            public void valueChangeBegin() {
                isSendColor = false;
                handler.postDelayed(runnable, UserDataUnit.sendDuration);
            }
            @Override
            public void valueChanging() {
            }
            @Override
            public void valueChangeEnd() {
                handler.removeCallbacks(runnable);
                // Brightness is saved only on release; values during the drag are sent but not
                // stored.
                UserDataUnit.getInstance().setBrightness((int)slider.getValue());
                sendBrightness();
            }
        });
        ringColorView.setOnColorChangedListener(new RingColorView.OnColorChangedListener() {
            @Override
            public void colorChangeBegin(int color) {
                isSendColor = true;

                // Updates the labels and the field the runnable sends before the custom preset is
                // rewritten and the item at the current color selection index is redrawn.
                setCurrentPickerColor(color);
                UserDataUnit.getInstance().modifyCustomColorDiyBean(color,  false);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getColorSelectIndex());

                // The first repeat happens one interval after the touch begins; the begin callback
                // itself sends nothing.
                handler.postDelayed(runnable, UserDataUnit.sendDuration);


            }

            @Override
            public void colorChanging(int color) {
                setCurrentPickerColor(color);
                UserDataUnit.getInstance().modifyCustomColorDiyBean(color,  false);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getColorSelectIndex());

            }

            @Override
            public void colorChangeEnd(int color) {
                setCurrentPickerColor(color);

                UserDataUnit.getInstance().modifyCustomColorDiyBean(color,  true);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getColorSelectIndex());

                handler.removeCallbacks(runnable);
                // Sends the callback's color directly; it is the same value just stored in
                // currentPickerColor.
                sendColor(color);


            }
        });
        // Same flow as the ring picker; both share isSendColor, currentPickerColor and the single
        // runnable.
        pickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void colorChangeBegin(int color) {
                isSendColor = true;

                setCurrentPickerColor(color);
                UserDataUnit.getInstance().modifyCustomColorDiyBean(color,  false);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getColorSelectIndex());

                handler.postDelayed(runnable, UserDataUnit.sendDuration);


            }

            @Override
            public void colorChanging(int color) {
                setCurrentPickerColor(color);
                UserDataUnit.getInstance().modifyCustomColorDiyBean(color,  false);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getColorSelectIndex());

            }

            @Override
            public void colorChangeEnd(int color) {
                setCurrentPickerColor(color);

                UserDataUnit.getInstance().modifyCustomColorDiyBean(color,  true);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getColorSelectIndex());

                handler.removeCallbacks(runnable);
                sendColor(color);


            }
        });

        fixedDiyBtnListView.setOnDiyBtnListViewItemListener(new DiyBtnListView.OnDiyBtnListViewItemListener() {
            @Override
            public void onDiyBtn(DiyBean bean, int index) {
                // Fixed presets send the color, update the labels and move only the color picker;
                // neither the ring view nor the stored selection index is touched.
                sendColor(bean.getColor());
                setCurrentPickerColor(bean.getColor());
                pickerView.setSelectColor(bean.getColor());
            }
        });

        customDiyBtnListView.setOnDiyBtnListViewItemListener(new DiyBtnListView.OnDiyBtnListViewItemListener() {
            @Override
            public void onDiyBtn(DiyBean bean, int index) {
                sendColor(bean.getColor());
                pickerView.setSelectColor(bean.getColor());
                setCurrentPickerColor(bean.getColor());
                // Stores the tapped index as the color selection, which later picker callbacks use
                // to choose the custom item to redraw.
                UserDataUnit.getInstance().setColorSelectIndex(index);
            }
        });
    }

    private void sendColor(int color){
        BLEManager.getInstance().sendColor(color);
    }

    protected void sendBrightness() {
        BLEManager.getInstance().sendBrightness((int) slider.getValue());
    }


    public void initViewData(){
        // The fixed list is passed true and the custom list false as the second argument; the
        // custom list's highlight comes from the stored color selection index.
        fixedDiyBtnListView.setDiyModelList(UserDataUnit.getInstance().getFixedColorDiyBeanList(), true);
        customDiyBtnListView.setDiyModelList(UserDataUnit.getInstance().getCustomColorDiyBeanList(), false);

        customDiyBtnListView.setSelectIndex(UserDataUnit.getInstance().getColorSelectIndex());
    }
}
