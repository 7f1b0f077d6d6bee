// Stand-in for the engine's widget visitor.
package com.fr.form.main;

import com.fr.form.ui.Widget;

public interface WidgetGather {

    void dealWith(Widget widget);

    boolean dealWithAllCards();
}
