/*
 * Adds a projectId header, holding the id given at construction, to each request builder the base
 * REST client passes to appendHeader.
 */
package io.lorrerel.common;

import okhttp3.Request;

public class LorreRelPlugInRestfulRequest extends LorreRelRestfulRequest {

    String projectid;

    public LorreRelPlugInRestfulRequest(String baseUrl, String projectid, boolean isLoggable) {
        super(baseUrl, isLoggable);
        this.projectid = projectid;
    }

    @Override
    protected void appendHeader(Request.Builder builder, String url, String method){
        builder.addHeader("projectId", projectid);
    }

}
