/*
 * Shows a mode screen: a scrolling list of mode titles, speed and brightness sliders, a power
 * switch and a button that opens the device list, and turns what the user does into BLEManager
 * commands. Tapping a mode sends that row's index with the current speed. While either slider is
 * dragged, a Handler reposts a runnable that sends the latest value every
 * UserDataUnit.sendDuration milliseconds. When the drag ends, the repeat stops, the value is saved
 * in UserDataUnit and sent once more. The shared isSendSpeed flag, set by whichever slider
 * reported last, decides whether that runnable sends speed or brightness, and the switch follows
 * the device through a status listener registered when the fragment is shown and cleared in
 * onDestroy.
 */
package com.zendetra.fancyland.model;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.UserDataUnit;
import com.zendetra.fancyland.colorPicer.View.FCSlider;
import com.zendetra.fancyland.devicelist.BLEManager;
import com.zendetra.fancyland.devicelist.DeviceListActivity;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment must be attached before getModeTitleList or getModeAdapter is first called, because
 * both resolve strings through getString, which needs a context. Every view field below stays null
 * until onCreateView runs.
 */
public class ModelFragment extends Fragment {
    /**
     * Holds the list of mode rows; onCreateView gives it a single-span vertical layout and the
     * adapter from getModeAdapter.
     */
    private RecyclerView recyclerView;
    /**
     * Built lazily by getModeTitleList and then reused, so its strings stay in the locale active
     * at the first call. Index 0 holds the auto title and index i, for i of 1 or more, holds
     * Mode_(i-1).
     */
    private List<String> modeTitleList;
    /**
     * Created once by getModeAdapter from the list returned by getModeTitleList, so a row position
     * equals an index into that list.
     */
    private ModeAdapter modeAdapter;
    /**
     * Its float value is cast to int when sent, which truncates, and formatted with %.0f for its
     * label, which rounds.
     */
    private FCSlider speedSlider;
    /**
     * Shows the title of the selected mode; set from the stored select index in onCreateView and
     * from the tapped position on each row click.
     */
    private TextView titleTextView;
    private FCSlider brightnessSlider;
    private TextView speedTextView;
    private TextView brightnessTextView;
    /**
     * Reflects whether the device is on; kept in step by the status listener from onHiddenChanged
     * and read back in that listener's comparison.
     */
    private SwitchButton switchButton;
    private ImageView deviceListNavImgView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the titles only on the first call; later calls return the same list object. Order is
     * the contract: the auto title first, then Mode_0 through Mode_250 in sequence, 252 entries in
     * all. For example, position 5 shows Mode_4. Adding, removing or reordering a line shifts
     * every later index that a row tap sends to the device.
     */
    public List<String> getModeTitleList() {
        if (modeTitleList == null) {
            modeTitleList = new ArrayList<>();

            modeTitleList.add(getString(R.string.Mode_Auto));

            modeTitleList.add(getString(R.string.Mode_0));
            modeTitleList.add(getString(R.string.Mode_1));
            modeTitleList.add(getString(R.string.Mode_2));
            modeTitleList.add(getString(R.string.Mode_3));
            modeTitleList.add(getString(R.string.Mode_4));

            modeTitleList.add(getString(R.string.Mode_5));
            modeTitleList.add(getString(R.string.Mode_6));
            modeTitleList.add(getString(R.string.Mode_7));
            modeTitleList.add(getString(R.string.Mode_8));
            modeTitleList.add(getString(R.string.Mode_9));

            modeTitleList.add(getString(R.string.Mode_10));
            modeTitleList.add(getString(R.string.Mode_11));
            modeTitleList.add(getString(R.string.Mode_12));
            modeTitleList.add(getString(R.string.Mode_13));
            modeTitleList.add(getString(R.string.Mode_14));

            modeTitleList.add(getString(R.string.Mode_15));
            modeTitleList.add(getString(R.string.Mode_16));
            modeTitleList.add(getString(R.string.Mode_17));
            modeTitleList.add(getString(R.string.Mode_18));
            modeTitleList.add(getString(R.string.Mode_19));

            modeTitleList.add(getString(R.string.Mode_20));
            modeTitleList.add(getString(R.string.Mode_21));
            modeTitleList.add(getString(R.string.Mode_22));
            modeTitleList.add(getString(R.string.Mode_23));
            modeTitleList.add(getString(R.string.Mode_24));

            modeTitleList.add(getString(R.string.Mode_25));
            modeTitleList.add(getString(R.string.Mode_26));
            modeTitleList.add(getString(R.string.Mode_27));
            modeTitleList.add(getString(R.string.Mode_28));
            modeTitleList.add(getString(R.string.Mode_29));

            modeTitleList.add(getString(R.string.Mode_30));
            modeTitleList.add(getString(R.string.Mode_31));
            modeTitleList.add(getString(R.string.Mode_32));
            modeTitleList.add(getString(R.string.Mode_33));
            modeTitleList.add(getString(R.string.Mode_34));

            modeTitleList.add(getString(R.string.Mode_35));
            modeTitleList.add(getString(R.string.Mode_36));
            modeTitleList.add(getString(R.string.Mode_37));
            modeTitleList.add(getString(R.string.Mode_38));
            modeTitleList.add(getString(R.string.Mode_39));

            modeTitleList.add(getString(R.string.Mode_40));
            modeTitleList.add(getString(R.string.Mode_41));
            modeTitleList.add(getString(R.string.Mode_42));
            modeTitleList.add(getString(R.string.Mode_43));
            modeTitleList.add(getString(R.string.Mode_44));

            modeTitleList.add(getString(R.string.Mode_45));
            modeTitleList.add(getString(R.string.Mode_46));
            modeTitleList.add(getString(R.string.Mode_47));
            modeTitleList.add(getString(R.string.Mode_48));
            modeTitleList.add(getString(R.string.Mode_49));

            modeTitleList.add(getString(R.string.Mode_50));
            modeTitleList.add(getString(R.string.Mode_51));
            modeTitleList.add(getString(R.string.Mode_52));
            modeTitleList.add(getString(R.string.Mode_53));
            modeTitleList.add(getString(R.string.Mode_54));

            modeTitleList.add(getString(R.string.Mode_55));
            modeTitleList.add(getString(R.string.Mode_56));
            modeTitleList.add(getString(R.string.Mode_57));
            modeTitleList.add(getString(R.string.Mode_58));
            modeTitleList.add(getString(R.string.Mode_59));

            modeTitleList.add(getString(R.string.Mode_60));
            modeTitleList.add(getString(R.string.Mode_61));
            modeTitleList.add(getString(R.string.Mode_62));
            modeTitleList.add(getString(R.string.Mode_63));
            modeTitleList.add(getString(R.string.Mode_64));

            modeTitleList.add(getString(R.string.Mode_65));
            modeTitleList.add(getString(R.string.Mode_66));
            modeTitleList.add(getString(R.string.Mode_67));
            modeTitleList.add(getString(R.string.Mode_68));
            modeTitleList.add(getString(R.string.Mode_69));

            modeTitleList.add(getString(R.string.Mode_70));
            modeTitleList.add(getString(R.string.Mode_71));
            modeTitleList.add(getString(R.string.Mode_72));
            modeTitleList.add(getString(R.string.Mode_73));
            modeTitleList.add(getString(R.string.Mode_74));

            modeTitleList.add(getString(R.string.Mode_75));
            modeTitleList.add(getString(R.string.Mode_76));
            modeTitleList.add(getString(R.string.Mode_77));
            modeTitleList.add(getString(R.string.Mode_78));
            modeTitleList.add(getString(R.string.Mode_79));

            modeTitleList.add(getString(R.string.Mode_80));
            modeTitleList.add(getString(R.string.Mode_81));
            modeTitleList.add(getString(R.string.Mode_82));
            modeTitleList.add(getString(R.string.Mode_83));
            modeTitleList.add(getString(R.string.Mode_84));

            modeTitleList.add(getString(R.string.Mode_85));
            modeTitleList.add(getString(R.string.Mode_86));
            modeTitleList.add(getString(R.string.Mode_87));
            modeTitleList.add(getString(R.string.Mode_88));
            modeTitleList.add(getString(R.string.Mode_89));

            modeTitleList.add(getString(R.string.Mode_90));
            modeTitleList.add(getString(R.string.Mode_91));
            modeTitleList.add(getString(R.string.Mode_92));
            modeTitleList.add(getString(R.string.Mode_93));
            modeTitleList.add(getString(R.string.Mode_94));

            modeTitleList.add(getString(R.string.Mode_95));
            modeTitleList.add(getString(R.string.Mode_96));
            modeTitleList.add(getString(R.string.Mode_97));
            modeTitleList.add(getString(R.string.Mode_98));
            modeTitleList.add(getString(R.string.Mode_99));

            modeTitleList.add(getString(R.string.Mode_100));
            modeTitleList.add(getString(R.string.Mode_101));
            modeTitleList.add(getString(R.string.Mode_102));
            modeTitleList.add(getString(R.string.Mode_103));
            modeTitleList.add(getString(R.string.Mode_104));

            modeTitleList.add(getString(R.string.Mode_105));
            modeTitleList.add(getString(R.string.Mode_106));
            modeTitleList.add(getString(R.string.Mode_107));
            modeTitleList.add(getString(R.string.Mode_108));
            modeTitleList.add(getString(R.string.Mode_109));

            modeTitleList.add(getString(R.string.Mode_110));
            modeTitleList.add(getString(R.string.Mode_111));
            modeTitleList.add(getString(R.string.Mode_112));
            modeTitleList.add(getString(R.string.Mode_113));
            modeTitleList.add(getString(R.string.Mode_114));

            modeTitleList.add(getString(R.string.Mode_115));
            modeTitleList.add(getString(R.string.Mode_116));
            modeTitleList.add(getString(R.string.Mode_117));
            modeTitleList.add(getString(R.string.Mode_118));
            modeTitleList.add(getString(R.string.Mode_119));

            modeTitleList.add(getString(R.string.Mode_120));
            modeTitleList.add(getString(R.string.Mode_121));
            modeTitleList.add(getString(R.string.Mode_122));
            modeTitleList.add(getString(R.string.Mode_123));
            modeTitleList.add(getString(R.string.Mode_124));

            modeTitleList.add(getString(R.string.Mode_125));
            modeTitleList.add(getString(R.string.Mode_126));
            modeTitleList.add(getString(R.string.Mode_127));
            modeTitleList.add(getString(R.string.Mode_128));
            modeTitleList.add(getString(R.string.Mode_129));

            modeTitleList.add(getString(R.string.Mode_130));
            modeTitleList.add(getString(R.string.Mode_131));
            modeTitleList.add(getString(R.string.Mode_132));
            modeTitleList.add(getString(R.string.Mode_133));
            modeTitleList.add(getString(R.string.Mode_134));

            modeTitleList.add(getString(R.string.Mode_135));
            modeTitleList.add(getString(R.string.Mode_136));
            modeTitleList.add(getString(R.string.Mode_137));
            modeTitleList.add(getString(R.string.Mode_138));
            modeTitleList.add(getString(R.string.Mode_139));

            modeTitleList.add(getString(R.string.Mode_140));
            modeTitleList.add(getString(R.string.Mode_141));
            modeTitleList.add(getString(R.string.Mode_142));
            modeTitleList.add(getString(R.string.Mode_143));
            modeTitleList.add(getString(R.string.Mode_144));

            modeTitleList.add(getString(R.string.Mode_145));
            modeTitleList.add(getString(R.string.Mode_146));
            modeTitleList.add(getString(R.string.Mode_147));
            modeTitleList.add(getString(R.string.Mode_148));
            modeTitleList.add(getString(R.string.Mode_149));

            modeTitleList.add(getString(R.string.Mode_150));
            modeTitleList.add(getString(R.string.Mode_151));
            modeTitleList.add(getString(R.string.Mode_152));
            modeTitleList.add(getString(R.string.Mode_153));
            modeTitleList.add(getString(R.string.Mode_154));

            modeTitleList.add(getString(R.string.Mode_155));
            modeTitleList.add(getString(R.string.Mode_156));
            modeTitleList.add(getString(R.string.Mode_157));
            modeTitleList.add(getString(R.string.Mode_158));
            modeTitleList.add(getString(R.string.Mode_159));

            modeTitleList.add(getString(R.string.Mode_160));
            modeTitleList.add(getString(R.string.Mode_161));
            modeTitleList.add(getString(R.string.Mode_162));
            modeTitleList.add(getString(R.string.Mode_163));
            modeTitleList.add(getString(R.string.Mode_164));

            modeTitleList.add(getString(R.string.Mode_165));
            modeTitleList.add(getString(R.string.Mode_166));
            modeTitleList.add(getString(R.string.Mode_167));
            modeTitleList.add(getString(R.string.Mode_168));
            modeTitleList.add(getString(R.string.Mode_169));

            modeTitleList.add(getString(R.string.Mode_170));
            modeTitleList.add(getString(R.string.Mode_171));
            modeTitleList.add(getString(R.string.Mode_172));
            modeTitleList.add(getString(R.string.Mode_173));
            modeTitleList.add(getString(R.string.Mode_174));

            modeTitleList.add(getString(R.string.Mode_175));
            modeTitleList.add(getString(R.string.Mode_176));
            modeTitleList.add(getString(R.string.Mode_177));
            modeTitleList.add(getString(R.string.Mode_178));
            modeTitleList.add(getString(R.string.Mode_179));

            modeTitleList.add(getString(R.string.Mode_180));
            modeTitleList.add(getString(R.string.Mode_181));
            modeTitleList.add(getString(R.string.Mode_182));
            modeTitleList.add(getString(R.string.Mode_183));
            modeTitleList.add(getString(R.string.Mode_184));

            modeTitleList.add(getString(R.string.Mode_185));
            modeTitleList.add(getString(R.string.Mode_186));
            modeTitleList.add(getString(R.string.Mode_187));
            modeTitleList.add(getString(R.string.Mode_188));
            modeTitleList.add(getString(R.string.Mode_189));

            modeTitleList.add(getString(R.string.Mode_190));
            modeTitleList.add(getString(R.string.Mode_191));
            modeTitleList.add(getString(R.string.Mode_192));
            modeTitleList.add(getString(R.string.Mode_193));
            modeTitleList.add(getString(R.string.Mode_194));

            modeTitleList.add(getString(R.string.Mode_195));
            modeTitleList.add(getString(R.string.Mode_196));
            modeTitleList.add(getString(R.string.Mode_197));
            modeTitleList.add(getString(R.string.Mode_198));
            modeTitleList.add(getString(R.string.Mode_199));

            modeTitleList.add(getString(R.string.Mode_200));
            modeTitleList.add(getString(R.string.Mode_201));
            modeTitleList.add(getString(R.string.Mode_202));
            modeTitleList.add(getString(R.string.Mode_203));
            modeTitleList.add(getString(R.string.Mode_204));

            modeTitleList.add(getString(R.string.Mode_205));
            modeTitleList.add(getString(R.string.Mode_206));
            modeTitleList.add(getString(R.string.Mode_207));
            modeTitleList.add(getString(R.string.Mode_208));
            modeTitleList.add(getString(R.string.Mode_209));

            modeTitleList.add(getString(R.string.Mode_210));
            modeTitleList.add(getString(R.string.Mode_211));
            modeTitleList.add(getString(R.string.Mode_212));
            modeTitleList.add(getString(R.string.Mode_213));
            modeTitleList.add(getString(R.string.Mode_214));

            modeTitleList.add(getString(R.string.Mode_215));
            modeTitleList.add(getString(R.string.Mode_216));
            modeTitleList.add(getString(R.string.Mode_217));
            modeTitleList.add(getString(R.string.Mode_218));
            modeTitleList.add(getString(R.string.Mode_219));

            modeTitleList.add(getString(R.string.Mode_220));
            modeTitleList.add(getString(R.string.Mode_221));
            modeTitleList.add(getString(R.string.Mode_222));
            modeTitleList.add(getString(R.string.Mode_223));
            modeTitleList.add(getString(R.string.Mode_224));

            modeTitleList.add(getString(R.string.Mode_225));
            modeTitleList.add(getString(R.string.Mode_226));
            modeTitleList.add(getString(R.string.Mode_227));
            modeTitleList.add(getString(R.string.Mode_228));
            modeTitleList.add(getString(R.string.Mode_229));

            modeTitleList.add(getString(R.string.Mode_230));
            modeTitleList.add(getString(R.string.Mode_231));
            modeTitleList.add(getString(R.string.Mode_232));
            modeTitleList.add(getString(R.string.Mode_233));
            modeTitleList.add(getString(R.string.Mode_234));

            modeTitleList.add(getString(R.string.Mode_235));
            modeTitleList.add(getString(R.string.Mode_236));
            modeTitleList.add(getString(R.string.Mode_237));
            modeTitleList.add(getString(R.string.Mode_238));
            modeTitleList.add(getString(R.string.Mode_239));

            modeTitleList.add(getString(R.string.Mode_240));
            modeTitleList.add(getString(R.string.Mode_241));
            modeTitleList.add(getString(R.string.Mode_242));
            modeTitleList.add(getString(R.string.Mode_243));
            modeTitleList.add(getString(R.string.Mode_244));

            modeTitleList.add(getString(R.string.Mode_245));
            modeTitleList.add(getString(R.string.Mode_246));
            modeTitleList.add(getString(R.string.Mode_247));
            modeTitleList.add(getString(R.string.Mode_248));
            modeTitleList.add(getString(R.string.Mode_249));
            // Last title, so the highest valid position and stored select index is 251.
            modeTitleList.add(getString(R.string.Mode_250));
        }
        return modeTitleList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_model, container, false);
        switchButton = view.findViewById(R.id.switchButton);
        deviceListNavImgView = view.findViewById(R.id.deviceListImageView);

