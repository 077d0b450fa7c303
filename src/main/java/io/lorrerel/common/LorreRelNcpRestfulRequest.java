/*
 * A LorreRelRestfulRequest that adds three authentication headers holding the values last passed
 * to setAuth. appendHeader ignores its url and method, so setAuth has to be called before the
 * parent class builds the request; otherwise all three headers go out as empty strings.
 */
package io.lorrerel.common;

import okhttp3.Request;

public class LorreRelNcpRestfulRequest extends LorreRelRestfulRequest
{
    private String signature = "";
    private String accesskey = "";
    private String timestamp = "";

    public LorreRelNcpRestfulRequest(String baseUrl, boolean isLoggable)
    {
        super(baseUrl, isLoggable);
    }

    /**
     * Package-private and returns this, so it can be chained right after the constructor.
     */
    LorreRelNcpRestfulRequest setAuth(String signature, String accesskey, String timestamp)
    {
        this.signature = signature;
        this.accesskey = accesskey;
        this.timestamp = timestamp;

        return this;
    }

    @Override
    protected void appendHeader(final Request.Builder builder, final String url, final String method)
    {
        builder.addHeader("x-ncp-iam-access-key", accesskey);
        builder.addHeader("x-ncp-apigw-timestamp", timestamp);
        builder.addHeader("x-ncp-apigw-signature-v2", signature);
    }
}
