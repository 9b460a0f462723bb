/*
 * Registration screen. Setup turns the agreement checkbox label into text with a clickable,
 * recolored span that opens ProtocolActivity, then binds the buttons. The code button checks only
 * that the phone field is non-empty before asking the presenter for a code, and getCodeSuccess
 * then starts a 60-second countdown on that button. The register button runs its checks in order
 * and stops at the first failure with a toast.
 */
package com.talteto.liferecord.ui;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.databinding.ActivityRegisterBinding;
import com.talteto.liferecord.ui.presenter.RegisterPresenter;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTextTool;
import com.tamsiree.rxkit.RxTool;
import com.tamsiree.rxkit.view.RxToast;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, ActivityRegisterBinding> {

    @Override
    protected RegisterPresenter getPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initData() {
        // Without LinkMovementMethod, the ClickableSpan built below would get no taps on the
        // checkbox text.
        mBinding.checkBox.setMovementMethod(new LinkMovementMethod());
        // Builds a grey lead-in plus the protocol link, then writes the result into the checkbox
        // label.
        RxTextTool.getBuilder("")
                .append("我已阅读并同意")
                .setForegroundColor(Color.parseColor("#333333"))
                .append("《隐私协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        //设置连接有无下划线
                        ds.setUnderlineText(false);
                        //设置连接的颜色
                        ds.setColor(Color.parseColor("#ED9711"));
                    }
                    @Override
                    public void onClick(View widget) {
                        RxActivityTool.skipActivity(
                                RegisterActivity.this,ProtocolActivity.class
                        );
                    }
                }).into(mBinding.checkBox);
        click();
    }

    private void click() {
        // Empty means no characters; the format of the phone number is not checked here.
        mBinding.spGetCode.setOnClickListener(view -> {
            if (RxDataTool.isEmpty(mBinding.editPhone.getText().toString())){
                RxToast.info("请输入手机号码");
                return;
            }
            mPresenter.getCode(mBinding.editPhone.getText().toString());
        });
        mBinding.resetPwd.setOnClickListener(view -> RxActivityTool.finishActivity());
        mBinding.spLogin.setOnClickListener(view -> {
            if (RxDataTool.isEmpty(mBinding.editPhone.getText().toString())){
                RxToast.info("请输入手机号码");
                return;
            }
            if (RxDataTool.isEmpty(mBinding.editCode.getText().toString())){
                RxToast.info("请输入验证码");
                return;
            }
            if (RxDataTool.isEmpty(mBinding.editPwd.getText().toString())){
                RxToast.info("请输入登录密码");
                return;
            }
            if (RxDataTool.isEmpty(mBinding.editPwd1.getText().toString())){
                RxToast.info("请再次输入登录密码");
                return;
            }
            // The comparison is exact and case-sensitive, so "abc" against "abc " fails and no
            // request is sent.
            if (!mBinding.editPwd.getText().toString().equals(mBinding.editPwd1.getText().toString())){
                RxToast.info("两次密码输入不一致");
                return;
            }
            if (!mBinding.checkBox.isChecked()){
                RxToast.info("请先阅读并同意《用户协议》|《隐私协议》");
                return;
            }
            // Only the first password field is sent; editPwd1 serves just as the confirmation.
            mPresenter.registerCode(mBinding.editPhone.getText().toString(),
                    mBinding.editCode.getText().toString(),
                    mBinding.editPwd.getText().toString());
        });
    }

    public void getCodeSuccess() {
        // The total is 60*1000 = 60000 ms in 1000 ms steps, so 60 ticks on the code button, with
        // 请重试 passed as the text argument.
        RxTool.countDown(mBinding.spGetCode,60*1000,1000,"请重试");
    }
}
