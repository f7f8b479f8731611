/*
 * Robolectric tests that drive the app's account flows through its real activities against the
 * MerchantServer obtained before each test. They cover logging in from the login screen and from a
 * fresh start, the alarm-driven re-login, logging out from three screens, changing the server
 * address, and the personal center with its avatar and nick name. They also cover push
 * registration and delivery. Most tests begin with logIn, which starts SplashActivity, waits for
 * the image domain, submits the login screen and returns the intent that screen starts.
 * Asynchronous results are awaited with TestServer.waitUntil and Callable conditions, and the main
 * looper is idled so posted work runs before checks.
 */
package com.brarevia.op.merchant;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.bean.bean.PushMsg;
import com.brarevia.op.merchant.common.Constants;
import com.brarevia.op.merchant.common.SettingConfig;
import com.brarevia.op.merchant.receiver.AlarmReceiver;
import com.brarevia.op.merchant.ui.SplashActivity;
import com.brarevia.op.merchant.ui.home.HomeActivity;
import com.brarevia.op.merchant.ui.login.LoginActivity;
import com.brarevia.op.merchant.ui.mycenter.MyCenterActivity;
import com.brarevia.op.merchant.ui.mycenter.ProfileSimpleEditActivity;
import com.brarevia.op.merchant.ui.setting.IPSettingActivity;
import com.brarevia.op.merchant.ui.takeout.TakeoutMainActivity;
import com.brarevia.op.merchant.ui.widget.GetPicActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.PushMsgController;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import push.PushService;
import server.MerchantServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs through their screens against the server stand-in: log in (screen and start),
 * stay signed in, log out, server address, my center, avatar, nick name, push.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Its getRequests list, the recorded request lines, is how tests confirm what the app actually
     * sent, for example the session cookie or avatar paths.
     */
    private MerchantServer server;
    private Application app;

    /**
     * Runs before every test, so each test and helper sees the server from TestServer.use and the
     * Robolectric application.
     */
    @Before
    public void setUp() throws Exception {
        server = TestServer.use();
        app = RuntimeEnvironment.getApplication();
    }

    // ---------------------------------------------------------------- J1 log in

    @Test
    public void loginScreenChecksTheFieldsShowsTheRefusalAndOpensTheRolesScreen() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A password of a single space is expected to count as empty and give the input_null
        // toast.
        type(login, "hq", " ");
        TestServer.toast(app.getString(R.string.input_null));
        type(login, "hq", "wrong");
        TestServer.toast("用户名或密码错误");
        // The wrong password must show the server's refusal text and start no screen; a null next
        // activity confirms nothing was opened.
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, "hq", "123456");
        // The hq account lands on HomeActivity, while the takeout account in the next test lands
        // on TakeoutMainActivity, so the opened screen depends on the account.
        assertEquals(HomeActivity.class.getName(), TestServer.next(login).getComponent().getClassName());
    }

    @Test
    public void startLogsTheSavedUserInAgain() throws Exception {
        // Logging in once saves the user, which is what lets the fresh SplashActivity below log in
        // without the login screen.
        logIn("takeout");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polled until EventBus no longer holds a sticky LoginUtil.LoginResult; the test takes its
        // removal as the end of the splash's automatic login.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return EventBus.getDefault().getStickyEvent(LoginUtil.LoginResult.class) == null;
            }
        });
        // Advancing the main looper clock by 500 ms runs work the splash posted with a delay, so
        // its next started intent can be read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(TakeoutMainActivity.class.getName(), TestServer.next(splash).getComponent().getClassName());
    }

    // ---------------------------------------------------------------- J2 stay signed in

    @Test
    public void alarmLogsInAgainWithANewSession() throws Exception {
        logIn("waiter");
        // Kept before the alarm fires so the wait below can tell when the session has changed.
        final String first = ApiServiceManager.SESSION_ID;
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Logging in must have scheduled an alarm whose PendingIntent targets AlarmReceiver.
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Sending the PendingIntent runs the receiver now instead of waiting for the alarm time.
        alarm.operation.send();
        // Polled until ApiServiceManager.SESSION_ID differs from first, meaning the re-login
        // finished with a new session.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ApiServiceManager.SESSION_ID.equals(first);
            }
        });
        // One more blocking request after the re-login, so the last recorded request must carry
        // the new session.
        ApiServiceManager.get().getImageDomain().toBlocking().first();
        List<String> requests = server.getRequests();
        String session = ApiServiceManager.SESSION_ID;
        // Only the part of SESSION_ID before the first ';' is compared; for example, "a=1; Path=/"
        // gives "a=1". A session without ';' would make substring throw, so one is required.
        assertTrue(requests.get(requests.size() - 1).contains(session.substring(0, session.indexOf(';'))));
    }

    // ---------------------------------------------------------------- J3 log out

    @Test
    public void logoutClosesEveryScreenUnbindsPushAndShowsTheFilledLoginScreen() throws Exception {
        logIn("store");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        // Before logout a delivered push is accepted, which is the baseline the later false result
        // is checked against.
        assertTrue(PushService.deliver(app, "{}"));
        Intent login = confirmLogout(center, R.id.logout);
        // Logging out from MyCenterActivity must also finish HomeActivity, which was built
        // separately.
        assertTrue(home.isFinishing() && center.isFinishing());
        assertTrue(LoginUtil.isLogout(app));
        // After logout, push is unbound, so the same delivery is refused.
        assertFalse(PushService.deliver(app, "{}"));
        // The login screen is built from the exact intent logout started, and its user name field
        // must hold the account that logged out.
        LoginActivity shown = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertEquals("store", ((EditText) shown.findViewById(R.id.userName)).getText().toString());

        // The next two rounds check the logout control on HomeActivity and then, for a takeout
        // account, on the fourth tab of TakeoutMainActivity.
        logIn("store");
        confirmLogout(Robolectric.buildActivity(HomeActivity.class).setup().get(), R.id.logout);
        logIn("takeout");
        TakeoutMainActivity takeout = Robolectric.buildActivity(TakeoutMainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) takeout.findViewById(R.id.takeout_tabs);
        // Child index 3 is the fourth tab, and idling after the click runs the tab switch so
        // log_out_view can be found.
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirmLogout(takeout, R.id.log_out_view);
    }

    // ---------------------------------------------------------------- J4 server address

    @Test
    public void serverAddressIsSavedAndUsedByTheNextStart() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen must show title_bar_search, which is the control that opens
        // IPSettingActivity.
        assertEquals(View.VISIBLE, login.findViewById(R.id.title_bar_search).getVisibility());
        login.findViewById(R.id.title_bar_search).performClick();
        IPSettingActivity setting = (IPSettingActivity) Robolectric.buildActivity(IPSettingActivity.class, TestServer.next(login)).setup().get();
        EditText url = (EditText) setting.findViewById(R.id.ip_edit);
        View ok = setting.findViewById(R.id.ok);
        assertEquals(server.getUrl(), url.getText().toString());
        // The field starts with the current server URL, and ok stays disabled both for that text
        // and for empty text.
        assertFalse(ok.isEnabled());
        url.setText("");
        assertFalse(ok.isEnabled());
        // Built from localhost and the server's port, so it reaches the same server while being
        // text that enables ok.
        String typed = "http://localhost:" + server.getPort();
        url.setText(typed);
        assertTrue(ok.isEnabled());
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = 2; // login and this screen: exitApplication closes them and keeps the process
        // Installed as the only running task, so the task count read when ok is pressed is 2.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        ok.performClick();
        // Runs the posted closing work before the finishing states are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.isFinishing() && login.isFinishing());
        assertEquals(typed + "/", SettingConfig.getSavedUrl(app));
        assertEquals(typed + "/", Constants.SERVER_URL);
        // A fresh start and login must succeed, which shows the next start really uses the saved
        // address.
        assertEquals(HomeActivity.class.getName(), logIn("hq").getComponent().getClassName());
    }

    // ---------------------------------------------------------------- J18 my center, J22 profile

    @Test
    public void homeAvatarOpensMyCenterWhichShowsTheUserAndLoadsTheAvatar() throws Exception {
        logIn("store");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.profile).performClick();
        // Opening the personal center must use the profile_in enter animation.
        assertEquals(R.anim.profile_in, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
        MyCenterActivity center = (MyCenterActivity) Robolectric.buildActivity(MyCenterActivity.class, TestServer.next(home)).setup().get();
        // These are the seeded store user's name, phone, nick name and employee number.
        assertEquals("李强", text(center, R.id.nameText));
        assertEquals("13800000002", text(center, R.id.phoneNumText));
        assertEquals("西湖店长", text(center, R.id.nickNameText));
        assertEquals("0102", text(center, R.id.empNoText));
        // The avatar's relative path showing up in the server's requests proves the image loader
        // fetched it from the image domain.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getRequests().toString().contains("/img/avatar/502/1.png");
            }
        });
    }

    // ---------------------------------------------------------------- J19 avatar

    @Test
    public void avatarFromTheGalleryIsCroppedUploadedShownAndSaved() throws Exception {
        MyCenterActivity center = myCenter("binjiang");
        center.findViewById(R.id.avatar).performClick();
        // Item 1 of the avatar dialog is the gallery choice; GetPicActivity is then built from the
        // intent the center started.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        GetPicActivity pick = (GetPicActivity) Robolectric.buildActivity(GetPicActivity.class, TestServer.next(center)).setup().get();
        File picked = new File(app.getCacheDir(), "picked.png");
        byte[] picture = "picture".getBytes();
        // The picked file holds known bytes so the upload can be compared byte for byte later.
        Files.write(picked.toPath(), picture);
        Intent gallery = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.getAction());
        // Answers the gallery request with a file Uri, after which the picker must start a crop on
        // that same Uri.
        shadowOf(pick).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(picked), crop.getData());
        // The picker reads the cropped image from the EXTRA_OUTPUT file, so the test writes the
        // same bytes there itself.
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), picture);
        shadowOf(pick).receiveResult(crop, Activity.RESULT_OK, null);
        TestServer.toast("上传成功");
        // The server must have stored exactly the picked bytes for user 504.
        assertArrayEquals(picture, server.getAvatarBytes("504"));
        final String saved = LoginUtil.getSavedUser(app).getAvatarUrl();
        // The saved user's avatar becomes a relative path under img/avatar/504/, and the wait
        // below checks it was then requested for display.
        assertTrue(saved.startsWith("img/avatar/504/"));
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.getRequests().toString().contains("/" + saved);
            }
        });
    }

    @Test
    public void myCenterLeftBeforeItsAvatarAnswerStaysQuiet() throws Exception {
        // R.id.setting opens MyCenterActivity, and its starting intent is reused to build a screen
        // that is torn down at once.
        Intent open = open("store", R.id.setting);
        // Clears earlier toasts so that only a toast raised by the destroyed screen would be seen.
        ShadowToast.reset();
        synchronized (server) { // the avatar answer waits until the screen is gone
            Robolectric.buildActivity(MyCenterActivity.class, open).setup().pause().stop().destroy();
        }
        // Ten rounds of 50 ms sleep plus looper idling give the held-back answer time to arrive
        // and run. Any toast afterwards would mean the destroyed screen still reacted.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void avatarPickerRecreatedKeepsItsPickAndAFailedUploadEndsItsProgress() throws Exception {
        MyCenterActivity center = myCenter("binjiang");
        center.findViewById(R.id.avatar).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        ActivityController<GetPicActivity> pick = Robolectric.buildActivity(GetPicActivity.class, TestServer.next(center)).setup();
        Intent gallery = shadowOf(pick.get()).getNextStartedActivityForResult().intent;
        shadowOf(pick.get()).clearNextStartedActivities();
        pick.recreate();
        // The gallery intent is kept and the started list cleared. After recreate nothing new may
        // be started, so the recreated picker must not open the gallery again.
        assertNull(shadowOf(pick.get()).getNextStartedActivityForResult());
        File picked = new File(app.getCacheDir(), "picked.png");
        Files.write(picked.toPath(), "picture".getBytes());
        // The result for the kept gallery intent goes to the recreated instance, which must still
        // start the crop.
        shadowOf(pick.get()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(pick.get()).getNextStartedActivityForResult().intent;
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), "picture".getBytes());
        // Redirecting the app with TestServer.reach to closedUrl before the crop result arrives
        // makes the upload fail.
        TestServer.reach(TestServer.closedUrl());
        shadowOf(pick.get()).receiveResult(crop, Activity.RESULT_OK, null);
        TestServer.toast("上传头像失败");
        // Besides the failure toast, the latest dialog must no longer be showing once the failed
        // upload ends.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---------------------------------------------------------------- J20 nick name

    @Test
    public void nickNameIsCheckedSavedShownAndReturnedByTheNextLogin() throws Exception {
        ActivityController<MyCenterActivity> center = Robolectric.buildActivity(MyCenterActivity.class, open("binjiang", R.id.setting)).setup();
        center.get().findViewById(R.id.nickName).performClick();
        Activity edit = Robolectric.buildActivity(ProfileSimpleEditActivity.class, TestServer.next(center.get())).setup().get();
        EditText field = (EditText) edit.findViewById(R.id.edit);
        // An empty nick name must be refused with a toast before a real one is saved.
        field.setText("");
        edit.findViewById(R.id.title_bar_right).performClick();
        TestServer.toast("输入为空");
        field.setText("滨江小赵");
        edit.findViewById(R.id.title_bar_right).performClick();
        TestServer.toast("保存成功");
        // The edit screen finishes after saving, and pausing and resuming the center makes it show
        // the new name.
        assertTrue(edit.isFinishing());
        center.pause().resume();
        assertEquals("滨江小赵", text(center.get(), R.id.nickNameText));
        // A new sticky login checks that the server now returns the saved nick name.
        LoginUtil.getInstance().startLoginSticky();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                LoginUtil.LoginResult result = EventBus.getDefault().getStickyEvent(LoginUtil.LoginResult.class);
                return result.getStatus() == LoginUtil.LoginStatus.LOGIN_SUCCESS;
            }
        });
        assertEquals("滨江小赵", EventBus.getDefault().getStickyEvent(LoginUtil.LoginResult.class).getUser().getNickName());
    }

    // ---------------------------------------------------------------- J21 push on/off, B1 push

    @Test
    public void pushToggleTurnsTheServersPushOffAndOn() throws Exception {
        MyCenterActivity center = myCenter("waiter");
        View toggle = center.findViewById(R.id.push_toggle);
        // Push starts on, shown by the selected image, and one click turns it off both in
        // SettingConfig and on the server for user 503.
        assertTrue(center.findViewById(R.id.push_toggle_img).isSelected());
        toggle.performClick();
        assertFalse(SettingConfig.isPushEnabled(app));
        waitForPush("503", false);
        // Taken before the new login so the wait below can detect a fresh SendMobileInfo
        // registration.
        final int registrations = count("/pushMessage/SendMobileInfo.action");
        LoginUtil.getInstance().startLoginSticky();
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count("/pushMessage/SendMobileInfo.action") > registrations;
            }
        });
        // The registration sent by the new login must keep push off on the server, following the
        // saved setting.
        assertFalse(server.isPushEnabled("503"));
        toggle.performClick();
        waitForPush("503", true);
    }

    @Test
    public void pushIdsReachTheServerAndAMessageIsNotifiedSavedAndDispatched() throws Exception {
        logIn("store");
        // Logging in registers push for user 502, and delivery is tried only once the server shows
        // it enabled.
        waitForPush("502", true);
        final List<PushMsg> heard = new ArrayList<>();
        PushMsgController.getInstance().addListener(new PushMsgController.MsgListener() {
            @Override
            public void onNewMsg(PushMsg msg) {
                heard.add(msg);
            }
        });
        // The message must reach the listener exactly once, post one notification and be stored as
        // one unread message.
        assertTrue(PushService.deliver(app, "{\"msisdn\":\"13912345678\",\"money\":58.0,\"orderId\":\"P1\",\"pushTime\":1000}"));
        // Runs the main-thread work the delivery posted before the counts are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        assertEquals("13912345678", heard.get(0).phoneNum);
        assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        assertEquals(1, PushMsgController.getInstance().getUnreadMsgs(app).size());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs the user in and opens the screen that the home screen's control starts. */
    private Intent open(String user, int control) throws Exception {
        // HomeActivity is built from the intent logIn returned, and the given control's click
        // decides which screen is next.
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(HomeActivity.class, logIn(user)).setup().get();
        home.findViewById(control).performClick();
        return TestServer.next(home);
    }

    private MyCenterActivity myCenter(String user) throws Exception {
        // R.id.setting on the home screen is the control that opens MyCenterActivity here.
        return Robolectric.buildActivity(MyCenterActivity.class, open(user, R.id.setting)).setup().get();
    }

    private int count(String path) {
        int n = 0;
        for (String request : server.getRequests()) {
            // A request counts only if it starts with the path followed by a space; for example,
            // "/a.action x" matches "/a.action" but "/a.action2 x" does not.
            n += request.startsWith(path + " ") ? 1 : 0;
        }
        return n;
    }

    private void waitForPush(final String userId, final boolean enabled) throws Exception {
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compared as Boolean objects, so a null flag leaves the condition false instead
                // of throwing.
                return Boolean.valueOf(enabled).equals(server.isPushEnabled(userId));
            }
        });
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses the screen's logout control and confirms; returns the login screen's intent. */
    private Intent confirmLogout(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        // Idling lets the confirmation dialog appear before it is read as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button, this idle runs the logout work before the started intent and
        // finishing state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        return login;
    }

    /** Starts the app as the launcher does and logs the seeded user in; returns the screen it opens. */
    private Intent logIn(String user) throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polled until Constants.getImageDomain() is non-empty, which the helper takes as the
        // splash having finished its start-up request.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !Constants.getImageDomain().isEmpty();
            }
        });
        // Runs the splash's delayed work so its next started intent, the login screen, is
        // available.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, TestServer.next(splash)).setup();
        type(controller.get(), user, "123456");
        Intent next = TestServer.next(controller.get());
        // The login screen is torn down after its intent is read, so it does not linger into the
        // caller's steps.
        controller.pause().stop().destroy();
        return next;
    }

    private void type(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.userName)).setText(user);
        ((EditText) login.findViewById(R.id.pwd)).setText(password);
        // Only submits the form; callers check the toast or started screen afterwards.
        login.findViewById(R.id.login).performClick();
    }

}
