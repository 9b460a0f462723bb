/*
 * Callbacks a presenter can drive on its screen, plus status bar defaults that BaseActivity reads
 * in onCreate.
 */
package com.talteto.liferecord.base;

import androidx.lifecycle.LifecycleOwner;

public interface BaseView extends LifecycleOwner {
    void showLoading();

    void showLoading(String msg);

    void hideLoading();

    void showEmptyView();

    void showNetErrorView();

    default boolean hideStatusBar(){return false;}
    default boolean immersionBarDark(){return true;}
}
