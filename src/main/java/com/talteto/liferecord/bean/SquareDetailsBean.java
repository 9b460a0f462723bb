/*
 * Holds one post in an InfoBean that stores the post fields, its category name, a flag for sharing
 * and a comment list. Each CommentBean holds its replies as DataBean items. All three nested types
 * are Serializable, so serializing the InfoBean also takes its comments and replies along. The
 * outer class is not Serializable, so only InfoBean is passed on. Replies carry no id and no list
 * of their own, so nesting stops at two levels.
 */
package com.talteto.liferecord.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One post with its comments. The post is passed to ReleaseActivity for editing, so it is
 * Serializable.
 */
public class SquareDetailsBean {

    /**
     * No setter, so only deserialization fills the post.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean implements Serializable {
        private int id;
        private int userId;
        private int categoryId;
        /**
         * Sent ready to show, so no lookup from categoryId is needed for display.
         */
        private String categoryName;
        private String createtime;
        private String avatar;
        private String nickname;
        // 1 可分享
        private int is_del;
        private String topic;
        private String info;
        // 0 未点赞
        private int praise;
        private int count;
        private int comment_count;
        // 2 视频
        private int type;
        /**
         * Paired with user_ids, which is kept as one String and not split here.
         */
        private int user_type;
        private String user_ids;
        /**
         * Kept in the order received, as in the matching field of SquareBean.
         */
        private List<String> file;
        /**
         * Only top-level comments; their replies sit one level down in each comment's data list.
         */
        private List<CommentBean> comment;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getIs_del() {
            return is_del;
        }

        public String getTopic() {
            return topic;
        }

        public String getInfo() {
            return info;
        }

        public int getPraise() {
            return praise;
        }

        public int getCount() {
            return count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getType() {
            return type;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getUser_ids() {
            return user_ids;
        }

        public List<String> getFile() {
            return file;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        /**
         * Serializable so that a post with comments still serializes; a non-serializable element
         * would make that fail.
         */
        public static class CommentBean implements Serializable {
            /**
             * A primitive int here, unlike the boxed comment id in SquareBean, so it reads 0 when
             * unset.
             */
            private int id;
            private int userId;
            private String avatar;
            private String nickname;
            private String info;
            private String createtime;
            // 回复
            private List<DataBean> data;

            public int getId() {
                return id;
            }

            public int getUserId() {
                return userId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getInfo() {
                return info;
            }

            public String getCreatetime() {
                return createtime;
            }

            /**
             * May be null or empty when a comment has no replies, so it needs checking before
             * iteration.
             */
            public List<DataBean> getData() {
                return data;
            }

            /**
             * Serializable for the same reason as CommentBean, since it is reached through the
             * data list.
             */
            public static class DataBean implements Serializable {
                /**
                 * A reply keeps only its author and text, with no id and no link to a parent
                 * reply.
                 */
                private int userId;
                private String avatar;
                private String nickname;
                private String info;
                private String createtime;

                public int getUserId() {
                    return userId;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getInfo() {
                    return info;
                }

                public String getCreatetime() {
                    return createtime;
                }
            }
        }
    }
}
