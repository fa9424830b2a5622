/*
 * Groups what an upload needs: the target (endpoint and bucketName) and the three values of a
 * temporary credential, which are used together. Fields are set through setters and returned
 * unchanged, with no checks.
 */
package com.zalbetro.ntocc.driver.service.bean2;

/**
 * Temporary upload credentials: the OSS endpoint and bucket to upload to, with the STS key
 * pair and token (see service.OssService).
 */
public class StsBean {
    /**
     * Endpoint and bucketName together name the upload target, and neither is checked for null
     * here.
     */
    private String endpoint;
    private String bucketName;
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * Used with accessKeyId and accessKeySecret; temporary STS keys are not accepted without their
     * token.
     */
    private String securityToken;

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
