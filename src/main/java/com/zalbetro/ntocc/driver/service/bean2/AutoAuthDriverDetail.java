/*
 * Carries one driver's document data as a mutable bean: image addresses for the dl, id card and qc
 * documents in plain and oss forms, identity details, log fields, qc fields, four Integer presence
 * flags and six long validity dates. Each field has a getter and setter that only store or return
 * the value, with no validation, so any field may be left unset and fields can be set in any
 * order. Unset Integer and String fields read as null, while the long dates read as 0.
 */
package com.zalbetro.ntocc.driver.service.bean2;

/**
 * 司机自动审核的信息
 *
 */
public class AutoAuthDriverDetail {

    /**
     * Each plain address here has a separate oss field below, such as ossDlUrl; the two are never
     * kept in step, so both have to be set when both are needed.
     */
    private String dlUrl;
    private String dlBackUrl;

    private String idCardNationalEmblemUrl;
    private String idCardFaceUrl;

    private String ossDlUrl;
    private String ossDlBackUrl;

    private String ossIdCardFaceUrl;
    private String ossIdCardNationalEmblemUrl;
    private String idNumber;
    private String realName;
    /**
     * userId is a String here, unlike the Integer ids in the vehicle bean, so passing it between
     * them needs a conversion.
     */
    private String userId;
    private String logNumber;
    private String reason;

    /**
     * These times are Integer, while the validity dates below are long; the Integer ones start as
     * null and throw NullPointerException when unboxed before being set.
     */
    private Integer reviewTime;
    private Integer submitTime;
    /**
     * Any Integer is stored; the class defines no status values.
     */
    private Integer logStatus;


    private Integer qcProvioceId;
    private String qcProvioceName;
    private String qcNumber;
    /**
     * Each flag is an Integer, so it is either null when unset or whatever value a caller stores;
     * nothing here derives a flag from the matching fields, such as isQc from qcNumber.
     */
    private Integer isDriver;           //是否有司机资质
    private Integer isDl;               //是否有行驶证
    private Integer isId;               //是否有身份证
    private Integer isQc;               //是否有从业资格证

    private String dlFileNumber;        //驾驶证档案号
    private String idAddr;              //身份证地址
    private String qcUrl;               //道路运输从业人员资格证图片地址
    private String ossQcUrl;            //oss路运输从业人员资格证图片地址

    /**
     * The six validity dates are primitive long and read as 0 until set; no start is compared with
     * its end, so an end before its start is kept.
     */
    private long qcStartDate;//从业资格证有效起始时间
    private long qcEndDate;//从业资格证有效截至时间
    private long idStartDate;//身份证有效起始时间
    private long idEndDate;//身份证有效截至时间
    private long dlStartDate;//驾驶证有效起始时间
    private long dlEndDate;//驾驶证有效截至时间

    public String getDlUrl() {
        return dlUrl;
    }

    public void setDlUrl(String dlUrl) {
        this.dlUrl = dlUrl;
    }

    public String getDlBackUrl() {
        return dlBackUrl;
    }

    public void setDlBackUrl(String dlBackUrl) {
        this.dlBackUrl = dlBackUrl;
    }

    public String getIdCardNationalEmblemUrl() {
        return idCardNationalEmblemUrl;
    }

    public void setIdCardNationalEmblemUrl(String idCardNationalEmblemUrl) {
        this.idCardNationalEmblemUrl = idCardNationalEmblemUrl;
    }

    public String getIdCardFaceUrl() {
        return idCardFaceUrl;
    }

    public void setIdCardFaceUrl(String idCardFaceUrl) {
        this.idCardFaceUrl = idCardFaceUrl;
    }

    public String getOssDlUrl() {
        return ossDlUrl;
    }

    public void setOssDlUrl(String ossDlUrl) {
        this.ossDlUrl = ossDlUrl;
    }

    public String getOssDlBackUrl() {
        return ossDlBackUrl;
    }

    public void setOssDlBackUrl(String ossDlBackUrl) {
        this.ossDlBackUrl = ossDlBackUrl;
    }

    public String getOssIdCardNationalEmblemUrl() {
        return ossIdCardNationalEmblemUrl;
    }

