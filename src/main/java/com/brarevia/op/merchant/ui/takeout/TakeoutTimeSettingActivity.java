/*
 * Lets a merchant edit takeout receive-order and delivery time ranges. It loads the saved config
 * on create and writes both lists back on save. Each range is a row view inflated into one of two
 * LinearLayouts, with its ConfigTime stored as the view's tag, so the layouts themselves are the
 * state that validation, editing and saving read. Tapping a row opens a shared picker dialog that
 * edits that tag in place, and long-pressing a receive row offers deletion. Up to three receive
 * rows and one delivery row can be added, and the add buttons' colours are refreshed after each
 * change.
 */
package com.brarevia.op.merchant.ui.takeout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.PostBean.TofMerchantConfig;
import com.brarevia.op.merchant.bean.response.SelectTofMerchantConfigOne;
import com.brarevia.op.merchant.databinding.ActivityTakeoutTimeSettingBinding;
import com.brarevia.op.merchant.databinding.ActivityTakeoutTimeSettingDialogBinding;
import com.brarevia.op.merchant.databinding.ActivityTakeoutTimeSettingItemBinding;
import com.brarevia.op.merchant.ui.takeout.listener.GetConfigListener;
import com.brarevia.op.merchant.ui.takeout.listener.UpdateConfigListener;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscription;

public class TakeoutTimeSettingActivity extends ParallaxSwipeBackActivity implements GetConfigListener, UpdateConfigListener {
    private ActivityTakeoutTimeSettingDialogBinding dialogBinding;
    private ActivityTakeoutTimeSettingBinding binding;
    /**
     * Returned by the fetch and update helpers and kept so onDestroy can unsubscribe any request
     * still running.
     */
    private Subscription getConfigSubscription, updateSubscription;
    /**
     * The row and tag being edited: showTimeSettingDialog sets them before the dialog shows, and
     * timeSetDialogClick reads them when OK is pressed.
     */
    private View currentSetTimeView;
    /**
     * Created on first use and then reused for every row, together with dialogBinding.
     */
    private AlertDialog timeSetDialog;
    private TofMerchantConfig.ConfigTime currentSetConfigTime;

