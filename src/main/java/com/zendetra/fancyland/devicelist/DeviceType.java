/*
 * Device kinds. A bean becomes SPI when its name contains SPI.
 */
package com.zendetra.fancyland.devicelist;

public enum DeviceType {
    RGBW,
    SPI
}
