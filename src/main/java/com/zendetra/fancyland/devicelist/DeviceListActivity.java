/*
 * Shows the device list screen: one cell for all known devices, one cell per device group, and a
 * final cell for adding a group. The data comes from the BLEManager singleton. groupIdList sets
 * how many cells the adapter shows, and refreshView rebuilds it. Tapping a device opens a dialog
 * to connect, rename, control or disconnect it. Choosing to control all devices, a group or one
 * device stores that list in BLEManager as the current devices and closes this screen. The
 * list-change listener is registered in onResume and cleared in onPause, and its callbacks are
 * posted to the list view so the UI updates on the main thread.
 */
package com.zendetra.fancyland.devicelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zendetra.fancyland.LodingProgressUnit;
import com.zendetra.fancyland.R;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends AppCompatActivity {

    private View hideContennView;
    private View refreshContentView;
    private View deviceContentView;
    private ImageView loadImgView;
    private ImageButton refrehImagBtn;
    private ListView listView;
    private GroupListAdapter groupListAdapter;

    /**
     * Shared by reference with GroupListAdapter, so refreshView changes the adapter's item count
     * directly. Only its size decides the cells; getView never reads the ids.
     */
    private List<Integer> groupIdList = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        // Runs before the views exist, so anything this call triggers cannot touch them yet.
        BLEManager.getInstance().connectOldDevice();
        this.initViews();
    }

    /**
     * Wraps the single bean in a new one-element list before storing it as the current devices,
     * then closes the screen.
     */
    private void gotoCtrActivityWithDevice(BLEDeviceBean bean) {
        List<BLEDeviceBean> beans = new ArrayList<>();
        beans.add(bean);
        BLEManager.getInstance().setCurrentDeviceBeanList(beans);
        this.finish();
    }

    private void initViews() {
        this.listView = (ListView) this.findViewById(R.id.listView);
        groupListAdapter = new GroupListAdapter(this, groupIdList);
        // The activity handles every cell action through this listener, which the adapter calls
        // only when it is set.
        groupListAdapter.setOnItemListener(new GroupListAdapter.OnItemListener() {
            @Override
            public void onItemClick(BLEDeviceBean bean) {
                if (bean.getConnected()) {
                    showConnectedDeviceOp(bean);
                } else {
                    showNotConnectedDeviceOp(bean);
                }

            }

            @Override
            public void onItemClickControlAllDevice() {
                BLEManager.getInstance().setCurrentDeviceBeanList(BLEManager.getInstance().getAllDeviceBeanList());
                DeviceListActivity.this.finish();
            }

            @Override
            public void onItemClickControlGroup(BLEDeviceGroup group) {
                BLEManager.getInstance().setCurrentDeviceBeanList(group.getDeviceBeanList());
                DeviceListActivity.this.finish();
            }

            @Override
            public void onItemClickEditGroup(BLEDeviceGroup group) {
                gotoGroupActivity(group);
            }

            @Override
            public void onItemClickAddGroup() {
                // A new group starts with id 0 and an empty device list, then opens in the same
                // editor used for existing groups.
                BLEDeviceGroup bleDeviceGroup = new BLEDeviceGroup();
                bleDeviceGroup.setId(0);
                gotoGroupActivity(bleDeviceGroup);
            }
        });
        this.listView.setAdapter(groupListAdapter);

        this.hideContennView = this.findViewById(R.id.hideContentView);
        this.refreshContentView = this.findViewById(R.id.refreshContentView);
        this.deviceContentView = this.findViewById(R.id.deviceContentView);
        this.loadImgView = (ImageView) this.findViewById(R.id.loadImgView);
        this.refrehImagBtn = (ImageButton) this.findViewById(R.id.refreshImageButtonn);
        // Starts a new scan, then redraws at once. Devices found later arrive through the
        // list-change listener set in onResume.
        this.refrehImagBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BLEManager.getInstance().startScanBLEDevice(DeviceListActivity.this, true);
                refreshView();
            }
        });
        this.hideContennView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceListActivity.this.finish();
            }
        });
    }

    /**
     * Hands the group to GroupActivity through BLEManager's current edit group, not through the
     * intent.
     */
    private void gotoGroupActivity(BLEDeviceGroup bleDeviceGroup) {
        BLEManager.getInstance().setCurrentEditGroup(bleDeviceGroup);
        Intent intent = new Intent(this, GroupActivity.class);
        this.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides any connect progress still showing once the screen is no longer visible.
        LodingProgressUnit.hideLodingProgress();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BLEManager.getInstance().setOnBLEDeviceListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registered on every resume, and cleared on pause, so this screen is told about list
        // changes only while it shows.
        BLEManager.getInstance().setOnBLEDeviceListener(new BLEManager.OnBLEDeviceListener() {
            @Override
            public void deviceListChange() {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshView();
                    }
                });
            }
        });
        // refreshView notifies the adapter only when devices exist. This extra call also redraws
        // the list when there are none.
        this.refreshView();
        groupListAdapter.notifyDataSetChanged();
    }


    /**
     * Opens an input dialog filled with the current name, with a 28-character counter. A non-empty
     * entry renames the device through BLEManager and redraws the list. An empty entry shows a
     * toast and returns false instead of renaming.
     */
    private void showRenameDialog(BLEDeviceBean deviceBean) {
        new CircleDialog.Builder()
                .setTitle(this.getString(R.string.Device_Name)) //标题
                .configInput(params -> {
                    params.textSize = 18;
                    params.text = deviceBean.getName();
                    params.hintText = this.getString(R.string.Enter_new_name);
                })
                .setInputHeight(44)
                .setInputCounter(28)
                .setPositiveInput(this.getString(R.string.Confirm), (text, input) -> {
                    if (!TextUtils.isEmpty(text)) {
                        BLEManager.getInstance().modifyDeviceName(deviceBean, text);
                        groupListAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(this, R.string.Name_cannot_be_empty, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    return true;
                })
                .setNegative(this.getString(R.string.Cancel), null)
                .show(this.getSupportFragmentManager());
    }

    /**
     * The item order matters: position 0 connects the device and position 1 renames it.
     */
    private void showNotConnectedDeviceOp(BLEDeviceBean deviceBean) {
        String[] items = new String[]{this.getResources().getString(R.string.Connect), this.getString(R.string.Rename)};
        CircleDialog.Builder builder = new CircleDialog.Builder()
                .setCancelable(true)
                .setTitle(deviceBean.getName());

        builder.configItems(params -> {
            params.dividerHeight = 1;
            params.textSize = 20;
        });

        builder.setItems(items, (view, position) -> {
            if (position == 0) {
                connectDevice(deviceBean);
            } else if (position == 1) {
                showRenameDialog(deviceBean);
            }
            return true;
        })
                .setNegative(this.getString(R.string.Cancel), null);
        builder.configItems(params -> params.textColor = this.getResources().getColor(R.color.blue));
        builder.show(this.getSupportFragmentManager());
    }

    /**
     * Shows a progress indicator until BLEManager reports back. overTime picks the Time_Out toast,
     * and any other result picks Success. Both toasts are posted to the list view so they show on
     * the main thread.
     */
    public void connectDevice(BLEDeviceBean deviceBean) {
        LodingProgressUnit.showLodingProgress(this, "");
        BLEManager.getInstance().connectDevice(deviceBean, new BLEManager.OnConnectDeviceListener() {
            @Override
            public void connectDevice(BLEDeviceBean bean, boolean overTime) {
                LodingProgressUnit.hideLodingProgress();
                if (overTime) {
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            DeviceListActivity.this.showToast(R.string.Time_Out);
                        }
                    });
                } else {
                    listView.post(new Runnable() {
                        @Override
                        public void run() {
                            DeviceListActivity.this.showToast(R.string.Success);
                        }
                    });
                }
            }
        });
    }

    public void showToast(int id) {
        // Looks up the string resource and passes it on. An empty string produces no toast.
        this.showToast(this.getResources().getString(id));
    }

    public void showToast(String str) {
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Position 0 stores this device as the current device and closes the screen, 1 renames it, and
     * any other position (here only 2) disconnects it.
     */
    private void showConnectedDeviceOp(BLEDeviceBean deviceBean) {
        String[] items = new String[]{this.getResources().getString(R.string.Control), this.getResources().getString(R.string.Rename), this.getResources().getString(R.string.Disconnect)};
        CircleDialog.Builder builder = new CircleDialog.Builder()
                .setCancelable(true)
                .setTitle(deviceBean.getName());

        builder.configItems(params -> {
            params.dividerHeight = 1;
            params.textSize = 20;
        });

        builder.setItems(items, (view, position) -> {
            if (position == 0) {
                gotoCtrActivityWithDevice(deviceBean);
            } else if (position == 1) {
                showRenameDialog(deviceBean);
            } else {
                BLEManager.getInstance().disconnectDevice(deviceBean);
            }
            return true;
        })
                .setNegative(this.getString(R.string.Cancel), null);
        builder.configItems(params -> params.textColor = this.getResources().getColor(R.color.blue));
        builder.show(this.getSupportFragmentManager());
    }

    /**
     * With no known devices, the spinning refresh view replaces the device list. Otherwise
     * groupIdList is rebuilt as one entry for the all-devices cell, one per group, and one more
     * for the add cell. For 2 groups that gives 4 entries: positions 1 and 2 are groups and
     * position 3 is the add cell.
     */
    private void refreshView() {
        if (BLEManager.getInstance().getAllDeviceBeanList().size() == 0) {
            this.deviceContentView.setVisibility(View.GONE);
            this.refreshContentView.setVisibility(View.VISIBLE);
            startLoadingAnima();
        } else {
            this.refreshContentView.setVisibility(View.GONE);
            this.deviceContentView.setVisibility(View.VISIBLE);

            groupIdList.clear();
            groupIdList.add(0);

            for (BLEDeviceGroup group : BLEManager.getInstance().getDeviceGroupList()) {
                groupIdList.add(group.getId());
            }
            // Only the extra entry matters here, because it makes room for the add cell. Its
            // random value from 0 to 19 is never read.
            groupIdList.add((int) (Math.random() * 20));

            groupListAdapter.notifyDataSetChanged();
            listView.invalidate();
            stopLoadingAnima();
        }
    }

    private void startLoadingAnima() {
        // One full turn about the view's centre every 3000 ms, repeated 10000 times. The
        // accelerate interpolator makes each turn speed up, and fillAfter keeps the final angle
        // when it stops.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setRepeatCount(10000);
        rotateAnimation.setInterpolator(new AccelerateInterpolator());
        loadImgView.startAnimation(rotateAnimation);
    }


    private void stopLoadingAnima() {
        loadImgView.clearAnimation();
    }


    /**
     * Maps list positions to three kinds of cell. Position 0 is all devices, positions 1 to the
     * group count are the groups in BLEManager order, and every later position is the add-group
     * cell. convertView is never reused, so each call inflates a fresh cell.
     */
    private static class GroupListAdapter extends ArrayAdapter<Integer> {
        private int firestDeviceCellIndex = 1; //第一个设备cell的位置
        private List<Integer> groupIdList;
        private OnItemListener onItemListener;
        private Context context;

        public GroupListAdapter(Context context, List<Integer> objects) {
            // Resource id 0 is passed because getView inflates its own layouts.
            super(context, 0, objects);
            this.groupIdList = objects;
            this.context = context;
        }

        public void setOnItemListener(OnItemListener onItemListener) {
            this.onItemListener = onItemListener;
        }

        public void setGroupIdList(List<Integer> list) {
            this.groupIdList.clear();
            this.groupIdList.addAll(list);
            this.notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position == 0) {
                Log.d("ccccc", "ccccc");
                // Lists every known device in a two-column staggered grid. Tapping a device or the
                // control area is passed to the activity's listener.
                View searchCellConvenView = LayoutInflater.from(this.getContext()).inflate(R.layout.cell_all_device, null);
                RecyclerView recyclerView = (RecyclerView) searchCellConvenView.findViewById(R.id.recyclerView);

                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

                if (recyclerView.getAdapter() == null) {
                    DeviceBeanListAdapter adapter = new DeviceBeanListAdapter(BLEManager.getInstance().getAllDeviceBeanList(), this.context);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnDeviceItemListener(new DeviceBeanListAdapter.OnDeviceItemListener() {
                        @Override
                        public void onItemClick(BLEDeviceBean bean) {
                            if (onItemListener != null) {
                                onItemListener.onItemClick(bean);
                            }
                        }
                    });
                } else {
                    DeviceBeanListAdapter adapter = (DeviceBeanListAdapter) recyclerView.getAdapter();
                    adapter.setDeviceBeanList(BLEManager.getInstance().getAllDeviceBeanList());
                }

                searchCellConvenView.findViewById(R.id.ctrContentView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemListener != null) {
                            onItemListener.onItemClickControlAllDevice();
                        }
                    }
                });

                return searchCellConvenView;
            } else if (position <= BLEManager.getInstance().getDeviceGroupList().size()) {
                View groupCellView = LayoutInflater.from(this.getContext()).inflate(R.layout.cell_group, null);
                View deviceContentView = groupCellView.findViewById(R.id.deviceContentView);
                View editBigContentView = groupCellView.findViewById(R.id.editBigContentView);
                BLEDeviceGroup bleDeviceGroup = BLEManager.getInstance().getDeviceGroupList().get(position - 1);

                TextView titleTextView = (TextView) groupCellView.findViewById(R.id.titleTextView);
                titleTextView.setText(bleDeviceGroup.getName());

                // An empty group shows only the large edit area, which opens the group editor. A
                // group with devices shows its grid plus separate control and edit areas.
                if (bleDeviceGroup.getDeviceBeanList().size() == 0) {
                    editBigContentView.setVisibility(View.VISIBLE);
                    deviceContentView.setVisibility(View.GONE);
                    editBigContentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemListener != null) {
                                onItemListener.onItemClickEditGroup(bleDeviceGroup);
                            }
                        }
                    });
                } else {
                    editBigContentView.setVisibility(View.GONE);
                    deviceContentView.setVisibility(View.VISIBLE);
                    RecyclerView recyclerView = (RecyclerView) groupCellView.findViewById(R.id.recyclerView);

                    recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

                    if (recyclerView.getAdapter() == null) {
                        DeviceBeanListAdapter adapter = new DeviceBeanListAdapter(bleDeviceGroup.getDeviceBeanList(), this.context);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnDeviceItemListener(new DeviceBeanListAdapter.OnDeviceItemListener() {
                            @Override
                            public void onItemClick(BLEDeviceBean bean) {
                                if (onItemListener != null) {
                                    onItemListener.onItemClick(bean);
                                }
                            }
                        });
                    } else {
                        DeviceBeanListAdapter adapter = (DeviceBeanListAdapter) recyclerView.getAdapter();
                        adapter.setDeviceBeanList(bleDeviceGroup.getDeviceBeanList());
                    }

                    groupCellView.findViewById(R.id.ctrContentView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemListener != null) {
                                onItemListener.onItemClickControlGroup(bleDeviceGroup);
                            }
                        }
                    });

                    groupCellView.findViewById(R.id.editContentView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemListener != null) {
                                onItemListener.onItemClickEditGroup(bleDeviceGroup);
                            }
                        }
                    });
                }

                return groupCellView;
            } else {
                // Reached for every position past the last group, which in the activity's list is
                // just the final entry.
                View addCellView = LayoutInflater.from(this.getContext()).inflate(R.layout.cell_add, null);
                addCellView.findViewById(R.id.contentView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemListener != null) {
                            onItemListener.onItemClickAddGroup();
                        }
                    }
                });
                return addCellView;
            }
        }

        /**
         * Implemented by the activity. Each call is made only if a listener is set.
         */
        public interface OnItemListener {
            void onItemClick(BLEDeviceBean bean);

            void onItemClickControlAllDevice(); //对所有的设备进行控制

            void onItemClickControlGroup(BLEDeviceGroup group); //对当前的分组进行控制

            void onItemClickEditGroup(BLEDeviceGroup group); //编辑分组

            void onItemClickAddGroup(); //添加分组

        }
    }

    /**
     * Shows device beans in a RecyclerView. It keeps a reference to the list it is given, not a
     * copy, so changes made elsewhere show after a notify. Each row shows the name plus a status
     * text and icon taken from getConnected.
     */
    public static class DeviceBeanListAdapter extends RecyclerView.Adapter<DeviceBeanListAdapter.DeviceViewHolder> {
        private List<BLEDeviceBean> deviceBeanList = new ArrayList<>();
        public boolean isFixed = false;

        /**
         * Looks up the row's views once, when the row view is created.
         */
        public static class DeviceViewHolder extends RecyclerView.ViewHolder {
            ConstraintLayout contentView;
            ImageView imageView;
            TextView titleTextView;
            TextView subTitleTextView;

            public DeviceViewHolder(View itemView) {
                super(itemView);
                this.contentView = (ConstraintLayout) itemView.findViewById(R.id.contentView);
                this.imageView = (ImageView) itemView.findViewById(R.id.imageView);
                this.titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
                this.subTitleTextView = (TextView) itemView.findViewById(R.id.subTitleTextView);
            }
        }

        private Context context;

        public DeviceBeanListAdapter(List<BLEDeviceBean> list, Context context) {
            this.deviceBeanList = list;
            this.context = context;
        }

        private OnDeviceItemListener onDeviceItemListener;

        public void setOnDeviceItemListener(OnDeviceItemListener onDeviceItemListener) {
            this.onDeviceItemListener = onDeviceItemListener;
        }

        /**
         * Replaces the list reference and redraws every row.
         */
        public void setDeviceBeanList(List<BLEDeviceBean> deviceBeanList) {
            this.deviceBeanList = deviceBeanList;
            notifyDataSetChanged();
        }

        @Override
        public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates against the parent without attaching it, because the RecyclerView adds the
            // row itself.
            View deviceView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_cl_device, parent, false);
            return new DeviceViewHolder(deviceView);
        }

        @Override
        public void onBindViewHolder(DeviceViewHolder holder, int position) {
            Log.d("ffff", "ffff");
            // The click handler acts on the bean drawn in this row, even if the list changes before
            // the row is drawn again.
            BLEDeviceBean bean = this.deviceBeanList.get(position);
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onDeviceItemListener != null) {
                        onDeviceItemListener.onItemClick(bean);
                    }
                }
            });

            holder.titleTextView.setText(bean.getName());
            // getConnected also needs device, GATT and characteristic, so a bean flagged connected
            // without them shows Not connected and the offline icon.
            holder.subTitleTextView.setText(bean.getConnected() ? this.context.getString(R.string.Connected) : this.context.getString(R.string.Not_connected));
            holder.imageView.setImageDrawable(bean.getConnected() ? this.context.getDrawable(R.drawable.device_icon_online) : this.context.getDrawable(R.drawable.device_icon_offline));

        }


        @Override
        public int getItemCount() {
            // Reads the current list size each time, so it follows changes to the shared list.
            return this.deviceBeanList.size();
        }

        public interface OnDeviceItemListener {
            void onItemClick(BLEDeviceBean bean);
        }
    }
}
