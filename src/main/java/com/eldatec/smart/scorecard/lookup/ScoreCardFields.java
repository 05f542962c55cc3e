/*
 * String constants that name the score-card tables and their columns, the extra keys, and the
 * container and component property keys. Score-card code refers to these constants rather than
 * repeating the literals, so each table, column or key has one spelling. Some strings appear under
 * two constants, such as project_id, which serves as a column in both the batch table and the
 * summary table.
 */
package com.eldatec.smart.scorecard.lookup;

/**
 * Static definitions for fields required in score card
 */
public class ScoreCardFields {

    /**
     * Keys for a component's score target and for the flag that marks a score-card category as
     * weighted.
     */
    public static final String SCORE_CARD_SCORE_TARGET = "ScoreTarget";
    public static final String SCORE_CARD_IS_WEIGHTED_FIELD = "IsScoreCardWeightCategory";
    /**
     * Names of the summary table and the batch table; the batch columns follow, and the batch
     * project column has the same string as the summary project column below.
     */
    public static final String SCORE_CARD_TABLE_NAME = "ScoreCardSummary";
    public static final String SCORE_CARD_BATCH_TABLE_NAME = "ScoreCardBatch";
    public static final String SCORE_CARD_BATCH_ID = "batch_id";
    public static final String SCORE_CARD_BATCH_COLUMN_PROJECT = "project_id";
    public static final String SCORE_CARD_BATCH_COLUMN_DATE = "date_capture";
    /**
     * Columns of the summary table, running from flow key, project and date through main category
     * and subcategory name, value, weighting and totals down to each question's weighting,
     * achievement, score, target and percentage.
     */
    public static final String SCORE_CARD_TABLE_COLUMN_FLOW_KEY = "flowkey";
    public static final String SCORE_CARD_TABLE_COLUMN_PROJECT_ID = "project_id";
    public static final String SCORE_CARD_TABLE_COLUMN_DATE = "score_card_date_capture";
    public static final String SCORE_CARD_TABLE_COLUMN_MAIN_CATEGORY_NAME = "main_category_name";
    public static final String SCORE_CARD_TABLE_COLUMN_MAIN_CATEGORY_VALUE = "main_category_value";
    public static final String SCORE_CARD_TABLE_COLUMN_MAIN_CATEGORY_WEIGHTING = "main_category_weighting";
    public static final String SCORE_CARD_TABLE_COLUMN_SUBCATEGORY_NAME = "subcategory_name";
    public static final String SCORE_CARD_TABLE_COLUMN_SUBCATEGORY_VALUE = "subcategory_value";
    public static final String SCORE_CARD_TABLE_COLUMN_SUBCATEGORY_WEIGHTING = "subcategory_weighting";
    public static final String SCORE_CARD_TABLE_COLUMN_SUBCATEGORY_TOTAL = "subcategory_subtotal";
    public static final String SCORE_CARD_TABLE_COLUMN_SUBCATEGORY_PERCENTAGE = "subcategory_percentage";
    public static final String SCORE_CARD_TABLE_COLUMN_SUBCATEGORY_TARGET = "subcategory_score";
    public static final String SCORE_CARD_TABLE_COLUMN_QUESTION = "question";
    public static final String SCORE_CARD_TABLE_COLUMN_TAGS = "tags";
    public static final String SCORE_CARD_TABLE_COLUMN_QUESTION_WEIGHTING = "question_weighting";
    public static final String SCORE_CARD_TABLE_COLUMN_QUESTION_ACHIEVED = "question_achieved";
    public static final String SCORE_CARD_TABLE_COLUMN_QUESTION_SCORE_ACHIEVED = "question_score_achieved";
    public static final String SCORE_CARD_TABLE_COLUMN_QUESTION_SCORE_TARGET = "question_score_target";
    public static final String SCORE_CARD_TABLE_COLUMN_QUESTION_SCORE_PERCENTAGE = "question_score_percentage";
    public static final String SCORE_CARD_CONTAINERS_VALUE = "container_value";

    /**
     * Keys for extra values: the unique container fields, the total-score flag, the project, the
     * base form flow key, the selected main category and subcategory, and the employee number.
     */
    public static final String SCORE_CARD_EXTRA_SAVE_CONTAINERS = "UniqueFields";
    public static final String SCORE_CARD_EXTRA_TOTAL_SCORE_FLAG = "SSTotalScore";
    public static final String SCORE_CARD_EXTRA_PROJECT_ID = "ProjectId";
    public static final String SCORE_CARD_EXTRA_BASEFORM = "baseform_flowkey";
    public static final String SCORE_CARD_EXTRA_SELECTED_MAIN_CATEGORY = "SelectedMainCategory";
    public static final String SCORE_CARD_EXTRA_SELECTED_SUBCATEGORY = "SelectedSubcategory";
    public static final String SCORE_CARD_EXTRA_EMPLOYEE = "CN_EMPLOYEENO";
    public static final String SCORE_CARD_CONTAINERS_TABLE_NAME = "ScoreCardContainers";

    /**
     * Container column name, which pairs with the container_value column above, followed by the
     * keys that mark a subcategory container and a main category container.
     */
    public static final String SCORE_CARD_CONTAINERS_NAME = "container";
    public static final String SCORE_CARD_SUBCATEGORY_CONTAINER = "SubCategoryContainer";
    public static final String SCORE_CARD_MAIN_CATEGORY_CONTAINER = "CategoryContainer";

    /**
     * Property keys for whether a component is scorable and for the names of the data-list fields
     * that hold its weight and its target.
     */
    public static final String SCORE_CARD_IS_SCOREABLE = "IsScoreable";
    public static final String SCORE_CARD_WEIGHT_FIELD = "ScoreWeightField";
    public static final String SCORE_CARD_TARGET_FIELD = "ScoreTargetField";
}
