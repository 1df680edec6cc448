/*
 * Samples the microphone and turns each block of sound into a level sent over BLE and a bar
 * display. startRecord opens an AudioRecord and schedules runnable, which reads a block every 50
 * ms, sends the scaled peak through sendColor, and posts the first 40 scaled samples to
 * columnarView. onHiddenChanged starts and stops recording as the fragment is shown or hidden, and
 * onDestroy stops it. A sensitivity slider and a mode selector change the peak scaling and the
 * mode index, both kept in UserDataUnit.
 */
package com.zendetra.fancyland.multimedia.mic;

import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.UserDataUnit;
import com.zendetra.fancyland.colorPicer.View.FCSlider;
import com.zendetra.fancyland.colorPicer.View.SegmentedControlItem;
import com.zendetra.fancyland.colorPicer.View.SegmentedControlView;
import com.zendetra.fancyland.devicelist.BLEManager;

import java.util.ArrayList;
import java.util.List;

public class MicFragment extends Fragment {

    ColumnarView columnarView;
    ImageView micImage;
    int count = 0;
    int currentColor;
    int colorIndex = 0;
    int colorCount = 0;
    AudioRecord audioRecord;
    /**
     * Sample rate in Hz.
     */
    int frequency = 4000;
    /**
     * Default only; onCreateView replaces it with the stored value, and the slider updates it
     * while dragging.
     */
    int micModelSensitivity = 100;
    int channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
    int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Samples read per tick; at 4000 Hz, 100 samples cover 25 ms of sound.
     */
    int blockSize = 100;
    boolean started = false;
    private int[] colors;
    private SegmentedControlView musicSeg;
    private FCSlider speedSlider;
    private TextView speedTextView;
    /**
     * Only the upper bound is clamped; the level goes out with the mode index read from
     * UserDataUnit on every call.
     */
    public void sendColor(int max){
        if (max>255) max = 255;
        int modeIndex = UserDataUnit.getInstance().getMisicModeIndex();
        BLEManager.getInstance().sendMusicLevel(modeIndex,max);
    }
    /**
     * Built once on first call and cached; some colors appear twice in the 14 slots.
     */
    public int[] getColors() {
        if (colors == null) {
            colors = new int[14];
            colors[0] = Color.RED;
            colors[1] = Color.CYAN;
            colors[2] = Color.rgb(219, 112, 147);
            colors[3] = Color.BLUE;
            colors[4] = Color.YELLOW;
            colors[5] = Color.rgb(255, 131, 8);
            colors[6] = Color.GREEN;
            colors[7] = Color.rgb(255, 0, 255);
            colors[8] = Color.rgb(254, 67, 101);
            colors[9] = Color.BLUE;
            colors[10] = Color.rgb(255, 215, 0);
            colors[11] = Color.GREEN;
            colors[12] = Color.rgb(254, 157, 152);


            colors[13] = Color.CYAN;

        }
        return colors;
    }


