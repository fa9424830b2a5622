/*
 * Holds one vehicle's data followed by a second block of trailer data, and can be serialized. Each
 * setter stores its argument as given and each getter returns the stored field, so no method
 * parses, validates, converts or cross-checks any value. Several values come as an Integer code
 * plus a separate text field (carColor with carColorText, energyType with energyTypeText,
 * trailerPlateColor and trailerVehicleType with their Text fields). Setting one of a pair never
 * updates the other, so callers must keep them consistent. Fields are package-private, so code in
 * the same package can read and write them without the accessors.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to deserialize.
 */
public class JsonAutoAuthCar implements Serializable {
    /**
     * The three drivingCard*Str fields and dlysCardStr hold strings that nothing here inspects.
     * They stay null until their setters are called.
     */
    String drivingCardAStr;
    String drivingCardBStr;
    String drivingCardCStr;
    /**
     * mCarTypeText is independent of the int mCarType declared further down; setting either one
     * leaves the other as it was.
     */
    String mCarTypeText;
    String dlysCardStr;
    String mCarNo;
    String mCarVin;
    /**
     * carColor is a boxed Integer and is null when unset, so unboxing getCarColor() into an int
     * throws a NullPointerException.
     */
    Integer carColor;
    String carColorText;
    /**
     * Like carColor, energyType may be null, and energyTypeText is held separately from it.
     */
    Integer energyType;
    String energyTypeText;
    /**
     * grossMass, approvedLoad and tractionMass are Strings here, while unladenMass,
     * trailerTractionMass and trailerGrossMass are Integers. Code that moves values between them
     * must convert, and parsing a non-numeric string at that point fails.
     */
    String grossMass;
    String approvedLoad;
    String tractionMass;
    /**
     * The vehicle's length, weight and height are Integers, while trailerLength, trailerWidth and
     * trailerHeight are Strings.
     */
    Integer length;
    Integer weight;
    Integer height;
    String engineNumber;
    String useCharacter;
    String address;
    /**
     * issueDate and registerDate are kept as strings, unlike rtpStartDate and rtpEndDate, which
     * are longs.
     */
    String issueDate;
    String model;
    String registerDate;
    String inspectionRecord;
    Integer unladenMass;
    String fileNumber;
    String dlysCardNo;
    /**
     * rtpStartDate and rtpEndDate are primitive longs, so they read as 0 when never set and an
     * unset value looks the same as an explicit 0. Nothing checks that the end is not before the
     * start.
     */
    long rtpStartDate;
    long rtpEndDate;
    /**
     * Starts at -1 instead of the primitive default 0, so a reader can tell "never set" from an
     * explicitly set 0. Checks for an unset type must compare against -1, not 0.
     */
    int mCarType = -1;
    String mCarOwner;

    /**
     * The trailer block starts here. It repeats many vehicle fields under trailer-prefixed or
     * Trailer-suffixed names, and no code copies or links values between the two blocks.
     */
    String mCarNoTrailer;
    String drivingCardBStrTrailer;
    String drivingCardAStrTrailer;
    /**
     * trailerPlateColor may be null and is kept apart from trailerPlateColorText, just like the
     * vehicle's carColor pair.
     */
    Integer trailerPlateColor;
    String trailerPlateColorText;
    Integer trailerVehicleType;
    String trailerVehicleTypeText;
    String trailerApprovedLoad;
    String trailerLength;
    String trailerWidth;
    String trailerHeight;
    String trailerAddress;
    String trailerEngineNumber;
    String trailerIssueDate;
    String trailerModel;
    String trailerRegisterDate;
    String trailerUseCharacter;
    String trailerInspectionRecord;
    Integer trailerUnladenMass;
    String trailerFileNumber;
    /**
     * trailerTractionMass and trailerGrossMass are Integers, while the vehicle's tractionMass and
     * grossMass are Strings.
     */
    Integer trailerTractionMass;
    /**
     * trailerApprovedPassengerCapacity is a string with no counterpart in the vehicle block.
     */
    String trailerApprovedPassengerCapacity;
    Integer trailerEnergyType;
    Integer trailerGrossMass;
    String trailerOwner;
    String trailerVin;

    /**
     * dlysCardNo and dlysCardStr are separate fields, and neither setter touches the other.
     */
    public String getDlysCardNo() {
        return dlysCardNo;
    }

    public void setDlysCardNo(String dlysCardNo) {
        this.dlysCardNo = dlysCardNo;
    }

    public String getDrivingCardAStr() {
        return drivingCardAStr;
    }

    public void setDrivingCardAStr(String drivingCardAStr) {
        this.drivingCardAStr = drivingCardAStr;
    }

