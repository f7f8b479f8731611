/*
 * Logs in through LoginUtil against the MerchantServer from TestServer. Each test checks the
 * result that LoginUtil posts as a sticky EventBus event, the user it saves, or the session cookie
 * that the next API call sends. login() starts a login, polls until the sticky result leaves
 * BEING_LOGIN, and returns that result; the login tests go through it.
 */
package com.brarevia.op.merchant;

import android.app.Application;

import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.common.Constants;
import com.brarevia.op.merchant.ui.login.MerchantUser;
import com.brarevia.op.merchant.util.LoginUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import server.MerchantServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private MerchantServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = TestServer.use();
        app = RuntimeEnvironment.getApplication();
    }

    private LoginUtil.LoginResult login(String name, String password) throws Exception {
        // The result is read from EventBus rather than returned, so the helper polls until a
        // sticky LoginResult exists with a status other than BEING_LOGIN.
        LoginUtil.getInstance().startLoginSticky(name, password);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                LoginUtil.LoginResult result = EventBus.getDefault().getStickyEvent(LoginUtil.LoginResult.class);
                return result != null && result.getStatus() != LoginUtil.LoginStatus.BEING_LOGIN;
            }
        });
        return EventBus.getDefault().getStickyEvent(LoginUtil.LoginResult.class);
    }

    @Test
    public void applicationStarts() {
        // The manifest's application is OPMApplication, and its static context is that same
        // instance.
        assertTrue(app instanceof OPMApplication);
        assertSame(app, OPMApplication.context);
    }

    @Test
    public void loginSavesTheUserWithTheRoleTheReplyGives() throws Exception {
        LoginUtil.LoginResult result = login("takeout", "123456");
        // The role comes from the server's reply for each name: takeout, hq, store and waiter map
        // to TAKEOUT, HEADQUARTERS, MANAGER and WAITER.
        assertEquals(LoginUtil.LoginStatus.LOGIN_SUCCESS, result.getStatus());
        assertEquals(MerchantUser.Role.TAKEOUT, result.getUser().getRole());
        // The saved user keeps the typed name and password, and its merchant id matches
        // Constants.MERCHANT_ID.
        MerchantUser saved = LoginUtil.getSavedUser(app);
        assertEquals("takeout", saved.getName());
        assertEquals("123456", saved.getPassword());
        assertEquals(saved.getMerchantId(), Constants.MERCHANT_ID);

        assertEquals(MerchantUser.Role.HEADQUARTERS, login("hq", "123456").getUser().getRole());
        assertEquals(MerchantUser.Role.MANAGER, login("store", "123456").getUser().getRole());
        assertEquals(MerchantUser.Role.WAITER, login("waiter", "123456").getUser().getRole());
    }

    @Test
    public void wrongPasswordFailsWithTheServersMessage() throws Exception {
        LoginUtil.LoginResult result = login("takeout", "wrong");
        assertEquals(LoginUtil.LoginStatus.LOGIN_FAIL, result.getStatus());
        // The failure message is the one the server sends back.
        assertEquals("用户名或密码错误", result.getLoginMsg());
    }

    @Test
    public void sessionCookieOfTheLoginGoesWithTheNextCall() throws Exception {
        login("takeout", "123456");
        String session = ApiServiceManager.SESSION_ID;
        // SESSION_ID keeps the cookie from the login reply.
        assertTrue(session.startsWith("JSESSIONID="));
        ApiServiceManager.get().getImageDomain().toBlocking().first();
        String imageDomainRequest = null;
        // The last request to the image-domain path is kept. Requests are logged as the path, a
        // space and then the cookie, so the line must continue with the cookie's part before ';'.
        for (String request : server.getRequests()) {
            if (request.startsWith("/getimage/getImageDomain.action ")) {
                imageDomainRequest = request;
            }
        }
        // The request text serves as the failure message; a null request fails with a
        // NullPointerException.
        assertTrue(imageDomainRequest, imageDomainRequest.startsWith("/getimage/getImageDomain.action "
                + session.substring(0, session.indexOf(';'))));
    }
}
