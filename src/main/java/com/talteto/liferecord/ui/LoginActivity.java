/*
 * Handles password login and WeChat login. The login button checks that phone and password are
 * non-empty before passing both to the presenter. The WeChat icon sends an authorization request
 * through the WeChat SDK, and a LiveBus observer on "wx_login" forwards the returned code to the
 * presenter. Other links open registration, code login and password reset.
 */
package com.talteto.liferecord.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.databinding.ActivityLoginBinding;
import com.talteto.liferecord.ui.presenter.LoginPresenter;
import com.talteto.liferecord.utils.event.LiveBus;
import com.talteto.liferecord.utils.event.WxEvent;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTextTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseActivity<LoginPresenter, ActivityLoginBinding> {

    //IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    @Override
    protected LoginPresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initData() {
        init();
    }

    private void init() {

        // Needed so the "去注册" ClickableSpan set below responds to taps.
        mBinding.loginRegister.setMovementMethod(new LinkMovementMethod());

        initWxLogin();

        RxTextTool.getBuilder("")
                .append("还没有账号？")
                .setForegroundColor(Color.parseColor("#999999"))
                .append("去注册")
                .setClickSpan(new ClickableSpan() {

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Calling super first keeps the base span styling; the colour and
                        // no-underline settings after it then override that styling.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FCC504"));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        RxActivityTool.skipActivity(LoginActivity.this, RegisterActivity.class);
                    }
                })
                .into(mBinding.loginRegister);

        mBinding.loginCode.setOnClickListener(v -> RxActivityTool.skipActivity(this, LoginCodeActivity.class));

        mBinding.resetPwd.setOnClickListener(v -> RxActivityTool.skipActivity(this, ResetPwdActivity.class));

        mBinding.spLogin.setOnClickListener(v -> {
            // Each empty field stops the click with a toast, phone before password, so the
            // presenter only ever receives non-empty values.
            if (RxDataTool.isEmpty(mBinding.editPhone.getText().toString())) {
                RxToast.info("请输入手机号码");
                return;
            }
            if (RxDataTool.isEmpty(mBinding.editPwd.getText().toString())) {
                RxToast.info("请输入密码");
                return;
            }
            mPresenter.login(
                    mBinding.editPhone.getText().toString(),
                    mBinding.editPwd.getText().toString()
            );

        });

    }

    /**
     * Creates the SDK handle and registers it under the same app id, then wires the WeChat button
     * and subscribes to the result event. It must run before the button is usable, and init calls
     * it once.
     */
    public void initWxLogin() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        //发起登录请求
        mBinding.imgWx.setOnClickListener(v -> {

            // Without the WeChat client installed, only a toast is shown and no request is sent.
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
                    // Events whose isAuth() is false are ignored, so only a successful
                    // authorization leads to wxLogin with its code.
                    if (wxEvent.isAuth()) {
                        mPresenter.wxLogin(wxEvent.getCode());
                    }
                });

    }

}
