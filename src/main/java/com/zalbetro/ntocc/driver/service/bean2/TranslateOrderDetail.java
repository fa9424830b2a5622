/*
 * Holds the full record of one waybill as a mutable, serializable bean. Every field is private
 * with a public getter and setter, and no method validates, derives or cross-checks any value.
 * Some flags and coordinates use boxed types and others use primitives. So an absent value reads
 * as null for the boxed ones and as zero (or the field's initializer) for the primitives. Callers
 * must know which kind each field is before unboxing or comparing.
 */
package com.zalbetro.ntocc.driver.service.bean2;

import java.io.Serializable;
import java.util.List;

/**
 * 运单详情
 */
@SuppressWarnings("serial")
public class TranslateOrderDetail implements Serializable {
	/**
	 * Reads the start-fence flag as a plain int, so an unset value is 0 rather than null; which
	 * nonzero values count as set is left to callers, since nothing here interprets it.
	 */
	public int getIsStartFence() {
		return isStartFence;
	}

	public void setIsStartFence(int isStartFence) {
		this.isStartFence = isStartFence;
	}

	public int getIsEndFence() {
		return isEndFence;
	}

	public void setIsEndFence(int isEndFence) {
		this.isEndFence = isEndFence;
	}

	/**
	 * The radius is a long and is not tied to isStartFence by any code here, so a radius can be
	 * present while the flag is 0, and the reverse.
	 */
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

	/**
	 * Returns a boxed Double that stays null until set; assigning it straight to a double throws
	 * NullPointerException on unboxing, unlike loadLat and loadLng which default to 0.0.
	 */
	public Double getStartLat() {
		return startLat;
	}

	public void setStartLat(Double startLat) {
		this.startLat = startLat;
	}

	public Double getStartLng() {
		return startLng;
	}

	public void setStartLng(Double startLng) {
		this.startLng = startLng;
	}

	public Double getEndLat() {
		return endLat;
	}

	public void setEndLat(Double endLat) {
		this.endLat = endLat;
	}

	public Double getEndLng() {
		return endLng;
	}

	public void setEndLng(Double endLng) {
		this.endLng = endLng;
	}

	/**
	 * The time fields in this class are all int, so an unset one reads as 0 and any value beyond
	 * 2147483647 cannot be stored; every setter accepts whatever int it is handed.
	 */
	public int getPlatformTime() {
		return platformTime;
	}

	public void setPlatformTime(int platformTime) {
		this.platformTime = platformTime;
	}

	public int getConfirmTime() {
		return confirmTime;
	}

	public void setConfirmTime(int confirmTime) {
		this.confirmTime = confirmTime;
	}

	public int getAcceptTime() {
		return acceptTime;
	}

	public void setAcceptTime(int acceptTime) {
		this.acceptTime = acceptTime;
	}

	public int getUnloadTime() {
		return unloadTime;
	}

	public void setUnloadTime(int unloadTime) {
		this.unloadTime = unloadTime;
	}

	public int getLoadTime() {
		return loadTime;
	}

	public void setLoadTime(int loadTime) {
		this.loadTime = loadTime;
	}

	public int getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(int finishTime) {
		this.finishTime = finishTime;
	}

	public int getBizOrderTime() {
		return bizOrderTime;
	}

	public void setBizOrderTime(int bizOrderTime) {
		this.bizOrderTime = bizOrderTime;
	}

	public String getCargoName() {
		return cargoName;
	}

	public void setCargoName(String cargoName) {
		this.cargoName = cargoName;
	}

	public double getCargoTypeClass() {
		return cargoTypeClass;
	}

	public void setCargoTypeClass(double cargoTypeClass) {
		this.cargoTypeClass = cargoTypeClass;
	}

	/**
	 * Integer, so it stays null when never set; unboxing it into an int without a null check
	 * throws.
	 */
	public Integer getCargoWeight() {
		return cargoWeight;
	}

