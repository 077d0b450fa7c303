/*
 * Collects app, device, identifier, configuration, advertising and network details through the
 * easydeviceinfo modules built in the constructor. Each getter catches every exception and returns
 * a fixed fallback, "unknown" for strings and false for flags, so callers never see a failure.
 * getAdid answers asynchronously through the library callback, or at once with an empty id when
 * Google Play services are unavailable. getNetworkType maps the library's network codes to
 * readable labels.
 */
package io.lorrerel.common;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import github.nisrulz.easydeviceinfo.ads.EasyAdsMod;
import github.nisrulz.easydeviceinfo.base.EasyAppMod;
import github.nisrulz.easydeviceinfo.base.EasyConfigMod;
import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;
import github.nisrulz.easydeviceinfo.base.EasyIdMod;
import github.nisrulz.easydeviceinfo.base.EasyNetworkMod;
import github.nisrulz.easydeviceinfo.base.NetworkType;

/**
 * LorreRel Device Information
 *
 * 단말 및 디바이스 정보를 반환하기 위한 클래스 입니다.
 *
 * this class uses the easydeviceinfo library
 */
public class LorreRelDeviceInfo {
    private EasyAppMod easyAppMod;
    private EasyDeviceMod easyDeviceMod;
    private EasyIdMod easyIdMod;
    private EasyAdsMod easyAdsMod;
    private EasyConfigMod easyConfigMod;
    private EasyNetworkMod easyNetworkMod;

    /**
     * Modules are built in order. If one throws, it and the ones after it stay null, and their
     * getters then fall back through the NullPointerException they catch.
     */
    public LorreRelDeviceInfo(Context _context) {
        try {
            this.easyAppMod = new EasyAppMod(_context);
            this.easyDeviceMod = new EasyDeviceMod(_context);
            this.easyIdMod = new EasyIdMod(_context);
            this.easyConfigMod = new EasyConfigMod(_context);
            this.easyAdsMod = new EasyAdsMod(_context);

            this.easyNetworkMod = new EasyNetworkMod(_context);
        } catch (Exception e) {
            LorreRelLog.e("LorreRelDeviceInfo", e);
        }
    }

    /**
     * Returns "unknown" whenever the module is null or its call throws.
     */
    public String getPackageName() {
        try {
            return easyAppMod.getPackageName();
        } catch (Exception e) {
            LorreRelLog.e("getPackageName", e);
        }

        return "unknown";
    }

    public String getAppVersion() {
        try {
            return easyAppMod.getAppVersion();
        } catch (Exception e) {
            LorreRelLog.e("getAppVersion", e);
        }

        return "unknown";
    }

    public String getAppVersionCode() {
        try {
            return easyAppMod.getAppVersionCode();
        } catch (Exception e) {
            LorreRelLog.e("getAppVersionCode", e);
        }

        return "unknown";
    }

    public String getDeviceLanguage() {
        try {
            return easyDeviceMod.getLanguage();
        } catch (Exception e) {
            LorreRelLog.e("getDeviceLanguage", e);
        }

        return "unknown";
    }

    public String getDeviceModel() {
        try {
            return easyDeviceMod.getModel();
        } catch (Exception e) {
            LorreRelLog.e("getDeviceModel", e);
        }

        return "unknown";
    }

    public String getDeviceOSVersion() {
        try {
            return easyDeviceMod.getOSVersion();
        } catch (Exception e) {
            LorreRelLog.e("getDeviceOSVersion", e);
        }

        return "unknown";
    }

    public String getDevicePseudoID() {
        try {
            return easyIdMod.getPseudoUniqueID();
        } catch (Exception e) {
            LorreRelLog.e("getDevicePseudoID", e);
        }

        return "unknown";
    }

    /**
     * Fallback is false, so an unchecked device reads as not rooted.
     */
    public boolean isDeviceRooted() {
        try {
            return easyDeviceMod.isDeviceRooted();
        } catch (Exception e) {
            LorreRelLog.e("isDeviceRooted", e);
        }

        return false;
    }

    /**
     * Fallback is false, so a failed check reads as a physical device.
     */
    public boolean isRunningOnEmulator() {
        try {
            return easyConfigMod.isRunningOnEmulator();
        } catch (Exception e) {
            LorreRelLog.e("isRunningOnEmulator", e);
        }

        return false;
    }

    /**
     * The callback is invoked either by the library or, on any exception here, directly from the
     * catch block.
     */
    public void getAdid(EasyAdsMod.AdIdentifierCallback _listener) {
        try {
            // The library never answers when Google Play services are missing, so that throws here.
            GoogleApiAvailabilityLight.getInstance().verifyGooglePlayServicesIsAvailable(LorreRel.getInstance().getApplicationContext(), GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
            easyAdsMod.getAndroidAdId(_listener);
        } catch (Exception e) {
            LorreRelLog.e("getAdid", e);

            if(_listener != null) {
                // Failure is reported through onSuccess with an empty id and the flag set to true,
                // so callers need to handle only one callback method.
                _listener.onSuccess("", true);
            }
        }
    }

    public String getNetworkType() {
        try {
            String result = "";
            int code = easyNetworkMod.getNetworkType();

            // WIFI_WIFIMAX is the only Wi-Fi code listed. Codes not listed fall to the default
            // label.
            switch (code) {
                case NetworkType.WIFI_WIFIMAX:
                    result = "WIFI";
                    break;
                case NetworkType.CELLULAR_2G:
                    result = "Cellular 2G";
                    break;
                case NetworkType.CELLULAR_3G:
                    result = "Cellular 3G";
                    break;
                case NetworkType.CELLULAR_4G:
                    result = "Cellular 4G";
                    break;
                case NetworkType.CELLULAR_UNIDENTIFIED_GEN:
                    result = "Cellular Unidentified Generation";
                    break;
                case NetworkType.CELLULAR_UNKNOWN:
                    result = "Unknown";
                    break;
                default:
                    result = "Unknown (default)";
            }

            return result;
        } catch (Exception e) {
            // A thrown exception gives "Unknown", which differs from the "Unknown (default)" label
            // used for unmapped codes.
            return "Unknown";
        }
    }
}
