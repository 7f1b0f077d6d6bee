// Stand-in for the platform's context: its operator is the workspace.
package com.fr.base;

import com.fr.workspace.WorkContext;

public class FRContext {

    public static WorkContext getCommonOperator() {
        return WorkContext.getWorkResource();
    }
}
