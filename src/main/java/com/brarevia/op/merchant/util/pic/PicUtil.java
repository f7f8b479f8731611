/*
 * Gets a picture from the camera or the album by starting GetPicActivity and blocking the calling
 * thread until that activity reports back through onReturn, canceled or failed. Each instance
 * registers itself in a static map under a generated id that is sent in the intent, so the
 * activity can find it with getPicUtil. The blocking getters therefore must not run on the UI
 * thread. The Observable variants defer the work until subscription. Cropping is requested only
 * when both cut sizes are positive.
 */
package com.brarevia.op.merchant.util.pic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.brarevia.op.merchant.ui.widget.GetPicActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import rx.Observable;
import rx.functions.Func0;

public class PicUtil {
    //key
    public static final String ID = "_id";

    /**
     * Lets GetPicActivity map the ID extra it receives back to the waiting instance.
     */
    private static Map<String, PicUtil> map = new HashMap<>();

    private int getPicType;
    private String id;


    //截取照片
    private int cutWidth = 0;
    private int cutHeight = 0;
    private boolean isCut = false;
    private boolean isCircle = false;

    private WeakReference<Activity> activity;

    private String picPath;
    /**
     * Volatile so that the polling thread sees the write made by the callback on another thread.
     */
    private volatile boolean stop = false;

    private PicUtil() {
    }

    /**
     * The id joins the activity's string form, the current time, its hash code and a random number
     * below 100000, which makes clashes between map keys unlikely.
     */
    public PicUtil(Activity activity, boolean isGetFromCamera, int cutWidth, int cutHeight, boolean isCircle) {
        String idPrefix = activity.toString() + System.currentTimeMillis();
        String idSuffix = activity.hashCode() + "" + (new Random().nextInt(100000));
        this.id = idPrefix + idSuffix;
        this.activity = new WeakReference<>(activity);
        this.getPicType = isGetFromCamera ? GetPicActivity.TAKE_PICTURE : GetPicActivity.CHOOSE_FROM_ALBUM;
        this.cutHeight = cutHeight;
        this.cutWidth = cutWidth;
        this.isCircle = isCircle;
        // For example, a width of 300 with a height of 0 leaves isCut false, so no crop is
        // requested.
        if (cutHeight > 0 && cutWidth > 0) {
            isCut = true;
        }
    }

    public PicUtil(Activity activity, boolean isGetFromCamera) {
        this(activity, isGetFromCamera, 0, 0, false);
    }

    public static PicUtil getPicUtil(String id) {
        return map.get(id);
    }

    /**
     * Blocks until the activity reports back. Returns null if no path was set, as after a cancel
     * or failure, or if the activity has been garbage-collected.
     */
    public Bitmap getBitmap() {
        startGetPic();
        return activity.get() == null || picPath == null ? null : BitmapUtil.getBitmapFromUri(activity.get(), Uri.fromFile(new File(picPath)));
    }

    /**
     * Defer makes the blocking getBitmap call run at subscribe time, on whatever scheduler the
     * subscriber picks, not when the Observable is built.
     */
    public Observable<Bitmap> getBitmapObservable() {
        return Observable.defer(new Func0<Observable<Bitmap>>() {
            @Override
            public Observable<Bitmap> call() {
                return Observable.just(getBitmap());
            }
        });
    }

    public String getPicPath() {
        startGetPic();
        return picPath;

    }

    public Observable<String> getPicPathObservable() {
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return Observable.just(getPicPath());
            }
        });
    }

    /**
     * The instance is registered before the activity starts, so the id already resolves when
     * GetPicActivity looks it up.
     */
    private void startGetPic() {
        map.put(id, this);

        Intent intent = new Intent(activity.get(), GetPicActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(GetPicActivity.GET_PIC_TYPE, getPicType);
        intent.putExtra(GetPicActivity.IS_CUT, isCut);
        intent.putExtra(GetPicActivity.CUT_WIDTH, cutWidth);
        intent.putExtra(GetPicActivity.CUT_HEIGHT, cutHeight);
        intent.putExtra(GetPicActivity.IS_CIRCLE, isCircle);
        activity.get().startActivity(intent);
        // Polls every 50 ms; an interrupt ends the wait and stays set. stop is never reset, so a
        // later call on the same instance returns at once.
        while (!stop) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    /**
     * picPath is written before the volatile stop flag, so the waiting thread sees the path once
     * it sees stop set.
     */
    public void onReturn(String picPath) {
        this.picPath = picPath;
        stop = true;
    }

    /**
     * Ends the wait without touching picPath, so the getters return null unless a path was stored
     * earlier.
     */
    public void canceled() {
        stop = true;
    }


    /**
     * Ends the wait in the same way as a cancel.
     */
    public void failed() {
        stop = true;
    }
}
