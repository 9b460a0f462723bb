/*
 * Response wrapper listing albums by id, name, photo count and cover image, read only through
 * getters.
 */
package com.talteto.liferecord.bean;

import java.util.List;

/**
 * A friend's albums.
 */
public class FriendAlbumDataBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * A primitive here, so it is 0 when unset, unlike the Integer id in AlbumGroupBean.
         */
        private int id;
        private String name;
        private int num;
        private String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getImage() {
            return image;
        }
    }
}
