/*
 * ButterKnife binder for CouponHisActivity. bind finds the required R.id.listView view in source
 * and casts it into the activity's listView field, and unbind sets that field back to null.
 */
package com.brarevia.op.merchant.ui.couponauth;

import android.view.View;

import butterknife.ButterKnife;

import com.brarevia.op.merchant.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CouponHisActivity$$ViewBinder<T extends CouponHisActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
