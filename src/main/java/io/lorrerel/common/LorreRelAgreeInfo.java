/*
 * Holds consent flags, a GDPR status with its list of items, and an email-verified value, and
 * converts them to and from a JSON string. A status of -1 and a null list mean unset: the JSON
 * writer leaves them out. The parsing constructor assigns only keys whose string form is
 * non-empty.
 */
package io.lorrerel.common;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LorreRelAgreeInfo {
    private boolean agree;
    private boolean agreeNight;
    private boolean agreePush;
    private int agreeGDPRStatus;
    private List<String> agreeGDPR;
    private String emailVerified;

    /**
     * Leaves the GDPR data unset (status -1, list null), so toJSONString omits both keys.
     */
    public LorreRelAgreeInfo(boolean agree, boolean agreePush, boolean agreeNight, String emailVerified) {
        this.agree = agree;
        this.agreePush = agreePush;
        this.agreeNight = agreeNight;
        this.emailVerified = emailVerified;

        this.agreeGDPRStatus = -1;
        this.agreeGDPR = null;
    }

    /**
     * emailVerified becomes an empty string, which toJSONString still writes.
     */
    public LorreRelAgreeInfo(boolean agree, boolean agreePush, boolean agreeNight, int agreeGDPRStatus, List<String> agreeGDPR) {
        this.agree = agree;
        this.agreePush = agreePush;
        this.agreeNight = agreeNight;
        this.agreeGDPRStatus = agreeGDPRStatus;
        this.agreeGDPR = agreeGDPR;
        this.emailVerified = "";
    }

    /**
     * Throws JSONException when info is not a JSON object. A missing or empty key keeps the
     * field's Java default (false, 0 or null), not the -1 set by the other constructors.
     */
    public LorreRelAgreeInfo(String info) throws JSONException, NumberFormatException {
        JSONObject obj = new JSONObject(info);
        if (!TextUtils.isEmpty(obj.optString("agree"))) {
            // optBoolean yields true for true or the string "true", and false for other values.
            this.agree = obj.optBoolean("agree");
        }
        if (!TextUtils.isEmpty(obj.optString("agreePush"))) {
            this.agreePush = obj.optBoolean("agreePush");
        }
        if (!TextUtils.isEmpty(obj.optString("agreeNight"))) {
            this.agreeNight = obj.optBoolean("agreeNight");
        }
        if (!TextUtils.isEmpty(obj.optString("agreeGDPRStatus"))) {
            // Falls back to -1 when the value is not numeric.
            this.agreeGDPRStatus = obj.optInt("agreeGDPRStatus", -1);
        }
        if (!TextUtils.isEmpty(obj.optString("agreeGDPR"))) {
            // Splits the comma-joined form that toJSONString writes, so "a,b" becomes [a, b]. The
            // items are copied into an ArrayList so the list can grow.
            String[] strArr = obj.optString("agreeGDPR").split(",");
            this.agreeGDPR = new ArrayList<>(Arrays.asList(strArr));
        }
        if (!TextUtils.isEmpty(obj.optString("emailVerified"))) {
            this.emailVerified = obj.optString("emailVerified", "");
        }
    }

    public boolean isAgree() {
        return agree;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }

    public boolean isAgreeNight() {
        return agreeNight;
    }

    public void setAgreeNight(boolean agreeNight) {
        this.agreeNight = agreeNight;
    }

    public boolean isAgreePush() {
        return agreePush;
    }

    public void setAgreePush(boolean agreePush) {
        this.agreePush = agreePush;
    }

    public int getAgreeGDPRStatus() {
        return agreeGDPRStatus;
    }

    public void setAgreeGDPRStatus(int agreeGDPRStatus) {
        this.agreeGDPRStatus = agreeGDPRStatus;
    }

    public List<String> getAgreeGDPR() {
        return agreeGDPR;
    }

    public void setAgreeGDPR(List<String> agreeGDPR) {
        this.agreeGDPR = agreeGDPR;
    }

    public String getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(String emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String toJSONString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("agree", this.agree);
            obj.put("agreePush", this.agreePush);
            obj.put("agreeNight", this.agreeNight);
            // Leaves out the unset markers, so the -1 status and the null list produce no keys.
            if (this.agreeGDPRStatus != -1) {
                obj.put("agreeGDPRStatus", this.agreeGDPRStatus);
            }
            if (this.agreeGDPR != null) {
                // Joins with commas to match the split in the parsing constructor; for example [a,
                // b] becomes "a,b".
                obj.put("agreeGDPR", TextUtils.join(",", this.agreeGDPR));
            }
            obj.put("emailVerified", this.emailVerified);
        } catch (JSONException e) {
            // On failure the error is logged and the keys added so far are still returned.
            LorreRelLog.e("LorreRelAgreeInfo toJSONString fail!", e);
        }

        return obj.toString();
    }

    @Override
    public String toString() {
        return "LorreRelAgreeInfo{" +
                "agree=" + agree +
                ", agreePush=" + agreePush +
                ", agreeNight=" + agreeNight +
                ", agreeGDPRStatus=" + agreeGDPRStatus +
                ", agreeGDPR=" + agreeGDPR +
                ", emailVerified=" + emailVerified +
                '}';
    }

}
