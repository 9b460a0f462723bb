/*
 * Response wrapper holding a list of album entries with id, name, photo count and cover image, all
 * read only through getters.
 */
package com.talteto.liferecord.bean;

import java.util.List;

/**
 * The user's albums.
 */
public class AlbumGroupBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private Integer id;
        private String name;
        /**
         * As a primitive, num is 0 when unset, while the Integer id can be null.
         */
        private int num;
        private String image;

        public Integer getId() {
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
