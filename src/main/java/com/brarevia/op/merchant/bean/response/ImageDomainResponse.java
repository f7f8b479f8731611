/*
 * Carries data.imageDomainName plus its own code and msg, separate from the inherited RESULT_CODE
 * and MSG.
 */
package com.brarevia.op.merchant.bean.response;

public class ImageDomainResponse extends Response {
    
    public int code;
    public String msg;
    public ImageDomain data;
    
    public static class ImageDomain {
        public String imageDomainName;
    }

}
