/*
 * Fetches payment records by a POST that carries no parameters and hands the PayRecordBean to
 * PayRecordActivity.showData once the callback bound with loadBind succeeds.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.PayRecordBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.PayRecordActivity;
import com.lzy.okgo.OkGo;

public class PayRecordPresenter extends IPresenter<PayRecordActivity> {
    public void getRecord(){
        OkGo.<PayRecordBean>post(HttpConfig.PAY_LIST)
                .execute(new CallBackOption<PayRecordBean>(){}.loadBind(mView)
                        .execute(data->mView.showData(data)));
    }
}
