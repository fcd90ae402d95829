/*
 * Stand-in for the outside org.wcc.framework library: application settings.
 */
package org.wcc.framework;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings read once from app.properties on the classpath. A Java system property of the same key
 * wins, and is read at each call.
 */
public final class AppProperties {
    private static final Properties FILE = load();

    private AppProperties() {
    }

    private static Properties load() {
        Properties properties = new Properties();
        InputStream input = AppProperties.class.getClassLoader().getResourceAsStream("app.properties");
        if (input != null) {
            try {
                properties.load(input);
                input.close();
            } catch (IOException e) {
                throw new AppRuntimeException("Failed to read app.properties", e);
            }
        }
        return properties;
    }

    public static String get(String key) {
        return System.getProperty(key, FILE.getProperty(key));
    }

    public static String get(String key, String defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : value;
    }
}
