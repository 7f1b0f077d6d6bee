/*
 * Holds a widget's bookmark settings for mobile devices: whether the bookmark is used, its name,
 * and a frozen flag. It moves these settings between XML, a JSON config and equality checks.
 * readXML takes its values from its own tag, and can also take the name from a WidgetName tag, so
 * the order in which the reader meets these tags decides which name is kept. The frozen flag goes
 * to XML but is not put into the JSON config.
 */
package com.fr.form.ui.mobile;

import com.fr.data.act.Describer;
import com.fr.json.JSONObject;
import com.fr.stable.AssistUtils;
import com.fr.stable.StringUtils;
import com.fr.stable.script.CalculatorProvider;
import com.fr.stable.web.Repository;
import com.fr.stable.xml.XMLPrintWriter;
import com.fr.stable.xml.XMLable;
import com.fr.stable.xml.XMLableReader;

/**
 * @Description:移动设备上的书签属性
 *
 */
public class MobileBookMark implements XMLable,Describer{
    public static final String XML_TAG = "MobileBookMark";
    /**
     * These defaults match the fallbacks readXML uses when an attribute is absent, so a freshly
     * built object equals one read from an empty MobileBookMark tag.
     */
    private boolean useBookMark = true;
    private boolean frozen = false;
    private String bookMarkName ="";
    
    public boolean isUseBookMark() {
        return this.useBookMark;
    }
    
    public void setUseBookMark(boolean useBookMark){
        this.useBookMark = useBookMark;
    }
    
    public String getBookMarkName() {
        return this.bookMarkName;
    }
    
    public void setBookMarkName(String bookMarkName) {
        this.bookMarkName = bookMarkName;
    }
    
    public boolean isFrozen(){
        return this.frozen;
    }
    
    public void setFrozen(boolean frozen){
        this.frozen = frozen;
    }

    @Override
    public void mixinJSON(Repository repo, CalculatorProvider calculator, JSONObject configJSON) {
        configJSON.put("useBookMark", this.useBookMark);
        configJSON.put("bookMarkName", this.bookMarkName);
    }

    /**
     * 读取
     *
     * @param reader xml读取流
     */
    public void readXML(XMLableReader reader) {
        String tagName = reader.getTagName();
        if (XML_TAG.equals(tagName)) {
            // Every read of this tag overwrites all three fields, including a name taken earlier
            // from a WidgetName tag.
            this.useBookMark = reader.getAttrAsBoolean("useBookMark", true);
            this.bookMarkName = reader.getAttrAsString("bookMarkName", StringUtils.EMPTY);
            this.frozen = reader.getAttrAsBoolean("frozen", false);
        } else if ("WidgetName".equals(tagName) && StringUtils.isEmpty(this.bookMarkName)) {
            // The name is filled from the widget's name only while it is still empty, so a name
            // read earlier from the MobileBookMark tag wins over it.
            this.bookMarkName = reader.getAttrAsString("name", StringUtils.EMPTY);
        }
    }

    /**
     * 写XML
     *
     * @param writer 写xml流
     */
    public void writeXML(XMLPrintWriter writer) {
        // All three values are written as attributes of one tag, with no WidgetName tag, so a read
        // after a write restores the name from bookMarkName.
        writer.startTAG(XML_TAG)
                .attr("useBookMark", this.useBookMark)
                .attr("bookMarkName", this.bookMarkName)
                .attr("frozen", this.frozen)
                .end();
    }

    /**
     * 克隆
     * @return 克隆的对象
     * @throws CloneNotSupportedException
     */
    public Object clone() throws CloneNotSupportedException {
       // This is a shallow copy, which is enough here because the fields are two booleans and an
       // immutable String.
       return super.clone();
    }
    

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof  MobileBookMark)) {
            return false;
        }

        // The comparison uses the same three fields that hashCode combines, which keeps equal
        // objects at equal hashes.
        return AssistUtils.equals(this.bookMarkName, ((MobileBookMark) obj).bookMarkName)
                && AssistUtils.equals(this.useBookMark, ((MobileBookMark) obj).useBookMark)
                && AssistUtils.equals(this.frozen,((MobileBookMark) obj).frozen);
    }
    
    /**
     * @return 哈希值
     */
    public int hashCode() {
        return AssistUtils.hashCode(this.useBookMark,this.frozen,this.bookMarkName);
    }
    

}
