/*
 * Middle level of the score card summary, listing the subcategories of one selected main category.
 * onCreate copies the '|'-named unique fields from the intent. When a ProjectId extra is present,
 * it also reads the selected main category, flowkey, cn_empno and total score flag, and loads the
 * subcategory list from ScoreCardSummaryService. The list, the unique fields and the three strings
 * go to a ScoreCardSummarySubcategoryAdapter. The screen reuses the main category screen's layout
 * and RecyclerView id.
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
import com.eldatec.smart.scorecard.adapter.ScoreCardSummarySubcategoryAdapter;
import com.eldatec.smart.scorecard.helpers.ScoreCardSummaryService;
import com.eldatec.smart.scorecard.model.ScoreCardSubcategoryInfo;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.List;
import java.util.StringTokenizer;

public class ScoreCardSummarySubcategoryActivity extends AppCompatActivity {

    private List<ScoreCardSubcategoryInfo> mSummaryInfoList;
    private String mProjectId, mSelectedMainCategory;
    private ContentValues mUnqiueFields;
    private String flowkey;
    private String total_score_flag;
    private String cn_empno;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_card_summary_subcategory);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(StyleInitializer.getInstance(getApplicationContext()).getStyles().get("PrimaryColor").trim()));
        setSupportActionBar(toolbar);
        // Created before the intent is read, so the adapter always receives a ContentValues, even
        // one with no entries.
        mUnqiueFields = new ContentValues();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();

        if (intent != null) {
            // Each name in the '|'-separated UniqueFields list is copied only if the intent also
            // carries an extra with that name.
            if (intent.hasExtra("UniqueFields")) {
                StringTokenizer tokenizer = new StringTokenizer(intent.getStringExtra("UniqueFields"), "|");
                while (tokenizer.hasMoreTokens()) {
                    String field = tokenizer.nextToken();
                    if (intent.hasExtra(field)) {
                        this.mUnqiueFields.put(field, intent.getStringExtra(field));
                    }
                }
            }
            // These are the extras the main category adapter puts on its intent.
            // SelectedMainCategory is the tapped row's category name.
            if (intent.hasExtra("ProjectId")) {
                this.mProjectId = intent.getStringExtra("ProjectId");
                this.mSelectedMainCategory = intent.getStringExtra("SelectedMainCategory");
                this.flowkey = intent.getStringExtra("baseform_flowkey");
                this.cn_empno = intent.getStringExtra("CN_EMPLOYEENO");
                this.total_score_flag = intent.getStringExtra("SSTotalScore");

                mSummaryInfoList = ScoreCardSummaryService.getScoreCardSummarySubcategoryInfoList(this.mProjectId, this.mSelectedMainCategory, this.mUnqiueFields,this.flowkey,this.total_score_flag,this.cn_empno);
            }
        }

        // The selected main category becomes the title, title-cased and cut to 25 characters plus
        // "..." when longer.
        String actionBarTitle = "Score Card Main Category";
        if (this.mSelectedMainCategory != null && !this.mSelectedMainCategory.isEmpty()) {
            actionBarTitle = StringUtil.toTitleCase(this.mSelectedMainCategory);
            if (actionBarTitle.length() > 25)
                actionBarTitle = actionBarTitle.substring(0, 25).concat("...");
        }
        setTitle(actionBarTitle);

        setupRecyclerViewForSummaryInfoListCards();
    }

    private void setupRecyclerViewForSummaryInfoListCards() {
        RecyclerView summaryInfoListRecyclerView = findViewById(R.id.scorecard_summary_list_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        summaryInfoListRecyclerView.setLayoutManager(linearLayoutManager);
        summaryInfoListRecyclerView.setHasFixedSize(true);

        ScoreCardSummarySubcategoryAdapter scoreCardSummarySubcategoryAdapter = new ScoreCardSummarySubcategoryAdapter(mSummaryInfoList,this.mUnqiueFields,flowkey,this.total_score_flag,this.cn_empno);
        summaryInfoListRecyclerView.setAdapter(scoreCardSummarySubcategoryAdapter);
    }
}
