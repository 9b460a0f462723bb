/*
 * Logs in with a phone number and a verification code, or through WeChat in the same way as
 * LoginActivity. spGetCode asks the presenter to send a code for the entered phone, and
 * getCodeSuccess then locks that button in a countdown. spLogin passes the phone and code to the
 * presenter once both are non-empty.
 */
package com.talteto.liferecord.ui;

import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.databinding.ActivityLoginCodeBinding;
import com.talteto.liferecord.ui.presenter.LoginCodePresenter;
import com.talteto.liferecord.utils.event.LiveBus;
import com.talteto.liferecord.utils.event.WxEvent;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginCodeActivity extends BaseActivity<LoginCodePresenter, ActivityLoginCodeBinding> {

    private IWXAPI api;

    @Override
    protected LoginCodePresenter getPresenter() {
        return new LoginCodePresenter();
    }

    @Override
    protected void initData() {
        // Requesting a code needs only the phone field; the code field is checked only when
        // logging in.
        mBinding.spGetCode.setOnClickListener(v -> {
            if (RxDataTool.isEmpty(mBinding.editPhone.getText().toString())) {
                RxToast.info("请输入手机号码");
                return;
            }
            mPresenter.getCode(mBinding.editPhone.getText().toString());
        });

        mBinding.spLogin.setOnClickListener(v -> {
            if (RxDataTool.isEmpty(mBinding.editPhone.getText().toString())) {
                RxToast.info("请输入手机号码");
                return;
            }
            // Here editPwd holds the verification code, as its prompt shows, not a password.
            if (RxDataTool.isEmpty(mBinding.editPwd.getText().toString())) {
                RxToast.info("请输入验证码");
                return;
            }
            mPresenter.login(
                    mBinding.editPhone.getText().toString(),
                    mBinding.editPwd.getText().toString()
            );

        });

        initWxLogin();
    }

    /**
     * Runs a countdown on spGetCode for 60000 ms in 1000 ms steps, which is 60 ticks, passing
     * "请重试" as the text argument.
     */
    public void getCodeSuccess() {
        RxTool.countDown(mBinding.spGetCode, 60000L, 1000L, "请重试");
    }

    public void initWxLogin() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        //发起登录请求
        mBinding.imgWx.setOnClickListener(v -> {

            if (!api.isWXAppInstalled()) {
                RxToast.info("您的设备未安装微信客户端，请先安装微信客户端");
                return;
            }
            //用于请求code
            SendAuth.Req req = new SendAuth.Req();

            //授权读取用户信息
            req.scope = "snsapi_userinfo";
            //自定义信息
            req.state = "wechat_sdk_demo_test";

            //向微信平台申请授权
            api.sendReq(req);

        });
        //监听返回code
        LiveBus
                .getInstance()
                .with("wx_login", WxEvent.class)
                .observe(this, wxEvent -> {
                    // Only events with isAuth() true reach wxLogin; any other event is dropped
                    // without a message.
                    if (wxEvent.isAuth()) {
                        mPresenter.wxLogin(wxEvent.getCode());
                    }
                });

    }

}
