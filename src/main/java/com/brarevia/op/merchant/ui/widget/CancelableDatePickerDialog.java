package com.brarevia.op.merchant.ui.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

/**
 * A date picker whose date is set only by its OK button. Cancel, back or a tap outside leave the
 * date as it was (some platform versions also report the date when the dialog is just closed).
 */
public class CancelableDatePickerDialog extends DatePickerDialog {

    public CancelableDatePickerDialog(Context context, final OnDateSetListener callBack, int year, int month, int day) {
        super(context, null, year, month, day);
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker picker = getDatePicker();
                picker.clearFocus();
                callBack.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }
}
