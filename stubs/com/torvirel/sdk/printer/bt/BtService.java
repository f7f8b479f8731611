// A small working replacement of the printer SDK: a receipt printer reached over Bluetooth
// (an RFCOMM socket with the serial port profile).
package com.torvirel.sdk.printer.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.torvirel.sdk.printer.Device;
import com.torvirel.sdk.printer.PrinterBase;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BtService extends PrinterBase {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private final Handler handler;
    private final List<Device> devices = new ArrayList<>();
    private Context context;
    private boolean scanning;
    private BluetoothSocket socket;
    private OutputStream out;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                addDevice((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            } else {
                stopScan();
            }
        }
    };

    /**
     * @param mhandler gets MESSAGE_STATE_CHANGE, may be null
     * @param handler gets MESSAGE_DEVICE_FOUND and MESSAGE_SCAN_FINISHED, may be null
     */
    public BtService(Context context, Handler mhandler, Handler handler) {
        super(mhandler);
        this.context = context == null ? null : context.getApplicationContext();
        this.handler = handler;
    }

    @Override
    public boolean open(Context context) {
        this.context = context.getApplicationContext();
        return adapter != null && (adapter.isEnabled() || adapter.enable());
    }

    @Override
    public boolean IsOpen() {
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public boolean scan() {
        if (context == null || !IsOpen()) return false;
        stopScan();
        if (handler != null) handler.removeMessages(MESSAGE_SCAN_FINISHED);
        devices.clear();
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            addDevice(device);
        }
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(receiver, filter);
        scanning = true;
        return adapter.startDiscovery();
    }

    @Override
    public void stopScan() {
        if (scanning) {
            scanning = false;
            context.unregisterReceiver(receiver);
            adapter.cancelDiscovery();
            if (handler != null) handler.sendEmptyMessage(MESSAGE_SCAN_FINISHED);
        }
    }

    private void addDevice(BluetoothDevice bluetoothDevice) {
        for (Device device : devices) {
            if (device.deviceAddress.equals(bluetoothDevice.getAddress())) return;
        }
        Device device = new Device();
        device.deviceAddress = bluetoothDevice.getAddress();
        device.deviceName = bluetoothDevice.getName();
        devices.add(device);
        if (handler != null) handler.obtainMessage(MESSAGE_DEVICE_FOUND, device).sendToTarget();
    }

    @Override
    public List<Device> getDeviceList() {
        return devices;
    }

    @Override
    public boolean connect(String address) {
        if (!IsOpen() || !BluetoothAdapter.checkBluetoothAddress(address)) return false;
        stopScan();
        disconnect();
        final BluetoothDevice device = adapter.getRemoteDevice(address);
        setState(STATE_CONNECTING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                BluetoothSocket s = null;
                try {
                    s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    synchronized (BtService.this) {
                        socket = s;
                    }
                    s.connect();
                    synchronized (BtService.this) {
                        if (socket == s) {
                            out = s.getOutputStream();
                            setState(STATE_CONNECTED);
                        }
                    }
                } catch (IOException e) {
                    synchronized (BtService.this) {
                        if (socket == s) disconnect();
                    }
                }
            }
        }).start();
        return true;
    }

    @Override
    public synchronized void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
            out = null;
        }
        setState(STATE_NONE);
    }

    @Override
    public synchronized boolean write(byte[] data) {
        if (getState() != STATE_CONNECTED) return false;
        try {
            out.write(data);
            out.flush();
            return true;
        } catch (IOException e) {
            disconnect();
            return false;
        }
    }
}
