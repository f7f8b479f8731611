// A small working replacement of the printer SDK: what the Bluetooth and the TCP printer share.
package com.torvirel.sdk.printer;

import android.os.Handler;

import java.nio.charset.Charset;

public abstract class PrinterBase implements PrinterClass {

    private static final Charset GB2312 = Charset.forName("GB2312");

    private final Handler mhandler;
    private volatile int state = STATE_NONE;

    /**
     * @param mhandler gets MESSAGE_STATE_CHANGE, may be null
     */
    protected PrinterBase(Handler mhandler) {
        this.mhandler = mhandler;
    }

    protected void setState(int state) {
        this.state = state;
        if (mhandler != null) mhandler.obtainMessage(MESSAGE_STATE_CHANGE, state, 0).sendToTarget();
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public boolean printText(String text) {
        return write(text.getBytes(GB2312));
    }
}
