/*
 * Wires HomeActivity's views, click handlers and one dimension for ButterKnife. bind runs once
 * against the inflated layout, fills the activity's view fields and installs debouncing click
 * listeners. unbind later clears the same view fields. The look-ups run in a fixed order, so a
 * required view that is missing fails bind at that point.
 */
package com.brarevia.op.merchant.ui.home;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarevia.op.merchant.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Scroll view, list and empty text are fetched with findOptionalView, so a layout without them
    // leaves the fields null instead of failing; castView then casts the result to the field's
    // type.
    view = finder.findOptionalView(source, R.id.ptrScrollView, null);
    target.ptrScrollView = finder.castView(view, R.id.ptrScrollView, "field 'ptrScrollView'");
    view = finder.findOptionalView(source, R.id.msgListView, null);
    target.msgListView = finder.castView(view, R.id.msgListView, "field 'msgListView'");
    // These three views use findRequiredView because they also carry msgLayoutClick, and a click
    // target has to exist. Each is stored on the target and also gets a listener that sends the
    // clicked view to msgLayoutClick, which branches on its id.
    view = finder.findRequiredView(source, R.id.msgLayout, "method 'msgLayoutClick'");
    target.msgLayout = view;
    // Every listener here is a DebouncingOnClickListener, which drops clicks that arrive before it
    // re-enables itself, so a double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.msgLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.msgListViewMask, "method 'msgLayoutClick'");
    target.msgListViewMask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.msgLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fullScreenMasker, "method 'msgLayoutClick'");
    target.fullScreenMasker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.msgLayoutClick(p0);
      }
    });
    view = finder.findOptionalView(source, R.id.empty, null);
    target.emptyMsgTextView = finder.castView(view, R.id.empty, "field 'emptyMsgTextView'");
    // The logout and openActivity buttons are only given listeners and are not kept in fields, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.logout, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.logout();
      }
    });
    // The seven openActivity buttons share one handler. It picks the screen from the id of the
    // view passed in.
    view = finder.findRequiredView(source, R.id.profile, "method 'openActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.openActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.salerRankHq, "method 'openActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.openActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.storeRankHq, "method 'openActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.openActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.todayOrderHq, "method 'openActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.openActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dailyCrm, "method 'openActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.openActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.onlinePayCrm, "method 'openActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.openActivity(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting, "method 'openActivity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.openActivity(p0);
      }
    });
    // The dimension is read in pixels from the context's resources. Because it is a plain int
    // copied into the activity, unbind leaves it in place.
    Resources res = finder.getContext(source).getResources();
    target.msgLayoutMaxHeight = res.getDimensionPixelSize(R.dimen.home_msg_layout_height);
  }

  @Override
  public void unbind(T target) {
    // Only the six view fields are nulled. The click listeners stay on the views, which are
    // released together with the layout.
    target.ptrScrollView = null;
    target.msgListView = null;
    target.msgLayout = null;
    target.msgListViewMask = null;
    target.fullScreenMasker = null;
    target.emptyMsgTextView = null;
  }
}
