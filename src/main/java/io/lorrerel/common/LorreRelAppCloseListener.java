package io.lorrerel.common;

/**
 * Callback receiving payloads through onNext and a close signal through onClose.
 */
public interface LorreRelAppCloseListener {
    void onNext(Object payload);
    void onClose();
}
