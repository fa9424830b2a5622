/*
 * Holds one vehicle's registration and review record as plain mutable properties, each reached
 * only through its own getter and setter, with no checks or conversion. Numeric fields are
 * primitive int, so a field that was never set reads back as 0, the same as an explicit 0, and
 * string fields read back as null. The field list in the class comment stops at vin; the trailer
 * fields and the oss-prefixed URL fields after it are further properties of the same record. No
 * method reads another field, so properties can be set in any order.
 */
package com.zalbetro.ntocc.driver.service.bean2;

/**
 * No constructor is declared, so Java supplies a public no-argument one and every field starts at
 * its default; callers fill the record only through the setters.
 */
public class CarDetail {

    /**
     * approvedLoad : 0
     * description : string
     * driving4Url : string
     * driving2Url : string
     * driving3Url : string
     * drivingEndTime : 0
     * drivingIssueDate : 0
     * drivingRegisterDate : 0
     * energyType : 0
     * engineNumber : string
     * grossMass : 0
     * is4500kg : 0
     * model : string
     * owner : string
     * plateColor : 0
     * plateNumber : string
     * reviewNumber : string
     * reviewStatus : 0
     * reviewTime : 0
     * reviewerEntId : 0
     * reviewerEntName : string
     * reviewerId : 0
     * reviewerName : string
     * submitId : 0
     * submitName : string
     * tractionMass : 0
     * unladenMass : 0
     * useCharacter : string
     * vehicleHeight : 0
     * vehicleId : 0
     * vehicleLength : 0
     * vehicleType : 0
     * vehicleWidth : 0
     * vin : string
     */
    private int approvedLoad;
    private String description;
    /**
     * The three driving URL fields are separate from the oss-prefixed URL fields further down;
     * setting one never touches its oss counterpart, so both must be set when both are needed.
     */
    private String driving4Url;
    private String driving2Url;
    private String driving3Url;
    /**
     * These three time fields are int, so they hold only values from -2147483648 to 2147483647,
     * and a 0 read back cannot tell an unset field from a stored 0.
     */
    private int drivingEndTime;
    private int drivingIssueDate;
    private int drivingRegisterDate;
    /**
     * energyType, plateColor and vehicleType are bare int codes; this class keeps no mapping or
     * allowed range for them and stores whatever the setter receives.
     */
    private int energyType;
    private String engineNumber;
    private int grossMass;
    /**
     * Stored as int rather than boolean, so the setter accepts any int value and nothing here
     * limits it to two states.
     */
    private int is4500kg;
    private String model;
    private String owner;
    private int plateColor;
    private String plateNumber;
    private String reviewNumber;
    /**
     * reviewStatus is an int code with no mapping here; an unset record reports 0 like any other
     * int field.
     */
    private int reviewStatus;
    private int reviewTime;
    /**
     * Each reviewer id and its name are set by separate calls, and nothing keeps them consistent;
     * changing reviewerId leaves reviewerName as it was.
     */
    private int reviewerEntId;
    private String reviewerEntName;
    private int reviewerId;
    private String reviewerName;
    /**
     * submitId and submitName are likewise independent, so a caller must set both to describe the
     * submitter fully.
     */
    private int submitId;
    private String submitName;
    /**
     * The mass fields and approvedLoad are not derived from one another; for example, setting
     * grossMass to 18000 and unladenMass to 8000 leaves approvedLoad at whatever it held before.
     */
    private int tractionMass;
    private int unladenMass;
    private String useCharacter;
    /**
     * The three dimensions are plain int values with no unit conversion and no lower bound, so a
     * negative value is stored as given.
     */
    private int vehicleHeight;
    private int vehicleId;
    private int vehicleLength;
    private int vehicleType;
    private int vehicleWidth;
    private String vin;
    /**
     * The trailer part holds only a plate number and two URLs, each null until set, and it is
     * independent of the tractor fields above.
     */
    private String trailerPlateNumber;
    private String trailerDriving2Url;
    private String trailerDriving3Url;
    /**
     * The oss-prefixed URLs mirror driving2/3/4 and the two trailer URLs by name only; no code
     * here copies values between the two groups.
     */
    private String ossDriving2Url;
    private String ossDriving3Url;
    private String ossDriving4Url;
    private String ossTrailerDriving2Url;
    private String ossTrailerDriving3Url;

    /**
     * Every getter returns the field exactly as stored and every setter overwrites it without
     * validation; for example, setApprovedLoad(-5) followed by getApprovedLoad() returns -5.
     */
    public int getApprovedLoad() {
        return approvedLoad;
    }

