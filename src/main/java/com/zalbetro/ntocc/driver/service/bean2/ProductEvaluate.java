/*
 * Carries one user's evaluation summary as a mutable bean with a plain getter and setter per field
 * and no logic. Unlike ProductDetail it does not implement Serializable, so writing it to an
 * ObjectOutputStream throws NotSerializableException.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class ProductEvaluate {

    private String cellphone;
    private int finishQty;
    private String realName;
    /**
     * score is stored as given; nothing here derives it from the five per-score counts or checks
     * that it agrees with them or with finishQty.
     */
    private int score;
    /**
     * Each of the five count fields is an int defaulting to 0, and the setters accept negative
     * values since they do no range check.
     */
    private int score1Qty;
    private int score2Qty;
    private int score3Qty;
    private int score4Qty;
    private int score5Qty;
    private int userId;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public int getFinishQty() {
        return finishQty;
    }

    public void setFinishQty(int finishQty) {
        this.finishQty = finishQty;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore1Qty() {
        return score1Qty;
    }

    public void setScore1Qty(int score1Qty) {
        this.score1Qty = score1Qty;
    }

    public int getScore2Qty() {
        return score2Qty;
    }

    public void setScore2Qty(int score2Qty) {
        this.score2Qty = score2Qty;
    }

    public int getScore3Qty() {
        return score3Qty;
    }

    public void setScore3Qty(int score3Qty) {
        this.score3Qty = score3Qty;
    }

    public int getScore4Qty() {
        return score4Qty;
    }

    public void setScore4Qty(int score4Qty) {
        this.score4Qty = score4Qty;
    }

    public int getScore5Qty() {
        return score5Qty;
    }

    public void setScore5Qty(int score5Qty) {
        this.score5Qty = score5Qty;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
