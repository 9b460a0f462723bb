/*
 * Response wrapper listing entries that carry only an image string.
 */
package com.talteto.liferecord.bean;

import java.util.List;

/**
 * Launch screen banners.
 */
public class LaunchBannerBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