	public void setCargoWeight(Integer cargoWeight) {
		this.cargoWeight = cargoWeight;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getDriverId() {
		return driverId;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getEndAddr() {
		return endAddr;
	}

	public void setEndAddr(String endAddr) {
		this.endAddr = endAddr;
	}

	/**
	 * City, county and province ids are int and names are String, set by separate setters, so
	 * nothing keeps an id consistent with its name.
	 */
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

	public String getEndContacter() {
		return endContacter;
	}

	public void setEndContacter(String endContacter) {
		this.endContacter = endContacter;
	}

	/**
	 * The county code is a String while the county id is an int; both describe the same place but
	 * are stored and set independently.
	 */
	public String getEndCountyCode() {
		return endCountyCode;
	}

	public void setEndCountyCode(String endCountyCode) {
		this.endCountyCode = endCountyCode;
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

	public int getEndTime() {
		return endTime;
	}

	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	public String getExternalBatchNumber() {
		return externalBatchNumber;
	}

	public void setExternalBatchNumber(String externalBatchNumber) {
		this.externalBatchNumber = externalBatchNumber;
	}

	public String getExternalNumber() {
		return externalNumber;
	}

	public void setExternalNumber(String externalNumber) {
		this.externalNumber = externalNumber;
	}

	public int getIsDriverEvaluation() {
		return isDriverEvaluation;
	}

	public void setIsDriverEvaluation(int isDriverEvaluation) {
		this.isDriverEvaluation = isDriverEvaluation;
	}

	/**
	 * Unlike isDriverEvaluation this flag is a double, so a comparison such as == 1 works through
	 * numeric promotion but assigning it to an int needs an explicit cast.
	 */
	public double getIsShipperEvaluation() {
		return isShipperEvaluation;
	}

	public void setIsShipperEvaluation(double isShipperEvaluation) {
		this.isShipperEvaluation = isShipperEvaluation;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	/**
	 * Stored as a raw int with no check against any set of states; a fresh object reads 0.
	 */
	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getPlanNumber() {
		return planNumber;
	}

	public void setPlanNumber(String planNumber) {
		this.planNumber = planNumber;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	/**
	 * Plain int with no range check; unset reads as 0.
	 */
	public int getPriceUnit() {
		return priceUnit;
	}

	public void setPriceUnit(int priceUnit) {
		this.priceUnit = priceUnit;
	}

	public String getRtbpNumber() {
		return rtbpNumber;
	}

	public void setRtbpNumber(String rtbpNumber) {
		this.rtbpNumber = rtbpNumber;
	}

	public String getShipperId() {
		return shipperId;
	}

	public void setShipperId(String shipperId) {
		this.shipperId = shipperId;
	}

	public String getShipperName() {
		return shipperName;
	}

	public void setShipperName(String shipperName) {
		this.shipperName = shipperName;
	}

	/**
	 * Both shipper values are long and default to 0L when never set.
	 */
	public long getShipperCredit() {
		return shipperCredit;
	}

	public void setShipperCredit(long shipperCredit) {
		this.shipperCredit = shipperCredit;
	}

	public long getShipperPrice() {
		return shipperPrice;
	}

	public void setShipperPrice(long shipperPrice) {
		this.shipperPrice = shipperPrice;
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

	public String getStartContacter() {
		return startContacter;
	}

	public void setStartContacter(String startContacter) {
		this.startContacter = startContacter;
	}

	public String getStartCountyCode() {
		return startCountyCode;
	}

	public void setStartCountyCode(String startCountyCode) {
		this.startCountyCode = startCountyCode;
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

	public int getStartTime() {
		return startTime;
	}

	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	/**
	 * The quantity is carried as text, so no parsing or range check happens here; callers must
	 * handle null and malformed strings themselves.
	 */
	public String getTransportQty() {
		return transportQty;
	}

	public void setTransportQty(String transportQty) {
		this.transportQty = transportQty;
	}

	/**
	 * Kept as a double alongside driverPrice; nothing in this class multiplies it by a quantity or
	 * relates it to totalServicePrice.
	 */
	public double getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(double unitPrice) {
		this.unitPrice = unitPrice;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through the returned reference
	 * show up in this object; it is null until a setter runs.
	 */
	public List<String> getUnloadUrls() {
		return unloadUrls;
	}

	/**
	 * Keeps the caller's list reference; for Java serialization of this object to succeed, the
	 * list object passed in must itself be serializable, otherwise writeObject throws
	 * NotSerializableException.
	 */
	public void setUnloadUrls(List<String> unloadUrls) {
		this.unloadUrls = unloadUrls;
	}

	public List<String> getLoadUrls() {
		return loadUrls;
	}

	public void setLoadUrls(List<String> loadUrls) {
		this.loadUrls = loadUrls;
	}

	public String getEvaluateScore() {
		return evaluateScore;
	}

	public void setEvaluateScore(String evaluateScore) {
		this.evaluateScore = evaluateScore;
	}

	public String getEvaluateContent() {
		return evaluateContent;
	}

	public void setEvaluateContent(String evaluateContent) {
		this.evaluateContent = evaluateContent;
	}

	public double getDriverPrice() {
		return driverPrice;
	}

	public void setDriverPrice(double driverPrice) {
		this.driverPrice = driverPrice;
	}

	/**
	 * Starts at -1 from the field initializer rather than null, so a fresh object reports -1; a
	 * caller can still set it to null, after which unboxing throws.
	 */
	public Integer getIsTransportQty() {
		return isTransportQty;
	}

	public void setIsTransportQty(Integer isTransportQty) {
		this.isTransportQty = isTransportQty;
	}

	public Integer getIsExistTransportQty() {
		return isExistTransportQty;
	}

	public void setIsExistTransportQty(Integer isExistTransportQty) {
		this.isExistTransportQty = isExistTransportQty;
	}

	/**
	 * Like transportQty, held as a String with no parsing, so comparing the two quantities needs
	 * conversion by the caller.
	 */
	public String getFinishQty() {
		return finishQty;
	}

	public void setFinishQty(String finishQty) {
		this.finishQty = finishQty;
	}

	public int getFleetConfirmTime() {
		return fleetConfirmTime;
	}

	public void setFleetConfirmTime(int fleetConfirmTime) {
		this.fleetConfirmTime = fleetConfirmTime;
	}

	/**
	 * A long starting at 0L, stored separately from the double-valued unitPrice and driverPrice;
	 * nothing here computes one from the others.
	 */
	public long getTotalServicePrice() {
		return totalServicePrice;
	}

	public void setTotalServicePrice(long totalServicePrice) {
		this.totalServicePrice = totalServicePrice;
	}

	/**
	 * Initialized to 0, so a fresh object unboxes safely; only an explicit setIsScanLoad(null)
	 * makes it null.
	 */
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

	/**
	 * Both photo-capture flags start at 0 and are independent of the scan flags; setting one does
	 * not change the others.
	 */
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

	/**
	 * The three capture fields are boxed and set independently, so any of them may be null while
	 * the others hold values.
	 */
	public Integer getCaptureTime() {
		return captureTime;
	}

	public void setCaptureTime(Integer captureTime) {
		this.captureTime = captureTime;
	}

	public Double getCaptureLat() {
		return captureLat;
	}

	public void setCaptureLat(Double captureLat) {
		this.captureLat = captureLat;
	}

	public Double getCaptureLng() {
		return captureLng;
	}

	public void setCaptureLng(Double captureLng) {
		this.captureLng = captureLng;
	}

	/**
	 * Both sync flags have no initializer and so start as null, unlike the scan and capture flags,
	 * which start at 0.
	 */
	public Integer getIsLoadThirdSync() {
		return isLoadThirdSync;
	}

	public void setIsLoadThirdSync(Integer isLoadThirdSync) {
		this.isLoadThirdSync = isLoadThirdSync;
	}

	public Integer getIsUnloadThirdSync() {
		return isUnloadThirdSync;
	}

	public void setIsUnloadThirdSync(Integer isUnloadThirdSync) {
		this.isUnloadThirdSync = isUnloadThirdSync;
	}

	/**
	 * Primitive double, so 0.0 stands both for never set and for a real zero; compare startLat,
	 * which is nullable and can tell those apart.
	 */
	public double getLoadLat() {
		return loadLat;
	}

	public void setLoadLat(double loadLat) {
		this.loadLat = loadLat;
	}

	public double getLoadLng() {
		return loadLng;
	}

	public void setLoadLng(double loadLng) {
		this.loadLng = loadLng;
	}

	public double getUnloadLat() {
		return unloadLat;
	}

	public void setUnloadLat(double unloadLat) {
		this.unloadLat = unloadLat;
	}

	public double getUnloadLng() {
		return unloadLng;
	}

	public void setUnloadLng(double unloadLng) {
		this.unloadLng = unloadLng;
	}

	public String getLoadGuide() {
		return loadGuide;
	}

	public void setLoadGuide(String loadGuide) {
		this.loadGuide = loadGuide;
	}

	public String getUnloadGuide() {
		return unloadGuide;
	}

	public void setUnloadGuide(String unloadGuide) {
		this.unloadGuide = unloadGuide;
	}

	/**
	 * Bean-style readers take the property name delayReasoon from this getter and its setter, so
	 * renaming either changes the name that reflection-based code sees.
	 */
	public String getDelayReasoon() {
		return delayReasoon;
	}

	public void setDelayReasoon(String delayReasoon) {
		this.delayReasoon = delayReasoon;
	}

	public String getCancelReasoon() {
		return cancelReasoon;
	}

	public void setCancelReasoon(String cancelReasoon) {
		this.cancelReasoon = cancelReasoon;
	}

	public String getLoadDescription() {
		return loadDescription;
	}

	public void setLoadDescription(String loadDescription) {
		this.loadDescription = loadDescription;
	}

	public String getUnloadDescription() {
		return unloadDescription;
	}

	public void setUnloadDescription(String unloadDescription) {
		this.unloadDescription = unloadDescription;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Plain int, reading 0 when never set.
	 */
	public int getFleetId() {
		return fleetId;
	}

	public void setFleetId(int fleetId) {
		this.fleetId = fleetId;
	}

	/**
	 * None of the fields is transient, so default Java serialization writes them all. With no
	 * serialVersionUID declared, adding, removing or retyping any field changes the computed ID.
	 * Data written with the earlier shape then fails to read back with InvalidClassException.
	 */
	private String orderNumber;// 运单号

	private double cargoTypeClass;// 货物类型
	private Integer cargoWeight;// 货物数量
	private String cargoName; // 货物名称
	private double loadLat;// 提货地址的纬度
	private double loadLng;// 提货地址的经度
	private double unloadLat;// 收货地址纬度
	private double unloadLng;// 收货地址经度
	private String driverName;// 司机姓名
	private String driverId;
	private String plateNumber;// 车牌号
	private int startProvinceId;// 始发地省id
	private String startProvinceName;// 始发地省名
	private int startCityId;// 始发地城市id
	private String startCityName;// 始发地城市名
	private int startCountyId;// 始发地县id
	private String endCityName;// 目的地城市名
	private int endCityId; // 目的地城市id
	private int endProvinceId;// 目的地省id
	private String endProvinceName;// 目的地省名
	private int endCountyId;// 目的地县id
	private String endCountyName;// 目的地县名
	private String externalNumber; // 外部订单号
	private String externalBatchNumber; // 外部批次号
	private String startPhone;// 始发地电话
	private String endPhone;// 目的地电话
	private String endEntName;// 目的地企业名称
	private String startCountyCode;// 始发地县code
	private String endCountyCode;// 目的地县code
	private String vehicleId;
	private String transportQty;
	private String unloadGuide;
	private String loadGuide;
	private int orderStatus; // 当前订单状态
	private String shipperId; // 货主Id
	private String planNumber; // 计划号
	private String rtbpNumber; // rtbp的number
	private String shipperName; // 货主名称
	private int startTime; // 要求发车时间
	private int endTime; // 要求送达时间
	private int mode;

	private String startAddr;// 提货地址
	private String startCountyName;  // 始发地县名
	private String endAddr;// 收货地址

	private long shipperCredit; // 货主信誉
	private long shipperPrice;
	private String endContacter;  // 卸货地址联系人
	private String startContacter; // 装货地址联系人
	private int platformTime;  // 运单创建时间
	private int confirmTime;  // 运单确认时间
	private int acceptTime;  // 接单时间

	private int unloadTime;  // 卸货时间
	private int loadTime;    // 装货时间
	private int finishTime;  // 完成时间
	private int bizOrderTime; // 确认时间

	private double unitPrice; // 运输单价
	/**
	 * The explicit 0L equals the Java default for a long; it shows the starting value without
	 * changing it.
	 */
	private long totalServicePrice = 0L; //   总钱
	private double driverPrice;// 司机出价
	private int priceUnit;  // 货物运费单位
	private Integer isLoadThirdSync;// 是否同步第三方提货信息
	private Integer isUnloadThirdSync;// 是否同步第三方卸货信息
	private String loadDescription;//提货信息
	private String unloadDescription;//卸货信息
	/**
	 * -1 is the starting value for both transport-quantity flags, so any value a caller sets other
	 * than -1 can be told apart from an untouched object.
	 */
	private Integer isTransportQty = -1;  // 是否有运输数量功能
	private Integer isExistTransportQty = -1; // 是否存在运输数量功能
	private Integer isScanLoad = 0;  // 是否提货的时候扫描
	private Integer isScanUnload = 0;   // 是否卸货的时候扫描
	private Integer isLoadFileOnlyCapture = 0;// 提货时上传照片是否只能拍照
	private Integer isUnloadFileOnlyCapture = 0;// 卸货时上传照片是否只能拍照
	private String finishQty; // 完成数量
	/**
	 * Explicit 0 equals the int default; it is the value read until the setter runs.
	 */
	private int fleetConfirmTime = 0; // 车队确认的时候的时间
	private String evaluateContent; // 评论内容
	private String evaluateScore; // 评论的星级
	private int fleetId;
	private Integer captureTime;// 现场照片拍摄时间
	private Double captureLat;// 现场照片纬度
	private Double captureLng;// 现场照片经度
	private int isDriverEvaluation;// 司机是否评价
	private double isShipperEvaluation;// 货主是否评价

	/**
	 * Both fence flags are int with no initializer, so they start at 0.
	 */
	private int isStartFence;// 是否设置始发地地理围栏
	private int isEndFence;// 是否设置目的地地理围栏

	/**
	 * The four start and end coordinates are boxed and null until set, unlike the primitive load
	 * and unload coordinates above.
	 */
	private Double startLat;
	private Double startLng;
	private Double endLat;
	private Double endLng;

	private long startFenceRadius;// 始发地地理围栏半径(米)
	private long endFenceRadius;// 目的地地理围栏半径(米)

	/**
	 * Both photo lists start as null, not as empty lists, so callers must check for null before
	 * iterating.
	 */
	private List<String> loadUrls; // 提货照片地址

	private List<String> unloadUrls;

	private String description;

	private String delayReasoon;
	private String cancelReasoon;

	/**
	 * Plain String with no initializer, so it is null until set.
	 */
	private String channel;
}
