/*
 * Saves and restores the last values captured in persistable form components, using a private
 * SharedPreferences file. The public save and restore methods look at a view itself, at the first
 * child of a LinearLayout tagged "Scan Component", and at the children that ComponentUtils finds
 * in it, and pass each PersistentComponent to a private overload. That overload skips components
 * with an empty container key or with persistence turned off, then builds a key from the project
 * and the container key and, away from the start screen, from the container values in the current
 * flow. getAvailablePersistedData restores every top-level control of a form's main panel, and
 * clearPersistenceData removes all stored values.
 */
package com.eldatec.smart.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.entity.ContainerData;
import com.eldatec.smart.entity.FlowSequence;
import com.eldatec.smart.flow.models.GoWithTheFlow;
import com.eldatec.smart.persistence.interfaces.PersistentComponent;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.baseform.FormBuilder;
import com.eldatec.smart.ui.components.ComponentUtils;
import com.eldatec.smart.ui.components.PlexiceContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersistenceHelper{
    public static final String PREFS_NAME = "PersistencePreferenceFile";

    public static void saveLastCapturedData(BaseForm form, View component)  {

        if(component instanceof PersistentComponent) {
            PersistentComponent persistentComponent = (PersistentComponent)component;
            saveLastCapturedData(form, persistentComponent);
        }
        if(component instanceof LinearLayout){
            LinearLayout linearLayout = (LinearLayout) component;
            if(linearLayout.getTag() != null && linearLayout.getTag().equals("Scan Component")){
                // The first child of a scan layout must implement PersistentComponent, or this
                // cast throws ClassCastException.
                PersistentComponent persistentComponent = (PersistentComponent) linearLayout.getChildAt(0);
                saveLastCapturedData(form, persistentComponent);
            }

        }
        ArrayList<View> childComponent = ComponentUtils.getChildComponentsFromPanel(component).getAllChildren();
        for (View c : childComponent) {
            if (c instanceof PersistentComponent) {
                PersistentComponent persistentComponent = (PersistentComponent) c;
                saveLastCapturedData(form, persistentComponent);
            }
        }
    }

    private static void saveLastCapturedData(BaseForm form, PersistentComponent persistentComponent) {
        String containerName = persistentComponent.getContainerKey();
        if(StringUtil.isNullorEmpty(containerName))
            return;
        boolean persist = persistentComponent.getPersistData();
        if(!persist)
            return;
        // The context comes from the form, so saving needs form.mContext to be set.
        SharedPreferences settings = form.mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        String componentKey = getPersistenceKey(form, persistentComponent);
        String dataToPersist = persistentComponent.getValueForPersistence();
        editor.putString(componentKey, dataToPersist);
        // apply writes to disk in the background, so nothing here waits for the write or reports
        // it.
        editor.apply();
    }

    public static void getLastCapturedData(BaseForm form, View component)  {
        if(component instanceof PersistentComponent) {
            PersistentComponent persistentComponent = (PersistentComponent)component;
            getLastCapturedData(form, persistentComponent);
        } if(component instanceof LinearLayout){
            LinearLayout linearLayout = (LinearLayout) component;
            if(linearLayout.getTag() != null && linearLayout.getTag().equals("Scan Component")){
                PersistentComponent persistentComponent = (PersistentComponent) linearLayout.getChildAt(0);
                getLastCapturedData(form, persistentComponent);
            }

        }
        ArrayList<View> childComponent = ComponentUtils.getChildComponentsFromPanel(component).getAllChildren();
        for (View c : childComponent) {
            if (c instanceof PersistentComponent) {
                PersistentComponent persistentComponent = (PersistentComponent) c;
                getLastCapturedData(form, persistentComponent);
            }
        }
    }

    private static void getLastCapturedData(BaseForm form, PersistentComponent persistentComponent) {
        String containerName = persistentComponent.getContainerKey();
        if(StringUtil.isNullorEmpty(containerName))
            return;
        boolean persist = persistentComponent.getPersistData();
        if(!persist)
            return;
        SharedPreferences settings = form.mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String componentKey = getPersistenceKey(form, persistentComponent);
        String prevPersistedData = settings.getString(componentKey, null);
        // A missing or empty stored value leaves the component's current value unchanged.
        if(!StringUtil.isNullorEmpty(prevPersistedData)){
            persistentComponent.setValueForPersistence(prevPersistedData);
        }
    }

    private static String getPersistenceKey(BaseForm form, PersistentComponent persistentComponent) {
        String projectId  = form.projectInfo.projectId;
        String projectName= form.projectInfo.projectName;

        ArrayList<String> flowDetails = new ArrayList<>();
        String flowKey = "";
        // On the start screen the flow part is empty, so the same container shares one value
        // across every flow that starts there.
        if(form.naviPgNumber != form.startScreenPgNumber){
            flowKey = getFlowKey(GoWithTheFlow.getCurrentFlow(), form.SequenceNo);
        }
        flowKey += TextUtils.join("|",flowDetails);

        // For project ID "P1", name "Demo" and container "Qty", the key is "|P1|Demo|Qty|" on the
        // start screen, and "|P1|Demo|Qty||Site|A|" when the flow holds container Site with value
        // A.
        return String.format("|%s|%s|%s|%s",projectId, projectName, persistentComponent.getContainerKey(), flowKey);
    }

    private static String getFlowKey(List<FlowSequence> currentFlow, int screenPgNumber) {
        // A container name that appears in several flow steps keeps the value from the last step,
        // since put overwrites.
        Map<String, String> dataMap = new HashMap<>();
        for(FlowSequence f: currentFlow){
            for(ContainerData cd: f.getContainers()){
                dataMap.put(cd.getContainerName(), cd.getContainerValue());
            }
        }
        StringBuilder keyBuilder = new StringBuilder();
        // Entries come out in HashMap order, not flow order, and each one is wrapped as
        // "|name|value|".
        for(Map.Entry<String, String> entry: dataMap.entrySet()){
            keyBuilder.append(String.format("|%s|%s|", entry.getKey(), entry.getValue()));
        }
        return String.valueOf(keyBuilder);
    }

    public static void clearPersistenceData(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    public static void getAvailablePersistedData(FormBuilder formBuilder) {
        getAvailablePersistedData(formBuilder, formBuilder.pnlMain);
    }

    public static void getAvailablePersistedData(FormBuilder formBuilder, PlexiceContainer pnlMain) {
        // Covers only the panel's direct controls; nested ones are reached through ComponentUtils
        // inside getLastCapturedData.
        for(View component: pnlMain.Controls){
            PersistenceHelper.getLastCapturedData(formBuilder.baseForm, component);
        }
    }
}
