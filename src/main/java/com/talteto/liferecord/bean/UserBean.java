/*
 * Wraps one nested object holding only a token; both stay null unless set reflectively, since no
 * setters exist.
 */
package com.talteto.liferecord.bean;

/**
 * Answer to login and register.
 */
public class UserBean {

    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public static class UserinfoBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
