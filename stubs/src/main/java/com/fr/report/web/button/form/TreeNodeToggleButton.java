// Stand-in for the engine's fold tree button widget.
package com.fr.report.web.button.form;

import com.fr.form.ui.Widget;

public class TreeNodeToggleButton extends Widget {
}
