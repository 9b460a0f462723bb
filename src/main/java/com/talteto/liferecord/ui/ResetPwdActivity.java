/*
 * Resets a password using a code sent to a phone number. The get-code button checks that a phone
 * number was entered and asks the presenter for a code. When the presenter calls getCodeSuccess,
 * the button counts down. The confirm button checks that phone, code and both password fields are
 * filled and that the two passwords match, then hands phone, code and password to the presenter.
 */
package com.talteto.liferecord.ui;

import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.databinding.ActivityResetPwdBinding;
import com.talteto.liferecord.ui.presenter.ResetPwdPresenter;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTool;
import com.tamsiree.rxkit.view.RxToast;

public class ResetPwdActivity extends BaseActivity<ResetPwdPresenter, ActivityResetPwdBinding> {

    @Override
    protected ResetPwdPresenter getPresenter() {
        return new ResetPwdPresenter();
    }

    @Override
    protected void initData() {
        click();
    }

    private void click() {
        mBinding.spGetCode.setOnClickListener(view -> {
            // Only emptiness is checked here; the number's format is left to the presenter.
            if (RxDataTool.isEmpty(mBinding.editPhone.getText().toString())) {
                RxToast.info("请输入手机号码");
                return;
            }
            mPresenter.getCode(mBinding.editPhone.getText().toString());
        });
        mBinding.spLogin.setOnClickListener(view -> {
            if (RxDataTool.isEmpty(mBinding.editPhone.getText().toString())) {
                RxToast.info("请输入手机号码");
                return;
            }
            if (RxDataTool.isEmpty(mBinding.editCode.getText().toString())) {
                RxToast.info("请输入验证码");
                return;
            }
            if (RxDataTool.isEmpty(mBinding.editPwd.getText().toString())) {
                RxToast.info("请输入登录密码");
                return;
            }
            if (RxDataTool.isEmpty(mBinding.editPwd1.getText().toString())) {
                RxToast.info("请再次输入登录密码");
                return;
            }
            // The two passwords are compared exactly, without trimming, so a trailing space counts
            // as a difference.
            if (!mBinding.editPwd.getText().toString().equals(mBinding.editPwd1.getText().toString())) {
                RxToast.info("两次密码输入不一致");
                return;
            }
            // Only the first password field is sent, since the check above has already made both
            // equal.
            mPresenter.resetCode(mBinding.editPhone.getText().toString(),mBinding.editCode.getText().toString(),mBinding.editPwd.getText().toString());
        });
    }

    public void getCodeSuccess() {
        // 1000 * 60 is 60,000 ms, counted down on the get-code button in 1,000 ms steps, which is
        // 60 ticks.
        RxTool.countDown(mBinding.spGetCode, 1000 * 60, 1000, "请重试");
    }
}
