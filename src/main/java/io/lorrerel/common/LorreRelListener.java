/*
 * Callback pair for asynchronous results: onSuccess carries typed data, onFailure a LorreRelError.
 */
package io.lorrerel.common;

public interface LorreRelListener<T> {
    void onSuccess(final T data);
    void onFailure(final LorreRelError lorreRelError);
}
