/*
 * Handlers for calendar and search clicks and for a status change.
 */
package com.brarevia.op.merchant.ui.takeout.presenter;

public interface PresenterListener {
    void calendarClick();
    void searchClick();
    boolean changeStatus(int status);
}
