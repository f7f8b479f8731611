/*
 * Pairs a RecyclerView row with its generated binding: the binding's root becomes itemView, and
 * adapters get the binding back through getBinding to set its variables.
 */
package com.brarevia.op.merchant.ui.takeout.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Row holder that keeps the row's binding.
 */
public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private T mBinding;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public T getBinding() {
        return mBinding;
    }
}
