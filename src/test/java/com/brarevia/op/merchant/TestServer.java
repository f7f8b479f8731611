package com.brarevia.op.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.common.SettingConfig;
import com.brarevia.op.merchant.component.baidupush.PushController;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.PushMsgController;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import server.MerchantServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: one merchant-server stand-in for the whole run, saved as the app's server setting
 * (as IPSettingActivity saves it), and a wait that lets the main looper run meanwhile.
 */
public class TestServer {

    private static MerchantServer server;

    /**
     * Starts the server on first use (fresh seed) and points the app at it. Each test runs in a new
     * Application, as a new process would, so the app's process-wide singletons start afresh too.
     */
    public static MerchantServer use() throws Exception {
        renew(EventBus.class, "defaultInstance", null);
        renew(PushController.class, "instance", PushController.class);
        renew(Class.forName(PushMsgController.class.getName() + "$InstanceClass"), "instance", PushMsgController.class);
        if (server == null) {
            server = MerchantServer.start(0);
        }
        reach(server.getUrl());
        return server;
    }

    /** Points the app at that server address, as the server-address screen saves it. */
    public static void reach(String url) {
        SettingConfig.setServerUrl(RuntimeEnvironment.getApplication(), url);
        ApiServiceManager.clean();
    }

    /** An address on this machine where nothing listens. */
    public static String closedUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
    }

    private static void renew(Class<?> owner, String field, Class<?> type) throws Exception {
        Object value = null;
        if (type != null) {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            value = constructor.newInstance();
        }
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Logs the seeded user in (password 123456) through LoginUtil and waits for the success. */
    public static void login(String name) throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        LoginUtil.getInstance().startLoginSticky(name, "123456");
        waitUntil(() -> {
            LoginUtil.LoginResult result = EventBus.getDefault().getStickyEvent(LoginUtil.LoginResult.class);
            return result != null && result.getStatus() == LoginUtil.LoginStatus.LOGIN_SUCCESS;
        });
    }

    /** Waits for the toast with this text. */
    public static void toast(String text) throws Exception {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the activity to start another and returns that intent. */
    public static Intent next(Activity from) throws Exception {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** The first view under root, root included and depth first, that matches. */
    public static View find(View root, Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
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
