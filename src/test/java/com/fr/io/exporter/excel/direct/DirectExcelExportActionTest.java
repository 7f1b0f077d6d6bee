/*
 * Opens the example sales.cpt in a session and starts a server on a free port. It sends
 * cmd=direct_excel requests and reads the returned .xlsx back as text rows. It covers column
 * choice with JSON parameters, the order of fallbacks for the download file name, and failing or
 * empty responses.
 */
package com.fr.io.exporter.excel.direct;

import com.fr.host.Host;
import com.fr.main.impl.WorkBook;
import com.fr.web.core.SessionPoolManager;
import com.fr.web.core.TemplateSessionIDInfo;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DirectExcelExportActionTest {
    private static Server server;
    private static String sessionID;

    @BeforeClass
    public static void serve() throws Exception {
        sessionID = Host.open("example", "sales.cpt");
        // Port 0 lets the server take any free port; get reads the port it actually got from the
        // first connector.
        server = Host.serve(0);
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    private static HttpURLConnection get(String query) throws Exception {
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        return (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/?cmd=direct_excel&" + query).openConnection();
    }

    /**
     * Joins each row's cells with commas after formatting them with DataFormatter, so a numeric
     * 120 reads as "120" and the header row comes first.
     */
    private static List<String> rows(HttpURLConnection connection) throws Exception {
        List<String> rows = new ArrayList<>();
        try (XSSFWorkbook workbook = new XSSFWorkbook(connection.getInputStream())) {
            for (Row row : workbook.getSheetAt(0)) {
                List<String> cells = new ArrayList<>();
                row.forEach(cell -> cells.add(new DataFormatter().formatCellValue(cell)));
                rows.add(String.join(",", cells));
            }
        }
        return rows;
    }

    /**
     * Builds another session of sales.cpt with the given parameters and web title and registers
     * it, returning its id.
     */
    private static String session(Map<String, Object> parameters, String webTitle) throws Exception {
        WorkBook workBook = new WorkBook();
        try (InputStream in = new FileInputStream("example/sales.cpt")) {
            workBook.readStream(in);
        }
        TemplateSessionIDInfo info = new TemplateSessionIDInfo(workBook, parameters, webTitle);
        SessionPoolManager.addSessionID(info);
        return info.getSessionID();
    }

    @Test
    public void exportsChosenColumnsOfTheParameterRows() throws Exception {
        // params carries the region parameter as URL-encoded JSON, so only North rows come back;
        // colNames keeps AMOUNT and then REGION, in that order.
        HttpURLConnection connection = get("sessionID=" + sessionID
                + "&dsName=sales&params=%7B%22region%22%3A%22North%22%7D&colNames=AMOUNT,REGION");
        // The file name is the session's base name, then "-", then the data set name.
        assertEquals("attachment;filename=sales-sales.xlsx", connection.getHeaderField("Content-Disposition"));
        assertEquals(Arrays.asList("AMOUNT,REGION", "120,North", "40,North"), rows(connection));
    }

    private static String fileName(String query) throws Exception {
        HttpURLConnection connection = get("dsName=sales&" + query);
        connection.getInputStream().readAllBytes();
        return connection.getHeaderField("Content-Disposition");
    }

    @Test
    public void fileNameFallsBackInOrder() throws Exception {
        String titled = session(Collections.emptyMap(), "Sales Report, 2");
        String named = session(Collections.singletonMap("__filename__", "session"), "title");
        // A fileName parameter wins and is used as is, with no data set suffix. Next comes the
        // request's __filename__, then the session's __filename__ parameter, and last the web
        // title. In the title, spaces and commas become underscores: "Sales Report, 2" gives
        // "Sales_Report__2".
        assertEquals("attachment;filename=given.xlsx", fileName("sessionID=" + named + "&fileName=given&__filename__=request"));
        assertEquals("attachment;filename=request-sales.xlsx", fileName("sessionID=" + named + "&__filename__=request"));
        assertEquals("attachment;filename=session-sales.xlsx", fileName("sessionID=" + named));
        assertEquals("attachment;filename=Sales_Report__2-sales.xlsx", fileName("sessionID=" + titled));
    }

    @Test
    public void missingDsNameFailsAndUnknownSessionWritesNothing() throws Exception {
        // Without dsName the response is 500, and its body carries the error message.
        HttpURLConnection connection = get("sessionID=" + sessionID);
        assertEquals(500, connection.getResponseCode());
        assertTrue(new String(connection.getErrorStream().readAllBytes(), "UTF-8").contains("No datasource name specified for exportation."));
        // An unknown session gives 200 with an empty body, not an error.
        connection = get("sessionID=unknown&dsName=sales");
        assertEquals(200, connection.getResponseCode());
        assertEquals(0, connection.getInputStream().readAllBytes().length);
    }

    @Test
    public void badParamsJsonFailsTheExport() throws Exception {
        // A params value that is not valid JSON fails the whole export with 500.
        assertEquals(500, get("sessionID=" + sessionID + "&dsName=sales&params=%7Bregion").getResponseCode());
    }
}
