package com.fr.analysis.cloud.collect;

import com.fr.base.extension.FileExtension;
import com.fr.file.filetree.FileNode;

/**
 * Collects the features of the templates with one file extension.
 */
public interface TemplateInfoCollect {

    /**
     * @return the extension of the templates this collects
     */
    FileExtension extension();

    /**
     * Collects the features of one template.
     *
     * @param node the template file
     */
    void collect(FileNode node);
}
