/*
 * Carries one vehicle's data as a mutable bean: registration and size figures, trailer details,
 * review and submitter details, and image addresses held in both plain and oss forms. Each field
 * has a getter and setter that only store or return the value, with no validation or cross-field
 * logic, so fields can be set in any order and any of them may be left unset. Unset reference
 * fields read as null, whereas the two long rtp dates and the four trailer load and size fields
 * read as 0.
 */
package com.zalbetro.ntocc.driver.service.bean2;

/**
 * 车辆的批量信息
 *
 */
public class AutoAuthCarDetail {
    /**
     * Primitive long, so it can never be null: a record whose date was never set reads as 0, and a
     * caller cannot tell that apart from an explicit 0.
     */
    private long rtpStartDate;// 道路运输证有效起始时间
    /**
     * Nothing in the class compares this with rtpStartDate, so an end earlier than the start is
     * stored as given.
     */
    private long rtpEndDate;// 道路运输证有效截止时间
    /**
     * Integer fields like this one start as null; assigning the getter result to an int unboxes it
     * and throws NullPointerException while the field is unset.
     */
    private Integer approvedLoad;
    private String description;
    private String driving4Url;
    /**
     * driving2Url, driving3Url and driving4Url hold separate addresses; each has its own oss
     * counterpart further down, and neither form is derived from the other.
     */
    private String driving2Url;
    private String driving3Url;
    /**
     * These three driving dates are Integer, while the rtp dates are long, so moving a value
     * between the two kinds needs an explicit conversion, and an Integer cannot hold every long.
     */
    private Integer drivingEndTime;
    private Integer drivingIssueDate;
    private Integer drivingRegisterDate;
    private Integer energyType;
    private String engineNumber;
    private Integer grossMass;
    /**
     * Held as an Integer rather than a boolean; the class accepts any value, including null, and
     * gives none of them a meaning.
     */
    private Integer is4500kg;
    private String model;
    private String owner;
    private Integer plateColor;

    /**
     * The vehicle plate and trailerPlateNumber are separate fields with no link kept between them,
     * so setting one leaves the other unchanged.
     */
    private String plateNumber;
    private String reviewNumber;
    /**
     * Any Integer is stored as is; this class defines no status codes, so their meaning rests with
     * whoever sets and reads the field.
     */
    private Integer reviewStatus;
    private Integer reviewTime;
    private Integer reviewerEntId;
    private String reviewerEntName;
    private Integer reviewerId;
    private String reviewerName;
    /**
     * submitId and reviewerId are Integer ids stored beside their names; the pairs are not kept in
     * step, so a caller that changes an id has to set the matching name itself.
     */
    private Integer submitId;
    private String submitName;
    private Integer tractionMass;
    private Integer unladenMass;
    private String useCharacter;
    private Integer vehicleHeight;
    /**
     * Integer and null until set; nothing here generates or checks the id.
     */
    private Integer vehicleId;
    private Integer vehicleLength;
    private Integer vehicleType;
    private Integer vehicleWidth;
    /**
     * Stored as given; no length or format check is made.
     */
    private String vin;
    private String trailerPlateNumber;// 挂车车牌号
    private String trailerDriving2Url;// 挂车行驶证主页
    private String trailerDriving3Url;// 挂车行驶证副页
    /**
     * Each oss address is a field separate from its plain counterpart, such as driving2Url;
     * setting one never updates the other, so code that needs both has to set both.
     */
    private String ossDriving2Url;
    private String ossDriving3Url;
    private String ossDriving4Url;
    private String ossTrailerDriving2Url;
    private String ossTrailerDriving3Url;
    private String rtpNumber;// 运输证编号
    private String rtpUrl;// 道路运输证图片地址
    private String ossRtpUrl;// 道路运输证图片oss的地址
    private Integer isVehicle;// 是否有配车
    /**
     * Trailer plate colour and vehicle type are Integer codes that this class does not interpret;
     * they start as null, unlike the trailer size and load fields below.
     */
    private Integer trailerPlateColor;// 挂车车牌颜色
    private Integer trailerVehicleType;// 挂车车辆类型
    /**
     * The four trailer load and size fields start at 0 instead of null, so reading them on a
     * vehicle without trailer data gives 0, and unboxing is safe until a setter stores null.
     */
    private Integer trailerApprovedLoad = 0;// 挂车核定载质量
    private Integer trailerLength =0 ;// 挂车车长
    private Integer trailerWidth =0 ;// 挂车车宽
    private Integer trailerHeight = 0;// 挂车车高

    public Integer getApprovedLoad() {
        return approvedLoad;
    }

