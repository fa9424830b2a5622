package com.zalbetro.ntocc.driver.service.bean2;

/**
 * The driver's credit score in hundredths.
 */
public class ScoreDetail {
    private Integer score;

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
