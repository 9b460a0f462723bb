/*
 * Signs in with account and password, or with a code sent to LOGIN_WX, for LoginActivity. Both
 * paths share the same success steps: save the token and an is_login flag with RxSPTool, attach
 * the token to later OkGo requests as a common header, then finish all activities and open
 * HomeActivity. A null reply leaves the screen as it is.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.UserBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.HomeActivity;
import com.talteto.liferecord.ui.LoginActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;

public class LoginPresenter extends IPresenter<LoginActivity> {

    /**
     * 登录
     */
    public void login(String mobile, String pwd) {
        // The mobile argument is sent as account.
        OkGo.<UserBean>post(HttpConfig.LOGIN)
                .params("account", mobile)
                .params("password", pwd)
                .execute(new CallBackOption<UserBean>() {
                }.loadBind(mView).execute(obj -> {
                    if (obj != null) {
                        // Preferences are written first, then the header; the header lives only in
                        // this process's OkGo instance, while the saved token survives a restart.
                        RxSPTool.putString(mView, "token", obj.getUserinfo().getToken());
                        RxSPTool.putBoolean(mView, "is_login", true);

                        HttpHeaders headers = new HttpHeaders();
                        headers.put("token", obj.getUserinfo().getToken());
                        OkGo.getInstance().addCommonHeaders(headers); // 设置公共请求头

                        RxActivityTool.skipActivityAndFinishAll(mView,HomeActivity.class);
                    }
                }));
    }


    public void wxLogin(String code) {
        OkGo.<UserBean>post(HttpConfig.LOGIN_WX)
                .params("code", code)
                .execute(new CallBackOption<UserBean>() {
                }.loadBind(mView).execute(obj -> {
                    if (obj != null) {
                        RxSPTool.putString(mView, "token", obj.getUserinfo().getToken());
                        RxSPTool.putBoolean(mView, "is_login", true);

                        HttpHeaders headers = new HttpHeaders();
                        headers.put("token", obj.getUserinfo().getToken());
                        OkGo.getInstance().addCommonHeaders(headers); // 设置公共请求头

                        // Finishing all activities removes the login screens from the back stack,
                        // so Back from HomeActivity does not return here.
                        RxActivityTool.skipActivityAndFinishAll(mView,HomeActivity.class);
                    }
                }));
    }


}
