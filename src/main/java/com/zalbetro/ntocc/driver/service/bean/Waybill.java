/*
 * Holds one waybill record as a flat bag of mutable fields, read and written through plain getter
 * and setter pairs with no validation, defaults or derived values. Fields fall into groups by
 * prefix: start for the origin side, end for the destination, place for the delivery point, and
 * carrier, shipper, truck and vessel details for the parties and transport. Times, ids and
 * coordinates are mostly kept as raw strings, so any parsing or formatting happens in the callers.
 * The only logic is toString, which joins most fields into a single diagnostic line. Instances
 * carry no shared state and need no call order.
 */
package com.zalbetro.ntocc.driver.service.bean;

import java.io.Serializable;

/**
 * Serializable lets instances go through Java object serialization; with no explicit
 * serialVersionUID the runtime derives the stream id from the class members, so adding, removing
 * or retyping a field changes it.
 */
public class Waybill implements Serializable {
    /**
     * Held as one String, with no structure parsed here; it is one of three fields that toString
     * leaves out.
     */
    private String containers;
    /**
     * Like every time field here, this is a plain String with no format enforced or parsed, so
     * comparing or sorting times is up to the caller.
     */
    private String acceptTime;
    private String afterSaleFormId;
    private String blNumber;
    /**
     * A String id, while shipperId below is an int, so carrier and shipper ids are compared and
     * passed in different forms.
     */
    private String carrierId;
    private String carrierName;
    /**
     * Primitive int, so a waybill whose category was never set reads as 0 and can't be told apart
     * from an explicit 0.
     */
    private int categoryId;
    private String closingTime;
    private String createTime;
    private String description;
    /**
     * Stored as given; no phone format is checked here or in its setter.
     */
    private String driverPhone;
    private String endAreaId;       // 我方yard_area表主键
    private String endAreaName;     // yard area名称
    private String endContact;      // 目的地 联系人
    private String endCyId;         // 我方堆场id
    private String endCyName;       // 我方堆场名称
    private String endPhone;        // 目的地 联系电话
    private String endPortId;       // 我方port表主键
    private String endPortName;     // 目的地 名字
    private String endProvinceId;   // 我方province表主键
    private String endProvinceName; // 目的省
    private String finishTime;
    private String handleTime;
    /**
     * Primitive int that defaults to 0 until setId is called, so 0 may mean an unsaved or unfilled
     * record.
     */
    private int id;
    /**
     * An int flag rather than a boolean; the setter stores any int unchanged, so values other than
     * the expected ones pass through as-is.
     */
    private int isDispatch;
    private String oceanVessel;
    private String placeCityId;
    private String placeCityName;
    private String placeContact;
    private String placeCountyId;
    private String placeCountyName;
    private String placeDetailAddr;
    private String placeEnvName;
    private String placePhone;
    private String placeProvinceId;
    private String placeProvinceName;
    private String placeTime;
    private String placeTownId;
    private String placeTownName;
    /**
     * Boxed Double, the only nullable numeric field: it stays null until set, and unboxing it to a
     * double while null throws NullPointerException.
     */
    private Double price;
    /**
     * Primitive int id, default 0 when unset, unlike the String carrierId above.
     */
    private int shipperId;
    private String shipperName;
    private String shippingLineName;
    /**
     * Stored and printed as-is; nothing in this class reads or interprets it.
     */
    private String src;
    private String startAreaId;       // 我方yard_area表主键
    private String startAreaName;     // yard area名称
    private String startCardAddr;     // 取柜地 联系地址
    private String startCardContact;  // 取柜地 联系人
    private String startCardPhone;    // 取柜地 联系电话
    private String startContact;      // 起运地 联系人
    private String startCyId;         // 我方堆场id
    private String startCyName;       // 我方堆场名称
    private String startPhone;        // 起运地 联系电话
    private String startPortId;       // 我方port表主键
    private String startPortName;     // 起运地 名字
    private String startProvinceId;   // 我方province表主键
    private String startProvinceName; // 起运省
    /**
     * Plain int with no range or transition check; setState accepts any value and toString prints
     * it without quotes, unlike the other ints.
     */
    private int state;
    private String stuffTime;
    private String toFactoryTime;
    /**
     * Primitive int defaulting to 0; nothing here ties it to totalAccept or to the containers
     * string.
     */
    private int total;
    private String truckId;
    private String truckNumber;
    private String voyageNumber;
    private String waybillNumber;    // 运单号
    private String carrierPhone;
    private String shipperPhone;
    /**
     * Coordinates are Strings, so numeric use needs parsing by the caller; for example,
     * Double.parseDouble on a null value throws NullPointerException, and on non-numeric text it
     * throws NumberFormatException.
     */
    private String startLng;  // 起运地 经度
    private String startLat;  // 起运地 纬度
    private String endLng;    // 目的地 经度
    private String endLat;    // 目的地 纬度
    private String placeLng;  // 派送地 经度
    private String placeLat;  // 派送地 纬度
    private String carrierDescription;
    /**
     * Stored only through its accessors and left out of toString, so it never shows in logged
     * output.
     */
    private String key;



