// Stand-in for the server's browser detection: every browser takes UTF-8 URL-encoded file names.
package com.fr.web;

import javax.servlet.http.HttpServletRequest;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class Browser {

    public static Browser resolve(HttpServletRequest req) {
        return new Browser();
    }

    public String getEncodedFileName4Download(String fileName) {
        return URLEncoder.encode(fileName, StandardCharsets.UTF_8).replace("+", "%20");
    }
}
