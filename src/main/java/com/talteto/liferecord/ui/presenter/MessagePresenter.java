/*
 * Fetches the message list by a POST with no parameters and hands the MessageBean to
 * MessageActivity.showData.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.MessageBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.MessageActivity;
import com.lzy.okgo.OkGo;

public class MessagePresenter extends IPresenter<MessageActivity> {
    public void getMessage(){
        OkGo.<MessageBean>post(HttpConfig.MESSAGE_LIST)
                .execute(new CallBackOption<MessageBean>(){}.loadBind(mView)
                        .execute(data->mView.showData(data)));
    }
}
