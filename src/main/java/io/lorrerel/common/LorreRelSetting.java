/*
 * A plain mutable holder of the signed-in member's ids, tokens, push flags, social login, consent
 * and linking data, read and written only through matching getter and setter pairs. Strings start
 * empty, the three push flags start enabled, the GDPR list starts as an empty ArrayList, and the
 * JSON user data, linkings and agreement info start null. Setters store whatever they get, null
 * included, with no checks and no locking, so a caller that shares one instance across threads
 * must order its own writes.
 */
package io.lorrerel.common;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Signed-in state of the current member; setup and sign-out replace it with a fresh one.
 */
public class LorreRelSetting {
    private String memberId = "";
    private String token = "";
    private String channelToken = "";
    private String channelId = "";
    private String loginChannel = "";
    private String pushToken = "";
    /**
     * All three push switches default to on, so a fresh instance reports push, night push and ad
     * push as allowed until a setter turns them off.
     */
    private boolean pushEnable = true;
    private boolean nightPushEnable = true;
    private boolean adPushEnable = true;
    private String socialId = "";
    private String socialProvider = "";
    private String adid = "";
    /**
     * No default here: userData, linkings and agreeResultInfo stay null until set, so readers must
     * handle null for these, unlike the string fields.
     */
    private JSONObject userData;
    private List<LinkingsQuery.Edge> linkings;
    private LorreRelAgreeInfo agreeResultInfo;
    private List<String> gdprCheckedList = new ArrayList<>();

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannelToken() {
        return channelToken;
    }

    public void setChannelToken(String channelToken) {
        this.channelToken = channelToken;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getLoginChannel() {
        return loginChannel;
    }

    public void setLoginChannel(String loginChannel) {
        this.loginChannel = loginChannel;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public boolean isPushEnable() {
        return pushEnable;
    }

    public void setPushEnable(boolean pushEnable) {
        this.pushEnable = pushEnable;
    }

    public boolean isNightPushEnable() {
        return nightPushEnable;
    }

    public void setNightPushEnable(boolean nightPushEnable) {
        this.nightPushEnable = nightPushEnable;
    }

    public boolean isAdPushEnable() {
        return adPushEnable;
    }

    public void setAdPushEnable(boolean adPushEnable) {
        this.adPushEnable = adPushEnable;
    }

    public String getSocialId() {
        return socialId;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public String getSocialProvider() {
        return socialProvider;
    }

    public void setSocialProvider(String socialProvider) {
        this.socialProvider = socialProvider;
    }

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public JSONObject getUserData() {
        return userData;
    }

    public void setUserData(JSONObject userData) {
        this.userData = userData;
    }

    public List<LinkingsQuery.Edge> getLinkings() {
        return linkings;
    }

    public void setLinkings(List<LinkingsQuery.Edge> linkings) {
        this.linkings = linkings;
    }

    public LorreRelAgreeInfo getAgreeResultInfo() {
        return agreeResultInfo;
    }

    public void setAgreeResultInfo(LorreRelAgreeInfo agreeResultInfo) {
        this.agreeResultInfo = agreeResultInfo;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this instance's list.
     */
    public List<String> getGdprCheckedList() {
        return gdprCheckedList;
    }

    /**
     * Replaces the list reference as given; passing null makes later getGdprCheckedList calls
     * return null.
     */
    public void setGdprCheckedList(List<String> gdprCheckedList) {
        this.gdprCheckedList = gdprCheckedList;
    }
}
