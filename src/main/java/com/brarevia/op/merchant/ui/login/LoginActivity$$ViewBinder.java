/*
 * Connects the login screen's views to a LoginActivity. It looks up each required view by id and
 * stores the two text fields on the target. Editor actions on the password field and debounced
 * clicks on two buttons are forwarded to the activity's own methods. bind must run before the
 * activity reads its fields, and unbind clears only those two field references.
 */
package com.brarevia.op.merchant.ui.login;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brarevia.op.merchant.R;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.pwd, "field 'password' and method 'onEditorAction'");
    // The same password view is both stored and given an editor-action listener, and the listener
    // returns the activity's boolean so the activity decides whether the key event is consumed.
    target.password = finder.castView(view, R.id.pwd, "field 'password'");
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          return target.onEditorAction(p0, p1, p2);
        }
      });
    // The login button is not stored as a field; it only gets a Butter Knife debouncing click
    // listener, which filters rapid repeat taps.
    view = finder.findRequiredView(source, R.id.login, "method 'login'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.login();
        }
      });
    view = finder.findRequiredView(source, R.id.title_bar_search, "method 'ipSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.ipSetting();
        }
      });
  }

  /**
   * Listeners set in bind stay attached to their views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.userName = null;
    target.password = null;
  }
}
