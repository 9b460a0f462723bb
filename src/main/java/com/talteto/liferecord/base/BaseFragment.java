/*
 * Base fragment that runs a fixed lifecycle around a presenter and a view binding. onCreate takes
 * the presenter from getPresenter and attaches it. onCreateView builds the binding from the second
 * type argument by calling its static inflate method through reflection. onViewCreated then calls
 * initData, and the first onResume calls lazyLoadData. onDestroy detaches the presenter. Loading
 * calls are passed on to the host activity when it is a BaseView, and the empty and network error
 * hooks do nothing here.
 */
package com.talteto.liferecord.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base tab page that inflates its view binding by reflection and attaches a presenter, as
 * BaseActivity does; loading calls go to the hosting activity. Subclasses must extend it directly
 * with concrete type arguments, or no binding is created.
 */
public abstract class BaseFragment<P extends IPresenter, B extends ViewBinding> extends Fragment implements BaseView {

    /**
     * Assigned in onCreate and used directly there and in onDestroy, so getPresenter must return a
     * non-null presenter.
     */
    protected P mPresenter;
    /**
     * Null until onCreateView succeeds; it stays null if the reflective inflate fails.
     */
    protected B mBinding;

    /*lazyLoadData是否已调用*/
    private boolean mLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // attachView is called on the result right away, so a null presenter throws here.
        mPresenter = getPresenter();
        mPresenter.attachView(this, getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        /*获取传入的泛型B*/
        Type superType = getClass().getGenericSuperclass();
        // A subclass of a subclass gets a plain Class here rather than a ParameterizedType, so it
        // skips inflation and returns null.
        if (superType instanceof ParameterizedType) {
            try {
                //获取B的实际类型
                Class<B> bindingClass = (Class<B>) ((ParameterizedType) superType).getActualTypeArguments()[1];
                //通过反射获取inflate方法
                Method method = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // inflate is static, so the receiver is null; attachToParent is false because the
                // fragment's container adds the returned root itself.
                mBinding = (B) method.invoke(null, inflater, container, false);
                return mBinding.getRoot();
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                // After the trace is printed, control falls through to the null return, leaving
                // the fragment without a view.
                e.printStackTrace();
            }
        }
        // Reached when the superclass has no type arguments or the reflection fails.
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called once the binding exists, so subclasses can use it here.
        initData();
    }

    /***这里注册presenter**/
    protected abstract P getPresenter();

    /*** 布局设置完成后调用，在此方法内获取view**/
    protected abstract void initData();

    /*** 第一次显示时调用**/
    protected abstract void lazyLoadData();

    @Override
    public void onResume() {
        super.onResume();
        // mLoaded belongs to this instance, so a resume, pause, resume sequence calls lazyLoadData
        // once; a recreated fragment starts again at false.
        if (!mLoaded) {
            mLoaded = true;
            lazyLoadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onCreate, so the presenter is released when the fragment is
        // destroyed.
        mPresenter.detachView();
    }

    @Override
    public void showLoading() {
        // instanceof is false for a null activity, so a detached fragment quietly ignores the
        // call.
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showLoading();
        }
    }

    @Override
    public void showLoading(String msg) {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).hideLoading();
        }
    }

    /**
     * The empty and network error hooks are no-ops until a subclass overrides them.
     */
    @Override
    public void showEmptyView() {
    }

    @Override
    public void showNetErrorView() {
    }
}
