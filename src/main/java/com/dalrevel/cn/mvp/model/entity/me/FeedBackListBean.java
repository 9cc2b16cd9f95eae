package com.dalrevel.cn.mvp.model.entity.me;

/**
 * The user's feedback list (getFeedBackListUrl); each entry is a DataBean.
 */
public class FeedBackListBean {

    public static class DataBean {
        private String title;
        private String message;
        /**
         * 0 while unprocessed.
         */
        private int status;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }
    }
}
