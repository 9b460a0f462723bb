/*
 * Loads the protocol data and passes only its info field to ProtocolActivity.loadProtocol;
 * MinePresenter reads the same endpoint for its share and tel fields instead.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.ProtocolBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.ProtocolActivity;
import com.lzy.okgo.OkGo;

public class ProtocolPresenter extends IPresenter<ProtocolActivity> {
    public void getProtocol() {
        OkGo.<ProtocolBean>get(HttpConfig.PROTOCOL)
                .execute(new CallBackOption<ProtocolBean>() {
                }.loadBind(mView)
                        .execute(data -> mView.loadProtocol(data.getInfo())));
    }
}
