// Stand-in for the platform's restriction dealer type: checks a dimension's metric.
package com.fr.restriction;

import com.fr.restriction.dimension.Dimension;

public interface RestrictionDealer<T> {

    void check(Dimension<T> dimension);

    Dimension<T> create(T metric);
}
