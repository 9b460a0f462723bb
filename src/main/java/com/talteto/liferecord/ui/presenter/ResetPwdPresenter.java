/*
 * Resets a forgotten password for ResetPwdActivity. getCode requests a code for the mobile number.
 * resetCode sends the number, code and new password, and on success finishes all activities and
 * opens LoginActivity. Unlike registration, nothing is stored and no header is set, so the user
 * has to log in again.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.LoginActivity;
import com.talteto.liferecord.ui.ResetPwdActivity;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;

public class ResetPwdPresenter extends IPresenter<ResetPwdActivity> {
    public void getCode(String phone) {
        OkGo.<Object>post(HttpConfig.GET_CODE)
                .params("mobile", phone)
                .execute(new CallBackOption<Object>() {
                }.unLoadBind(mView)
                        .execute(data -> mView.getCodeSuccess()));
    }

    public void resetCode(String phone, String code, String pwd) {
        OkGo.<Object>post(HttpConfig.RESET_PWD)
                .params("mobile", phone)
                .params("captcha", code)
                .params("newpassword", pwd)
                .execute(new CallBackOption<Object>() {
                }.loadBind(mView)
                        .execute(data -> RxActivityTool.skipActivityAndFinishAll(mView, LoginActivity.class)));

    }
}
