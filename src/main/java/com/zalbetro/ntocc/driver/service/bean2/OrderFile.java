/*
 * Holds a waybill's files as two lists of the same LoadBean type, one for loading and one for
 * unloading. Both lists stay null until set, and nothing here combines them.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.util.List;

/**
 * Load and unload files of a waybill.
 */
public class OrderFile {
    private List<LoadBean> load;
    private List<LoadBean> unload;

    public List<LoadBean> getLoad() {
        return load;
    }

    public void setLoad(List<LoadBean> load) {
        this.load = load;
    }

    public List<LoadBean> getUnload() {
        return unload;
    }

    public void setUnload(List<LoadBean> unload) {
        this.unload = unload;
    }

    /**
     * One file: data is its address, dataType 1 a picture.
     */
    public static class LoadBean {
        private String data;
        /**
         * Stays 0 until it is set, and 0 is not 1, so an unset row does not count as a picture.
         */
        private int dataType;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }
    }
}
