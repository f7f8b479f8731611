/*
 * Home screen shown after login. It builds one of two layouts from the saved user's role:
 * headquarters users get a pull-to-refresh CRM summary, and store users get a draggable
 * three-column menu grid and a collapsible message panel fed by PushMsgController. onResume
 * reloads the user, refreshes messages and avatar, registers for push messages and starts the
 * order-count and rank requests, plus the CRM request for headquarters. onPause removes the
 * listener and onStop cancels the stored RxJava subscriptions. Back presses first end a refresh,
 * then collapse the panel, then need a second press within two seconds to exit. Rapid touch-downs
 * are swallowed.
 */
package com.brarevia.op.merchant.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindDimen;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.PostBean.GetRankBean;
import com.brarevia.op.merchant.api.PostBean.GetToadyOrderCountBean;
import com.brarevia.op.merchant.api.PostBean.PostBean;
import com.brarevia.op.merchant.bean.bean.PushMsg;
import com.brarevia.op.merchant.bean.response.GetCrmOverviewResponse;
import com.brarevia.op.merchant.bean.response.GetLAAListResponse;
import com.brarevia.op.merchant.bean.response.GetRanksResponse;
import com.brarevia.op.merchant.bean.response.GetTodayOrderCountResponse;
import com.brarevia.op.merchant.bean.response.Response;
import com.brarevia.op.merchant.common.Constants;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.ui.base.BaseActivity;
import com.brarevia.op.merchant.ui.login.MerchantUser;
import com.brarevia.op.merchant.ui.mycenter.MyCenterActivity;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.PushMsgController;
import com.brarevia.op.merchant.util.T;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeActivity extends ParallaxSwipeBackActivity implements PushMsgController.MsgListener {

    private static final String TAG = HomeActivity.class.getSimpleName();

    /**
     * Optional bindings: the binder leaves a field null when the layout lacks the view.
     * onBackPressed checks ptrScrollView for null before using it.
     */
    @Nullable
    @Bind(com.brarevia.op.merchant.R.id.ptrScrollView)
    PullToRefreshScrollView ptrScrollView;

    @Nullable
    @Bind(R.id.msgListView)
    ListView msgListView;

    @Nullable
    @Bind(R.id.msgLayout)
    View msgLayout;

    @Nullable
    @Bind(R.id.msgListViewMask)
    View msgListViewMask;

    @Nullable
    @Bind(com.brarevia.op.merchant.R.id.empty)
    TextView emptyMsgTextView;


    @Nullable
    @Bind(R.id.fullScreenMasker)
    View fullScreenMasker;

    /**
     * Filled by the binder as a pixel size. The animators multiply it by a factor from 1 to
     * MSG_LAYOUT_MAX_HEIGHT, so it is the height of the collapsed panel and the unit of the
     * expanded one.
     */
    @BindDimen(R.dimen.home_msg_layout_height)
    int msgLayoutMaxHeight;

    /**
     * Built only in initMsg, which runs just for non-headquarters users. Expand and collapse drive
     * the panel's height, and the masker pair fades the full-screen overlay.
     */
    private ValueAnimator msgLayoutExpandAnimator;
    private ValueAnimator msgLayoutCollapseAnimator;
    private ValueAnimator fullScreenMaskerInAnimator;
    private ValueAnimator fullScreenMaskerOutAnimator;

    /**
     * Flips as soon as an expand or collapse animation starts, not when it ends. It stays false
     * for headquarters users, because only the message panel code changes it.
     */
    private boolean isMsgLayoutExpanded = false;
    /**
     * Scale factor, not pixels. With a 60px dimension, for example, the panel grows from 60px to
     * 300px.
     */
    private static final int MSG_LAYOUT_MAX_HEIGHT = 5;

    /**
     * 消息列表适配器
     */
    private HomeMessageAdapter msgAdapter;

    /**
     * Each field holds the most recent request of its kind. A new request replaces the reference,
     * and onStop unsubscribes whatever the four fields hold.
     */
    private Subscription getLaaSubscription;
    private Subscription getCrmOverviewSubscription;
    private Subscription getTodayOrderCountSubscription;
    private Subscription getRankSubscription;
    /**
     * 用户
     */
    private MerchantUser user;

    /**
     * 菜单适配器
     */
    private HomeGridAdapter recyclerViewAdapter;

    /**
     * 返回事件判断
     */
    private long exitTime = 0;

    /**
     * 摇动动画
     */
    private Animation shakeAnimation;

    /**
     * setContentView must come before ButterKnife.bind, because the binder looks the views up in
     * the content view. bind must come before init, because initMsg and initHeadquaterView use the
     * bound fields. Swipe-back from the parent class is turned off for this screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        this.setSwipeBackEnabled(false);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Reads the saved user and uses it at once for the title and the role check, so a
        // logged-in user must be saved by now.
        user = LoginUtil.getSavedUser(this);
        //标题栏
        TextView titleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        titleBarTitle.setText(user.getMerchantName());
        findViewById(R.id.setting).setVisibility(View.VISIBLE);
        //总部角色
        if (user.getRole() == MerchantUser.Role.HEADQUARTERS) {
            findViewById(R.id.headquarters_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.no_headquarters_layout).setVisibility(View.GONE);
            initHeadquaterView();
        } else {//普通门店的用户
            findViewById(R.id.headquarters_layout).setVisibility(View.GONE);
            findViewById(R.id.no_headquarters_layout).setVisibility(View.VISIBLE);
            initNotHeadquaterView();
        }
    }

    private void initHeadquaterView() {
        //日期
        TextView time = (TextView) findViewById(R.id.time);
        // Today's date is formatted once at setup, so the label does not change if the screen
        // stays open past midnight.
        time.setText(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()));
        ptrScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getCrmOverview();
            }
        });
        // Pulling works only from the top. Each pull reloads the CRM overview, and onCompleted
        // or onError ends the spinner.
        ptrScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }


    /**
     * 加载用户图像
     *
     * @param url
     */
    private void setAvatar(String url) {

        // The url passed in is the image domain joined by "/" to the user's avatar path, as built
        // in onResume.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findViewById(R.id.avatar_image);
        simpleDraweeView.setImageURI(Uri.parse(url));
    }

    private void initNotHeadquaterView() {

        // The menu comes before the messages. Both belong only to the store layout.
        initMenu();
        initMsg();
    }

    private void initMsg() {
        // Both panel animators move a factor between 1 and MSG_LAYOUT_MAX_HEIGHT over 200 ms. The
        // update listener, not a property on the target, applies each value to the layout height.
        msgLayoutExpandAnimator = ObjectAnimator.ofFloat(1f, MSG_LAYOUT_MAX_HEIGHT);
        msgLayoutExpandAnimator.setDuration(200);
        msgLayoutExpandAnimator.setTarget(msgLayout);
        msgLayoutExpandAnimator.setInterpolator(new DecelerateInterpolator());
        msgLayoutExpandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                float curVal = (float) valueAnimator.getAnimatedValue();
                msgLayout.getLayoutParams().height = (int) (msgLayoutMaxHeight * curVal);
                msgLayout.requestLayout();
                // The empty-list text grows with the panel as 9 + factor: 10 at factor 1 and 14 at
                // factor 5.
                emptyMsgTextView.setTextSize(10 + curVal - 1);
                // Runs only on the frame whose value is exactly the end value. An expand cancelled
                // partway never fades the overlay in and never swaps the drag icon.
                if (curVal == MSG_LAYOUT_MAX_HEIGHT) {
                    fullScreenMaskerInAnimator.start();
                    ((ImageView) findViewById(R.id.msgDragImg)).setImageResource(R.drawable.msg_layout_drag_down);
                }
            }
        });

        msgLayoutCollapseAnimator = ObjectAnimator.ofFloat(MSG_LAYOUT_MAX_HEIGHT, 1f);
        msgLayoutCollapseAnimator.setDuration(200);
        msgLayoutCollapseAnimator.setTarget(msgLayout);
        msgLayoutCollapseAnimator.setInterpolator(new DecelerateInterpolator());
        msgLayoutCollapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                float curVal = (float) valueAnimator.getAnimatedValue();
                msgLayout.getLayoutParams().height = (int) (msgLayoutMaxHeight * curVal);
                msgLayout.requestLayout();
                // Written differently from the expand formula, but it also gives 9 + factor, so
                // the text shrinks from 14 back to 10 along the same curve.
                emptyMsgTextView.setTextSize(15 - (MSG_LAYOUT_MAX_HEIGHT - curVal) - 1);
                // When collapse finishes, the overlay fades out, the list scrolls back to the
                // first message, and the drag icon points up again.
                if (curVal == 1) {
                    fullScreenMaskerOutAnimator.start();
                    msgListView.smoothScrollToPosition(0);
                    ((ImageView) findViewById(R.id.msgDragImg)).setImageResource(R.drawable.msg_layout_drag_up);
                }
            }
        });

        // The overlay fade-in goes from alpha 0 to 1 over 150 ms. The view is made VISIBLE only on
        // an update whose value is exactly 0, which is the start value.
        fullScreenMaskerInAnimator = ObjectAnimator.ofFloat(0f, 1f);
        fullScreenMaskerInAnimator.setDuration(150);
        fullScreenMaskerInAnimator.setTarget(fullScreenMasker);
        fullScreenMaskerInAnimator.setInterpolator(new DecelerateInterpolator());
        fullScreenMaskerInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                float curVal = (float) valueAnimator.getAnimatedValue();
                fullScreenMasker.setAlpha(curVal);
                if (curVal == 0) {
                    fullScreenMasker.setVisibility(View.VISIBLE);
                }
            }
        });

        fullScreenMaskerOutAnimator = ObjectAnimator.ofFloat(1f, 0f);
        fullScreenMaskerOutAnimator.setDuration(150);
        fullScreenMaskerOutAnimator.setTarget(fullScreenMasker);
        fullScreenMaskerOutAnimator.setInterpolator(new DecelerateInterpolator());
        fullScreenMaskerOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

                float curVal = (float) valueAnimator.getAnimatedValue();
                fullScreenMasker.setAlpha(curVal);
                // The overlay is set to GONE only once alpha reaches 0, so it keeps taking taps
                // until the fade-out ends.
                if (curVal == 0) {
                    fullScreenMasker.setVisibility(View.GONE);
                }
            }
        });

        msgAdapter = new HomeMessageAdapter(this);
        // The empty text view appears whenever the adapter has no unread messages. It is the same
        // view whose text size the panel animators scale.
        msgListView.setEmptyView(emptyMsgTextView);
        msgListView.setAdapter(msgAdapter);
        msgListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tapped message is marked read through the controller and the list is redrawn.
                // Its type then picks the screen: tips open the tip screen, coupons open the
                // message centre, and anything else opens the order detail for its orderId.
                PushMsg info = (PushMsg) parent.getAdapter().getItem(position);
                PushMsgController.getInstance().readed(HomeActivity.this, info);
                msgAdapter.notifyDataSetChanged();
                if (info.isTip()) {
                    startActivity(IntentFactory.createMyTipIntent(HomeActivity.this));
                } else if (info.isCoupon()) {
                    startActivity(IntentFactory.createMsgCenterIntent(HomeActivity.this, true, null));
                } else {
                    startActivity(IntentFactory.createOrderDetailIntent(HomeActivity.this, info.orderId));
                }
            }
        });

    }

    /**
     * Called from taps on the panel or its mask. The flag decides the direction, so it has to
     * match what the user sees.
     */
    private void toggleMsgLayout() {
        if (isMsgLayoutExpanded) {
            collapseMsgLayout();
        } else {
            expandMsgLayout();
        }
    }

    private void expandMsgLayout() {

        // Does nothing if the panel is already expanded or expanding. A running collapse is
        // cancelled first, so the two height animators never run together.
        if (isMsgLayoutExpanded || msgLayoutExpandAnimator.isRunning()) {
            return;
        }

        if (msgLayoutCollapseAnimator.isRunning()) {
            msgLayoutCollapseAnimator.cancel();
        }

        // Hiding the mask lets taps reach the list while it is expanded. collapseMsgLayout shows
        // the mask again, so a tap on the collapsed panel lands on the mask and re-expands it.
        msgListViewMask.setVisibility(View.GONE);
        msgLayoutExpandAnimator.start();
        isMsgLayoutExpanded = true;
    }

    private void collapseMsgLayout() {

        // Mirror of expandMsgLayout. Without the flag check, a tap on the overlay or a back press
        // while collapsed would restart the collapse animation.
        if (!isMsgLayoutExpanded || msgLayoutCollapseAnimator.isRunning()) {
            return;
        }

        if (msgLayoutExpandAnimator.isRunning()) {
            msgLayoutExpandAnimator.cancel();
        }

        msgListViewMask.setVisibility(View.VISIBLE);

        msgLayoutCollapseAnimator.start();
        isMsgLayoutExpanded = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The saved user is read again on every resume and checked for null here, unlike in init.
        user = LoginUtil.getSavedUser(this);
        if (user != null) {
            //非总部角色
            if (user.getRole() != MerchantUser.Role.HEADQUARTERS) {
                // For store users the adapter's items are replaced with the controller's current
                // unread list on each resume. This is safe only because initMsg has built
                // msgAdapter for that role.
                msgAdapter.initItems(PushMsgController.getInstance().getUnreadMsgs(this));
                updateUnreadCount();//更新未读信息
                setAvatar(Constants.getImageDomain() + "/" + user.getAvatarUrl());//设置用户头像
            }
        }
        // Registered on every resume and removed in onPause, so onNewMsg is called only while the
        // screen is in the foreground.
        PushMsgController.getInstance().addListener(this);
        if (user != null) {
            // Order count and rank are fetched for both roles. The headquarters layout also
            // reloads the CRM overview.
            getInfos();

            //总部角色
            if (user.getRole() == MerchantUser.Role.HEADQUARTERS) {
                getCrmOverview();
            }
        }
    }

    private void getCrmOverview() {
        // Used both on resume and on each pull-to-refresh. Every call replaces the stored
        // subscription, so onStop cancels only the latest one.
        getCrmOverviewSubscription = ApiServiceManager.get()
                .getCrmOverview(new PostBean())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetCrmOverviewResponse>() {
                    @Override
                    public void onCompleted() {
                        // Ends the pull-to-refresh spinner after a normal completion.
                        ptrScrollView.onRefreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        T.t(getApplicationContext(), "获取报表失败");
                        Log.e(TAG, "onError : " + e.getMessage());
                        // Ends the spinner on failure as well, so it does not keep spinning after
                        // an error.
                        ptrScrollView.onRefreshComplete();
                    }

                    @Override
                    public void onNext(GetCrmOverviewResponse getCrmOverviewResponse) {
                        // A reply that is null or has a result code other than SUCCESS shows the
                        // same toast as a network error and leaves the old figures on screen.
                        if (getCrmOverviewResponse != null && getCrmOverviewResponse.getRESULT_CODE() == Response.SUCCESS) {
                            GetCrmOverviewResponse.CrmOverview crmOverview = getCrmOverviewResponse.getCrm();
                            ((TextView) findViewById(R.id.shouldReceiveAmount)).setText(TextUtils.isEmpty(crmOverview.jrysje) ? "0.0" : crmOverview.jrysje);//当日应收总额
                            ((TextView) findViewById(R.id.actualTradeAmount)).setText(TextUtils.isEmpty(crmOverview.jrsjjyje) ? "0.0" : crmOverview.jrsjjyje);//当日实际交易总额
                            ((TextView) findViewById(R.id.wxAmount)).setText(String.format("微信累计交易总额：%s元", TextUtils.isEmpty(crmOverview.wxxfljzcs) ? 0.0 : crmOverview.wxxfljzcs));//微信累计交易总额
                            ((TextView) findViewById(R.id.aliAmount)).setText(String.format("支付宝累计交易总额：%s元", TextUtils.isEmpty(crmOverview.zfbxfljzcs) ? 0.0 : crmOverview.zfbxfljzcs));//支付宝累计交易总额
                            ((TextView) findViewById(R.id.tradeCount)).setText(String.format("消费累计总次数：%s次", TextUtils.isEmpty(crmOverview.xfljzcs) ? 0.0 : crmOverview.xfljzcs));//消费累计总次数
                            ((TextView) findViewById(R.id.discountedAmount)).setText(TextUtils.isEmpty(crmOverview.jrshyhje) ? "0.0" : crmOverview.jrshyhje);//当日商户优惠金额

                        } else {
                            T.t(getApplicationContext(), "获取报表失败");
                        }
                    }
                });
    }

    private void updateUnreadCount() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with addListener in onResume, so the controller holds no reference to a paused
        // activity.
        PushMsgController.getInstance().removeListener(this);
    }

    @Override
    protected void onStop() {
        // Each request is cancelled only if it was started. Unsubscribing an RxJava subscription
        // that has already finished does nothing.
        if (getLaaSubscription != null) {
            getLaaSubscription.unsubscribe();
        }
        if (getCrmOverviewSubscription != null) {
            getCrmOverviewSubscription.unsubscribe();
        }
        if (getTodayOrderCountSubscription != null) {
            getTodayOrderCountSubscription.unsubscribe();
        }
        if (getRankSubscription != null) {
            getRankSubscription.unsubscribe();
        }
        super.onStop();
    }

    /**
     * 初始化菜单栏
     */
    private void initMenu() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Items come from HomeMenuUtil for this user, which also stores any order the user sets by
        // dragging.
        recyclerViewAdapter = new HomeGridAdapter(getApplication(), HomeMenuUtil.getMenuList(this, user));
        GridLayoutManager mgr = new GridLayoutManager(this, 3);
        mgr.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(mgr);
        recyclerView.setAdapter(recyclerViewAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(
                3, getResources().getColor(R.color.home_grid_divider), 1));

        recyclerViewAdapter.setOnItemClickListener(new HomeGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HomeMenuItem homeMenuItem = recyclerViewAdapter.getItem(position);
                // The prize item must fetch the activity list before it can open a screen. Every
                // other item opens its own stored intent directly.
                if (homeMenuItem.getId() == HomeMenuUtil.MENU_EVENT_PRIZE) {
                    // 活动中奖
                    getLaa();
                } else {
                    startActivity(homeMenuItem.getIntent());
                }

            }
        });

        // Drag is allowed in all four directions and swipe flags are 0, so items can be reordered
        // but never swiped away.
        ItemTouchHelper.Callback mCallback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                , 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();//得到touch移动前的position
                int toPosition = target.getAdapterPosition();//得到touch移动到的position
                // The adapter's list is reordered before notifyItemMoved, so it matches the
                // animation, and the new order is then saved through HomeMenuUtil. Returning true
                // accepts every move.
                recyclerViewAdapter.onDragPositionsChanged(fromPosition, toPosition);
                recyclerViewAdapter.notifyItemMoved(fromPosition, toPosition);
                //保存拖动后的位置
                HomeMenuUtil.onDragPositionsChanged(HomeActivity.this, user, fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                //do nothing
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Any state other than idle means a drag has started, so the holder is told to
                // show itself as selected. clearView undoes this once the item is dropped.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (viewHolder instanceof HomeGridAdapter.ItemTouchHelperViewHolder) {
                        HomeGridAdapter.ItemTouchHelperViewHolder itemViewHolder = (HomeGridAdapter.ItemTouchHelperViewHolder) viewHolder;
                        itemViewHolder.onItemSelected();
                    }
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                if (viewHolder instanceof HomeGridAdapter.ItemTouchHelperViewHolder) {
                    HomeGridAdapter.ItemTouchHelperViewHolder itemViewHolder = (HomeGridAdapter.ItemTouchHelperViewHolder) viewHolder;
                    itemViewHolder.onItemClear();
                }
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @OnClick(com.brarevia.op.merchant.R.id.logout)
    void logout() {

        LoginUtil.logoutPopup(this);
    }

    /**
     * One handler for seven buttons. The boolean given to the CRM and rank intents depends on
     * which button was tapped. Profile and settings open the same screen, and only the profile tap
     * adds the profile_in entry animation.
     */
    @OnClick({R.id.todayOrderHq, R.id.salerRankHq, R.id.storeRankHq,R.id.dailyCrm, R.id.onlinePayCrm, R.id.profile,R.id.setting})
    void openActivity(View view) {
        switch (view.getId()) {
            case R.id.dailyCrm:
                startActivity(IntentFactory.createCrmIntent(this, false));
                break;
            case R.id.onlinePayCrm:
                startActivity(IntentFactory.createCrmIntent(this, true));
                break;
            case R.id.salerRankHq:
                startActivity(IntentFactory.createRankIntent(this,false));
                break;
            case R.id.storeRankHq:
                startActivity(IntentFactory.createRankIntent(this,true));
                break;
            case R.id.todayOrderHq:
                startActivity(IntentFactory.createOrderIntent(this));
                break;
            case R.id.profile://门店个人中心头像点击
                startActivity(new Intent(this, MyCenterActivity.class));
                overridePendingTransition(R.anim.profile_in, 0);
                break;
            case R.id.setting://设置
                startActivity(new Intent(this, MyCenterActivity.class));
                break;
        }
    }


    /**
     * Taps on the panel or its mask toggle it. A tap on the full-screen overlay can only collapse
     * it.
     */
    @OnClick({R.id.msgLayout, R.id.msgListViewMask, R.id.fullScreenMasker})
    void msgLayoutClick(View view) {

        switch (view.getId()) {

            case R.id.msgLayout:
            case R.id.msgListViewMask:

                toggleMsgLayout();
                break;

            case R.id.fullScreenMasker:
                collapseMsgLayout();
                break;

        }
    }

    private void getInfos() {

        // With no network only a toast is shown and neither request starts. getLaa makes the same
        // check.
        if (!NetworkControl.isNetworkAvailable(this)) {

            T.t(getApplicationContext(), com.brarevia.op.merchant.R.string.network_unavailable);

        } else {

            getTodayOrderCountSubscription = ApiServiceManager.get()
                    .getTodayOrderCount(new GetToadyOrderCountBean(user.getUserId(), user.getEmpNo()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GetTodayOrderCountResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                            T.t(getApplication(), "获取今日交易数失败");
                        }

                        @Override
                        public void onNext(GetTodayOrderCountResponse getTodayOrderCountResponse) {

                            // The count is written to both the store and the headquarters labels.
                            // Both layouts are inflated and only hidden, so both views exist.
                            if (getTodayOrderCountResponse != null && getTodayOrderCountResponse.getRESULT_CODE() == Response.SUCCESS) {


                                ((TextView) findViewById(com.brarevia.op.merchant.R.id.todayOrderCountNoHq)).setText("" + getTodayOrderCountResponse.getCount());
                                ((TextView) findViewById(com.brarevia.op.merchant.R.id.todayOrderCountHq)).setText("" + getTodayOrderCountResponse.getCount());

                            } else {

                                T.t(getApplicationContext(), "获取今日交易数失败");
                            }
                        }
                    });
            getRankSubscription = ApiServiceManager.get()
                    .getRank(new GetRankBean(user.getUserId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GetRanksResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                            T.t(getApplicationContext(), "获取排行失败");
                        }

                        @Override
                        public void onNext(GetRanksResponse getRanksResponse) {

                            // Rank data fills the store-layout counts and the headquarters
                            // best-store and best-saler names from the first entry of each list.
                            if (getRanksResponse != null && getRanksResponse.getRESULT_CODE() == Response.SUCCESS) {

                                ((TextView) findViewById(com.brarevia.op.merchant.R.id.storeRankCountNoHq)).setText("" + getRanksResponse.getSameRank());
                                ((TextView) findViewById(com.brarevia.op.merchant.R.id.allRankCountNoHq)).setText("" + getRanksResponse.getAllRank());
                                ((TextView) findViewById(R.id.bestStoreNameHq)).setText(getRanksResponse.getMerchantRank().get(0).merchantName);//当日最佳门店图片
                                ((TextView) findViewById(R.id.bestSalerNameHq)).setText(getRanksResponse.getAll().get(0).userName);//当日最佳店员图片
                                // 门店排名改变图片
                                if (getRanksResponse.getSameRank() == 1) {
                                    ((TextView) findViewById(com.brarevia.op.merchant.R.id.storeRankCountNoHq)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(com.brarevia.op.merchant.R.drawable.home_rank_1), null, null);
                                } else {
                                    ((TextView) findViewById(com.brarevia.op.merchant.R.id.storeRankCountNoHq)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                }
                                // Rank 1 puts the home_rank_1 drawable above the number and any
                                // other rank removes all drawables, so a medal from an earlier
                                // resume does not stay.
                                if (getRanksResponse.getAllRank() == 1) {
                                    ((TextView) findViewById(com.brarevia.op.merchant.R.id.allRankCountNoHq)).setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(com.brarevia.op.merchant.R.drawable.home_rank_1), null, null);
                                } else {
                                    ((TextView) findViewById(com.brarevia.op.merchant.R.id.allRankCountNoHq)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                }


                            } else {
                                T.t(getApplicationContext(), "获取排行失败");
                            }
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // Back first ends a refresh that is running, then collapses an expanded panel, and only
        // then counts toward exiting.
        if (ptrScrollView != null && ptrScrollView.isRefreshing()) {
            ptrScrollView.onRefreshComplete();
        } else if (isMsgLayoutExpanded) {
            collapseMsgLayout();
        } else {
            // Exit needs two presses within 2000 ms. For example, a press at 10000 ms shakes the
            // root and stores 10000, a press at 11500 ms exits, and a press at 12500 ms would
            // shake again and restart the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                if (shakeAnimation == null) {
                    shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
                }
                //doActionShake
                findViewById(R.id.homeRoot).startAnimation(shakeAnimation);
                exitTime = System.currentTimeMillis();
            } else {
                exitApplication();
            }
        }
    }

    private void getLaa() {

        if (!NetworkControl.isNetworkAvailable(this)) {
            T.t(getApplicationContext(), R.string.network_unavailable);
        } else {

            // The progress dialog gets cancelListener, so cancelling it unsubscribes the request
            // and no result or error arrives afterwards.
            showPD(cancelListener);

            getLaaSubscription = ApiServiceManager.get()
                    .getLAAList(new PostBean())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GetLAAListResponse>() {

                        @Override
                        public void onCompleted() {

                            dismissPD();
                        }

                        @Override
                        public void onError(Throwable e) {

                            dismissPD();
                            T.t(getApplicationContext(), "获取活动列表失败");
                        }

                        @Override
                        public void onNext(GetLAAListResponse response) {

                            // A non-success reply shows the server's own message. Success passes
                            // the returned rows to the activity-exchange screen.
                            if (response.getRESULT_CODE() != Response.SUCCESS) {

                                T.t(getApplicationContext(), response.getMSG());

                            } else {

                                startActivity(IntentFactory.createActyExcIntent(HomeActivity.this, response.getROWS()));
                            }
                        }
                    });

        }
    }

    @Override
    public void onNewMsg(PushMsg msg) {

        // Messages can arrive for a headquarters user, for whom msgAdapter is never built, or
        // before a user is loaded. Both cases are ignored.
        if (user == null || msgAdapter == null) {
            return;
        }
        // The whole unread list is reloaded rather than adding msg, so the panel always shows the
        // controller's current set.
        msgAdapter.initItems(PushMsgController.getInstance().getUnreadMsgs(this));
        msgAdapter.notifyDataSetChanged();
        updateUnreadCount();

    }

    private BaseActivity.PDCancelListener cancelListener = new BaseActivity.PDCancelListener() {

        @Override
        public void onPDCancel() {

            if (getLaaSubscription != null) {

                getLaaSubscription.unsubscribe();

            }
        }
    };


    /**
     * Time of the last accepted touch-down. It starts at -1, so the first touch is never counted
     * as fast.
     */
    private long lastClickTime = -1;

    private boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Only an accepted touch updates lastClickTime. For example, touches at 1000, 1300 and
        // 1600 ms give accepted, swallowed and accepted, because 1600 is more than 500 ms after
        // 1000. A negative gap, when the clock moves back, counts as not fast.
        if (timeD >= 0 && timeD <= 500) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. Returning true swallows that down, so the rest of the
        // gesture does not reach any view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastDoubleClick())
                return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super clears the bound view fields, so only the dimension value is left.
        ButterKnife.unbind(this);
    }
}
