/*
 * Plain stand-in for the Tencent search SDK's Address2GeoParam (com.tencent.lbssearch.object.param),
 * a service that is not rebuilt here.
 */
package com.tencent.lbssearch.object.param;

/**
 * The address to turn into coordinates.
 */
public class Address2GeoParam {

    private final String address;

    public Address2GeoParam(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