        titleTextView = view.findViewById(R.id.modelTitleView);
        speedSlider = view.findViewById(R.id.speedSlider);
        speedTextView = view.findViewById(R.id.speedLabel);

        recyclerView = view.findViewById(R.id.recyclerView);
        brightnessSlider = view.findViewById(R.id.brightnessSlider);
        brightnessTextView = view.findViewById(R.id.brightnessLabel);

        // One span, so the modes show as a single vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter is created here on its first call. Its click listener reads speedSlider and
        // titleTextView, which are already found above.
        recyclerView.setAdapter(getModeAdapter());
        getModeAdapter().notifyDataSetChanged();

        // Restores the saved speed into the slider and its label before any listener is attached
        // by initListener.
        initData();
        // The stored select index picks the title; it must lie in 0..251, or get throws
        // IndexOutOfBoundsException.
        titleTextView.setText(getModeTitleList().get(UserDataUnit.getInstance().getModelSelectIndex()));
        initListener();
        return view;

    }

    /**
     * Creates the adapter lazily and attaches the click handler once. A tap sends the tapped
     * position together with the speed slider's current value, truncated to int, and then shows
     * that position's title. For example, tapping row 3 with the slider at 42.7 sends mode 3 and
     * speed 42, and the title becomes the string for Mode_2.
     */
    public ModeAdapter getModeAdapter() {
        if (modeAdapter == null) {
            modeAdapter = new ModeAdapter(getModeTitleList());
            modeAdapter.setListener(new ModeAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    BLEManager.getInstance().sendModelAndSpeed(position, (int) speedSlider.getValue());
                    titleTextView.setText(getModeTitleList().get(position));
                }
            });
        }
        return modeAdapter;
    }

    /**
     * Both sliders share the one repeating runnable. Each callback sets isSendSpeed first, so any
     * send that follows carries the value of the slider being dragged.
     */
    private void initListener() {
        speedSlider.setOnValueChangedListener(new FCSlider.OnValueChangedListener() {
            @Override
            public void valueChangeBegin() {
                // Starts the periodic send. The first send happens sendDuration milliseconds after
                // the drag begins. After that, the runnable reposts itself at that interval until
                // valueChangeEnd removes it.
                isSendSpeed = true;
                refreshSpeedTextView();
                handler.postDelayed(runnable, UserDataUnit.sendDuration);
            }

            @Override
            public void valueChanging() {
                // Only the label updates here. Sending during the drag is left to the runnable,
                // which limits sends to one per sendDuration.
                isSendSpeed = true;
                refreshSpeedTextView();
            }

            @Override
            public void valueChangeEnd() {
                isSendSpeed = true;
                // Cancels the repeat before the final send, so no queued run fires again after the
                // value has been saved.
                handler.removeCallbacks(runnable);
                refreshSpeedTextView();
                // Saves the speed so that initData restores it the next time the view is created.
                UserDataUnit.getInstance().setModeSpeed((int) speedSlider.getValue());
                // Sends once more with the final value, because the runnable's last run may have
                // happened before the drag ended.
                sendData();
            }
        });

        brightnessSlider.setOnValueChangedListener(new FCSlider.OnValueChangedListener() {
            @Override
            public void valueChangeBegin() {
                // false routes the runnable's sends to sendBrightness instead of
                // sendModelAndSpeed.
                isSendSpeed = false;
                refreshBrightnessTextView();
                handler.postDelayed(runnable, UserDataUnit.sendDuration);
            }

            @Override
            public void valueChanging() {
                isSendSpeed = false;
                refreshBrightnessTextView();
            }

            @Override
            public void valueChangeEnd() {
                isSendSpeed = false;
                // Same order as the speed slider: stop the repeat, then save, then send the final
                // value.
                handler.removeCallbacks(runnable);
                refreshBrightnessTextView();
                // Saved here and read back in onStart and onHiddenChanged.
                UserDataUnit.getInstance().setBrightness((int) brightnessSlider.getValue());
                sendData();
            }
        });

        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Skips sending when the switch already matches the device state. When
                // onHiddenChanged calls setChecked with BLEManager's isOn value and this listener
                // is notified, the comparison is equal, so syncing the switch from the device does
                // not echo a command back.
                if (isChecked == BLEManager.getInstance().isOn())
                    return;
                // Only a real user change reaches here, sending the new on or off state to the
                // device.
                BLEManager.getInstance().sendSwitch(isChecked);
            }
        });

        deviceListNavImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the device list screen from this fragment's context.
                startActivity(new Intent(getContext(), DeviceListActivity.class));
            }
        });
    }

    /**
     * Builds the brightness label text followed by the value and a percent sign. For a value of
     * 57.6 it shows 58, because %.0f rounds half up, while the (int) casts in sendData and
     * valueChangeEnd turn the same 57.6 into 57.
     */
    private void refreshBrightnessTextView() {
        brightnessTextView.setText(getString(R.string.Brightness) + String.format(": %.0f", brightnessSlider.getValue()) + "%");
    }

    /**
     * Runs when a fragment transaction hides or shows this fragment, not on first creation;
     * onStart covers the first load of brightness.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible needs work; hiding does nothing beyond the superclass
        // call.
        if (hidden == false) {
            Log.d("set", "0");
            // Registers the status listener each time the fragment becomes visible. It changes the
            // switch only when it differs from the reported state, which also keeps the switch
            // listener's equality check from sending.
            BLEManager.getInstance().setDeviceStatusChangeListener(new BLEManager.DeviceStatusChangeListener() {
                @Override
                public void deviceStatusChannge(boolean on) {
                    if (on != switchButton.isChecked())
                        switchButton.setChecked(on);
                }
            });
            // Syncs the switch right away rather than waiting for the next status callback.
            if (BLEManager.getInstance().isOn() != switchButton.isChecked())
                switchButton.setChecked(BLEManager.getInstance().isOn());

            // Reloads the saved brightness so the slider and its label match the value held in
            // UserDataUnit.
            brightnessSlider.setValue(UserDataUnit.getInstance().getBrightness());
            refreshBrightnessTextView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateView, so this is where brightness is first loaded into the
        // slider; speed is loaded in initData instead.
        brightnessSlider.setValue(UserDataUnit.getInstance().getBrightness());
        refreshBrightnessTextView();
    }

    private void refreshSpeedTextView() {
        // Same format as the brightness label: a speed of 33.4 shows 33, while the value sent is
        // also 33 after the int cast.
        speedTextView.setText(getString(R.string.Speed) + String.format(": %.0f", speedSlider.getValue()) + "%");
    }

    /**
     * Called from onCreateView each time the view is created, so a recreated view shows the last
     * saved speed.
     */
    private void initData() {
        speedSlider.setValue(UserDataUnit.getInstance().getModeSpeed());
        refreshSpeedTextView();
    }

    /**
     * Shared by both sliders' callbacks and read by sendData: whichever slider called last decides
     * what the runnable sends. It defaults to false, which means brightness.
     */
    boolean isSendSpeed;

    /**
     * Handler() binds to the looper of the thread that constructs the fragment, and the runnable
     * runs on that thread, where it reads the sliders.
     */
    Handler handler = new Handler();
    /**
     * Each run sends the current value and then reposts itself, giving one send every sendDuration
     * milliseconds until removeCallbacks in a valueChangeEnd. valueChangeBegin starts it, so a
     * drag gives a steady stream of sends.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            sendData();
            handler.postDelayed(this, UserDataUnit.sendDuration);
        }
    };

    /**
     * Reads the live slider values, not the saved ones, so during a drag it sends the value
     * currently on the slider. The speed branch pairs that speed with the mode index stored in
     * UserDataUnit.
     */
    private void sendData() {
        if (isSendSpeed)
            BLEManager.getInstance().sendModelAndSpeed(UserDataUnit.getInstance().getModelSelectIndex(), (int) speedSlider.getValue());
        else
            BLEManager.getInstance().sendBrightness((int) brightnessSlider.getValue());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes null to BLEManager so the singleton no longer holds the listener that calls into
        // this fragment's switch.
        BLEManager.getInstance().setDeviceStatusChangeListener(null);
    }
}
