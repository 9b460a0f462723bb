/*
 * Category tree three levels deep. ListBean nodes hold ChildlistBeanX nodes, and those hold
 * ChildlistBean leaves. Only the top level carries a selection flag with a setter. The two lower
 * levels are read-only id and name pairs.
 */
package com.talteto.liferecord.bean;

import java.util.List;

/**
 * Memories categories, up to three levels deep; any childlist may be null or empty.
 */
public class MemoriesBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String spacer;
        /**
         * Code that walks this tree must check for null and for an empty list before iterating.
         */
        private List<ChildlistBeanX> childlist;
        // 是否被选中
        private boolean check;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSpacer() {
            return spacer;
        }

        public List<ChildlistBeanX> getChildlist() {
            return childlist;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * Only the top level can be marked selected, so any selection is tracked per top-level
         * category.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class ChildlistBeanX {
            private int id;
            private String name;
            /**
             * The last level that can hold children; ChildlistBean has no further list.
             */
            private List<ChildlistBean> childlist;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ChildlistBean> getChildlist() {
                return childlist;
            }

            /**
             * Leaf of the tree, with only an id and a name.
             */
            public static class ChildlistBean {
                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
