/*
 * Turns OkGo HTTP responses into the subclass's type argument T by parsing the whole body
 * directly, with no envelope or result-code check, and hands the value to an ILoadBind callback.
 * Setup follows the same fluent steps: execute sets the callback, and loadBind, unLoadBind or
 * unLoadunBind picks a strategy. In onStart, that strategy decides whether a fresh MutableLiveData
 * is observed and whether loading is shown. There is no failure flag, so onSuccess always forwards
 * the parsed value. Under LOAD_BIND, onFinish and onError hide the loading indicator, and onError
 * maps the exception type to a toast.
 */
package com.talteto.liferecord.net;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.talteto.liferecord.base.BaseView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tamsiree.rxkit.view.RxToast;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

// 与CallBackOption类似 只是对于模型解析的行为不同
public abstract class JsonCallBack<T> extends AbsCallback<T> {
    /**
     * These are the same three delivery modes; without a binding call, onSuccess has no LiveData
     * to post to.
     */
    enum Strategy {
        LOAD_BIND, UNLOAD_BIND, UNLOAD_UNBIND
    }

    private ILoadBind<T> iLoadBind;
    private Strategy strategy;
    /**
     * A new instance is created and observed in each onStart for LOAD_BIND and UNLOAD_BIND.
     */
    private MutableLiveData<T> tMutableLiveData;
    private BaseView iBaseViewLife;
    private LifecycleOwner lifecycleOwner;

    public JsonCallBack<T> execute(ILoadBind<T> iLoadBind) {
        this.iLoadBind = iLoadBind;
        return this;
    }


    public JsonCallBack<T> loadBind(BaseView iBaseViewLife) {
        this.iBaseViewLife = iBaseViewLife;
        strategy = Strategy.LOAD_BIND;
        return this;
    }


    public JsonCallBack<T> unLoadBind(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        strategy = Strategy.UNLOAD_BIND;
        return this;
    }


    public JsonCallBack<T> unLoadunBind() {
        strategy = Strategy.UNLOAD_UNBIND;
        return this;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (strategy == Strategy.LOAD_BIND) {
            tMutableLiveData = new MutableLiveData<>();
            tMutableLiveData.observe(iBaseViewLife, (o) -> iLoadBind.execute(o));
            iBaseViewLife.showLoading();
        } else if (strategy == Strategy.UNLOAD_BIND) {
            tMutableLiveData = new MutableLiveData<>();
            tMutableLiveData.observe(lifecycleOwner, (o) -> iLoadBind.execute(o));
        }
    }

    @Override
    public void onSuccess(Response<T> response) {
        // Any parsed value is forwarded, including null from a missing body, because nothing here
        // flags a failed response.
        if (strategy == Strategy.UNLOAD_UNBIND) {
            iLoadBind.execute(response.body());
        } else {
            tMutableLiveData.postValue(response.body());
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (strategy == Strategy.LOAD_BIND) {
            iBaseViewLife.hideLoading();
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Exception {
        ResponseBody responseBody = response.body();
        if (responseBody == null) return null;
        try {
            String json = responseBody.string();
            // For new JsonCallBack<List<Item>>(){} this resolves to List<Item>, and Gson parses
            // the entire body into that type.
            Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            return new Gson().fromJson(json, type);
        } catch (JsonSyntaxException e) {
            String url = response.request().url().url().toString();
            // Malformed JSON becomes a JsonParseException carrying the request URL, which onError
            // turns into the parse-error toast.
            throw new JsonParseException(url);
        }
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        if (strategy == Strategy.LOAD_BIND) {
            iBaseViewLife.hideLoading();
        }
        Exception exception = (Exception) response.getException();
        if (exception instanceof JsonParseException) {
            RxToast.error("数据解析异常");
        } else if (exception instanceof UnknownHostException) {
            RxToast.error("网络异常");
        } else if (exception instanceof TimeoutException || exception instanceof SocketTimeoutException) {
            RxToast.error("网络异常");
        } else if (exception instanceof ConnectException) {
            RxToast.error("网络异常");
        } else {
            RxToast.error("");
        }
    }
}
