/*
 * Base screen class that sets up each subclassed activity in a fixed order in onCreate. The order
 * is: the saved-state hook, status bar styling, reflective inflation of the view binding B,
 * presenter creation and attachment, registration with RxActivityTool, back-button wiring, and
 * finally the subclass's initData. It also implements the BaseView loading callbacks with a shared
 * counter, so overlapping requests share one dialog.
 */
package com.talteto.liferecord.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.talteto.liferecord.R;
import com.talteto.liferecord.dialog.MyLoadingDialog;
import com.talteto.liferecord.ui.LoginActivity;
import com.talteto.liferecord.utils.event.LiveBus;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.RxTool;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<P extends IPresenter ,B extends ViewBinding> extends RxAppCompatActivity implements BaseView {
    /***界面显示上连续点击的时间**/
    protected int fastClick = 2000;

    /**
     * 请求次数
     **/
    private int mRequestCount;
    /*activity是否还在运行*/
    private boolean mActivityIsActive = false;

    protected P mPresenter;
    protected B mBinding;

    private Activity activity;

    private MyLoadingDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before bar setup and inflation, so a subclass can read saved state before anything
        // else happens.
        dealFirstSaveInstance(savedInstanceState);

        if (hideStatusBar()) {//是否隐藏状态栏
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        }
        if (immersionBarDark()) {//状态栏字体是否为深色
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }else{
            ImmersionBar.with(this).init();
        }

        /*获取传入的泛型B*/
        Type superType = getClass().getGenericSuperclass();
        // Works when the concrete class extends BaseActivity directly. For class X extends
        // BaseActivity<XPresenter, ActivityXBinding>, argument [1] is ActivityXBinding, and its
        // static inflate(LayoutInflater) is invoked with a null receiver. If reflection fails, the
        // trace is printed, mBinding stays null and no content view is set.
        if (superType instanceof ParameterizedType) {
            try {
                //获取B的实际类型
                Class<B> bindingClass = (Class<B>) ((ParameterizedType) superType).getActualTypeArguments()[1];
                //通过反射获取inflate方法
                Method method = bindingClass.getMethod("inflate", LayoutInflater.class);
                //调用inflate方法
                mBinding = (B)method.invoke(null, getLayoutInflater());
                setContentView(mBinding.getRoot());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }

    

        this.activity = this;


        // getPresenter must not return null; the presenter is attached before initData so initData
        // can already use it.
        mPresenter = getPresenter();
        mPresenter.attachView(this, this);

        // Paired with removeActivity in onDestroy.
        RxActivityTool.addActivity(this);
        dialog = new MyLoadingDialog(this);

        // Wired only when the layout has icon_back; a tap within fastClick of the previous one is
        // ignored.
        if (findViewById(R.id.icon_back)!=null) {
            findViewById(R.id.icon_back).setOnClickListener(view -> {
                if (!RxTool.isFastClick(fastClick)) {
                    RxActivityTool.finishActivity();
                }
            });
        }

        initData();

        // Each BaseActivity registers its own observer; on the event it marks the user logged out
        // under "is_login" and replaces every open activity with LoginActivity.
        LiveBus.getInstance().with("auth_failed", String.class).observe(this, o -> {
            RxSPTool.putBoolean(this, "is_login", false);
            RxActivityTool.skipActivityAndFinishAll(this, LoginActivity.class);
        });

    }

    /**
     * Does nothing unless the layout contains icon_title and that view is a TextView.
     */
    public void setTitle(String title){
        if (findViewById(R.id.icon_title)!=null) {
            if (findViewById(R.id.icon_title) instanceof TextView) {
                ((TextView) findViewById(R.id.icon_title)).setText(title);
            }
        }
    }

    /**
     * Returns the instance stored in onCreate, so it is null before onCreate runs.
     */
    public Activity getActivity(){
        return activity;
    }

    /***
     * 在oncreate中先调用此方法，执行一些特别操作
     ***/
    protected void dealFirstSaveInstance(Bundle saveInstance){}

    /***这里注册presenter**/
    protected abstract P getPresenter();

    /*** 布局设置完成后调用，在此方法内获取view**/
    protected abstract void initData();

    @Override
    protected void onResume() {
        mActivityIsActive = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        mActivityIsActive = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter cancel the OkGo requests tagged with it.
        mPresenter.detachView();
        RxActivityTool.removeActivity(this);
    }

    @Override
    public void showLoading() {
        // Calls made while paused or finishing are dropped and not counted.
        if (!mActivityIsActive ||isFinishing() ) {
            return;
        }
        // Example: two requests call showLoading, so the count goes 0 to 1 with the dialog shown,
        // then 1 to 2; the first hideLoading brings it to 1 and the second closes the dialog. With
        // a null dialog the count still grows but nothing is shown.
        if (dialog != null && mRequestCount <= 0) {
            mRequestCount = 1;
            dialog.showDialog();
        } else {
            mRequestCount++;
        }
    }

    @Override
    public void showLoading(String msg) {
        if (!mActivityIsActive ||isFinishing() ) {
            return;
        }
        if (dialog != null && mRequestCount <= 0) {
            mRequestCount = 1;
            dialog.showDialog(msg);
        } else {
            mRequestCount++;
        }
    }

    @Override
    public void hideLoading() {
        // Unlike showLoading, this ignores the active flag, so hides arriving after onPause still
        // count down.
        if (isFinishing() ) {
            return;
        }

        // A surplus call at 0 keeps the count at 0 and calls closeDialog again.
        if (mRequestCount <= 1) {
            mRequestCount = 0;
            dialog.closeDialog();
        } else {
            mRequestCount--;
        }
    }

    /**
     * Empty defaults; a subclass overrides them to show its own placeholder views.
     */
    @Override
    public void showEmptyView() {
    }

    @Override
    public void showNetErrorView() {
    }
}
