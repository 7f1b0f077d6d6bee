// Stand-in for the server's request helpers.
package com.fr.web.utils;

import javax.servlet.http.HttpServletRequest;

public class WebUtils {

    public static String getHTTPRequestParameter(HttpServletRequest req, String name) {
        return req.getParameter(name);
    }
}
