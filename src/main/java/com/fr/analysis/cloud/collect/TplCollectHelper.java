package com.fr.analysis.cloud.collect;

import com.fr.form.main.Form;
import com.fr.form.main.WidgetGather;
import com.fr.form.ui.Widget;
import com.fr.form.ui.container.WLayout;
import com.fr.report.cell.TemplateCellElement;
import com.fr.report.elementcase.TemplateElementCase;
import com.fr.stable.FormulaProvider;
import com.fr.workspace.WorkContext;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the template feature collectors.
 */
public class TplCollectHelper {
    // 函数调用的左括号，或其他括号
    private static final Pattern PARENTHESIS = Pattern.compile("([A-Za-z_][\\w.]*\\s*)?\\(|\\)");
    // 客户端API FR的调用
    private static final Pattern JS_API = Pattern.compile("(?<![\\w.$])FR(\\.\\w+)+");
    private static final String SEMICOLON = ";";
    // 所有模板的统计结果
    private static final Map<String, Map<String, Object>> POLY = new HashMap<>();

    /**
     * @return the total bytes of the images the template at envPath embeds
     */
    public static long imageSize(String envPath) throws Exception {
        long size = 0;
        try (InputStream in = WorkContext.getWorkResource().openStream(envPath)) {
            NodeList images = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("Image");
            for (int i = 0; i < images.getLength(); i++) {
                size += Base64.getMimeDecoder().decode(images.item(i).getTextContent().trim()).length;
            }
        }
        return size;
    }

    /**
     * @return whether the element case freezes rows or columns
     */
    public static boolean isUseFrozen(TemplateElementCase elementCase) {
        return elementCase.isFrozen();
    }

    /**
     * @return whether the cell at that column and row is hidden
     */
    public static boolean isHide(TemplateCellElement cell, int column, int row) {
        return cell.isHidden();
    }

    /**
     * @return whether a function is called inside another function's arguments
     */
    public static boolean isComplexFormula(FormulaProvider formula) {
        // 字符串里的括号不算
        Matcher matcher = PARENTHESIS.matcher(formula.getPureContent().replaceAll("\"[^\"]*\"", "\"\""));
        Deque<Boolean> calls = new ArrayDeque<>();
        while (matcher.find()) {
            if (")".equals(matcher.group())) {
                calls.poll();
                continue;
            }
            boolean call = matcher.group(1) != null;
            if (call && calls.contains(true)) {
                return true;
            }
            calls.push(call);
        }
        return false;
    }

    /**
     * Appends each use of the client API object FR in the script file at path, or else in content,
     * each followed by ";".
     */
    public static void getJSAPI(StringBuilder jsApi, String path, String content) throws Exception {
        String script = path != null ? new String(Files.readAllBytes(Paths.get(path)), "UTF-8") : content;
        Matcher matcher = JS_API.matcher(script);
        while (matcher.find()) {
            jsApi.append(matcher.group()).append(SEMICOLON);
        }
    }

    /**
     * @return the template's entry in the collected results, made on first use
     */
    public static synchronized Map<String, Object> getPoly(String tid) {
        return POLY.computeIfAbsent(tid, key -> new HashMap<>());
    }

    /**
     * Merges the map into the template's entry.
     */
    public static synchronized void setPoly(Map<String, Object> poly, Map<String, Object> map) {
        poly.putAll(map);
    }

    /**
     * @return the number of widgets that Form.traversalFormWidget visits from the form's root layout
     */
    public static int getWidgetSize(Form form) {
        final int[] size = {0};
        WLayout container = form.getContainer();
        for (int i = 0; i < container.getWidgetCount(); i++) {
            Form.traversalFormWidget(container.getWidget(i), new WidgetGather() {
                public void dealWith(Widget widget) {
                    size[0]++;
                }

                public boolean dealWithAllCards() {
                    return true;
                }
            });
        }
        return size[0];
    }
}
