/*
 * Compound view for choosing a light colour and brightness, sending each choice through
 * BLEManager. The user picks a colour from one of two alternative pickers (only one shown, chosen
 * by a flag in UserDataUnit), from a fixed preset list or from a custom list, and sets brightness
 * with a slider. While a drag is in progress a self-reposting runnable sends the current colour or
 * brightness every UserDataUnit.sendDuration; isSendBrightnss decides which, and each end event
 * stops the runnable and sends the final value. Colour drags also write into the custom colour
 * entry at the stored selection index and redraw that list item.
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

public class PickerView extends ConstraintLayout {
    private ColorPickerView colorPickerView;
    private TextView redTextView;
    private TextView greenTextView;
    private TextView blueTextView;
    private RingColorView ringColorView;
    /**
     * Last colour shown in the RGB labels; the repeating runnable sends this value during colour
     * drags.
     */
    private int currentPickerColor;
    private DiyBtnListView fixedDiyBtnListView;
    private DiyBtnListView customDiyBtnListView;
    private FCSlider slider;


    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; field initializers such as handler have run by the time
     * initSubViews is called.
     */
    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSubViews(context);
    }

    private void initSubViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_picker, this, true);
        colorPickerView = view.findViewById(R.id.colorPickerView);
        redTextView = view.findViewById(R.id.redTextView);
        greenTextView = view.findViewById(R.id.greenTextView);
        blueTextView = view.findViewById(R.id.blueTextView);
        ringColorView = view.findViewById(R.id.ringColorView);
        fixedDiyBtnListView = view.findViewById(R.id.fixedDiyBtnListView);
        customDiyBtnListView = view.findViewById(R.id.customDiyBtnListView);
        slider = view.findViewById(R.id.slider);

        // Loads both lists and the picker visibility from UserDataUnit before listeners are
        // attached.
        refeshDiyBtnListViewData();
        reShowColorView();
        initLisener();

    }

    /**
     * Extracts 8-bit channels and ignores alpha; for 0x12AB34, red is 0x12 = 18, green 0xAB = 171
     * and blue 0x34 = 52.
     */
    public void setCurrentPickerColor(int currentPickerColor) {
        int red = (0xff0000 & currentPickerColor) >> 16;
        int green = (0x00ff00 & currentPickerColor) >> 8;
        int blue = 0x0000ff & currentPickerColor;

        // The label update is queued on the view's message queue, while the field below is set at
        // once so the runnable sends the newest colour.
        redTextView.post(new Runnable() {
            @Override
            public void run() {
                redTextView.setText("R:" + red);
                greenTextView.setText("G:" + green);
                blueTextView.setText("B:" + blue);
            }
        });


        this.currentPickerColor = currentPickerColor;
    }

    public void switchColorPickerView() {
        UserDataUnit.getInstance().setShowColorPickerView(!UserDataUnit.getInstance().isShowColorPickerView());
        reShowColorView();
    }

    /**
     * Exactly one of the two pickers is visible: the square picker when the flag is true, the ring
     * otherwise.
     */
    public void reShowColorView() {
        colorPickerView.setVisibility(UserDataUnit.getInstance().isShowColorPickerView() ? View.VISIBLE : View.GONE);
        ringColorView.setVisibility(UserDataUnit.getInstance().isShowColorPickerView() ? View.GONE : View.VISIBLE);
    }

    public void refreshSliderValue() {
        if (slider != null) {
            slider.setValue(UserDataUnit.getInstance().getBrightness());
        }
    }


    private void initLisener() {
        slider.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        slider.setOnValueChangedListener(new FCSlider.OnValueChangedListener() {
            @Override
            public void valueChangeBegin() {
                // Brightness drag: the flag makes the runnable send brightness, and the first send
                // comes one sendDuration after the drag starts.
                isSendBrightnss = true;
                handler.postDelayed(runnable, UserDataUnit.sendDuration);
            }

            @Override
            public void valueChanging() {
                isSendBrightnss = true;
            }

            @Override
            public void valueChangeEnd() {
                isSendBrightnss = true;
                // Stops the repeating sends, stores the final brightness and sends it once more.
                handler.removeCallbacks(runnable);
                UserDataUnit.getInstance().setBrightness((int) slider.getValue());
                sendBrightness();
            }
        });

        ringColorView.setOnColorChangedListener(new RingColorView.OnColorChangedListener() {
            @Override
            public void colorChangeBegin(int color) {
                // A colour drag switches the runnable to sending colour; the custom entry at the
                // selected index is updated as false while dragging and true on release.
                isSendBrightnss = false;
                setCurrentPickerColor(color);
                UserDataUnit.getInstance().modifyCustomColorDiyBean(color, false);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getColorSelectIndex());
                handler.postDelayed(runnable, UserDataUnit.sendDuration);
            }

            @Override
            public void colorChanging(int color) {
                setCurrentPickerColor(color);
                UserDataUnit.getInstance().modifyCustomColorDiyBean(color, false);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getColorSelectIndex());
            }

            @Override
            public void colorChangeEnd(int color) {
                setCurrentPickerColor(color);
                UserDataUnit.getInstance().modifyCustomColorDiyBean(color, true);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getColorSelectIndex());
                // Release cancels the periodic sends and sends the final colour directly.
                handler.removeCallbacks(runnable);
                sendColor(color);

            }
        });

        colorPickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
            @Override
            public void colorChangeBegin(int color) {
                // Same flow as the ring picker: periodic colour sends during the drag, final send
                // on release.
                isSendBrightnss = false;
                setCurrentPickerColor(color);
                UserDataUnit.getInstance().modifyCustomColorDiyBean(color, false);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getColorSelectIndex());
                handler.postDelayed(runnable, UserDataUnit.sendDuration);
            }

            @Override
            public void colorChanging(int color) {
                setCurrentPickerColor(color);
                UserDataUnit.getInstance().modifyCustomColorDiyBean(color, false);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getColorSelectIndex());
            }

            @Override
            public void colorChangeEnd(int color) {
                setCurrentPickerColor(color);
                UserDataUnit.getInstance().modifyCustomColorDiyBean(color, true);
                customDiyBtnListView.notifyItemChanged(UserDataUnit.getInstance().getColorSelectIndex());
                handler.removeCallbacks(runnable);
                sendColor(color);
            }
        });
        fixedDiyBtnListView.setOnDiyBtnListViewItemListener(new DiyBtnListView.OnDiyBtnListViewItemListener() {
            @Override
            public void onDiyBtn(DiyBean diyBean, int index) {
                selected(diyBean, index, false);
            }
        });
        customDiyBtnListView.setOnDiyBtnListViewItemListener(new DiyBtnListView.OnDiyBtnListViewItemListener() {
            @Override
            public void onDiyBtn(DiyBean diyBean, int index) {
                selected(diyBean, index, true);
            }
        });
    }

    /**
     * Applies a preset or custom entry: sends its colour, moves the square picker to it and
     * updates the RGB labels.
     */
    private void selected(DiyBean diyBean, int index, boolean isCustom) {
        //sendColor
        sendColor(diyBean.getColor());
        colorPickerView.setSelectColor(diyBean.getColor());
        setCurrentPickerColor(diyBean.getColor());
        //change select index
        if (isCustom) {
            UserDataUnit.getInstance().setColorSelectIndex(index);
        }
    }

    private void sendCT(int CT) {
        BLEManager.getInstance().sendCT(CT);
    }

    private void sendColor(int color) {
        BLEManager.getInstance().sendColor(color);
    }

    /**
     * True while the slider is being dragged, false while a colour is; read by runnable to choose
     * what to send.
     */
    private boolean isSendBrightnss = false;

    /**
     * Created with no looper, so it uses the looper of the thread that builds the view.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isSendBrightnss)
                sendBrightness();
            else {
                sendColor(currentPickerColor);
            }
            // Reposts itself, repeating every sendDuration until an end event calls
            // removeCallbacks.
            handler.postDelayed(this, UserDataUnit.sendDuration);
        }
    };

    protected void sendBrightness() {
        BLEManager.getInstance().sendBrightness((int) slider.getValue());
    }

    /**
     * The fixed list gets true and the custom list false as the second argument; only the custom
     * list gets the stored selection index.
     */
    public void refeshDiyBtnListViewData() {
        fixedDiyBtnListView.setDiyModelList(UserDataUnit.getInstance().getFixedColorDiyBeanList(), true);
        customDiyBtnListView.setDiyModelList(UserDataUnit.getInstance().getCustomColorDiyBeanList(), false);
        customDiyBtnListView.setSelectIndex(UserDataUnit.getInstance().getColorSelectIndex());
    }

}
