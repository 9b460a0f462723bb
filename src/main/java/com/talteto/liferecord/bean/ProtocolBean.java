package com.talteto.liferecord.bean;

/**
 * Protocol text (HTML), share link and service phone.
 */
public class ProtocolBean {

    /**
     * HTML, so it must be rendered as markup, not plain text.
     */
    private String info;
    private String share;
    private String tel;

    public String getInfo() {
        return info;
    }

    public String getShare() {
        return share;
    }

    public String getTel() {
        return tel;
    }
}
