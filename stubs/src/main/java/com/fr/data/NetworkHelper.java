// Stand-in for the server's request helpers.
package com.fr.data;

import javax.servlet.http.HttpServletRequest;

public class NetworkHelper {

    public static String getHTTPRequestFileNameParameter(HttpServletRequest req) {
        return req.getParameter("__filename__");
    }
}
