// Stand-in for the engine's element case inside a form.
package com.fr.report.worksheet;

import com.fr.report.elementcase.TemplateElementCase;

public class FormElementCase extends TemplateElementCase {
}
