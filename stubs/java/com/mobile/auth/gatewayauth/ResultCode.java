/*
 * Plain stand-in for the one-key login SDK's ResultCode (com.mobile.auth.gatewayauth), a sign-in
 * service that is not rebuilt here. Only the codes the app and this stand-in use.
 */
package com.mobile.auth.gatewayauth;

public final class ResultCode {

    /** A login token was obtained. */
    public static final String CODE_SUCCESS = "600000";

    /** No SIM card, so the carrier cannot vouch for a number. */
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";

    private ResultCode() {
    }
}
