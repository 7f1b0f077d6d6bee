// Stand-in for the engine's sheet: one element case, the line engine flag and the submit settings.
package com.fr.report.worksheet;

import com.fr.report.elementcase.TemplateElementCase;
import com.fr.report.report.Report;
import com.fr.report.write.ReportWriteAttr;
import com.fr.stable.xml.XMLableReader;

import java.util.Collections;
import java.util.Iterator;

public class WorkSheet extends TemplateElementCase implements Report {
    private LayerReportAttr layerReportAttr;
    private ReportWriteAttr reportWriteAttr;

    @Override
    public Iterator iteratorOfElementCase() {
        return Collections.singletonList(this).iterator();
    }

    public LayerReportAttr getLayerReportAttr() {
        return layerReportAttr;
    }

    public Object getAttributeTarget(String name) {
        return "ReportWriteAttr".equals(name) ? reportWriteAttr : null;
    }

    @Override
    public void readXML(XMLableReader reader) {
        super.readXML(reader);
        if (!reader.isChildNode() && reader.getAttrAsBoolean("lineEngine", false)) {
            layerReportAttr = new LayerReportAttr();
        } else if ("Submit".equals(reader.getTagName())) {
            if (reportWriteAttr == null) {
                reportWriteAttr = new ReportWriteAttr();
            }
            reportWriteAttr.addSubmitVisitor(reader.getAttrAsBoolean("builtin", false));
        }
    }
}
