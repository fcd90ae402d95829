/*
 * Stand-in for the outside org.wcc.framework library: its logger, handing on to slf4j.
 */
package org.wcc.framework.log;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Formats take {} placeholders; a trailing Throwable is logged with its stack trace.
 */
public final class AppLogger {
    private final Logger logger;

    private AppLogger(Class<?> clazz) {
        logger = LoggerFactory.getLogger(clazz);
    }

    public static AppLogger getInstance(Class<?> clazz) {
        return new AppLogger(clazz);
    }

    public void info(String format, Object... args) {
        logger.info(format, args);
    }

    public void warn(String format, Object... args) {
        logger.warn(format, args);
    }

    public void error(String format, Object... args) {
        logger.error(format, args);
    }

    public void error(Throwable e) {
        logger.error(String.valueOf(e), e);
    }

    /**
     * The full stack trace as text.
     */
    public String getStackTraceInfo(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
