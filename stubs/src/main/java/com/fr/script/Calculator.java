// Stand-in for the formula engine's calculator: a type its callers hand in.
package com.fr.script;

import com.fr.stable.script.CalculatorProvider;

public interface Calculator extends CalculatorProvider {
}
