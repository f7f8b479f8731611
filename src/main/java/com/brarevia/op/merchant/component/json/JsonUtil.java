/*
 * Turns any object into its JSON string with a fresh Gson.
 */
package com.brarevia.op.merchant.component.json;

import com.google.gson.Gson;

public class JsonUtil {

    public static String obj2JsonStr(Object obj) {
        return new Gson().toJson(obj);
    }
}
