/*
 * Holds two mutable String values, loadUrl and unloadUrl, each read and replaced through its own
 * getter and setter with no checks.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class Guide {
    private String loadUrl;
    private String unloadUrl;

    public String getLoadUrl() {
        return loadUrl;
    }

    public void setLoadUrl(String loadUrl) {
        this.loadUrl = loadUrl;
    }

    public String getUnloadUrl() {
        return unloadUrl;
    }

    public void setUnloadUrl(String unloadUrl) {
        this.unloadUrl = unloadUrl;
    }
}
