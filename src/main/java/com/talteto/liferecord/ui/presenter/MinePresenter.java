/*
 * Serves MineFragment with two independent GET requests, both bound with unLoadBind. User info
 * goes whole to showUser, while the protocol data is split so that only its share and tel fields
 * reach loadShare. Neither request depends on the other, so they can be called in any order.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.ProtocolBean;
import com.talteto.liferecord.bean.UserDataBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.fragment.MineFragment;
import com.lzy.okgo.OkGo;

public class MinePresenter extends IPresenter<MineFragment> {
    public void getUser() {
        OkGo.<UserDataBean>get(HttpConfig.USER_INFO)
                .execute(new CallBackOption<UserDataBean>() {
                }.unLoadBind(mView)
                        .execute(data -> mView.showUser(data)));
    }

    public void getProtocol() {
        OkGo.<ProtocolBean>get(HttpConfig.PROTOCOL)
                .execute(new CallBackOption<ProtocolBean>() {
                }.unLoadBind(mView)
                        .execute(data -> mView.loadShare(data.getShare(), data.getTel())));
    }

}
