/*
 * Response wrapper holding friend entries whose equality and hash depend on the id alone, so a
 * list or set treats two entries with the same id as one friend.
 */
package com.talteto.liferecord.bean;

import java.util.List;
import java.util.Objects;

/**
 * Friends of one group, or the friends matching a search.
 */
public class FriendListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Duplicates are dropped with contains(), so equality is by id only.
     */
    public static class ListBean {
        /**
         * Boxed, so it can be null; two entries that both have a null id compare equal.
         */
        private Integer id;
        private String avatar;
        private String nickname;
        private String mobile;
        private int vip_status;

        public Integer getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public int getVip_status() {
            return vip_status;
        }

        @Override
        public boolean equals(Object o) {
            // Example: entries with id 7 and different nicknames are equal, so contains finds the
            // first and the second is skipped.
            return o instanceof ListBean && Objects.equals(id, ((ListBean) o).id);
        }

        @Override
        public int hashCode() {
            // Built from the id alone to agree with equals, so hash-based sets and maps also merge
            // entries that share an id.
            return Objects.hashCode(id);
        }
    }
}
