/*
 * Tree node carrying an id, an icon-and-color index and a title, all set once in the constructor
 * and only read afterwards; getChildNode returns null, so it never has children.
 */
package com.talteto.liferecord.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Leaf node of the memories tree.
 */
public class ThirdMemories extends BaseNode {

    private int id;
    // 图标和颜色的序号
    private int index;
    private String title;

    public ThirdMemories(int id, int index, String title) {
        this.id = id;
        this.index = index;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
