/*
 * Holds a list of name-only entries; with no constructor or setter, the list stays null unless
 * filled reflectively.
 */
package com.talteto.liferecord.bean;

import java.util.List;

/**
 * Topics of a memories category.
 */
public class TopicBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
