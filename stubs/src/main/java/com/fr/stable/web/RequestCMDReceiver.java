// Stand-in for the server's web command type.
package com.fr.stable.web;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface RequestCMDReceiver {

    String getCMD();

    void actionCMD(HttpServletRequest req, HttpServletResponse res, String sessionID) throws Exception;
}
