package com.zalbetro.ntocc.driver.service.bean2;

/**
 * A picture being uploaded and its progress in percent.
 */
public class ProgressPic {
    private String pic;
    private int progress;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