    public String getDrivingCardBStr() {
        return drivingCardBStr;
    }

    public void setDrivingCardBStr(String drivingCardBStr) {
        this.drivingCardBStr = drivingCardBStr;
    }
    public String getDrivingCardCStr() {
        return drivingCardCStr;
    }

    public void setDrivingCardCStr(String drivingCardCStr) {
        this.drivingCardCStr = drivingCardCStr;
    }

    public int getmCarType() {
        return mCarType;
    }

    /**
     * Accepts any int; passing -1 brings back the initial "unset" marker.
     */
    public void setmCarType(int mCarType) {
        this.mCarType = mCarType;
    }

    public String getmCarTypeText() {
        return mCarTypeText;
    }

    public void setmCarTypeText(String mCarTypeText) {
        this.mCarTypeText = mCarTypeText;
    }

    public String getmCarNo() {
        return mCarNo;
    }

    public void setmCarNo(String mCarNo) {
        this.mCarNo = mCarNo;
    }

    public String getmCarOwner() {
        return mCarOwner;
    }

    public void setmCarOwner(String mCarOwner) {
        this.mCarOwner = mCarOwner;
    }

    public String getmCarVin() {
        return mCarVin;
    }

    public void setmCarVin(String mCarVin) {
        this.mCarVin = mCarVin;
    }

    /**
     * Returns the stored Integer unchanged, which is null when the color was never set.
     */
    public Integer getCarColor() {
        return carColor;
    }

    /**
     * Accepts null. A later unboxing of getCarColor() then throws a NullPointerException.
     */
    public void setCarColor(Integer carColor) {
        this.carColor = carColor;
    }

    public String getCarColorText() {
        return carColorText;
    }

    public void setCarColorText(String carColorText) {
        this.carColorText = carColorText;
    }

    public Integer getEnergyType() {
        return energyType;
    }

    public void setEnergyType(Integer energyType) {
        this.energyType = energyType;
    }

    public String getEnergyTypeText() {
        return energyTypeText;
    }

    public void setEnergyTypeText(String energyTypeText) {
        this.energyTypeText = energyTypeText;
    }

    public String getGrossMass() {
        return grossMass;
    }

    public void setGrossMass(String grossMass) {
        this.grossMass = grossMass;
    }

    public String getApprovedLoad() {
        return approvedLoad;
    }

    public void setApprovedLoad(String approvedLoad) {
        this.approvedLoad = approvedLoad;
    }

    public String getTractionMass() {
        return tractionMass;
    }

