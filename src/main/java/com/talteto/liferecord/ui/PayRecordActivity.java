/*
 * Shows a payment record list. Setup asks the presenter for records and attaches a linear
 * RecyclerView with an empty adapter. showData later swaps in the returned list or, when that list
 * is empty, an empty-state layout.
 */
package com.talteto.liferecord.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.liferecord.R;
import com.talteto.liferecord.adapter.PayRecordAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.PayRecordBean;
import com.talteto.liferecord.databinding.ActivityPayRecordBinding;
import com.talteto.liferecord.ui.presenter.PayRecordPresenter;

import java.util.ArrayList;

public class PayRecordActivity extends BaseActivity<PayRecordPresenter, ActivityPayRecordBinding> {
    private PayRecordAdapter payRecordAdapter;

    @Override
    protected PayRecordPresenter getPresenter() {
        return new PayRecordPresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getRecord();
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(this));
        payRecordAdapter = new PayRecordAdapter(new ArrayList<>());
        mBinding.recycle.setAdapter(payRecordAdapter);
    }

    /**
     * Needs payRecordAdapter to exist, which happens only at the end of initData, and a non-null
     * bean whose list is non-null, since getList().size() is called directly.
     */
    public void showData(PayRecordBean payRecordBean) {
        if (payRecordBean.getList().size() == 0) {
            payRecordAdapter.setList(new ArrayList<>());
            payRecordAdapter.setEmptyView(R.layout.item_empty);
        } else {
            payRecordAdapter.setList(payRecordBean.getList());
        }
    }
}
