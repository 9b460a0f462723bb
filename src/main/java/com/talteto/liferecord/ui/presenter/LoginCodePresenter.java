/*
 * Handles sign-in by SMS code, and by a code sent to LOGIN_WX, for LoginCodeActivity. getCode asks
 * the server to send a code and tells the view, after which login posts the phone and code. Both
 * login paths end the same way on success: store the token and a login flag in shared preferences,
 * add the token as a common OkGo header, and replace every open activity with HomeActivity.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.UserBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.HomeActivity;
import com.talteto.liferecord.ui.LoginCodeActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;

public class LoginCodePresenter extends IPresenter<LoginCodeActivity> {

    /**
     * 获取验证码
     */
    public void getCode(String phone) {
        // The reply body is not read; success only tells the view a code was requested.
        OkGo.<Object>post(HttpConfig.GET_CODE)
                .params("mobile", phone)
                .execute(new CallBackOption<Object>() {
                }.unLoadBind(mView).execute(obj -> {
                    mView.getCodeSuccess();
                }));
    }


    /**
     * 登录
     */
    public void login(String mobile, String code) {
        OkGo.<UserBean>post(HttpConfig.LOGIN_CODE)
                .params("mobile", mobile)
                .params("captcha", code)
                .execute(new CallBackOption<UserBean>() {
                }.loadBind(mView).execute(obj -> {
                    // A null result does nothing, leaving the user on this screen.
                    if (obj != null) {
                        RxSPTool.putString(mView, "token", obj.getUserinfo().getToken());
                        RxSPTool.putBoolean(mView, "is_login", true);
                        HttpHeaders headers = new HttpHeaders();
                        headers.put("token", obj.getUserinfo().getToken());
                        // The header is added before leaving for HomeActivity, so requests made
                        // from there carry the token.
                        OkGo.getInstance().addCommonHeaders(headers); // 设置公共请求头

                        RxActivityTool.skipActivityAndFinishAll(mView,HomeActivity.class);
                    }
                }));
    }


    public void wxLogin(String state) {
        // The value received as state is sent as the code parameter.
        OkGo.<UserBean>post(HttpConfig.LOGIN_WX)
                .params("code", state)
                .execute(new CallBackOption<UserBean>() {
                }.loadBind(mView).execute(obj -> {
                    if (obj != null) {
                        RxSPTool.putString(mView, "token", obj.getUserinfo().getToken());
                        RxSPTool.putBoolean(mView, "is_login", true);
                        HttpHeaders headers = new HttpHeaders();
                        headers.put("token", obj.getUserinfo().getToken());
                        OkGo.getInstance().addCommonHeaders(headers); // 设置公共请求头
                        RxActivityTool.skipActivityAndFinishAll(mView,HomeActivity.class);
                    }
                }));
    }


}