    /**
     * Attached to every receive and delivery row.
     */
    private View.OnClickListener timeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showTimeSettingDialog(v);
        }
    };
    /**
     * Attached to receive rows only, so delivery rows cannot be deleted.
     */
    private View.OnLongClickListener receiveTimeLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            showDeleteReceiveTimeDialog(v);
            // Consumed when the delete dialog opens, so the release does not also edit the time.
            return binding.receiveTimeLayout.getChildCount() >= 2;
        }
    };

    /**
     * Produces zero-padded 24-hour strings such as 08:05, so ConfigTime strings made here sort in
     * clock order under compareTo.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

    /**
     * Set as the data-binding presenter in onCreate. Its methods take a View so the layout can
     * bind them as click handlers, and they read and write the activity's private fields directly.
     */
    public static class Presenter {
        private TakeoutTimeSettingActivity activity;

        public Presenter(TakeoutTimeSettingActivity activity) {
            this.activity = activity;
        }

        public void back(View view) {
            activity.onBackPressed();
        }

        public void save(View view) {
            // Checks run in this order and stop at the first failure, each with its own toast. The
            // two count checks come first, so the later checks always find at least one row in
            // each layout.
            if (activity.binding.receiveTimeLayout.getChildCount() < 1) {
                T.t(activity, "请添加接单时间");
            } else if (activity.binding.deliveryTimeLayout.getChildCount() < 1) {
                T.t(activity, "请添加配送时间");
            } else if (!isReceiveTimeLegal()) {
                T.t(activity, "接单时间不可交叉，请重新设置");
            } else if (!isTimeLegal()) {
                T.t(activity, "最晚接单时间加配送时长必须小于最晚配送时间");
            } else {
                // The merchant id saved at login is parsed to an Integer, and a non-numeric id
                // throws here.
                TofMerchantConfig config = new TofMerchantConfig(Integer.valueOf(LoginUtil.getSavedUser(activity).getMerchantId()));
                // Rows are read in layout order, and each tag is the same ConfigTime object the
                // picker dialog edited, so the list reflects every on-screen change.
                List<TofMerchantConfig.ConfigTime> receiveTimes = new ArrayList<>(3);
                for (int i = 0; i < activity.binding.receiveTimeLayout.getChildCount(); i++) {
                    View itemView = activity.binding.receiveTimeLayout.getChildAt(i);
                    receiveTimes.add((TofMerchantConfig.ConfigTime) itemView.getTag());
                }
                // Both lists reach the config as JSON strings, not as objects.
                config.setReceivingOrderTimes(new Gson().toJson(receiveTimes));
                List<TofMerchantConfig.ConfigTime> deliveryTimes = new ArrayList<>(3);
                for (int i = 0; i < activity.binding.deliveryTimeLayout.getChildCount(); i++) {
                    View itemView = activity.binding.deliveryTimeLayout.getChildAt(i);
                    deliveryTimes.add((TofMerchantConfig.ConfigTime) itemView.getTag());
                }
                config.setDeliveryTimes(new Gson().toJson(deliveryTimes));
                // The previous subscription is passed in and the returned one is stored so
                // onDestroy can cancel it; the result arrives in updateCallBack.
                activity.updateSubscription = EditNoticeActivity.updateMerchentConfig(activity.updateSubscription, config, activity, activity);
            }
        }

        /**
         * Two receive ranges cross when either endpoint of one lies strictly inside the other.
         * Every ordered pair is checked, so a range wrapped entirely by another is caught when the
         * roles swap, and so are ranges with the same start, such as two new rows (both
         * 08:00-20:00). Ranges that only touch pass, for example 08:00-12:00 and 12:00-20:00.
         */
        private boolean isReceiveTimeLegal() {
            List<TofMerchantConfig.ConfigTime> receiveTimes = new ArrayList<>(3);
            for (int i = 0; i < activity.binding.receiveTimeLayout.getChildCount(); i++) {
                View itemView = activity.binding.receiveTimeLayout.getChildAt(i);
                receiveTimes.add((TofMerchantConfig.ConfigTime) itemView.getTag());
            }
            // With three rows this makes six ordered comparisons, because i equal to j is skipped.
            // Each compareTo works on HH:mm strings, so lexical order matches clock order.
            for (int i = 0; i < receiveTimes.size(); i++) {
                for (int j = 0; j < receiveTimes.size(); j++) {
                    if (i != j && ((receiveTimes.get(i).getEnd().compareTo(receiveTimes.get(j).getStart()) > 0 && receiveTimes.get(i).getEnd().compareTo(receiveTimes.get(j).getEnd()) < 0)
                            || (receiveTimes.get(i).getStart().compareTo(receiveTimes.get(j).getStart()) > 0 && receiveTimes.get(i).getStart().compareTo(receiveTimes.get(j).getEnd()) < 0)
                            || receiveTimes.get(i).getStart().equals(receiveTimes.get(j).getStart()))) {
                        return false;
                    }
                }
            }
            return true;
        }

        // The delivery end time must be at least one hour after the latest receive end time.
        private boolean isTimeLegal() {
            // Starts false, so any exception while parsing, such as a missing colon or a
            // non-numeric part, makes the check fail instead of crashing the save.
            boolean result = false;
            try {
                TofMerchantConfig.ConfigTime lastTime = null;
                // Keeps the receive row with the greatest end; on a tie the earlier row stays
                // because the comparison is strict.
                for (int i = 0; i < activity.binding.receiveTimeLayout.getChildCount(); i++) {
                    View itemView = activity.binding.receiveTimeLayout.getChildAt(i);
                    TofMerchantConfig.ConfigTime receiveTime = (TofMerchantConfig.ConfigTime) itemView.getTag();
                    if (lastTime == null || receiveTime.getEnd().compareTo(lastTime.getEnd()) > 0) {
                        lastTime = receiveTime;
                    }
                }
                // Both calendars start from the current date and time, and only the hour and
                // minute are then overwritten, so the difference is the gap between the two clock
                // times on the same day.
                Calendar receive = Calendar.getInstance();
                Calendar delivery = Calendar.getInstance();
                receive.set(Calendar.HOUR_OF_DAY, Integer.valueOf(lastTime.getEnd().split(":")[0]));
                receive.set(Calendar.MINUTE, Integer.valueOf(lastTime.getEnd().split(":")[1]));
                receive.clear(Calendar.MILLISECOND);
                // Only the first delivery row is read, which matches the single row that
                // addDeliveryTime allows.
                TofMerchantConfig.ConfigTime deliveryTime = (TofMerchantConfig.ConfigTime) activity.binding.deliveryTimeLayout.getChildAt(0).getTag();
                delivery.set(Calendar.HOUR_OF_DAY, Integer.valueOf(deliveryTime.getEnd().split(":")[0]));
                delivery.set(Calendar.MINUTE, Integer.valueOf(deliveryTime.getEnd().split(":")[1]));
                delivery.clear(Calendar.MILLISECOND);
                // Example: a latest receive end of 20:00 and a delivery end of 21:00 give exactly
                // 3,600,000 ms, which passes; a delivery end of 20:30 gives 1,800,000 ms and
                // fails.
                result = delivery.getTimeInMillis() - receive.getTimeInMillis() >= DateUtils.HOUR_IN_MILLIS;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        public void addReceiveTime(View view) {
            // At most three receive rows are allowed, so a tap at the limit does nothing;
            // updateTimeLayout only signals the limit through the button colour.
            if (activity.binding.receiveTimeLayout.getChildCount() < 3) {
                // Each row gets its own ConfigTime because the picker dialog changes the tag
                // object in place.
                TofMerchantConfig.ConfigTime time = new TofMerchantConfig.ConfigTime("08:00", "20:00");
                // Inflated against the parent to get its layout params but not attached, then
                // added explicitly below.
                ActivityTakeoutTimeSettingItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_takeout_time_setting_item, activity.binding.receiveTimeLayout, false);
                itemBinding.takeoutTimeSetStart.setText(time.getStart());
                itemBinding.takeoutTimeSetEnd.setText(time.getEnd());
                itemBinding.getRoot().setTag(time);
                itemBinding.getRoot().setOnClickListener(activity.timeClick);
                itemBinding.getRoot().setOnLongClickListener(activity.receiveTimeLongClick);
                activity.binding.receiveTimeLayout.addView(itemBinding.getRoot());
                activity.updateTimeLayout();
            }
        }

        public void addDeliveryTime(View view) {
            // Only one delivery row is allowed.
            if (activity.binding.deliveryTimeLayout.getChildCount() < 1) {
                TofMerchantConfig.ConfigTime time = new TofMerchantConfig.ConfigTime("08:00", "20:00");
                ActivityTakeoutTimeSettingItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_takeout_time_setting_item, activity.binding.deliveryTimeLayout, false);
                // Delivery rows differ from receive rows only in this background and in having no
                // long-click handler.
                itemBinding.takeoutTimeSetStart.setBackgroundResource(R.drawable.takeout_order_time_delivery_bg);
                itemBinding.takeoutTimeSetEnd.setBackgroundResource(R.drawable.takeout_order_time_delivery_bg);
                itemBinding.takeoutTimeSetStart.setText(time.getStart());
                itemBinding.takeoutTimeSetEnd.setText(time.getEnd());
                itemBinding.getRoot().setTag(time);
                itemBinding.getRoot().setOnClickListener(activity.timeClick);
                activity.binding.deliveryTimeLayout.addView(itemBinding.getRoot());
                activity.updateTimeLayout();
            }
        }

    }

    private View.OnClickListener timeSetDialogClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.dialog_cancel) {
                timeSetDialog.dismiss();
            } else {
                // Rejects unless start is strictly before end: an equal or later start hour fails
                // unless the hours match and the start minute is smaller. Example: 09:30-09:45
                // passes, while 09:45-09:45 and 10:00-09:00 fail and leave the dialog open.
                if (dialogBinding.startTimePicker.getCurrentHour() >= dialogBinding.endTimePicker.getCurrentHour() && !(dialogBinding.startTimePicker.getCurrentHour() == dialogBinding.endTimePicker.getCurrentHour() && dialogBinding.startTimePicker.getCurrentMinute() < dialogBinding.endTimePicker.getCurrentMinute())) {
                    T.t(getApplication(), "开始时间必须早于结束时间");
                } else {
                    // The calendars only feed dateFormat, which turns picker values such as hour 8
                    // and minute 5 into 08:05.
                    Calendar calendarStart = Calendar.getInstance();
                    calendarStart.set(Calendar.HOUR_OF_DAY, dialogBinding.startTimePicker.getCurrentHour());
                    calendarStart.set(Calendar.MINUTE, dialogBinding.startTimePicker.getCurrentMinute());
                    Calendar calendarEnd = Calendar.getInstance();
                    calendarEnd.set(Calendar.HOUR_OF_DAY, dialogBinding.endTimePicker.getCurrentHour());
                    calendarEnd.set(Calendar.MINUTE, dialogBinding.endTimePicker.getCurrentMinute());
                    // Writes into the row's tag object itself, so save and both validators see the
                    // new range without further bookkeeping.
                    currentSetConfigTime.setStart(dateFormat.format(calendarStart.getTime()));
                    currentSetConfigTime.setEnd(dateFormat.format(calendarEnd.getTime()));
                    ((TextView) currentSetTimeView.findViewById(R.id.takeout_time_set_start)).setText(dateFormat.format(calendarStart.getTime()));
                    ((TextView) currentSetTimeView.findViewById(R.id.takeout_time_set_end)).setText(dateFormat.format(calendarEnd.getTime()));
                    timeSetDialog.dismiss();
                }
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then set as the content view, so the binding holds the
        // root.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_takeout_time_setting, null, false);
        binding.setPresenter(new Presenter(this));
        setContentView(binding.getRoot());
        // Clears any children the layout file places in the two containers, because every count
        // check treats each child as a time row.
        binding.deliveryTimeLayout.removeAllViews();
        binding.receiveTimeLayout.removeAllViews();
        // Loads the saved configuration; the progress indicator shown by showPD is dismissed in
        // getConfigCallBack.
        getConfigSubscription = TakeoutMainActivity.selectTofMerchantConfigOne(getConfigSubscription, this, this);
        showPD();
    }

    @Override
    public void getConfigCallBack(boolean isSucceed, SelectTofMerchantConfigOne configOne) {
        dismissPD();
        // On failure or an empty response nothing is inflated and both layouts stay empty, leaving
        // the add buttons to create rows.
        if (isSucceed && configOne != null && configOne.getTofMerchantConfig() != null) {
            List<TofMerchantConfig.ConfigTime> receiveTimes = configOne.getTofMerchantConfig().getReceivingTimesStruct();
            if (receiveTimes != null) {
                for (TofMerchantConfig.ConfigTime time : receiveTimes) {
                    ActivityTakeoutTimeSettingItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_takeout_time_setting_item, binding.receiveTimeLayout, false);
                    itemBinding.takeoutTimeSetStart.setText(time.getStart());
                    itemBinding.takeoutTimeSetEnd.setText(time.getEnd());
                    itemBinding.getRoot().setTag(time);
                    itemBinding.getRoot().setOnClickListener(timeClick);
                    itemBinding.getRoot().setOnLongClickListener(receiveTimeLongClick);
                    binding.receiveTimeLayout.addView(itemBinding.getRoot());
                }
            }
            List<TofMerchantConfig.ConfigTime> deliveryTimes = configOne.getTofMerchantConfig().getDeliveryTimesStruct();
            if (deliveryTimes != null) {
                for (TofMerchantConfig.ConfigTime time : deliveryTimes) {
                    ActivityTakeoutTimeSettingItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_takeout_time_setting_item, binding.deliveryTimeLayout, false);
                    itemBinding.takeoutTimeSetStart.setBackgroundResource(R.drawable.takeout_order_time_delivery_bg);
                    itemBinding.takeoutTimeSetEnd.setBackgroundResource(R.drawable.takeout_order_time_delivery_bg);
                    itemBinding.takeoutTimeSetStart.setText(time.getStart());
                    itemBinding.takeoutTimeSetEnd.setText(time.getEnd());
                    itemBinding.getRoot().setTag(time);
                    itemBinding.getRoot().setOnClickListener(timeClick);
                    binding.deliveryTimeLayout.addView(itemBinding.getRoot());
                }
            }
        }
        // Runs on every outcome so the add buttons' colours match the row counts.
        updateTimeLayout();
    }

    private void showTimeSettingDialog(View itemView) {
        currentSetTimeView = itemView;
        // The tag is read here and written back by timeSetDialogClick; when it is null, a default
        // 08:00-20:00 range seeds the pickers.
        currentSetConfigTime = (TofMerchantConfig.ConfigTime) itemView.getTag();
        if (currentSetConfigTime == null) {
            currentSetConfigTime = new TofMerchantConfig.ConfigTime("08:00", "20:00");
        }
        // The first call builds the dialog and wires both buttons to timeSetDialogClick; later
        // calls reuse it.
        if (timeSetDialog == null) {
            timeSetDialog = new AlertDialog.Builder(this).create();
            dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_takeout_time_setting_dialog, null, false);
            dialogBinding.dialogCancel.setOnClickListener(timeSetDialogClick);
            dialogBinding.dialogOk.setOnClickListener(timeSetDialogClick);
            dialogBinding.startTimePicker.setIs24HourView(true);
            dialogBinding.endTimePicker.setIs24HourView(true);
            timeSetDialog.setView(dialogBinding.getRoot(), 0, 0, 0, 0);
        }
        // The pickers are set after show, so they are reloaded from the tapped row each time. A
        // malformed stored time is logged and leaves the pickers at their previous values.
        timeSetDialog.show();
        try {
            dialogBinding.startTimePicker.setCurrentHour(Integer.valueOf(currentSetConfigTime.getStart().split(":")[0]));
            dialogBinding.startTimePicker.setCurrentMinute(Integer.valueOf(currentSetConfigTime.getStart().split(":")[1]));
            dialogBinding.endTimePicker.setCurrentHour(Integer.valueOf(currentSetConfigTime.getEnd().split(":")[0]));
            dialogBinding.endTimePicker.setCurrentMinute(Integer.valueOf(currentSetConfigTime.getEnd().split(":")[1]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDeleteReceiveTimeDialog(final View timeView) {
        // Deletion is offered only when there are two or more receive rows, so at least one always
        // remains; the long-click listener returns this same condition.
        if (binding.receiveTimeLayout.getChildCount() >= 2)
            new AlertDialog.Builder(this).setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((LinearLayout) timeView.getParent()).removeView(timeView);
                    updateTimeLayout();
                }
            }).show();
    }

    private void updateTimeLayout() {
        // In each choice, the first colour marks a full layout (three receive rows or one delivery
        // row) and the second means another row can be added. Only the colour changes here; the
        // Presenter methods enforce the caps.
        binding.addReceiveTime.setTextColor(Color.parseColor(binding.receiveTimeLayout.getChildCount() > 2 ? "#BCBCBC" : "#FF6600"));
        binding.addDeliveryTime.setTextColor(Color.parseColor(binding.deliveryTimeLayout.getChildCount() > 0 ? "#BCBCBC" : "#00A0E9"));
    }

    @Override
    public void updateCallBack(boolean isSucceed) {
        // Failure is not handled here, so the screen stays open with its rows intact.
        if (isSucceed) {
            T.t(this, "设置成功！");
            scrollToFinish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending fetch or update so its callback is not delivered to a destroyed
        // activity.
        if (getConfigSubscription != null)
            getConfigSubscription.unsubscribe();
        if (updateSubscription != null)
            updateSubscription.unsubscribe();
        super.onDestroy();
    }
}
