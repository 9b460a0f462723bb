// Stand-in for com.lzy.okgo.request.base.Request (OkGo, not served here): collects params, adds the
// common headers and runs the call over okhttp3, handing the results to the callback.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    protected final String url;
    /** Name and value pairs; a null value is left out. */
    protected final List<String[]> params = new ArrayList<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (value != null) params.add(new String[]{key, value});
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    /** The okhttp request (url, method and body) before the common headers. */
    protected abstract okhttp3.Request.Builder builder();

    /** The callback is raw because callers hand typed callbacks to requests made without a type argument. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void execute(AbsCallback callback) {
        okhttp3.Request.Builder builder = builder();
        for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        callback.onStart(this);
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, Response.error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response result;
                try {
                    result = Response.success(callback.convertResponse(response));
                } catch (Exception e) {
                    result = Response.error(e);
                } finally {
                    response.close();
                }
                deliver(call, callback, result);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(Call call, AbsCallback callback, Response result) {
        if (call.isCanceled()) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.getException() == null) {
                callback.onSuccess(result);
            } else {
                callback.onError(result);
            }
            callback.onFinish();
        });
    }
}
