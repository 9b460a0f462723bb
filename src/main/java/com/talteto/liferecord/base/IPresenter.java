/*
 * Base presenter that holds its screen and activity from attachView until detachView, which also
 * cancels network requests tagged with this presenter.
 */
package com.talteto.liferecord.base;

import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.OkGo;

import java.lang.ref.WeakReference;

public class IPresenter<VIEW extends BaseView> {

    private WeakReference<VIEW> reference;
    public VIEW mView;
    private Activity activity;


    /**
     * Null until attachView has been called.
     */
    public Context getContext() {
        return activity;
    }

    public void attachView(VIEW mRootView, Activity activity) {

        this.reference = new WeakReference<>(mRootView);
        this.mView = reference.get();
        this.activity = activity;
    }

    public void detachView() {
        //保证activity结束时取消所有正在执行的任务
        if (reference != null) {
            reference.clear();
        }

        // Cancels only OkGo requests whose tag is this presenter object.
        OkGo.getInstance().cancelTag(this);
    }


}
