// Stand-in for the engine's .cpt template: a parameter panel and its sheets.
package com.fr.main.impl;

import com.fr.base.io.BaseBook;
import com.fr.form.ui.container.WLayout;
import com.fr.main.parameter.ReportParameterAttr;
import com.fr.report.report.Report;
import com.fr.report.worksheet.WorkSheet;
import com.fr.stable.xml.XMLableReader;

import java.util.ArrayList;
import java.util.List;

public class WorkBook extends BaseBook {
    private final List<Report> reports = new ArrayList<>();
    private ReportParameterAttr reportParameterAttr;

    public int getReportCount() {
        return reports.size();
    }

    public Report getReport(int index) {
        return reports.get(index);
    }

    public ReportParameterAttr getReportParameterAttr() {
        return reportParameterAttr;
    }

    @Override
    public void readXML(XMLableReader reader) {
        super.readXML(reader);
        if ("Report".equals(reader.getTagName())) {
            WorkSheet sheet = new WorkSheet();
            reader.readXMLObject(sheet);
            reports.add(sheet);
        } else if ("ParameterUI".equals(reader.getTagName())) {
            WLayout parameterUI = new WLayout();
            reader.readXMLObject(parameterUI);
            reportParameterAttr = new ReportParameterAttr(parameterUI);
        }
    }
}
