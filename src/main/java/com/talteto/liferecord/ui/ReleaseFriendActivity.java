/*
 * Lets the user pick friends and friend groups from one grouped, checkable list and hands the
 * picks back to the screen that opened it. initData reads the earlier picks from the intent extras
 * and asks the presenter for the groups. getFriendGroup registers each new group and requests its
 * friends. getFriendData stores each reply and, once every registered group has answered, builds a
 * flat list of group headers (type 1), each followed by its friends (type 2). Row and select-all
 * clicks keep the group and friend check flags in step and mirror them in checkMap, and the
 * confirm button returns the checked ids as comma-joined strings.
 */
package com.talteto.liferecord.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.liferecord.R;
import com.talteto.liferecord.adapter.ReleaseFriendAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.FriendGroupDataBean;
import com.talteto.liferecord.bean.FriendListBean;
import com.talteto.liferecord.bean.ReleaseFriendBean;
import com.talteto.liferecord.bean.ReleaseGroupBean;
import com.talteto.liferecord.databinding.ActivityReleaseFriendBinding;
import com.talteto.liferecord.ui.presenter.ReleaseFriendPresenter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseFriendActivity extends BaseActivity<ReleaseFriendPresenter, ActivityReleaseFriendBinding> {

    /**
     * Friends of each group, keyed by the group bean; a group gets an empty list when it is
     * registered, and the presenter's reply replaces it.
     */
    private Map<FriendGroupDataBean.ListBean, List<FriendListBean.ListBean>> map = new HashMap<>();

    /**
     * Groups in arrival order; this order is the order of headers in the built list, and its size
     * is the number of friend replies to wait for.
     */
    List<FriendGroupDataBean.ListBean> tempKey = new ArrayList<>();

    private ReleaseFriendAdapter releaseFriendAdapter;

    /**
     * Friend ids checked on the previous visit, as strings; a friend row starts checked when its
     * id, turned into a string, is in this list.
     */
    private List<String> chooseId = new ArrayList<>();

    /**
     * Group ids checked on the previous visit, as strings, matched against each header's id in the
     * same way.
     */
    private List<String> parentId = new ArrayList<>();

    private int user_type = 3;

    private boolean chooseAll = false;

    /**
     * Ids of checked rows, groups and friends together; its key count is compared with the row
     * count to choose the select-all icon.
     */
    Map<Integer, Object> checkMap = new HashMap<>();

    @Override
    protected ReleaseFriendPresenter getPresenter() {
        return new ReleaseFriendPresenter();
    }

    /**
     * Friend-list replies received since the last group load; getFriendGroup sets it back to zero.
     */
    private int index = 0;

    @Override
    protected void initData() {
        // Starts the group load; results come back through getFriendGroup and getFriendData, which
        // fill the adapter created just below.
        mPresenter.getFriendGroup();
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(this));
        releaseFriendAdapter = new ReleaseFriendAdapter();
        mBinding.recycle.setAdapter(releaseFriendAdapter);
        // 接受intent 选中的好友id
        Bundle bundle = getIntent().getExtras();
        String id = bundle.getString("id");
        String index = bundle.getString("index");
        if (!RxDataTool.isEmpty(id)) {
            // A leading comma is dropped before splitting, so both ",12,15" and "12,15" give
            // ["12", "15"].
            if (id.startsWith(",")) {
                chooseId = Arrays.asList(id.substring(1).split(","));
            } else {
                chooseId = Arrays.asList(id.split(","));
            }
        }
        if (!RxDataTool.isEmpty(index)) {
            if (index.startsWith(",")) {
                parentId = Arrays.asList(index.substring(1).split(","));
            } else {
                parentId = Arrays.asList(index.split(","));
            }
        }
        // Bundle.getInt gives 0 when "user_type" is absent, which replaces the default of 3.
        user_type = bundle.getInt("user_type");
        // 4 means everyone was chosen last time, so select-all starts switched on.
        chooseAll = user_type == 4;
        mBinding.raAll.setImageResource(chooseAll ? R.mipmap.icon_friend_check : R.mipmap.icon_friend_uncheck);
        // Select-all gives every row, group or friend, the same new state and adds or removes
        // every row id in checkMap to match.
        mBinding.raAll.setOnClickListener(view -> {
            chooseAll = !chooseAll;
            List<MultiItemEntity> list = releaseFriendAdapter.getData();
            for (MultiItemEntity multiItemEntity : list) {
                if (multiItemEntity.getItemType() == 1) {
                    ReleaseGroupBean group = (ReleaseGroupBean) multiItemEntity;
                    group.setCheck(chooseAll);
                    if (chooseAll) {
                        checkMap.put(group.getId(), group);
                    } else {
                        checkMap.remove(group.getId());
                    }
                } else {
                    ReleaseFriendBean friend = (ReleaseFriendBean) multiItemEntity;
                    friend.setCheck(chooseAll);
                    if (chooseAll) {
                        checkMap.put(friend.getId(), friend);
                    } else {
                        checkMap.remove(friend.getId());
                    }
                }
            }
            releaseFriendAdapter.setList(list);
            mBinding.raAll.setImageResource(chooseAll ? R.mipmap.icon_friend_check : R.mipmap.icon_friend_uncheck);
        });

        releaseFriendAdapter.setOnItemClickListener((adapter, view1, position) -> {
            List<MultiItemEntity> list = releaseFriendAdapter.getData();
            // Type 2 is a friend row; any other type is handled as a group header.
            if (list.get(position).getItemType() == 2) {
                ReleaseFriendBean friend = (ReleaseFriendBean) list.get(position);
                friend.setCheck(!friend.isCheck());
                if (friend.isCheck()) {
                    checkMap.put(friend.getId(), friend);
                } else {
                    checkMap.remove(friend.getId());
                }
                // One pass over the whole list finds the clicked friend's header and collects the
                // checked friends that share its parent id, the clicked friend included.
                int groupIndex = 0;
                // 所有当前分组下有选中的
                List<ReleaseFriendBean> friendList = new ArrayList<>();
                ReleaseGroupBean groupBean = null;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getItemType() == 1) {
                        ReleaseGroupBean group = (ReleaseGroupBean) list.get(i);
                        if (friend.getParentId() == group.getId()) {
                            groupIndex = i;
                            groupBean = group;
                        }
                    } else {
                        ReleaseFriendBean friendBean = (ReleaseFriendBean) list.get(i);
                        if (friendBean.getParentId() == friend.getParentId() && friendBean.isCheck()) {
                            friendList.add(friendBean);
                        }
                    }
                }
                if (groupBean != null) {
                    // The header is checked only when all its friends are: with getSize 3, two
                    // checked friends leave it unchecked, and checking the third checks it.
                    if (groupBean.getSize() == friendList.size()) {
                        ((ReleaseGroupBean) list.get(groupIndex)).setCheck(true);
                        checkMap.put(groupBean.getId(), groupBean);
                    } else {
                        ((ReleaseGroupBean) list.get(groupIndex)).setCheck(false);
                        checkMap.remove(groupBean.getId());
                    }
                }
                // The select-all icon shows checked only when checkMap holds as many ids as the
                // list has rows.
                mBinding.raAll.setImageResource(checkMap.keySet().size() == list.size() ? R.mipmap.icon_friend_check : R.mipmap.icon_friend_uncheck);
                releaseFriendAdapter.setList(list);
            } else {
                // A header click flips the header, then gives every friend whose parent id equals
                // the group id the header's new state.
                ReleaseGroupBean group = (ReleaseGroupBean) list.get(position);
                group.setCheck(!group.isCheck());

                if (group.isCheck()) {
                    checkMap.put(group.getId(), group);
                } else {
                    checkMap.remove(group.getId());
                }
                for (MultiItemEntity multiItemEntity : list) {
                    if (multiItemEntity.getItemType() == 2) {
                        ReleaseFriendBean friendBean = (ReleaseFriendBean) multiItemEntity;
                        if (friendBean.getParentId() == group.getId()) {
                            friendBean.setCheck(group.isCheck());
                            if (friendBean.isCheck()) {
                                checkMap.put(friendBean.getId(), group);
                            } else {
                                checkMap.remove(friendBean.getId());
                            }
                        }
                    }
                }
                mBinding.raAll.setImageResource(checkMap.keySet().size() == list.size() ? R.mipmap.icon_friend_check : R.mipmap.icon_friend_uncheck);
                releaseFriendAdapter.setList(list);
            }
        });

        // Confirm collects the checked group and friend ids in list order, each with a leading
        // comma.
        mBinding.spLogin.setOnClickListener(view -> {
            List<String> friendId = new ArrayList<>();
            List<String> groupId = new ArrayList<>();
            StringBuilder friendstr = new StringBuilder();
            StringBuilder groupstr = new StringBuilder();
            for (MultiItemEntity multiItemEntity : releaseFriendAdapter.getData()) {
                if (multiItemEntity.getItemType() == 1) {
                    ReleaseGroupBean group = (ReleaseGroupBean) multiItemEntity;
                    if (group.isCheck()) {
                        groupId.add(group.getId() + "");
                        groupstr.append(",").append(group.getId() + "");
                    }
                } else {
                    ReleaseFriendBean friend = (ReleaseFriendBean) multiItemEntity;
                    if (friend.isCheck()) {
                        friendId.add(friend.getId() + "");
                        friendstr.append(",").append(friend.getId() + "");
                    }
                }
            }
            // At least one friend must be checked; checked groups alone do not pass.
            if (friendId.size() == 0) {
                RxToast.info("请选择指定好友");
                return;
            }
            // Reuses the launching intent as the result, so its original extras go back along with
            // the new ones.
            Intent intent = getIntent();
            Bundle bundle1 = new Bundle();
            // Strips the leading comma: friends 12 and 15 build ",12,15", which is sent as
            // "12,15"; an empty builder is sent as it is.
            bundle1.putString("id", RxDataTool.isEmpty(friendstr.toString()) ? friendstr.toString() : friendstr.toString().substring(1));
            bundle1.putString("index", RxDataTool.isEmpty(groupstr.toString()) ? groupstr.toString() : groupstr.toString().substring(1));
            // The result is 4 only when select-all was last switched on; checking every row one by
            // one still sends 3.
            bundle1.putInt("user_type", chooseAll ? 4 : 3);
            intent.putExtras(bundle1);
            setResult(RESULT_OK, intent);
            RxActivityTool.finishActivity();
        });
    }

    /**
     * Restarts the reply counter, then registers each group not yet in tempKey with an empty
     * friend list and requests that group's friends.
     */
    public void getFriendGroup(FriendGroupDataBean bean) {
        index = 0;
        for (FriendGroupDataBean.ListBean listBean : bean.getList()) {
            if (!tempKey.contains(listBean)) {
                map.put(listBean, new ArrayList<>());
                tempKey.add(listBean);

                mPresenter.getFriends(listBean);
            }
        }
    }

    /**
     * Called once per group reply. The list is built only when the counter reaches tempKey.size():
     * with 3 groups, on the third reply, and in tempKey order whatever order the replies came in.
     */
    public void getFriendData(List<FriendListBean.ListBean> list, FriendGroupDataBean.ListBean key) {
        index++;
        map.put(key, list);
        if (index == tempKey.size()) {
            List<MultiItemEntity> mlist = new ArrayList<>();
            for (int i = 0; i < tempKey.size(); i++) {
                // Each header stores its group's friend count, which row clicks use to decide when
                // the header becomes checked; it starts checked when its group id is in parentId.
                FriendGroupDataBean.ListBean group = tempKey.get(i);
                // map.get(group).size() runs before the null check below, so a null friend list
                // throws here.
                mlist.add(new ReleaseGroupBean(group.getName(), group.getId(), map.get(group).size(), parentId.contains(group.getId() + "")));

                if (map.get(group) != null) {
                    for (FriendListBean.ListBean listBean : map.get(group)) {
                        mlist.add(new ReleaseFriendBean(listBean.getId(), group.getId(), listBean.getNickname(), listBean.getAvatar(), chooseId.contains(listBean.getId() + "")));
                    }
                }
            }
            releaseFriendAdapter.setList(mlist);
        }
    }
}
