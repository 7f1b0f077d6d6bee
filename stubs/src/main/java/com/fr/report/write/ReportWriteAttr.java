// Stand-in for the engine's submit settings of a sheet: its submit visitors, built-in or custom.
package com.fr.report.write;

import java.util.ArrayList;
import java.util.List;

public class ReportWriteAttr {
    private final List<SubmitVisitor> submitVisitors = new ArrayList<>();

    public void addSubmitVisitor(boolean builtin) {
        submitVisitors.add(new SubmitVisitor(builtin));
    }

    public int getSubmitVisitorCount() {
        return submitVisitors.size();
    }

    public SubmitVisitor getSubmitVisitor(int index) {
        return submitVisitors.get(index);
    }
}
