/*
 * Holds circle topics as a total plus a list. Only the nested ListBean implements Serializable, so
 * a single topic can travel in an Intent or Bundle, while the outer TopicList cannot.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;
import java.util.List;

/**
 * Topics (hashtags) of the circle.
 */
public class TopicList {
    /**
     * Stored apart from list and not derived from list.size().
     */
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

    /**
     * All four fields are String or int, so default Java serialization handles the bean with no
     * extra code.
     */
    public static class ListBean implements Serializable {
        private String number;
        private String title;
        private String content;
        /**
         * A primitive int, so an unset value reads as 0.
         */
        private int participationQty;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getParticipationQty() {
            return participationQty;
        }

        public void setParticipationQty(int participationQty) {
            this.participationQty = participationQty;
        }
    }
}
