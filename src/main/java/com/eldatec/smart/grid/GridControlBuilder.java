/*
 * Builds a horizontally scrolling grid screen from parsed XML attributes and a stored data list.
 * During parsing, addDataForGridControl runs once and addDataForColumn runs per column, together
 * filling the screen's GridControlDetail. Later, createGridControlComponents reads that data
 * list's rows. For each row the form's rules allow, it adds a label container and a row container
 * holding one cell container per UI component of each column. GridControlHelper.saveGridData walks
 * this nesting inside the scroll view and saves one batch per row.
 */
package com.eldatec.smart.grid;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.grid.model.GridControlColumn;
import com.eldatec.smart.grid.model.GridControlDetail;
import com.eldatec.smart.persistence.PersistenceHelper;
import com.eldatec.smart.question.MasterQuestionBuilder;
import com.eldatec.smart.ui.baseform.FormBuilder;
import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.components.PlexiceFloatingLabel;
import com.eldatec.smart.ui.components.PlexiceUIComponent;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class GridControlBuilder {
    /**
     * Integer.parseInt throws NumberFormatException when id or dataListId is missing or not
     * numeric, and this happens before the screen is touched. The method also flags the screen as
     * a grid and appends one marker object of type MULTICOMLUMN_GRIDCONTROL to its object list, so
     * calling it twice adds two markers.
     */
    public static void addDataForGridControl(Attributes attributes, Screen scr) {
        GridControlDetail detailData = new GridControlDetail();
        detailData.setId(Integer.parseInt(attributes.getValue("id")));
        detailData.setDataListId(Integer.parseInt(attributes.getValue("dataListId")));
        detailData.setDataListUniqueField(attributes.getValue("dataListUniqueField"));
        detailData.setDataListField(attributes.getValue("dataListField"));
        detailData.setDataListInput(attributes.getValue("dataListInput"));
        detailData.setContainerName(attributes.getValue("containerName"));

        scr.setIsGridControl(true);

        PlexiceObject po = new PlexiceObject();
        po.objectType = "MULTICOMLUMN_GRIDCONTROL";
        scr.getPlexObjects().add(po);

        scr.setGridControlDetail(detailData);
    }

    /**
     * Expects the grid detail stored by addDataForGridControl. The new column is appended to that
     * detail's list, and the same instance is returned, so later changes to it show up in the
     * grid. A missing or non-numeric id throws NumberFormatException.
     */
    public static GridControlColumn addDataForColumn(Attributes attributes, Screen scr) {
        GridControlColumn columnDetails = new GridControlColumn();
        columnDetails.setId(Integer.parseInt(attributes.getValue("id")));
        columnDetails.setDescription(attributes.getValue("desc"));
        scr.getGridControlDetail().getColumns().add(columnDetails);

        return columnDetails;
    }

    public static HorizontalScrollView createGridControlComponents(
            Screen scr,
            FormBuilder formBuilder,
            Context mContext) {
        GridControlDetail gcd = scr.getGridControlDetail();
        int dataListId = gcd.getDataListId();
        // Lowercased before it serves as the key that reads each row's unique value.
        String dataListUniqueField = gcd.getDataListUniqueField().toLowerCase();

        AppData ma = AppData.getInstance();
        // The table name is DL followed by the id, so id 12 reads DL12; the bounds 0 and 20000 are
        // passed to selectDataLists as given.
        List<ContentValues> rsDataList =
                ma.dbHelper.selectDataLists(String.format("DL%d", dataListId), 0, 20000);

        HorizontalScrollView scrollView = getHorizontalScrollView(mContext);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        AppData.getInstance().mainActivity.getWindowManager()
                .getDefaultDisplay().getMetrics(displayMetrics);

        // A cell's minimum width is half the screen width, truncated: 1080 px gives 540, and 1081
        // px also gives 540.
        int defaultCellWidth = (int) (displayMetrics.widthPixels / 2.0);

        return populateGrid(formBuilder, mContext, gcd, dataListUniqueField, rsDataList, scrollView,
                defaultCellWidth);
    }

    /**
     * Rows failing the form's rules get neither a label nor controls, and columns with no objects
     * get no cells. For each kept row, the label container is added before the control container,
     * and both go into one main container, which is the scroll view's only child. An empty data
     * list yields an empty main container.
     */
    private static HorizontalScrollView populateGrid(FormBuilder formBuilder, Context mContext,
                                                     GridControlDetail gcd, String dataListUniqueField, List<ContentValues> rsDataList, HorizontalScrollView scrollView,
                                                     int defaultCellWidth) {
        PlexiceContainer mainContainer = new PlexiceContainer(mContext);
        for (ContentValues row : rsDataList) {
            if (!MasterQuestionBuilder
                    .shouldPlexiceObjectBeAddedToScreen(row, formBuilder.rules, formBuilder.scrn, formBuilder.baseForm))
                continue;

            PlexiceContainer plexiceContainer_all_control = new PlexiceContainer(mContext);
            plexiceContainer_all_control.setOrientation(LinearLayout.HORIZONTAL);
            applyPaddingAndMarginToContainer(plexiceContainer_all_control, true);

            for (GridControlColumn column : gcd.getColumns()) {
                if (column.getPlexiceObjects().size() == 0) continue;

                populateTableCells(formBuilder, mContext, dataListUniqueField, plexiceContainer_all_control, row, column, defaultCellWidth);
            }

            PlexiceContainer plexiceContainer_product_label = getPlexiceContainerForProductLabel(formBuilder, mContext, gcd, row);

            mainContainer.addChild(plexiceContainer_product_label);
            mainContainer.addChild(plexiceContainer_all_control);
        }
        scrollView.addView(mainContainer);

        return scrollView;
    }

    /**
     * Passing false to setupCellStyling gives the label container match-parent layout params,
     * unlike the wrap-content row and cell containers.
     */
    private static PlexiceContainer getPlexiceContainerForProductLabel(FormBuilder formBuilder,
                                                                       Context mContext, GridControlDetail gcd, ContentValues row) {
        PlexiceContainer plexiceContainer_product_label = new PlexiceContainer(mContext);
        plexiceContainer_product_label.setOrientation(LinearLayout.HORIZONTAL);
        PlexiceFloatingLabel lbl = getPlexiceLabel(formBuilder, mContext, gcd, row);
        formBuilder.styleComponent(lbl);
        plexiceContainer_product_label.addChild(lbl);

        setupCellStyling(plexiceContainer_product_label, false);
        return plexiceContainer_product_label;
    }

    private static LinearLayout.LayoutParams getLayoutParamsMatchParent() {
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * The label text is the row's value under the lowercased data list field, or null when the row
     * lacks that key. The PlexiceObject only carries that text and the TEXTLABEL type into the
     * label.
     */
    private static PlexiceFloatingLabel getPlexiceLabel(FormBuilder formBuilder, Context mContext,
                                                        GridControlDetail gcd, ContentValues row) {
        String dataListField = gcd.getDataListField().toLowerCase();
        PlexiceObject po = new PlexiceObject();
        po.description = row.getAsString(dataListField);
        po.objectType = "TEXTLABEL";

        return new PlexiceFloatingLabel(mContext, po.description, formBuilder.formHeight, po);
    }

    /**
     * Builds UI components from per-row clones of the column's objects. Each component gets its
     * own cell container, and any persisted values are restored into that cell before it joins the
     * row.
     */
    private static void populateTableCells(FormBuilder formBuilder,
                                           Context mContext,
                                           String dataListUniqueField,
                                           PlexiceContainer plexiceContainer_all_control,
                                           ContentValues row,
                                           GridControlColumn column,
                                           int defaultCellWidth) {
        ArrayList<PlexiceObject> plexiceObjectsUsingDataList =
                createPlexiceObjectsUsingDataList(dataListUniqueField, row, column);

        ArrayList<PlexiceUIComponent> plexiceUIComponents =
                formBuilder.getPlexiceUIComponents(formBuilder, plexiceObjectsUsingDataList);
        for (PlexiceUIComponent plexiceUIComponent : plexiceUIComponents) {

        /*Create a cell for the container*/
        PlexiceContainer plexiceContainer_control = new PlexiceContainer(mContext);
        // saveGridData later takes each batch's page number from these cell containers.
        plexiceContainer_control.pageNumber = formBuilder.pnlMain.pageNumber;
        plexiceContainer_control.setMinimumWidth(defaultCellWidth);
        applyPaddingAndMarginToContainer(plexiceContainer_control, true);

            ArrayList<View> componentViews = plexiceUIComponent.getComponentViews();
            for (View view : componentViews) {
                // IME_ACTION_NEXT makes the keyboard's action key move focus to the next field.
                if (view instanceof EditText) {
                    ((EditText) view).setImeOptions(EditorInfo.IME_ACTION_NEXT);
                }
                formBuilder.styleComponent(view);
            addWhiteBorderToInnerLinearLayout(view);
            plexiceContainer_control.addChild(view);
            }

            /*Restore previously saved data if any*/
            PersistenceHelper.getAvailablePersistedData(formBuilder, plexiceContainer_control);

            plexiceContainer_all_control.addChild(plexiceContainer_control);
            // This call resets the row's padding and installs new wrap-content layout params, and
            // it runs once per component. The bottom margin must therefore be set after it, or it
            // would be dropped.
            setupCellStyling(plexiceContainer_all_control, true);

            // The cast holds because the previous call has just installed
            // LinearLayout.LayoutParams; the row then gets a 20 px bottom margin.
            LinearLayout.LayoutParams temp = (LinearLayout.LayoutParams) plexiceContainer_all_control.getLayoutParams();
            temp.bottomMargin = 20;
            plexiceContainer_all_control.setLayoutParams(temp);
        }
    }

    /**
     * Only LinearLayout views get a plain white fill; no stroke is drawn, and other views keep
     * their background.
     */
    private static void addWhiteBorderToInnerLinearLayout(View view) {
        if (view instanceof LinearLayout) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.WHITE);
            view.setBackground(gradientDrawable);
        }
    }

    /**
     * A white fill with a 1 px light grey stroke draws a thin border, and then padding and layout
     * params are applied as in applyPaddingAndMarginToContainer.
     */
    private static void setupCellStyling(LinearLayout plexiceContainer_all_control, boolean setMatchParent) {
        /* Add border and background color */
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.WHITE);
        gd.setStroke(1, 0xFFD8D8D8);
        plexiceContainer_all_control.setBackground(gd);
        applyPaddingAndMarginToContainer(plexiceContainer_all_control, setMatchParent);
    }

    /**
     * Padding is 15 px on the left, top and right and 0 at the bottom. The layout params are
     * replaced outright, dropping any margins set earlier; true yields wrap-content params and
     * false yields match-parent.
     */
    private static void applyPaddingAndMarginToContainer(LinearLayout plexiceContainer_all_control, boolean setMatchParent) {
        plexiceContainer_all_control.setPadding(15, 15, 15, 0);
        plexiceContainer_all_control.setLayoutParams(setMatchParent ? getLayoutParamsWrapContent() : getLayoutParamsMatchParent());
    }

    private static LinearLayout.LayoutParams getLayoutParamsWrapContent() {
        return new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Each column object is cloned for this row. The copy takes the column's description and has
     * the row's unique-field value appended to its extraParam. A clone that throws
     * CloneNotSupportedException is logged and skipped, so the result can hold fewer objects than
     * the column.
     */
    private static ArrayList<PlexiceObject> createPlexiceObjectsUsingDataList(
            String dataListUniqueField, ContentValues row, GridControlColumn column) {
        ArrayList<PlexiceObject> plexiceObjects = new ArrayList<>();

        for (PlexiceObject original : column.getPlexiceObjects()) {
            try {
                PlexiceObject temp = (PlexiceObject) original.clone();
                temp.description = column.getDescription();
                temp.extraParam.add(row.getAsString(dataListUniqueField));

                plexiceObjects.add(temp);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return plexiceObjects;
    }

    /**
     * Fading is turned off so the scrollbar stays visible, and fillViewport stretches narrower
     * content to the viewport's width.
     */
    private static HorizontalScrollView getHorizontalScrollView(Context mContext) {
        HorizontalScrollView scrollView = new HorizontalScrollView(mContext);
        scrollView.setHorizontalScrollBarEnabled(true);
        scrollView.setScrollbarFadingEnabled(false);
        scrollView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        scrollView.setFillViewport(true);
        return scrollView;
    }

}
