/*
 * Runs one shared manager for Bluetooth LE light devices. It finds devices by both LE scan and
 * classic discovery, turns each named result into a BLEDeviceBean, opens a GATT client for it and
 * reconnects after drops. Scan results and GATT state changes both pass through findNewBleDevice,
 * which replaces the entry with the same MAC in the device list and in every group, then tells the
 * UI listener. After onServicesDiscovered stores a device's characteristic, the send methods build
 * byte packets and sendData writes them to the connected, controlled devices. Names, remembered
 * MACs, timer settings and groups are kept in SharedPreferences; connect and refreshAllDevice stop
 * early until a scan has set the adapter.
 */
package com.zendetra.fancyland.devicelist;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.zendetra.fancyland.AppManager;
import com.zendetra.fancyland.MyApplication;
import com.zendetra.fancyland.R;
import com.zendetra.fancyland.UserDataUnit;
import com.zendetra.fancyland.timer.TimerBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Used as a process-wide singleton through getInstance rather than as a bound service; onBind
 * returns null.
 */
public class BLEManager extends Service{

    private static BLEManager instance;
    private List<BLEDeviceBean> allDeviceBeanList; // 扫描到的所有设备
    /**
     * Until setCurrentDeviceBeanList is called this is the same list object as allDeviceBeanList,
     * so sends go to every scanned device.
     */
    private List<BLEDeviceBean> currentDeviceBeanList; // 当前操作的设备
    /**
     * The first call loads the stored groups before the list exists. getDeviceGroupList calls back
     * in here, so the groups are matched against an empty list and keep their own stored beans
     * until findNewBleDevice swaps in live ones.
     */
    public List<BLEDeviceBean> getAllDeviceBeanList() {
        if (allDeviceBeanList == null) {
            getDeviceGroupList(); // 主要是初始化
            // Bluetooth callbacks change this list while the UI reads it.
            allDeviceBeanList = new CopyOnWriteArrayList<>();
        }
        return allDeviceBeanList;
    }
    private List<BLEDeviceGroup> deviceGroupList; // 本地存储的分组
    /**
     * Loads the groups saved as JSON and sets each entry's name from preferences. arrayList
     * gathers the beans seen so far, so when a MAC appears in more than one group, the later
     * groups are given the first group's bean object and all of them share one entry.
     */
    public List<BLEDeviceGroup> getDeviceGroupList() {
        if (deviceGroupList == null) {
            deviceGroupList = BLEManager.getGroupList("BLEDeviceGroupList");
            ArrayList<BLEDeviceBean> arrayList = new ArrayList<>();
            arrayList.addAll(getAllDeviceBeanList());
            for (BLEDeviceGroup group : deviceGroupList) {
                int i = 0;
                for (BLEDeviceBean bleDeviceBean : group.getDeviceBeanList()) {
                    Boolean isFind = false;
                    bleDeviceBean.setName(getDeviceName(bleDeviceBean));
                    for (BLEDeviceBean deviceBean : arrayList) {
                        if (deviceBean.getMac().equals(bleDeviceBean.getMac())) {
                            isFind = true;
                            group.getDeviceBeanList().set(i, deviceBean);
                            break;
                        }
                    }
                    if (!isFind) {
                        arrayList.add(bleDeviceBean);
                    }
                    i++;
                }
            }
        }
        return deviceGroupList;
    }
    /**
     * Only replaces the in-memory list; nothing is written until deleteGroup or
     * addOrModifyDeviceGroup saves.
     */
    public void setDeviceGroupList(List<BLEDeviceGroup> v) {
        deviceGroupList = v;
    }
    private BLEDeviceGroup currentEditGroup; // 当前编辑的分组

    private HashSet<String> macList;
    /**
     * Read once from the config preferences and copied into a new set, so later edits touch only
     * this copy until putStringSet writes it back.
     */
    public HashSet<String> getMacList() {
        if (macList == null) {
            HashSet<String> defaultV = new HashSet<>();
            macList = new HashSet<>(getUserSpf().getStringSet("MacList", defaultV));
        }
        return macList;
    }
    /**
     * The whole set is written on every call, even when the MAC was already in it and the set did
     * not change.
     */
    public void addMacStrToMacList(String value) {
        getMacList().add(value);
        getUserSpf().edit().putStringSet("MacList", macList).apply();
    }
    public void clearMacList() {
        macList = new HashSet<>();
        getUserSpf().edit().putStringSet("MacList", macList).apply();
    }

