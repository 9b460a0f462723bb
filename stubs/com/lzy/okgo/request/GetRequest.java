// Stand-in for com.lzy.okgo.request.GetRequest (OkGo, not served here): params go in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder builder() {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (String[] param : params) httpUrl.addQueryParameter(param[0], param[1]);
        return new okhttp3.Request.Builder().url(httpUrl.build()).get();
    }
}
