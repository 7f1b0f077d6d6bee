// Stand-in for the engine's type for objects that add themselves to the client JSON.
package com.fr.data.act;

import com.fr.json.JSONObject;
import com.fr.stable.script.CalculatorProvider;
import com.fr.stable.web.Repository;

public interface Describer {

    void mixinJSON(Repository repo, CalculatorProvider calculator, JSONObject configJSON);
}
