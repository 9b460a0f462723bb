/*
 * Read-only profile snapshot: a nested user record plus a status code and three counts, exposed
 * through getters only. With no constructor or setters, every field keeps its Java default (0 or
 * null) unless filled reflectively, for example by a JSON parser.
 */
package com.talteto.liferecord.bean;

/**
 * The current user's profile, membership state (vipStatus 0 = none) and counts.
 */
public class UserDataBean {

    /**
     * The type here is the nested UserBean below, which shadows the package's top-level UserBean
     * inside this file.
     */
    private UserBean user;
    /**
     * A missing value reads as 0, the same as the no-membership state.
     */
    private int vipStatus;
    private int friendsNum;
    private int memory;
    private int album;

    public UserBean getUser() {
        return user;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public int getFriendsNum() {
        return friendsNum;
    }

    public int getMemory() {
        return memory;
    }

    public int getAlbum() {
        return album;
    }

    public static class UserBean {
        private int id;
        private String avatar;
        private String nickname;
        private String username;
        private String name;
        private String birthday;
        // 0 男 1 女
        private int gender;
        private String nation;
        private String constellation;
        private String education;
        private String healthy;
        private String faith;
        private String desire;
        private String evaluate;
        /**
         * Like the counts above, an absent score reads as 0.
         */
        private int score;

        public int getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getGender() {
            return gender;
        }

        public String getNation() {
            return nation;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getEducation() {
            return education;
        }

        public String getHealthy() {
            return healthy;
        }

        public String getFaith() {
            return faith;
        }

        public String getDesire() {
            return desire;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public int getScore() {
            return score;
        }
    }
}
