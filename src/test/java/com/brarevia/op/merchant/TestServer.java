package com.brarevia.op.merchant;

import android.os.Looper;

import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.common.SettingConfig;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.Callable;

import server.MerchantServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: one merchant-server stand-in for the whole run, saved as the app's server setting
 * (as IPSettingActivity saves it), and a wait that lets the main looper run meanwhile.
 */
public class TestServer {

    private static MerchantServer server;

    /** Starts the server on first use (fresh seed) and points the app at it. */
    public static MerchantServer use() throws IOException {
        if (server == null) {
            server = MerchantServer.start(0);
        }
        SettingConfig.setServerUrl(RuntimeEnvironment.getApplication(), server.getUrl());
        ApiServiceManager.clean();
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            Thread.sleep(20);
        }
    }
}
