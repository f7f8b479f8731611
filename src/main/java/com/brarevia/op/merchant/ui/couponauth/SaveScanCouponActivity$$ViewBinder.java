/*
 * Looks up the activity's avatar, phone, list and save views by id and casts each into the
 * matching field of the target. Taps on the save view and the title back view are routed to the
 * target's viewClick. bind must run before those fields are read, and unbind clears them again.
 */
package com.brarevia.op.merchant.ui.couponauth;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarevia.op.merchant.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SaveScanCouponActivity$$ViewBinder<T extends SaveScanCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a missing view stops binding rather than leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatarImage'");
    target.userAvatarImage = (SimpleDraweeView) finder.castView(view, R.id.user_avatar, "field 'userAvatarImage'");
    view = (View) finder.findRequiredView(source, R.id.user_phone, "field 'userPhoneTv'");
    target.userPhoneTv = (TextView) finder.castView(view, R.id.user_phone, "field 'userPhoneTv'");
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'scanCouponListView'");
    target.scanCouponListView = (ListView) finder.castView(view, R.id.listView, "field 'scanCouponListView'");
    view = (View) finder.findRequiredView(source, R.id.save_scan_coupon, "field 'saveCoupon' and method 'viewClick'");
    target.saveCoupon = (TextView) finder.castView(view, R.id.save_scan_coupon, "field 'saveCoupon'");
    // The debouncing listener drops taps that land while an earlier debounced tap is still
    // pending, so a quick double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The back view gets only a listener and no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.title_back_btn, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.userAvatarImage = null;
    target.userPhoneTv = null;
    target.scanCouponListView = null;
    target.saveCoupon = null;
  }
}
