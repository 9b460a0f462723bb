/*
 * Music list in two levels for a multi-type adapter. Each ListBean group has a name and a list of
 * DataBean tracks. Groups report view type 1 and tracks report view type 2, so both can sit in one
 * flat list. Only a track's checked flag can change.
 */
package com.talteto.liferecord.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Background music grouped by category; groups are view type 1 and tracks view type 2.
 */
public class MusicBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements MultiItemEntity {
        private String name;
        /**
         * Tracks of this group, which a caller flattens after the group row when building the
         * list.
         */
        private List<DataBean> data;

        public String getName() {
            return name;
        }

        public List<DataBean> getData() {
            return data;
        }

        @Override
        public int getItemType() {
            // A fixed type, so every group uses the same layout.
            return 1;
        }

        public static class DataBean implements MultiItemEntity {
            private String name;
            // 音乐文件地址
            private String file;
            // 是否被选中
            private boolean checked;

            public String getName() {
                return name;
            }

            public String getFile() {
                return file;
            }

            public boolean isChecked() {
                return checked;
            }

            /**
             * The only mutator in this file, used to mark one track as chosen in place.
             */
            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            @Override
            public int getItemType() {
                // Tracks always report 2, which the adapter uses to tell them apart from group
                // rows.
                return 2;
            }
        }
    }
}
