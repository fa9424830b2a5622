/*
 * Holds one waybill record as a flat, mutable set of fields covering the cargo, the people
 * involved, the start and end locations, the vehicle, and the payment and tax details. Its getter
 * and setter pairs only read and overwrite fields, with no checks, defaults or links between
 * fields. Callers may set properties in any order, and any property may be left unset. Unset
 * String, Object and List fields read back as null, and unset int fields read back as 0. The class
 * is Serializable, so an instance can be written out and read back through Java object
 * serialization.
 */
package com.zalbetro.ntocc.driver.service.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because no serialVersionUID is declared, Java derives the stream version from the class
 * structure, so adding, removing or retyping a field makes previously serialized instances fail to
 * deserialize.
 */
public class BulkWaybill implements Serializable {

	/**
	 * The time fields are kept as raw text. Nothing here parses them or checks their format, so
	 * any date comparison or arithmetic needs the caller to parse them first.
	 */
	private String acceptTime;
	/**
	 * The load amounts are held as text, like the prices and rates. A caller must parse them
	 * before doing arithmetic, and parsing null or non-numeric text throws.
	 */
	private String actualLoad;
	private String calcMethod;
	private String cargoName;
	private String createTime;
	private String description;
	private String driverBankAccount;
	private String driverBankName;
	/**
	 * Rates and prices are stored as text, so this class does no rounding. Parsing with BigDecimal
	 * keeps a value such as "0.06" exact, whereas a double may not hold it exactly.
	 */
	private String driverFeeRate;
	/**
	 * Like every int field here, this defaults to 0 when never set, so a stored 0 cannot be told
	 * apart from a missing id.
	 */
	private int driverId;
	private String driverName;
	/**
	 * The int state codes are stored as given, and their meanings are not defined in this class.
	 * An unset state reads as 0, which callers must not mistake for a real state without knowing
	 * the code table.
	 */
	private int driverPaymentState;
	/**
	 * Object-typed fields accept any value and may be null. A reader must check the runtime type
	 * with instanceof before casting, or a ClassCastException can follow.
	 */
	private Object driverPaymentTime;
	private String driverPhone;
	private String driverServicePrice;
	/**
	 * The lowercase "p" is reflected in the accessor names getDriverprice and setDriverprice.
	 * Under JavaBeans naming the property is therefore "driverprice", not "driverPrice", for any
	 * code that matches properties by accessor name.
	 */
	private String driverprice;
	/**
	 * The end-location fields hold ids and display names side by side. Nothing here keeps an id
	 * consistent with its name, so changing one does not update the other.
	 */
	private String endAddr;
	private int endCityId;
	private String endCityName;
	private String endContact;
	private int endCountyId;
	private String endCountyName;
	private String endEntName;
	/**
	 * The coordinates are text with no range or format check. Converting them with
	 * Double.parseDouble throws on null or non-numeric input.
	 */
	private String endLat;
	private String endLng;
	private String endPhone;
	private int endProvinceId;
	private String endProvinceName;
	private String endTime;
	private int endTownId;
	private String endTownName;
	private String fastMailChannel;
	private Object fastMailNumber;
	private String finishTime;
	private int fleetId;
	private String fleetName;
	private Object fleetPhone;
	private int id;
	/**
	 * This is Object-typed like the other loosely typed fields, so its content and type depend
	 * entirely on what the setter was given.
	 */
	private Object key;
	private String loadTime;
	private String loadUnit;
	private Object paymentAppleTime;
	private Object paymentAuditTime;
	private Object paymentFinishTime;
	private String paymentPaymentChannel;
	private String paymentPaymentMethod;
	/**
	 * This state code is separate from driverPaymentState, proxyTaxState, taxState and
	 * waybillState. Each is set on its own, and none is derived from another here.
	 */
	private int paymentState;
	private String price;
	private String proxyPaymentChannel;
	private String proxyPaymentMethod;
	private Object proxyReceiptNumber;
	private Object proxySerialNumber;
	private int proxyTaxState;
	private Object proxyTime;
	private String realityFeeRate;
	/**
	 * The "reality" price, rate and service price are independent of price, servicePrice and
	 * serviceFeeRate. No method computes one set from the other, so a caller updating one must
	 * update the related fields itself.
	 */
	private String realityPrice;
	private String realityServicePrice;
	private Object reason;
	private String rejectTime;
	private String serviceFeeRate;
	private String servicePrice;
	private int shipperId;
	private String shipperName;
	private String shipperPhone;
	private String standardLoad;
	/**
	 * The start-location fields mirror the end-location group field for field, with the same split
	 * between ids and names and the same absence of cross-checks.
	 */
	private String startAddr;
	private int startCityId;
	private String startCityName;
	private String startContact;
	private int startCountyId;
	private String startCountyName;
	private String startLat;
	private String startLng;
	private String startPhone;
	private int startProvinceId;
	private String startProvinceName;
	private String startTime;
	private int startTownId;
	private String startTownName;
	/**
	 * The tax detail fields are mostly Object-typed, while taxPaymentChannel and taxPaymentMethod
	 * are Strings. Code reading them must handle the two kinds differently.
	 */
	private Object taxAppleTime;
	private Object taxAuditTime;
	private Object taxBankAccount;
	private Object taxBankName;
	private Object taxEntAddr;
	private Object taxEntName;
	private Object taxFinishTime;
	private Object taxNumber;
	private String taxPaymentChannel;
	private String taxPaymentMethod;
	private Object taxPhone;
	private Object taxReceiptNumber;
	private int taxState;
	private int trackId;
	private String unloadTime;
	private int vehicleId;
	/**
	 * The vehicle length is a plain int with no unit or range stored alongside it, and an unset
	 * length reads as 0.
	 */
	private int vehicleLength;
	private String vehicleNumber;
	private int vehicleType;
	private String waybillNumber;
	private int waybillState;
	/**
	 * The two URL lists are null until set. A caller iterating them must check for null first,
	 * because no empty list is supplied by default.
	 */
	private List<String> loadUrlList;
	private List<String> unloadUrlList;

