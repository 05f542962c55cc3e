/*
 * Reads the ScoreCardSummary rows written by ScoreCardService and rolls them up for three
 * drill-down levels: main categories, the subcategories of one main category, and the questions of
 * one subcategory. Each level first resolves the batches matching the given container values
 * through getBatchIds. It then filters by project, those batch ids, the selected scorecard type
 * within the tags, and a flow key or parent flow key contained in the stored flow key. When
 * SequenceNo is "0" each list gets a trailing total row flagged true. The values passed to each
 * level must hold CN_Scrd_Type.
 */
package com.eldatec.smart.scorecard.helpers;

import android.content.ContentValues;
import android.text.TextUtils;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.scorecard.model.ScoreCardMainCategoryInfo;
import com.eldatec.smart.scorecard.model.ScoreCardSubcategoryDetail;
import com.eldatec.smart.scorecard.model.ScoreCardSubcategoryInfo;

import java.util.ArrayList;
import java.util.List;

public class ScoreCardSummaryService {

    public static List<ScoreCardMainCategoryInfo> getScoreCardSummaryMainCategoryInfoList(String projectId, ContentValues values, String flowKey, String SequenceNo, String parentflowKey) {
        // Main category: sum of subcategory subtotals

        List<ScoreCardMainCategoryInfo> scoreCardMainCategoryInfos = new ArrayList<>();
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;

	    // selected score card type
	    String selectedValue = values.get("CN_Scrd_Type").toString();
	    // Batch ids are computed once and reused in both queries below, so every main category
	    // sums over the same batches.
	    List<String> batchIds = getBatchIds(values, dbHelper);

	    // LIKE with '%' on both sides makes tags and flowkey substring matches; an empty flow key
	    // matches every row.
	    String query = "select distinct main_category_value, main_category_weighting from ScoreCardSummary where " +
			    "project_id = '" + escapeSql(projectId) + "' and " +
			    "batch_id in (" + TextUtils.join(",", batchIds) + ") and " +
			    "tags like '%" + escapeSql(selectedValue) + "%' and " +
			    "(flowkey like '%" + escapeSql(flowKey) + "%' or flowkey like '%" + escapeSql(parentflowKey) + "%') ";

        List<ContentValues> mainCategoriesCv = dbHelper.getDataFromSqlStatement(query);
	    float totalsubTotal = 0;
        for (ContentValues mainCategoryCv : mainCategoriesCv) {

            String mainCategoryValue = mainCategoryCv.getAsString("main_category_value");
            float mainCategoryWeighting = mainCategoryCv.getAsFloat("main_category_weighting");

		    // Main category value, sum of subcategory
		    float subtotal = 0;
		    // Grouping by main and subcategory value yields one row per subcategory instead of one
		    // per question, since each question row of a subcategory stores the same subtotal;
		    // e.g. subtotals 15 and 30 give a main category subtotal of 45.
		    query = "select subcategory_subtotal from ScoreCardSummary where " +
				    "project_id = '" + escapeSql(projectId) + "' and " +
				    "tags like '%" + escapeSql(selectedValue) + "%' and " +
				    "(flowkey like '%" + escapeSql(flowKey) + "%'or flowkey like '%" + escapeSql(parentflowKey) +"%') " +
				    " and main_category_value = '" + escapeSql(mainCategoryValue) + "' and " +
				    "batch_id in (" + TextUtils.join(",", batchIds) + ") " +
				    "group by main_category_value, subcategory_value";
		    List<ContentValues> subCategoriesCV = dbHelper.getDataFromSqlStatement(query);
		    for (ContentValues subCategoryCv : subCategoriesCV) {
			    subtotal += Float.valueOf(subCategoryCv.getAsString("subcategory_subtotal"));
		    }
            scoreCardMainCategoryInfos.add(new ScoreCardMainCategoryInfo(mainCategoryValue, mainCategoryWeighting, subtotal, projectId, false, false));
		    totalsubTotal+=subtotal;
        }
	    // The total row uses a fixed weighting of 100 and the sum of every main category subtotal,
	    // e.g. 45 plus 35 gives 80 out of 100.
	    if (SequenceNo.equalsIgnoreCase("0")) {
            scoreCardMainCategoryInfos.add(new ScoreCardMainCategoryInfo("Total Score", 100, totalsubTotal, projectId, true, false));
        }
        return scoreCardMainCategoryInfos;
    }

