// Stand-in for the engine's equality helpers, over java.util.Objects.
package com.fr.stable;

import java.util.Objects;

public class AssistUtils {

    public static boolean equals(Object obj1, Object obj2) {
        return Objects.deepEquals(obj1, obj2);
    }

    public static int hashCode(Object... values) {
        return Objects.hash(values);
    }
}
