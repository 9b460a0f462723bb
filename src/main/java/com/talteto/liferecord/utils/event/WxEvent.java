package com.talteto.liferecord.utils.event;

/**
 * WeChat sign-in result: the code WeChat handed back, and whether the user allowed it.
 */
public class WxEvent {
    /**
     * Immutable, so one event can go to several observers unchanged.
     */
    private final String code;
    private final boolean auth;

    public WxEvent(String code, boolean auth) {
        this.code = code;
        this.auth = auth;
    }

    public String getCode() {
        return code;
    }

    public boolean isAuth() {
        return auth;
    }
}
