/*
 * Shows the per-question scores for one selected subcategory, the deepest level of the score card
 * summary. onCreate reads the project id, main and sub category, flowkey, total score flag,
 * cn_empno and a set of named unique fields from the launching intent. It passes them to
 * ScoreCardSummaryService to load the detail rows, then hands those rows to a
 * ScoreCardSummaryDetailAdapter in a vertical RecyclerView. The rows must be loaded before
 * setupRecyclerViewForSummaryInfoListCards runs, because the adapter is built from that list.
 */
package com.eldatec.smart.scorecard;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.R;
import com.eldatec.smart.scorecard.adapter.ScoreCardSummaryDetailAdapter;
import com.eldatec.smart.scorecard.helpers.ScoreCardSummaryService;
import com.eldatec.smart.scorecard.model.ScoreCardSubcategoryDetail;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.List;
import java.util.StringTokenizer;

public class ScoreCardSummaryDetailActivity extends AppCompatActivity {

    /**
     * Rows for the list, filled only when the intent carries a ProjectId extra.
     */
    private List<ScoreCardSubcategoryDetail> mSummaryDetailList;
    private String mProjectId, mSelectedMainCategory, mSelectedSubCategory;
    /**
     * Name-to-value pairs copied from the intent and passed to the service with the other filters.
     */
    private ContentValues mUnqiueFields;
    private String flowkey;
    private String total_score_flag;
    private String cn_empno;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_score_card_summary_detail);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar colour comes from the "PrimaryColor" style entry. It is trimmed first
        // because Color.parseColor rejects surrounding whitespace.
        toolbar.setBackgroundColor(Color.parseColor(StyleInitializer.getInstance(getApplicationContext()).getStyles().get("PrimaryColor").trim()));
        setSupportActionBar(toolbar);
        mUnqiueFields = new ContentValues();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();

        if (intent != null) {
            if (intent.hasExtra("UniqueFields")) {
                // UniqueFields is a '|'-separated list of extra names, and each named extra that
                // is present is copied. For example, "A|B" with only extra A present copies just
                // A. StringTokenizer skips empty tokens, so "A||B" still yields A and B.
                StringTokenizer tokenizer = new StringTokenizer(intent.getStringExtra("UniqueFields"), "|");
                while (tokenizer.hasMoreTokens()) {
                    String field = tokenizer.nextToken();
                    if (intent.hasExtra(field)) {
                        this.mUnqiueFields.put(field, intent.getStringExtra(field));
                    }
                }
            }
            // All the other selection values are read, and the list is loaded, only when ProjectId
            // is present.
            if (intent.hasExtra("ProjectId")) {
                this.mProjectId = intent.getStringExtra("ProjectId");
                this.mSelectedMainCategory = intent.getStringExtra("SelectedMainCategory");
                this.mSelectedSubCategory = intent.getStringExtra("SelectedSubcategory");
                this.flowkey = intent.getStringExtra("baseform_flowkey");
                this.cn_empno = intent.getStringExtra("CN_EMPLOYEENO");
                this.total_score_flag = intent.getStringExtra("SSTotalScore");


                mSummaryDetailList = ScoreCardSummaryService.getScoreCardSummarySubCategoryDetailList(this.mProjectId, this.mSelectedMainCategory, this.mSelectedSubCategory, this.mUnqiueFields,flowkey,this.total_score_flag,this.cn_empno);
            }
        }

        // Falls back to a fixed title. Otherwise the subcategory is title-cased and cut to 25
        // characters plus "...", so a 30-character name becomes 28 characters.
        String actionBarTitle = "Score Card Sub Category";
        if (this.mSelectedSubCategory != null && !this.mSelectedSubCategory.isEmpty()) {
            actionBarTitle = StringUtil.toTitleCase(this.mSelectedSubCategory);
            if (actionBarTitle.length() > 25)
                actionBarTitle = actionBarTitle.substring(0, 25).concat("...");
        }
        setTitle(actionBarTitle);

        setupRecyclerViewForSummaryInfoListCards();
    }

    private void setupRecyclerViewForSummaryInfoListCards() {
        RecyclerView summaryDetailRecyclerView = findViewById(R.id.scorecard_summary_detail_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        summaryDetailRecyclerView.setLayoutManager(linearLayoutManager);
        // Item changes are taken not to alter the RecyclerView's own size, so it can skip
        // re-measuring itself.
        summaryDetailRecyclerView.setHasFixedSize(true);

        ScoreCardSummaryDetailAdapter scoreCardSummaryDetailAdapter = new ScoreCardSummaryDetailAdapter(mSummaryDetailList);
        summaryDetailRecyclerView.setAdapter(scoreCardSummaryDetailAdapter);
    }
}
