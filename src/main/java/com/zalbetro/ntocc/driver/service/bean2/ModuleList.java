package com.zalbetro.ntocc.driver.service.bean2;

/**
 * One entry of the module menu on the "me" page: name, icon and the page it opens.
 */
public class ModuleList {
    private String name;
    private String iconUrl;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
