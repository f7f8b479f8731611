package push;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

/**
 * Stand-in for the push service SDK that the app's PushController wraps (the real one is an
 * outside service that cannot be had here). It keeps the started/bound state, hands out a user
 * id and channel id on bind, and delivers a message to the app as a broadcast while started and
 * bound, as the push service's receiver would.
 */
public class PushService {

    public static final String ACTION_MESSAGE = "push.action.MESSAGE";
    public static final String EXTRA_MESSAGE = "message";

    public interface BindListener {
        void onBind(String userId, String channelId);
    }

    private static boolean started;
    private static boolean bound;
    private static String userId;
    private static String channelId;

    public static void startWork(Context context) {
        started = true;
    }

    public static void stopWork(Context context) {
        started = false;
    }

    public static void bind(Context context, BindListener listener) {
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            channelId = UUID.randomUUID().toString();
        }
        bound = true;
        listener.onBind(userId, channelId);
    }

    public static void unbind(Context context) {
        bound = false;
    }

    /**
     * Sends one message (the JSON text the push server would carry) to the app, if it is
     * started and bound; returns whether it was delivered.
     */
    public static boolean deliver(Context context, String message) {
        if (!started || !bound) {
            return false;
        }
        context.sendBroadcast(new Intent(ACTION_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_MESSAGE, message));
        return true;
    }
}
