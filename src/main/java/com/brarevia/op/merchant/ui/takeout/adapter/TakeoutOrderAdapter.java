/*
 * Shows takeout orders in a RecyclerView, one data-bound row per order. setOrderList replaces the
 * held list and addOrderList appends to it; both redraw everything. Each new row binding gets the
 * same OrderPresenter, which is built from the activity and status listener. Rebinding a row
 * supplies only its order, its position and the order id on each action button.
 */
package com.brarevia.op.merchant.ui.takeout.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.bean.bindbean.TakeoutOrderList;
import com.brarevia.op.merchant.databinding.TakeoutOrderListItemBinding;
import com.brarevia.op.merchant.ui.takeout.presenter.OrderPresenter;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;

import java.util.List;

public class TakeoutOrderAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    private ParallaxSwipeBackActivity context;
    private LayoutInflater layoutInflater;
    private List<TakeoutOrderList.OrderListItemEntity> orderList;
    private OrderPresenter presenter;
    private OrderPresenter.UpdateStatusListener listener;

    public TakeoutOrderAdapter(ParallaxSwipeBackActivity context,
                               OrderPresenter.UpdateStatusListener listener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // One presenter serves every row, so the row it acts on has to come from what each view
        // carries, such as the tags set in onBindViewHolder.
        this.presenter = new OrderPresenter(context, listener);
    }

    public void setOrderList(List<TakeoutOrderList.OrderListItemEntity> orderList) {
        this.orderList = orderList;
        notifyDataSetChanged();
    }

    /**
     * If no list is held yet, the given list object itself is kept, so later appends grow that
     * same object the caller passed in.
     */
    public void addOrderList(List<TakeoutOrderList.OrderListItemEntity> orderList) {
        if (null == this.orderList) {
            this.orderList = orderList;
        } else {
            this.orderList.addAll(orderList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no list set yet, the adapter reports zero rows and onBindViewHolder is never
        // called.
        return null == orderList ? 0 : orderList.size();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TakeoutOrderListItemBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.takeout_order_list_item, parent, false);
        // The presenter is bound once when the holder is created; later rebinds of a recycled
        // holder change only the order and the index.
        binding.setPresenter(presenter);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        TakeoutOrderList.OrderListItemEntity order = orderList.get(position);

        TakeoutOrderListItemBinding binding = (TakeoutOrderListItemBinding) holder.getBinding();

        binding.setOrder(order);
        binding.setIndex(position);

        // Each of the four action buttons carries its row's order id as a tag, since a single
        // presenter instance handles clicks for all rows.
        binding.takeoutOrderItemReject.setTag(order.getOrderId());
        binding.takeoutOrderItemAccept.setTag(order.getOrderId());
        binding.takeoutOrderItemPeisong.setTag(order.getOrderId());
        binding.takeoutOrderItemWancheng.setTag(order.getOrderId());

        // The reject reason is written only for status 4; for any other status, this text view is
        // left holding whatever it held before.
        if (order.getOrderStatus() == 4) {
            binding.takeoutOrderRejectReason.setText(order.getRejectReason());
        }

        // Applies the pending bindings at once instead of on the next frame, so the row has its
        // final content before it is measured and drawn.
        binding.executePendingBindings();
    }
}
