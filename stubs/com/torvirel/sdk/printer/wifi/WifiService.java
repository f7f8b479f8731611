// A small working replacement of the printer SDK: a receipt printer reached over a TCP socket
// at the "host:port" it is given.
package com.torvirel.sdk.printer.wifi;

import android.content.Context;
import android.os.Handler;

import com.torvirel.sdk.printer.Device;
import com.torvirel.sdk.printer.PrinterBase;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Socket work runs on one worker thread, in call order, because Android forbids network I/O on
 * the main thread; write waits for its result.
 */
public class WifiService extends PrinterBase {

    private static final int CONNECT_TIMEOUT_MS = 5000;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Socket socket;
    private OutputStream out;

    /**
     * @param mhandler gets MESSAGE_STATE_CHANGE, may be null
     * @param handler unused: a network printer is not found by scanning
     */
    public WifiService(Context context, Handler mhandler, Handler handler) {
        super(mhandler);
    }

    /** Nothing to turn on: the phone's network is used as it is. */
    @Override
    public boolean open(Context context) {
        return true;
    }

    @Override
    public boolean IsOpen() {
        return true;
    }

    /** A network printer is not discovered: its address is given to connect. */
    @Override
    public boolean scan() {
        return false;
    }

    @Override
    public void stopScan() {
    }

    @Override
    public List<Device> getDeviceList() {
        return new ArrayList<>();
    }

    @Override
    public boolean connect(String address) {
        int colon = address == null ? -1 : address.lastIndexOf(':');
        if (colon < 1) return false;
        final String host = address.substring(0, colon);
        final int port;
        try {
            port = Integer.parseInt(address.substring(colon + 1));
        } catch (NumberFormatException e) {
            return false;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                close();
                setState(STATE_CONNECTING);
                try {
                    socket = new Socket();
                    socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
                    out = socket.getOutputStream();
                    setState(STATE_CONNECTED);
                } catch (IOException e) {
                    close();
                }
            }
        });
        return true;
    }

    @Override
    public void disconnect() {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                close();
            }
        });
    }

    /** On the worker thread only. */
    private void close() {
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
    public boolean write(final byte[] data) {
        if (getState() != STATE_CONNECTED) return false;
        try {
            return worker.submit(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    try {
                        out.write(data);
                        out.flush();
                        return true;
                    } catch (IOException e) {
                        close();
                        return false;
                    }
                }
            }).get();
        } catch (Exception e) {
            return false;
        }
    }
}
