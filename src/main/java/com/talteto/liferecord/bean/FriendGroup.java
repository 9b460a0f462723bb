/*
 * Expandable group node whose child list, name, id and flags are fixed at construction, while its
 * expanded state is passed on to BaseExpandNode.
 */
package com.talteto.liferecord.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Friend group node of the follow tree; its children are FriendBean nodes.
 */
public class FriendGroup extends BaseExpandNode {

    private List<BaseNode> childNode;
    private String name;
    private int id;
    private boolean check;
    // 是否第一个分组
    private boolean first;

    public FriendGroup(List<BaseNode> childNode, boolean expanded, String name, int id, boolean check, boolean first) {
        this.childNode = childNode;
        this.name = name;
        this.id = id;
        this.check = check;
        this.first = first;
        // The expanded state is kept by BaseExpandNode, which the adapter reads to decide whether
        // this group starts with its children shown.
        setExpanded(expanded);
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns the same list the constructor received without copying it, so changes the caller
        // makes to that list show up in the tree.
        return childNode;
    }
}
