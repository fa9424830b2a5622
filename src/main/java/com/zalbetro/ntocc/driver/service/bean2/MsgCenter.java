/*
 * Holds one row per message channel, each with its channel number, title and push time. There is
 * no count field, and list stays null until it is set.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.util.List;

/**
 * The message centre: the newest message of each channel (1 to 4); pushTime in seconds.
 */
public class MsgCenter {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * An int that stays 0 until it is set, which is outside the range 1 to 4.
         */
        private int channel;
        private String title;
        /**
         * Seconds; multiplying by 1000L gives milliseconds, so 60 becomes 60000L.
         */
        private int pushTime;

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPushTime() {
            return pushTime;
        }

        public void setPushTime(int pushTime) {
            this.pushTime = pushTime;
        }
    }
}
