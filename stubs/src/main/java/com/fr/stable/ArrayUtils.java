// Stand-in for the engine's array helpers: commons-lang3's ArrayUtils.
package com.fr.stable;

public class ArrayUtils extends org.apache.commons.lang3.ArrayUtils {
}
