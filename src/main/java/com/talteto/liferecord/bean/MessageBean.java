/*
 * Response wrapper listing messages with a creation time, an int type and info text, all
 * read-only.
 */
package com.talteto.liferecord.bean;

import java.util.List;

/**
 * The user's messages.
 */
public class MessageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String createtime;
        /**
         * An int whose meaning is left to the code that reads it.
         */
        private int type;
        private String info;

        public String getCreatetime() {
            return createtime;
        }

        public int getType() {
            return type;
        }

        public String getInfo() {
            return info;
        }
    }
}
