/*
 * Feeds ReleaseFriendActivity with friend groups and the friends of a chosen group. getFriendGroup
 * loads the groups. getFriends posts the group's id and returns the list together with the same
 * group bean, so the view knows which group the list belongs to.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.FriendGroupDataBean;
import com.talteto.liferecord.bean.FriendListBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.ReleaseFriendActivity;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class ReleaseFriendPresenter extends IPresenter<ReleaseFriendActivity> {
    public void getFriends(FriendGroupDataBean.ListBean bean) {
        OkGo.<FriendListBean>post(HttpConfig.FRIEND_LIST)
                .params("group", bean.getId().intValue())
                .execute(new CallBackOption<FriendListBean>() {
                }.unLoadBind(mView)
                        .execute(data -> {
                            // Drops repeated friends while keeping first-seen order; contains
                            // relies on ListBean's equals, which is identity unless overridden.
                            List<FriendListBean.ListBean> dataList = new ArrayList<>();
                            for (FriendListBean.ListBean friend : data.getList()) {
                                if (!dataList.contains(friend)) {
                                    dataList.add(friend);
                                }
                            }

                            mView.getFriendData(dataList, bean);
                        }));
    }

    public void getFriendGroup() {
        OkGo.<FriendGroupDataBean>post(HttpConfig.FRIEND_GROUP_LIST)
                .execute(new CallBackOption<FriendGroupDataBean>() {
                }.unLoadBind(mView)
                        .execute(data -> mView.getFriendGroup(data)));
    }
}
