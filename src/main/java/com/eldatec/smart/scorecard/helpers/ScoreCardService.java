/*
 * Persists scorecard results into three SQLite tables and opens the scorecard summary screen.
 * insertScoreCardData writes one ScoreCardBatch row and links the batch to each unique container
 * value found on the form screens in ScoreCardContainers. It then writes or updates one
 * ScoreCardSummary row per question, tagging each row with those container values joined by '|'.
 * Summary rows repeat the main and subcategory weightings and derived percentages, so readers can
 * query them without joins. buildViewScoreCardSummaryButton returns a button whose click gathers
 * the flow key, its employee number segment and every filled screen field into an Intent for the
 * summary activity.
 */
package com.eldatec.smart.scorecard.helpers;

import android.content.ContentValues;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eltatro.util.StringUtil;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.ContainerData;
import com.eldatec.smart.entity.FileData;
import com.eldatec.smart.entity.FlowSequence;
import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.flow.models.GoWithTheFlow;
import com.eldatec.smart.scorecard.ScoreCardSummaryMainCategoryActivity;
import com.eldatec.smart.scorecard.model.ScoreCardCategoryContainerDetail;
import com.eldatec.smart.scorecard.model.ScoreCardItem;
import com.eldatec.smart.scorecard.model.WeightedScoreItem;
import com.eldatec.smart.ui.baseform.FormBuilder;
import com.eldatec.smart.ui.components.PlexiceButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreCardService {

    /**
     * Creates ScoreCardSummary with one column per stored field and then the batch and container
     * tables, so one call sets up all three tables that insertScoreCardData and
     * ScoreCardSummaryService use.
     */
    public static void createScoreCardTable(SQLiteDatabaseHelper sqLiteDatabaseHelper){
        // Create columns list
        ArrayList<String> scorecardTableColumns = new ArrayList<>();
        scorecardTableColumns.add("project_id");
        scorecardTableColumns.add("score_card_date_capture");
        scorecardTableColumns.add("batch_id");
        scorecardTableColumns.add("tags");
        scorecardTableColumns.add("main_category_name");
        scorecardTableColumns.add("main_category_value");
        scorecardTableColumns.add("main_category_weighting");
        scorecardTableColumns.add("subcategory_name");
        scorecardTableColumns.add("subcategory_value");
        scorecardTableColumns.add("subcategory_weighting");
        scorecardTableColumns.add("subcategory_subtotal");//weighting*percent
        scorecardTableColumns.add("subcategory_percentage");
        scorecardTableColumns.add("subcategory_score");
        scorecardTableColumns.add("question");
        scorecardTableColumns.add("question_score_target");
        scorecardTableColumns.add("question_score_achieved");
        scorecardTableColumns.add("question_score_percentage");
        scorecardTableColumns.add("question_weighting");
        scorecardTableColumns.add("question_achieved");
        scorecardTableColumns.add("flowkey");

        sqLiteDatabaseHelper.createTable("ScoreCardSummary", scorecardTableColumns);
		createScoreCardBatchTable(sqLiteDatabaseHelper);
		createScoreCardContainerTable(sqLiteDatabaseHelper);
    }

	public static void createScoreCardBatchTable(SQLiteDatabaseHelper dbHelper) {
		// Create columns list
		ArrayList<String> scorecardTableColumns = new ArrayList<>();
		scorecardTableColumns.add("project_id");
		scorecardTableColumns.add("date_capture");

		dbHelper.createTable("ScoreCardBatch", scorecardTableColumns);
	}

	public static void createScoreCardContainerTable(SQLiteDatabaseHelper dbHelper) {
		// Create columns list
		ArrayList<String> scorecardTableColumns = new ArrayList<>();
		scorecardTableColumns.add("batch_id");
		scorecardTableColumns.add("container");
		scorecardTableColumns.add("container_value");

		dbHelper.createTable("ScoreCardContainers", scorecardTableColumns);
	}

    /**
     * Columns passed to insertOrUpdate as the key of a summary row, so a row with the same
     * project, tags, category values, question and flow key counts as the same entry; batch_id and
     * the capture date are not part of it.
     */
    private ArrayList<String> getImplicitUniqueColumns(){
        return new ArrayList<String>(Arrays.asList("project_id", "tags", "main_category_value", "subcategory_value", "question", "flowkey"));
    }

    public void insertScoreCardData(String resultValue,
									ArrayList<ScoreCardItem> scoreCardItems,
									HashMap<String, WeightedScoreItem> weightedScoreItems,
									ScoreCardCategoryContainerDetail scoreCardCategoryContainerDetail,
									List<List<FileData>> fileGroups,
									String flowKey) {
        /** SETUP **/
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;

		// Looks both categories up by container name, case-insensitively, among the weighted
		// items.
		WeightedScoreItem subcategoryWeightedScoreItem = getWeightedScoreItem(weightedScoreItems, scoreCardCategoryContainerDetail.getScoreCardSubcategoryContainer());
		WeightedScoreItem mainWeightedScoreItem = getWeightedScoreItem(weightedScoreItems, scoreCardCategoryContainerDetail.getScoreCardMainCategoryContainer());
		// This check runs before the batch insert, so an unmatched subcategory or main category
		// writes nothing at all.
		if (subcategoryWeightedScoreItem==null || mainWeightedScoreItem==null) return;

        ContentValues contentValues = new ContentValues();
        contentValues.put("project_id", resultValue);
        contentValues.put("date_capture", getDate());
		// The generated row id becomes the batch_id shared by every container link and summary row
		// written below.
		long batchId = dbHelper.insert("ScoreCardBatch", contentValues);
		/****/

		/** TAGGING **/
		// values of the unique containers, used as tags
		ArrayList<String> tags = new ArrayList<>();
		// containers that identify the batch
		ArrayList<String> uniqueContainers = scoreCardCategoryContainerDetail.getUniqueContainers();
		// One ContentValues is reused for every container insert; each pass overwrites the same
		// three keys, so each row carries only the current container.
		contentValues = new ContentValues();
		for (List<FileData> screenFileData : fileGroups) {
			for (FileData container: screenFileData) {
				if (StringUtil.isNullorEmpty(container.getfVarName())) continue;
				if (StringUtil.isNullorEmpty(container.getfVarValue())) continue;
				// Only fields with a name and a value, whose name is listed as unique, become tags
				// and batch links; a container appearing on several screens is tagged and linked
				// once per occurrence.
				if (!uniqueContainers.contains(container.getfVarName())) continue;
				tags.add(container.getfVarValue());

				// link container to batch
				contentValues.put("batch_id", batchId);
				contentValues.put("container", container.getfVarName());
				contentValues.put("container_value", container.getfVarValue());

				dbHelper.insert("ScoreCardContainers", contentValues);
			}
		}
		/**********/

        /** DATA **/
        for (ScoreCardItem scoreCardItem : scoreCardItems) {

        	// Put data
			contentValues = new ContentValues();
			contentValues.put("project_id", resultValue);
			// getDate is called per row, so rows of one batch can carry timestamps a few
			// milliseconds apart from each other and from the batch row.
			contentValues.put("score_card_date_capture", getDate());
			contentValues.put("batch_id", batchId);
			// Tag values joined by '|', e.g. tags 'North' and 'Store 7' give 'North|Store 7';
			// ScoreCardSummaryService matches against this with LIKE.
			contentValues.put("tags", TextUtils.join("|", tags));
			contentValues.put("main_category_name", scoreCardCategoryContainerDetail.getScoreCardMainCategoryContainer());
			contentValues.put("main_category_value", scoreCardCategoryContainerDetail.getScoreCardMainCategoryContainerValue());
			contentValues.put("main_category_weighting", mainWeightedScoreItem.getCurrentWeight());
			contentValues.put("subcategory_name", scoreCardCategoryContainerDetail.getScoreCardSubcategoryContainer());
			contentValues.put("subcategory_value", subcategoryWeightedScoreItem.getContainerTextValue());
			contentValues.put("subcategory_weighting", subcategoryWeightedScoreItem.getCurrentWeight());
			// E.g. a subcategory weight of 20 with a score percentage of 75 stores a subtotal of
			// 15, the share of the weight actually earned.
			contentValues.put("subcategory_subtotal", subcategoryWeightedScoreItem.getCurrentWeight() * subcategoryWeightedScoreItem.getScorePercentage() / 100);
			contentValues.put("subcategory_percentage", subcategoryWeightedScoreItem.getScorePercentage());
			contentValues.put("subcategory_score", subcategoryWeightedScoreItem.getScoreTarget());
			contentValues.put("question", scoreCardItem.getScoreQuestionText());
			contentValues.put("question_score_target", scoreCardItem.getTargetScore());
			contentValues.put("question_score_achieved", scoreCardItem.getCurrentScore());
			contentValues.put("question_score_percentage", scoreCardItem.getScorePercentage());
			// Share of the subcategory's target this question carries: a question target of 5
			// against a subcategory target of 20 gives 25; dividing by a Double keeps the
			// fraction.
			contentValues.put("question_weighting", (scoreCardItem.getTargetScore() / Double.valueOf(subcategoryWeightedScoreItem.getScoreTarget())) * 100);
			// Same scale for the achieved score: 4 achieved of that 20 gives 20, so summing this
			// column over a subcategory's questions gives its achieved percentage.
			contentValues.put("question_achieved", ((scoreCardItem.getCurrentScore() / Double.valueOf(subcategoryWeightedScoreItem.getScoreTarget())) * 100));
			contentValues.put("flowkey", flowKey);

			// Save/update data
			dbHelper.insertOrUpdate("ScoreCardSummary", contentValues, getImplicitUniqueColumns());
        }
        /****/
    }

    /**
     * Scans the map values in iteration order and returns the first item whose container name
     * equals the given one ignoring case, or null when none does; the map keys are not consulted.
     */
    private WeightedScoreItem getWeightedScoreItem(HashMap<String, WeightedScoreItem> weightedScoreItems, String container) {
        for (WeightedScoreItem weightedScoreItem : weightedScoreItems.values()) {
            if (weightedScoreItem.getContainerName().equalsIgnoreCase(container)) {
                return weightedScoreItem;
            }
        }
        return null;
    }

    public PlexiceButton buildViewScoreCardSummaryButton(final FormBuilder formBuilder, final PlexiceObject plexiceObject) {
        DisplayMetrics displayMetrics = formBuilder.baseForm.mContext.getResources().getDisplayMetrics();
        // Height fitted to the description text at size 22 across the full screen width.
        int buttonHeight = FormBuilder.getHeight(formBuilder.baseForm.mContext, plexiceObject.description, 22, displayMetrics.widthPixels);
        PlexiceButton plexiceButton = new PlexiceButton(formBuilder.baseForm.mContext, plexiceObject.description, buttonHeight);
        plexiceButton.type = "MenuBtn";

        plexiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

				String flowKey = "";
				// On the start screen the flow key stays empty, so the summary is not narrowed by
				// flow and no employee number is extracted.
				if(formBuilder.baseForm.naviPgNumber != formBuilder.baseForm.startScreenPgNumber) {
					flowKey = getFlowKey(GoWithTheFlow.getCurrentFlow(), formBuilder.baseForm.SequenceNo);
					// Removes the dummy container pair from the key before it is passed on.
					flowKey = flowKey.replace("|CN_Dummy_1|1|", "");
					Log.d("FLOWKEY : ", flowKey);
				}

				// "CN_EmployeeNo|<value>" up to the next separator
				String cnEmployeeNo = "";
				if(flowKey.contains("CN_EmployeeNo|")) {
					int ctr = 0;
					// Copies from the last 'CN_EmployeeNo|' up to but excluding the second '|'
					// after it: for '|CN_EmployeeNo|123|X|1|' the result is 'CN_EmployeeNo|123',
					// name included; with no closing '|' it runs to the end.
					for(int i = flowKey.lastIndexOf("CN_EmployeeNo|"); i < flowKey.length(); i++) {
						if(flowKey.charAt(i) == '|') {
							ctr++;
							if (ctr > 1)
								break;
						}
						cnEmployeeNo += flowKey.charAt(i);
					}
				}

                Intent intent = new Intent(AppData.getInstance().mainActivity, ScoreCardSummaryMainCategoryActivity.class);
                intent.putExtra("ProjectId", formBuilder.baseForm.projectInfo.projectId);
				intent.putExtra("baseform_flowkey", flowKey);
				intent.putExtra("CN_EMPLOYEENO", cnEmployeeNo);
                intent.putExtra("SSTotalScore", plexiceObject.ssTotalScore);

				List<String> uniqueStrings = new ArrayList<>();
				// Every named, non-empty field on every screen goes into the Intent under its own
				// name, and its name into UniqueFields; a name that occurs twice keeps the later
				// value but is listed twice.
				for (List<FileData> screenFileData : formBuilder.baseForm.allScrnComp) {
					for (FileData fileData: screenFileData) {
						if (StringUtil.isNullorEmpty(fileData.getfVarName())) continue;
						if (StringUtil.isNullorEmpty(fileData.getfVarValue())) continue;
						uniqueStrings.add(fileData.getfVarName());

						intent.putExtra(fileData.getfVarName(), fileData.getfVarValue());
					}
				}
				intent.putExtra("UniqueFields", TextUtils.join("|", uniqueStrings));

                AppData.getInstance().mainActivity.startActivity(intent);
            }
        });
        return plexiceButton;
    }

    /**
     * Local time as month-day-year then hour_minute_second.millis; a new SimpleDateFormat is made
     * per call.
     */
    public String getDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yy-HH_mm_ss.SSS");

        return dateFormat.format(c.getTime());
    }

	/**
	 * Merges the containers of all sequences into a map, so a later sequence's value for a name
	 * replaces an earlier one, then writes each pair as '|name|value|' in HashMap iteration order;
	 * toSeq is not read. E.g. one container CN_A with value 5 gives '|CN_A|5|'.
	 */
	private static String getFlowKey(List<FlowSequence> sequences, int toSeq) {

		HashMap<String, String> flowkey = new HashMap<>();
		for (FlowSequence sequence : sequences) {
			for (ContainerData container : sequence.getContainers()) {
				flowkey.put(container.getContainerName(), container.getContainerValue());
			}
		}

		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> row : flowkey.entrySet()) {
			sb.append(String.format("|%s|%s|", row.getKey(), row.getValue()));
		}
		return String.valueOf(sb);
	}

}
