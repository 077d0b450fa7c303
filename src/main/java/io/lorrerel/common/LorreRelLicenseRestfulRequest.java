/*
 * A REST request whose calls all carry the project id, the app version name and the app version
 * code as headers, added through the base class's appendHeader hook.
 */
package io.lorrerel.common;

import okhttp3.Request;

public class LorreRelLicenseRestfulRequest extends LorreRelRestfulRequest {
    String projectid;

    public LorreRelLicenseRestfulRequest(String baseUrl, String projectid, boolean is_loggable) {
        super(baseUrl, is_loggable);

        this.projectid = projectid;
    }

    @Override
    protected void appendHeader(Request.Builder _builder, String _endpoint, String _httpMethod) {
        _builder.addHeader("projectId", this.projectid);
        _builder.addHeader("versionname", LorreRel.getInstance().getDeviceInfo().getAppVersion());
        _builder.addHeader("versioncode", LorreRel.getInstance().getDeviceInfo().getAppVersionCode());
    }
}
