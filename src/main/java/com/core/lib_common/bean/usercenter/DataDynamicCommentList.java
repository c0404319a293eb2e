package com.core.lib_common.bean.usercenter;

import java.util.List;

/**
 * A page of the user's comments grouped by day, newest first; size is the number of comments
 * the query found.
 */
public class DataDynamicCommentList {
    private List<CommentGroup> comment_list;
    private int size;

    public List<CommentGroup> getComment_list() {
        return comment_list;
    }

    public int getSize() {
        return size;
    }

    public static class CommentGroup {
        private long timestamp;
        private List<DynamicCommentBean> comment_list;

        public long getTimestamp() {
            return timestamp;
        }

        public List<DynamicCommentBean> getComment_list() {
            return comment_list;
        }
    }
}
