/*
 * Top tree node that holds its id, title, index and child list from construction on.
 */
package com.talteto.liferecord.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Top-level node of the memories tree.
 */
public class RootMemories extends BaseExpandNode {

    private int id;
    private String title;
    // 图标和颜色的序号
    private int index;
    private List<BaseNode> childNode;

    /**
     * setExpanded is never called, so a new node keeps BaseExpandNode's default expanded state.
     */
    public RootMemories(int id, String title, int index, List<BaseNode> childNode) {
        this.id = id;
        this.title = title;
        this.index = index;
        this.childNode = childNode;
    }

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns the list passed in without copying it, so the caller and the tree share it.
        return childNode;
    }
}
