/*
 * Connects the personal center screen's views to a MyCenterActivity. The avatar image and the push
 * toggle image are stored as fields. Six views get debounced click listeners that all call the
 * activity's single onClick with the clicked view, and onClick branches on the view id. unbind
 * clears the two stored fields.
 */
package com.brarevia.op.merchant.ui.mycenter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarevia.op.merchant.R;
import com.facebook.drawee.view.SimpleDraweeView;

// Generated code from Butter Knife. Do not modify!
public class MyCenterActivity$$ViewBinder<T extends MyCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar_image, "field 'avatarImgView'");
    target.avatarImgView = finder.<SimpleDraweeView>castView(view, R.id.avatar_image, "field 'avatarImgView'");
    view = finder.findRequiredView(source, R.id.push_toggle_img, "field 'toggleImg'");
    // The toggle image is stored as a plain View with no cast, because the activity only uses its
    // selected state.
    target.toggleImg = view;
    // The clickable views themselves are not stored; each gets its own listener instance that
    // passes the view on, so onClick can tell them apart by id.
    view = finder.findRequiredView(source, R.id.title_back_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.push_toggle, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ip_setting, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.logout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.avatar, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nickName, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the two fields are nulled; the click listeners remain on their views.
   */
  @Override public void unbind(T target) {
    target.avatarImgView = null;
    target.toggleImg = null;
  }
}