    /**
     * Returns the stored reference; null until setContainers is called.
     */
    public String getContainers() {
        return containers;
    }

    public void setContainers(String containers) {
        this.containers = containers;
    }

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getAfterSaleFormId() {
        return afterSaleFormId;
    }

    public void setAfterSaleFormId(String afterSaleFormId) {
        this.afterSaleFormId = afterSaleFormId;
    }

    public String getBlNumber() {
        return blNumber;
    }

    public void setBlNumber(String blNumber) {
        this.blNumber = blNumber;
    }

    public String getCarrierId() {
        return carrierId;
    }

    public void setCarrierId(String carrierId) {
        this.carrierId = carrierId;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    /**
     * Returns 0 when never set, because the field is a primitive int.
     */
    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Overwrites the category with no range check; negative values are kept.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getClosingTime() {
        return closingTime;
    }

    public void setClosingTime(String closingTime) {
        this.closingTime = closingTime;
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

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getEndAreaId() {
        return endAreaId;
    }

    public void setEndAreaId(String endAreaId) {
        this.endAreaId = endAreaId;
    }

    public String getEndAreaName() {
        return endAreaName;
    }

    public void setEndAreaName(String endAreaName) {
        this.endAreaName = endAreaName;
    }

    public String getEndContact() {
        return endContact;
    }

    public void setEndContact(String endContact) {
        this.endContact = endContact;
    }

    public String getEndCyId() {
        return endCyId;
    }

    public void setEndCyId(String endCyId) {
        this.endCyId = endCyId;
    }

    public String getEndCyName() {
        return endCyName;
    }

    public void setEndCyName(String endCyName) {
        this.endCyName = endCyName;
    }

    public String getEndPhone() {
        return endPhone;
    }

    public void setEndPhone(String endPhone) {
        this.endPhone = endPhone;
    }

    public String getEndPortId() {
        return endPortId;
    }

    public void setEndPortId(String endPortId) {
        this.endPortId = endPortId;
    }

    public String getEndPortName() {
        return endPortName;
    }

    public void setEndPortName(String endPortName) {
        this.endPortName = endPortName;
    }

    public String getEndProvinceId() {
        return endProvinceId;
    }

    public void setEndProvinceId(String endProvinceId) {
        this.endProvinceId = endProvinceId;
    }

    public String getEndProvinceName() {
        return endProvinceName;
    }

    public void setEndProvinceName(String endProvinceName) {
        this.endProvinceName = endProvinceName;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public String getOceanVessel() {
        return oceanVessel;
    }

    public void setOceanVessel(String oceanVessel) {
        this.oceanVessel = oceanVessel;
    }

    public String getPlaceCityId() {
        return placeCityId;
    }

    public void setPlaceCityId(String placeCityId) {
        this.placeCityId = placeCityId;
    }

    public String getPlaceCityName() {
        return placeCityName;
    }

    public void setPlaceCityName(String placeCityName) {
        this.placeCityName = placeCityName;
    }

    public String getPlaceContact() {
        return placeContact;
    }

    public void setPlaceContact(String placeContact) {
        this.placeContact = placeContact;
    }

    public String getPlaceCountyId() {
        return placeCountyId;
    }

    public void setPlaceCountyId(String placeCountyId) {
        this.placeCountyId = placeCountyId;
    }

    public String getPlaceCountyName() {
        return placeCountyName;
    }

    public void setPlaceCountyName(String placeCountyName) {
        this.placeCountyName = placeCountyName;
    }

    public String getPlaceDetailAddr() {
        return placeDetailAddr;
    }

    public void setPlaceDetailAddr(String placeDetailAddr) {
        this.placeDetailAddr = placeDetailAddr;
    }

    public String getPlaceEnvName() {
        return placeEnvName;
    }

    public void setPlaceEnvName(String placeEnvName) {
        this.placeEnvName = placeEnvName;
    }

    public String getPlacePhone() {
        return placePhone;
    }

    public void setPlacePhone(String placePhone) {
        this.placePhone = placePhone;
    }

    public String getPlaceProvinceId() {
        return placeProvinceId;
    }

    public void setPlaceProvinceId(String placeProvinceId) {
        this.placeProvinceId = placeProvinceId;
    }

    public String getPlaceProvinceName() {
        return placeProvinceName;
    }

    public void setPlaceProvinceName(String placeProvinceName) {
        this.placeProvinceName = placeProvinceName;
    }

    public String getPlaceTime() {
        return placeTime;
    }

    public void setPlaceTime(String placeTime) {
        this.placeTime = placeTime;
    }

    public String getPlaceTownId() {
        return placeTownId;
    }

    public void setPlaceTownId(String placeTownId) {
        this.placeTownId = placeTownId;
    }

    public String getPlaceTownName() {
        return placeTownName;
    }

    public void setPlaceTownName(String placeTownName) {
        this.placeTownName = placeTownName;
    }

    /**
     * May return null; a caller that writes double p = getPrice() throws NullPointerException when
     * no price was set.
     */
    public Double getPrice() {
        return price;
    }

    /**
     * Accepts null, which clears the price back to its unset state.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * Returns 0 when no shipper id was assigned.
     */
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

    public String getShippingLineName() {
        return shippingLineName;
    }

    public void setShippingLineName(String shippingLineName) {
        this.shippingLineName = shippingLineName;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getStartAreaId() {
        return startAreaId;
    }

    public void setStartAreaId(String startAreaId) {
        this.startAreaId = startAreaId;
    }

    public String getStartAreaName() {
        return startAreaName;
    }

    public void setStartAreaName(String startAreaName) {
        this.startAreaName = startAreaName;
    }

    public String getStartCardAddr() {
        return startCardAddr;
    }

    public void setStartCardAddr(String startCardAddr) {
        this.startCardAddr = startCardAddr;
    }

    public String getStartCardContact() {
        return startCardContact;
    }

    public void setStartCardContact(String startCardContact) {
        this.startCardContact = startCardContact;
    }

    public String getStartCardPhone() {
        return startCardPhone;
    }

    public void setStartCardPhone(String startCardPhone) {
        this.startCardPhone = startCardPhone;
    }

    public String getStartContact() {
        return startContact;
    }

    public void setStartContact(String startContact) {
        this.startContact = startContact;
    }

    public String getStartCyId() {
        return startCyId;
    }

    public void setStartCyId(String startCyId) {
        this.startCyId = startCyId;
    }

    public String getStartCyName() {
        return startCyName;
    }

    public void setStartCyName(String startCyName) {
        this.startCyName = startCyName;
    }

    public String getStartPhone() {
        return startPhone;
    }

    public void setStartPhone(String startPhone) {
        this.startPhone = startPhone;
    }

    public String getStartPortId() {
        return startPortId;
    }

    public void setStartPortId(String startPortId) {
        this.startPortId = startPortId;
    }

    public String getStartPortName() {
        return startPortName;
    }

    public void setStartPortName(String startPortName) {
        this.startPortName = startPortName;
    }

    public String getStartProvinceId() {
        return startProvinceId;
    }

    public void setStartProvinceId(String startProvinceId) {
        this.startProvinceId = startProvinceId;
    }

    public String getStartProvinceName() {
        return startProvinceName;
    }

    public void setStartProvinceName(String startProvinceName) {
        this.startProvinceName = startProvinceName;
    }

    /**
     * Returns the raw int with no mapping; whatever a caller stored comes back unchanged.
     */
    public int getState() {
        return state;
    }

    /**
     * No validation: setState(-1) stores -1.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getStuffTime() {
        return stuffTime;
    }

    public void setStuffTime(String stuffTime) {
        this.stuffTime = stuffTime;
    }

    public String getToFactoryTime() {
        return toFactoryTime;
    }

    public void setToFactoryTime(String toFactoryTime) {
        this.toFactoryTime = toFactoryTime;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns 0 for a waybill whose id was never set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the int as stored; callers decide which values count as dispatched.
     */
    public int getIsDispatch() {
        return isDispatch;
    }

    public void setIsDispatch(int isDispatch) {
        this.isDispatch = isDispatch;
    }

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public String getTruckNumber() {
        return truckNumber;
    }

    public void setTruckNumber(String truckNumber) {
        this.truckNumber = truckNumber;
    }

    public String getVoyageNumber() {
        return voyageNumber;
    }

    public void setVoyageNumber(String voyageNumber) {
        this.voyageNumber = voyageNumber;
    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }

    public String getCarrierPhone() {
        return carrierPhone;
    }

    public void setCarrierPhone(String carrierPhone) {
        this.carrierPhone = carrierPhone;
    }

    public String getShipperPhone() {
        return shipperPhone;
    }

    public void setShipperPhone(String shipperPhone) {
        this.shipperPhone = shipperPhone;
    }

    /**
     * Returns the raw string; null when no origin longitude was set.
     */
    public String getStartLng() {
        return startLng;
    }

    public void setStartLng(String startLng) {
        this.startLng = startLng;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getPlaceLng() {
        return placeLng;
    }

    public void setPlaceLng(String placeLng) {
        this.placeLng = placeLng;
    }

    public String getPlaceLat() {
        return placeLat;
    }

    public void setPlaceLat(String placeLat) {
        this.placeLat = placeLat;
    }

    /**
     * Returns null until setCarrierDescription is called; this is the last field that toString
     * includes.
     */
    public String getCarrierDescription() {
        return carrierDescription;
    }

    public void setCarrierDescription(String carrierDescription) {
        this.carrierDescription = carrierDescription;
    }

    /**
     * Reads a field declared further down the class; Java resolves fields for methods regardless
     * of declaration order, so this compiles and returns 0 until set.
     */
    public int getTotalAccept() {
        return totalAccept;
    }

    /**
     * Stores any int, including negatives, with no link to total or state.
     */
    public void setTotalAccept(int totalAccept) {
        this.totalAccept = totalAccept;
    }

    /**
     * Declared after its accessors, unlike the other fields; defaults to 0 and is left out of
     * toString.
     */
    private int totalAccept;

    /**
     * Returns the stored key or null; key is absent from toString, so it must be read directly
     * when inspecting a record.
     */
    public String getKey() {
        return key;
    }

    /**
     * Replaces the key reference with no checks; passing null clears it.
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Builds one line listing every field except containers, totalAccept and key, with price shown
     * under the label priceWaybill rather than its field name.
     */
    @Override
    public String toString() {
        // String concatenation turns null Strings and a null price into the text null inside
        // quotes, and wraps most ints in single quotes; state alone is unquoted. For example, with
        // state 2, total 5 and a null blNumber, the output contains blNumber='null', state=2 and
        // total='5'.
        return "Waybill{" +
                "acceptTime='" + acceptTime + '\'' +
                ", afterSaleFormId='" + afterSaleFormId + '\'' +
                ", blNumber='" + blNumber + '\'' +
                ", carrierId='" + carrierId + '\'' +
                ", carrierName='" + carrierName + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", closingTime='" + closingTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", description='" + description + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", endAreaId='" + endAreaId + '\'' +
                ", endAreaName='" + endAreaName + '\'' +
                ", endContact='" + endContact + '\'' +
                ", endCyId='" + endCyId + '\'' +
                ", endCyName='" + endCyName + '\'' +
                ", endPhone='" + endPhone + '\'' +
                ", endPortId='" + endPortId + '\'' +
                ", endPortName='" + endPortName + '\'' +
                ", endProvinceId='" + endProvinceId + '\'' +
                ", endProvinceName='" + endProvinceName + '\'' +
                ", finishTime='" + finishTime + '\'' +
                ", handleTime='" + handleTime + '\'' +
                ", oceanVessel='" + oceanVessel + '\'' +
                ", placeCityId='" + placeCityId + '\'' +
                ", placeCityName='" + placeCityName + '\'' +
                ", placeContact='" + placeContact + '\'' +
                ", placeCountyId='" + placeCountyId + '\'' +
                ", placeCountyName='" + placeCountyName + '\'' +
                ", placeDetailAddr='" + placeDetailAddr + '\'' +
                ", placeEnvName='" + placeEnvName + '\'' +
                ", placePhone='" + placePhone + '\'' +
                ", placeProvinceId='" + placeProvinceId + '\'' +
                ", placeProvinceName='" + placeProvinceName + '\'' +
                ", placeTime='" + placeTime + '\'' +
                ", placeTownId='" + placeTownId + '\'' +
                ", placeTownName='" + placeTownName + '\'' +
                ", priceWaybill='" + price + '\'' +
                ", shipperId='" + shipperId + '\'' +
                ", shipperName='" + shipperName + '\'' +
                ", shippingLineName='" + shippingLineName + '\'' +
                ", src='" + src + '\'' +
                ", startAreaId='" + startAreaId + '\'' +
                ", startAreaName='" + startAreaName + '\'' +
                ", startCardAddr='" + startCardAddr + '\'' +
                ", startCardContact='" + startCardContact + '\'' +
                ", startCardPhone='" + startCardPhone + '\'' +
                ", startContact='" + startContact + '\'' +
                ", startCyId='" + startCyId + '\'' +
                ", startCyName='" + startCyName + '\'' +
                ", startPhone='" + startPhone + '\'' +
                ", startPortId='" + startPortId + '\'' +
                ", startPortName='" + startPortName + '\'' +
                ", startProvinceId='" + startProvinceId + '\'' +
                ", startProvinceName='" + startProvinceName + '\'' +
                ", state=" + state +
                ", stuffTime='" + stuffTime + '\'' +
                ", toFactoryTime='" + toFactoryTime + '\'' +
                ", total='" + total + '\'' +
                ", id='" + id + '\'' +
                ", isDispatch='" + isDispatch + '\'' +
                ", truckId='" + truckId + '\'' +
                ", truckNumber='" + truckNumber + '\'' +
                ", voyageNumber='" + voyageNumber + '\'' +
                ", waybillNumber='" + waybillNumber + '\'' +
                ", carrierPhone='" + carrierPhone + '\'' +
                ", shipperPhone='" + shipperPhone + '\'' +
                ", startLng='" + startLng + '\'' +
                ", startLat='" + startLat + '\'' +
                ", endLng='" + endLng + '\'' +
                ", endLat='" + endLat + '\'' +
                ", placeLng='" + placeLng + '\'' +
                ", placeLat='" + placeLat + '\'' +
                ", carrierDescription='" + carrierDescription + '\'' +
                '}';
    }
}
