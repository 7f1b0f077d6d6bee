// Stand-in for the engine's string helpers: commons-lang3's StringUtils.
package com.fr.stable;

public class StringUtils extends org.apache.commons.lang3.StringUtils {
}
