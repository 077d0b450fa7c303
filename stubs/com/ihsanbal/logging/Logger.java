// Stand-in for com.ihsanbal.logging.Logger (LoggingInterceptor library), written from the SDK's callers.
package com.ihsanbal.logging;

public interface Logger {
    void log(int level, String tag, String msg);
}
