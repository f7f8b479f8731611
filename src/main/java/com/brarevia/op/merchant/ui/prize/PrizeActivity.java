/*
 * Shows a web page of prizes that can be filtered by activity. onCreate starts the spinner with a
 * single all-activities entry, requests the activity list and loads the unfiltered page. When the
 * list arrives, the spinner is rebuilt with that entry plus one title per activity. Picking an
 * entry reloads the page with the matching activity id. The search button opens a separate search
 * web screen.
 */
package com.brarevia.op.merchant.ui.prize;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.bean.bean.Laa;
import com.brarevia.op.merchant.bean.request.GetLAAListRequest;
import com.brarevia.op.merchant.bean.response.GetLAAListResponse;
import com.brarevia.op.merchant.bean.response.Response;
import com.brarevia.op.merchant.common.Constants;
import com.brarevia.op.merchant.component.net.HttpDataListener;
import com.brarevia.op.merchant.component.net.HttpRequest;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.ui.base.SearchWebViewActivity;
import com.brarevia.op.merchant.ui.base.WebViewActivity;
import com.brarevia.op.merchant.ui.base.WebViewIntentBuilder;
import com.brarevia.op.merchant.ui.login.MerchantUser;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;

import java.util.List;

@Deprecated
public class PrizeActivity extends WebViewActivity implements OnItemSelectedListener, OnClickListener {

    private Spinner typeSpinner;
    /**
     * Entry 0 is always the all-activities label, and entry i > 0 is the title of laas[i - 1].
     */
    private String[] typeArray;

    private MerchantUser user;

    /**
     * Stays null until the activity list response arrives with rows.
     */
    private List<Laa> laas;

    /**
     * Starts at -1 so the first reported selection, position 0, still triggers a load.
     */
    private int lastSelectIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize);
        setStatusBarMainColor();
        typeSpinner = (Spinner) findViewById(R.id.type);
        findViewById(R.id.title_bar_search).setOnClickListener(this);
        findViewById(R.id.title_back_btn).setOnClickListener(this);
        typeSpinner.setOnItemSelectedListener(this);
        typeArray = new String[]{"全部活动"};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_select_item, typeArray);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_down_item); // 下拉框样式
        typeSpinner.setAdapter(arrayAdapter);

        user = LoginUtil.getSavedUser(this);

        getLaa();

        // Passing -1 yields an empty activityId, the same page as the all-activities entry.
        loadPrize(-1);
    }

    private void loadPrize(int index) {

        // Spinner positions are shifted by one against laas. Position 2 gives laas.get(1).getID().
        // Positions 0 and -1 give an empty id.
        String activityId = index > 0 ? laas.get(index - 1).getID() : "";
        load(Constants.SERVER_URL + "webapp/merchantapp/prize.html?merchantId=" + user.getMerchantId() + "&userName="
                + user.getRealName() + "&activityId=" + activityId);
        clearHistory();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Re-selecting the current position does not reload. Swapping in a new adapter that keeps
        // position 0 therefore does not reload the page.
        if (lastSelectIndex != position) {
            lastSelectIndex = position;
            loadPrize(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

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

            case R.id.title_bar_search:
                // The search screen reads only the search URL and hint (the point exchange page
                // given as its url is not loaded). Its search URL ends with "&searchText=", so it
                // expects the keyword at the end.
                Intent intent = new WebViewIntentBuilder(this)
                        .init(Constants.SERVER_URL + "webapp/merchantapp/point_exchange.html?merchantId=" + user.getMerchantId()
                                + "&userName=" + user.getRealName(), "活动奖品兑换", WebViewIntentBuilder.BUTTON_SEARCH).setComponentName(new ComponentName(this, SearchWebViewActivity.class))
                        .setSearchInfo(Constants.SERVER_URL + "webapp/merchantapp/prize.html?merchantId=" + user.getMerchantId()
                                + "&userName=" + user.getRealName() + "&searchText=", "输入关键字")
                        .getIntent();
                startActivity(intent);

                break;

            default:

                break;
        }
    }

    private void getLaa() {
        // When offline, the spinner keeps only the all-activities entry and the list is not
        // requested again.
        if (!NetworkControl.isNetworkAvailable(this)) {// 无网络
            T.t(getApplicationContext(), R.string.network_unavailable);
        } else {
            GetLAAListRequest request = new GetLAAListRequest();
            new HttpRequest(request, laaListener, this);
        }
    }

    /**
     * A tag of 0 means a response was received. Tag 1 shows the connect-failed message, and any
     * other non-zero tag shows the data-error message.
     */
    private HttpDataListener laaListener = new HttpDataListener() {

        @Override
        public void setData(int tag, Response response) {
            dismissPD();
            if (tag != 0) {
                int stringId = tag == 1 ? R.string.connect_failed : R.string.data_error;
                T.t(getBaseContext(), stringId);
            } else {
                GetLAAListResponse laaResponse = (GetLAAListResponse) response;
                if (laaResponse.getRESULT_CODE() != Response.SUCCESS) {
                    T.t(getBaseContext(), response.getMSG());
                } else {

                    // A successful response with null rows leaves laas and the spinner unchanged.
                    if (laaResponse.getROWS() != null) {
                        laas = laaResponse.getROWS();
                        // The new adapter is built and set through runOnUiThread, so the spinner
                        // is changed on the UI thread.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // One slot more than the activity count, for the leading entry.
                                // Three activities give four entries.
                                typeArray = new String[laas.size() + 1];
                                for (int i = 0; i < typeArray.length; i++) {
                                    if (i == 0) {
                                        typeArray[i] = "全部活动";
                                    } else {
                                        typeArray[i] = laas.get(i - 1).getTITLE();
                                    }
                                }
                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(PrizeActivity.this, R.layout.spinner_select_item,
                                        typeArray);
                                arrayAdapter.setDropDownViewResource(R.layout.spinner_down_item); // 下拉框样式
                                typeSpinner.setAdapter(arrayAdapter);
                            }
                        });
                    }

                }
            }
        }
    };

}
