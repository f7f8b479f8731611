// A small working replacement of the printer SDK (no registry serves it): the receipt printer the
// app talks to, over Bluetooth (bt.BtService) or TCP (wifi.WifiService).
package com.torvirel.sdk.printer;

import android.content.Context;

import java.util.List;

/**
 * An ESC/POS receipt printer, 32 columns on 58 mm paper. Text goes out as GB2312.
 * Handler messages: MESSAGE_STATE_CHANGE (arg1 = new state) to the first handler given to the
 * service, MESSAGE_DEVICE_FOUND (obj = Device) and MESSAGE_SCAN_FINISHED to the second one.
 */
public interface PrinterClass {

    int STATE_NONE = 0;
    int STATE_CONNECTING = 2;
    int STATE_CONNECTED = 3;

    int MESSAGE_STATE_CHANGE = 1;
    int MESSAGE_DEVICE_FOUND = 2;
    int MESSAGE_SCAN_FINISHED = 3;

    /** ESC @ */
    byte[] CMD_INIT_PRINTER = {0x1B, 0x40};
    /** LF */
    byte[] CMD_NEWLINE = {0x0A};
    /** ESC a 0 / 1 / 2 */
    byte[] CMD_ALIGN_LEFT = {0x1B, 0x61, 0x00};
    byte[] CMD_ALIGN_MIDDLE = {0x1B, 0x61, 0x01};
    byte[] CMD_ALIGN_RIGHT = {0x1B, 0x61, 0x02};

    /** Turns the radio on if needed and keeps the context for scanning. False: it cannot be on. */
    boolean open(Context context);

    /** Whether the radio the printer needs is on. */
    boolean IsOpen();

    /** Lists the known devices again and looks for more; false if it could not start. */
    boolean scan();

    void stopScan();

    /** The devices found so far; the list fills while a scan runs. */
    List<Device> getDeviceList();

    /** Connects in the background to a Bluetooth address, or to "host:port" for WifiService. */
    boolean connect(String address);

    void disconnect();

    /** STATE_NONE, STATE_CONNECTING or STATE_CONNECTED (3). */
    int getState();

    /** Sends the bytes to the printer; false when not connected or the write failed. */
    boolean write(byte[] data);

    boolean printText(String text);
}
