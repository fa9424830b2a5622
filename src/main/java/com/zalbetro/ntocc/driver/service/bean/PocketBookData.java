/*
 * Pairs a total fee kept as text with a list of PocketBook entries; the getter returns the stored
 * list itself, not a copy.
 */
package com.zalbetro.ntocc.driver.service.bean;

import java.util.List;

public class PocketBookData {
    private String sumFee;
    private List<PocketBook> list;

    public String getSumFee() {
        return sumFee;
    }

    public void setSumFee(String sumFee) {
        this.sumFee = sumFee;
    }

    public List<PocketBook> getList() {
        return list;
    }

    public void setList(List<PocketBook> list) {
        this.list = list;
    }
}
