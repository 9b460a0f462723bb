/*
 * Loads the user's messages through the presenter and shows them in a vertical list, falling back
 * to the shared empty layout when there are none.
 */
package com.talteto.liferecord.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.liferecord.R;
import com.talteto.liferecord.adapter.MessageAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.MessageBean;
import com.talteto.liferecord.databinding.ActivityMessageBinding;
import com.talteto.liferecord.ui.presenter.MessagePresenter;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity<MessagePresenter,ActivityMessageBinding> {


    private MessageAdapter messageAdapter;

    @Override
    protected MessagePresenter getPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getMessage();
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter(new ArrayList<>());
        mBinding.recycle.setAdapter(messageAdapter);
    }

    /**
     * An empty result clears any earlier rows and shows the shared empty layout; otherwise the
     * adapter's rows are replaced with the received list.
     */
    public void showData(MessageBean messageBean) {
        if (messageBean.getList().size() == 0) {
            messageAdapter.setList(new ArrayList<>());
            messageAdapter.setEmptyView(R.layout.item_empty);
        } else {
            messageAdapter.setList(messageBean.getList());
        }
    }
}
