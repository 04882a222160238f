// Stand-in for okhttputils (com.zhy.http.okhttp) request builders: url and tag shared by postString()/post()/get().
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    /**
     * Only url and tag go in; the library's builders also take headers and id.
     */
    protected Request.Builder request() {
        return new Request.Builder().url(url).tag(tag);
    }

    public abstract RequestCall build();
}