    public void setOssIdCardNationalEmblemUrl(String ossIdCardNationalEmblemUrl) {
        this.ossIdCardNationalEmblemUrl = ossIdCardNationalEmblemUrl;
    }

    public String getOssIdCardFaceUrl() {
        return ossIdCardFaceUrl;
    }

    public void setOssIdCardFaceUrl(String ossIdCardFaceUrl) {
        this.ossIdCardFaceUrl = ossIdCardFaceUrl;
    }

    /**
     * Stored as given; no format or checksum check is made on the number.
     */
    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public Integer getReviewTime() {
        return reviewTime;
    }

    public void setReviewTime(Integer reviewTime) {
        this.reviewTime = reviewTime;
    }

    public Integer getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Integer submitTime) {
        this.submitTime = submitTime;
    }

    public Integer getLogStatus() {
        return logStatus;
    }

    public void setLogStatus(Integer logStatus) {
        this.logStatus = logStatus;
    }

    public String getLogNumber() {
        return logNumber;
    }

    public void setLogNumber(String logNumber) {
        this.logNumber = logNumber;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getQcProvioceId() {
        return qcProvioceId;
    }

    public void setQcProvioceId(Integer qcProvioceId) {
        this.qcProvioceId = qcProvioceId;
    }

    public String getQcProvioceName() {
        return qcProvioceName;
    }

    public void setQcProvioceName(String qcProvioceName) {
        this.qcProvioceName = qcProvioceName;
    }

    /**
     * Free text stored unchanged; it stays null until set.
     */
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getQcNumber() {
        return qcNumber;
    }

    public void setQcNumber(String qcNumber) {
        this.qcNumber = qcNumber;
    }

    public Integer getIsDriver() {
        return isDriver;
    }

    public void setIsDriver(Integer isDriver) {
        this.isDriver = isDriver;
    }

    public Integer getIsDl() {
        return isDl;
    }

    public void setIsDl(Integer isDl) {
        this.isDl = isDl;
    }

    public Integer getIsId() {
        return isId;
    }

    public void setIsId(Integer isId) {
        this.isId = isId;
    }

    public Integer getIsQc() {
        return isQc;
    }

    public void setIsQc(Integer isQc) {
        this.isQc = isQc;
    }

    public String getDlFileNumber() {
        return dlFileNumber;
    }

    public void setDlFileNumber(String dlFileNumber) {
        this.dlFileNumber = dlFileNumber;
    }

    public String getIdAddr() {
        return idAddr;
    }

    public void setIdAddr(String idAddr) {
        this.idAddr = idAddr;
    }

    public String getQcUrl() {
        return qcUrl;
    }

    public void setQcUrl(String qcUrl) {
        this.qcUrl = qcUrl;
    }

    public String getOssQcUrl() {
        return ossQcUrl;
    }

    public void setOssQcUrl(String ossQcUrl) {
        this.ossQcUrl = ossQcUrl;
    }

    /**
     * Returns 0 when the date was never set, which a caller cannot tell apart from a stored 0.
     */
    public long getQcStartDate() {
        return qcStartDate;
    }

    public void setQcStartDate(long qcStartDate) {
        this.qcStartDate = qcStartDate;
    }

    public long getQcEndDate() {
        return qcEndDate;
    }

    public void setQcEndDate(long qcEndDate) {
        this.qcEndDate = qcEndDate;
    }

    public long getIdStartDate() {
        return idStartDate;
    }

    public void setIdStartDate(long idStartDate) {
        this.idStartDate = idStartDate;
    }

    public long getIdEndDate() {
        return idEndDate;
    }

    public void setIdEndDate(long idEndDate) {
        this.idEndDate = idEndDate;
    }

    public long getDlStartDate() {
        return dlStartDate;
    }

    public void setDlStartDate(long dlStartDate) {
        this.dlStartDate = dlStartDate;
    }

    public long getDlEndDate() {
        return dlEndDate;
    }

    /**
     * Accepts any long, including one earlier than dlStartDate.
     */
    public void setDlEndDate(long dlEndDate) {
        this.dlEndDate = dlEndDate;
    }
}
