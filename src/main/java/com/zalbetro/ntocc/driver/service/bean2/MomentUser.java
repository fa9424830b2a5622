/*
 * Holds follow and fan counts, an isFollow value, a nickname and two profile URL strings, moved in
 * and out only through getters and setters. Every field is a wrapper or String, so unset values
 * read as null.
 */
package com.zalbetro.ntocc.driver.service.bean2;

public class MomentUser {

    private Integer followQty;
    private Integer fansQty;
    private Integer isFollow;
    private String nickname;
    private String profileUrl;
    /**
     * profileUrl and ossProfileUrl are stored independently; neither getter falls back to the
     * other when one is null.
     */
    private String ossProfileUrl;

    public Integer getFollowQty() {
        return followQty;
    }

    public void setFollowQty(Integer followQty) {
        this.followQty = followQty;
    }

    public Integer getFansQty() {
        return fansQty;
    }

    public void setFansQty(Integer fansQty) {
        this.fansQty = fansQty;
    }

    public Integer getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getOssProfileUrl() {
        return ossProfileUrl;
    }

    public void setOssProfileUrl(String ossProfileUrl) {
        this.ossProfileUrl = ossProfileUrl;
    }
}
