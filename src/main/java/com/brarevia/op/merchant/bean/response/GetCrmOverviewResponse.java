/*
 * Reads the object under the RESULT key into a CrmOverview, whose fields map one-to-one onto
 * lowercase JSON keys through @SerializedName.
 */
package com.brarevia.op.merchant.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetCrmOverviewResponse extends Response {

    @SerializedName("RESULT")
    private CrmOverview crm;

    public CrmOverview getCrm() {
        return crm;
    }

    /**
     * Every figure is a String field, so numbers are kept as received text and need parsing before
     * any arithmetic; a missing key leaves null.
     */
    public class CrmOverview implements Serializable {

        @SerializedName("jrysje")
        public String jrysje;

        @SerializedName("jrshyhje")
        public String jrshyhje;

        // 今日交易金额
        @SerializedName("jrsjjyje")
        public String jrsjjyje;

        // 累计消费次数
        @SerializedName("xfljzcs")
        public String xfljzcs;

        // 微信累计消费次数
        @SerializedName("wxxfljzcs")
        public String wxxfljzcs;

        // 支付宝累计消费次数
        @SerializedName("zfbxfljzcs")
        public String zfbxfljzcs;
    }
}
