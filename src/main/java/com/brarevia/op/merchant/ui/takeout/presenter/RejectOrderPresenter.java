/*
 * Handles the clicks on the reject-takeout-order screen: picking a preset reason, sending the
 * rejection, going back, and dialing a shown number. Preset reason views are highlighted one at a
 * time and tracked by view id. The chosen reason's text is copied into the input box. That box
 * stays editable, and rejectOrder sends whatever text is in it. The order id is read from the tag
 * of the submit view.
 */
package com.brarevia.op.merchant.ui.takeout.presenter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.databinding.ActivityRejectTakeoutOrderBinding;
import com.brarevia.op.merchant.ui.takeout.RejectTakeoutOrderActivity;
import com.brarevia.op.merchant.util.T;

public class RejectOrderPresenter {
    private RejectTakeoutOrderActivity context;
    private ActivityRejectTakeoutOrderBinding binding;
    private OrderPresenter.UpdateStatusListener listener;
    /**
     * View id of the highlighted preset reason. A value of 0 means none is highlighted, so the
     * first click has no earlier view to reset.
     */
    private int selectedReason = 0;


    public RejectOrderPresenter(RejectTakeoutOrderActivity context, OrderPresenter.UpdateStatusListener listener) {
        this.context = context;
        this.binding = this.context.getBinding();
        this.listener = listener;
    }

    public void itemClick(View v){
        // Clicking the reason that is already selected does nothing, so any text the user typed
        // over it is kept.
        if(selectedReason!=v.getId()){
            if(selectedReason!=0){
                ((View)context.findViewById(selectedReason)).setBackgroundResource(R.drawable.takeout_reject_order_item_bg);
            }
            v.setBackgroundResource(R.drawable.takeout_reject_order_item_bg_select);
            selectedReason = v.getId();
            binding.inputReason.setText(((TextView)v).getText().toString().trim());
        }
    }

    public void rejectOrder(View v){
        String reason = binding.inputReason.getText().toString().trim();
        String orderId = (String) v.getTag();
        // An empty reason shows a prompt. With a reason present, an empty or missing tag does
        // nothing at all.
        if(TextUtils.isEmpty(reason)){
            T.t(context, "请输入取消原因");
        }else if(!TextUtils.isEmpty(orderId)){
            // Status "4" is passed as is, together with the reason. The shared listener gets the
            // outcome.
            OrderPresenter.updateOrderStatus(context, orderId, "4", reason,  listener, null);
        }
    }

    public void back(View v){
        context.onBackPressed();
    }



    /**
     * The clicked view must be a TextView. Its trimmed text is used as the number, and an empty
     * text opens nothing.
     */
    public void dial(View view) {
        String phoneNumber = ((TextView) view).getText().toString().trim();
        if(!TextUtils.isEmpty(phoneNumber)){
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
