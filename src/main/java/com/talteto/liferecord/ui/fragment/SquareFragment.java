/*
 * Shows a paged feed with pull-to-refresh and load-more, likes, and a comment popup. page and
 * allData hold the list state. onResume, refresh, commonSuccess and praiseSuccess all reset page
 * to 1, clear allData and request data again. showData appends each returned page to allData and
 * hands the result to the adapter. The adapter's callbacks toggle an item's comment area, send
 * likes, and open the comment popup. A global layout listener on the decor view measures how far
 * the visible window shrinks and pads the popup by that amount, so the input stays above the
 * keyboard.
 */
package com.talteto.liferecord.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talteto.liferecord.R;
import com.talteto.liferecord.adapter.SquareAdapter;
import com.talteto.liferecord.base.BaseFragment;
import com.talteto.liferecord.bean.SquareBean;
import com.talteto.liferecord.databinding.FragmentSquareBinding;
import com.talteto.liferecord.databinding.ItemCommonDialogBinding;
import com.talteto.liferecord.ui.presenter.SquarePresenter;
import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxKeyboardTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class SquareFragment extends BaseFragment<SquarePresenter, FragmentSquareBinding> {

    /**
     * Page numbering starts at 1. It is set back to 1 wherever allData is cleared and goes up by
     * one on each load-more.
     */
    private int page = 1;
    private SquareAdapter adapter;
    private CustomPopWindow customPopWindow;
    /**
     * Holds every page received since the last reset. showData appends to it and never replaces
     * it.
     */
    private final List<SquareBean.ListBean> allData = new ArrayList<>();
    /**
     * Binding of the most recently opened comment popup. It is null until the first popup opens
     * and is replaced on each showCommonDialog.
     */
    private ItemCommonDialogBinding dialogBinding;
    /**
     * Visible-frame height at the first layout pass, used as the no-keyboard baseline; 0 means it
     * has not been recorded yet.
     */
    private int mWindowHeight = 0;
    // Pads the comment dialog's bottom by the soft keyboard height when the visible window shrinks
    private final ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = () -> {

        Rect rect = new Rect();

        requireActivity().getWindow().getDecorView()

                .getWindowVisibleDisplayFrame(rect);

        int screenHeight = rect.height();

        if (mWindowHeight == 0) {

            // The first callback only records the baseline and changes no padding.
            mWindowHeight = screenHeight;

        } else {
            if (mWindowHeight != screenHeight) {

                // For example, with a baseline of 2000 and a visible frame of 1200 after the
                // keyboard opens, the padding is 800 px; once the frame is back at 2000, the
                // padding view is hidden.
                int keyboardHeight = mWindowHeight - screenHeight;

                if (dialogBinding != null) {
                    ViewGroup.LayoutParams layoutParams = dialogBinding.viewBottom.getLayoutParams();
                    layoutParams.height = keyboardHeight;
                    dialogBinding.viewBottom.setLayoutParams(layoutParams);
                    dialogBinding.viewBottom.setVisibility(View.VISIBLE);
                }
            } else {
                if (dialogBinding != null) {
                    dialogBinding.viewBottom.setVisibility(View.GONE);
                }
            }
        }

    };

    @Override
    protected SquarePresenter getPresenter() {
        return new SquarePresenter();
    }


    @Override
    protected void initData() {
        initRecycle();


    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        // Clearing before the request keeps showData from appending page 1 onto the items already
        // loaded.
        allData.clear();
        mPresenter.getData(page);
    }

    private void initRecycle() {
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new SquareAdapter(new ArrayList<>(), false);
        mBinding.recycle.setAdapter(adapter);
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                // The result is appended to allData by showData, which extends the list rather
                // than replacing it.
                mPresenter.getData(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                allData.clear();
                mPresenter.getData(page);
            }
        });
        adapter.setOnSquareInterface(new SquareAdapter.onSquareInterface() {
            @Override
            public void onShow(int position) {
                List<SquareBean.ListBean> data = adapter.getData();
                // This changes the item inside the adapter's own list, then passes the list back
                // through setList so the row redraws with the comment area shown.
                data.get(position).setShowCommon(true);
                adapter.setList(data);
            }

            @Override
            public void onPraise(int id, int status) {
                // The id and status are passed through unchanged; praiseSuccess then reloads the
                // whole list from page 1.
                mPresenter.Praise(id, status);
            }

            @Override
            public void onHide(int position) {
                List<SquareBean.ListBean> data = adapter.getData();
                data.get(position).setShowCommon(false);
                adapter.setList(data);
            }

            @Override
            public void onCommon(View view, int id, int commonId) {
                showCommonDialog(view, id, commonId);
            }
        });
    }

    private void showCommonDialog(View target, int id, int commonId) {
        // A fresh binding is created on each open, so the layout listener pads the popup currently
        // shown.
        dialogBinding = ItemCommonDialogBinding.inflate(requireActivity().getLayoutInflater());
        // The popup is full-screen and focusable with ADJUST_RESIZE, so the soft keyboard can open
        // for the comment input.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(requireContext())
                .size(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
                .setView(dialogBinding.getRoot())
                .enableBackgroundDark(true)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();
        customPopWindow.showAsDropDown(target);
        dialogBinding.tvFb.setOnClickListener(v -> {
            // Empty input is stopped here with a toast, and no request is sent.
            if (RxDataTool.isEmpty(dialogBinding.spCommon.getText().toString())) {
                RxToast.info("请输入评论内容");
                return;
            }
            // The popup stays open after sending and is closed only by commonSuccess.
            mPresenter.Common(id, commonId, dialogBinding.spCommon.getText().toString());
        });
        dialogBinding.imgClose.setOnClickListener(v -> {
            RxKeyboardTool.hideKeyboard(dialogBinding.spCommon);
            if (customPopWindow.getPopupWindow().isShowing()) {
                customPopWindow.dissmiss();
            }
        });
    }

    /**
     * This method relies on showCommonDialog having run, because customPopWindow and dialogBinding
     * are null before that. It closes the popup, hides the keyboard and reloads from page 1.
     */
    public void commonSuccess() {
        if (customPopWindow.getPopupWindow().isShowing()) {
            customPopWindow.dissmiss();
        }
        RxKeyboardTool.hideKeyboard(dialogBinding.spCommon);
        page = 1;
        allData.clear();
        mPresenter.getData(page);
    }

    /**
     * The whole list is reloaded from page 1, so the changed like state comes from fresh data.
     */
    public void praiseSuccess() {
        page = 1;
        allData.clear();
        mPresenter.getData(page);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered on the activity's decor view, so it outlives this fragment's view; it is
        // removed with the view in onDestroyView, which pairs each registration with a removal.
        requireActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This removal matches the registration in onViewCreated, so repeated view creation adds
        // no duplicate listeners.
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    public void showData(SquareBean bean) {
        // Both indicators are stopped, whichever one started the request.
        mBinding.refresh.finishRefresh().finishLoadMore();
        allData.addAll(bean.getList());
        // The empty view appears only when nothing at all has been gathered; an empty later page
        // leaves the existing items shown.
        if (allData.size() == 0) {
            adapter.setList(new ArrayList<>());
            adapter.setEmptyView(R.layout.item_empty);
        } else {
            adapter.setList(allData);
        }
    }
}
