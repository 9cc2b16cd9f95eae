/*
 * Read-only message entries: DataBean has only private fields, a default constructor and getters,
 * so nothing in the shown code sets title, content, hisid, status, createtime or url, and only
 * reflection can fill them.
 */
package com.dalrevel.cn.mvp.model.entity.me;

/**
 * The user's messages (getMailsUrl); each entry is a DataBean.
 */
public class MailsBean {

    /**
     * createtime and url stay plain strings here, so any date parsing or link check is left to
     * whoever reads them.
     */
    public static class DataBean {
        private String title;
        private String content;
        private int hisid;
        /**
         * 0 while unread.
         */
        private int status;
        private String createtime;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getHisid() {
            return hisid;
        }

        public int getStatus() {
            return status;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getUrl() {
            return url;
        }
    }
}
