/*
 * Response wrapper listing payment entries, each holding info, creation time, expiry time and
 * price.
 */
package com.talteto.liferecord.bean;

import java.util.List;

/**
 * The user's membership payments.
 */
public class PayRecordBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String info;
        private String createtime;
        private String expireTime;
        /**
         * Kept as text, so it is shown as delivered without any number parsing.
         */
        private String price;

        public String getInfo() {
            return info;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getPrice() {
            return price;
        }
    }
}