    public void setApprovedLoad(int approvedLoad) {
        this.approvedLoad = approvedLoad;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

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

    public int getDrivingEndTime() {
        return drivingEndTime;
    }

    public void setDrivingEndTime(int drivingEndTime) {
        this.drivingEndTime = drivingEndTime;
    }

    public int getDrivingIssueDate() {
        return drivingIssueDate;
    }

    public void setDrivingIssueDate(int drivingIssueDate) {
        this.drivingIssueDate = drivingIssueDate;
    }

    public int getDrivingRegisterDate() {
        return drivingRegisterDate;
    }

    public void setDrivingRegisterDate(int drivingRegisterDate) {
        this.drivingRegisterDate = drivingRegisterDate;
    }

    public int getEnergyType() {
        return energyType;
    }

    public void setEnergyType(int energyType) {
        this.energyType = energyType;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public int getGrossMass() {
        return grossMass;
    }

    public void setGrossMass(int grossMass) {
        this.grossMass = grossMass;
    }

    public int getIs4500kg() {
        return is4500kg;
    }

    public void setIs4500kg(int is4500kg) {
        this.is4500kg = is4500kg;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(int plateColor) {
        this.plateColor = plateColor;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getReviewNumber() {
        return reviewNumber;
    }

    public void setReviewNumber(String reviewNumber) {
        this.reviewNumber = reviewNumber;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(int reviewTime) {
        this.reviewTime = reviewTime;
    }

    public int getReviewerEntId() {
        return reviewerEntId;
    }

    public void setReviewerEntId(int reviewerEntId) {
        this.reviewerEntId = reviewerEntId;
    }

    public String getReviewerEntName() {
        return reviewerEntName;
    }

    public void setReviewerEntName(String reviewerEntName) {
        this.reviewerEntName = reviewerEntName;
    }

    public int getReviewerId() {
        return reviewerId;
    }

    public void setReviewerId(int reviewerId) {
        this.reviewerId = reviewerId;
    }

    public String getReviewerName() {
        return reviewerName;
    }

    public void setReviewerName(String reviewerName) {
        this.reviewerName = reviewerName;
    }

    public int getSubmitId() {
        return submitId;
    }

    public void setSubmitId(int submitId) {
        this.submitId = submitId;
    }

    public String getSubmitName() {
        return submitName;
    }

    public void setSubmitName(String submitName) {
        this.submitName = submitName;
    }

    public int getTractionMass() {
        return tractionMass;
    }

    public void setTractionMass(int tractionMass) {
        this.tractionMass = tractionMass;
    }

    public int getUnladenMass() {
        return unladenMass;
    }

    public void setUnladenMass(int unladenMass) {
        this.unladenMass = unladenMass;
    }

    public String getUseCharacter() {
        return useCharacter;
    }

    public void setUseCharacter(String useCharacter) {
        this.useCharacter = useCharacter;
    }

    public int getVehicleHeight() {
        return vehicleHeight;
    }

    public void setVehicleHeight(int vehicleHeight) {
        this.vehicleHeight = vehicleHeight;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(int vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public int getVehicleWidth() {
        return vehicleWidth;
    }

    public void setVehicleWidth(int vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Returns null until setTrailerPlateNumber is called, so callers that show trailer data must
     * handle a record with no trailer values.
     */
    public String getTrailerPlateNumber() {
        return trailerPlateNumber;
    }

    public void setTrailerPlateNumber(String trailerPlateNumber) {
        this.trailerPlateNumber = trailerPlateNumber;
    }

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

    /**
     * Reads only the oss field; if only setDriving2Url was called, this still returns null.
     */
    public String getOssDriving2Url() {
        return ossDriving2Url;
    }

    public void setOssDriving2Url(String ossDriving2Url) {
        this.ossDriving2Url = ossDriving2Url;
    }

    public String getOssDriving3Url() {
        return ossDriving3Url;
    }

    public void setOssDriving3Url(String ossDriving3Url) {
        this.ossDriving3Url = ossDriving3Url;
    }

    public String getOssDriving4Url() {
        return ossDriving4Url;
    }

    public void setOssDriving4Url(String ossDriving4Url) {
        this.ossDriving4Url = ossDriving4Url;
    }

    public String getOssTrailerDriving2Url() {
        return ossTrailerDriving2Url;
    }

    public void setOssTrailerDriving2Url(String ossTrailerDriving2Url) {
        this.ossTrailerDriving2Url = ossTrailerDriving2Url;
    }

    public String getOssTrailerDriving3Url() {
        return ossTrailerDriving3Url;
    }

    /**
     * Like every other setter, passing null here clears the stored value, and the matching getter
     * then returns null.
     */
    public void setOssTrailerDriving3Url(String ossTrailerDriving3Url) {
        this.ossTrailerDriving3Url = ossTrailerDriving3Url;
    }
}
