/*
 * Friend detail holder made of an info block, a follow status and a user block. Deserialization
 * can fill all three parts, but the constructor sets only info and status. For an object built
 * with that constructor, getUser returns null.
 */
package com.talteto.liferecord.bean;

import java.util.List;

/**
 * A friend's details; status 0 means not followed.
 */
public class FriendInfoBean {

    private InfoBean info;
    private int status;
    private UserBean user;

    /**
     * user is left null here, so callers of getUser must handle null when the object was built in
     * code.
     */
    public FriendInfoBean(InfoBean info, int status) {
        this.info = info;
        this.status = status;
    }

    public InfoBean getInfo() {
        return info;
    }

    public int getStatus() {
        return status;
    }

    public UserBean getUser() {
        return user;
    }

    public static class InfoBean {
        private int id;
        private int userId;
        private String name;
        private List<String> images;

        /**
         * Only images and name are set here; id and userId stay 0.
         */
        public InfoBean(List<String> images, String name) {
            this.images = images;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the stored list itself, so changes made to it affect this object.
         */
        public List<String> getImages() {
            return images;
        }
    }

    public static class UserBean {
        private String username;
        private String nickname;
        private String evaluate;
        /**
         * A primitive, so it reads 0 when the field is absent.
         */
        private int vipStatus;

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public int getVipStatus() {
            return vipStatus;
        }
    }
}
