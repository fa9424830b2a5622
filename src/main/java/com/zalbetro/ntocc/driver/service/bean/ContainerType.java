package com.zalbetro.ntocc.driver.service.bean;

/**
 * One container type of the list kept in the preferences under SP_ContainerType.
 */
public class ContainerType {
    private int id;
    private String name;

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
}
