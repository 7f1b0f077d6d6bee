/*
 * Reads one CPT template from the workspace into a WorkBook and walks every sheet, element case
 * and visible cell. Along the way it counts condition attributes, formulas, data filters, injected
 * parameters, widgets and built-in submit actions. It then scans the JavaScript on widget
 * listeners through TplCollectHelper. The counts, flags, sizes and capped formula and JS strings
 * go into one map, which is passed to the helper under the template ID and submitted as an
 * FR-F5005 focus point. Any exception while reading or walking the template is logged and stops
 * the run before submission.
 */
package com.fr.analysis.cloud.collect;

import com.fr.base.FRContext;
import com.fr.base.extension.FileExtension;
import com.fr.exception.TplLockedException;
import com.fr.file.filetree.FileNode;
import com.fr.form.ui.Widget;
import com.fr.intelli.record.FocusPoint;
import com.fr.intelli.record.MetricRegistry;
import com.fr.intelli.record.Original;
import com.fr.invoke.Reflect;
import com.fr.js.JavaScriptImpl;
import com.fr.log.FineLoggerFactory;
import com.fr.main.impl.WorkBook;
import com.fr.report.cell.TemplateCellElement;
import com.fr.report.cell.cellattr.core.group.DSColumn;
import com.fr.report.cell.cellattr.highlight.HighlightGroup;
import com.fr.report.elementcase.TemplateElementCase;
import com.fr.report.report.Report;
import com.fr.report.web.button.form.TreeNodeToggleButton;
import com.fr.report.worksheet.WorkSheet;
import com.fr.report.write.ReportWriteAttr;
import com.fr.stable.FormulaProvider;
import com.fr.stable.StableUtils;
import com.fr.workspace.WorkContext;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CptCollect implements TemplateInfoCollect {
    // 模板特征

    // 模板ID
    private static final String TID = "tid";
    // 模板名
    private static final String T_NAME = "tName";
    // 条件属性个数
    private static final String C_NUM = "cNums";
    // 公式个数
    private static final String FORM_NUM = "formNums";
    // sheet个数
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
     * Appended after each formula's pure content, so two formulas with contents X and Y build the
     * string "X;Y;".
     */
    private static final String SEMICOLON = ";";

    /**
     * Cap for the formula and JS API strings: a string longer than 1024 characters keeps only its
     * first 1023, so 1500 characters become 1023, while a string of exactly 1024 is kept whole.
     */
    private static final int MAX_LENGTH = 1024;

    @Override
    public FileExtension extension() {
        return FileExtension.CPT;
    }

    @Override
    public void collect(FileNode node) {
        String envPath = node.getEnvPath();
        // The template is opened by its workspace path, and try-with-resources closes the stream
        // whether reading succeeds or throws.
        try (InputStream inputStream = WorkContext.getWorkResource().openStream(envPath)) {
            WorkBook workBook = new WorkBook();
            workBook.readStream(inputStream);
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put(TID, workBook.getTemplateID());
            resultMap.put(T_NAME, envPath);
            resultMap.put(IMAGE_SIZE, TplCollectHelper.imageSize(envPath));
            resultMap.put(T_SIZE, WorkContext.getWorkResource().length(envPath));
            resultMap.put(SHEET_NUM, workBook.getReportCount());
            // Reads the workbook's tableDataList field by name through reflection, and its size
            // becomes dsNums; if the field cannot be read, the exception reaches the outer catch
            // and nothing is submitted.
            List tableDataList = Reflect.on(workBook).field("tableDataList").get();
            resultMap.put(DS_NUM, tableDataList.size());

            int conditionNum = 0;
            int submitNum = 0;
            int formNum = 0;
            int compFormNum = 0;
            boolean isFrozen = false;
            boolean isFoldTree = false;
            // 控件个数
            int widgetNum = 0;
            int filterNum = 0;
            int injectNum = 0;
            StringBuilder formula = new StringBuilder();

            StringBuilder jsApi = new StringBuilder();
            boolean isLineEngine = false;
            // Parameter-panel widgets are added first and cell widgets during the cell walk, so
            // both the listener scan and widgetNums cover both kinds.
            List<Widget> widgets = new ArrayList<Widget>();
            // 参数属性也认为是一种控件，也需要统计其中的js
            try {
                // Any exception while fetching the parameter widgets is swallowed, so the list
                // then holds only cell widgets instead of the whole template failing.
                Collections.addAll(widgets, workBook.getReportParameterAttr().getParameterUI().getAllWidgets());
            } catch (Exception ignored) {
            }
            int reports = workBook.getReportCount();
            for (int idx = 0; idx < reports; idx++) {
                Report report = workBook.getReport(idx);
                Iterator<TemplateElementCase> templateElementCaseIterator = (Iterator<TemplateElementCase>) report.iteratorOfElementCase();
                while (templateElementCaseIterator.hasNext()) {
                    TemplateElementCase templateElementCase = templateElementCaseIterator.next();
                    // Once one frozen element case is found, the helper is not called again for
                    // later element cases.
                    if (!isFrozen && TplCollectHelper.isUseFrozen(templateElementCase)) {
                        isFrozen = true;
                    }
                    int colCount = templateElementCase.getColumnCount();
                    int rowCount = templateElementCase.getRowCount();
                    // Walks every column i and row j of the element case. Empty positions return
                    // null, and cells that isHide reports as hidden are skipped, so they add
                    // nothing to any count.
                    for (int i = 0; i < colCount; i++) {
                        for (int j = 0; j < rowCount; j++) {
                            TemplateCellElement tce = templateElementCase.getTemplateCellElement(i, j);
                            if (tce == null) {
                                continue;
                            }
                            if (TplCollectHelper.isHide(tce, i, j)) {
                                continue;
                            }
                            HighlightGroup highlightGroup = tce.getHighlightGroup();
                            if (highlightGroup != null) {
                                // All conditions of a cell's highlight group are counted, so a
                                // cell with 3 conditions adds 3.
                                conditionNum += highlightGroup.size();
                            }
                            Object value = tce.getValue();
                            if (value instanceof FormulaProvider) {
                                FormulaProvider formulaProvider = (FormulaProvider) value;
                                // Each formula cell counts once in formNums, also counts in
                                // compFormNums when the helper judges it complex, and has its
                                // content appended to the formula string.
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
                                // Each parameter of the data column counts as one injection, so a
                                // column with 2 parameters adds 2 even when it has no filter.
                                injectNum += dsColumn.getParameters().length;
                            }
                            Widget widget = tce.getWidget();
                            if (widget != null) {
                                widgets.add(widget);
                            }
                        }
                    }
                }
                // Only WorkSheet reports are checked for the line-engine and write attributes;
                // other report types add nothing here.
                if (report instanceof WorkSheet) {
                    WorkSheet workSheet = (WorkSheet) report;
                    if (workSheet.getLayerReportAttr() != null) {
                        isLineEngine = true;
                    }
                    // Only submit visitors marked built-in are counted, so 3 visitors of which 2
                    // are built-in add 2 to submitNums.
                    ReportWriteAttr attr = (ReportWriteAttr) workSheet.getAttributeTarget("ReportWriteAttr");
                    if (attr != null) {
                        int visitorNum = attr.getSubmitVisitorCount();
                        for (int i = 0; i < visitorNum; i++) {
                            if (attr.getSubmitVisitor(i).isBuiltin()) {
                                submitNum++;
                            }
                        }
                    }
                }
            }
            // The web root path is read once and joined with each imported JS path before that
            // path is handed to the helper.
            String webRootPath = FRContext.getCommonOperator().getWebRootPath();
            for (Widget widget : widgets) {
                int listenerCount = widget.getListenerSize();
                for (int i = 0; i < listenerCount; i++) {
                    try {
                        // A listener whose action is not a JavaScriptImpl throws
                        // ClassCastException here, and the catch skips only that listener while
                        // the scan goes on.
                        JavaScriptImpl javaScriptImpl = (JavaScriptImpl) widget.getListener(i).getAction();
                        int jsCount = javaScriptImpl.getJSImportSize();
                        // 引入了js
                        for (int j = 0; j < jsCount; j++) {
                            // An imported script is passed as a path with null content, and inline
                            // script below is passed as content with a null path; both write into
                            // the same jsApi builder.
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
                // Becomes true if any collected widget, from the parameter panel or a cell, is a
                // TreeNodeToggleButton.
                if (!isFoldTree && widget instanceof TreeNodeToggleButton) {
                    isFoldTree = true;
                }
            }
            // Taken from the combined parameter and cell widget list after the listener scan.
            widgetNum = widgets.size();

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
            TplCollectHelper.setPoly(TplCollectHelper.getPoly(workBook.getTemplateID()), resultMap);
            // Submission is the last step, after the helper has received the map, so any earlier
            // exception means this template is not recorded.
            MetricRegistry.getMetric().submit(FocusPoint.create("FR-F5005", "", Original.EMBED, resultMap));
        } catch (TplLockedException e) {
            // A locked template is only warned about by name, and no stack trace is logged.
            FineLoggerFactory.getLogger().warn(node.getName() + " locked!");
        } catch (Exception e) {
            // Every other exception is logged with its message and stack trace, and the template
            // is skipped.
            FineLoggerFactory.getLogger().warn(node.getName() + " " + e.getMessage(), e);
        }
    }
}
