// Stand-in for the platform's file tree node: a file's path in the workspace and its name.
package com.fr.file.filetree;

import java.io.File;

public class FileNode {
    private final String envPath;

    public FileNode(String envPath) {
        this.envPath = envPath;
    }

    public String getEnvPath() {
        return envPath;
    }

    public String getName() {
        return new File(envPath).getName();
    }
}
