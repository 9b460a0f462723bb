/*
 * Leaf node for the node adapter. All of its fields are set once in the constructor and read
 * through getters, and it reports no children.
 */
package com.talteto.liferecord.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Friend leaf node of the follow tree.
 */
public class FriendBean extends BaseNode {

    private int id;
    // 头像
    private String avg;
    private String name;
    private String mobile;
    // 是否已关注
    private boolean follow;
    // 是否被选中
    private boolean check;
    private int vip_status;

    /**
     * Fills every field; nothing changes afterwards because the class has no setters.
     */
    public FriendBean(int id, String avg, String name, String mobile, boolean follow, boolean check, int vip_status) {
        this.id = id;
        this.avg = avg;
        this.name = name;
        this.mobile = mobile;
        this.follow = follow;
        this.check = check;
        this.vip_status = vip_status;
    }

    public int getId() {
        return id;
    }

    public String getAvg() {
        return avg;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Returns the raw int as given to the constructor, with no mapping applied.
     */
    public int getVip_status() {
        return vip_status;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // A null child list marks this node as a leaf, so the node adapter never tries to expand
        // it.
        return null;
    }
}
