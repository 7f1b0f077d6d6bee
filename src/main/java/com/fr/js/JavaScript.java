package com.fr.js;

import com.fr.json.JSONException;
import com.fr.json.JSONObject;
import com.fr.script.Calculator;
import com.fr.stable.ColumnRow;
import com.fr.stable.ParameterProvider;
import com.fr.stable.script.CalculatorKey;
import com.fr.stable.script.CalculatorProvider;
import com.fr.stable.script.ExTool;
import com.fr.stable.web.Repository;
import com.fr.stable.xml.XMLable;

import java.util.Map;

/**
 * javascript
 *
 */
public interface JavaScript extends XMLable {
	/**
	 * Click to recalculate.
	 */
	CalculatorKey RECALCULATE_TAG = CalculatorKey.createKey("shouldRecalculate");
	/**
	 * 标签名
	 */
	String XML_TAG = "JavaScript";

	/**
	 *execute JS Callback Function
	 * @return JS Code.
	 */
	String createJS(Repository session);
	
	/**
     * Execute JS Callback function.
     * @param session session
     * @param act action
     * @return JavaScript
     */
	JavaScript append(Repository session, String act);
	
	/**
     * execute JS callback function(reverse).
     * @param session session
     * @param act action
     * @return javaScript
     */
	JavaScript prepend(Repository session, String act);

    /**
     * JSONObject structure for create Js.
     * @param repository session
     * @return JSONObject
     */
    JSONObject createJSONObject(Repository repository) throws JSONException;
	
	/**
	 * Adds Parameter map.
	 * @param paraMap the parameter map
	 */
	void addParameterMap(Map paraMap);

	/**
	 * Get parameters.
	 * @see #setParameters(com.fr.stable.ParameterProvider[])
	 * @return parameters
	 */
	ParameterProvider[] getParameters();
	
	/**
	 * Set parameters.
	 * @param pp parameters
	 */
	void setParameters(ParameterProvider[] pp);
	
	/**
	 * get all parameters.
	 * @return parameters.
	 */
	ParameterProvider[] getParameterizedConfig();
	
	/**
	 * Render content.
	 * @param calculator The calculator environment.
	 */
	void renderContent(Calculator calculator);
	
	/**
	 * Parse and Analyze this Object's parameters.
	 * @param calculator The calculator environment
	 * @param exTool the external tool
	 * @param columnRow The cell.
	 */
	void analyzeCorrelative(CalculatorProvider calculator, ExTool exTool,
			ColumnRow columnRow);
	
	/**
	 * shouldRecalculate.
	 * @return Whether this JavaScript will trigger Recalculation.
	 */
	boolean shouldRecalculate();
	
	/**
	 * Set JavaScript automatically recalculate or not.
	 * @param extra if it will recalculate.
	 */
	void setShouldRecalculate(boolean extra);
	
	/**
	 * Set link title.
	 * @param title link title
	 */
	void setLinkTitle(String title);

}
