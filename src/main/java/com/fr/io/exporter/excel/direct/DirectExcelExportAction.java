/*
 * Handles the "direct_excel" request command, which streams one named dataset of a template
 * session to the client as an xlsx download. The two-argument actionCMD resolves or creates a
 * session ID, and the three-argument one looks up the template session for that ID. The export
 * runs while an "excel" export session is registered: initCreator reads the dsName, params,
 * colNames and fileName request parameters, sets the response headers and builds a
 * WorkbookDataCreator. DirectExcelExportPool then writes the workbook to the response stream. If
 * no template session exists, nothing is written.
 */
package com.fr.io.exporter.excel.direct;

import com.fr.data.NetworkHelper;
import com.fr.data.TableDataSource;
import com.fr.io.exporter.ExportSessionManager;
import com.fr.json.JSONException;
import com.fr.json.JSONObject;
import com.fr.log.FineLoggerFactory;
import com.fr.stable.StringUtils;
import com.fr.stable.web.RequestCMDReceiver;
import com.fr.web.Browser;
import com.fr.web.core.SessionPoolManager;
import com.fr.web.core.TemplateSessionIDInfo;
import com.fr.web.utils.WebUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DirectExcelExportAction implements RequestCMDReceiver {
    public String getCMD() {
        return "direct_excel";
    }

    @Override
    public void actionCMD(HttpServletRequest req, HttpServletResponse res, String sessionID) throws Exception {
        // The lookup is typed, so an ID that does not belong to a template session yields null and
        // the request ends with an empty response.
        TemplateSessionIDInfo templateSessionIDInfo = (TemplateSessionIDInfo) SessionPoolManager.getSessionIDInfor(sessionID,
                TemplateSessionIDInfo.class);
        if (templateSessionIDInfo != null){
            try {
                // Registration is paired with the removal in finally, so a failure in initCreator
                // or in the export still clears the "excel" session.
                ExportSessionManager.getInstance().addExportSession(sessionID, "excel");
                WorkbookDataCreator dataCreator = initCreator(req, res, templateSessionIDInfo);
                // The headers are already set inside initCreator, so they are in place before any
                // body bytes reach the stream.
                DirectExcelExportPool.getInstance().export(dataCreator, res.getOutputStream());
            }finally {
                ExportSessionManager.getInstance().removeExportSession(sessionID, "excel");
            }
        }
    }

    public void actionCMD(HttpServletRequest req, HttpServletResponse res) throws Exception {
        // An empty ID from the session pool means no export is attempted at all.
        String sessionID = SessionPoolManager.getOrGenerateSessionIDWithCheckRegister(req, res);
        if (StringUtils.isNotEmpty(sessionID)){
            this.actionCMD(req, res, sessionID);
        }

    }

    private void setRes(HttpServletResponse res, String fileName) {
        res.setContentType("application/x-excel");
        res.setHeader("extension", "xlsx");
        // The caller passes a name that is already encoded for the browser, and the extension is
        // appended here, so "sales-ds1" downloads as sales-ds1.xlsx.
        res.setHeader("Content-Disposition", "attachment;filename=" + fileName + ".xlsx");
    }

    /**
     * Expects the text of a JSON object and copies each top-level key with its parsed value, so
     * {"n":5,"area":"east"} gives n→5 and area→"east".
     */
    private Map<String ,Object> getParamsMap(String params) {
        Map<String,Object> map = new HashMap<String, Object>();
        try {
            JSONObject jsonObject = new JSONObject(params);
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                map.put(key, jsonObject.get(key));
            }
        } catch (JSONException e) {
            // Bad JSON is logged and fails the export, rather than exporting with no parameters.
            FineLoggerFactory.getLogger().error(e.getMessage());
            throw e;
        }
        return map;
    }


    private WorkbookDataCreator initCreator(HttpServletRequest req,
                                            HttpServletResponse res,
                                            TemplateSessionIDInfo sessionIDInfo) throws Exception {
        String dsName = WebUtils.getHTTPRequestParameter(req, "dsName");
        String params = WebUtils.getHTTPRequestParameter(req, "params");
        String colNames = WebUtils.getHTTPRequestParameter(req, "colNames");
        String fileName = WebUtils.getHTTPRequestParameter(req, "fileName");

        DirectExcelExportModel directExcelExportModel = new DirectExcelExportModel();
        TableDataSource dataSource = sessionIDInfo.getTableDataSource();
        // A name is derived only when the request gives none; the derived name always ends with
        // "-" and the dataset name.
        if (StringUtils.isEmpty(fileName)) {
            fileName = getDefaultFileName(req, sessionIDInfo, dsName);
        }
        // The headers are set before the dsName check, so a request without dsName still gets
        // download headers and then fails with the exception below.
        this.setRes(res, Browser.resolve(req).getEncodedFileName4Download(fileName));
        directExcelExportModel.setDataSource(dataSource);
        directExcelExportModel.setSessionID(sessionIDInfo.getSessionID());
        if (StringUtils.isNotEmpty(dsName)) {
            directExcelExportModel.setDsName(dsName);
            if (StringUtils.isNotEmpty(params)) {
                directExcelExportModel.setParameters(this.getParamsMap(params));
            }
            if (StringUtils.isNotEmpty(colNames)) {
                // Only the ends of the list are trimmed, so "a, b" splits into "a" and " b",
                // keeping the inner space.
                directExcelExportModel.setColumnNames(colNames.trim().split(","));
            }
            return WorkbookDataCreator.build(directExcelExportModel);
        }
        throw new Exception("No datasource name specified for exportation.");
    }

    private static String getDefaultFileName(HttpServletRequest request, TemplateSessionIDInfo sessionIDInfo, String dsName) throws Exception {
        // Falls back in order to the request's file name parameter, then the session parameter
        // __filename__, then the web title with whitespace and commas turned into underscores: a
        // title "Sales Report,Q1" with dsName "ds1" gives "Sales_Report_Q1-ds1".
        String fileName = NetworkHelper.getHTTPRequestFileNameParameter(request);
        if (StringUtils.isEmpty(fileName)) {
            fileName = (String) sessionIDInfo.getParameterValue("__filename__");
        }
        if (StringUtils.isEmpty(fileName)) {
            fileName = sessionIDInfo.getWebTitle().replaceAll("\\s", "_").replaceAll(",", "_");
        }
        return fileName + "-" + dsName;
    }


}
