/*
 * Plain stand-in for the Tencent search SDK's BaseObject (com.tencent.lbssearch.httpresponse), a
 * service that is not rebuilt here.
 */
package com.tencent.lbssearch.httpresponse;

/**
 * Base type of every search answer.
 */
public class BaseObject {
}
