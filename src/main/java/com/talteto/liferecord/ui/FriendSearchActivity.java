/*
 * Lets the user search for friends. Pressing the keyboard action in the search box sends a
 * non-empty query to the presenter, and getFriendData then fills the list with the result or shows
 * an empty-state layout. The adapter starts empty in initData, so initData must run before any
 * result is delivered.
 */
package com.talteto.liferecord.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.liferecord.R;
import com.talteto.liferecord.adapter.SearchFriendAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.FriendListBean;
import com.talteto.liferecord.databinding.ActivityFriendSearchBinding;
import com.talteto.liferecord.ui.presenter.FriendSearchPresenter;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxKeyboardTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;

/**
 * 好友搜索
 */
public class FriendSearchActivity extends BaseActivity<FriendSearchPresenter, ActivityFriendSearchBinding> {
    private SearchFriendAdapter searchFriendAdapter;

    @Override
    protected FriendSearchPresenter getPresenter() {
        return new FriendSearchPresenter();
    }

    @Override
    protected void initData() {
        // Returning true in both branches consumes the editor action, so a blank query only shows
        // a toast and never reaches the presenter.
        mBinding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (RxDataTool.isEmpty(mBinding.editSearch.getText().toString())) {
                RxToast.info("请输入有效数据");
                return true;
            }
            //查找好友
            mPresenter.getFriends(mBinding.editSearch.getText().toString());
            return true;
        });
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(FriendSearchActivity.this));
        searchFriendAdapter = new SearchFriendAdapter(new ArrayList<>());
        mBinding.recycle.setAdapter(searchFriendAdapter);
    }

    /**
     * Hides the keyboard first. For an empty result it clears the rows before attaching the empty
     * view, so hits from an earlier search do not stay on screen.
     */
    public void getFriendData(FriendListBean friendListBean) {
        RxKeyboardTool.hideKeyboard(mBinding.editSearch);
        if (friendListBean.getList().size() == 0) {
            searchFriendAdapter.setList(new ArrayList<>());
            searchFriendAdapter.setEmptyView(R.layout.item_empty);
        } else {
            searchFriendAdapter.setList(friendListBean.getList());
        }
    }
}
