/*
 * Shows the takeout settings tab: a vibration toggle, the saved user's name and the app version.
 * It also links to print settings and logout. The nested Presenter is bound to the layout and
 * handles clicks against the host activity. The binding is kept in a field and built only once, so
 * a later onCreateView returns the same root view instead of inflating a new one.
 */
package com.brarevia.op.merchant.ui.takeout;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.databinding.FragmentTakeoutSettingBinding;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.Util;

public class TakeoutSettingFragment extends Fragment {

    FragmentTakeoutSettingBinding binding;

    public static class Presenter {

        private Activity activity;

        public Presenter(Activity activity) {
            this.activity = activity;
        }

        public void vibrateClick(View v) {
            // Saves the negated current value, then reads the preference back to choose the toggle
            // drawable. The icon therefore reflects what was saved, not a local flag.
            LoginUtil.saveTakeoutVibrate(activity, !LoginUtil.getTakeoutVibrate(activity));
            ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(R.drawable.takeout_push_vibrator_icon, 0, LoginUtil.getTakeoutVibrate(activity) ? R.drawable.takeout_toggle_on : R.drawable.takeout_toggle_off, 0);
        }

        public void printSettingClick(View v) {
            activity.startActivity(new Intent(activity, PrintSettingMainActivity.class));
        }

        public void logOut(View v) {
            LoginUtil.logoutPopup(activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, presenter binding and the initial toggle, name and version text happen only
        // on the first call.
        if(binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_takeout_setting, container, false);
            binding.setPresenter(new Presenter(getActivity()));

            binding.takeoutVibrateTip.setCompoundDrawablesWithIntrinsicBounds(R.drawable.takeout_push_vibrator_icon, 0, LoginUtil.getTakeoutVibrate(getActivity()) ? R.drawable.takeout_toggle_on : R.drawable.takeout_toggle_off, 0);
            binding.userName.setText(LoginUtil.getSavedUser(getActivity()).getName());
            binding.version.setText("当前版本：v" + Util.getVersionName(getActivity()));
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((TakeoutMainActivity) getActivity()).setStatusBarColor(getResources().getColor(R.color.main));
    }
}
