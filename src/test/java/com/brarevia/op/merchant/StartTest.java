/*
 * Runs the app's start from the launcher intent on a 360x640 dp xhdpi screen with native graphics:
 * the splash screen leads to login, user "store" logs in to HomeActivity, and user "takeout" logs
 * in to TakeoutMainActivity, where NewOrderFragment shows first. Each screen is started by show
 * from the intent its predecessor sent and drawn by shoot into a numbered PNG, so the files sort
 * in the order the screens appeared.
 */
package com.brarevia.op.merchant;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brarevia.op.merchant.ui.login.LoginActivity;
import com.brarevia.op.merchant.ui.takeout.NewOrderFragment;
import com.brarevia.op.merchant.ui.takeout.TakeoutMainActivity;
import com.brarevia.op.merchant.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as README's start command runs it: the launcher intent, then each screen the
 * app opens, printed and drawn to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Numbers the picture files; it starts at 0 in each run, so a later run overwrites files of
     * the same name.
     */
    private int shots;

    @Test
    public void launcherShowsLoginAndTakeoutLoginShowsNewOrders() throws Exception {
        // Must come first so the app's requests go to this server; the URL is printed for looking
        // at the run.
        System.out.println("Merchant server: " + TestServer.use().getUrl());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = show(launcher);
        // Gives the splash screen half a second of looper time to start the login screen;
        // TestServer.next then waits for that intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Activity login = show(TestServer.next(splash));
        assertTrue(login instanceof LoginActivity);

        Activity home = show(logIn(login, "store"));
        assertTrue(home instanceof HomeActivity);

        // A fresh login screen from an explicit intent, since the first one has already moved on
        // to HomeActivity.
        Activity takeout = show(logIn(show(new Intent(app, LoginActivity.class)), "takeout"));
        assertTrue(takeout instanceof TakeoutMainActivity);
        Fragment shown = null;
        // Keeps the last fragment that is visible; null if none is, which fails the check below.
        for (Fragment fragment : ((FragmentActivity) takeout).getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown = fragment;
            }
        }
        assertTrue(shown instanceof NewOrderFragment);
        ViewGroup tabs = (ViewGroup) takeout.findViewById(R.id.takeout_tabs);
        assertEquals(4, tabs.getChildCount());
        // Clicks each of the four tabs in turn and draws the screen after each, as files 06 to 09.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            shoot(takeout, "TakeoutMainActivity-tab" + (i + 1));
        }
    }

    /** Types the seeded user's name and password into the login screen and presses its button. */
    private Intent logIn(Activity login, String user) throws Exception {
        ((EditText) login.findViewById(R.id.userName)).setText(user);
        ((EditText) login.findViewById(R.id.pwd)).setText("123456");
        login.findViewById(R.id.login).performClick();
        return TestServer.next(login);
    }

    /** Starts the activity that the intent names, prints it and writes its picture. */
    @SuppressWarnings("unchecked")
    private Activity show(Intent intent) throws Exception {
        // The intent must name its component, or getComponent gives null and this line throws.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // 300 ms lets posted work such as first loads run before the picture is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shoot(activity, type.getSimpleName());
        return activity;
    }

    private void shoot(Activity activity, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // The decor view has its size from setup's layout; a width or height of 0 would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // %02d pads the counter, so the third picture is "03-HomeActivity.png".
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + shots + ": " + name + " -> " + file);
    }
}
