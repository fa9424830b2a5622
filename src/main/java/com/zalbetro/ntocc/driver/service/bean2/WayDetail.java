/*
 * Holds one route record as a plain mutable bean whose getters and setters store and return values
 * unchanged. The start and end locations are each split into province, city and county pairs of
 * numeric id and name, plus up to three pass points held as name and id strings. Unlike
 * TranslateOrderDetail, this class does not implement Serializable.
 */
package com.zalbetro.ntocc.driver.service.bean2;

/**
 * 线路详情
 */
public class WayDetail {
	/**
	 * Ids are int and default to 0 when unset while names default to null; nothing here keeps an
	 * id and its name in agreement.
	 */
	private int endCityId;

	private String endCityName;

	private int endCountyId;

	private String endCountyName;

	private int endProvinceId;

	private String endProvinceName;

	/**
	 * id is a double, so an integral value above 2^53 cannot be held exactly and converting it
	 * back to long may not give the source value; userId is stored the same way.
	 */
	private double id;

	private int startCityId;

	private String startCityName;

	private int startCountyId;

	private String startCountyName;

	private int startProvinceId;

	private String startProvinceName;

	private double userId;

	/**
	 * Each pass point is a separate name field and id field with no ordering or pairing check, so
	 * routePass2 may be set while routePass1 is still null.
	 */
	private String routePass1Id;

	private String routePass2Id;

	private String routePass1;

	private String routePass2;
	private String routePass3;
	private String routePass3Id;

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

	public double getId() {
		return id;
	}

	public void setId(double id) {
		this.id = id;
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

	public double getUserId() {
		return userId;
	}

	public void setUserId(double userId) {
		this.userId = userId;
	}

	public String getRoutePass1Id() {
		return routePass1Id;
	}

	public void setRoutePass1Id(String routePass1Id) {
		this.routePass1Id = routePass1Id;
	}

	public String getRoutePass2Id() {
		return routePass2Id;
	}

	public void setRoutePass2Id(String routePass2Id) {
		this.routePass2Id = routePass2Id;
	}

	public String getRoutePass1() {
		return routePass1;
	}

	public void setRoutePass1(String routePass1) {
		this.routePass1 = routePass1;
	}

	public String getRoutePass2() {
		return routePass2;
	}

	public void setRoutePass2(String routePass2) {
		this.routePass2 = routePass2;
	}

	/**
	 * Null until set; the third pass point's accessors work the same way as those of the first
	 * two.
	 */
	public String getRoutePass3Id() {
		return routePass3Id;
	}

	public void setRoutePass3Id(String routePass3Id) {
		this.routePass3Id = routePass3Id;
	}

	public String getRoutePass3() {
		return routePass3;
	}

	public void setRoutePass3(String routePass3) {
		this.routePass3 = routePass3;
	}
}
