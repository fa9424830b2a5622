/*
 * Plain stand-in for the freight-location platform SDK's OnSendResultListener
 * (com.hdgq.locationlib.listener), a service that is not rebuilt here.
 */
package com.hdgq.locationlib.listener;

import com.hdgq.locationlib.entity.ShippingNoteInfo;

import java.util.List;

public interface OnSendResultListener {

    void onSuccess(List<ShippingNoteInfo> shippingNoteInfos);

    void onFailure(String code, String message, List<ShippingNoteInfo> shippingNoteInfos);
}
