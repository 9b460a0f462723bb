/*
 * Turns OkGo HTTP responses into the subclass's type argument T by unwrapping a JSON envelope,
 * then hands the result to an ILoadBind callback. Callers set it up fluently before the request
 * runs: execute supplies the callback, and loadBind, unLoadBind or unLoadunBind picks a strategy.
 * In onStart, the strategy decides whether a fresh MutableLiveData is observed against a lifecycle
 * owner and whether a loading indicator appears. convertResponse sets the failed flag on any
 * non-success envelope code, which makes onSuccess skip the callback. Under LOAD_BIND, onFinish
 * and onError hide the indicator, and onError also turns the exception type into a toast.
 */
package com.talteto.liferecord.net;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.talteto.liferecord.base.BaseView;
import com.talteto.liferecord.utils.event.LiveBus;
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

/**
 * Must be subclassed with a concrete type argument, for example as an anonymous subclass, because
 * convertResponse reads T from the generic superclass by reflection.
 */
public abstract class CallBackOption<T> extends AbsCallback<T> {
    /**
     * Envelope code for a successful business result; every other code except 401 counts as a
     * business error.
     */
    private static final int HTTP_SUCCESS = 1;
    private static final int HTTP_AUTH_FAILED = 401;

    /**
     * LOAD_BIND delivers through LiveData bound to a BaseView and shows loading, UNLOAD_BIND
     * delivers through LiveData bound to a LifecycleOwner without loading, and UNLOAD_UNBIND calls
     * the callback directly.
     */
    enum Strategy {
        LOAD_BIND, UNLOAD_BIND, UNLOAD_UNBIND
    }

    private ILoadBind<T> iLoadBind;
    private Strategy strategy;
    /**
     * Created anew in each onStart for the two bound strategies; onSuccess posts to it for every
     * strategy except UNLOAD_UNBIND, so a binding call must come before the request starts.
     */
    private MutableLiveData<T> tMutableLiveData;
    //Activity或fragment实现BaseView
    private BaseView iBaseViewLife;
    //Activity继承AppCompatActivity或fragment继承Fragment
    private LifecycleOwner lifecycleOwner;
    //业务错误或登录失效时不回调
    private boolean failed;

    public CallBackOption<T> execute(ILoadBind<T> iLoadBind) {
        this.iLoadBind = iLoadBind;
        return this;
    }


    /**
     * The BaseView serves both as the lifecycle owner for observation and as the target of show
     * and hide loading; the last binding call wins because each one overwrites strategy.
     */
    public CallBackOption<T> loadBind(BaseView iBaseViewLife) {
        this.iBaseViewLife = iBaseViewLife;
        strategy = Strategy.LOAD_BIND;
        return this;
    }


    public CallBackOption<T> unLoadBind(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        strategy = Strategy.UNLOAD_BIND;
        return this;
    }


    public CallBackOption<T> unLoadunBind() {
        strategy = Strategy.UNLOAD_UNBIND;
        return this;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        if (strategy == Strategy.LOAD_BIND) {
            tMutableLiveData = new MutableLiveData<>();
            // Because delivery goes through LiveData, the callback runs only while the owner is at
            // least started, and the observer is removed when the owner is destroyed.
            tMutableLiveData.observe(iBaseViewLife, (o) -> iLoadBind.execute(o));
            iBaseViewLife.showLoading();
        } else if (strategy == Strategy.UNLOAD_BIND) {
            tMutableLiveData = new MutableLiveData<>();
            tMutableLiveData.observe(lifecycleOwner, (o) -> iLoadBind.execute(o));
        }
    }

    @Override
    public void onSuccess(Response<T> response) {
        // Set in convertResponse for auth failure or a business error, so those responses never
        // reach the callback.
        if (failed) return;
        if (strategy == Strategy.UNLOAD_UNBIND) {
            iLoadBind.execute(response.body());
        } else {
            // postValue hands the body to the main thread, where the observer attached in onStart
            // passes it to iLoadBind.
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
        // A missing body returns null, and that null then reaches onSuccess as the response body.
        if (responseBody == null) return null;
        try {
            String json = responseBody.string();
            Gson gson = new Gson();
            HttpData httpData = gson.fromJson(json, HttpData.class);
            int code = httpData.getCode();
            if (code == HTTP_SUCCESS) {
                // For new CallBackOption<UserInfo>(){} this resolves to UserInfo; the data part is
                // written back to JSON and parsed again against that type, so it becomes T however
                // HttpData held it.
                Type type = ((ParameterizedType) this.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                return gson.fromJson(gson.toJson(httpData.getData()), type);
            } else if (code == HTTP_AUTH_FAILED) {
                failed = true;
                // Auth failure is broadcast on the "auth_failed" LiveBus channel for listeners
                // elsewhere, and null is returned.
                LiveBus.getInstance().with("auth_failed", String.class).postValue("auth failed");
                return null;
            } else {
                failed = true;
                if (strategy == Strategy.LOAD_BIND) {
                    // Loading is hidden at once on a business error; onFinish hides it again
                    // later.
                    iBaseViewLife.hideLoading();
                }
                // The message toast is posted to the main looper so it shows on the UI thread,
                // whatever thread parsing runs on.
                new Handler(Looper.getMainLooper()).post(() -> RxToast.error(httpData.getMsg()));
                return null;
            }
        } catch (JsonSyntaxException e) {
            String url = response.request().url().url().toString();
            // Malformed JSON is rethrown as JsonParseException carrying the request URL, and
            // onError matches that type to show the parse-error toast.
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
