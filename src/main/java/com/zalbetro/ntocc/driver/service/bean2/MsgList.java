/*
 * Holds one page of a channel's messages as a count and rows. Each row has a number, title,
 * detail, read flag, push time and open flag. total and list are set separately, so the count need
 * not equal the list size. The open flag changes only through setOpen and is not tied to isRead.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.util.List;

/**
 * Messages of one channel. isRead 0 unread; pushTime in seconds; open only marks the row
 * shown unfolded.
 */
public class MsgList {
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
        private String number;
        private String title;
        private String detail;
        /**
         * An int that defaults to 0, so a row built without setIsRead reads as unread.
         */
        private int isRead;
        private int pushTime;
        /**
         * A boolean that starts false, so each new row shows folded until setOpen(true) is called.
         */
        private boolean open;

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

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getPushTime() {
            return pushTime;
        }

        public void setPushTime(int pushTime) {
            this.pushTime = pushTime;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
