/*
 * Runs the WeChat Pay flow for opening or renewing membership. initData asks the presenter to open
 * an order, labels the screen from the "is_vip" extra and observes the "wx_pay" LiveBus channel.
 * showPayId stores the order id that the pay button sends to the presenter. wxPay turns a WxPay
 * bean into a PayReq sent through the WeChat OpenSDK. A value of 0 on "wx_pay" closes the screen.
 */
package com.talteto.liferecord.ui;

import android.util.Log;

import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.WxPay;
import com.talteto.liferecord.databinding.ActivityWxPayBinding;
import com.talteto.liferecord.ui.presenter.WxPayPresenter;
import com.talteto.liferecord.utils.event.LiveBus;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxTextTool;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayActivity extends BaseActivity<WxPayPresenter, ActivityWxPayBinding> {

    /**
     * Stays null until showPayId runs, so a tap on pay before then passes null to pay.
     */
    private Object  payId;
    @Override
    protected WxPayPresenter getPresenter() {
        return new WxPayPresenter();
    }

    @Override
    protected void initData() {
        mPresenter.openVip();
        boolean isVip = getIntent().getExtras().getBoolean("is_vip");

        mBinding.tvTodo.setText(isVip ? "续费服务" : "开通服务");
        mBinding.tvTitle.setText(isVip ? "续费会员" : "开通会员");
        // The currency sign and the "/年" suffix are drawn at 0.6 of normal size, and the amount
        // stays full size.
        RxTextTool.getBuilder("").append("¥").setProportion(0.6f).append("12元").append("/年").setProportion(0.6f).into(mBinding.tvPrice);
        //支付
        mBinding.tvPay.setOnClickListener(view -> {
            mPresenter.pay((String) payId);
        });
        //接收支付消息
        LiveBus.getInstance().with("wx_pay", Integer.class).observe(this,
                integer -> {
                    Log.d("yds", "----------------->int-----------" + String.valueOf(integer));
                    if (integer == 0) {
                        RxActivityTool.finishActivity();
                    }
                });
    }


    public void wxPay(WxPay wxPay) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(WxPayActivity.this, wxPay.getAppid(), false);
        // The app id is registered before sendReq. Every PayReq field is copied unchanged from the
        // WxPay bean.
        msgApi.registerApp(wxPay.getAppid());
        PayReq request = new PayReq();
        request.appId = wxPay.getAppid();
        request.partnerId = wxPay.getPartnerid();
        request.prepayId = wxPay.getPrepayid();
        request.packageValue = wxPay.getPackageX();
        request.nonceStr = wxPay.getNoncestr();
        request.timeStamp = wxPay.getTimestamp();
        request.sign = wxPay.getSign();
        msgApi.sendReq(request);
    }

    public void showPayId(Object payId) {
        this.payId = payId;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the channel so a later screen starts with a fresh "wx_pay" entry.
        LiveBus.getInstance().remove("wx_pay");
    }
}
