/*
 * Collects named OkHttp request bodies in one HashMap through chained calls. A later call with the
 * same key replaces the earlier body, and getMap returns the live map, not a copy.
 */
package com.brarevia.op.merchant.api.util;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyMapBuilder {

    private HashMap<String, RequestBody> map = new HashMap<>();


    public RequestBodyMapBuilder() {
    }

    public RequestBodyMapBuilder(HashMap<String, RequestBody> map) {
        this.map = map;
    }

    public RequestBodyMapBuilder addText(String key, String value) {
        map.put(key, RequestBody.create(MediaType.parse("text/plain"), value));
        return this;
    }
    public RequestBodyMapBuilder addFile(String key, File file) {
        // The key carries the file name. Key img with photo.jpg becomes img"; filename="photo.jpg,
        // which reads as a name plus a filename when wrapped in a quoted part name.
        map.put(key+"\"; filename=\""+file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return this;
    }

    public RequestBodyMapBuilder addFile(String key, String filepath) {
        return addFile(key, new File(filepath));
    }
    public RequestBodyMapBuilder add(String key, RequestBody value) {
        map.put(key, value);
        return this;
    }

    public HashMap<String, RequestBody> getMap() {
        return map;
    }
}
