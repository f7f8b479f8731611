/*
 * Callback that receives a merchant config and whether fetching it succeeded.
 */
package com.brarevia.op.merchant.ui.takeout.listener;

import com.brarevia.op.merchant.bean.response.SelectTofMerchantConfigOne;

public interface GetConfigListener {
    public void getConfigCallBack(boolean success, SelectTofMerchantConfigOne config);
}
