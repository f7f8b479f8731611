package com.brarevia.op.merchant.bean.response.food;

/**
 * Answer of an image upload: resultCode "0" and the stored image's imgUrl.
 */
public class UploadImage {
    private String resultCode;
    private String imgUrl;

    public String getResultCode() {
        return resultCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
