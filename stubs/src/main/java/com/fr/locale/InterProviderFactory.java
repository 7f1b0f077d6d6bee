// Stand-in for the platform's locale texts: the texts in restriction.properties; a key without text comes back as is.
package com.fr.locale;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class InterProviderFactory {
    private static final InterProviderFactory PROVIDER = new InterProviderFactory();
    private final Properties texts = new Properties();

    private InterProviderFactory() {
        try (InputStream in = InterProviderFactory.class.getResourceAsStream("/restriction.properties")) {
            texts.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static InterProviderFactory getProvider() {
        return PROVIDER;
    }

    public String getLocText(String key) {
        return texts.getProperty(key, key);
    }
}
