// Stand-in for the formula engine: a type its callers hand in.
package com.fr.stable.script;

import com.fr.stable.ColumnRow;

public interface CalculatorProvider {

    Object exStatement(ColumnRow columnRow, String statement);
}
