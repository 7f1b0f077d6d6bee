/*
 * Base for client-side script actions, holding their parameters, an extra parameter map, a
 * recalculate flag and an item name. Subclasses supply only the script body through actionJS;
 * createJS wraps it in a FR.tc call, and createJSONObject packages that text with a version. XML
 * reading and writing cover only the Parameters child. clone copies each parameter, and
 * analyzeCorrelative walks the parameters plus any extras a subclass adds, passing each formula
 * value to the calculator.
 */
package com.fr.js;

import com.fr.base.BaseXMLUtils;
import com.fr.base.Parameter;
import com.fr.general.ComparatorUtils;
import com.fr.json.JSONException;
import com.fr.json.JSONObject;
import com.fr.script.Calculator;
import com.fr.stable.ArrayUtils;
import com.fr.stable.ColumnRow;
import com.fr.stable.FormulaProvider;
import com.fr.stable.ParameterProvider;
import com.fr.stable.script.CalculatorKey;
import com.fr.stable.script.CalculatorProvider;
import com.fr.stable.script.ExTool;
import com.fr.stable.web.Repository;
import com.fr.stable.xml.StableXMLUtils;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLableReader;

import java.util.HashMap;
import java.util.Map;

/**
 * The interactive JavaScript execute callback in client.
 */
public abstract class AbstractJavaScript implements JavaScript {
	private static final long serialVersionUID = -3629245217096045333L;
	/**
	 * 客户端JavaScript版本号.
	 */
	private static final String JS_VERSION = "10";
	/**
	 * Click to recalculate.
	 * @deprecated please use JavaScript.RECALCULATE_TAG directly
	 */
	@Deprecated
    public static CalculatorKey RECALCULATE_TAG = JavaScript.RECALCULATE_TAG;
	/**
	 * callback.
	 */
	public static final String CALLBACK = "callback";
	/**
	 *feedbackMap.
	 */
	public static final String FEEDBACKMAP = "feedbackMap";
	/**
	 * The field may be null: getParameters turns null into an empty array, while equals and clone
	 * read the field directly.
	 */
	@Deprecated
	protected ParameterProvider[] parameters;
	/**
	 * Parameter map.
	 */
	protected Map<Object, Object> paraMap = new HashMap<Object, Object>();

    /**
     * Neither this flag nor itemName is written to XML or compared in equals; super.clone copies
     * both.
     */
    private boolean recalculate;

    private String itemName = "";


    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public ParameterProvider[] getParameters() {
        // Each call with a null field returns a new empty array; a non-null array is returned as
        // is, not copied.
        return parameters == null ? new ParameterProvider[0] : parameters;
    }

    @Override
    public void setParameters(ParameterProvider[]parameters) {
        this.parameters = parameters;
    }

    @Override
    public boolean shouldRecalculate() {
        return recalculate;
    }

    @Override
    public void setShouldRecalculate(boolean recalculate) {
        this.recalculate = recalculate;
    }

    /**
     * 创建JS字符串.
     *
     * @param session session
     * @return JS字符串
     */
    @Override
    public String createJS(Repository session) {
        // For a body of "alert(1)" this yields "var as=arguments; return
        // FR.tc(function(){alert(1)}, this, as)", passing the caller's this and arguments along.
        return "var as=arguments; return FR.tc(function(){" + actionJS(session) + "}, this, as)";
    }

    @Override
    public JSONObject createJSONObject(Repository session) throws JSONException {
        JSONObject jo = JSONObject.create();
        // The client receives the version "10" next to the wrapped script under "data".
        jo.put("version", JS_VERSION);
        jo.put("data", createJS(session));

        return jo;
    }

    /**
     * JS
     *
     * @param session session
     * @return js字符串
     */
    protected abstract String actionJS(Repository session);

    /**
     * Append functions.
     *
     * @param session session
     * @param js      js
     * @return this
     */
    @Override
    public JavaScript append(Repository session, String js) {
        // append and prepend ignore the given script and return this unchanged unless a subclass
        // overrides them.
        return this;
    }

    @Override
    public JavaScript prepend(Repository session, String js) {
        return this;
    }

    @Override
    public void addParameterMap(Map paraMap) {
        // Entries are merged into the existing map, and a key already present takes the new value;
        // a null map makes HashMap.putAll throw.
        this.paraMap.putAll(paraMap);
    }

    @Override
    public void renderContent(Calculator calculator) {
    }

    @Override
    public void analyzeCorrelative(CalculatorProvider calculator, ExTool exTool, ColumnRow columnRow) {
        // The relation flag is switched on only around each exStatement call, so only
        // formula-valued parameters create relations for the cell.
        ParameterProvider[] parameters = getParameterizedConfig();
        for (ParameterProvider p : parameters) {
            Object value = p.getValue();
            if (value instanceof FormulaProvider) {
                exTool.setCreateRelation(true);
                String statement = ((FormulaProvider) value).getPureContent();
                calculator.exStatement(columnRow, statement);
                exTool.setCreateRelation(false);
            }
        }
    }

    @Override
    public void setLinkTitle(String jsLinkName) {
    }

    /**
     * Equals
     *
     * @param obj The Object
     * @return Whether equals
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AbstractJavaScript)) {
            return false;
        }

        // Only the parameters are compared, so two instances that differ just in item name,
        // recalculate flag or parameter map count as equal.
        return ComparatorUtils.equals(parameters, ((AbstractJavaScript) obj).parameters);
    }

    /**
     * Reads the XML.
     *
     * @param reader The XML reader
     */
    public void readXML(XMLableReader reader) {
        // Only a Parameters child is handled here; any other child tag is left for subclasses to
        // read.
        if (reader.isChildNode()) {
            String parTagName = reader.getTagName();

            if ("Parameters".equals(parTagName)) {
                this.setParameters(BaseXMLUtils.readParameters(reader));
            }
        }
    }

    /**
     * Writes the object as XML.
     *
     * @param writer The XML writer
     */
    public void writeXML(XMLPrintWriter writer) {
        // Goes through getParameters, so null parameters are written as an empty list.
        StableXMLUtils.writeParameters(writer, this.getParameters());
    }

    /**
     * Clones the object.
     *
     * @return the cloned object
     * @throws CloneNotSupportedException if a problem occur
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        AbstractJavaScript ajc = (AbstractJavaScript) super.clone();
        if (this.parameters != null) {
            // Each element is cast to Parameter, so every stored parameter must be a Parameter
            // instance. The parameter map is not copied, so the clone shares it with the original.
            ajc.parameters = new Parameter[this.parameters.length];
            for (int i = 0; i < this.parameters.length; i++) {
                ajc.parameters[i] = (Parameter) this.parameters[i].clone();
            }
        }

        return ajc;
    }

    public ParameterProvider[] getParameterizedConfig() {
        // The subclass extras come after the ordinary parameters, so two parameters and one extra
        // give an array of three.
        return ArrayUtils.addAll(getParameters(), getExtraParameterizedConfig());
    }

    /**
     * 超链额外的参数
     * @return 额外的参数
     */
    public ParameterProvider[] getExtraParameterizedConfig() {
        // By default there are no extras; subclasses override this to add link-specific parameters
        // to the analysis.
        return new ParameterProvider[0];
    }
}