    public void setTractionMass(String tractionMass) {
        this.tractionMass = tractionMass;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getUseCharacter() {
        return useCharacter;
    }

    public void setUseCharacter(String useCharacter) {
        this.useCharacter = useCharacter;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getInspectionRecord() {
        return inspectionRecord;
    }

    public void setInspectionRecord(String inspectionRecord) {
        this.inspectionRecord = inspectionRecord;
    }

    public Integer getUnladenMass() {
        return unladenMass;
    }

    public void setUnladenMass(Integer unladenMass) {
        this.unladenMass = unladenMass;
    }

    public String getFileNumber() {
        return fileNumber;
    }

    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }

    /**
     * The trailer accessors start here. drivingCardCStr has no Trailer counterpart.
     */
    public String getDrivingCardAStrTrailer() {
        return drivingCardAStrTrailer;
    }

    public void setDrivingCardAStrTrailer(String drivingCardAStrTrailer) {
        this.drivingCardAStrTrailer = drivingCardAStrTrailer;
    }

    public String getDrivingCardBStrTrailer() {
        return drivingCardBStrTrailer;
    }

    public void setDrivingCardBStrTrailer(String drivingCardBStrTrailer) {
        this.drivingCardBStrTrailer = drivingCardBStrTrailer;
    }

    public String getmCarNoTrailer() {
        return mCarNoTrailer;
    }

    public void setmCarNoTrailer(String mCarNoTrailer) {
        this.mCarNoTrailer = mCarNoTrailer;
    }

    public Integer getTrailerPlateColor() {
        return trailerPlateColor;
    }

    public void setTrailerPlateColor(Integer trailerPlateColor) {
        this.trailerPlateColor = trailerPlateColor;
    }

    public String getTrailerPlateColorText() {
        return trailerPlateColorText;
    }

    public void setTrailerPlateColorText(String trailerPlateColorText) {
        this.trailerPlateColorText = trailerPlateColorText;
    }

    public Integer getTrailerVehicleType() {
        return trailerVehicleType;
    }

    public void setTrailerVehicleType(Integer trailerVehicleType) {
        this.trailerVehicleType = trailerVehicleType;
    }

    public String getTrailerVehicleTypeText() {
        return trailerVehicleTypeText;
    }

    public void setTrailerVehicleTypeText(String trailerVehicleTypeText) {
        this.trailerVehicleTypeText = trailerVehicleTypeText;
    }

    public String getTrailerApprovedLoad() {
        return trailerApprovedLoad;
    }

    public void setTrailerApprovedLoad(String trailerApprovedLoad) {
        this.trailerApprovedLoad = trailerApprovedLoad;
    }

    public String getTrailerLength() {
        return trailerLength;
    }

    public void setTrailerLength(String trailerLength) {
        this.trailerLength = trailerLength;
    }

    public String getTrailerWidth() {
        return trailerWidth;
    }

    public void setTrailerWidth(String trailerWidth) {
        this.trailerWidth = trailerWidth;
    }

    public String getTrailerHeight() {
        return trailerHeight;
    }

    public void setTrailerHeight(String trailerHeight) {
        this.trailerHeight = trailerHeight;
    }

    public String getTrailerAddress() {
        return trailerAddress;
    }

    public void setTrailerAddress(String trailerAddress) {
        this.trailerAddress = trailerAddress;
    }

    public String getTrailerEngineNumber() {
        return trailerEngineNumber;
    }

    public void setTrailerEngineNumber(String trailerEngineNumber) {
        this.trailerEngineNumber = trailerEngineNumber;
    }

    public String getTrailerIssueDate() {
        return trailerIssueDate;
    }

    public void setTrailerIssueDate(String trailerIssueDate) {
        this.trailerIssueDate = trailerIssueDate;
    }

    public String getTrailerModel() {
        return trailerModel;
    }

    public void setTrailerModel(String trailerModel) {
        this.trailerModel = trailerModel;
    }

    public String getTrailerRegisterDate() {
        return trailerRegisterDate;
    }

    public void setTrailerRegisterDate(String trailerRegisterDate) {
        this.trailerRegisterDate = trailerRegisterDate;
    }

    public String getTrailerUseCharacter() {
        return trailerUseCharacter;
    }

    public void setTrailerUseCharacter(String trailerUseCharacter) {
        this.trailerUseCharacter = trailerUseCharacter;
    }

    public String getTrailerInspectionRecord() {
        return trailerInspectionRecord;
    }

    public void setTrailerInspectionRecord(String trailerInspectionRecord) {
        this.trailerInspectionRecord = trailerInspectionRecord;
    }

    public Integer getTrailerUnladenMass() {
        return trailerUnladenMass;
    }

    public void setTrailerUnladenMass(Integer trailerUnladenMass) {
        this.trailerUnladenMass = trailerUnladenMass;
    }

    public String getTrailerFileNumber() {
        return trailerFileNumber;
    }

    public void setTrailerFileNumber(String trailerFileNumber) {
        this.trailerFileNumber = trailerFileNumber;
    }

    public Integer getTrailerTractionMass() {
        return trailerTractionMass;
    }

    public void setTrailerTractionMass(Integer trailerTractionMass) {
        this.trailerTractionMass = trailerTractionMass;
    }

    public String getTrailerApprovedPassengerCapacity() {
        return trailerApprovedPassengerCapacity;
    }

    public void setTrailerApprovedPassengerCapacity(String trailerApprovedPassengerCapacity) {
        this.trailerApprovedPassengerCapacity = trailerApprovedPassengerCapacity;
    }

    public Integer getTrailerEnergyType() {
        return trailerEnergyType;
    }

    public void setTrailerEnergyType(Integer trailerEnergyType) {
        this.trailerEnergyType = trailerEnergyType;
    }

    public Integer getTrailerGrossMass() {
        return trailerGrossMass;
    }

    public void setTrailerGrossMass(Integer trailerGrossMass) {
        this.trailerGrossMass = trailerGrossMass;
    }

    public String getTrailerOwner() {
        return trailerOwner;
    }

    public void setTrailerOwner(String trailerOwner) {
        this.trailerOwner = trailerOwner;
    }

    public String getTrailerVin() {
        return trailerVin;
    }

    public void setTrailerVin(String trailerVin) {
        this.trailerVin = trailerVin;
    }

    public String getDlysCardStr() {
        return dlysCardStr;
    }

    public void setDlysCardStr(String dlysCardStr) {
        this.dlysCardStr = dlysCardStr;
    }

    /**
     * Returns 0 when setRtpStartDate was never called.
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

    /**
     * Stores the value without comparing it with rtpStartDate.
     */
    public void setRtpEndDate(long rtpEndDate) {
        this.rtpEndDate = rtpEndDate;
    }
}
