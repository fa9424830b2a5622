/*
 * Plain stand-in for the freight-location platform SDK's LocationOpenApi (com.hdgq.locationlib),
 * a service that is not rebuilt here. It answers as a platform that accepts every shipment sent.
 */
package com.hdgq.locationlib;

import android.content.Context;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.Arrays;
import java.util.List;

public final class LocationOpenApi {

    /** The platform asks for the next report after five minutes. */
    private static final long REPORT_INTERVAL = 5 * 60 * 1000;

    private LocationOpenApi() {
    }

    /**
     * Accepts the shipments at once and answers onSuccess with them, each carrying the interval to
     * the next report.
     */
    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] shippingNoteInfos, OnSendResultListener listener) {
        List<ShippingNoteInfo> accepted = Arrays.asList(shippingNoteInfos);
        for (ShippingNoteInfo info : accepted) {
            info.setInterval(REPORT_INTERVAL);
        }
        listener.onSuccess(accepted);
    }
}
