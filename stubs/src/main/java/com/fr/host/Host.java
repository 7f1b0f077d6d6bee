// Stand-in for the server that hosts this component: runs the collectors over a workspace, or serves direct_excel through Jetty.
package com.fr.host;

import com.fr.analysis.cloud.collect.CptCollect;
import com.fr.analysis.cloud.collect.FormCollect;
import com.fr.analysis.cloud.collect.TemplateInfoCollect;
import com.fr.file.filetree.FileNode;
import com.fr.io.exporter.excel.direct.DirectExcelExportAction;
import com.fr.main.impl.WorkBook;
import com.fr.web.core.SessionPoolManager;
import com.fr.web.core.TemplateSessionIDInfo;
import com.fr.workspace.WorkContext;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Host {

    /**
     * collect &lt;workspace&gt; | serve &lt;workspace&gt; &lt;template&gt; &lt;port&gt;
     */
    public static void main(String[] args) throws Exception {
        if ("collect".equals(args[0])) {
            collect(args[1]);
        } else {
            System.out.println(open(args[1], args[2]));
            serve(Integer.parseInt(args[3])).join();
        }
    }

    /**
     * Gives every .cpt and .frm under the workspace to the collector whose extension matches.
     */
    public static void collect(String workspace) throws IOException {
        WorkContext.setWorkspace(workspace);
        TemplateInfoCollect[] collectors = {new CptCollect(), new FormCollect()};
        Path root = Paths.get(workspace);
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.sorted().collect(Collectors.toList());
        }
        for (Path file : files) {
            for (TemplateInfoCollect collector : collectors) {
                if (file.toString().endsWith("." + collector.extension().name().toLowerCase())) {
                    collector.collect(new FileNode(root.relativize(file).toString()));
                }
            }
        }
    }

    /**
     * Opens a session for the template, titled with its name; returns the session id.
     */
    public static String open(String workspace, String template) throws Exception {
        WorkContext.setWorkspace(workspace);
        WorkBook workBook = new WorkBook();
        try (InputStream in = WorkContext.getWorkResource().openStream(template)) {
            workBook.readStream(in);
        }
        TemplateSessionIDInfo info = new TemplateSessionIDInfo(workBook, new HashMap<>(), Paths.get(template).getFileName().toString().replaceAll("\\.cpt$", ""));
        SessionPoolManager.addSessionID(info);
        return info.getSessionID();
    }

    /**
     * Serves the direct_excel command on 127.0.0.1 (port 0 takes a free one).
     */
    public static Server serve(int port) throws Exception {
        DirectExcelExportAction action = new DirectExcelExportAction();
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {
                if (!action.getCMD().equals(req.getParameter("cmd"))) {
                    res.sendError(HttpServletResponse.SC_NOT_FOUND);
                    return;
                }
                try {
                    action.actionCMD(req, res);
                } catch (Exception e) {
                    res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.getMessage());
                }
            }
        }), "/");
        Server server = new Server(new InetSocketAddress("127.0.0.1", port));
        server.setHandler(context);
        server.start();
        return server;
    }
}
