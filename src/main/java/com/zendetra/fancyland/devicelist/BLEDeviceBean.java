/*
 * Holds the state of one Bluetooth LE device: its name, address, device handle, GATT connection, a
 * characteristic and a notification characteristic, plus two timer settings and some flags.
 * setDevice fills in the address and picks the device type from the device name. getConnected
 * reports the stored flag only when the device, the GATT connection and the characteristic are all
 * present.
 */
package com.zendetra.fancyland.devicelist;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.zendetra.fancyland.timer.TimerBean;

public class BLEDeviceBean {
    private String name;
    /**
     * Starts false. It only counts once device, GATT and characteristic are set, as checked in
     * getConnected.
     */
    private Boolean isConnected = false;
    /**
     * Stays null until setSelected is called, so getSelected can return null.
     */
    private Boolean isSelected;
    private String mac;
    private BluetoothDevice device;
    private BluetoothGatt bluetoothGatt;
    private BluetoothGattCharacteristic characteristic;
    private BluetoothGattCharacteristic notifCharacteristic;
    public TimerBean onTimerBean;
    public TimerBean offTimerBean;
    public int connectCount = 0;
    public Boolean isControl = true;
    /**
     * Starts as RGBW. setDevice changes it to SPI, and nothing shown sets it back to RGBW.
     */
    private DeviceType deviceType = DeviceType.RGBW;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns false whenever the device, the GATT or the characteristic is null, whatever
     * isConnected holds. A bean marked connected before its characteristic is stored still reads
     * as not connected.
     */
    public Boolean getConnected() {
        if (this.device != null && this.getBluetoothGatt() != null && this.getCharacteristic() != null) {
            return isConnected;
        }
        return false;
    }

    public void setConnected(Boolean connected) {

        isConnected = connected;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public String getMac() {
        return mac;
    }

    /**
     * Stores the id in mac, the same field that setMac and setDevice write.
     */
    public void setId(String id) {
        this.mac = id;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * A null device is stored and the method returns early, so mac and deviceType keep their
     * earlier values. For a device named "LED-SPI-2" the type becomes SPI. A null or non-matching
     * name leaves the current type as it is.
     */
    public void setDevice(BluetoothDevice device) {
        this.device = device;
        if (device == null) {
            return;
        }
        if (device.getName() != null && device.getName().contains("SPI")) {
            deviceType = DeviceType.SPI;
        }
        this.mac = device.getAddress();
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public void setBluetoothGatt(BluetoothGatt bluetoothGatt) {
        this.bluetoothGatt = bluetoothGatt;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    public void setNotifCharacteristic(BluetoothGattCharacteristic notifCharacteristic) {
        this.notifCharacteristic = notifCharacteristic;
    }

    public BluetoothGattCharacteristic getNotifCharacteristic() {
        return notifCharacteristic;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

}
