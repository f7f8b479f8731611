/*
 * Plain holder for a printer's address and display name.
 */
package com.torvirel.sdk.printer;

public class Device {

    /**
     * 设备地址
     */
    public String deviceAddress;
    /**
     * 设备名称
     */
    public String deviceName;

}