	/**
	 * Every accessor below follows the same pattern. A getter returns the field exactly as stored,
	 * and a setter overwrites it with no validation, conversion or null check.
	 */
	public String getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(String acceptTime) {
		this.acceptTime = acceptTime;
	}


	public String getActualLoad() {
		return actualLoad;
	}

	public void setActualLoad(String actualLoad) {
		this.actualLoad = actualLoad;
	}

	public String getCalcMethod() {
		return calcMethod;
	}

	public void setCalcMethod(String calcMethod) {
		this.calcMethod = calcMethod;
	}

	public String getCargoName() {
		return cargoName;
	}

	public void setCargoName(String cargoName) {
		this.cargoName = cargoName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDriverBankAccount() {
		return driverBankAccount;
	}

	public void setDriverBankAccount(String driverBankAccount) {
		this.driverBankAccount = driverBankAccount;
	}

	public String getDriverBankName() {
		return driverBankName;
	}

	public void setDriverBankName(String driverBankName) {
		this.driverBankName = driverBankName;
	}

	public String getDriverFeeRate() {
		return driverFeeRate;
	}

	public void setDriverFeeRate(String driverFeeRate) {
		this.driverFeeRate = driverFeeRate;
	}

	/**
	 * This returns 0 when setDriverId was never called, the default for an int field.
	 */
	public int getDriverId() {
		return driverId;
	}

	public void setDriverId(int driverId) {
		this.driverId = driverId;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public int getDriverPaymentState() {
		return driverPaymentState;
	}

	public void setDriverPaymentState(int driverPaymentState) {
		this.driverPaymentState = driverPaymentState;
	}

	/**
	 * This returns the stored Object unchanged, possibly null. The caller decides how to interpret
	 * or cast it.
	 */
	public Object getDriverPaymentTime() {
		return driverPaymentTime;
	}

	public void setDriverPaymentTime(Object driverPaymentTime) {
		this.driverPaymentTime = driverPaymentTime;
	}

	public String getDriverPhone() {
		return driverPhone;
	}

	public void setDriverPhone(String driverPhone) {
		this.driverPhone = driverPhone;
	}

	public String getDriverServicePrice() {
		return driverServicePrice;
	}

	public void setDriverServicePrice(String driverServicePrice) {
		this.driverServicePrice = driverServicePrice;
	}

	/**
	 * The accessor name drives the JavaBeans property name "driverprice" described at the field.
	 */
	public String getDriverprice() {
		return driverprice;
	}

	public void setDriverprice(String driverprice) {
		this.driverprice = driverprice;
	}

	public String getEndAddr() {
		return endAddr;
	}

	public void setEndAddr(String endAddr) {
		this.endAddr = endAddr;
	}

	public int getEndCityId() {
		return endCityId;
	}

	public void setEndCityId(int endCityId) {
		this.endCityId = endCityId;
	}

	public String getEndCityName() {
		return endCityName;
	}

	public void setEndCityName(String endCityName) {
		this.endCityName = endCityName;
	}

	public String getEndContact() {
		return endContact;
	}

	public void setEndContact(String endContact) {
		this.endContact = endContact;
	}

	public int getEndCountyId() {
		return endCountyId;
	}

	public void setEndCountyId(int endCountyId) {
		this.endCountyId = endCountyId;
	}

	public String getEndCountyName() {
		return endCountyName;
	}

	public void setEndCountyName(String endCountyName) {
		this.endCountyName = endCountyName;
	}

	public String getEndEntName() {
		return endEntName;
	}

	public void setEndEntName(String endEntName) {
		this.endEntName = endEntName;
	}

	/**
	 * This returns the latitude text as stored. A caller needing a number must parse it and handle
	 * null or malformed text.
	 */
	public String getEndLat() {
		return endLat;
	}

	public void setEndLat(String endLat) {
		this.endLat = endLat;
	}

	public String getEndLng() {
		return endLng;
	}

	public void setEndLng(String endLng) {
		this.endLng = endLng;
	}

	public String getEndPhone() {
		return endPhone;
	}

	public void setEndPhone(String endPhone) {
		this.endPhone = endPhone;
	}

	public int getEndProvinceId() {
		return endProvinceId;
	}

	public void setEndProvinceId(int endProvinceId) {
		this.endProvinceId = endProvinceId;
	}

	public String getEndProvinceName() {
		return endProvinceName;
	}

	public void setEndProvinceName(String endProvinceName) {
		this.endProvinceName = endProvinceName;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getEndTownId() {
		return endTownId;
	}

	public void setEndTownId(int endTownId) {
		this.endTownId = endTownId;
	}

	public String getEndTownName() {
		return endTownName;
	}

	public void setEndTownName(String endTownName) {
		this.endTownName = endTownName;
	}

	public String getFastMailChannel() {
		return fastMailChannel;
	}

	public void setFastMailChannel(String fastMailChannel) {
		this.fastMailChannel = fastMailChannel;
	}

	public Object getFastMailNumber() {
		return fastMailNumber;
	}

	public void setFastMailNumber(Object fastMailNumber) {
		this.fastMailNumber = fastMailNumber;
	}

	public String getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	public int getFleetId() {
		return fleetId;
	}

	public void setFleetId(int fleetId) {
		this.fleetId = fleetId;
	}

	public String getFleetName() {
		return fleetName;
	}

	public void setFleetName(String fleetName) {
		this.fleetName = fleetName;
	}

	public Object getFleetPhone() {
		return fleetPhone;
	}

	public void setFleetPhone(Object fleetPhone) {
		this.fleetPhone = fleetPhone;
	}

	/**
	 * This returns 0 if no id was ever assigned, so callers treating 0 as "no record" rely on ids
	 * never being 0.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * The returned value's type is whatever was last passed to setKey, with no conversion applied.
	 */
	public Object getKey() {
		return key;
	}

	public void setKey(Object key) {
		this.key = key;
	}

	public String getLoadTime() {
		return loadTime;
	}

	public void setLoadTime(String loadTime) {
		this.loadTime = loadTime;
	}

	public String getLoadUnit() {
		return loadUnit;
	}

	public void setLoadUnit(String loadUnit) {
		this.loadUnit = loadUnit;
	}

	public Object getPaymentAppleTime() {
		return paymentAppleTime;
	}

	public void setPaymentAppleTime(Object paymentAppleTime) {
		this.paymentAppleTime = paymentAppleTime;
	}

	public Object getPaymentAuditTime() {
		return paymentAuditTime;
	}

	public void setPaymentAuditTime(Object paymentAuditTime) {
		this.paymentAuditTime = paymentAuditTime;
	}

	public Object getPaymentFinishTime() {
		return paymentFinishTime;
	}

	public void setPaymentFinishTime(Object paymentFinishTime) {
		this.paymentFinishTime = paymentFinishTime;
	}

	public String getPaymentPaymentChannel() {
		return paymentPaymentChannel;
	}

	public void setPaymentPaymentChannel(String paymentPaymentChannel) {
		this.paymentPaymentChannel = paymentPaymentChannel;
	}

	public String getPaymentPaymentMethod() {
		return paymentPaymentMethod;
	}

	public void setPaymentPaymentMethod(String paymentPaymentMethod) {
		this.paymentPaymentMethod = paymentPaymentMethod;
	}

	public int getPaymentState() {
		return paymentState;
	}

	public void setPaymentState(int paymentState) {
		this.paymentState = paymentState;
	}

	/**
	 * This returns the price as the string it was set with. For example, "100.5" stays "100.5",
	 * with no normalisation to a fixed number of decimal places.
	 */
	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getProxyPaymentChannel() {
		return proxyPaymentChannel;
	}

	public void setProxyPaymentChannel(String proxyPaymentChannel) {
		this.proxyPaymentChannel = proxyPaymentChannel;
	}

	public String getProxyPaymentMethod() {
		return proxyPaymentMethod;
	}

	public void setProxyPaymentMethod(String proxyPaymentMethod) {
		this.proxyPaymentMethod = proxyPaymentMethod;
	}

	public Object getProxyReceiptNumber() {
		return proxyReceiptNumber;
	}

	public void setProxyReceiptNumber(Object proxyReceiptNumber) {
		this.proxyReceiptNumber = proxyReceiptNumber;
	}

	public Object getProxySerialNumber() {
		return proxySerialNumber;
	}

	public void setProxySerialNumber(Object proxySerialNumber) {
		this.proxySerialNumber = proxySerialNumber;
	}

	public int getProxyTaxState() {
		return proxyTaxState;
	}

	public void setProxyTaxState(int proxyTaxState) {
		this.proxyTaxState = proxyTaxState;
	}

	public Object getProxyTime() {
		return proxyTime;
	}

	public void setProxyTime(Object proxyTime) {
		this.proxyTime = proxyTime;
	}

	public String getRealityFeeRate() {
		return realityFeeRate;
	}

	public void setRealityFeeRate(String realityFeeRate) {
		this.realityFeeRate = realityFeeRate;
	}

	/**
	 * This is independent of getPrice. No check keeps the two consistent.
	 */
	public String getRealityPrice() {
		return realityPrice;
	}

	public void setRealityPrice(String realityPrice) {
		this.realityPrice = realityPrice;
	}

	public String getRealityServicePrice() {
		return realityServicePrice;
	}

	public void setRealityServicePrice(String realityServicePrice) {
		this.realityServicePrice = realityServicePrice;
	}

	public Object getReason() {
		return reason;
	}

	public void setReason(Object reason) {
		this.reason = reason;
	}

	public String getRejectTime() {
		return rejectTime;
	}

	public void setRejectTime(String rejectTime) {
		this.rejectTime = rejectTime;
	}

	public String getServiceFeeRate() {
		return serviceFeeRate;
	}

	public void setServiceFeeRate(String serviceFeeRate) {
		this.serviceFeeRate = serviceFeeRate;
	}

	public String getServicePrice() {
		return servicePrice;
	}

	public void setServicePrice(String servicePrice) {
		this.servicePrice = servicePrice;
	}

	public int getShipperId() {
		return shipperId;
	}

	public void setShipperId(int shipperId) {
		this.shipperId = shipperId;
	}

	public String getShipperName() {
		return shipperName;
	}

	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}

	public String getShipperPhone() {
		return shipperPhone;
	}

	public void setShipperPhone(String shipperPhone) {
		this.shipperPhone = shipperPhone;
	}

	public String getStandardLoad() {
		return standardLoad;
	}

	public void setStandardLoad(String standardLoad) {
		this.standardLoad = standardLoad;
	}

	public String getStartAddr() {
		return startAddr;
	}

	public void setStartAddr(String startAddr) {
		this.startAddr = startAddr;
	}

	public int getStartCityId() {
		return startCityId;
	}

	public void setStartCityId(int startCityId) {
		this.startCityId = startCityId;
	}

	public String getStartCityName() {
		return startCityName;
	}

	public void setStartCityName(String startCityName) {
		this.startCityName = startCityName;
	}

	public String getStartContact() {
		return startContact;
	}

	public void setStartContact(String startContact) {
		this.startContact = startContact;
	}

	public int getStartCountyId() {
		return startCountyId;
	}

	public void setStartCountyId(int startCountyId) {
		this.startCountyId = startCountyId;
	}

	public String getStartCountyName() {
		return startCountyName;
	}

	public void setStartCountyName(String startCountyName) {
		this.startCountyName = startCountyName;
	}

	public String getStartLat() {
		return startLat;
	}

	public void setStartLat(String startLat) {
		this.startLat = startLat;
	}

	public String getStartLng() {
		return startLng;
	}

	public void setStartLng(String startLng) {
		this.startLng = startLng;
	}

	public String getStartPhone() {
		return startPhone;
	}

	public void setStartPhone(String startPhone) {
		this.startPhone = startPhone;
	}

	public int getStartProvinceId() {
		return startProvinceId;
	}

	public void setStartProvinceId(int startProvinceId) {
		this.startProvinceId = startProvinceId;
	}

	public String getStartProvinceName() {
		return startProvinceName;
	}

	public void setStartProvinceName(String startProvinceName) {
		this.startProvinceName = startProvinceName;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public int getStartTownId() {
		return startTownId;
	}

	public void setStartTownId(int startTownId) {
		this.startTownId = startTownId;
	}

	public String getStartTownName() {
		return startTownName;
	}

	public void setStartTownName(String startTownName) {
		this.startTownName = startTownName;
	}

	/**
	 * The Object result may be null or any type supplied by the setter, like the other tax time
	 * accessors.
	 */
	public Object getTaxAppleTime() {
		return taxAppleTime;
	}

	public void setTaxAppleTime(Object taxAppleTime) {
		this.taxAppleTime = taxAppleTime;
	}

	public Object getTaxAuditTime() {
		return taxAuditTime;
	}

	public void setTaxAuditTime(Object taxAuditTime) {
		this.taxAuditTime = taxAuditTime;
	}

	public Object getTaxBankAccount() {
		return taxBankAccount;
	}

	public void setTaxBankAccount(Object taxBankAccount) {
		this.taxBankAccount = taxBankAccount;
	}

	public Object getTaxBankName() {
		return taxBankName;
	}

	public void setTaxBankName(Object taxBankName) {
		this.taxBankName = taxBankName;
	}

	public Object getTaxEntAddr() {
		return taxEntAddr;
	}

	public void setTaxEntAddr(Object taxEntAddr) {
		this.taxEntAddr = taxEntAddr;
	}

	public Object getTaxEntName() {
		return taxEntName;
	}

	public void setTaxEntName(Object taxEntName) {
		this.taxEntName = taxEntName;
	}

	public Object getTaxFinishTime() {
		return taxFinishTime;
	}

	public void setTaxFinishTime(Object taxFinishTime) {
		this.taxFinishTime = taxFinishTime;
	}

	public Object getTaxNumber() {
		return taxNumber;
	}

	public void setTaxNumber(Object taxNumber) {
		this.taxNumber = taxNumber;
	}

	public String getTaxPaymentChannel() {
		return taxPaymentChannel;
	}

	public void setTaxPaymentChannel(String taxPaymentChannel) {
		this.taxPaymentChannel = taxPaymentChannel;
	}

	public String getTaxPaymentMethod() {
		return taxPaymentMethod;
	}

	public void setTaxPaymentMethod(String taxPaymentMethod) {
		this.taxPaymentMethod = taxPaymentMethod;
	}

	public Object getTaxPhone() {
		return taxPhone;
	}

	public void setTaxPhone(Object taxPhone) {
		this.taxPhone = taxPhone;
	}

	public Object getTaxReceiptNumber() {
		return taxReceiptNumber;
	}

	public void setTaxReceiptNumber(Object taxReceiptNumber) {
		this.taxReceiptNumber = taxReceiptNumber;
	}

	/**
	 * This returns 0 when unset, a value indistinguishable from an explicitly stored state 0.
	 */
	public int getTaxState() {
		return taxState;
	}

	public void setTaxState(int taxState) {
		this.taxState = taxState;
	}

	public int getTrackId() {
		return trackId;
	}

	public void setTrackId(int trackId) {
		this.trackId = trackId;
	}

	public String getUnloadTime() {
		return unloadTime;
	}

	public void setUnloadTime(String unloadTime) {
		this.unloadTime = unloadTime;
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

	public String getVehicleNumber() {
		return vehicleNumber;
	}

	public void setVehicleNumber(String vehicleNumber) {
		this.vehicleNumber = vehicleNumber;
	}

	public int getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(int vehicleType) {
		this.vehicleType = vehicleType;
	}

	public String getWaybillNumber() {
		return waybillNumber;
	}

	public void setWaybillNumber(String waybillNumber) {
		this.waybillNumber = waybillNumber;
	}

	/**
	 * The waybill state code is returned as stored, and this class does not enforce any order of
	 * state changes.
	 */
	public int getWaybillState() {
		return waybillState;
	}

	public void setWaybillState(int waybillState) {
		this.waybillState = waybillState;
	}

	/**
	 * This returns the stored list reference itself, not a copy. A caller that adds or removes
	 * items changes this bean's list directly.
	 */
	public List<String> getLoadUrlList() {
		return loadUrlList;
	}

	/**
	 * The setter keeps the caller's list reference. Later changes the caller makes to that list
	 * show up through getLoadUrlList, and passing null clears it.
	 */
	public void setLoadUrlList(List<String> loadUrlList) {
		this.loadUrlList = loadUrlList;
	}

	/**
	 * Like getLoadUrlList, this hands out the live list reference, or null if none was set.
	 */
	public List<String> getUnloadUrlList() {
		return unloadUrlList;
	}

	/**
	 * This stores the given reference without copying it, so this bean and the caller share the
	 * unload URL list after the call.
	 */
	public void setUnloadUrlList(List<String> unloadUrlList) {
		this.unloadUrlList = unloadUrlList;
	}
}
