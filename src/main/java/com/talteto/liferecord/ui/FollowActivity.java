/*
 * Shows the user's friend groups as a tree, each group node holding its friends, and lets the user
 * add or delete groups and open friend search. Loading runs in two phases. getFriendGroup receives
 * the groups and requests the friends of each one not seen before. getFriendData stores each reply
 * and counts replies in index, building the tree only once the count reaches the number of groups
 * in tempKey. tempKey fixes the group order and map holds each group's friends, so both must stay
 * in step with the requests in flight.
 */
package com.talteto.liferecord.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.liferecord.adapter.FollowAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.FriendBean;
import com.talteto.liferecord.bean.FriendGroup;
import com.talteto.liferecord.bean.FriendGroupDataBean;
import com.talteto.liferecord.bean.FriendListBean;
import com.talteto.liferecord.databinding.ActivityFollowBinding;
import com.talteto.liferecord.ui.presenter.FollowPresenter;
import com.talteto.liferecord.utils.DialogUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowActivity extends BaseActivity<FollowPresenter, ActivityFollowBinding> {

    private FollowAdapter followAdapter;

    @Override
    protected FollowPresenter getPresenter() {
        return new FollowPresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getFriendGroup();
        mBinding.spSearch.setOnClickListener(view -> {
            RxActivityTool.skipActivity(this, FriendSearchActivity.class);
        });
        mBinding.spAdd.setOnClickListener(view -> {
            // The dialog's text is sent as the new group name; the list reloads through
            // addSuccess.
            DialogUtils.addMemoriesGroup(this, (dialog, s) -> {
                dialog.dismiss();
                mPresenter.addGroup(s);
            });
        });
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(this));
        followAdapter = new FollowAdapter();
        mBinding.recycle.setAdapter(followAdapter);
        // Only child clicks on a group node open the delete confirmation; clicks on friend nodes
        // do nothing.
        followAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            BaseNode node = followAdapter.getData().get(i);
            if (node instanceof FriendGroup) {
                FriendGroup group = (FriendGroup) node;
                DialogUtils.removeMemoriesGroup(this, (dialog, s) -> {
                    dialog.dismiss();
                    mPresenter.removeGroup(group.getId());
                },"确定要删除分类吗？删除后分类\n下的好友将会并列到我的好友中！");
            }
        });
    }
    public void addSuccess() {
        // Emptying tempKey makes getFriendGroup treat every returned group as new and fetch its
        // friends again.
        tempKey.clear();
        RxToast.info("添加成功");
        mPresenter.getFriendGroup();
    }
    public void removeSuccess(int id) {
        // The reply counter restarts because every remaining group is asked for its friends again
        // below.
        index = 0;
        List<FriendGroupDataBean.ListBean> list = new ArrayList<>();
        for (FriendGroupDataBean.ListBean listBean : tempKey) {
            // Groups other than the deleted id are kept in order; the deleted group's friends are
            // dropped from map.
            if (listBean.getId() != id) {
                list.add(listBean);
            } else {
                map.remove(listBean);
            }
        }
        tempKey = new ArrayList<>(list);
        RxToast.info("删除成功");
        // The tree is rebuilt when the last of these replies arrives in getFriendData.
        for (FriendGroupDataBean.ListBean listBean : tempKey) {
            mPresenter.getFriends(listBean);
        }
    }

    /**
     * Friends of each group; lookups here and tempKey.contains rely on the group bean's equals and
     * hashCode.
     */
    private Map<FriendGroupDataBean.ListBean, List<FriendListBean.ListBean>> map = new HashMap<>();
    List<FriendGroupDataBean.ListBean> tempKey = new ArrayList<>();
    /**
     * Replies received in the current round; compared with tempKey.size() to detect the last one.
     */
    private int index = 0;


    public void getFriendGroup(FriendGroupDataBean dataBean) {
        index = 0;
        // The tree is emptied while the friend lists load and is filled again in getFriendData.
        followAdapter.setList(new ArrayList<>());
        for (FriendGroupDataBean.ListBean listBean : dataBean.getList()) {
            // Groups already in tempKey are skipped, so each group is requested only once per
            // round.
            if (!tempKey.contains(listBean)) {
                tempKey.add(listBean);
                map.put(listBean, new ArrayList<>());
                mPresenter.getFriends(listBean);
            }
        }
    }

    public void getFriendData(List<FriendListBean.ListBean> friendListBean, FriendGroupDataBean.ListBean key) {
        index++;
        map.put(key, friendListBean);
        // build the tree only once every group has returned its friends
        if (index == tempKey.size()) {
            List<BaseNode> baseNodes = new ArrayList<>();
            for (int i = 0; i < tempKey.size(); i++) {
                BaseNode baseNode;
                FriendGroupDataBean.ListBean listBean = tempKey.get(i);
                List<BaseNode> nodes = new ArrayList<>();
                // A group with no entry in map is left out of the tree.
                if (map.get(listBean) != null) {
                    for (FriendListBean.ListBean bean : map.get(listBean)) {
                        nodes.add(new FriendBean(bean.getId(), bean.getAvatar(), bean.getNickname(), bean.getMobile(), true, false,bean.getVip_status()));
                    }
                    // Nodes follow tempKey order, and the last flag is true only for the first
                    // group.
                    baseNode = new FriendGroup(nodes, false, listBean.getName(), listBean.getId(), true, i == 0);
                    baseNodes.add(baseNode);
                }
            }
            followAdapter.setList(baseNodes);
        }
    }
}
