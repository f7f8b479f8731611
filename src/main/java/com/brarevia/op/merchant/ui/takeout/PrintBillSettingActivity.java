/*
 * Lets the user choose which takeout bill copies are printed and how many retained copies to
 * print, storing each change in the print config at once. onCreate inflates the layout, attaches a
 * Presenter bound to this activity and fills the controls from LoginUtil.getPrintConfig. The three
 * check boxes share one listener, and the Presenter's minus and add handlers change the count
 * shown in printNum. Each handler reads the stored config, changes one field and saves the whole
 * config back, so there is no separate save step.
 */
package com.brarevia.op.merchant.ui.takeout;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.bean.response.SelectTofMerchantConfigOne;
import com.brarevia.op.merchant.databinding.ActivityPrintBillSettingBinding;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;

public class PrintBillSettingActivity extends ParallaxSwipeBackActivity {

	private ActivityPrintBillSettingBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_print_bill_setting, null,
				false);
		binding.setPresenter(new Presenter(this));
		initCheckBox();
		this.setContentView(binding.getRoot());
	}

	private void initCheckBox() {
		SelectTofMerchantConfigOne.PrintConfig config = LoginUtil.getPrintConfig(this);
		// Stored flags are ints: any value above zero shows as checked, and the listener writes
		// back 1 or 0.
		binding.printForUser.setChecked(config.getToCustomer() > 0);
		binding.printForSender.setChecked(config.getToDeliver() > 0);
		binding.printForCook.setChecked(config.getToKitchen() > 0);
		binding.printNum.setText("" + config.getToRetained());
		// The minus icon is gray when the count is 1 or less, since numMinus never goes below 1.
		binding.numMinus
				.setCompoundDrawablesWithIntrinsicBounds(
						config.getToRetained() > 1 ? R.drawable.takeout_print_num_min
								: R.drawable.takeout_print_num_min_gray, 0, 0, 0);

		// Listeners are attached only after the initial setChecked calls, so filling the form does
		// not write the config back.
		binding.printForUser.setOnCheckedChangeListener(checkedChangeListener);
		binding.printForSender.setOnCheckedChangeListener(checkedChangeListener);
		binding.printForCook.setOnCheckedChangeListener(checkedChangeListener);
	}

	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			SelectTofMerchantConfigOne.PrintConfig config = LoginUtil.getPrintConfig(PrintBillSettingActivity.this);
			// Any other view id matches no case, and the config is saved unchanged.
			switch (buttonView.getId()) {
			case R.id.print_for_user:
				config.setToCustomer(isChecked ? 1 : 0);
				break;
			case R.id.print_for_sender:
				config.setToDeliver(isChecked ? 1 : 0);
				break;
			case R.id.print_for_cook:
				config.setToKitchen(isChecked ? 1 : 0);
				break;
			}
			LoginUtil.savePrintConfig(PrintBillSettingActivity.this, config);
		}
	};

	public ActivityPrintBillSettingBinding getBinding() {
		return this.binding;
	}

	public static class Presenter {
		private PrintBillSettingActivity activity;

		public Presenter(PrintBillSettingActivity activity) {
			this.activity = activity;
		}

		public void numMinus(View view) {
			SelectTofMerchantConfigOne.PrintConfig config = LoginUtil.getPrintConfig(activity);
			// The count is read from the displayed text rather than from the config; if the text
			// cannot be parsed, num stays 1.
			int num = 1;
			try {
				num = Integer.valueOf(activity.getBinding().printNum.getText().toString().trim()) - 1;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// Clamp at 1: a display of 3 gives 2, and a display of 1 gives 0, which is raised back
			// to 1.
			num = (num < 1 ? 1 : num);
			activity.getBinding().printNum.setText("" + num);
			config.setToRetained(num);
			activity.getBinding().numMinus.setCompoundDrawablesWithIntrinsicBounds(
					config.getToRetained() > 1 ? R.drawable.takeout_print_num_min : R.drawable.takeout_print_num_min_gray, 0,
							0, 0);
			LoginUtil.savePrintConfig(activity, config);
		}

		public void numAdd(View view) {
			SelectTofMerchantConfigOne.PrintConfig config = LoginUtil.getPrintConfig(activity);
			int num = 1;
			try {
				// Parses the same way as numMinus: "4" gives 5, and text that cannot be parsed
				// leaves num at 1.
				num = Integer.valueOf(activity.getBinding().printNum.getText().toString().trim()) + 1;
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			activity.getBinding().printNum.setText("" + num);
			config.setToRetained(num);
			// Going from 1 to 2 switches the minus icon from gray back to active.
			activity.getBinding().numMinus.setCompoundDrawablesWithIntrinsicBounds(
					config.getToRetained() > 1 ? R.drawable.takeout_print_num_min : R.drawable.takeout_print_num_min_gray, 0,
							0, 0);
			LoginUtil.savePrintConfig(activity, config);
		}

		public void back(View v) {
			activity.onBackPressed();
		}
	}
}
