package io.lorrerel.common;

/**
 * Chat message sent to and received from a channel; LorreRelChat converts it with Gson, so the
 * field names are the JSON keys.
 */
public class LorreRelChatMessage {
    /**
     * Neither value is checked, so a null channel or message passes through as is.
     */
    private String channel;
    private String message;

    public LorreRelChatMessage(String channel, String message) {
        this.channel = channel;
        this.message = message;
    }

    public String getChannel() {
        return channel;
    }

    public String getMessage() {
        return message;
    }
}
