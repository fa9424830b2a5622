/*
 * Holds a flat set of values such as plate numbers, masses, dimensions, date strings and image
 * URLs in mutable fields. Each field is read and written on its own through a matching getter and
 * setter. No method validates, converts or links fields, so every value is stored exactly as the
 * caller passes it, and dates are kept as String. The class is Serializable, so an instance can be
 * written and read back as a unit through Java serialization.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;

/**
 * Because no serialVersionUID is declared, Java computes one from the class structure, so adding,
 * removing or retyping a field makes earlier serialized instances fail to deserialize.
 */
public class JsonAuthCar implements Serializable {

    /**
     * The fields have no access modifier, so any class in this package can read or write them
     * directly and skip the accessors.
     */
    String plateNumber;
    /**
     * Unlike the other numeric fields, vehicleType is a primitive int, so it defaults to 0 rather
     * than null and an unset value looks the same as an explicit 0.
     */
    int vehicleType;
    String owner;
    Integer grossMass;
    Integer approvedLoad;
    Integer vehicleLength;
    Integer vehicleWidth;
    Integer vehicleHeight;
    Integer tractionMass;
    Integer energyType;
    /**
     * Date-like values here are plain Strings, so no format is imposed and nothing parses or
     * compares them.
     */
    String drivingEndTime;
    String useCharacter;
    Integer unladenMass;
    String vin;
    String drivingRegisterDate;
    String engineNumber;
    String drivingIssueDate;
    String model;
    /**
     * The numbered URL fields are independent, so setting one neither requires nor clears any
     * other.
     */
    String driving2Url;
    String driving3Url;
    String driving4Url;
    String trailerDriving2Url;
    String trailerDriving3Url;
    String trailerPlateNumber;

    public String getDriving4Url() {
        return driving4Url;
    }

    public void setDriving4Url(String driving4Url) {
        this.driving4Url = driving4Url;
    }

    public String getDriving2Url() {
        return driving2Url;
    }

    public void setDriving2Url(String driving2Url) {
        this.driving2Url = driving2Url;
    }

    public String getDriving3Url() {
        return driving3Url;
    }

    public void setDriving3Url(String driving3Url) {
        this.driving3Url = driving3Url;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    /**
     * Returns 0 when vehicleType was never set, because the field is a primitive.
     */
    public int getVehicleType() {
        return vehicleType;
    }

    /**
     * The parameter is an int, so a caller passing a null Integer gets a NullPointerException from
     * auto-unboxing before this method runs.
     */
    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public Integer getGrossMass() {
        return grossMass;
    }

    public void setGrossMass(Integer grossMass) {
        this.grossMass = grossMass;
    }

    public Integer getApprovedLoad() {
        return approvedLoad;
    }

    public void setApprovedLoad(Integer approvedLoad) {
        this.approvedLoad = approvedLoad;
    }

    public Integer getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(Integer vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public Integer getVehicleWidth() {
        return vehicleWidth;
    }

    public void setVehicleWidth(Integer vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }

    public Integer getVehicleHeight() {
        return vehicleHeight;
    }

    public void setVehicleHeight(Integer vehicleHeight) {
        this.vehicleHeight = vehicleHeight;
    }

    public Integer getTractionMass() {
        return tractionMass;
    }

    public void setTractionMass(Integer tractionMass) {
        this.tractionMass = tractionMass;
    }

    public Integer getEnergyType() {
        return energyType;
    }

    public void setEnergyType(Integer energyType) {
        this.energyType = energyType;
    }

    public String getDrivingEndTime() {
        return drivingEndTime;
    }

    public void setDrivingEndTime(String drivingEndTime) {
        this.drivingEndTime = drivingEndTime;
    }

    public String getUseCharacter() {
        return useCharacter;
    }

    public void setUseCharacter(String useCharacter) {
        this.useCharacter = useCharacter;
    }

    /**
     * unladenMass, grossMass and tractionMass are stored independently, and no sum or bound
     * between them is checked.
     */
    public Integer getUnladenMass() {
        return unladenMass;
    }

    public void setUnladenMass(Integer unladenMass) {
        this.unladenMass = unladenMass;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getDrivingRegisterDate() {
        return drivingRegisterDate;
    }

    public void setDrivingRegisterDate(String drivingRegisterDate) {
        this.drivingRegisterDate = drivingRegisterDate;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getDrivingIssueDate() {
        return drivingIssueDate;
    }

    public void setDrivingIssueDate(String drivingIssueDate) {
        this.drivingIssueDate = drivingIssueDate;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getTrailerPlateNumber() {
        return trailerPlateNumber;
    }

    public void setTrailerPlateNumber(String trailerPlateNumber) {
        this.trailerPlateNumber = trailerPlateNumber;
    }

    /**
     * The trailer fields mirror the main ones, but nothing links trailerPlateNumber to
     * trailerDriving2Url or trailerDriving3Url, so each may be set or left null on its own.
     */
    public String getTrailerDriving2Url() {
        return trailerDriving2Url;
    }

    public void setTrailerDriving2Url(String trailerDriving2Url) {
        this.trailerDriving2Url = trailerDriving2Url;
    }

    public String getTrailerDriving3Url() {
        return trailerDriving3Url;
    }

    public void setTrailerDriving3Url(String trailerDriving3Url) {
        this.trailerDriving3Url = trailerDriving3Url;
    }
}
