/*
 * Fetches USER_INFO with a GET, unlike the POST used in UserIntroPresenter, and passes the whole
 * UserDataBean to ZxCodeActivity.showUser.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.UserDataBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.ZxCodeActivity;
import com.lzy.okgo.OkGo;

public class ZxCodePresenter extends IPresenter<ZxCodeActivity> {

    public void getUser() {
        OkGo.<UserDataBean>get(HttpConfig.USER_INFO)
                .execute(new CallBackOption<UserDataBean>() {}
                        .unLoadBind(mView)
                        .execute(data -> {
                            mView.showUser(data);
                        })
                );
    }
}
