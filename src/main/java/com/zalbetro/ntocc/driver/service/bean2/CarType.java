/*
 * A page of vehicle types with total and list set independently; list stays null until set, and
 * ListBean is not Serializable.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.util.List;

/**
 * The vehicle types to choose from; isTrailer 1 marks trailer types.
 */
public class CarType {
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
        private int id;
        private String name;
        /**
         * isTrailer is an int, so callers compare it with 1 rather than treat it as a boolean;
         * when unset it reads 0, which is not the trailer mark.
         */
        private int isTrailer;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIsTrailer() {
            return isTrailer;
        }

        public void setIsTrailer(int isTrailer) {
            this.isTrailer = isTrailer;
        }
    }
}
