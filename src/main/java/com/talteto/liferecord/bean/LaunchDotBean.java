/*
 * Holds two mutable flags, chosen and last, both set by the constructor and read or changed
 * through plain getters and setters; it carries no other state.
 */
package com.talteto.liferecord.bean;

public class LaunchDotBean {

    // isChoose 是否被选中
    private boolean isChoose;
    // isLast 是最后一个
    private boolean isLast;

    public LaunchDotBean(boolean isChoose, boolean isLast) {
        this.isChoose = isChoose;
        this.isLast = isLast;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }
}
