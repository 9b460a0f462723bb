/*
 * Shows membership status and a three-column grid of items from a VipInfoBean. The info is
 * requested again on every onResume. showData receives it, fills the icon and header texts,
 * replaces the grid list and wires the open or renew button to WxPayActivity.
 */
package com.talteto.liferecord.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talteto.liferecord.R;
import com.talteto.liferecord.adapter.VipCenterAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.VipInfoBean;
import com.talteto.liferecord.databinding.ActivityVipCenterBinding;
import com.talteto.liferecord.ui.presenter.VipCenterPresenter;
import com.tamsiree.rxkit.RxActivityTool;

import java.util.ArrayList;

public class VipCenterActivity extends BaseActivity<VipCenterPresenter, ActivityVipCenterBinding> {
    private VipCenterAdapter vipCenterAdapter;

    @Override
    protected VipCenterPresenter getPresenter() {
        return new VipCenterPresenter();
    }

    @Override
    protected void initData() {
        mBinding.recycle.setLayoutManager(new GridLayoutManager(this, 3));
        vipCenterAdapter = new VipCenterAdapter(new ArrayList<>());
        mBinding.recycle.setAdapter(vipCenterAdapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on each resume refreshes the status after returning from the payment screen.
        mPresenter.getVipInfo();
    }

    public void showData(VipInfoBean vipInfoBean) {
        // A status of 0 selects the non-member icon and texts. Any other value shows member texts,
        // with the remaining days taken from getVipNum.
        mBinding.imgVip.setImageResource(vipInfoBean.getVipStatus() == 0 ? R.mipmap.icon_vip_default : R.mipmap.icon_vip);
        mBinding.tvVip.setText(vipInfoBean.getVipStatus() == 0 ? "目前您还不是会员" : "黄金会员");
        mBinding.tvVipTodo.setText(vipInfoBean.getVipStatus() == 0 ? "立即开通" : "立即续费");
        mBinding.tvVipTips.setText(vipInfoBean.getVipStatus() == 0 ? "开通年会员   12元/年" : String.format("会员剩余%s天", vipInfoBean.getVipNum()));
        vipCenterAdapter.setList(vipInfoBean.getList());

        //立即开通或续费
        mBinding.tvVipTodo.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // is_vip is true only for status 1. A status such as 2 therefore shows member texts
            // but opens payment as a new purchase.
            bundle.putBoolean("is_vip", vipInfoBean.getVipStatus() == 1);
            RxActivityTool.skipActivity(VipCenterActivity.this, WxPayActivity.class, bundle);
        });
    }
}
