/*
 * Builds the settings screen as one ListView whose rows are described by a list of CellType
 * values. initData rebuilds that list from BLEManager's current device list. GroupListAdapter,
 * which was given the same list object, turns each entry into a row view and reads device details
 * from the bean list it holds. setBLEDeviceListener runs initData and registers a BLEManager
 * callback that reruns it on the UI thread; it is called from onStart and whenever the fragment is
 * shown again. Row taps in initListener toggle a device's control flag or open the matching dialog
 * or activity.
 */
package com.zendetra.fancyland.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.devicelist.BLEDeviceBean;
import com.zendetra.fancyland.devicelist.BLEManager;
import com.zendetra.fancyland.devicelist.DeviceListActivity;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends Fragment {
    public static final String TAG = "SettingFragment";
    private Toolbar toolbar;
    private ListView listView;
    /**
     * Row kinds in display order. GroupListAdapter is built over this same list object, so
     * initData changes it in place rather than replacing it.
     */
    private List<CellType> cellTypeList = new ArrayList<>();
    GroupListAdapter listViewAdapter;

    private enum CellType {
        DeviceHeaderTitle,
        DeviceFooter,
        Device,
        PonitNumber,
        RGBSort,
        Aboutus,
        Property,
        UserAgreement,
        NoDevice
    }

    /**
     * Maps each CellType to a row view. Device rows draw their data from deviceBeanList, and every
     * other non-device kind shares the cell_single layout with an icon and a label.
     */
    private static class GroupListAdapter extends ArrayAdapter<CellType> {
        private List<BLEDeviceBean> deviceBeanList;
        private Context context;
        /**
         * Position of the first Device row. initData places DeviceHeaderTitle at 0 before the
         * device rows, so row position minus this gives the device index.
         */
        private int firestDeviceCellIndex = 1;

        public GroupListAdapter(Context context, List<CellType> objects, List<BLEDeviceBean> deviceBeanList) {
            super(context, 0, objects);
            this.deviceBeanList = deviceBeanList;
            this.context = context;
        }

        public void setDeviceBeanList(List<BLEDeviceBean> deviceBeanList) {
            this.deviceBeanList = deviceBeanList;
        }

        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            CellType cellType = getItem(position);

            View contentView;
            String name = "";
            // img starts as a default and name as empty; the icon-and-label cases below overwrite
            // both before the shared layout is filled.
            Drawable img = context.getDrawable(R.drawable.setting_name_icon);

            // Header, footer and device rows return their own layouts directly. The remaining
            // kinds break out of the switch and fall through to the shared single-cell view at the
            // end.
            switch (cellType) {
                case DeviceHeaderTitle: {
                    contentView = LayoutInflater.from(getContext()).inflate(R.layout.header_title, null);
                    ((TextView) contentView.findViewById(R.id.text_view)).setText(R.string.Currently_controlled_devices);
                    return contentView;
                }
                case DeviceFooter: {
                    contentView = LayoutInflater.from(getContext()).inflate(R.layout.footer_title, null);
                    ((TextView) contentView.findViewById(R.id.text_view)).setText(R.string.Click_on_the_device_to_rename_it);
                    return contentView;
                }
                case Device: {
                    // Example: with two devices, rows 1 and 2 map to beans 0 and 1.
                    BLEDeviceBean deviceBean = deviceBeanList.get(position - firestDeviceCellIndex);
                    contentView = LayoutInflater.from(getContext()).inflate(R.layout.cell_device, null);
                    ((TextView) contentView.findViewById(R.id.titleTextView)).setText(deviceBean.getName());
                    ((TextView) contentView.findViewById(R.id.subTitleTextView)).setText(deviceBean.getConnected() ? context.getString(R.string.Connected) : context.getString(R.string.Not_connected));
                    ((ImageView) contentView.findViewById(R.id.imageView)).setImageDrawable(deviceBean.getConnected() ? context.getDrawable(R.drawable.device_icon_online) : context.getDrawable(R.drawable.device_icon_offline));
                    ((ImageView) contentView.findViewById(R.id.arrowImgView)).setImageDrawable(deviceBean.isControl ? context.getDrawable(R.drawable.cell_selected_icon) : context.getDrawable(R.drawable.cell_not_select));

                    // The view found by id contentView gets a rounded background so that a run of
                    // device rows reads as one group. A single device is rounded on all sides and
                    // has no divider. The first of several gets the top shape, and the last gets
                    // the bottom shape and hides its divider. Middle rows keep the layout's own
                    // background. Example with three devices: row 1 top, row 2 unchanged, row 3
                    // bottom.
                    View splitLine = contentView.findViewById(R.id.contentView);
                    if (deviceBeanList.size() == 1) {
                        splitLine.setBackground(context.getDrawable(R.drawable.radius_cell_shape));
                        contentView.findViewById(R.id.divider).setVisibility(View.GONE);
                    } else {
                        if (position - firestDeviceCellIndex == 0) {
                            splitLine.setBackground(context.getDrawable(R.drawable.shape_top_cell));
                        }

                        if (position - firestDeviceCellIndex == deviceBeanList.size() - 1) {
                            splitLine.setBackground(context.getDrawable(R.drawable.shape_bottom_cell));
                            contentView.findViewById(R.id.divider).setVisibility(View.GONE);
                        }
                    }
                    return contentView;
                }
                case PonitNumber: {
                    img = context.getDrawable(R.drawable.setting_point_count);
                    name = context.getString(R.string.Set_the_number_of_lights);
                }
                break;
                case RGBSort: {
                    img = context.getDrawable(R.drawable.setting_jiaohuan_icon);
                    name = context.getString(R.string.Adjust_Order_of_Wires);
                }
                break;
                case Aboutus: {
                    img = context.getDrawable(R.drawable.setting_about_icon);
                    name = context.getString(R.string.About_Us);
                }
                break;
                case Property: {
                    img = context.getDrawable(R.drawable.setting_yinsi_icon);
                    name = context.getString(R.string.Privacy_Policy);
                }
                break;
                case UserAgreement: {
                    img = context.getDrawable(R.drawable.setting_yinsi_icon);
                    name = context.getString(R.string.User_Agreement);
                }
                break;
                case NoDevice: {
                    img = context.getDrawable(R.drawable.nav_device_list);
                    name = context.getString(R.string.There_is_no_connected_device);
                }
                break;
            }
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.cell_single, null);
            ((TextView) contentView.findViewById(R.id.text_view)).setText(name);
            ((ImageView) contentView.findViewById(R.id.imageView)).setImageDrawable(img);

            return contentView;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Acts only when the fragment becomes visible again; hiding it changes neither the list
        // nor the listener.
        if (!hidden) {
            setBLEDeviceListener();
        }
    }

    /**
     * Refreshes the rows now and then registers for later device-list changes, so a change made
     * while the fragment was away shows up before the callback first fires.
     */
    private void setBLEDeviceListener() {
        initData();

        BLEManager.getInstance().setOnBLEDeviceListener(new BLEManager.OnBLEDeviceListener() {
            @Override
            public void deviceListChange() {
                // Posting to listView runs initData on the thread that owns the view, whichever
                // thread BLEManager calls back on, because that is where the adapter's list is
                // changed and notified.
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        setBLEDeviceListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        initView(view);

        return view;
    }

    protected void initView(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);

        toolbar.setNavigationIcon(getContext().getDrawable(R.drawable.nav_device_list));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DeviceListActivity.class));
            }
        });

        listView = (ListView) view.findViewById(R.id.listView);
        // initData fills cellTypeList before the adapter exists, so its notify step is skipped
        // here and the adapter starts with the full list.
        initData();
        // The adapter keeps the device list returned by this call for drawing device rows, while
        // clicks look the bean up again from BLEManager.
        listViewAdapter = new GroupListAdapter(getContext(),
                cellTypeList, BLEManager.getInstance().getCurrentDeviceBeanList());
        listView.setAdapter(listViewAdapter);

        initListener();
    }

    protected void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // cellTypeList and the adapter share one list, so the clicked position indexes the
                // same entry the row was drawn from.
                CellType cellType = cellTypeList.get(position);
                switch (cellType) {
                    case DeviceHeaderTitle:
                    case DeviceFooter:
                        break;
                    case Device: {
                        // Subtracting 1 relies on DeviceHeaderTitle sitting at row 0, the same
                        // offset the adapter keeps in firestDeviceCellIndex. Flipping isControl
                        // changes the bean in place, and the notify redraws its selected or
                        // unselected arrow icon.
                        BLEDeviceBean deviceBean = BLEManager.getInstance().getCurrentDeviceBeanList().get(position - 1);
                        deviceBean.isControl = !deviceBean.isControl;
                        listViewAdapter.notifyDataSetChanged();
                    }
                    break;
                    case PonitNumber: {
                        SetPonitCountDialog dialog = new SetPonitCountDialog(getActivity());
                        dialog.show();
                    }
                    break;
                    case RGBSort: {
                        Intent intent = new Intent(getContext(),
                                AdjustrgbActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case Aboutus: {
                        startActivity(new Intent(getContext(),
                                AboutUsActivity.class));
                    }
                    break;
                    case Property: {
                        Intent intent = new Intent(getContext(),
                                PolicyManualActivity.class);
                        // Property and UserAgreement open the same activity and differ only in
                        // this boolean extra: false here and true for UserAgreement.
                        intent.putExtra("user_agreement", false);
                        startActivity(intent);
                    }
                    break;
                    case UserAgreement: {
                        Intent intent = new Intent(getContext(),
                                PolicyManualActivity.class);
                        intent.putExtra("user_agreement", true);
                        startActivity(intent);
                    }
                    break;
                    case NoDevice: {
                        startActivity(new Intent(getContext(),
                                DeviceListActivity.class));
                    }
                    break;
                }

            }
        });

    }

    protected void initData() {
        // The list is rebuilt from scratch on each call, so repeated calls from onStart,
        // onHiddenChanged and the device callback never stack duplicate rows.
        cellTypeList.clear();
        // Example: two devices, with an app name or language that does not match below, give seven
        // rows: header, two devices, footer, RGBSort, PonitNumber, Aboutus. No devices gives
        // NoDevice followed by the same last three.
        if (BLEManager.getInstance().getCurrentDeviceBeanList().size() == 0) {
            cellTypeList.add(CellType.NoDevice);
        } else {
            cellTypeList.add(CellType.DeviceHeaderTitle);
            for (int i = 0; i < BLEManager.getInstance().getCurrentDeviceBeanList().size(); i++) {
                cellTypeList.add(CellType.Device);
            }
            cellTypeList.add(CellType.DeviceFooter);
        }

        cellTypeList.add(CellType.RGBSort);
        cellTypeList.add(CellType.PonitNumber);
        cellTypeList.add(CellType.Aboutus);

        // The privacy and agreement rows are added only when both string resources match these
        // exact values.
        if (getString(R.string.app_name).equals("FancyLand")
                && getString(R.string.Current_Langage).equals("cn")) {
            cellTypeList.add(CellType.Property);
            cellTypeList.add(CellType.UserAgreement);
        }

        // Null only during the first call from initView, before the adapter is built.
        if (listViewAdapter != null) {
            listViewAdapter.notifyDataSetChanged();
        }
    }

}
