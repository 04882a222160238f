// Stand-in for okhttputils (com.zhy.http.okhttp) postString(): posts the content as "text/plain;charset=utf-8".
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    /**
     * Always this type here; the library's postString() also lets mediaType() set another.
     */
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private String content;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    public RequestCall build() {
        return new RequestCall(request().post(RequestBody.create(TEXT_PLAIN, content)).build());
    }
}
