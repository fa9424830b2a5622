package com.zalbetro.ntocc.driver.service.bean2;

/**
 * A content page (agreement, terms) as HTML text.
 */
public class Content {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
