// Stand-in for the engine's path helpers.
package com.fr.stable;

import java.nio.file.Paths;
import java.util.Arrays;

public class StableUtils {

    /**
     * Joins the parts into one file path.
     */
    public static String pathJoin(String[] paths) {
        return Paths.get(paths[0], Arrays.copyOfRange(paths, 1, paths.length)).toString();
    }
}
