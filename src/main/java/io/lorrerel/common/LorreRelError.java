/*
 * Carries an error's numeric code and message and renders them as a JSON object or as a readable
 * string.
 */
package io.lorrerel.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Error handed to every listener: a numeric code and a message.
 */
public class LorreRelError {
    private int code;
    private String message;

    public LorreRelError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * For code 4002 and message "timeout" this gives {"code":4002,"message":"timeout"}. If a put
     * fails, the failure is logged and the object is returned with whatever was added so far.
     */
    public String toJSONString() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("code", code);
            obj.put("message", message);
        }
        catch (JSONException e) {
            LorreRelLog.e("LorreRelError toJSONString fail!", e);
        }
        return obj.toString();
    }

    @Override
    public String toString() {
        return "LorreRelError{code=" + code + ", message='" + message + "'}";
    }
}
