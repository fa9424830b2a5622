/*
 * Plain stand-in for the Tencent search SDK's Address2GeoResultObject
 * (com.tencent.lbssearch.object.result), a service that is not rebuilt here.
 */
package com.tencent.lbssearch.object.result;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

/**
 * The answer of TencentSearch.address2geo: result.latLng holds the coordinates.
 */
public class Address2GeoResultObject extends BaseObject {

    public Address2GeoResult result;

    public static class Address2GeoResult {
        public LatLng latLng;
    }
}
