/*
 * Lets the user turn on Bluetooth, scan for printers and connect to one through the SDK's
 * PrintService. onCreate registers printerHandler as the PrintService listener, and onDestroy
 * removes it. The handler refreshes the device list as devices are found and hides the scan
 * indicator when scanning ends. On a connection it saves the chosen device through LoginUtil and
 * sets RESULT_OK. connectingDevice links a tap in the list to that later state message.
 */
package com.brarevia.op.merchant.ui.takeout;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.databinding.ActivityPrintsettingBinding;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.torvirel.sdk.printer.Device;
import com.torvirel.sdk.printer.PrintService;
import com.torvirel.sdk.printer.PrinterClass;

/**
 * 蓝牙打印机：打开蓝牙、搜索设备、连接选中的打印机并保存
 */
public class PrintSettingActivity extends ParallaxSwipeBackActivity {

    private ActivityPrintsettingBinding binding;
    private ArrayAdapter<String> deviceAdapter;
    /**
     * Set by the list tap before connect is called, so a later STATE_CONNECTED message knows which
     * device to save. It stays null if the connection started elsewhere, and then nothing is
     * saved.
     */
    private Device connectingDevice;

    /**
     * Created while onCreate runs on the main thread, so messages are handled there and may update
     * views.
     */
    private final Handler printerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PrinterClass.MESSAGE_STATE_CHANGE:
                    if (msg.arg1 == PrinterClass.STATE_CONNECTED && connectingDevice != null) {
                        LoginUtil.saveBluetoothInfo(PrintSettingActivity.this, connectingDevice.deviceName,
                                connectingDevice.deviceAddress);
                        setResult(RESULT_OK);
                    }
                    // Runs for every state change, not only a connect, so the status text also
                    // follows the connecting and unconnected states.
                    showStatus();
                    break;
                case PrinterClass.MESSAGE_DEVICE_FOUND:
                    showDevices();
                    break;
                case PrinterClass.MESSAGE_SCAN_FINISHED:
                    binding.layoutscan.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_printsetting, null, false);
        binding.setPresenter(new Presenter(this));
        setContentView(binding.getRoot());
        setStatusBarMainColor();
        binding.titleText.setText("蓝牙打印机");
        PrintService.setListener(printerHandler);

        deviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        binding.list.setAdapter(deviceAdapter);
        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position matches the SDK device list because showDevices fills the adapter in
                // that list's order.
                connectingDevice = PrintService.pl().getDeviceList().get(position);
                PrintService.pl().connect(connectingDevice.deviceAddress);
            }
        });

        binding.bluetoothZhuanyong.setChecked(LoginUtil.getPrinterPrivate(this));
        binding.bluetoothZhuanyong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LoginUtil.savePrinterPrivate(PrintSettingActivity.this, isChecked);
            }
        });

        // Set before the listener below is attached, so this setChecked triggers no open or scan.
        binding.openBluetooth.setChecked(PrintService.pl().IsOpen());
        binding.openBluetooth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The result of open is written back, so the switch turns itself off when
                    // Bluetooth could not be opened. Unchecking does nothing here.
                    binding.openBluetooth.setChecked(PrintService.pl().open(PrintSettingActivity.this));
                    scan();
                }
            }
        });
        binding.btScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scan();
            }
        });

        // The switch listener is attached by now, so if open changed the state, setChecked below
        // fires it, which opens and scans again.
        PrintService.pl().open(this);
        binding.openBluetooth.setChecked(PrintService.pl().IsOpen());
        showStatus();
        scan();
    }

    private void scan() {
        // scan's result decides whether the searching indicator shows; MESSAGE_SCAN_FINISHED hides
        // it later.
        binding.layoutscan.setVisibility(PrintService.pl().scan() ? View.VISIBLE : View.GONE);
        // Shows devices already in the SDK list at once; devices found later arrive through
        // MESSAGE_DEVICE_FOUND.
        showDevices();
    }

    private void showDevices() {
        // The list is rebuilt from the whole SDK list each time, so repeated found messages do not
        // duplicate rows.
        deviceAdapter.clear();
        for (Device device : PrintService.pl().getDeviceList()) {
            deviceAdapter.add(device.deviceName + "\n" + device.deviceAddress);
        }
    }

    private void showStatus() {
        int state = PrintService.pl().getState();
        // The connected name is the one LoginUtil saved; the handler saves it before calling
        // showStatus.
        binding.tvStatus.setText(state == PrinterClass.STATE_CONNECTED ? "已连接：" + LoginUtil.getBluetoothName(this)
                : state == PrinterClass.STATE_CONNECTING ? "连接中…" : "未连接");
    }

    @Override
    protected void onDestroy() {
        // Stops scanning and unregisters the handler, so SDK messages no longer reach this
        // destroyed screen's views.
        PrintService.pl().stopScan();
        PrintService.setListener(null);
        super.onDestroy();
    }

    /**
     * Given to the binding in onCreate. back(View) has a click-handler signature and delegates to
     * onBackPressed.
     */
    public static class Presenter {
        private Activity activity;

        public Presenter(Activity activity) {
            this.activity = activity;
        }

        public void back(View view) {
            activity.onBackPressed();
        }
    }
}
