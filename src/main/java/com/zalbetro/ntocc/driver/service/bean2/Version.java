/*
 * Describes the newest app version. All fields are String or int, so the class can be passed as
 * Serializable in an Intent or Bundle with no extra code.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;

/**
 * The newest app version: type 2 forces the update.
 */
public class Version implements Serializable {
    private String number;
    private String description;
    private String downloadUrl;
    /**
     * Values other than 2 are given no meaning in this class.
     */
    private int type;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
