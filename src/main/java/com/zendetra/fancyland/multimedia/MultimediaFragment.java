/*
 * Hosts three child screens (music playback, phone microphone and device microphone) in one
 * container and switches among them with a segmented control. onCreateView inflates the layout,
 * fills the control with three labels and registers the click listener. onActivityCreated then
 * runs initFragment, which obtains or creates the children and selects the first one.
 * selectPickerIndex shows the chosen child and hides the other two, and records the index that
 * onHiddenChanged uses to pass this fragment's hidden state to the visible child.
 */
package com.zendetra.fancyland.multimedia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.colorPicer.View.SegmentedControlItem;
import com.zendetra.fancyland.colorPicer.View.SegmentedControlView;
import com.zendetra.fancyland.multimedia.Music.MusicPlayFragment;
import com.zendetra.fancyland.multimedia.devicemic.DeviceMicFragment;
import com.zendetra.fancyland.multimedia.mic.MicFragment;

import java.util.ArrayList;
import java.util.List;

public class MultimediaFragment extends Fragment {

    private SegmentedControlView pickerSegmentedControlView;
    private View contentView;

    private MusicPlayFragment musicPlayFragment;
    private MicFragment micFragment;
    private DeviceMicFragment deviceMicFragment;

    private FragmentManager fragmentManager;

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // A child's own hidden flag stays the same when this parent is hidden or shown, so only
        // the child currently selected is told of the change.
        switch (selectIndex){
            case 0:
                musicPlayFragment.onHiddenChanged(isHidden);
                break;
            case 1:
                micFragment.onHiddenChanged(isHidden);
                break;
            // Index 2, or any other value, is routed to the device microphone screen.
            default:
                deviceMicFragment.onHiddenChanged(isHidden);
                break;
        }
        refashData();
    }

    public void refashData(){

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_multimedia,container,false);
        contentView = v.findViewById(R.id.contentView);
        pickerSegmentedControlView = v.findViewById(R.id.pickerSegmentedControl);
        List<SegmentedControlItem> items = new ArrayList<>();
        items.add(new SegmentedControlItem(getString(R.string.Music)));
        items.add(new SegmentedControlItem(getString(R.string.Phone_MC)));
        items.add(new SegmentedControlItem(getString(R.string.Device_MC)));
        // Item order fixes the indices that the switches use: 0 is music, 1 is phone microphone
        // and 2 is device microphone.
        pickerSegmentedControlView.addItems(items);
        ininListener();
        return v;
    }

    /**
     * Starts at 0 to match the selection made in initFragment. It is read by onHiddenChanged.
     */
    private int selectIndex = 0;
    private void ininListener(){
        pickerSegmentedControlView.setOnSegItemClickListener(new SegmentedControlView.OnSegItemClickListener() {
            @Override
            public void onItemClick(SegmentedControlItem item, int ix) {
                selectPickerIndex(ix);
            }
        });
    }

    /**
     * Each show or hide is a separate committed transaction, and commit() schedules the change
     * instead of applying it at once. As a result, refreshView is called before the matching show
     * has taken effect.
     */
    protected void selectPickerIndex(int index) {
        selectIndex = index;
        switch (index){
            case 0:
                fragmentManager.beginTransaction().show(musicPlayFragment).commit();
                musicPlayFragment.refreshView();
                fragmentManager.beginTransaction().hide(micFragment).commit();
                fragmentManager.beginTransaction().hide(deviceMicFragment).commit();
                break;
            case 1:
                fragmentManager.beginTransaction().hide(musicPlayFragment).commit();
                fragmentManager.beginTransaction().show(micFragment).commit();
                micFragment.refreshView();
                fragmentManager.beginTransaction().hide(deviceMicFragment).commit();
                break;
            default:
                fragmentManager.beginTransaction().hide(musicPlayFragment).commit();
                fragmentManager.beginTransaction().hide(micFragment).commit();
                fragmentManager.beginTransaction().show(deviceMicFragment).commit();
                break;
        }
    }


    public void initFragment(){
        fragmentManager = getChildFragmentManager();
        // Children that the manager already holds, kept when this method runs again or restored
        // after a recreation, are used again and not added a second time.
        List<Fragment> children = fragmentManager.getFragments();
        // Children are reused only when exactly three are present, in the order they were added.
        // For example, a list of two assigns nothing, and the fields keep their earlier values.
        if (children.size() == 3) {
            musicPlayFragment = (MusicPlayFragment) children.get(0);
            micFragment = (MicFragment) children.get(1);
            deviceMicFragment = (DeviceMicFragment) children.get(2);
        }
        // These null checks keep the instances from an earlier run and create a child only when
        // none exists.
        if (musicPlayFragment == null) musicPlayFragment = new MusicPlayFragment();
        if (micFragment == null) micFragment = new MicFragment();
        if (deviceMicFragment == null) deviceMicFragment = new DeviceMicFragment();

        // The children are added only when the manager holds none. All three share the same
        // container, so the selection below must hide two of them.
        if (children.isEmpty()) {
            fragmentManager.beginTransaction().add(R.id.contentView,musicPlayFragment).commit();
            fragmentManager.beginTransaction().add(R.id.contentView,micFragment).commit();
            fragmentManager.beginTransaction().add(R.id.contentView,deviceMicFragment).commit();
        }

        // Sets the control and the visible child to the first item together, so the two start in
        // step.
        pickerSegmentedControlView.setSelectedItem(0);
        selectPickerIndex(0);
    }



}
