/*
 * Page wrapper whose list holds posts. Each ListBean carries the author, text, counters, type,
 * audience fields, file list and a flat list of comments. Java serialization needs every reachable
 * object to be Serializable, so CommentBean implements it as well. showCommon is the only mutable
 * field, and a list uses it to open or close the comments of a single post.
 */
package com.talteto.liferecord.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of posts. A post is passed to ReleaseActivity for editing, so it is Serializable.
 */
public class SquareBean {

    /**
     * The wrapper itself is not Serializable; only single posts are handed on.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private int userId;
        private int categoryId;
        private String nickname;
        private String avatar;
        private String createtime;
        private String topic;
        private String info;
        // 0 未点赞
        private int praise;
        /**
         * Kept separate from comment_count, so the two counters are read and shown on their own.
         */
        private int count;
        private int comment_count;
        // 2 视频
        private int type;
        /**
         * An int read alongside user_ids, which is kept as one String rather than a list.
         */
        private int user_type;
        private String user_ids;
        /**
         * File entries of the post, kept as strings in the order received.
         */
        private List<String> file;
        /**
         * One flat list for top-level comments and replies alike; a reply points to its parent
         * comment by pid.
         */
        private List<CommentBean> comment;
        // 是否展开评论
        private boolean showCommon;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreatetime() {
            return createtime;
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

        public boolean isShowCommon() {
            return showCommon;
        }

        /**
         * Flipping this only changes the local view state, so refreshing that post's row is enough
         * to open or close its comments.
         */
        public void setShowCommon(boolean showCommon) {
            this.showCommon = showCommon;
        }

        /**
         * Must stay Serializable, or serializing a post with a non-null comment list throws
         * NotSerializableException.
         */
        public static class CommentBean implements Serializable {
            // Integer, compared with equals against pid
            private Integer id;
            // 0 一级评论
            private int pid;
            private String nickname;
            private String info;
            private String createtime;

            /**
             * Example: a reply with pid 12 belongs under the comment whose getId().equals(12)
             * holds, because the int pid is autoboxed before the comparison.
             */
            public Integer getId() {
                return id;
            }

            public int getPid() {
                return pid;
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
