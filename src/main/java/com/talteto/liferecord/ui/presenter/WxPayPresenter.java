/*
 * Runs the two-step VIP payment for WxPayActivity. openVip asks the server to create an order and
 * passes its id to showPayId, and pay then sends that id back and hands the WxPay result to wxPay.
 * The view links the two calls, since this class keeps no state of its own.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.WxPay;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.WxPayActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.Map;

public class WxPayPresenter extends IPresenter<WxPayActivity> {

    public void openVip() {
        OkGo.<Map>post(HttpConfig.VIP_OPEN)
                .execute(new CallBackOption<Map>() {}
                        .unLoadBind(mView)
                        .execute(data -> {
                            // If the Map response has no id key it is dropped without any message,
                            // and the view gets no call at all.
                            if (data.containsKey("id")) {
                                mView.showPayId(data.get("id"));
                            }
                        })
                );
    }

    /**
     * The cast to the raw PostRequest lets execute accept a WxPay-typed callback even though
     * OkGo.post was called without a type argument.
     */
    public void pay(String id) {
        ((PostRequest) OkGo.post(HttpConfig.VIP_PAY)
                .params("id", id))
                .execute(new CallBackOption<WxPay>() {}
                        .loadBind(mView)
                        .execute(data -> {
                            mView.wxPay(data);
                        })
                );
    }
}
