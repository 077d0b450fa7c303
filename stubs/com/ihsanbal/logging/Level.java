// Stand-in for com.ihsanbal.logging.Level (LoggingInterceptor library), written from the SDK's callers.
package com.ihsanbal.logging;

import okhttp3.logging.HttpLoggingInterceptor;

public enum Level {
    /** Request line and response line only. */
    BASIC(HttpLoggingInterceptor.Level.BASIC);

    final HttpLoggingInterceptor.Level okhttpLevel;

    Level(HttpLoggingInterceptor.Level okhttpLevel) {
        this.okhttpLevel = okhttpLevel;
    }
}