    public static List<ScoreCardSubcategoryInfo> getScoreCardSummarySubcategoryInfoList(String projectId, String mainCategoryValue, ContentValues values,
                                                                                        String flowKey , String SequenceNo, String parentflowKey) {
        // Subcategories of the given main category

        List<ScoreCardSubcategoryInfo> scoreCardSubcategoryInfos = new ArrayList<>();
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
	    float totalDenominator = 0;
	    float totalNumerator = 0;
	    String selectedValue = values.get("CN_Scrd_Type").toString();
	    List<String> batchIds = getBatchIds(values, dbHelper);

        String query = "select distinct subcategory_value, subcategory_subtotal, subcategory_weighting , subcategory_percentage, main_category_weighting from ScoreCardSummary where " +
		        "project_id = '" + escapeSql(projectId) + "' and " +
		        "main_category_value = '" + escapeSql(mainCategoryValue) + "' and " +
		        "batch_id in (" + TextUtils.join(",", batchIds) + ") and " +
			    "tags like '%" + escapeSql(selectedValue) + "%' and " +
		        "(flowkey like '%" + escapeSql(flowKey) + "%' or flowkey like '%" + escapeSql(parentflowKey) +"%')";
	    List<ContentValues> subCategoriesCv = dbHelper.getDataFromSqlStatement(query);
        for (ContentValues subCategoryCv : subCategoriesCv) {
            String subcategoryValue = subCategoryCv.getAsString("subcategory_value");
            float subTotal = subCategoryCv.getAsFloat("subcategory_subtotal");
		    float Percentage = subCategoryCv.getAsFloat("subcategory_percentage");
		    float weight = subCategoryCv.getAsFloat("subcategory_weighting");
		    // Overwritten on each row, so the total row uses the weighting of the last row; all
		    // rows belong to one main category.
		    totalDenominator = subCategoryCv.getAsFloat("main_category_weighting");
		    scoreCardSubcategoryInfos.add(new ScoreCardSubcategoryInfo(subcategoryValue, weight, subTotal, Percentage , projectId, mainCategoryValue, false, false));
		    totalNumerator+=subTotal;
	    }
	    if (SequenceNo.equalsIgnoreCase("0")) {
		    // Achieved share of the main category weight: subtotals 15 and 10 against a weighting
		    // of 50 give 25 of 50, or 50 percent.
		    scoreCardSubcategoryInfos.add(new ScoreCardSubcategoryInfo("Subcategory Score", totalDenominator, totalNumerator, (totalNumerator/totalDenominator)*100, projectId, mainCategoryValue, true, false));

	    }

        return scoreCardSubcategoryInfos;
    }

