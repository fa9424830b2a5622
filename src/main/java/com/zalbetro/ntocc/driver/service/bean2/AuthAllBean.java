/*
 * Holds one flat record of identity-card, driver-licence, vehicle and image-URL values as mutable
 * fields, each with a getter and setter that store or return the value unchanged. No setter
 * checks, converts or trims its argument, so whatever a caller passes, null included, is what the
 * matching getter later returns. The fields have package access, so other classes in this package
 * can also read and write them directly without the accessors. The class declares no equals,
 * hashCode or toString, so two instances compare by identity and print with the default Object
 * form.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class AuthAllBean {
    /**
     * vehicleType is the only primitive number here, so an instance whose setter was never called
     * reports 0, while every Integer field below reports null; an unset vehicleType cannot be told
     * apart from a stored 0.
     */
    int vehicleType;
    /**
     * The Integer fields stay null until set, so unboxing one, as in int g = getGrossMass(),
     * throws NullPointerException when nothing was stored.
     */
    Integer grossMass;
    Integer approvedLoad;
    Integer vehicleLength;
    Integer vehicleWidth;
    Integer vehicleHeight;
    Integer tractionMass;
    Integer unladenMass;
    Integer energyType;
    /**
     * String fields whose names end in Url hold whatever text the caller stores; nothing here
     * checks that the text is a well-formed address.
     */
    String idEmblemUrl;
    String idFaceUrl;
    String driverUrl;
    String vehicleUrl;
    String name;
    String idNumber;
    /**
     * Date-like values such as idBirthday are kept as Strings with no parsing, so their format is
     * set by whoever fills the bean, and comparing two of them compares text, not dates.
     */
    String idBirthday;
    String idGender;
    String idNation;
    String idOrg;
    String idAddr;
    /**
     * driverGender and driverBirthday are stored apart from idGender and idBirthday, and no code
     * here keeps the pairs consistent.
     */
    String driverNationality;
    String driverGender;
    String driverBirthday;
    String driverClass;
    String driverArchivesNumber;
    String driverFirstIssueDate;
    /**
     * The three numbered URL fields are independent; setting one leaves the other two untouched.
     */
    String driving1Url;
    String driving2Url;
    String driving3Url;
    String plateNumber;
    String owner;
    String drivingEndTime;
    String useCharacter;
    String vin;
    String drivingRegisterDate;
    String engineNumber;
    String drivingIssueDate;
    String model;
    String roadUrl;
    String qualificationUrl;

    public String getIdEmblemUrl() {
        return idEmblemUrl;
    }

    public void setIdEmblemUrl(String idEmblemUrl) {
        this.idEmblemUrl = idEmblemUrl;
    }

    public String getIdFaceUrl() {
        return idFaceUrl;
    }

    public void setIdFaceUrl(String idFaceUrl) {
        this.idFaceUrl = idFaceUrl;
    }

    public String getDriverUrl() {
        return driverUrl;
    }

    public void setDriverUrl(String driverUrl) {
        this.driverUrl = driverUrl;
    }

    public String getVehicleUrl() {
        return vehicleUrl;
    }

    public void setVehicleUrl(String vehicleUrl) {
        this.vehicleUrl = vehicleUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdBirthday() {
        return idBirthday;
    }

    public void setIdBirthday(String idBirthday) {
        this.idBirthday = idBirthday;
    }

    public String getIdGender() {
        return idGender;
    }

    public void setIdGender(String idGender) {
        this.idGender = idGender;
    }

    public String getIdNation() {
        return idNation;
    }

    public void setIdNation(String idNation) {
        this.idNation = idNation;
    }

    public String getIdOrg() {
        return idOrg;
    }

    public void setIdOrg(String idOrg) {
        this.idOrg = idOrg;
    }

    public String getIdAddr() {
        return idAddr;
    }

    public void setIdAddr(String idAddr) {
        this.idAddr = idAddr;
    }

    public String getDriverNationality() {
        return driverNationality;
    }

    public void setDriverNationality(String driverNationality) {
        this.driverNationality = driverNationality;
    }

    public String getDriverGender() {
        return driverGender;
    }

    public void setDriverGender(String driverGender) {
        this.driverGender = driverGender;
    }

    public String getDriverBirthday() {
        return driverBirthday;
    }

    public void setDriverBirthday(String driverBirthday) {
        this.driverBirthday = driverBirthday;
    }

    public String getDriverClass() {
        return driverClass;
    }

    public void setDriverClass(String driverClass) {
        this.driverClass = driverClass;
    }

    public String getDriverArchivesNumber() {
        return driverArchivesNumber;
    }

    public void setDriverArchivesNumber(String driverArchivesNumber) {
        this.driverArchivesNumber = driverArchivesNumber;
    }

    public String getDriverFirstIssueDate() {
        return driverFirstIssueDate;
    }

    public void setDriverFirstIssueDate(String driverFirstIssueDate) {
        this.driverFirstIssueDate = driverFirstIssueDate;
    }

    public String getDriving1Url() {
        return driving1Url;
    }

    public void setDriving1Url(String driving1Url) {
        this.driving1Url = driving1Url;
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
     * Returns the primitive, so a caller always gets a number, never null.
     */
    public int getVehicleType() {
        return vehicleType;
    }

    /**
     * Takes an int, so a caller holding a null Integer must unbox it first, and that unboxing
     * throws NullPointerException before this setter runs.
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

    /**
     * Returns the stored Integer object as it is, null included; no range is enforced on the way
     * in or out.
     */
    public Integer getGrossMass() {
        return grossMass;
    }

    /**
     * Accepts null, which clears any mass stored earlier.
     */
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
     * unladenMass, like grossMass and tractionMass, is stored independently, and nothing here
     * checks how the masses relate to one another.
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

    public String getRoadUrl() {
        return roadUrl;
    }

    public void setRoadUrl(String roadUrl) {
        this.roadUrl = roadUrl;
    }

    public String getQualificationUrl() {
        return qualificationUrl;
    }

    public void setQualificationUrl(String qualificationUrl) {
        this.qualificationUrl = qualificationUrl;
    }
}
