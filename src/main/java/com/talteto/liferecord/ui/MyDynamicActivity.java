/*
 * Shows a paged feed of posts, either the user's own or a friend's, chosen by the boolean "index"
 * extra, with the friend's id in "id". Each page from the presenter is appended to allData in
 * showData. Pull-to-refresh, onResume and a successful praise or comment all reset page to 1,
 * clear allData and fetch again. Praise and comment actions from the adapter are forwarded only
 * for a friend's feed, where a popup collects the comment text. A global layout listener measures
 * how far the visible window shrinks when the keyboard opens and grows a spacer inside that popup
 * by the same amount.
 */
package com.talteto.liferecord.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.liferecord.R;
import com.talteto.liferecord.adapter.SquareAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.SquareBean;
import com.talteto.liferecord.databinding.ActivityMyDynamicBinding;
import com.talteto.liferecord.databinding.ItemCommonDialogBinding;
import com.talteto.liferecord.ui.presenter.MyDynamicPresenter;
import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxKeyboardTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MyDynamicActivity extends BaseActivity<MyDynamicPresenter, ActivityMyDynamicBinding> {

    /**
     * True for the user's own feed; it selects the one-argument getData overload and turns off
     * praise and comments.
     */
    private boolean isMine;
    /**
     * 1-based page of the last request; load-more increments it before fetching.
     */
    private int page = 1;
    private int user_id;
    /**
     * Collects every page fetched since the last reset; the adapter is given this list.
     */
    private final List<SquareBean.ListBean> allData = new ArrayList<>();
    private SquareAdapter adapter;

    @Override
    protected MyDynamicPresenter getPresenter() {
        return new MyDynamicPresenter();
    }

    @Override
    protected void initData() {
        initRecycle();
        isMine = getIntent().getExtras().getBoolean("index");
        if (!isMine){
            user_id = getIntent().getExtras().getInt("id");
            mBinding.tvTitle.setText("好友动态");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means every return from another screen shows a fresh first page, and it
        // also covers the first load after initData.
        page = 1;
        allData.clear();
        if (isMine){
            mPresenter.getData(page);
        }else {
            mPresenter.getData(page,user_id);
        }
    }

    private void initRecycle(){
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SquareAdapter(new ArrayList<>(),false);
        mBinding.recycle.setAdapter(adapter);

        //设置刷新
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the call, so after page 1 a load-more asks for page 2, which
                // showData then appends.
                page++;
                if(isMine){
                    mPresenter.getData(page);
                }else {
                    mPresenter.getData(page,user_id);
                }
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                allData.clear();
                if(isMine){
                    mPresenter.getData(page);
                }else {
                    mPresenter.getData(page,user_id);
                }
            }
        });

        adapter.setOnSquareInterface(new SquareAdapter.onSquareInterface() {
            @Override
            public void onShow(int pos) {
                List<SquareBean.ListBean> data = adapter.getData();
                // Show and hide set a flag on the item and rebind the whole list so the row
                // redraws.
                data.get(pos).setShowCommon(true);
                adapter.setList(data);
            }

            @Override
            public void onHide(int pos) {
                List<SquareBean.ListBean> data = adapter.getData();
                data.get(pos).setShowCommon(false);
                adapter.setList(data);
            }

            @Override
            public void onPraise(int id, int type) {
                // Praise and comment are ignored on the user's own feed.
                if (!isMine){
                    mPresenter.Praise(id,type);
                }
            }

            @Override
            public void onCommon(View view,int id, int commonId) {
                if (!isMine){
                    showCommonDialog(view,id,commonId);
                }
            }
        });
    }

    public void showData(SquareBean data){
        // Called for both refresh and load-more results, so both indicators are stopped, whichever
        // one was running.
        mBinding.refresh.finishRefresh().finishLoadMore();
        allData.addAll(data.getList());
        // When nothing has been fetched, the adapter gets a new empty list and the empty layout
        // instead of allData.
        if (allData.size()==0){
            adapter.setList(new ArrayList<>());
            adapter.setEmptyView(R.layout.item_empty);
        }else {
            adapter.setList(allData);
        }
    }

    private CustomPopWindow customPopWindow;
    private ItemCommonDialogBinding dialogBinding;
    /**
     * commonId is the comment being answered, or 0 for a comment on the post itself.
     */
    private void showCommonDialog(View view,int id, int commonId) {

        // Each call builds a fresh binding and popup, and the keyboard listener always works on
        // the latest binding.
        dialogBinding = ItemCommonDialogBinding.inflate(getLayoutInflater());
        customPopWindow= new CustomPopWindow.PopupWindowBuilder(this)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setView(dialogBinding.getRoot())
                .enableBackgroundDark(true)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();
        customPopWindow.showAsDropDown(view);

        dialogBinding.tvFb.setOnClickListener(v -> {
            if (RxDataTool.isEmpty(dialogBinding.spCommon.getText().toString()))
            {
                RxToast.info("请输入评论内容");
                return;
            }
            // The popup stays open until commonSuccess closes it.
            mPresenter.Common(id,commonId,dialogBinding.spCommon.getText().toString());
        });

        dialogBinding.imgClose.setOnClickListener(v -> {
            RxKeyboardTool.hideKeyboard(dialogBinding.spCommon);
            if (customPopWindow.getPopupWindow().isShowing()){
                customPopWindow.dissmiss();
            }
        });
    }

    public void commonSuccess() {
        if (customPopWindow.getPopupWindow().isShowing()){
            customPopWindow.dissmiss();
        }
        RxKeyboardTool.hideKeyboard(dialogBinding.spCommon);
        page = 1;
        allData.clear();
        // Uses the friend overload with user_id; this callback and praiseSuccess only follow
        // actions allowed when isMine is false.
        mPresenter.getData(page,user_id);
    }

    public void praiseSuccess() {
        page = 1;
        allData.clear();
        mPresenter.getData(page,user_id);
    }



    private int mWindowHeight = 0;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener= () -> {
        Rect r = new Rect();
        //获取当前界面可视部分
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //可视部分的高度，键盘弹出时会变小
        int height = r.height();

        // The first layout pass records the full visible height as the reference.
        if (mWindowHeight == 0) {
            mWindowHeight = height;
        } else {
            if (mWindowHeight != height) {
                // The shrink equals the keyboard height: a 1920 reference and 1200 visible give a
                // 720-pixel spacer that lifts the input above the keyboard.
                int resultHeight = mWindowHeight - height;
                if (null != dialogBinding) {
                    ViewGroup.LayoutParams layoutParams = dialogBinding.viewBottom.getLayoutParams();
                    layoutParams.height = resultHeight;
                    dialogBinding.viewBottom.setLayoutParams(layoutParams);
                    dialogBinding.viewBottom.setVisibility(View.VISIBLE);
                }
            } else {
                if (null != dialogBinding) {
                    // Once the heights match again the keyboard is closed, and the spacer is
                    // hidden.
                    dialogBinding.viewBottom.setVisibility(View.GONE);
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注册监听键盘弹出的监听事件
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener here keeps it from running after the screen is destroyed.
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
    }

}
