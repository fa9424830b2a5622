package com.zalbetro.ntocc.driver.service.bean2;

/**
 * One pass point of a route being edited; add marks the "add" placeholder row.
 */
public class WayRouteBean {
    private String id;
    private String name;
    private boolean add;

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

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
