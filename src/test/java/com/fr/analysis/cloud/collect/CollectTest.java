/*
 * Tests that CptCollect and FormCollect record each template's features in TplCollectHelper's
 * shared results, keyed by template id. It covers two example templates, a generated template for
 * nested formulas, script scanning and the formula text cap, and a folder in which templates that
 * fail are skipped. The results map is static and kept across tests, so each test reads under its
 * own id.
 */
package com.fr.analysis.cloud.collect;

import com.fr.file.filetree.FileNode;
import com.fr.host.Host;
import com.fr.workspace.WorkContext;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CollectTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Copies the entry into a TreeMap so that toString lists keys in sorted order. It checks tSize
     * against the file's byte length on disk and then removes it, so the returned string holds
     * only the other features.
     */
    private static String counts(String tid, String file) {
        Map<String, Object> poly = new TreeMap<>(TplCollectHelper.getPoly(tid));
        assertEquals(new File(file).length(), poly.remove("tSize"));
        return poly.toString();
    }

    @Test
    public void cptCollectCountsEveryFeatureOfTheExample() {
        WorkContext.setWorkspace("example");
        new CptCollect().collect(new FileNode("sales.cpt"));
        assertEquals("{cNums=2, compFormNums=1, dsNums=2, filterNums=1, formNums=2, formula=SUM(IF(B1>0,1,0));A1*2;, "
                + "imgSize=11, injectNums=1, isFoldTree=true, isFrozen=true, jsAPI=FR.Msg.alert;FR.msg;FR.Msg.toast;, "
                + "lineEngine=true, sheetNums=1, submitNums=1, tName=sales.cpt, tid=sales-1, widgetNums=3}",
                counts("sales-1", "example/sales.cpt"));
    }

    @Test
    public void formCollectCountsEveryFeatureOfTheExample() {
        WorkContext.setWorkspace("example");
        new FormCollect().collect(new FileNode("dashboard.frm"));
        assertEquals("{cNums=1, compFormNums=1, dsNums=1, filterNums=0, formNums=2, formula=MAX(ABS(A2),1);A1+1;, "
                + "imgSize=0, injectNums=2, isFoldTree=false, isFrozen=true, jsAPI=FR.showDialog;FR.Msg.alert;, "
                + "lineEngine=false, sheetNums=1, submitNums=0, tName=dashboard.frm, tid=dashboard-1, widgetNums=5}",
                counts("dashboard-1", "example/dashboard.frm"));
    }

    @Test
    public void nestedFormulasScriptScanAndCap() throws Exception {
        // The SUM inside quotes is not a call, and SUM inside the plain bracket group of (A1+1) is
        // not nested, so only LEN(TRIM(A1)) counts as a complex formula. In the script, FR.a.b and
        // FR.c match, while myFR.x and FRX.y do not.
        StringBuilder xml = new StringBuilder("<WorkBook templateID='rules'><Report>"
                + "<C c='0' r='0' value='=IF(A2>0,\"SUM(x)\",1)'/><C c='0' r='1' value='=(A1+1)*SUM(B1)'/>"
                + "<C c='0' r='2' value='=LEN(TRIM(A1))'/><C c='0' r='3'><Widget><Listener>"
                + "<JavaScript content='FR.a.b(1); myFR.x(); FRX.y(); FR.c'/></Listener></Widget></C>");
        // Adds 100 more formulas, for 3 + 100 = 103 in all, and makes the joined formula text
        // longer than its cap.
        for (int r = 0; r < 100; r++) {
            xml.append("<C c='1' r='").append(r).append("' value='=SUM(A1,B1)'/>");
        }
        Files.write(folder.newFile("rules.cpt").toPath(), xml.append("</Report></WorkBook>").toString().getBytes("UTF-8"));
        WorkContext.setWorkspace(folder.getRoot().getPath());
        new CptCollect().collect(new FileNode("rules.cpt"));
        Map<String, Object> poly = TplCollectHelper.getPoly("rules");
        assertEquals(103, poly.get("formNums"));
        assertEquals(1, poly.get("compFormNums"));
        assertEquals("FR.a.b;FR.c;", poly.get("jsAPI"));
        // About 103 formulas of roughly 11 characters each would pass 1023 characters, so the
        // stored text is cut at that length.
        assertEquals(1023, ((String) poly.get("formula")).length());
    }

    @Test
    public void failingTemplateIsSkippedAndTheOthersStillRun() throws Exception {
        // bad.cpt has an id but yields no features, broken.frm is not a template, and good.cpt
        // must still be collected.
        Files.write(folder.newFile("bad.cpt").toPath(), "<WorkBook templateID='bad'><Image>QQ=</Image></WorkBook>".getBytes("UTF-8"));
        Files.write(folder.newFile("broken.frm").toPath(), "not a template".getBytes("UTF-8"));
        Files.write(folder.newFile("good.cpt").toPath(), "<WorkBook templateID='good'/>".getBytes("UTF-8"));
        Host.collect(folder.getRoot().getPath());
        // getPoly makes an empty entry on first use, so this holds when collection wrote nothing
        // under the id.
        assertTrue(TplCollectHelper.getPoly("bad").isEmpty());
        // A workbook with no Report gives a sheet count of 0.
        assertEquals(0, TplCollectHelper.getPoly("good").get("sheetNums"));
    }
}
