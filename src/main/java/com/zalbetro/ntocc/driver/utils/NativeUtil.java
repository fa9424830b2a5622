/*
 * Declares NativeUtil, a public class with no fields or methods.
 */
package com.zalbetro.ntocc.driver.utils;

public class NativeUtil {
}
