// Stand-in for the server's session pool: the open sessions by id.
package com.fr.web.core;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SessionPoolManager {
    private static final Map<String, TemplateSessionIDInfo> SESSIONS = new ConcurrentHashMap<>();

    public static void addSessionID(TemplateSessionIDInfo info) {
        SESSIONS.put(info.getSessionID(), info);
    }

    public static Object getSessionIDInfor(String sessionID, Class<?> type) {
        Object info = SESSIONS.get(sessionID);
        return type.isInstance(info) ? info : null;
    }

    /**
     * The request's sessionID when that session is registered, else "".
     */
    public static String getOrGenerateSessionIDWithCheckRegister(HttpServletRequest req, HttpServletResponse res) {
        String sessionID = req.getParameter("sessionID");
        return sessionID != null && SESSIONS.containsKey(sessionID) ? sessionID : "";
    }
}
