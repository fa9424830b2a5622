/*
 * Carries one verification token string through a getter and setter; it reads null until set.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class FaceToken {
    private String VerificationToken;

    public String getVerificationToken() {
        return VerificationToken;
    }

    public void setVerificationToken(String verificationToken) {
        VerificationToken = verificationToken;
    }
}