    /**
     * Defaults to an unsaved group with id 0, which addOrModifyDeviceGroup treats as a new group.
     */
    public BLEDeviceGroup getCurrentEditGroup() {
        if (currentEditGroup == null) {
            currentEditGroup = new BLEDeviceGroup();
            currentEditGroup.setId(0);
        }
        return currentEditGroup;
    }
    public void setCurrentEditGroup(BLEDeviceGroup v) {
        currentEditGroup = v;
    }

    /**
     * Runs on the Timer thread of connectDevice or getDeviceInfo. It answers every request still
     * pending, not only the one whose timer fired, with the timeout flag set, and clears each
     * listener so it is called once. A request already answered has nulled its listener and is
     * skipped.
     */
    private void checkRequestTimeOut() {
        if (getDeviceInfoListener != null) {
            getDeviceInfoListener.getDeviceInfo(0,true);
            getDeviceInfoListener = null;
        }
        if (getTimerListener != null) {
            getTimerListener.getTimer(null,null,true);
            getTimerListener = null;
        }
        if (onConnectDeviceListener != null) {
            onConnectDeviceListener.connectDevice(currentConnectBleDeviceBean, true);
            onConnectDeviceListener = null;
        }
    }
    public List<BLEDeviceBean> getCurrentDeviceBeanList() {
        if (currentDeviceBeanList == null) {
            currentDeviceBeanList = getAllDeviceBeanList();
        }
        return currentDeviceBeanList;
    }
    /**
     * Marks each bean as controlled so sendData will write to it; beans not passed here keep their
     * own isControl value.
     */
    public void setCurrentDeviceBeanList(List<BLEDeviceBean> list) {
        for (BLEDeviceBean deviceBean : list) {
            deviceBean.isControl = true;
        }
        currentDeviceBeanList = list;
    }

    private boolean isOn = false; // 蓝牙设备的状态

    private BLEManager() {

    }

    /**
     * Created lazily; the private constructor means every caller shares this one instance and all
     * of its state.
     */
    public static BLEManager getInstance() {
        if (instance == null) {
            instance = new BLEManager();
        }
        return instance;
    }

    /**
     * Counts runs of runnable in a row that ended with no connected device.
     */
    private int connectTime = 0;
    /**
     * A Handler built with no Looper uses the Looper of the thread that creates this instance, so
     * runnable runs on that thread.
     */
    Handler handler = new Handler();

    public interface DeviceStatusChangeListener {
        void deviceStatusChannge(boolean isOn);
    }
    private DeviceStatusChangeListener deviceStatusChangeListener;
    public void setDeviceStatusChangeListener(DeviceStatusChangeListener l) {
        deviceStatusChangeListener = l;
    }

    // region 蓝牙

    private BluetoothAdapter mBluetoothAdapter;
    private Context context;
    /* 刷新离线的设备，自动连接已错位的设备 */
    Runnable runnable = new Runnable() {
        // Posted 1 s after a full rescan, it keeps retrying every 3 s while no device in the list
        // is connected. Trace with nothing connecting: connectTime becomes 1, 2 and 3 with a
        // repost each time, then 4, which is above 3, so it resets to 0 and stops; that is four
        // attempts in all.
        public void run() {
            connectOldDevice();
            // 不是重连成功的话，休眠3秒后，再次重连
            boolean isOK = false;
            for (BLEDeviceBean deviceBean : getAllDeviceBeanList()) {
                if (deviceBean.getConnected()) {
                    isOK = true;
                    connectTime = 0;
                    break;
                }
            }
            if (!isOK) {
                connectTime++;
                if (connectTime > 3) {
                    connectTime = 0;
                } else {
                    handler.postDelayed(this, 3 * 1000);
                }
            }
        }
    };

    public Context getContext() {
        if (context == null) {
            context = MyApplication.getContext();
        }
        return context;
    }

