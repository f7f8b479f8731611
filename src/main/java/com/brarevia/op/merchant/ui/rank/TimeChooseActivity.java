/*
 * Lets the user pick a reporting time range and returns it to the caller as an activity result;
 * the range is one of five preset periods or a custom start/end date pair. The caller passes the
 * current type and dates as intent extras, and onCreate restores them into the buttons. Preset
 * buttons go through timeTypeSelect, which highlights one button and collapses the custom-date
 * panel, while the custom button expands that panel with a height animation. Dates are picked in
 * dialogs and kept as yyyy-MM-dd text. OK validates them with checkTime, puts the same three
 * extras into the result and closes with a fade.
 */
package com.brarevia.op.merchant.ui.rank;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.base.BaseActivity;
import com.brarevia.op.merchant.ui.widget.CancelableDatePickerDialog;
import com.brarevia.op.merchant.util.T;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeChooseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Integer codes for the range kinds, carried in and out through the TIME_TYPE extra.
     */
    public static final int TIME_TYPE_TODAY = 0;
    public static final int TIME_TYPE_YESTERDAY = 1;
    public static final int TIME_TYPE_WEEK = 2;
    public static final int TIME_TYPE_MONTH = 3;
    public static final int TIME_TYPE_YEAR = 4;
    public static final int TIME_TYPE_CUSTOM = 5;

    /**
     * Extra keys shared by the incoming intent and the result intent, so the caller reads back
     * under the same keys it sent.
     */
    public static final String TIME_TYPE = "time_type";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";

    /**
     * Chosen dates as zero-padded yyyy-MM-dd text. They stay null when the caller passes none and
     * nothing is picked. They are kept unchanged when a preset type is chosen.
     */
    private String startTime;
    private String endTime;

    /**
     * @see #TIME_TYPE_TODAY
     * @see #TIME_TYPE_YESTERDAY
     * @see #TIME_TYPE_WEEK
     * @see #TIME_TYPE_MONTH
     * @see #TIME_TYPE_YEAR
     * @see #TIME_TYPE_CUSTOM
     */
    private int timeType = TIME_TYPE_TODAY;

    /**
     * Maps a type code to its Chinese display label. Any code outside the five listed cases falls
     * to the default label, and that includes TIME_TYPE_CUSTOM and out-of-range values.
     */
    public static String getNameByTimeType(int type) {
        String s;
        switch (type) {
            case TIME_TYPE_TODAY:
                s = "今日";
                break;
            case TIME_TYPE_YESTERDAY:
                s = "昨日";
                break;
            case TIME_TYPE_WEEK:
                s = "本周";
                break;
            case TIME_TYPE_MONTH:
                s = "本月";
                break;
            case TIME_TYPE_YEAR:
                s = "年度";
                break;
            default:
                s = "自定义时间";
                break;
        }
        return s;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_choose);
        // Must run before timeTypeSelect below, because the expand and collapse helpers use
        // customLayout and the animators created here.
        initAnimation();
        findViewById(R.id.today).setOnClickListener(this);
        findViewById(R.id.yesterday).setOnClickListener(this);
        findViewById(R.id.week).setOnClickListener(this);
        findViewById(R.id.month).setOnClickListener(this);
        findViewById(R.id.year).setOnClickListener(this);
        findViewById(R.id.custom).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.setStartTime).setOnClickListener(this);
        findViewById(R.id.setEndTime).setOnClickListener(this);
        findViewById(R.id.ok).setOnClickListener(this);
        findViewById(R.id.root).setOnClickListener(this);
        findViewById(R.id.content).setOnClickListener(this);

        Intent data = getIntent();
        // Falls back to today when the caller sends no type.
        timeType = data.getIntExtra(TIME_TYPE, TIME_TYPE_TODAY);
        startTime = data.getStringExtra(START_TIME);
        endTime = data.getStringExtra(END_TIME);

        // Applies the incoming type so the matching button is highlighted and the custom panel is
        // shown or hidden to match.
        timeTypeSelect(timeType);
        // The buttons keep their layout text unless a date was passed in.
        if (!TextUtils.isEmpty(startTime)) {
            ((Button) findViewById(R.id.setStartTime)).setText(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            ((Button) findViewById(R.id.setEndTime)).setText(endTime);
        }
    }

    private View customLayout;
    private ValueAnimator expandAnimator;
    private ValueAnimator collapseAnimator;

    /**
     * Measures the custom panel once to get its full height, then builds two 300 ms animators that
     * drive the layout height from the animated fraction. For example, a 200 px panel at fraction
     * 0.5 is laid out 100 px high.
     */
    private void initAnimation() {
        customLayout = findViewById(R.id.customLayout);
        customLayout.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Captured once here, so later changes to the panel's content do not change the animated
        // height.
        final int targetHeight = customLayout.getMeasuredHeight();
        expandAnimator = ObjectAnimator.ofFloat(0, 1f);
        expandAnimator.setDuration(300);
        expandAnimator.setTarget(customLayout);
        expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float curVal = (float) valueAnimator.getAnimatedValue();
                customLayout.getLayoutParams().height = (int) (targetHeight * curVal);
                customLayout.requestLayout();
            }
        });

        // The collapse listener hides the panel once the value reaches exactly 0. After that the
        // panel takes no space, and the visibility checks in expand and collapse treat it as
        // closed.
        collapseAnimator = ObjectAnimator.ofFloat(1, 0f);
        collapseAnimator.setDuration(300);
        collapseAnimator.setTarget(customLayout);
        collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float curVal = (float) valueAnimator.getAnimatedValue();
                customLayout.getLayoutParams().height = (int) (targetHeight * curVal);
                customLayout.requestLayout();
                if (curVal == 0f) {
                    customLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Opens a date picker seeded from the current start or end date, or from today if that text
     * can't be parsed. On confirm it writes the chosen date back as zero-padded text to both the
     * field and its button.
     */
    private void setDate(final boolean isStart) {
        int[] ymd = time2YMD(isStart ? startTime : endTime);
        DatePickerDialog datePickerDialog = new CancelableDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String month;
                // DatePicker months are 0-based, so 1 is added before padding. For example,
                // monthOfYear 8 and dayOfMonth 7 give month "09" and day "07".
                if ((monthOfYear + 1) < 10) {
                    month = "0" + (monthOfYear + 1);
                } else {
                    month = (monthOfYear + 1) + "";
                }
                String day;
                if (dayOfMonth < 10) {
                    day = "0" + dayOfMonth;
                } else {
                    day = dayOfMonth + "";
                }
                if (isStart) {
                    startTime = year + "-" + month + "-" + day;
                    ((Button) findViewById(R.id.setStartTime)).setText(startTime);
                } else {
                    endTime = year + "-" + month + "-" + day;
                    ((Button) findViewById(R.id.setEndTime)).setText(endTime);
                }
            }
        }, ymd[0], ymd[1], ymd[2]);
        datePickerDialog.show();
    }

    /**
     * Splits yyyy-MM-dd text into {year, 0-based month, day} for the picker, so a month part of
     * "03" becomes 2. Null text, fewer than three parts or non-numeric pieces all end in the
     * catch, which uses the current year, month and day instead.
     */
    private int[] time2YMD(String time) {
        int[] res = {0, 0, 0};
        try {
            String[] strs = time.split("-");
            res[0] = Integer.valueOf(strs[0]);
            res[1] = Integer.valueOf(strs[1]) - 1;
            res[2] = Integer.valueOf(strs[2]);
        } catch (Exception e) {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            res[0] = year;
            res[1] = month;
            res[2] = day;
        }
        return res;
    }

    /**
     * The result is set and the screen closed only when validation passes. Otherwise the screen
     * stays open and shows the toast from checkTime.
     */
    private void onChoose() {
        if (checkTime()) {
            Intent data = new Intent();
            data.putExtra(TIME_TYPE, timeType);
            // Dates are returned even for preset types, so they carry whatever was last picked or
            // passed in.
            data.putExtra(START_TIME, startTime);
            data.putExtra(END_TIME, endTime);
            setResult(RESULT_OK, data);
            cancel();
        }
    }

    /**
     * Preset types always pass. For the custom type, both dates must be non-empty and the start
     * must not fall after the end. b is set false before parsing, so a date that fails to parse
     * also counts as invalid and shows the order message.
     */
    private boolean checkTime() {
        boolean b = true;
        if (timeType == TIME_TYPE_CUSTOM) {
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                b = false;
                T.t(getApplicationContext(), "请选择时间！");
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                b = false;
                try {
                    // after() is strict, so a start and end on the same day are accepted.
                    if (sdf.parse(startTime).after(sdf.parse(endTime))) {
                        b = false;
                    } else {
                        b = true;
                    }
                } catch (Exception e) {

                }
                if (!b) {
                    T.t(getApplicationContext(), "结束时间不能早于开始时间");
                }
            }
        }
        return b;

    }

    /**
     * Closes with a fade transition rather than the default activity animation. It is used both
     * for cancel and for a successful OK.
     */
    private void cancel() {
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A tap on the outer root dismisses the screen. The content view has its own listener
            // that matches no case here, so taps inside the panel are consumed without closing the
            // screen.
            case R.id.root:
            case R.id.cancel:
                cancel();
                break;
            case R.id.today:
                timeTypeSelect(TIME_TYPE_TODAY);
                break;
            case R.id.yesterday:
                timeTypeSelect(TIME_TYPE_YESTERDAY);
                break;
            case R.id.week:
                timeTypeSelect(TIME_TYPE_WEEK);
                break;
            case R.id.month:
                timeTypeSelect(TIME_TYPE_MONTH);
                break;
            case R.id.year:
                timeTypeSelect(TIME_TYPE_YEAR);
                break;
            case R.id.custom:
                timeTypeSelect(TIME_TYPE_CUSTOM);
                break;
            case R.id.setStartTime:
                setDate(true);
                break;
            case R.id.setEndTime:
                setDate(false);
                break;
            case R.id.ok:
                onChoose();
                break;
        }
    }

    /**
     * Expands only when the panel is hidden or in the middle of collapsing, and does nothing while
     * an expansion is already running. A running collapse is cancelled and the height reset to 0,
     * so the expansion starts from empty.
     */
    private void expandCustomLayout() {
        if (customLayout.getVisibility() != View.VISIBLE || collapseAnimator.isRunning()) {
            if (!expandAnimator.isRunning()) {
                if (collapseAnimator.isRunning()) {
                    collapseAnimator.cancel();
                }
                customLayout.getLayoutParams().height = 0;
                customLayout.setVisibility(View.VISIBLE);
                expandAnimator.start();
            }
        }
    }

    /**
     * Collapses only a visible panel. A running expansion is cancelled, and the collapse then
     * animates from the fraction 1, that is from full height rather than from the partial height
     * reached.
     */
    private void collapseCustomLayout() {
        if (customLayout.getVisibility() == View.VISIBLE) {
            if (!collapseAnimator.isRunning()) {
                if (expandAnimator.isRunning()) {
                    expandAnimator.cancel();
                }
                collapseAnimator.start();
            }
        }
    }

    /**
     * Stores the type and marks only the matching button selected. Every preset collapses the
     * custom panel and custom expands it. A code matching no case still updates timeType but
     * changes no button.
     */
    private void timeTypeSelect(int type) {
        timeType = type;
        switch (type) {
            case TIME_TYPE_TODAY:
                findViewById(R.id.today).setSelected(true);
                findViewById(R.id.yesterday).setSelected(false);
                findViewById(R.id.week).setSelected(false);
                findViewById(R.id.month).setSelected(false);
                findViewById(R.id.year).setSelected(false);
                findViewById(R.id.custom).setSelected(false);
                collapseCustomLayout();
                break;
            case TIME_TYPE_YESTERDAY:
                findViewById(R.id.today).setSelected(false);
                findViewById(R.id.yesterday).setSelected(true);
                findViewById(R.id.week).setSelected(false);
                findViewById(R.id.month).setSelected(false);
                findViewById(R.id.year).setSelected(false);
                findViewById(R.id.custom).setSelected(false);
                collapseCustomLayout();
                break;
            case TIME_TYPE_WEEK:
                findViewById(R.id.today).setSelected(false);
                findViewById(R.id.yesterday).setSelected(false);
                findViewById(R.id.week).setSelected(true);
                findViewById(R.id.month).setSelected(false);
                findViewById(R.id.year).setSelected(false);
                findViewById(R.id.custom).setSelected(false);
                collapseCustomLayout();
                break;
            case TIME_TYPE_MONTH:
                findViewById(R.id.today).setSelected(false);
                findViewById(R.id.yesterday).setSelected(false);
                findViewById(R.id.week).setSelected(false);
                findViewById(R.id.month).setSelected(true);
                findViewById(R.id.year).setSelected(false);
                findViewById(R.id.custom).setSelected(false);
                collapseCustomLayout();
                break;
            case TIME_TYPE_YEAR:
                findViewById(R.id.today).setSelected(false);
                findViewById(R.id.yesterday).setSelected(false);
                findViewById(R.id.week).setSelected(false);
                findViewById(R.id.month).setSelected(false);
                findViewById(R.id.year).setSelected(true);
                findViewById(R.id.custom).setSelected(false);
                collapseCustomLayout();
                break;
            case TIME_TYPE_CUSTOM:
                expandCustomLayout();
                findViewById(R.id.today).setSelected(false);
                findViewById(R.id.yesterday).setSelected(false);
                findViewById(R.id.week).setSelected(false);
                findViewById(R.id.month).setSelected(false);
                findViewById(R.id.year).setSelected(false);
                findViewById(R.id.custom).setSelected(true);
                break;
        }
    }

}
