// Stand-in for the server's export tracker: the exports under way, by session and type.
package com.fr.io.exporter;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ExportSessionManager {
    private static final ExportSessionManager INSTANCE = new ExportSessionManager();
    private final Set<String> exports = ConcurrentHashMap.newKeySet();

    public static ExportSessionManager getInstance() {
        return INSTANCE;
    }

    public void addExportSession(String sessionID, String type) {
        exports.add(sessionID + ":" + type);
    }

    public void removeExportSession(String sessionID, String type) {
        exports.remove(sessionID + ":" + type);
    }
}
