/*
 * Reads one FRM form template from the workspace and gathers its layout widgets by traversing the
 * root container. It then walks the cells of each embedded element case to count condition
 * attributes, formulas, data filters, injected parameters and cell widgets. Listener JavaScript on
 * all gathered widgets is scanned through TplCollectHelper. The results use the same keys as CPT
 * templates, with sheetNums fixed at 1. The map is handed to the helper under the template ID and
 * submitted as an FR-F5005 focus point, and failures are logged before any submission.
 */
package com.fr.analysis.cloud.collect;

import com.fr.base.FRContext;
import com.fr.base.extension.FileExtension;
import com.fr.exception.TplLockedException;
import com.fr.file.filetree.FileNode;
import com.fr.form.main.Form;
import com.fr.form.main.WidgetGather;
import com.fr.form.ui.ElementCaseEditorProvider;
import com.fr.form.ui.Widget;
import com.fr.form.ui.container.WLayout;
import com.fr.intelli.record.FocusPoint;
import com.fr.intelli.record.MetricRegistry;
import com.fr.intelli.record.Original;
import com.fr.invoke.Reflect;
import com.fr.js.JavaScriptImpl;
import com.fr.log.FineLoggerFactory;
import com.fr.report.cell.TemplateCellElement;
import com.fr.report.cell.cellattr.core.group.DSColumn;
import com.fr.report.cell.cellattr.highlight.HighlightGroup;
import com.fr.report.elementcase.TemplateElementCase;
import com.fr.report.web.button.form.TreeNodeToggleButton;
import com.fr.report.worksheet.FormElementCase;
import com.fr.stable.FormulaProvider;
import com.fr.stable.StableUtils;
import com.fr.workspace.WorkContext;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormCollect implements TemplateInfoCollect {
    // 模板特征

    // 模板ID
    private static final String TID = "tid";
    // 模板名
    private static final String T_NAME = "tName";
    // 条件属性个数
    private static final String C_NUM = "cNums";
    // 公式个数
    private static final String FORM_NUM = "formNums";
    // sheet个数,form认为是1个
    private static final String SHEET_NUM = "sheetNums";
    // 数据级个数
    private static final String DS_NUM = "dsNums";
    // 嵌套层数
    private static final String COMP_FORM_NUM = "compFormNums";
    // 内置提交操作
    private static final String SUBMIT_NUM = "submitNums";
    // 是否使用冻结
    private static final String FROZEN = "isFrozen";
    // 是否使用了折叠目录树组件
    private static final String FOLD_TREE = "isFoldTree";
    // 控件个数
    private static final String WIDGET_NUM = "widgetNums";
    // 数据筛选个数，同一个单元格里对应的数据列上有多个过滤条件，会认为只有1个过滤
    private static final String FILTER_NUM = "filterNums";
    // 数据注入个数
    private static final String INJECT_NUM = "injectNums";
    // 所有公式，分号隔开
    private static final String FORMULA = "formula";
    // js API
    private static final String JS_API = "jsAPI";
    // 模板大小
    private static final String T_SIZE = "tSize";
    // 模板图片总大小
    private static final String IMAGE_SIZE = "imgSize";
    // 填报引擎
    private static final String LINE_ENGINE = "lineEngine";

    /**
     * Appended after each formula's pure content, so formulas with contents X and Y build the
     * string "X;Y;".
     */
    private static final String SEMICOLON = ";";

    /**
     * Cap for the formula and JS API strings: text longer than 1024 characters keeps only its
     * first 1023, so 1500 characters become 1023, while exactly 1024 is kept whole.
     */
    private static final int MAX_LENGTH = 1024;

    @Override
    public FileExtension extension() {
        return FileExtension.FRM;
    }

    @Override
    public void collect(FileNode node) {

        String envPath = node.getEnvPath();
        // try-with-resources closes the template stream whether reading succeeds or throws.
        try (InputStream inputStream = WorkContext.getWorkResource().openStream(envPath)) {
            Form form = new Form();
            form.readStream(inputStream);
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put(TID, form.getTemplateID());
            resultMap.put(T_NAME, envPath);
            resultMap.put(IMAGE_SIZE, TplCollectHelper.imageSize(envPath));
            resultMap.put(T_SIZE, WorkContext.getWorkResource().length(envPath));
            resultMap.put(SHEET_NUM, 1);
            // The form's tableDataList field is read by name through reflection, and its size
            // becomes dsNums; if it cannot be read, the outer catch ends the run.
            List tableDataList = Reflect.on(form).field("tableDataList").get();
            resultMap.put(DS_NUM, tableDataList.size());

            int conditionNum = 0;
            int submitNum = 0;
            int formNum = 0;
            int compFormNum = 0;
            boolean isFrozen = false;
            boolean isFoldTree = false;
            // 控件个数
            int widgetNum = TplCollectHelper.getWidgetSize(form);
            int filterNum = 0;
            int injectNum = 0;
            StringBuilder formula = new StringBuilder();

            StringBuilder jsApi = new StringBuilder();
            boolean isLineEngine = false;
            WLayout wl = form.getContainer();
            // Declared final so the anonymous WidgetGather can add to it; it holds layout widgets
            // first and cell widgets from element cases after them.
            final List<Widget> widgetList = new ArrayList<Widget>();
            int len = wl.getWidgetCount();
            // Traversal starts at each top-level widget of the root container, and the gatherer
            // adds every widget it is handed while answering true to dealWithAllCards.
            for (int i = 0; i < len; i++) {
                Widget component = wl.getWidget(i);
                Form.traversalFormWidget(component, new WidgetGather() {
                    public void dealWith(Widget widget) {
                        widgetList.add(widget);
                    }

                    public boolean dealWithAllCards() {
                        return true;
                    }
                });
            }
            for (ElementCaseEditorProvider editorProvider : form.getElementCases()) {
                // Each element case is cast to FormElementCase; any other type throws, and the
                // outer catch then ends the run.
                FormElementCase elementCase = (FormElementCase) editorProvider.getElementCase();
                // After one frozen element case is found, the helper is not called for the rest.
                if (!isFrozen && TplCollectHelper.isUseFrozen(elementCase)) {
                    isFrozen = true;
                }
                int colCount = elementCase.getColumnCount();
                int rowCount = elementCase.getRowCount();
                // Visits every column i and row j; null positions and cells that isHide reports as
                // hidden add nothing to any count.
                for (int i = 0; i < colCount; i++) {
                    for (int j = 0; j < rowCount; j++) {
                        TemplateCellElement tce = elementCase.getTemplateCellElement(i, j);
                        if (tce == null) {
                            continue;
                        }
                        if (TplCollectHelper.isHide(tce, i, j)) {
                            continue;
                        }
                        HighlightGroup highlightGroup = tce.getHighlightGroup();
                        if (highlightGroup != null) {
                            // A cell whose highlight group holds 3 conditions adds 3 to cNums.
                            conditionNum += highlightGroup.size();
                        }
                        Object value = tce.getValue();
                        if (value instanceof FormulaProvider) {
                            FormulaProvider formulaProvider = (FormulaProvider) value;
                            formNum++;
                            if (TplCollectHelper.isComplexFormula(formulaProvider)) {
                                compFormNum++;
                            }
                            formula.append(formulaProvider.getPureContent() + SEMICOLON);
                        }
                        if (value instanceof DSColumn) {
                            DSColumn dsColumn = (DSColumn) value;
                            if (dsColumn.getCondition() != null) {
                                filterNum++;
                            }
                            // Each parameter of the data column counts as one injection, so 2
                            // parameters add 2 whether or not a filter is set.
                            injectNum += dsColumn.getParameters().length;
                        }
                        Widget widget = tce.getWidget();
                        if (widget != null) {
                            widgetList.add(widget);
                        }
                    }
                }
            }

            // The web root path is read once and joined with each imported JS path.
            String webRootPath = FRContext.getCommonOperator().getWebRootPath();
            for (Widget widget : widgetList) {
                int listenerCount = widget.getListenerSize();
                for (int i = 0; i < listenerCount; i++) {
                    try {
                        // A listener whose action is not a JavaScriptImpl throws
                        // ClassCastException, and the catch skips only that listener.
                        JavaScriptImpl javaScriptImpl = (JavaScriptImpl) widget.getListener(i).getAction();
                        int jsCount = javaScriptImpl.getJSImportSize();
                        // 引入了js
                        for (int j = 0; j < jsCount; j++) {
                            // An imported script goes to the helper as a path with null content,
                            // while inline script goes as content with a null path; both fill the
                            // same builder.
                            TplCollectHelper.getJSAPI(jsApi, StableUtils.pathJoin(new String[]{webRootPath, javaScriptImpl.getJSImport(j)}), null);
                        }
                        // 自定义js
                        String jsContent = javaScriptImpl.getContent();
                        if (jsContent != null) {
                            TplCollectHelper.getJSAPI(jsApi, null, jsContent);
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Becomes true if any gathered widget, from the layout or from a cell, is a
                // TreeNodeToggleButton.
                if (!isFoldTree && widget instanceof TreeNodeToggleButton) {
                    isFoldTree = true;
                }
            }
            // Combined count of layout widgets and cell widgets.
            widgetNum = widgetList.size();

            resultMap.put(C_NUM, conditionNum);
            resultMap.put(SUBMIT_NUM, submitNum);
            resultMap.put(FORM_NUM, formNum);
            resultMap.put(COMP_FORM_NUM, compFormNum);
            resultMap.put(FROZEN, isFrozen);
            resultMap.put(FOLD_TREE, isFoldTree);
            resultMap.put(WIDGET_NUM, widgetNum);
            resultMap.put(FILTER_NUM, filterNum);
            resultMap.put(INJECT_NUM, injectNum);
            String formulas = formula.toString();
            resultMap.put(FORMULA, formulas.length() > MAX_LENGTH ? formulas.substring(0, MAX_LENGTH - 1) : formulas);
            String jsAPI = jsApi.toString();
            resultMap.put(JS_API, jsAPI.length() > MAX_LENGTH ? jsAPI.substring(0, MAX_LENGTH - 1) : jsAPI);
            resultMap.put(LINE_ENGINE, isLineEngine);

            // 将统计结果加入到总结果集中
            TplCollectHelper.setPoly(TplCollectHelper.getPoly(form.getTemplateID()), resultMap);
            // Submission comes after the helper has received the map, so any earlier exception
            // leaves this form unrecorded.
            MetricRegistry.getMetric().submit(FocusPoint.create("FR-F5005", "", Original.EMBED, resultMap));
        } catch (TplLockedException e) {
            // A locked form is only warned about by name.
            FineLoggerFactory.getLogger().warn(node.getName() + " locked!");
        } catch (Exception e) {
            // Every other exception is logged with its message and stack trace, and the form is
            // skipped.
            FineLoggerFactory.getLogger().warn(node.getName() + " " + e.getMessage(), e);
        }
    }
}
