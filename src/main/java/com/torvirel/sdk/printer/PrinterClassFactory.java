package com.torvirel.sdk.printer;

import android.content.Context;
import android.os.Handler;

import com.torvirel.sdk.printer.bt.BtService;
import com.torvirel.sdk.printer.wifi.WifiService;

public class PrinterClassFactory {
    /**
     * Any type other than 0 or 1 gives null, so callers must check the result.
     */
    public static PrinterClass create(int type, Context _context,
                                      Handler _mhandler, Handler _handler) {
        // 0: bluetooth, 1: wifi
        if(type == 0){
            return new BtService(_context, _mhandler, _handler);
        }else if (type == 1) {
            return new WifiService(_context, _mhandler, _handler);
        } else {
            return null;
        }
    }
}