    /**
     * Stores the reference as passed, null included; no range or sign check is made, so a negative
     * load is kept.
     */
    public void setApprovedLoad(Integer approvedLoad) {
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

    public Integer getDrivingEndTime() {
        return drivingEndTime;
    }

    public void setDrivingEndTime(Integer drivingEndTime) {
        this.drivingEndTime = drivingEndTime;
    }

    public Integer getDrivingIssueDate() {
        return drivingIssueDate;
    }

    public void setDrivingIssueDate(Integer drivingIssueDate) {
        this.drivingIssueDate = drivingIssueDate;
    }

    public Integer getDrivingRegisterDate() {
        return drivingRegisterDate;
    }

    public void setDrivingRegisterDate(Integer drivingRegisterDate) {
        this.drivingRegisterDate = drivingRegisterDate;
    }

    public Integer getEnergyType() {
        return energyType;
    }

    public void setEnergyType(Integer energyType) {
        this.energyType = energyType;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public Integer getGrossMass() {
        return grossMass;
    }

    public void setGrossMass(Integer grossMass) {
        this.grossMass = grossMass;
    }

    public Integer getIs4500kg() {
        return is4500kg;
    }

    public void setIs4500kg(Integer is4500kg) {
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

    public Integer getPlateColor() {
        return plateColor;
    }

    public void setPlateColor(Integer plateColor) {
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

    public Integer getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(Integer reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public Integer getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(Integer reviewTime) {
        this.reviewTime = reviewTime;
    }

    public Integer getReviewerEntId() {
        return reviewerEntId;
    }

    public void setReviewerEntId(Integer reviewerEntId) {
        this.reviewerEntId = reviewerEntId;
    }

    public String getReviewerEntName() {
        return reviewerEntName;
    }

    public void setReviewerEntName(String reviewerEntName) {
        this.reviewerEntName = reviewerEntName;
    }

    public Integer getReviewerId() {
        return reviewerId;
    }

    public void setReviewerId(Integer reviewerId) {
        this.reviewerId = reviewerId;
    }

    public String getReviewerName() {
        return reviewerName;
    }

    public void setReviewerName(String reviewerName) {
        this.reviewerName = reviewerName;
    }

    public Integer getSubmitId() {
        return submitId;
    }

    public void setSubmitId(Integer submitId) {
        this.submitId = submitId;
    }

    public String getSubmitName() {
        return submitName;
    }

    public void setSubmitName(String submitName) {
        this.submitName = submitName;
    }

    public Integer getTractionMass() {
        return tractionMass;
    }

    public void setTractionMass(Integer tractionMass) {
        this.tractionMass = tractionMass;
    }

    public Integer getUnladenMass() {
        return unladenMass;
    }

    public void setUnladenMass(Integer unladenMass) {
        this.unladenMass = unladenMass;
    }

    public String getUseCharacter() {
        return useCharacter;
    }

    public void setUseCharacter(String useCharacter) {
        this.useCharacter = useCharacter;
    }

    public Integer getVehicleHeight() {
        return vehicleHeight;
    }

    public void setVehicleHeight(Integer vehicleHeight) {
        this.vehicleHeight = vehicleHeight;
    }

    public Integer getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Integer vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Integer getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(Integer vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public Integer getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(Integer vehicleType) {
        this.vehicleType = vehicleType;
    }

    public Integer getVehicleWidth() {
        return vehicleWidth;
    }

    public void setVehicleWidth(Integer vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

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

    public void setOssTrailerDriving3Url(String ossTrailerDriving3Url) {
        this.ossTrailerDriving3Url = ossTrailerDriving3Url;
    }

    public String getRtpNumber() {
        return rtpNumber;
    }

    public void setRtpNumber(String rtpNumber) {
        this.rtpNumber = rtpNumber;
    }

    public Integer getIsVehicle() {
        return isVehicle;
    }

    public void setIsVehicle(Integer isVehicle) {
        this.isVehicle = isVehicle;
    }

    public Integer getTrailerPlateColor() {
        return trailerPlateColor;
    }

    public void setTrailerPlateColor(Integer trailerPlateColor) {
        this.trailerPlateColor = trailerPlateColor;
    }

    public Integer getTrailerVehicleType() {
        return trailerVehicleType;
    }

    public void setTrailerVehicleType(Integer trailerVehicleType) {
        this.trailerVehicleType = trailerVehicleType;
    }

    public Integer getTrailerApprovedLoad() {
        return trailerApprovedLoad;
    }

    /**
     * Passing null here replaces the 0 default, after which unboxing the getter result throws
     * NullPointerException.
     */
    public void setTrailerApprovedLoad(Integer trailerApprovedLoad) {
        this.trailerApprovedLoad = trailerApprovedLoad;
    }

    public Integer getTrailerLength() {
        return trailerLength;
    }

    public void setTrailerLength(Integer trailerLength) {
        this.trailerLength = trailerLength;
    }

    public Integer getTrailerWidth() {
        return trailerWidth;
    }

    public void setTrailerWidth(Integer trailerWidth) {
        this.trailerWidth = trailerWidth;
    }

    public Integer getTrailerHeight() {
        return trailerHeight;
    }

    public void setTrailerHeight(Integer trailerHeight) {
        this.trailerHeight = trailerHeight;
    }

    /**
     * Returns the plain address only; the oss form is read through getOssRtpUrl.
     */
    public String getRtpUrl() {
        return rtpUrl;
    }

    public void setRtpUrl(String rtpUrl) {
        this.rtpUrl = rtpUrl;
    }

    public String getOssRtpUrl() {
        return ossRtpUrl;
    }

    public void setOssRtpUrl(String ossRtpUrl) {
        this.ossRtpUrl = ossRtpUrl;
    }

    /**
     * Returns 0 when the start date was never set, because the long field has no null state.
     */
    public long getRtpStartDate() {
        return rtpStartDate;
    }

    public void setRtpStartDate(long rtpStartDate) {
        this.rtpStartDate = rtpStartDate;
    }

    public long getRtpEndDate() {
        return rtpEndDate;
    }

    public void setRtpEndDate(long rtpEndDate) {
        this.rtpEndDate = rtpEndDate;
    }
}