    /**
     * audioRecord must be set before runnable first fires, because run reads from it without a
     * null check.
     */
    public void startRecord() {
        // 创建AudioRecord，自定义采样率
        int minBufferSize = AudioRecord.getMinBufferSize(frequency,
                channelConfig, audioFormat);

        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                frequency, channelConfig, audioFormat, minBufferSize);
        // 开始录音
        audioRecord.startRecording();
        //400ms后开始，每隔50ms读取一次数据，显示到柱状图
        handler.postDelayed(runnable, 400);
    }

    /**
     * Callbacks are removed before release so a pending run cannot read a released recorder; the
     * field is nulled so the null checks in onHiddenChanged and onDestroy skip a second stop.
     */
    public void stopRecord() {
        handler.removeCallbacks(runnable);
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * run executes on that thread.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        // 定义缓冲区
        short[] audioBuffer = new short[blockSize];
        @Override
        public void run() {
            // 从MIC保存数据到缓冲区
            audioRecord.read(audioBuffer, 0, blockSize);
            // A fresh array each tick, so the posted draw keeps its own copy; e.g. a sample of
            // 1000 becomes 40, -500 becomes -20.
            final int[] data = new int[40];
            // Starts from the first sample and keeps the highest value, so a block of only
            // negative samples yields a negative max.
            short max = audioBuffer[0];
            //这里是用的简单求最大值
            int i = 0;
            for (short b : audioBuffer) {
                if (b > max) {
                    max = b;
                }
                if (i<40){
                    data[i] = (int) (((b))*0.04);
                }
                i++;
            }
            // Works out to max * sensitivity / 1000; e.g. max 2000 at sensitivity 100 gives 2000 *
            // 20 * 0.005 = 200, while max 10000 gives 1000, which sendColor clamps to 255.
            int value = (int) ((float) (max*(micModelSensitivity*0.2))*0.005);
            sendColor(value);
            Log.d("max:","" + value);
			columnarView.post(new Runnable() {
				@Override
				public void run() {
					columnarView.setWaveData(data, 10);
				}
			});



            // Reschedules itself every 50 ms until stopRecord removes it.
            handler.postDelayed(this, 10*5);
        }
    };

    /**
     * Each show starts a new recording.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            if (audioRecord != null)
            stopRecord();
        }else {
            startRecord();
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed while shown, the page was never hidden, so the recording is stopped here.
        if (audioRecord != null)
            stopRecord();
    }
    /**
     * Null check covers calls made before onCreateView has found the control.
     */
    public void refreshView (){
        if (musicSeg != null)
        musicSeg.setSelectedItem(UserDataUnit.getInstance().getMisicModeIndex());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mic,container,false);
        columnarView = view.findViewById(R.id.columnarView);
        currentColor = getColors()[0];
        speedSlider = view.findViewById (R.id.speedSlider);
        // Slider and field both start from the stored sensitivity so the first tick uses the saved
        // value.
        speedSlider.setValue (UserDataUnit.getInstance().getMicModelSensitivity());
        micModelSensitivity = UserDataUnit.getInstance().getMicModelSensitivity();
        speedTextView = view.findViewById (R.id.speedLabel);
        refreshSpeedTextView ();
        speedSlider.setOnValueChangedListener (new FCSlider.OnValueChangedListener () {
            @Override
            public void valueChangeBegin () {
                micModelSensitivity = (int) speedSlider.getValue();
                refreshSpeedTextView ();
            }

            @Override
            public void valueChanging () {
                micModelSensitivity = (int) speedSlider.getValue();
            }

            @Override
            public void valueChangeEnd () {
                micModelSensitivity = (int) speedSlider.getValue();
                refreshSpeedTextView ();
                // Stored only when a drag ends; during the drag the new value takes effect in run
                // at once but is not saved.
                UserDataUnit.getInstance().setMicModelSensitivity((int) speedSlider.getValue());
            }
        });
        musicSeg = view.findViewById (R.id.musicModeSeg);
        List<SegmentedControlItem> list = new ArrayList<> ();;
        // Adds four items, "Model 1" to "Model 4"; the zero-based position clicked is stored as
        // the mode index.
        for (int i = 1; i <5; i++) {
            list.add (new SegmentedControlItem (getString(R.string.Model)+" "+i));
        }
        musicSeg.addItems (list);
        musicSeg.setSelectedItem(UserDataUnit.getInstance().getMisicModeIndex ());
        musicSeg.setOnSegItemClickListener (new SegmentedControlView.OnSegItemClickListener () {
            @Override
            public void onItemClick (SegmentedControlItem item, int position) {
                UserDataUnit.getInstance ().setMisicModeIndex (position);
            }
        });
        return view;
    }



    private void refreshSpeedTextView() {
        // %.0f rounds to a whole number, e.g. 73.6 shows as 74 followed by a percent sign.
        speedTextView.setText (getString (R.string.Sensitivity)+String.format (": %.0f", speedSlider.getValue ())+"%");
    }
}
