/*
 * Callback that receives each incoming chat message after parsing.
 */
package io.lorrerel.common;

public interface LorreRelChatListener {
    void onMessage(LorreRelChatMessage message);
}
