// Stand-in for the platform's restriction error: a message and its message key.
package com.fr.restriction;

import com.fr.locale.InterProviderFactory;
import com.fr.stable.StringUtils;

public class MemoryAlarmException extends RuntimeException {
    private final String key;

    public MemoryAlarmException(String message, String key) {
        super(message);
        this.key = key;
    }

    /**
     * Uses the key's text when the message is empty.
     */
    public static MemoryAlarmException createIfEmpty(String message, String key) {
        return new MemoryAlarmException(StringUtils.isEmpty(message) ? InterProviderFactory.getProvider().getLocText(key) : message, key);
    }
}
