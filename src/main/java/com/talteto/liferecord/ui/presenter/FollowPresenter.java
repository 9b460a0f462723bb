/*
 * Loads and edits friend groups and their members for FollowActivity. Every request goes through a
 * CallBackOption bound with unLoadBind and ends in one view method. getFriends drops repeated
 * entries before reporting, and the group it was asked about is passed back with the data so the
 * view can tell which group a reply belongs to.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.FriendGroupDataBean;
import com.talteto.liferecord.bean.FriendListBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.FollowActivity;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class FollowPresenter extends IPresenter<FollowActivity> {

    public void getFriends(FriendGroupDataBean.ListBean key) {

        // The group id comes from the key bean and is unboxed with intValue, so a key whose id is
        // null fails here before any request is sent.
        OkGo.<FriendListBean>post(HttpConfig.FRIEND_LIST)
                .params("group", key.getId().intValue())
                .execute(new CallBackOption<FriendListBean>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            // 去掉重复的好友
                            List<FriendListBean.ListBean> data = new ArrayList<>();
                            for (FriendListBean.ListBean item : obj.getList()) {
                                // contains relies on FriendListBean.ListBean's equals, so what
                                // counts as a repeat is set by that class; the first occurrence is
                                // kept in server order, e.g. replies A, B, A become A, B.
                                if (!data.contains(item)) {
                                    data.add(item);
                                }
                            }

                            mView.getFriendData(data, key);
                        })
                );

    }


    public void getFriendGroup() {
        OkGo.<FriendGroupDataBean>post(HttpConfig.FRIEND_GROUP_LIST)
                .execute(new CallBackOption<FriendGroupDataBean>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            mView.getFriendGroup(obj);
                        })
                );
    }


    public void addGroup(String name) {
        OkGo.<Object>post(HttpConfig.FRIEND_GROUP_ADD)
                .params("name", name)
                .execute(new CallBackOption<Object>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            mView.addSuccess();
                        })
                );
    }


    public void removeGroup(int id) {
        OkGo.<Object>post(HttpConfig.FRIEND_GROUP_REMOVE)
                .params("id", id)
                .execute(new CallBackOption<Object>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            // The id captured from the argument is handed back, telling the view
                            // which group was removed.
                            mView.removeSuccess(id);
                        })
                );
    }

}
