/*
 * Shows a fixed web page and lets the user pick a time range in TimeChooseActivity. The current
 * range is passed to the chooser. An OK result replaces the stored range and reports it through
 * onChoose, which here only shows a toast.
 */
package com.brarevia.op.merchant.ui.rank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.ui.base.WebViewActivity;
import com.brarevia.op.merchant.util.T;

@Deprecated
public class RankActivity extends WebViewActivity implements OnClickListener {

    /**
     * Current range, sent to the chooser and replaced by its result. endTime is null until a
     * result comes back.
     */
    private int timeType = TimeChooseActivity.TIME_TYPE_TODAY;
    private String startTime = "2015-01-05";
    private String endTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);

        findViewById(R.id.title_back_btn).setOnClickListener(this);
        findViewById(R.id.choose).setOnClickListener(this);

        load("http://www.baidu.com");
    }

    public void showChooseView() {

        Intent intent = new Intent(this, TimeChooseActivity.class);
        intent.putExtra(TimeChooseActivity.TIME_TYPE, timeType);
        intent.putExtra(TimeChooseActivity.START_TIME, startTime);
        intent.putExtra(TimeChooseActivity.END_TIME, endTime);

        // RESULT_FIRST_USER serves as the request code. onActivityResult does not check it, so any
        // OK result updates the range.
        startActivityForResult(intent, RESULT_FIRST_USER);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A missing TIME_TYPE extra falls back to today. The time extras become null if they
            // are absent.
            timeType = data.getIntExtra(TimeChooseActivity.TIME_TYPE, TimeChooseActivity.TIME_TYPE_TODAY);
            startTime = data.getStringExtra(TimeChooseActivity.START_TIME);
            endTime = data.getStringExtra(TimeChooseActivity.END_TIME);

            onChoose();
        }
    }

    /**
     * Called after each accepted choice, and subclasses can override it to act on the new range.
     */
    protected void onChoose() {
        T.t(getApplicationContext(), "startTime = " + startTime + ", endTime = " + endTime);
    }

    @Override
    protected boolean backPressed() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.title_back_btn:
                onBackPressed();
                break;

            case R.id.choose:
                showChooseView();
                break;

            default:

                break;
        }
    }

}
