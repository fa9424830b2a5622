package com.zalbetro.ntocc.driver.base;

/**
 * Marker for every contract View. Each View declares its own callbacks, onError included.
 */
public interface BaseMvpView {
}
