package io.lorrerel.common;

/**
 * Callback receiving a LorreRelAppStatus through separate update and maintenance methods.
 */
public interface LorreRelAppStatusListener {
  void onNeedUpdate(LorreRelAppStatus appStatus);
  void onMainternance(LorreRelAppStatus appStatus);
}
