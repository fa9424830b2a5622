/*
 * Plain stand-in for the Tencent map SDK's UiSettings (com.tencent.tencentmap.mapsdk.maps), a
 * device service that is not rebuilt here. The app only declares a field of this type.
 */
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
}
