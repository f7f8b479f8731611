package com.brarevia.op.merchant.api.PostBean;

/**
 * Base of the JSON request bodies. It carries no fields of its own: the server knows the user
 * from the session cookie, so a plain PostBean is an empty JSON object.
 */
public class PostBean {

    public PostBean() {
    }
}
