/*
 * Response wrapper that holds one list of photo entries, each carrying an id, an image and a
 * creation time that are read only through getters.
 */
package com.talteto.liferecord.bean;

import java.util.List;

/**
 * Photos of one album.
 */
public class AlbumDetailsBean {

    /**
     * No setter, so only deserialization fills this list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        // Integer, so that List<Integer>.remove(getId()) removes by value
        private Integer id;
        private String image;
        private String createtime;

        public Integer getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