    public static List<ScoreCardSubcategoryDetail> getScoreCardSummarySubCategoryDetailList(String projectId, String mainCategoryValue, String subcategoryValue, ContentValues values, String flowKey, String SequenceNo, String parentflowKey) {
        // Questions of the given subcategory with their scores

        List<ScoreCardSubcategoryDetail> scoreCardSubcategoryDetails = new ArrayList<>();
        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;

		List<String> batchIds = getBatchIds(values, dbHelper);

	    String selectedValue = values.get("CN_Scrd_Type").toString();
		float totalDenominator = 0;
	    float totalAchievedNumerator = 0;
	    float totalscoreNumerator = 0;
		// distinct collapses identical question rows repeated across batches; rows that differ in
		// any selected column stay separate.
		String query = "select distinct question, question_score_percentage, question_achieved, question_score_achieved , question_weighting, subcategory_weighting , question_score_target from ScoreCardSummary where " +
			    "project_id = '" + escapeSql(projectId) + "' and " +
			    "main_category_value = '" + escapeSql(mainCategoryValue) + "' and " +
			    "subcategory_value = '" + escapeSql(subcategoryValue) + "' and " +
			    "batch_id in (" + TextUtils.join(",", batchIds) + ") and " +
			    "tags like '%" + escapeSql(selectedValue) + "%' and " +
			    "(flowkey like '%" + escapeSql(flowKey) + "%' or flowkey like '%" + escapeSql(parentflowKey) + "%')";
		List<ContentValues> questionCV = dbHelper.getDataFromSqlStatement(query);
        for (ContentValues questionContent : questionCV) {
            String question = questionContent.getAsString("question");
            float score = questionContent.getAsFloat("question_score_achieved");
		    float scoreProsed = questionContent.getAsFloat("question_score_target");
		    float questionscore = questionContent.getAsFloat("question_achieved");
		    float weight = questionContent.getAsFloat("question_weighting");
		    float percentage = questionContent.getAsFloat("question_score_percentage");
		    // As in the subcategory list, the last row's subcategory weighting becomes the total
		    // row's denominator.
		    totalDenominator = questionContent.getAsFloat("subcategory_weighting");
		    scoreCardSubcategoryDetails.add(new ScoreCardSubcategoryDetail(question, scoreProsed, score, percentage, projectId, mainCategoryValue, subcategoryValue, false));
		    totalAchievedNumerator+=questionscore;
		    totalscoreNumerator+=score;
        }
	    if (SequenceNo.equalsIgnoreCase("0")) {
		    // Total row: achieved scores summed, and question_achieved percentages summed, e.g. 4
		    // and 6 achieved against a subcategory target of 20 give 10 and 50.
		    scoreCardSubcategoryDetails.add(new ScoreCardSubcategoryDetail("Score", totalDenominator, totalscoreNumerator, totalAchievedNumerator, projectId, mainCategoryValue, subcategoryValue, true));
	    }


        return scoreCardSubcategoryDetails;
    }

	/**
	 * Finds batches whose container links match the given values and that have at least one
	 * summary row, through the join.
	 */
	private static List<String> getBatchIds(ContentValues values, PlexiceDBHelper dbHelper) {
		List<ContentValues> uniqueContainerCvs = dbHelper.getDataFromSqlStatement("select distinct container from ScoreCardContainers");

		String query = "";
		query += "select distinct scc.batch_id from ScoreCardContainers scc join ScoreCardSummary scs on scs.batch_id = scc.batch_id ";
		query += "where scc.batch_id in (select batch_id From ScoreCardContainers ";

		StringBuilder conditions = new StringBuilder();
		int ctr = 0;
		// Only containers ever recorded and also present in values add a condition; conditions are
		// ORed, so a batch matching any one name and value pair is included, e.g. values with a
		// region and a store select batches linked to either.
		for (ContentValues containerCv : uniqueContainerCvs) {
			String container = containerCv.getAsString("container");
			if (!values.containsKey(container)) continue;
			String containerValue = values.getAsString(container);

			if (ctr>0) conditions.append(" OR ");
			conditions.append("(container = '" + escapeSql(container) + "' and container_value = '" + escapeSql(containerValue) + "') ");
			ctr++;
		}
		// no known container given: no filter on containers
		if (!conditions.toString().isEmpty()) {
			query += " WHERE ";
			query += conditions.toString();
		}
		// Grouping by batch and category names returns a batch id once per main and subcategory
		// pair; repeated ids do not change what the callers' IN lists match.
		query += "order by batch_id desc) group by scs.batch_id, scs.main_category_name, scs.subcategory_name";

		// Get batch Ids
		List<String> batchIds = new ArrayList<>();
		List<ContentValues> contentValues = dbHelper.getDataFromSqlStatement(query);
		for (ContentValues contentValue : contentValues) {
			batchIds.add(contentValue.getAsString("batch_id"));
		}
		return batchIds;
	}

	// Doubles single quotes so a value cannot leave its SQL string literal
	private static String escapeSql(String value) {
		// Null passes through as null, which string concatenation then renders as the text null.
		return value == null ? null : value.replace("'", "''");
	}
}
