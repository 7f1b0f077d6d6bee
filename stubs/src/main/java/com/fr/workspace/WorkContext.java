// Stand-in for the platform's workspace: the files under one folder that the host sets.
package com.fr.workspace;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class WorkContext {
    private static WorkContext current = new WorkContext(".");
    private final String root;

    private WorkContext(String root) {
        this.root = root;
    }

    public static void setWorkspace(String root) {
        current = new WorkContext(root);
    }

    public static WorkContext getWorkResource() {
        return current;
    }

    public InputStream openStream(String path) throws IOException {
        return new FileInputStream(new File(root, path));
    }

    public long length(String path) {
        return new File(root, path).length();
    }

    public String getWebRootPath() {
        return root;
    }
}
