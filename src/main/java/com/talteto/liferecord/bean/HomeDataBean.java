/*
 * Holds only a nested entry type with a name and intro text; the outer class itself has no fields.
 */
package com.talteto.liferecord.bean;

/**
 * Home page data entries.
 */
public class HomeDataBean {

    public static class ListBean {
        private String name;
        private String intro;

        public String getName() {
            return name;
        }

        public String getIntro() {
            return intro;
        }
    }
}
