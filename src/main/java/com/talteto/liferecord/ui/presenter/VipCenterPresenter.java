/*
 * Fetches the VIP information with a single OkGo POST and passes the VipInfoBean to
 * VipCenterActivity.showData.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.VipInfoBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.VipCenterActivity;
import com.lzy.okgo.OkGo;

public class VipCenterPresenter extends IPresenter<VipCenterActivity> {

    /**
     * No parameters are sent, and the callback is bound with loadBind(mView).
     */
    public void getVipInfo() {
        OkGo.<VipInfoBean>post(HttpConfig.VIP_INFO)
                .execute(new CallBackOption<VipInfoBean>() {}
                        .loadBind(mView)
                        .execute(data -> {
                            mView.showData(data);
                        })
                );
    }
}
