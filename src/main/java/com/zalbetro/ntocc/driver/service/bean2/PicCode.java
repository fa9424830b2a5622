package com.zalbetro.ntocc.driver.service.bean2;

/**
 * A slider captcha: the picture and the piece as Base64 images, and the piece's height y
 * in the picture; id is sent back with the answer.
 */
public class PicCode {
    private long id;
    private String backgroundImage;
    private String sliderImage;
    private int y;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getSliderImage() {
        return sliderImage;
    }

    public void setSliderImage(String sliderImage) {
        this.sliderImage = sliderImage;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
