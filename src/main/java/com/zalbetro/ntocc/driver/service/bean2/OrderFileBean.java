/*
 * Carries the fields of one order document as plain values: cargo identifiers and specs, start and
 * end addresses, a plate number, three weights each with its own time, and several reference
 * numbers. Every field is a String or Integer, so each reads null until its setter runs. The class
 * performs no calculation or validation between fields.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class OrderFileBean {

    /**
     * cargoBatchNumber, number, orderNumber and outNumber are four separate strings. Nothing here
     * relates or checks them, so two of them may hold the same text.
     */
    private String cargoBatchNumber;
    private String cargoName;
    private String cargoSpecs;
    private Integer cargoSpecsQty;
    private String description;
    private String endAddr;
    /**
     * The gross, tare and net weights are stored exactly as given, and netWeight is not derived
     * from grossWeight minus tareWeight. With gross 30000 and tare 12000, getNetWeight still
     * returns whatever was set, or null.
     */
    private Integer grossWeight;
    /**
     * Each weight time is a separate Integer from its weight, so a weight can be set without a
     * time and the reverse. The int range caps each value at 2147483647.
     */
    private Integer grossWeightTime;
    private Integer netWeight;
    private Integer netWeightTime;
    private String number;
    private String operator;
    private String orderNumber;
    private String outNumber;
    private String plateNumber;
    /**
     * printTime, like the weight times, is an Integer, so check it for null before unboxing it
     * into an int.
     */
    private Integer printTime;
    private String startAddr;
    private Integer tareWeight;
    private Integer tareWeightTime;
    /**
     * title and description are free text with no length or content rule applied here.
     */
    private String title;

    public String getCargoBatchNumber() {
        return cargoBatchNumber;
    }

    public void setCargoBatchNumber(String cargoBatchNumber) {
        this.cargoBatchNumber = cargoBatchNumber;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getCargoSpecs() {
        return cargoSpecs;
    }

    public void setCargoSpecs(String cargoSpecs) {
        this.cargoSpecs = cargoSpecs;
    }

    public Integer getCargoSpecsQty() {
        return cargoSpecsQty;
    }

    public void setCargoSpecsQty(Integer cargoSpecsQty) {
        this.cargoSpecsQty = cargoSpecsQty;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public Integer getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(Integer grossWeight) {
        this.grossWeight = grossWeight;
    }

    public Integer getGrossWeightTime() {
        return grossWeightTime;
    }

    public void setGrossWeightTime(Integer grossWeightTime) {
        this.grossWeightTime = grossWeightTime;
    }

    public Integer getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(Integer netWeight) {
        this.netWeight = netWeight;
    }

    public Integer getNetWeightTime() {
        return netWeightTime;
    }

    public void setNetWeightTime(Integer netWeightTime) {
        this.netWeightTime = netWeightTime;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOutNumber() {
        return outNumber;
    }

    public void setOutNumber(String outNumber) {
        this.outNumber = outNumber;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public Integer getPrintTime() {
        return printTime;
    }

    public void setPrintTime(Integer printTime) {
        this.printTime = printTime;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public Integer getTareWeight() {
        return tareWeight;
    }

    public void setTareWeight(Integer tareWeight) {
        this.tareWeight = tareWeight;
    }

    public Integer getTareWeightTime() {
        return tareWeightTime;
    }

    public void setTareWeightTime(Integer tareWeightTime) {
        this.tareWeightTime = tareWeightTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
