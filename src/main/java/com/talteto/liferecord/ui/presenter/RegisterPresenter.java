/*
 * Handles sign-up for RegisterActivity. getCode asks the server to send a code to the mobile
 * number, and registerCode submits the number, code and password. On a non-null UserBean the token
 * is stored in shared preferences and added as a common header on the OkGo instance. Every
 * activity is then finished and HomeActivity opened.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.UserBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.HomeActivity;
import com.talteto.liferecord.ui.RegisterActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;

public class RegisterPresenter extends IPresenter<RegisterActivity> {
    public void getCode(String phone) {
        OkGo.<Object>post(HttpConfig.GET_CODE)
                .params("mobile", phone)
                .execute(new CallBackOption<Object>() {
                }.unLoadBind(mView)
                        .execute(data -> mView.getCodeSuccess()));
    }

    public void registerCode(String phone, String code, String pwd) {
        OkGo.<UserBean>post(HttpConfig.REGISTER)
                .params("mobile", phone)
                .params("code", code)
                .params("password", pwd)
                .execute(new CallBackOption<UserBean>() {
                }.loadBind(mView)
                        .execute(data -> {
                            // A null body skips every login step, leaving the user on the register
                            // screen.
                            if (data != null) {
                                RxSPTool.putString(mView, "token", data.getUserinfo().getToken());
                                //标志已登陆
                                RxSPTool.putBoolean(mView, "is_login", true);

                                HttpHeaders headers = new HttpHeaders();
                                // Saving the token in preferences does not attach it to requests;
                                // the common header does, for each later OkGo call.
                                headers.put("token", data.getUserinfo().getToken());
                                OkGo.getInstance()
                                        .addCommonHeaders(headers);
                                RxActivityTool.skipActivityAndFinishAll(mView, HomeActivity.class);
                            }
                        }));
    }
}
