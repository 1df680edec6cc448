/*
 * A named group of device beans with an int id and a device type that defaults to RGBW.
 */
package com.zendetra.fancyland.devicelist;

import java.util.ArrayList;
import java.util.List;

public class BLEDeviceGroup {
    private int id;
    private String name;
    private List<BLEDeviceBean> deviceBeanList;
    private DeviceType deviceType = DeviceType.RGBW;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * Creates and keeps an empty list on the first call if none is set, so callers never get null.
     * After setDeviceBeanList(null), the next call starts a new empty list.
     */
    public List<BLEDeviceBean> getDeviceBeanList() {
        if (deviceBeanList == null) {
            deviceBeanList = new ArrayList<BLEDeviceBean>();
        }
        return deviceBeanList;
    }

    public void setDeviceBeanList(List<BLEDeviceBean> deviceBeanList) {
        this.deviceBeanList = deviceBeanList;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
