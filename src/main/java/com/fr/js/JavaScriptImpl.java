package com.fr.js;

import com.fr.stable.web.Repository;
import com.fr.stable.xml.XMLableReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom client JavaScript: its content and the script files it imports.
 */
public class JavaScriptImpl extends AbstractJavaScript {
    private String content;
    // 引入的js文件路径
    private List<String> jsImports = new ArrayList<String>();

    public String getContent() {
        return content;
    }

    public int getJSImportSize() {
        return jsImports.size();
    }

    public String getJSImport(int index) {
        return jsImports.get(index);
    }

    @Override
    protected String actionJS(Repository session) {
        return content;
    }

    /**
     * Reads the content, the imported paths and the parameters.
     *
     * @param reader The XML reader
     */
    @Override
    public void readXML(XMLableReader reader) {
        super.readXML(reader);
        if (!reader.isChildNode()) {
            this.content = reader.getAttrAsString("content", null);
        } else if ("Import".equals(reader.getTagName())) {
            this.jsImports.add(reader.getAttrAsString("path", ""));
        }
    }
}
