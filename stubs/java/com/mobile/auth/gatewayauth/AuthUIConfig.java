/*
 * Plain stand-in for the one-key login SDK's AuthUIConfig (com.mobile.auth.gatewayauth), a sign-in
 * service that is not rebuilt here. It only keeps the values: no login page is ever shown.
 */
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {

    private String packageName;
    private String protocolAction;

    public String getPackageName() {
        return packageName;
    }

    public String getProtocolAction() {
        return protocolAction;
    }

    public static class Builder {

        private final AuthUIConfig config = new AuthUIConfig();

        /** Package of the app's own screen that shows the terms pages (extras "name" and "url"). */
        public Builder setPackageName(String packageName) {
            config.packageName = packageName;
            return this;
        }

        /** Intent action of that screen. */
        public Builder setProtocolAction(String protocolAction) {
            config.protocolAction = protocolAction;
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
