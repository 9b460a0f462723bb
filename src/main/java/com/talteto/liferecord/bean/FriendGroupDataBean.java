package com.talteto.liferecord.bean;

import java.util.List;
import java.util.Objects;

/**
 * The user's friend groups.
 */
public class FriendGroupDataBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Used as a map key and with contains(), so equality is by id only.
     */
    public static class ListBean {
        private Integer id;
        private String name;
        // 是否被选中
        private boolean check;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * check is not part of equals or hashCode, so toggling it keeps map keys and contains()
         * results valid.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }

        @Override
        public boolean equals(Object o) {
            // Beans with the same id are equal even if name or check differ. Two null ids are also
            // equal.
            return o instanceof ListBean && Objects.equals(id, ((ListBean) o).id);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(id);
        }
    }
}
