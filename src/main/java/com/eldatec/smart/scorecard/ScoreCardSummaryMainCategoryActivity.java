/*
 * Top level of the score card summary drill-down, listing the main categories for a project.
 * onCreate reads the project id, flowkey, cn_empno, total score flag and the '|'-named unique
 * fields from the intent, and uses the unique field CN_Scrd_Type as the title.
 * setupRecyclerViewForSummaryInfoListCards then fetches the main category list from
 * ScoreCardSummaryService. It also gives the adapter the unique fields and the three strings so a
 * tapped row can forward them. Only after the list is set up does it clear saved score data
 * through ScoreCardSaveDataHelper.
 */
package com.eldatec.smart.scorecard;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.R;
import com.eldatec.smart.scorecard.adapter.ScoreCardSummaryMainCategoryAdapter;
import com.eldatec.smart.scorecard.helpers.ScoreCardSaveDataHelper;
import com.eldatec.smart.scorecard.helpers.ScoreCardSummaryService;
import com.eldatec.smart.scorecard.model.ScoreCardMainCategoryInfo;
import com.eldatec.smart.ui.style.StyleInitializer;

import java.util.List;
import java.util.StringTokenizer;

public class ScoreCardSummaryMainCategoryActivity extends AppCompatActivity {

    private List<ScoreCardMainCategoryInfo> mSummaryInfoList;
    private String mProjectId;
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

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();

        if (intent != null) {
            // Created here, then filled from the UniqueFields extra below.
            this.mUnqiueFields = new ContentValues();
            // Unlike the subcategory and detail screens, the list is not loaded here. The unique
            // fields are parsed whether or not ProjectId is present.
            if (intent.hasExtra("ProjectId")) {
                this.mProjectId = intent.getStringExtra("ProjectId");
                this.flowkey = intent.getStringExtra("baseform_flowkey");
                this.cn_empno = intent.getStringExtra("CN_EMPLOYEENO");
                this.total_score_flag = intent.getStringExtra("SSTotalScore");
            }

            if (intent.hasExtra("UniqueFields")) {
                StringTokenizer tokenizer = new StringTokenizer(intent.getStringExtra("UniqueFields"), "|");
                while (tokenizer.hasMoreTokens()) {
                    String field = tokenizer.nextToken();
                    if (intent.hasExtra(field)) {
                        this.mUnqiueFields.put(field, intent.getStringExtra(field));
                    }
                }
            }
        }

        String actionBarTitle = "Score Card Main Categories";
        // The title is one of the forwarded unique fields. It is title-cased and shortened to 25
        // characters plus "..." when longer.
        String title = this.mUnqiueFields.getAsString("CN_Scrd_Type");
        if (title != null && !title.isEmpty()) {
            actionBarTitle = StringUtil.toTitleCase(title);
            if (actionBarTitle.length() > 25)
                actionBarTitle = actionBarTitle.substring(0, 25).concat("...");
        }

        setTitle(actionBarTitle);
        setupRecyclerViewForSummaryInfoListCards();
        // Runs after the list and adapter are set up, each time this screen is created.
        ScoreCardSaveDataHelper.clearScoreSaveData();
    }

    private void setupRecyclerViewForSummaryInfoListCards() {
        RecyclerView summaryInfoListRecyclerView = findViewById(R.id.scorecard_summary_list_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        summaryInfoListRecyclerView.setLayoutManager(linearLayoutManager);
        summaryInfoListRecyclerView.setHasFixedSize(true);

        // String.valueOf keeps the log call from receiving null, so a missing flowkey logs as
        // "null".
        Log.d("FLOWKEY : ",String.valueOf(flowkey));
        // Unlike the other two screens, the summary list is fetched inside the setup method, after
        // the title has been set.
        mSummaryInfoList = ScoreCardSummaryService.getScoreCardSummaryMainCategoryInfoList(this.mProjectId, this.mUnqiueFields,flowkey,this.total_score_flag,this.cn_empno);
        // The same unique fields and strings are handed on so the adapter can put them into the
        // intent for the subcategory screen.
        ScoreCardSummaryMainCategoryAdapter scoreCardSummarySubcategoryAdapter = new ScoreCardSummaryMainCategoryAdapter(mSummaryInfoList,this.mUnqiueFields,flowkey,this.total_score_flag,this.cn_empno);
        summaryInfoListRecyclerView.setAdapter(scoreCardSummarySubcategoryAdapter);
    }
}
