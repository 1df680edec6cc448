package com.zendetra.fancyland.timer;

/**
 * An on or off timer: the weekdays it runs on (bit 0 Sunday .. bit 6 Saturday), its time, and
 * whether it is enabled.
 */
public class TimerBean {
    private boolean on;
    /**
     * For example Monday and Friday are bits 1 and 5: 0x22, or 34. Bit 7 stays clear, so the byte
     * is never negative.
     */
    private byte week;
    private int hour;
    private int min;
    private boolean enable;

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public byte getWeek() {
        return week;
    }

    public void setWeek(byte week) {
        this.week = week;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
