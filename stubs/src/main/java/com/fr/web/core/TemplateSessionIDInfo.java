// Stand-in for the server's template session: its id, template, parameters and web title.
package com.fr.web.core;

import com.fr.data.TableDataSource;
import com.fr.main.impl.WorkBook;

import java.util.Map;
import java.util.UUID;

public class TemplateSessionIDInfo {
    private final String sessionID = UUID.randomUUID().toString();
    private final WorkBook workBook;
    private final Map<String, Object> parameters;
    private final String webTitle;

    public TemplateSessionIDInfo(WorkBook workBook, Map<String, Object> parameters, String webTitle) {
        this.workBook = workBook;
        this.parameters = parameters;
        this.webTitle = webTitle;
    }

    public String getSessionID() {
        return sessionID;
    }

    public TableDataSource getTableDataSource() {
        return workBook;
    }

    public Object getParameterValue(String name) {
        return parameters.get(name);
    }

    public String getWebTitle() {
        return webTitle;
    }
}
