/*
 * Callback for an asynchronous network call: a typed result on success, a LorreRelError on
 * failure.
 */
package io.lorrerel.common;

public interface LorreRelNetworkListener<T>
{
    void onSuccess(T result);

    void onFailure(LorreRelError error);
}
