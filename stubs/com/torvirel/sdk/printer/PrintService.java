// A small working replacement of the printer SDK: the one printer the whole app shares.
package com.torvirel.sdk.printer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PrintService {

    private static PrinterClass printer;
    private static Handler listener;

    /**
     * The shared Bluetooth printer, made on first use. Its messages go to the handler given to
     * setListener.
     */
    public static synchronized PrinterClass pl() {
        if (printer == null) {
            Handler relay = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (listener != null) {
                        listener.sendMessage(Message.obtain(msg));
                    }
                }
            };
            printer = PrinterClassFactory.create(0, null, relay, relay);
        }
        return printer;
    }

    /** The handler that gets the printer's messages from now on, e.g. a print-setting screen; null: none. */
    public static void setListener(Handler handler) {
        listener = handler;
    }
}
