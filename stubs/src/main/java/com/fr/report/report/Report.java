// Stand-in for the engine's report type: a sheet of element cases.
package com.fr.report.report;

import java.util.Iterator;

public interface Report {

    Iterator iteratorOfElementCase();
}
