/*
 * Holds fleet search results as a count plus a list of rows, and each ListBean describes one fleet
 * by its String id, display name, invite code and logo link. Nothing checks that total matches the
 * list. list stays null until setList is called, so callers must check for null before iterating.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.util.List;

/**
 * Fleets found by name or invite code.
 */
public class FleetList {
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
        /**
         * The id is a String, so compare ids with equals rather than ==.
         */
        private String id;
        private String name;
        private String inviteCode;
        private String logoUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }
}
