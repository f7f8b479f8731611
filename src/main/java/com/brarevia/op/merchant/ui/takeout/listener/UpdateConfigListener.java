/*
 * Callback that reports only whether a config update succeeded.
 */
package com.brarevia.op.merchant.ui.takeout.listener;

public interface UpdateConfigListener {
    public void updateCallBack(boolean success);
}