    /**
     * isAll true drops every known device and rebuilds the list, then retries remembered devices;
     * isAll false keeps the list but forgets remembered MACs.
     */
    public void startScanBLEDevice(Context context, boolean isAll) {

        this.context = context;
        // A scan started before is stopped and its receiver unregistered, as both are made again below.
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            MyApplication.getContext().unregisterReceiver(mReceiver);
        }
        // The adapter is kept in a field that connect, connectOldDevice and refreshAllDevice
        // depend on.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null)
            Log.e("startDiscovery", "Unable to obtain a BluetoothAdapter.");
        else {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            MyApplication.getContext().registerReceiver(mReceiver, filter);
            filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            MyApplication.getContext().registerReceiver(mReceiver, filter);
            // LE scan and classic discovery both run, and both feed named devices to
            // findNewBleDevice, which connects to them.
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            Log.d("startDiscovery", "startDiscovery");
            // 是否为刷新
            if (isAll) {
                // Classic discovery is cancelled before the list is torn down and started again
                // below.
                mBluetoothAdapter.cancelDiscovery();

                // 情况所有的，重新建构
                if (allDeviceBeanList != null) {
                    for (BLEDeviceBean bleDeviceBean : allDeviceBeanList) {
                        if (bleDeviceBean.getBluetoothGatt() != null) {
                            bleDeviceBean.getBluetoothGatt().disconnect();
                        }
                    }
                    allDeviceBeanList.clear();
                }
            }
            mBluetoothAdapter.startDiscovery();

            // Without isAll the remembered MAC set is emptied, so it is rebuilt only from devices
            // found from now on.
            if (isAll) {
                handler.postDelayed(runnable, 1000);
            } else {
                clearMacList();
            }
        }
    }

    /* 自动连接已错位的设备 */
    public void connectOldDevice() {
        // The connected check covers the whole list, so once any listed device is connected no
        // remembered address is tried. Each address gets a fresh bean holding only the device; it
        // enters the list when the GATT callback passes it to findNewBleDevice.
        for (String mac : getMacList()) {
            boolean isOK = false;
            for (BLEDeviceBean deviceBean : getAllDeviceBeanList()) {
                if (deviceBean.getConnected()) {
                    isOK = true;
                    break;
                }
            }
            if (!isOK) {
                BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mac);
                if (device != null) {
                    BLEDeviceBean bleDeviceBean = new BLEDeviceBean();
                    bleDeviceBean.setDevice(device);
                    connect(bleDeviceBean);
                }
            }
        }
    }

    public void disconnectDevice(BLEDeviceBean bleDeviceBean) {
        // A count of 10 is above the limit of 3 in onConnectionStateChange, so the disconnect this
        // causes is not followed by an automatic reconnect. The bean must already hold a GATT
        // client.
        bleDeviceBean.connectCount = 10;
        bleDeviceBean.getBluetoothGatt().disconnect();
    }

    private OnConnectDeviceListener onConnectDeviceListener;
    private BLEDeviceBean currentConnectBleDeviceBean;
    public interface OnConnectDeviceListener {
        void connectDevice(BLEDeviceBean bleDeviceBean, boolean isTiemOut);
    }
    /**
     * The listener is answered once: with false by onConnectionStateChange when a state other than
     * disconnected arrives for this MAC, or with true by checkRequestTimeOut after 5 s if it is
     * still set. A second call before either replaces the pending listener and target.
     */
    public void connectDevice(BLEDeviceBean bleDeviceBean, OnConnectDeviceListener l) {
        onConnectDeviceListener = l;
        currentConnectBleDeviceBean = bleDeviceBean;
        connect(bleDeviceBean);
        // Each request gets its own Timer thread; cancelling it inside the task ends that thread
        // after the single run.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                checkRequestTimeOut();
                timer.cancel();
            }
        };
        timer.schedule(task,5000);
    }

    private BluetoothAdapter.LeScanCallback mLeScanCallback =
            new BluetoothAdapter.LeScanCallback() {

                // Results that fail isDevice clear the busy flag at once; accepted ones keep it
                // set until findNewBleDevice returns.
                @Override
                public void onLeScan(final BluetoothDevice device, int rssi,
                                     byte[] scanRecord) {
                    // 正在处理上一个扫描结果时，忽略新的结果
                    if (isChuliDevice) {
                        return;
                    }
                    isChuliDevice = true;
                    if (!isDevice(device)) {
                        isChuliDevice = false;
                        return;
                    }
                    findNewBleDevice(device, null, true, false);
                    isChuliDevice = false;
                }
            };
    /**
     * Busy flag for onLeScan only; the discovery receiver does not check it.
     */
    Boolean isChuliDevice = false;
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Found devices are filtered by isDevice as the LE scan results are. The
        // discovery-finished action is registered but does nothing here.
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // When discovery finds a device
            if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (isDevice(device)) {
                    findNewBleDevice(device, null, true, false);
                } else {
                    return;
                }
            } else if (action.equals(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)) {

            }
        }
    };
    /**
     * gat is the client a GATT callback already holds, or null for scan results. isRefresh asks
     * for a new connection, and isConnected is stored on the new bean.
     */
    private void findNewBleDevice(BluetoothDevice device, BluetoothGatt gat, boolean isRefresh,boolean isConnected) {

        Log.d("newDevice", "newDevice");

        // A new bean is built on every call, so state held by the entry it replaces, such as its
        // characteristic or connectCount, is not carried over.
        BLEDeviceBean bleDeviceBean2 = new BLEDeviceBean();
        bleDeviceBean2.setDevice(device);
        if (gat != null) {
            bleDeviceBean2.setBluetoothGatt(gat);
        }
        bleDeviceBean2.setConnected(isConnected);
        bleDeviceBean2.setName(getDeviceName(bleDeviceBean2));

        // Every device that reaches this method is remembered for connectOldDevice, whether or not
        // it ever connects.
        addMacStrToMacList(device.getAddress());

        Boolean isFind = false;
        int i = 0;
        for (BLEDeviceBean bleDeviceBean : getAllDeviceBeanList()) {
            if (bleDeviceBean.getMac().equals(device.getAddress())) {
                // A new scan result opens a new client below: the one the replaced entry held is closed.
                if (bleDeviceBean.getBluetoothGatt() != null && bleDeviceBean.getBluetoothGatt() != gat) {
                    bleDeviceBean.getBluetoothGatt().close();
                }
                // Replaced in place so the device keeps its position in the list.
                allDeviceBeanList.set(i,bleDeviceBean2);
                isFind = true;
                break;
            }
            i++;
        }
        if (!isFind) { // 没找到，新设备
            getAllDeviceBeanList().add(bleDeviceBean2);
        }
        // Group entries hold bean objects, so the entry with the same MAC in each group is swapped
        // for the new bean too; groups without that MAC are left as they are.
        for (BLEDeviceGroup deviceGroup : getDeviceGroupList()) {
            int j = 0;
            for (BLEDeviceBean bleDeviceBean : deviceGroup.getDeviceBeanList()) {
                if (bleDeviceBean.getMac().equals(bleDeviceBean2.getMac())) {
                    deviceGroup.getDeviceBeanList().set(j, bleDeviceBean2);
                    break;
                }
                j++;
            }
        }
        // Called on the thread that called this method, which for GATT callbacks is not the main
        // thread.
        if (onBLEDeviceListener != null) {
            onBLEDeviceListener.deviceListChange();
        }
        // Scan results pass true and connect here; callbacks for a known device pass false so a
        // state change does not open another client.
        if (isRefresh) {
            connect(bleDeviceBean2);
        }
    }

    /**
     * Results with no device, or with a null or empty name, are dropped before any bean is made.
     */
    private boolean isDevice(BluetoothDevice device) {
        Log.d("", "AAA");
        if (device == null) {
            return false;
        }
        String name = device.getName();
        if (name == null || name.isEmpty()) {
            return false;
        }
        if (!name.startsWith(""))
            return false;

        return true;
    }

    public interface OnBLEDeviceListener {
        void deviceListChange();
    }
    private OnBLEDeviceListener onBLEDeviceListener;

    public void setOnBLEDeviceListener(OnBLEDeviceListener v) {
        onBLEDeviceListener = v;
    }

    /**
     * Only connected devices are disconnected before the list is cleared. Discovery and remembered
     * reconnects restart only if a scan has already set the adapter.
     */
    public void refreshAllDevice() {
        for (BLEDeviceBean bleDeviceBean : getAllDeviceBeanList()) {
            if (bleDeviceBean.getConnected()) {
                bleDeviceBean.setConnected(false);
                bleDeviceBean.getBluetoothGatt().disconnect();
            }
        }
        getAllDeviceBeanList().clear();
        if (onBLEDeviceListener != null) {
            onBLEDeviceListener.deviceListChange();
        }
        if (mBluetoothAdapter == null ){
            return;
        }
        mBluetoothAdapter.startDiscovery();
        connectOldDevice();
    }

    /**
     * Returns false without an adapter, which only startScanBLEDevice sets, or without a bean;
     * true means connectGatt was called, not that a link is up.
     */
    private boolean connect(BLEDeviceBean device) {
        if (mBluetoothAdapter == null || device == null) {
            return false;
        }
        final BluetoothDevice bluetoothDevice = mBluetoothAdapter.getRemoteDevice(device.getMac());
        if (bluetoothDevice == null) {
            return false;
        }
        // Each connect opens a new client, so the one this device held before is closed.
        if (device.getBluetoothGatt() != null) {
            device.getBluetoothGatt().close();
        }
        // autoConnect false asks for a direct connection attempt. Every device shares
        // mGattCallback, so each callback finds its entry by MAC.
        BluetoothGatt bluetoothGatt = bluetoothDevice.connectGatt(getContext(), false, mGattCallback);
        device.setBluetoothGatt(bluetoothGatt);
        return true;
    }

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
            Log.d("KKKK", "onConnectionStateChange: aaaa");
            // 自动重连机制
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                BLEDeviceBean tempBLEDeviceBean = null;
                for (BLEDeviceBean deviceBean : getAllDeviceBeanList()) {
                    if (deviceBean.getMac().equals(gatt.getDevice().getAddress())) {
                        tempBLEDeviceBean = deviceBean;
                        break;
                    }
                }
                // A device not in the list is added and connected again; a known one is retried
                // while its count is 3 or less. Trace from 0: retries raise it to 1, 2, 3 and 4,
                // and the next drop, with 4 above 3, only marks the entry disconnected.
                if (tempBLEDeviceBean == null || tempBLEDeviceBean.connectCount > 3) {
                    findNewBleDevice(gatt.getDevice(), gatt, tempBLEDeviceBean == null, false);
                } else {
                    tempBLEDeviceBean.connectCount++;
                    connect(tempBLEDeviceBean);
                }

            } else {
                // This branch covers every state other than disconnected, so the entry is always
                // stored as connected here.
                findNewBleDevice(gatt.getDevice(), gatt, false, newState != BluetoothProfile.STATE_DISCONNECTED ? true : false);
                if (currentConnectBleDeviceBean != null && gatt.getDevice().getAddress().equals(currentConnectBleDeviceBean.getMac())) {
                    if (onConnectDeviceListener != null) {
                        onConnectDeviceListener.connectDevice(currentConnectBleDeviceBean, false);
                        onConnectDeviceListener = null;
                    }
                }
                // Services are discovered on each such change; the write characteristic is set
                // only once onServicesDiscovered finds it.
                gatt.discoverServices();
            }
            // The listener is told again on the UI thread through the current activity; if there
            // is no current activity this would fail.
            AppManager.getAppManager().currentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (onBLEDeviceListener != null) {
                        onBLEDeviceListener.deviceListChange();
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                BluetoothGattService bluetoothGattService = gatt.getService(UUID.fromString(serviceid32));
                if (bluetoothGattService != null) {
                    final BluetoothGattCharacteristic characteristic = bluetoothGattService.getCharacteristic(UUID.fromString(characid32));
                    if (characteristic != null) {
                        for (BLEDeviceBean bleDeviceBean : getAllDeviceBeanList()) {
                            if (bleDeviceBean.getMac().equals(gatt.getDevice().getAddress())) {
                                bleDeviceBean.setCharacteristic(characteristic);
                                Log.d("KKKK", "charater");
                                break;
                            }
                        }
                    }
                }
            }
            if (onBLEDeviceListener != null) {
                onBLEDeviceListener.deviceListChange();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.d("DDDD", "CCCC");
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.i("onCharacteristicWrite", "onCharacteristicWrite: .");
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            for (BLEDeviceBean bleDeviceBean : getAllDeviceBeanList()) {
                if (bleDeviceBean.getMac().equals(gatt.getDevice().getAddress())) {

                    Log.i("onCharacteristicChanged", "onCharacteristicChanged: ");
                    break;
                }
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            Log.d("DDDD", "FFFF");
        }
    };

    /**
     * serviceid32 and characid32 are looked up in onServicesDiscovered; characid32 is the
     * characteristic every send writes to.
     */
    private final static String  serviceid32 = "0000ffe0-0000-1000-8000-00805f9b34fb";
    private final static String  characid32 = "0000ffe1-0000-1000-8000-00805f9b34fb";
    private final static String  notifCharacid32 = "0000ffe2-0000-1000-8000-00805f9b34fb";
    private void broadcastUpdate(final String action, final BluetoothGattCharacteristic characteristic) {
        final byte[] data = characteristic.getValue();
    }

    // endregion



    // region 获取设备信息

    private OnGetDeviceInfoListener getDeviceInfoListener;
    public interface OnGetDeviceInfoListener {
        public void getDeviceInfo(int intValue, boolean isTimeOut);
    }
    /**
     * If the listener is still set after 3 s, checkRequestTimeOut calls it with the timeout flag.
     */
    public void getDeviceInfo(OnGetDeviceInfoListener l) {
        getDeviceInfoListener = l;
        byte[] data = {};
        sendData(data);
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                checkRequestTimeOut();
                timer.cancel();
            }
        };
        timer.schedule(task, 3000);
    }
    public interface OnGetTimerListener {
        public void getTimer(TimerBean onTimer, TimerBean offTimer, boolean isTimeOut);
    }
    private OnGetTimerListener getTimerListener;
    /**
     * Answers at once on the caller's thread from preferences rather than from a device. When
     * several connected devices have stored timers, the last one in the list wins for each of on
     * and off, and either result stays null when nothing is stored.
     */
    public void getTimer(OnGetTimerListener l) {
        getTimerListener = l;
        TimerBean onTimerBean = null;
        TimerBean offTimerBean = null;
        for (BLEDeviceBean deviceBean : getCurrentDeviceBeanList()) {
            if (deviceBean.getConnected() && deviceBean.getCharacteristic() != null) {
                {
                    String str = "on";
                    str += deviceBean.getMac();
                    String value = getUserSpf().getString(str,"");
                    Log.i("getTimer", value);
                    if (value.length() > 0) {
                        // Stored as week;hour;min;enable, as written by sendTimer. For example
                        // "62;7;30;1" gives week 62, 07:30 and enabled.
                        String[] array = value.split(";");
                        onTimerBean = new TimerBean();
                        onTimerBean.setOn(true);
                        onTimerBean.setWeek((byte)Integer.parseInt(array[0]));
                        onTimerBean.setHour(Integer.parseInt(array[1]));
                        onTimerBean.setMin(Integer.parseInt(array[2]));
                        onTimerBean.setEnable(Integer.parseInt(array[3]) == 1 ? true : false);
                    }
                }
                {
                    String str = "off";
                    str += deviceBean.getMac();
                    String value = getUserSpf().getString(str,"");
                    if (value.length() > 0) {
                        String[] array = value.split(";");
                        offTimerBean = new TimerBean();
                        offTimerBean.setOn(false);
                        offTimerBean.setWeek((byte)Integer.parseInt(array[0]));
                        offTimerBean.setHour(Integer.parseInt(array[1]));
                        offTimerBean.setMin(Integer.parseInt(array[2]));
                        offTimerBean.setEnable(Integer.parseInt(array[3]) == 1 ? true : false);
                    }
                }
            }
        }
        l.getTimer(onTimerBean,offTimerBean,false);
        getTimerListener = null;
    }

    /**
     * Sets isOn directly, so unlike setOn it never calls deviceStatusChangeListener. On sends a
     * third byte of 0x01, off sends 0x00.
     */
    public void sendSwitch(Boolean isON){
        isOn = isON;
        byte r =0x00, g = 0x00;
        byte isOnByte =0x01;
        if (isOn == false) {
            isOnByte = 0x00;
        }
        sendData(new byte[]{0x7E, 0x01, isOnByte, r,g});
        Log.d("BLEManager", "sendSwitch");
    }

    // region 控制等
    public void sendColor(int color) {
        // Taking the color is treated as turning the light on, which calls the status listener if
        // it was off.
        setOn(true);
        // Sends the red, green and blue bytes and drops alpha. For 0xFF3366 the shifts give 0xFF,
        // 0x33 and 0x66.
        byte[] data = {0x7E, 0x03, (byte)(color >> 16), (byte)(color >> 8), (byte)color};

        sendData(data);
        Log.d("BLEManager", "sendColor");
    }

    public void sendMisicColor(int color) {
        setOn(true);
        byte[] data = {};

        sendData(data);
        Log.d("BLEManager", "sendMisicColor");
    }

    public void sendBrightness(int brightness) {

        setOn(true);
        // The cast keeps only the low 8 bits, so 256 would be sent as 0.
        byte[] data = {0x7E, 0x02, (byte)brightness, 0x00, 0x00};
        sendData(data);
        Log.d("BLEManager", "sendBrightness" + brightness);
    }

    public void sendPointCount(int pointCount) {
        setOn(true);

        // Sent as a high and a low byte: 300 gives 0x01 and 0x2C.
        byte[] data = {0x7E, 0x07, (byte)(pointCount >> 8), (byte)pointCount, 0x00};
        sendData(data);
        Log.d("BLEManager", "sendModelAndSpeed");
    }

    public void sendModelAndSpeed(int modelIndex, int speed) {
        setOn(true);
        // The model index and speed go in the last two bytes, each cut to 8 bits.
        byte[] data = {0x7E, 0x05, 0x00, (byte)modelIndex, (byte)speed};
        sendData(data);
        Log.d("BLEManager", "sendModelAndSpeed" + modelIndex);
    }

    public void sendMusicLevel(int source, int level) {
        setOn(true);
        // Source goes in the third byte and level in the fifth; the fourth is always zero.
        byte[] data = {0x7E, 0x09, (byte)source, 0x00, (byte)level};
        sendData(data);
        Log.d("BLEManager", "sendModelAndSpeed");
    }

    public void sendCT(int ct) {
        setOn(true);
        // Only the low 8 bits of ct are sent.
        byte[] data = {0x7E, 0x04, (byte)ct, 0x00, 0x00};
        sendData(data);
        Log.d("BLEManager", "sendCT");
    }

    public void sendDimmer(int dim) {
        setOn(true);
        // Only the low 8 bits of dim are sent.
        byte[] data = {0x7E, 0x06, (byte)dim, 0x00, 0x00};
        

        sendData(data);
        Log.d("BLEManager", "sendDimmer");
    }

    public void sendMicDataAndSensitivity(int modelIndex, int sensitivity) {
        setOn(true);
        setOn(true);
        // The model index and sensitivity go in the third and fourth bytes.
        byte[] data = {0x7E, 0x08, (byte)modelIndex, (byte)sensitivity, 0x00};
        sendData(data);
        Log.d("BLEManager", "sendMicDataAndSensitivity");
    }



    /**
     * Sends the 9-byte timer packet and then saves the same values under "on" or "off" plus the
     * MAC for each connected device, which getTimer reads back. Devices without a characteristic
     * get neither the packet nor a saved value.
     */
    public void sendTimer(TimerBean timerBean) {

        byte isOn = 0;
        if (timerBean.isOn()) {
            isOn = 1;
        }
        byte isEnable = 0;
        if (timerBean.isEnable()) {
            isEnable = 1;
        }
        byte[] data = {0x7E, 0x20, 0, isOn, timerBean.getWeek(), (byte)timerBean.getHour(), (byte)timerBean.getMin(), isEnable,(byte)0xef};
        sendData(data);

        if (timerBean.isOn()) {
            // For week 62, 7:30 and enabled the stored value is "62;7;30;1".
            String value = "" + timerBean.getWeek() + ";" + timerBean.getHour() + ";" + timerBean.getMin() + ";" + isEnable;
            for (BLEDeviceBean deviceBean : getCurrentDeviceBeanList()) {
                if (deviceBean.getConnected() && deviceBean.getCharacteristic() != null) {
                    String  str = "on";
                    str += deviceBean.getMac();
                    Log.i("getTimer", str + "=" + value);
                    getUserSpf().edit().putString(str, value).apply();
                }
            }
        } else {
            String value = "" + timerBean.getWeek() + ";" + timerBean.getHour() + ";" + timerBean.getMin() + ";" + isEnable;
            for (BLEDeviceBean deviceBean : getCurrentDeviceBeanList()) {
                if (deviceBean.getConnected() && deviceBean.getCharacteristic() != null) {
                    String  str = "off";
                    str += deviceBean.getMac();
                    Log.i("getTimer", str + "=" + value);
                    getUserSpf().edit().putString(str, value).apply();
                }
            }
        }
        
        Log.d("BLEManager", "sendTimer");
    }

    public void sendRGBSort(int value) {
        // The index is recorded in UserDataUnit even when no device receives the packet.
        UserDataUnit.getInstance().setRgbSortIndex(value);
        byte[] data = {0x7E, 0x0A, (byte)value, 0x00, 0x00};
        sendData(data);

        Log.d("BLEManager", "sendRGBSort");
    }

    /**
     * Writes to each connected bean that has a characteristic and is marked controlled. The
     * characteristic's value is set just before each write, since writeCharacteristic sends what
     * the characteristic holds.
     */
    private void sendData(byte[] data) {
        for (BLEDeviceBean deviceBean : getCurrentDeviceBeanList()) {
            if (deviceBean.getConnected() && deviceBean.getCharacteristic() != null && deviceBean.isControl) {
                deviceBean.getCharacteristic().setValue(data);
                deviceBean.getBluetoothGatt().writeCharacteristic(deviceBean.getCharacteristic());
            }
        }
    }

    /**
     * Unlike sendData this does not check isControl, so every connected device in the current list
     * gets the clock.
     */
    public void sendCurrntTimToAllDevice() {
        for (BLEDeviceBean deviceBean : getCurrentDeviceBeanList()) {
            if (deviceBean.getConnected() && deviceBean.getCharacteristic() != null) {
                sendCurrentTimeToDevice(deviceBean);
            }
        }
    }

    private void sendCurrentTimeToDevice(BLEDeviceBean deviceBean) {
        if (!deviceBean.getConnected()) {
            return;
        }
        Log.i("BLEManager:", "sendCurrentTimeToDevice: .");
        Calendar cal = Calendar.getInstance();
        byte min = (byte)cal.get(Calendar.MINUTE);
        byte hour = (byte)cal.get(Calendar.HOUR_OF_DAY);
        byte second = (byte)cal.get(Calendar.SECOND);
        // Calendar counts Sunday as 1 through Saturday as 7. After subtracting 1 and mapping 0 to
        // 7, Monday is 1, Saturday is 6 and Sunday is 7.
        byte week = (byte)cal.get(Calendar.DAY_OF_WEEK); // Sunday = 1 ...
        week = (byte)(week - 1); // Sunday = 0
        if (week <= 0) {
            week = 7;
        }
        // Shares its first two bytes with the sendTimer packet; the third byte is 0x01 here where
        // sendTimer sends 0.
        byte[] data = {0x7E, 0x20, 0x01, hour, min, second, week,0,(byte)0xef};
        deviceBean.getCharacteristic().setValue(data);
        deviceBean.getBluetoothGatt().writeCharacteristic(deviceBean.getCharacteristic());
    }

    public boolean isOn() {
        return isOn;
    }

    /**
     * The listener is called only when the state changes, and before the field is updated, so isOn
     * still returns the old value inside the callback.
     */
    public void setOn(boolean on) {
        if (isOn == on) {
            return;
        }
        if (deviceStatusChangeListener != null) {
            deviceStatusChangeListener.deviceStatusChannge(on);
        }
        isOn = on;
    }

    // endregion


    // 本地数据
    public void modifyDeviceName(BLEDeviceBean bleDeviceBean, String name) {
        // The name is stored under the MAC as key, the same key getDeviceName reads.
        bleDeviceBean.setName(name);
        getUserSpf().edit().putString(bleDeviceBean.getMac(), name).apply();
    }

    /**
     * Returns the saved name, or when none is saved and the bean has a device, saves and returns
     * the default string resource. A bean with no device and no saved name gets an empty string.
     */
    private String getDeviceName(BLEDeviceBean deviceBean) {
        String name = getUserSpf().getString(deviceBean.getMac(), "");
        if (name.equals("") && deviceBean.getDevice() != null) {
            name = context.getString(R.string.FC_RGB);
            getUserSpf().edit().putString(deviceBean.getMac(), name).apply();
        }
        return name;
    }

    private SharedPreferences spf;
    /**
     * The one config file holds device names keyed by MAC, the MacList set and the timer values
     * keyed by "on" or "off" plus MAC.
     */
    private SharedPreferences getUserSpf() {
        if (spf == null) {
            spf = MyApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return spf;
    }


    /**
     * Ids are renumbered from 1 in list order after removal, so deleting group 2 of 3 leaves ids 1
     * and 2. That keeps ids equal to positions, which addOrModifyDeviceGroup relies on.
     */
    public void deleteGroup(BLEDeviceGroup bleDeviceGroup){
        getDeviceGroupList().remove(bleDeviceGroup);

        int i = 1;
        for (BLEDeviceGroup bleGroup : getDeviceGroupList()) {
            bleGroup.setId(i);
            i++;
        }

        saveBLeDeviceGroup();
    }

    /**
     * Id 0 marks a new group, which gets size plus 1: with 3 groups it becomes 4. A group with any
     * other id has already been changed in place and is only saved.
     */
    public void addOrModifyDeviceGroup(BLEDeviceGroup bleDeviceGroup) {
        if (bleDeviceGroup.getId() == 0) {
            bleDeviceGroup.setId(getDeviceGroupList().size() + 1);
            getDeviceGroupList().add(bleDeviceGroup);
        }

        saveBLeDeviceGroup();
    }

    /**
     * Only the id, name and each device's MAC are saved, so GATT clients and other live state
     * never reach the JSON.
     */
    private void saveBLeDeviceGroup() {
        List<BLEDeviceGroup> deviceGroupList2 = new ArrayList<>();
        for (BLEDeviceGroup bleDeviceGroup : getDeviceGroupList()) {
            BLEDeviceGroup deviceGroup = new BLEDeviceGroup();
            deviceGroup.setId(bleDeviceGroup.getId());
            deviceGroup.setName(bleDeviceGroup.getName());
            for (BLEDeviceBean bleDeviceBean : bleDeviceGroup.getDeviceBeanList()) {
                BLEDeviceBean deviceBean = new BLEDeviceBean();
                deviceBean.setMac(bleDeviceBean.getMac());
                deviceGroup.getDeviceBeanList().add(deviceBean);
            }
            deviceGroupList2.add(deviceGroup);
        }
        BLEManager.setDataList("BLEDeviceGroupList", deviceGroupList2);
    }

    /**
     * The preferences file name and the key inside it are both tag; commit writes before
     * returning.
     */
    public static <T> void setDataList(String tag, List<T> dataList) {
        if (null == dataList || dataList.size() < 0) {
            return;
        }

        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(tag,
                Activity.MODE_PRIVATE);
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(dataList);
        //保存数据
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(tag, strJson);
        editor.commit();

    }

    /**
     * Whatever T is, the JSON is read as a list of BLEDeviceGroup. A missing entry gives an empty
     * list.
     */
    private static <T> List<T> getGroupList(String tag) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences(tag,
                Activity.MODE_PRIVATE);

        Gson gson = new Gson();
        List<T> dataList = new ArrayList<T>();
        String strJson = sp.getString(tag, null);
        if (null == strJson) {
            return dataList;
        }

        dataList = gson.fromJson(strJson,new TypeToken<List<BLEDeviceGroup>>(){}.getType());
        return dataList;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
