// Stand-in for the platform's file extensions.
package com.fr.base.extension;

public enum FileExtension {
    CPT, FRM
}
