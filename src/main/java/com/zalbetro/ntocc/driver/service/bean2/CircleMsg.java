/*
 * A page of circle messages: total and list are set independently, and list stays null until set.
 * Each ListBean is a flat record with text fields only, so createTime and the picture address stay
 * unparsed strings, and nothing here checks or converts any value.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.util.List;

/**
 * Messages of the circle (likes, comments, follows) sent to the driver.
 */
public class CircleMsg {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String initiatorNickname;
        /**
         * The sender's picture address, kept as text and not loaded or checked here.
         */
        private String initiatorProfileUrl;
        private String content;
        /**
         * content and parentContent are separate fields, and nothing here requires parentContent
         * to be set, so readers should allow null.
         */
        private String parentContent;
        /**
         * A String whose format is whatever the server sent; it is not parsed here.
         */
        private String createTime;

        public String getInitiatorNickname() {
            return initiatorNickname;
        }

        public void setInitiatorNickname(String initiatorNickname) {
            this.initiatorNickname = initiatorNickname;
        }

        public String getInitiatorProfileUrl() {
            return initiatorProfileUrl;
        }

        public void setInitiatorProfileUrl(String initiatorProfileUrl) {
            this.initiatorProfileUrl = initiatorProfileUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getParentContent() {
            return parentContent;
        }

        public void setParentContent(String parentContent) {
            this.parentContent = parentContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
