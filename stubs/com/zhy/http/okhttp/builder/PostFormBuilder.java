// Stand-in for okhttputils (com.zhy.http.okhttp) post(): a multipart/form-data post of the params and file parts.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /**
     * This stub always sends multipart/form-data, even when no file is added. okhttputils sends a
     * urlencoded form when there are no files.
     */
    private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public PostFormBuilder addParams(String key, String value) {
        body.addFormDataPart(key, value);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        body.addFormDataPart(name, filename, RequestBody.create(OCTET_STREAM, file));
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(request().post(body.build()).build());
    }
}
