// Stand-in for com.ihsanbal.logging.LoggingInterceptor (LoggingInterceptor library), written from the SDK's
// callers. It logs each request and response through the given Logger; OkHttp's HttpLoggingInterceptor formats them.
package com.ihsanbal.logging;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "LoggingI";

    private final boolean loggable;
    private final HttpLoggingInterceptor delegate;

    private LoggingInterceptor(final Builder builder) {
        loggable = builder.loggable;
        delegate = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // With no Logger set, this stub drops every line, whereas the library writes its
                // lines to android.util.Log instead.
                if (builder.logger != null) builder.logger.log(builder.logLevel, TAG, message);
            }
        });
        delegate.setLevel(builder.level.okhttpLevel);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!loggable) return chain.proceed(chain.request());
        return delegate.intercept(chain);
    }

    public static class Builder {
        private boolean loggable;
        private Level level = Level.BASIC;
        private int logLevel = 4; // android.util.Log.INFO
        private Logger logger;

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** Priority handed to the Logger with every line (an android.util.Log priority). */
        public Builder log(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
