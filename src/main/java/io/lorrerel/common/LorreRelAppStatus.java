/*
 * Describes either a maintenance window or a required app update, chosen by the constructor used,
 * and renders it as JSON. Maintenance instances carry a message, a URL, and start and end times.
 * Update instances carry current and target version names and codes, a force flag, a URL that only
 * one constructor sets, and a result payload that can be set afterwards. toJSONString writes only
 * the fields that belong to the instance's type.
 */
package io.lorrerel.common;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LorreRelAppStatus {

    private LorreRelAppStatus.STATUS type;
    private String message;
    private String url;
    private String currentAppVersion;
    private String updateAppVersion;
    private int currentAppVersionCode;
    private int updateAppVersionCode;
    private boolean isForce;
    private Object resultPayload;
    private long startedAt;
    private long endedAt;

    /**
     * Records which constructor group made the instance and decides which keys toJSONString
     * writes.
     */
    enum STATUS {
        MAINTENANCE,
        NEEDUPDATE
    }

    public LorreRelAppStatus(String message, String url) {
        this.type = LorreRelAppStatus.STATUS.MAINTENANCE;
        this.message = message;
        this.url = url;
        // Both times are 0, the same value the parsing constructor falls back to when the strings
        // cannot be read.
        this.startedAt = 0;
        this.endedAt = 0;
    }

    public LorreRelAppStatus(String message, String url, String startedAt, String endedAt) {
        LorreRelLog.v("message - " + message + ", url -" + url + ", startedAt - " + startedAt+ ", endedAt - " + endedAt);
        this.type = LorreRelAppStatus.STATUS.MAINTENANCE;
        this.message = message;
        this.url = url;
        // Tries plain numbers first and stores them unchanged. If either string fails, both are
        // parsed again as dates and the milliseconds are divided by 1000 into seconds, so numeric
        // input matches that unit only when it is already in seconds. Example: a date resolving to
        // 1,500,000 ms stores 1500.
        try {
            this.startedAt = Long.parseLong(startedAt);
            this.endedAt = Long.parseLong(endedAt);
            LorreRelLog.v("[1] " + this.startedAt + ", " + this.endedAt);
        } catch (NumberFormatException e1) {
            try {
                // Locale.US lets English day and month names parse whatever the device locale. The
                // pattern expects a GMT offset followed by a zone name in parentheses.
                SimpleDateFormat simpledateformat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss 'GMT'Z (zzzz)", Locale.US);
                this.startedAt = simpledateformat.parse(startedAt).getTime() / 1000L;
                this.endedAt = simpledateformat.parse(endedAt).getTime() / 1000L;
                LorreRelLog.v("[2] " + this.startedAt + ", " + this.endedAt);
            } catch (Exception e2) {
                this.startedAt = 0;
                this.endedAt = 0;
            }
        }
    }

    /**
     * Leaves url null; the overload below or setUrl supplies it.
     */
    public LorreRelAppStatus(String message, String currentAppVersion, String updateAppVersion, int currentAppVersionCode, int updateAppVersionCode, boolean isForce) {
        this.type = LorreRelAppStatus.STATUS.NEEDUPDATE;
        this.message = message;
        this.currentAppVersion = currentAppVersion;
        this.updateAppVersion = updateAppVersion;
        this.currentAppVersionCode = currentAppVersionCode;
        this.updateAppVersionCode = updateAppVersionCode;
        this.isForce = isForce;
    }

    public LorreRelAppStatus(String message, String currentAppVersion, String updateAppVersion, int currentAppVersionCode, int updateAppVersionCode, boolean isForce, String url) {
        this.type = LorreRelAppStatus.STATUS.NEEDUPDATE;
        this.message = message;
        this.currentAppVersion = currentAppVersion;
        this.updateAppVersion = updateAppVersion;
        this.currentAppVersionCode = currentAppVersionCode;
        this.updateAppVersionCode = updateAppVersionCode;
        this.isForce = isForce;
        this.url = url;
    }

    public LorreRelAppStatus.STATUS getType() {
        return this.type;
    }

    public String getMessage() {
        return this.message;
    }

    public String getUrl() { return this.url; }

    public String getCurrentAppVersion() {
        return this.currentAppVersion;
    }

    public String getUpdateAppVersion() {
        return this.updateAppVersion;
    }

    public int getCurrentAppVersionCode() {
        return this.currentAppVersionCode;
    }

    public int getUpdateAppVersionCode() {
        return this.updateAppVersionCode;
    }

    public boolean isForce() { return this.isForce; }

    public Object getResultPayload() { return this.resultPayload; }

    public void setResultPayload(Object resultPayload) { this.resultPayload = resultPayload; }

    public void setUrl(String url) { this.url = url; }

    public long getStartedAt() {
        return this.startedAt;
    }

    public long getEndedAt() {
        return this.endedAt;
    }

    public String toJSONString() {
        JSONObject object = new JSONObject();
        try {
            // Lower-cased type name, so MAINTENANCE becomes "maintenance"; Locale.ROOT keeps the
            // result the same on every device locale.
            object.put("type", type.toString().toLowerCase(Locale.ROOT));
            switch (this.type) {
                case MAINTENANCE:
                    object.put("message", this.message);
                    object.put("url", this.url);
                    object.put("startedAt", this.startedAt);
                    object.put("endedAt", this.endedAt);
                    break;
                case NEEDUPDATE:
                    // Only update instances write the version fields, force flag and payload;
                    // maintenance instances write their times instead.
                    object.put("message", this.message);
                    object.put("currentAppVersion", this.currentAppVersion);
                    object.put("updateAppVersion", this.updateAppVersion);
                    object.put("currentAppVersionCode", this.currentAppVersionCode);
                    object.put("updateAppVersionCode", this.updateAppVersionCode);
                    object.put("isForce", this.isForce);
                    object.put("resultPayload", this.resultPayload);
                    object.put("url", this.url);
                    break;
            }
        } catch (JSONException e) {
            // A failure is logged and the keys already added are still returned.
            LorreRelLog.e("parsing error", e);
        }

        return object.toString();
    }

    @Override
    public String toString() {
        return "LorreRelAppStatus{" +
                "type=" + type +
                ", message='" + message + '\'' +
                ", url='" + url + '\'' +
                ", currentAppVersion='" + currentAppVersion + '\'' +
                ", updateAppVersion='" + updateAppVersion + '\'' +
                ", currentAppVersionCode=" + currentAppVersionCode +
                ", updateAppVersionCode=" + updateAppVersionCode +
                ", isForce=" + isForce +
                ", resultPayload=" + resultPayload +
                ", startedAt=" + startedAt +
                ", endedAt=" + endedAt +
                '}';
    }

}
