/*
 * Builds and runs SQL against today's rows of the tasklist table, where each FCol<n> column holds
 * a "name=value" step of a flow. checkFlow and checkFlowFormDataHelper both walk a FlowSequence
 * list backwards from its last entry. They turn each step's last container into an equality
 * condition on FCol<sequence>, then add conditions on the following columns for the container
 * being checked. checkFlow reads GoWithTheFlow's shared current flow, while the save-screen path
 * takes the flow as an argument and shifts BaseForm.SequenceNo around its query. The callers shown
 * close the cursors they receive.
 */
package com.eldatec.smart.flow;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.eltatro.util.DateUtil;
import com.eltatro.util.StringUtil;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ContainerData;
import com.eldatec.smart.entity.FlowSequence;
import com.eldatec.smart.flow.models.GoWithTheFlow;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.baseform.FormDataHelper;
import com.eldatec.smart.ui.components.PlexiceComboBox;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FlowEngineHelper {

    /**
     * Linear search of the current flow by sequence number. It returns null when nothing matches
     * or when the search throws.
     */
    public static FlowSequence getParentFlow(int parentSequence) {
        try {

            for (FlowSequence f : GoWithTheFlow.getCurrentFlow()) {
                if (f.getSequence() == parentSequence) return f;
            }
            return null;
        } catch (Exception ex) {
            FormDataHelper.setError(ex, "Error getting Parent Flow");
        }
        return null;
    }

    // Stars selected combo values that have no matching task-list row; the result
    // tells whether the last combo with a container name has every item flagged.
    public static boolean checkContainersOnSaveScreen(List<FlowSequence> checkForFlagChain, BaseForm currForm, PlexiceDBHelper dbH) {
        boolean allStarred = true;
        for (View pnlMainControl : currForm.pnlMain.Controls) {
            if (pnlMainControl instanceof PlexiceComboBox) {
            } else {
                continue;
            }
            PlexiceComboBox thisCombo = (PlexiceComboBox) pnlMainControl;

            // Combos with a null containerName are skipped entirely. Combos with an empty name
            // skip the query but still update allStarred below.
            if (thisCombo.containerName == null) {
                continue;
            }

            if (!thisCombo.containerName.equals("")) {


                String tempVal = thisCombo.getSelectedData();
                if (!StringUtil.isNullorEmpty(tempVal)) {
                    // SequenceNo is lowered by one for the query, so that
                    // buildAdditionalWhereClauses puts the value in FCol(SequenceNo) and requires
                    // FCol(SequenceNo+1) to be null. With SequenceNo 3, that is FCol3 and FCol4.
                    // It is restored straight after.
                    currForm.SequenceNo = currForm.SequenceNo - 1;
                    Cursor chkFlowDB = checkFlowFormDataHelper(checkForFlagChain, thisCombo.containerName, FormDataHelper.NoStars(tempVal), currForm, dbH);
                    currForm.SequenceNo = currForm.SequenceNo + 1;
                    if (chkFlowDB != null) {
                        // When no row matches, an incomplete sequence is saved under the same
                        // one-step shift, and the selected value gets a leading star.
                        if (!chkFlowDB.moveToFirst()) {
                            currForm.SequenceNo = currForm.SequenceNo - 1;
                            FlaggingHelper.saveSequenceToDB(false, "", "", currForm);
                            currForm.SequenceNo = currForm.SequenceNo + 1;
                            thisCombo.changeSelectedData("*" + thisCombo.getSelectedData());
                        }
                        if (chkFlowDB != null) {
                            chkFlowDB.close();
                        }
                    }
                }
            }

            // allStarred is overwritten for each combo, including combos that were never queried.
            if (getNumberOfFlaggedItems(thisCombo) == thisCombo.listForSpinner.size()) {
                allStarred = true;
            } else {
                allStarred = false;
            }
        }


        return allStarred;
    }

    /**
     * Counts the non-null, non-empty items whose first character is '*'.
     */
    private static int getNumberOfFlaggedItems(PlexiceComboBox thisCombo) {
        int fCnt = 0;
        for (String s : thisCombo.listForSpinner) {
            if (s != null) {
                if (s.length() > 0) {
                    String star = s.substring(0, 1);
                    if (star.equals("*")) {
                        fCnt = fCnt + 1;
                    }
                }
            }
        }
        return fCnt;
    }

    /**
     * Appends FCol<seq>="name=''value''" and for each visited step, skipping steps already present
     * and steps whose last container is cName. The walk moves to the previous list position while
     * the current step has a parent. It stops at the first position if that step's container is
     * cName.
     */
    private static String buildFlowSequenceWhereStatement(List<FlowSequence> flow, int seqNumber, String whereState, String cName) {
        FlowSequence parentFlow = null;
        do {
            FlowSequence currentFlow = flow.get(seqNumber - 1);

            parentFlow = FlowEngineHelper.getParentFlow(currentFlow.getParentSequence());
            if (!whereState.contains("FCol" + currentFlow.getSequence())) {
                ArrayList<ContainerData> cdl = currentFlow.getContainers();
                if (cdl.size() > 0) {
                    ContainerData c = cdl.get(cdl.size() - 1);
                    boolean isDataCurr = cName.equalsIgnoreCase(c.getContainerName());
                    if (isDataCurr && seqNumber == 1) {
                        break;
                    }

                    if (!isDataCurr)
                        whereState += "FCol" + currentFlow.getSequence() + "="
                                + "\"" + escapeDoubleQuoted(c.getContainerName().replace("'", "''")) + "=''"
                                + escapeDoubleQuoted(c.getContainerValue().replace("'", "''")) + "''\" and ";
                }
            }
            seqNumber--;
        }
        while (parentFlow != null && seqNumber > 0);

        return whereState;
    }

    /**
     * A null container name yields no cursor. An exception is reported and also yields null.
     */
    public static Cursor checkFlow(String cName, Context mContext, BaseForm currForm) {
        if (cName == null)
            return null;

        try {

            PlexiceDBHelper dbH = new PlexiceDBHelper(mContext.getApplicationContext());

            int seqNumber = GoWithTheFlow.getCurrentFlow().size();

            String qry = getTodaysTaskListSqlStatement();

            if (GoWithTheFlow.getCurrentFlow().size() >= 1) {
                int seqNumTemp = 0;
                String whereState = "";
                FlowSequence parentFlow = null;
                do {
                    // The walk goes by list position from the end, and continues only while the
                    // step just read has a parent and positions remain.
                    FlowSequence currentFlow = GoWithTheFlow.getCurrentFlow().get(seqNumber - 1);

                    parentFlow = getParentFlow(currentFlow.getParentSequence());

                    if (!whereState.contains("FCol" + currentFlow.getSequence())) {
                        List<ContainerData> cdl = currentFlow.getContainers();

                        if (cdl.size() > 0) {
                            ContainerData c = cdl.get(cdl.size() - 1);

                            String containerData = "";

                            // Stored doubled quotes are stripped in SQL and all quotes are
                            // stripped from the name and value in Java. For example, Site and
                            // North give REPLACE(FCol2,'''','')='Site=North' and.
                            containerData = "REPLACE(FCol" + currentFlow.getSequence() + "," + "'''','')='"
                                    + c.getContainerName().replace("'", "") + "=" + c.getContainerValue().replace("'", "") + "' and ";
                            whereState += containerData;

                        }

                        // seqNumTemp counts each visited step not already present in the clause,
                        // including steps that have no containers.
                        seqNumTemp++;
                    }
                    seqNumber--;
                }
                while (parentFlow != null && seqNumber > 0);


                // Removes the trailing " and ", which is five characters long.
                if (whereState.length() > 5) {
                    whereState = whereState.substring(0, whereState.length() - 5);
                }

                // The container being checked must appear in the column after the counted steps,
                // and the column after that must be empty. Two counted steps give FCol3 like
                // '%name%' and FCol4 is null.
                int unionSequence = seqNumTemp + 1;
                int tDayTaskSeq = unionSequence + 1;

                String fCol = String.format("%s%s and FCol%d like '%%%s%%' and FCol%d is null", qry, whereState, unionSequence, cName.replace("'", ""), tDayTaskSeq);
                fCol = fCol.replace("and and", "and");

                Cursor todayTastList = dbH.selectQuery(fCol);

                return todayTastList;
            } else if (GoWithTheFlow.getCurrentFlow().size() == 0) {

                // With no current flow, the container must be the first step (FCol1) and FCol2
                // must still be empty.
                String containerFirst = String.format("%s FCol1 like '%s%s%s and FCol2 is null", qry, "%", cName.replace("'", ""), "%'");

                Cursor dbCursor = dbH.selectQuery(containerFirst);

                return dbCursor;
            } else {
                return null;
            }

        } catch (Exception ex) {
            FormDataHelper.setError(ex, "Error checking flow");

        }
        return null;
    }

    /**
     * Returns null for an empty flow. Otherwise it combines the parent-chain clause with the
     * conditions on SequenceNo-based columns and runs the query.
     */
    public static Cursor checkFlowFormDataHelper(List<FlowSequence> flow, String cName, String value,
                                                 BaseForm currForm, PlexiceDBHelper dbH) {

        int seqNumber = flow.size();
        String query = null;
        String qry = getTodaysTaskListSqlStatement();

        if (flow.size() >= 1) {
            String whereState = "";
            whereState = buildFlowSequenceWhereStatement(flow, seqNumber, whereState, cName);

            if (whereState.length() > 5) {
                whereState = whereState.substring(0, whereState.length() - 5);
            }

            query = buildAdditionalWhereClauses(cName, value, currForm, whereState, qry, currForm.SequenceNo + 1, currForm.SequenceNo + 2);
        }

        if (StringUtil.isNullorEmpty(query))
            return null;

        Cursor todayTastList = dbH.selectQuery(query);

        return todayTastList;
    }

    private static String buildAdditionalWhereClauses(String cName, String value, BaseForm currForm, String whereState, String qry, int fcol, int nullcol) {
        // Going forward puts the value in FCol(fcol) and requires FCol(nullcol) to be null. Going
        // back shifts this one column down, to FCol(SequenceNo) and FCol(fcol).
        if (!currForm.goingBack) {
            qry += whereState + " and FCol" + fcol + " = " + "\"" + escapeDoubleQuoted(cName.replace("'", "''")) + "=''"
                    + escapeDoubleQuoted(value.replace("'", "''")) + "''\" and FCol" + nullcol + " is null";
        } else {
            qry += whereState + " and FCol" + currForm.SequenceNo + " = " + "\""
                    + escapeDoubleQuoted(cName.replace("'", "''")) + "=''" + escapeDoubleQuoted(value.replace("'", "''")) + "''\""
                    + " and FCol" + fcol + " is null";
        }
        return qry;
    }

    /**
     * Doubles each double quote so the text can sit inside the double-quoted value in the query.
     */
    private static String escapeDoubleQuoted(String text) {
        return text.replace("\"", "\"\"");
    }

    private static String getTodaysTaskListSqlStatement() {
        // Selects only rows whose FDateTime falls on today's date. It ends with "and " so callers
        // can append their conditions.
        return "select * from tasklist where date(FDateTime) = '" + DateUtil.getShortDateString(new Date(System.currentTimeMillis())) + "' and ";
    }

}
