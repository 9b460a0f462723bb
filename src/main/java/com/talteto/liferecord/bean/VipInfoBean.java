/*
 * Read-only holder of a status code, a day count and a list of image-and-name entries; with no
 * setters, fields keep 0 or null unless filled reflectively.
 */
package com.talteto.liferecord.bean;

import java.util.List;

/**
 * Membership state (vipStatus 0 = none) with remaining days and the member benefits.
 */
public class VipInfoBean {

    private int vipStatus;
    private int vipNum;
    /**
     * Null, not empty, when absent.
     */
    private List<ListBean> list;

    public int getVipStatus() {
        return vipStatus;
    }

    public int getVipNum() {
        return vipNum;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String image;
        private String name;

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }
}
