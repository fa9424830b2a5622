package com.zalbetro.ntocc.driver.service.bean;

/**
 * One province, city or county of the area pickers. value is the id the next level is asked
 * with; lat and lng are kept as text, "0" when the area has no position.
 */
public class Area {
    private int value;
    private String name;
    private String initial;
    private String lat;
    private String lng;
    private boolean initialShow;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public boolean isInitialShow() {
        return initialShow;
    }

    public void setInitialShow(boolean initialShow) {
        this.initialShow = initialShow;
    }
}
