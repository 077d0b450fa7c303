/*
 * Sends JSON requests through OkHttp to paths under a fixed base url and reports the outcome to
 * the listener on the main thread. Each call builds a request, lets appendHeader add headers, and
 * enqueues it so that it runs off the calling thread. Both the OkHttp callback and the error path
 * go through answer(), which posts the result to the main looper.
 */
package io.lorrerel.common;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON REST calls against one base url. Subclasses add their headers in appendHeader. The listener
 * is called on the main thread: onSuccess with the body of a 2xx answer, otherwise onFailure with
 * 4001 (HTTP error, message holds status and body) or 4002 (network error).
 */
public class LorreRelRestfulRequest {
    /**
     * Content type for every body sent by post and delete.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String baseUrl;
    private final boolean isLoggable;
    /**
     * One client per instance, reused for all calls made through it.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public LorreRelRestfulRequest(String baseUrl, boolean isLoggable) {
        this.baseUrl = baseUrl;
        this.isLoggable = isLoggable;
    }

    /**
     * Hook called with the endpoint path, not the full url, after the method and body are set and
     * before the request is built; the base version adds nothing.
     */
    protected void appendHeader(Request.Builder builder, String url, String method) {
    }

    public void get(String endpoint, String body, LorreRelListener<String> listener) {
        request(endpoint, "GET", null, listener);
    }

    public void post(String endpoint, String body, LorreRelListener<String> listener) {
        // A null body becomes an empty JSON body, because OkHttp rejects a POST without a body.
        request(endpoint, "POST", RequestBody.create(JSON, body == null ? "" : body), listener);
    }

    public void delete(String endpoint, String body, LorreRelListener<String> listener) {
        // A null or empty body sends DELETE with no body at all.
        request(endpoint, "DELETE", TextUtils.isEmpty(body) ? null : RequestBody.create(JSON, body), listener);
    }

    private void request(final String endpoint, final String method, RequestBody requestBody, final LorreRelListener<String> listener) {
        // The url is plain concatenation, so the base url and endpoint must supply the separating
        // slash between them; for example a base of ".../v1" and an endpoint of "/users" give
        // ".../v1/users".
        final Request.Builder builder = new Request.Builder()
                .url(baseUrl + endpoint)
                .method(method, requestBody);
        appendHeader(builder, endpoint, method);
        if (isLoggable) {
            LorreRelLog.d("request - " + method + " " + baseUrl + endpoint);
        }

        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LorreRelLog.e("request failed - " + method + " " + endpoint, e);
                answer(listener, null, new LorreRelError(4002, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // The body is read fully before close() in finally releases the connection,
                    // and a missing body counts as "".
                    body = response.body() == null ? "" : response.body().string();
                }
                finally {
                    response.close();
                }
                if (isLoggable) {
                    LorreRelLog.d("response - " + method + " " + endpoint + " " + response.code() + " " + body);
                }
                // isSuccessful covers codes 200 to 299; any other code, even with a body, goes to
                // onFailure.
                if (response.isSuccessful()) {
                    answer(listener, body, null);
                }
                else {
                    answer(listener, null, new LorreRelError(4001, response.code() + " " + body));
                }
            }
        });
    }

    /**
     * A null listener drops the result. If an error is given it wins over data, and only one of
     * onFailure or onSuccess runs.
     */
    private void answer(final LorreRelListener<String> listener, final String data, final LorreRelError error) {
        if (listener == null) {
            return;
        }
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onFailure(error);
                }
                else {
                    listener.onSuccess(data);
                }
            }
        });
    }
}
