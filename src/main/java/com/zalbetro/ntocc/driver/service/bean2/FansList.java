/*
 * Holds one page of follow relations. total and list are set independently, so total is not
 * derived from the list and may be larger than its size when the list is one page of a longer
 * result. Each ListBean carries one user's id, name, picture link and an isFollow flag as plain
 * data with no logic.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.util.List;

/**
 * Users who follow the driver, or whom the driver follows.
 */
public class FansList {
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
        private int userId;
        private String name;
        private String profileUrl;
        /**
         * An int that stays 0 until it is set; the class gives no meaning to its values.
         */
        private int isFollow;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProfileUrl() {
            return profileUrl;
        }

        public void setProfileUrl(String profileUrl) {
            this.profileUrl = profileUrl;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }
    }
}
