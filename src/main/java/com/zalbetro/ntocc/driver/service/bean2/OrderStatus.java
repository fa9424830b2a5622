/*
 * Stores the state of one order as a status code plus Integer fields for scanning, file capture,
 * transport quantity, fences and start and end status, together with two long fence radii. Values
 * come in through setters and leave through getters unchanged. The class computes nothing and
 * enforces no link between a flag and its companion value.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class OrderStatus {
    /**
     * isLoadQty is declared apart from the rest, and its accessors sit at the end of the class,
     * but it behaves like the other Integer fields and starts null.
     */
    private Integer isLoadQty;

    private String number;
    /**
     * status is an Integer and the code defines no allowed codes. Unboxing a null status into an
     * int, as in getStatus() == 1, throws NullPointerException.
     */
    private Integer status;
    private Integer isScanLoad;
    private Integer isScanUnload;
    private Integer isLoadFileOnlyCapture;
    private Integer isUnloadFileOnlyCapture;
    private Integer isExistTransportQty;
    private Integer isTransportQty;
    /**
     * The fence flags and their radii are set independently, so a radius can be non-zero while its
     * flag is null or any other value.
     */
    private Integer isStartFence;
    private Integer isEndFence;
    /**
     * The radii are primitive long, unlike the Integer fields, so they read 0 rather than null
     * when never set. An absent radius therefore looks the same as a radius of 0.
     */
    private long startFenceRadius;
    private long endFenceRadius;
    /**
     * isStartStatus and startStatus, like isEndStatus and endStatus, are separate fields; setting
     * one never changes the other.
     */
    private Integer isStartStatus;
    private Integer startStatus;
    private Integer isEndStatus;
    private Integer endStatus;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsScanLoad() {
        return isScanLoad;
    }

    public void setIsScanLoad(Integer isScanLoad) {
        this.isScanLoad = isScanLoad;
    }

    public Integer getIsScanUnload() {
        return isScanUnload;
    }

    public void setIsScanUnload(Integer isScanUnload) {
        this.isScanUnload = isScanUnload;
    }

    public Integer getIsLoadFileOnlyCapture() {
        return isLoadFileOnlyCapture;
    }

    public void setIsLoadFileOnlyCapture(Integer isLoadFileOnlyCapture) {
        this.isLoadFileOnlyCapture = isLoadFileOnlyCapture;
    }

    public Integer getIsUnloadFileOnlyCapture() {
        return isUnloadFileOnlyCapture;
    }

    public void setIsUnloadFileOnlyCapture(Integer isUnloadFileOnlyCapture) {
        this.isUnloadFileOnlyCapture = isUnloadFileOnlyCapture;
    }

    public Integer getIsExistTransportQty() {
        return isExistTransportQty;
    }

    public void setIsExistTransportQty(Integer isExistTransportQty) {
        this.isExistTransportQty = isExistTransportQty;
    }

    public Integer getIsTransportQty() {
        return isTransportQty;
    }

    public void setIsTransportQty(Integer isTransportQty) {
        this.isTransportQty = isTransportQty;
    }

    public Integer getIsStartFence() {
        return isStartFence;
    }

    public void setIsStartFence(Integer isStartFence) {
        this.isStartFence = isStartFence;
    }

    public Integer getIsEndFence() {
        return isEndFence;
    }

    public void setIsEndFence(Integer isEndFence) {
        this.isEndFence = isEndFence;
    }

    public long getStartFenceRadius() {
        return startFenceRadius;
    }

    public void setStartFenceRadius(long startFenceRadius) {
        this.startFenceRadius = startFenceRadius;
    }

    public long getEndFenceRadius() {
        return endFenceRadius;
    }

    public void setEndFenceRadius(long endFenceRadius) {
        this.endFenceRadius = endFenceRadius;
    }

    public Integer getIsStartStatus() {
        return isStartStatus;
    }

    public void setIsStartStatus(Integer isStartStatus) {
        this.isStartStatus = isStartStatus;
    }

    public Integer getStartStatus() {
        return startStatus;
    }

    public void setStartStatus(Integer startStatus) {
        this.startStatus = startStatus;
    }

    public Integer getIsEndStatus() {
        return isEndStatus;
    }

    public void setIsEndStatus(Integer isEndStatus) {
        this.isEndStatus = isEndStatus;
    }

    public Integer getEndStatus() {
        return endStatus;
    }

    public void setEndStatus(Integer endStatus) {
        this.endStatus = endStatus;
    }

    public Integer getIsLoadQty() {
        return isLoadQty;
    }

    public void setIsLoadQty(Integer isLoadQty) {
        this.isLoadQty = isLoadQty;
    }
}
