// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.*;

public interface MapCodec<A> {
    /**
     * Returns the value itself, not a DataResult as in DataFixerUpper.
     */
    A decode(Map<String, Object> map);
    static <A> MapCodec<A> unit(A value) { return map -> value; }
}
