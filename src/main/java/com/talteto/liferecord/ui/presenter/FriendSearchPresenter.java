/*
 * Runs a keyword search over the friend list for FriendSearchActivity and hands the full reply to
 * the view.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.FriendListBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.FriendSearchActivity;
import com.lzy.okgo.OkGo;

public class FriendSearchPresenter extends IPresenter<FriendSearchActivity> {

    public void getFriends(String key) {

        // Uses the same friend-list endpoint as the follow screen but filters by keyword instead
        // of group, and repeated entries are not removed here.
        OkGo.<FriendListBean>post(HttpConfig.FRIEND_LIST)
                .params("keyword", key)
                .execute(new CallBackOption<FriendListBean>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            mView.getFriendData(obj);
                        })
                );

    }

}
