/*
 * Lets the merchant add a dish to a category or edit an existing one. onCreate requires a category
 * from the intent and takes an optional food; initView fills defaults when no food came in and
 * marks the screen as adding. The Presenter handles clicks. Save first validates the form; if a
 * picture was picked, it uploads the picture and sends the add or update request only after the
 * upload succeeds; otherwise it sends the request directly. The Presenter reads and writes the
 * activity's food, picPath, isAdd and operate fields, and onDestroy cancels whatever request
 * operate last held.
 */
package com.brarevia.op.merchant.ui.takeout.food;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.brarevia.op.merchant.R;
import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.api.util.RequestBodyMapBuilder;
import com.brarevia.op.merchant.bean.response.UpdateResponse;
import com.brarevia.op.merchant.bean.response.food.FoodCategory;
import com.brarevia.op.merchant.bean.response.food.FoodInfo;
import com.brarevia.op.merchant.bean.response.food.UploadImage;
import com.brarevia.op.merchant.component.net.NetworkControl;
import com.brarevia.op.merchant.databinding.ActivityFoodEditBinding;
import com.brarevia.op.merchant.ui.widget.parallaxswipeback.ParallaxSwipeBackActivity;
import com.brarevia.op.merchant.util.LoginUtil;
import com.brarevia.op.merchant.util.T;
import com.brarevia.op.merchant.util.pic.PicUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FoodEditActivity extends ParallaxSwipeBackActivity {

    private ActivityFoodEditBinding binding;

    private FoodCategory category;
    private FoodInfo food;

    /**
     * Becomes true only when the intent carried no food. It picks the add request over the update
     * request and makes a picture mandatory in verifyFoodInfo.
     */
    private boolean isAdd = false;

    /**
     * Local path of a picture picked on this screen. When it is non-empty, save uploads it before
     * saving the dish; it is not cleared after an upload.
     */
    private String picPath;
    /**
     * Each upload or save overwrites this with its own subscription, so only the latest one can be
     * cancelled in onDestroy.
     */
    private Subscription operate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_food_edit, null, false);
        setContentView(binding.getRoot());
        setStatusBarMainColor();
        binding.setPresenter(new Presenter(this));
        category = getIntent().getParcelableExtra("category");
        // The category is required; without it the screen shows an error and closes, and the else
        // branch keeps initView from running with a null category.
        if (category == null) {
            T.t(this, "加载数据失败");
            finish();
        } else {
            binding.setCategory(category);
            food = getIntent().getParcelableExtra("food");
            binding.foodIsNeedStock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    binding.setStockTitle.setTextColor(Color.parseColor(isChecked ? "#333333" : "#999999"));
                    binding.foodStock.setEnabled(isChecked);
                    // Reads the food field when the callback runs, not when the listener is
                    // registered. By then initView has made food non-null. Unchecking clears the
                    // stock text, and checking again restores the food's stored stock.
                    binding.foodStock.setText(isChecked ? food.getStock() : null);
                }
            });
            initView();
        }
    }

    private void initView() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.foodPicLayout.getLayoutParams();
        // Sets the picture area's height to the screen width minus 30dp, which gives a near-square
        // area. For example, a 1080px-wide screen at density 3 gives 1080 - 90 = 990px.
        lp.height = getResources().getDisplayMetrics().widthPixels - (int) (30 * getResources()
                .getDisplayMetrics().density);
        binding.foodPicLayout.setLayoutParams(lp);
        // With no food passed in, a blank dish is built with default counts of "1", stock tracking
        // off and a stock of "9999". That stock value shows only if the user ticks stock tracking.
        if (food == null) {
            food = new FoodInfo();
            food.setBookingsMin("1");
            // The saved merchant id is parsed with Integer.parseInt, so a non-numeric id throws
            // here.
            food.setMerchantId(Integer.parseInt(LoginUtil.getSavedUser(this).getMerchantId()));
            food.setFoodBoxInfoNum("1");
            food.setFoodBoxNum("1");
            food.setIsNeedStock(0);
            food.setStock("9999");
            food.setRemainingStocks("0");
            food.setFoodName("");
            food.setPrice("");
            food.setStatus(1);
            isAdd = true;
        }
        // The category id is always overwritten with the current category, even for an existing
        // food. Operate and category name are cleared so the saved object carries neither value.
        food.setCategoryId(category.getCategoryId() + "");
        food.setOperate(null);
        food.setCategoryName(null);
        binding.setFood(food);
        // setChecked fires the listener only when the state changes, which enables the stock field
        // and fills its text. The listener was registered before this call for that reason.
        binding.foodIsNeedStock.setChecked(food.getIsNeedStock() == 1);
    }

    public static class Presenter {
        private FoodEditActivity activity;

        public Presenter(FoodEditActivity activity) {
            this.activity = activity;
        }

        public void back(View view) {
            activity.scrollToFinish();
        }

        /**
         * Validation runs first. A picked picture leads to upload-then-save through onPicSelect;
         * without one, addToServer runs at once and keeps any existing image URL.
         */
        public void save(View view) {
            if (verifyFoodInfo()) {
                if (!TextUtils.isEmpty(activity.picPath)) {
                    onPicSelect(activity.picPath);
                } else {
                    addToServer();
                }
            }
        }

        public void selectPic(View view) {
            choosePicType();
        }

        private void choosePicType() {
            final CharSequence[] items = new CharSequence[]{"拍照", "从相册中选"};
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Option index 0 means take a photo; any other index means choose from the
                    // gallery. The returned path is delivered on the main thread.
                    new PicUtil(activity, which == 0, 500, 500, true)
                            .getPicPathObservable()
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    // An empty path, for example after the picker is cancelled,
                                    // leaves both the preview and picPath unchanged.
                                    if (!TextUtils.isEmpty(s)) {
                                        ImageLoader.getInstance().displayImage(Uri.fromFile(new File(s)).toString(), activity.binding.foodPic);
                                        activity.picPath = s;
                                    }
                                }
                            });
                }
            }).create().show();
        }

        /**
         * Uploads the file under the part name "file". A result code of "0" stores the returned
         * URL on the food and continues to addToServer. Any other code blanks the preview and
         * saves nothing, but picPath is kept, so the next save tries the upload again.
         */
        private void onPicSelect(String picPath) {
            if (!NetworkControl.isNetworkAvailable(activity)) {
                T.t(activity, R.string.network_unavailable);
            } else {
                activity.showPD();
                Map<String, RequestBody> params = new RequestBodyMapBuilder()
                        .addFile("file", picPath)
                        .getMap();
                activity.operate = ApiServiceManager.get().addTmpImg(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<UploadImage>() {
                            @Override
                            public void onCompleted() {
                                activity.dismissPD();
                            }

                            @Override
                            public void onError(Throwable e) {
                                activity.dismissPD();
                                T.t(activity, "上传图片失败");
                            }

                            @Override
                            public void onNext(final UploadImage response) {
                                // The result code is compared as the string "0", not as a number.
                                if ("0".equals(response.getResultCode())) {
                                    activity.food.setImgUrl(response.getImgUrl());
                                    addToServer();
                                } else {
                                    activity.binding.foodPic.setImageDrawable(new ColorDrawable());
                                }
                                Log.d("upload pic", "code=" + response.getResultCode() + "  url=" + response.getImgUrl());
                            }
                        });
            }
        }

        private void addToServer() {
            // Copies the form into the food object just before sending. This relies on
            // verifyFoodInfo having already rejected an empty or unparsable price.
            activity.food.setFoodName(activity.binding.foodName.getText().toString().trim());
            double price = Double.parseDouble(activity.binding.foodPrice.getText().toString().trim());
            // The price is stored with two decimals. For example, input "12.5" is saved as
            // "12.50".
            activity.food.setPrice(String.format("%.2f", price));
            activity.food.setIsNeedStock(activity.binding.foodIsNeedStock.isChecked() ? 1 : 0);
            if (activity.binding.foodIsNeedStock.isChecked()) {
                String newStock = activity.binding.foodStock.getText().toString().trim();
                // Remaining stock is sent when adding, or when the stock value was changed.
                // Otherwise it is sent as null. For example, an existing stock of "50" left at 50
                // gives null, while changing it to 60 gives "60". The comparison uses the old
                // stock before it is replaced on the next lines.
                if (activity.isAdd || !newStock.equals(activity.food.getStock())) {
                    activity.food.setRemainingStocks(activity.binding.foodStock.getText().toString().trim());
                } else {
                    activity.food.setRemainingStocks(null);
                }
                activity.food.setStock(newStock);
            } else {
                // With stock tracking off, both stock and remaining stock are sent as "0", not the
                // "9999" default.
                activity.food.setStock("0");
                activity.food.setRemainingStocks("0");
            }
            // Each of the three optional count fields falls back to "1" when left empty.
            activity.food.setBookingsMin(TextUtils.isEmpty(activity.binding.bookMin.getText().toString().trim()) ?
                    "1" : activity.binding.bookMin.getText().toString().trim());
            activity.food.setFoodBoxNum(TextUtils.isEmpty(activity.binding.foodBoxNum.getText().toString().trim()) ?
                    "1" : activity.binding.foodBoxNum.getText().toString().trim());
            activity.food.setFoodBoxInfoNum(TextUtils.isEmpty(activity.binding.foodBoxInfoNum.getText().toString().trim()) ?
                    "1" : activity.binding.foodBoxInfoNum.getText().toString().trim());
            activity.showPD();
            if (activity.isAdd) {
                activity.operate = ApiServiceManager.get().addTofFoodInfoAndDict(activity.food)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UpdateResponse>() {
                            @Override
                            public void onCompleted() {
                                activity.dismissPD();
                            }

                            @Override
                            public void onError(Throwable e) {
                                activity.dismissPD();
                                T.t(activity, "添加失败");
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(UpdateResponse updateResponse) {
                                // Only code 0 counts as success. It returns RESULT_OK and closes
                                // the screen; any other code shows the server's message and keeps
                                // the screen open for another try.
                                if (updateResponse.getCode() == 0) {
                                    T.t(activity, "添加成功");
                                    activity.setResult(RESULT_OK);
                                    activity.finish();
                                } else {
                                    activity.dismissPD();
                                    T.t(activity, updateResponse.getMsg());
                                }
                            }
                        });
            } else {
                activity.operate = ApiServiceManager.get().updateTofFoodInfo(activity.food)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UpdateResponse>() {
                            @Override
                            public void onCompleted() {
                                activity.dismissPD();
                            }

                            @Override
                            public void onError(Throwable e) {
                                activity.dismissPD();
                                T.t(activity, "更新失败");
                                e.printStackTrace();
                            }

                            @Override
                            public void onNext(UpdateResponse updateResponse) {
                                if (updateResponse.getCode() == 0) {
                                    T.t(activity, "更新成功");
                                    activity.setResult(RESULT_OK);
                                    activity.finish();
                                } else {
                                    activity.dismissPD();
                                    T.t(activity, updateResponse.getMsg());
                                }
                            }
                        });
            }
        }

        /**
         * Checks run in a fixed order, and only the first failing check shows its message. A
         * picture is required only when adding. The price must be at least 0.01. The stock must be
         * at least 1 when tracking is on. The optional counts must be at least 1 when filled in.
         * Values are compared as doubles, so for example "1.5" passes the count checks.
         */
        private boolean verifyFoodInfo() {
            boolean result = true;
            if (activity.isAdd && TextUtils.isEmpty(activity.picPath)) {
                T.t(activity, "请选择菜品图片");
                result = false;
            } else if (TextUtils.isEmpty(activity.binding.foodName.getText().toString().trim())) {
                T.t(activity, "请输入菜品名称");
                result = false;
            } else if (TextUtils.isEmpty(activity.binding.foodPrice.getText().toString().trim())) {
                T.t(activity, "请输入菜品价格");
                result = false;
            } else if (".".equals(activity.binding.foodPrice.getText().toString().trim())
                    || Double.parseDouble(activity.binding.foodPrice.getText().toString().trim()) < 0.01) {
                T.t(activity, "请输入正确的菜品价格");
                result = false;
            } else if (activity.binding.foodIsNeedStock.isChecked() && TextUtils.isEmpty(activity
                    .binding.foodStock.getText().toString().trim())) {
                T.t(activity, "请输入库存数量");
                result = false;
            } else if (activity.binding.foodIsNeedStock.isChecked() && !TextUtils.isEmpty(activity
                    .binding.foodStock.getText().toString().trim()) && Double.parseDouble(activity
                    .binding.foodStock.getText().toString().trim()) < 1) {
                T.t(activity, "请输入正确的库存数量");
                result = false;
            } else if (!TextUtils.isEmpty(activity
                    .binding.bookMin.getText().toString().trim()) && Double.parseDouble(activity
                    .binding.bookMin.getText().toString().trim()) < 1) {
                T.t(activity, "请输入正确的最小购买数");
                result = false;
            } else if (!TextUtils.isEmpty(activity
                    .binding.foodBoxNum.getText().toString().trim()) && Double.parseDouble(activity
                    .binding.foodBoxNum.getText().toString().trim()) < 1) {
                T.t(activity, "请输入正确的餐盒数");
                result = false;
            } else if (!TextUtils.isEmpty(activity
                    .binding.foodBoxInfoNum.getText().toString().trim()) && Double.parseDouble(activity
                    .binding.foodBoxInfoNum.getText().toString().trim()) < 1) {
                T.t(activity, "请输入正确的菜品数");
                result = false;
            }
            return result;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending upload or save so its callbacks cannot act on a destroyed activity.
        if (operate != null) {
            operate.unsubscribe();
        }
        super.onDestroy();
    }
}
