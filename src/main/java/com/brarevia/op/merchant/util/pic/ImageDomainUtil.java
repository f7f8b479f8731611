/*
 * Asks the API for the image host name on a fresh background thread and, on a successful reply,
 * logs it and stores it through Constants.saveImageDomain. A lazily created shared instance
 * exposes the one fetch method. Nothing is returned to the caller, so other code reads the stored
 * value from Constants.
 */
package com.brarevia.op.merchant.util.pic;

import com.brarevia.op.merchant.api.ApiServiceManager;
import com.brarevia.op.merchant.bean.response.ImageDomainResponse;
import com.brarevia.op.merchant.common.Constants;
import com.brarevia.op.merchant.util.Util;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 *
 * 获取图片域名
 *
 */

public class ImageDomainUtil {

    private static ImageDomainUtil instance;

    private ImageDomainUtil() {
    }

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static ImageDomainUtil getInstance() {
        if (instance == null) {
            instance = new ImageDomainUtil();
        }
        return instance;
    }

    /**
     * Returns at once without waiting. The request runs on a thread from Schedulers.newThread, so
     * code reading Constants straight after this call may still see the previously saved domain.
     */
    public void getImageDomain() {
        ApiServiceManager.get().getImageDomain()
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<ImageDomainResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored, which leaves any previously saved domain as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ImageDomainResponse imageDomainResponse) {
                        // A reply counts as success only when code is 0 and data is non-null. Any
                        // other reply changes nothing.
                        if (imageDomainResponse.code == 0 && imageDomainResponse.data != null) {
                            Util.log(imageDomainResponse.data.imageDomainName);
                            Constants.saveImageDomain(imageDomainResponse.data.imageDomainName);
                        }
                    }
                });
    }
}
