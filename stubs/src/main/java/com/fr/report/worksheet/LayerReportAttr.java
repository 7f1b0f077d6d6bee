// Stand-in for the engine's line engine settings: a sheet has them when it uses the line engine.
package com.fr.report.worksheet;

public class LayerReportAttr {
}
