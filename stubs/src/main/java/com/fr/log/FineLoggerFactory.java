// Stand-in for the platform's logger: an slf4j logger.
package com.fr.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FineLoggerFactory {

    public static Logger getLogger() {
        return LoggerFactory.getLogger(FineLoggerFactory.class);
    }
}
