/*
 * Lets the user name a device group, choose which known devices belong to it, and then save or
 * delete that group through BLEManager. onCreate takes the group being created or edited from
 * BLEManager before initView runs, because initView reads its id and name. The activity and its
 * adapter share one list of device beans. refrashDeviceData fills that list, a tap on a cell flips
 * a bean's selected flag, and the save handler gathers the selected beans into the group. A
 * nonzero group id puts the screen in edit mode, which adds a trash button that opens a delete
 * confirmation.
 */
package com.zendetra.fancyland.devicelist;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zendetra.fancyland.NavBaseActivity;
import com.zendetra.fancyland.R;
import com.google.android.material.textfield.TextInputEditText;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

public class GroupActivity extends NavBaseActivity {
    private TextInputEditText inputEditText;
    private RecyclerView recyclerView;
    private DeviceListAdapter adapter;
    /**
     * The group fetched in onCreate. The save handler and the delete handler both act on this same
     * object.
     */
    private BLEDeviceGroup bleDeviceGroup;
    /**
     * Passed by reference to the adapter, so clearing and refilling it in place is what the grid
     * shows after a notify.
     */
    private List<BLEDeviceBean> deviceBeanList = new ArrayList<>();
    private View saveView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, which calls getId and getName on this group.
        bleDeviceGroup = BLEManager.getInstance().getCurrentEditGroup();
        setContentView(R.layout.activity_group);
        initView();
    }
    // Swallow the Enter key so it does not reach the name field
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key code is checked, so both the key-down and the key-up of Enter are consumed.
        if (event.getKeyCode()== KeyEvent.KEYCODE_ENTER){
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
    /**
     * Makes the field focusable, focuses it and asks the input method to show the keyboard. It is
     * used after an empty name is rejected.
     */
    private void showSoftInput(TextInputEditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText,InputMethodManager.SHOW_IMPLICIT);
    }
    @Override
    protected void initView() {
        super.initView();
        saveView = findViewById(R.id.saveContentView);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked, so a name made only of spaces is accepted.
                if (inputEditText.getText() != null && inputEditText.getText().length() != 0) {
                    bleDeviceGroup.setName(inputEditText.getText().toString());
                    // Collects the beans whose flag is set, in list order. Kept members therefore
                    // come first, followed by newly picked devices.
                    List<BLEDeviceBean> list = new ArrayList<>();
                    for (BLEDeviceBean bean:deviceBeanList) {
                        if (bean.getSelected()){
                            list.add(bean);
                        }
                    }
                    bleDeviceGroup.setDeviceBeanList(list);
                    BLEManager.getInstance().addOrModifyDeviceGroup(bleDeviceGroup);
                    finish();
                } else {
                    showToast(R.string.Name_cannot_be_empty);
                    showSoftInput(inputEditText);
                }

            }
        });
        // Assigned after the save listener is registered, which works because the listener only
        // reads it when tapped.
        inputEditText = findViewById(R.id.textInputEditText);
        recyclerView = findViewById(R.id.recyclerView);
        // A vertical staggered grid with two columns.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the activity's own list, not a copy.
        adapter = new DeviceListAdapter(deviceBeanList,this);
        recyclerView.setAdapter(adapter);
        // An existing group is being edited
        if (bleDeviceGroup.getId() != 0){
            setTitle(getString(R.string.Edit_Group));
            setRightNavBtn(R.menu.trash_nav_btn);
            inputEditText.setText(bleDeviceGroup.getName());
        }
        refrashDeviceData();
    }

    // Group members first (selected), then all remaining devices (unselected)
    private void refrashDeviceData(){
        deviceBeanList.clear();
        // Example: the group holds A and B and all devices are A, B and C. The result is A
        // selected, B selected, then C unselected.
        for (BLEDeviceBean bean:bleDeviceGroup.getDeviceBeanList()) {
            bean.setSelected(true);
            deviceBeanList.add(bean);
        }
        for (BLEDeviceBean bean:BLEManager.getInstance().getAllDeviceBeanList()) {
            // This check uses BLEDeviceBean's equals, so devices already added as members are not
            // listed twice.
            if (!deviceBeanList.contains(bean)) {
                bean.setSelected(false);
                deviceBeanList.add(bean);
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        new CircleDialog.Builder()
                .setTitle(getString(R.string.Prompt))
                .setText(getString(R.string.Are_you_sure_to_delete_this_group))
                .setCancelable(true)
                .configText(params -> {
                    params.padding = new int[]{48, 48, 48, 48};
                })
                .setNegative(getString(R.string.Cancel), null)
                .configPositive(params -> {
                    // Draws the Confirm button's text in red.
                    params.textColor = getResources().getColor(R.color.red);
                })
                .setPositive(getString(R.string.Confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BLEManager.getInstance().deleteGroup(bleDeviceGroup);
                        finish();
                    }
                })
                .show(getSupportFragmentManager());
                return true;
    }

    /**
     * Shows device beans as cells with a name, a selection mark and an online or offline icon.
     * Tapping a cell flips that bean's selected flag and redraws the cell.
     */
    public static class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.DeviceSelectViewHolder> {

        public boolean isFixed = false;
        private OnDeviceItemListener onDeviceItemListener;
        private List<BLEDeviceBean> deviceBeanList = new ArrayList<>();
        private Context context;

        public void setOnDeviceItemListener(OnDeviceItemListener onDeviceItemListener) {
            this.onDeviceItemListener = onDeviceItemListener;
        }

        /**
         * Keeps the list it is given, so changes the caller makes to that list show after a
         * notify.
         */
        public DeviceListAdapter(List<BLEDeviceBean> deviceBeanList, Context context) {
            this.deviceBeanList = deviceBeanList;
            this.context = context;
        }

        /**
         * Replaces the backing list and redraws every cell.
         */
        public void setDeviceBeanList(List<BLEDeviceBean> deviceBeanList) {
            this.deviceBeanList = deviceBeanList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public DeviceSelectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Passing the parent with attachToRoot false applies its layout params while leaving
            // the attach step to RecyclerView.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cell_cl_select_device, viewGroup, false);
            DeviceSelectViewHolder selectViewHolder = new DeviceSelectViewHolder(view);
            return selectViewHolder;
        }


        @Override
        public void onBindViewHolder(@NonNull DeviceSelectViewHolder holder, int position) {
            Log.d("ffff","ffff");
            BLEDeviceBean bleDeviceBean = deviceBeanList.get(position);
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag lives on the bean itself, which is where GroupActivity's save
                    // handler reads it later.
                    bleDeviceBean.setSelected(!bleDeviceBean.getSelected());
                    notifyItemChanged(position);
                }
            });
            holder.titleTextView.setText(bleDeviceBean.getName());
            // Cleared on every bind so a recycled cell shows no leftover subtitle.
            holder.subTitleTextView.setText("");
            Log.d("FFFFF", "onBindViewHolder: AAAA");
            // The mark follows the selected flag and the device icon follows the connected flag,
            // both reset on each bind.
            holder.arrowImageView.setImageDrawable(bleDeviceBean.getSelected()?context.getDrawable(R.drawable.cell_selected_icon):context.getDrawable(R.drawable.cell_not_select));
            holder.imageView.setImageDrawable(bleDeviceBean.getConnected()?context.getDrawable(R.drawable.device_icon_online):context.getDrawable(R.drawable.device_icon_offline));
        }

        @Override
        public int getItemCount() {
            return deviceBeanList.size();
        }
        public class DeviceSelectViewHolder extends RecyclerView.ViewHolder {

            ConstraintLayout contentView;
            TextView titleTextView;
            ImageView arrowImageView;
            ImageView imageView;
            TextView subTitleTextView;

            public DeviceSelectViewHolder(View view) {
                super(view);

                // Child views are looked up once per holder, so binding does not search the layout
                // again.
                contentView = (ConstraintLayout) view.findViewById(R.id.contentView);
                imageView = (ImageView)view.findViewById(R.id.imageView);
                titleTextView = (TextView) view.findViewById(R.id.titleTextView);
                arrowImageView = (ImageView)view.findViewById(R.id.arrowImgView);
                subTitleTextView = (TextView) view.findViewById(R.id.subTitleTextView);
            }


        }

        public interface OnDeviceItemListener{
            void onItemClick(BLEDeviceBean deviceBean);
        }

    }
}
