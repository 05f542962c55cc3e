/*
 * Presents a month calendar as a form question. Selecting a day writes it into containerValue as a
 * slash-separated year/month/day string, then has the owning form save and navigate as if its
 * button had been pressed. The constructor builds the view in two steps: it inflates the layout,
 * then wires up the calendar inside it. mapUsingPlexiceObject later copies in the question's
 * settings, including the navigation action used when a date is picked. The remaining members hold
 * question metadata that is read and written through QuestionComponent.
 */
package com.eldatec.smart.ui.components;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.grid.interfaces.GridComponent;
import com.eldatec.smart.question.DependantQuestionHelper;
import com.eldatec.smart.question.interfaces.QuestionComponent;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.style.StyleInitializer;

public class PlexiceCalender extends LinearLayout implements QuestionComponent, GridComponent {


    /**
     * Looked up inside the inflated layout by initializeCalendar, and null until that method runs.
     */
    MaterialCalendarView calendar;
    private String originalRequiredValue;
    public int objectID;
    public String dataListID;
    public int pageNumber;
    public String labelType;
    public String containerName;
    public String containerValue;
    public BaseForm baseForm;
    public int navigation;
    /**
     * Starts true, so the question counts as visible until setShowing says otherwise.
     */
    private boolean showing = true;
    private String required;
    private PlexiceObject plexiceObject;
    private String questionId;
    private String questionPk;
    private String storeCode;
    private String scheduleID;
    private String parentQuestionId;


    public PlexiceCalender() {
        super(AppData.getInstance().mainActivity);

    }

    /**
     * The layout must be inflated before initializeCalendar looks up the calendar by id. Assigning
     * baseForm after the listener is attached still works, because the listener reads baseForm
     * only when a date is picked.
     */
    public PlexiceCalender(Context context, BaseForm baseForm, int pageNumber) {
        super(context);
        initView();
        initializeCalendar();
        this.baseForm = baseForm;
    }


    private void initView() {
        // Inflating with a null root and then calling addView makes LinearLayout give the child
        // default LinearLayout.LayoutParams. That is why getLayoutParams below is non-null and the
        // cast holds; both dimensions are then widened to fill this view.
        View contentView = inflate(getContext(), R.layout.calendar, null);
        addView(contentView);
        LinearLayout.LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = LayoutParams.MATCH_PARENT;
        lp.width = LayoutParams.MATCH_PARENT;
        contentView.setLayoutParams(lp);
    }

    @Override
    public String getQuestionId() {
        return questionId;
    }

    @Override
    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    public String getQuestionPk() {
        return questionPk;
    }

    @Override
    public void setQuestionPk(String questionPk) {
        this.questionPk = questionPk;
    }

    @Override
    public String getRequired() {
        return required;
    }

    @Override
    public void setRequired(String required) {
        this.required = required;
    }

    @Override
    public String getOriginalRequiredValue() {
        return originalRequiredValue;
    }

    @Override
    public void setOriginalRequiredValue(String requiredValue) {
        this.originalRequiredValue = requiredValue;
    }

    @Override
    public boolean getShowing() {
        return showing;
    }

    @Override
    public void setShowing(boolean visible) {
        showing = visible;
    }

    @Override
    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    @Override
    public String getStoreCode() {
        return this.storeCode;
    }

    @Override
    public void setScheduleID(String scheduleID) {
        this.scheduleID = scheduleID;
    }

    @Override
    public String getScheduleID() {
        return this.scheduleID;
    }

    @Override
    public PlexiceObject getPlexiceObjectForMasterQuestion() {
        return plexiceObject;
    }

    /**
     * Copies the object's type, container, data list and action into public fields. The navigation
     * value set here is what a date selection later hands to the form's button.
     */
    public void mapUsingPlexiceObject(PlexiceObject plexiceObject) {
        this.plexiceObject = plexiceObject;
        this.labelType = plexiceObject.objectType;
        this.containerName = plexiceObject.containerName;
        this.containerValue = plexiceObject.containerValue;
        this.objectID = plexiceObject.objectId;
        this.dataListID = plexiceObject.dataListID;
        this.navigation = plexiceObject.action;
        DependantQuestionHelper.mapQuestionFromPlexiceObject(this, plexiceObject);
    }

    @Override
    public String getParentQuestionId() {
        return parentQuestionId;
    }

    @Override
    public void setParentQuestionId(String parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public void initializeCalendar() {
        calendar = (MaterialCalendarView) findViewById(R.id.calendarView);
        StyleInitializer styleInitializer = StyleInitializer.getInstance(getContext());
        // The selection highlight comes from the PrimaryColor entry of the shared style map,
        // parsed as a color string.
        calendar.setSelectionColor(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor")));
        // Selecting a date stores it and navigates as if the form's button had been clicked
        calendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // Appending an empty string turns the CharSequence returned by DateFormat into a
                // String. The year has four digits, and the month and day are zero-padded to two.
                containerValue = DateFormat.format("yyyy/MM/dd", date.getDate()) + "";
                // The button's navigation is overwritten before saving, so navigateFromButtonClick
                // follows this question's action.
                baseForm.buttonForClick.navigation = navigation;
                baseForm.saveObjData(baseForm.buttonForClick);
                baseForm.navigateFromButtonClick();
            }
        });

    }

}
