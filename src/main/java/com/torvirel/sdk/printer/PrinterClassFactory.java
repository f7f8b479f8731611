/*
 * Picks a PrinterClass implementation by connection type and passes the context and both handlers
 * to it unchanged.
 */
package com.torvirel.sdk.printer;

import android.content.Context;
import android.os.Handler;

import com.torvirel.sdk.printer.bt.BtService;
import com.torvirel.sdk.printer.wifi.WifiService;

public class PrinterClassFactory {
    public static PrinterClass create(int type, Context context,
                                      Handler mhandler, Handler handler) {
        // 0: bluetooth, 1: wifi
        if(type == 0){
            return new BtService(context, mhandler, handler);
        }else if (type == 1) {
            return new WifiService(context, mhandler, handler);
        } else {
            // Any other type yields null, so callers must check the result before using it.
            return null;
        }
    }
}
