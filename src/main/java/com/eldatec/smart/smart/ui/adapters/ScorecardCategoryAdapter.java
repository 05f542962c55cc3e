/*
 * Shows scorecard category groups in a RecyclerView. Each row is bound through data binding to its
 * category data, its position, its weightage and the shared screen view model. Every row builds
 * its own ScorecardSubCategoryAdapter for a nested list, which is visible only while the group's
 * isExpanded flag is set, and turns an arrow to match that flag. The row also rounds the category
 * progress down to a whole number, colours the progress bar by it and animates it after a delay.
 * addGroups replaces all groups and redraws the whole list.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.databinding.ItemListScorecardCategoryBinding;
import com.eldatec.smart.smart.data.model.SMScorecardCategoryGroup;
import com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

public class ScorecardCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<SMScorecardCategoryGroup> mList= new ArrayList<>();
    private final SMFragmentScorecardCategoryScreenVM vm;

    public ScorecardCategoryAdapter(SMFragmentScorecardCategoryScreenVM vm) {
        this.vm = vm;
    }
    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list object
     * have no effect until addGroups runs again. A null argument throws from addAll.
     */
    public void addGroups(ArrayList<SMScorecardCategoryGroup> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemListScorecardCategoryBinding binding = ItemListScorecardCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ScorecardHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ScorecardHolder)holder).bindView(getItem(position),position,vm);
    }

    /**
     * Returns null for positions at or past the end instead of throwing.
     */
    public SMScorecardCategoryGroup getItem(int position) {
        if (mList.size()>position)
            return mList.get(position);
        else return null;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private static class ScorecardHolder extends RecyclerView.ViewHolder{
        int progress = 0;
        ItemListScorecardCategoryBinding binding;
        public ScorecardHolder(@NonNull ItemListScorecardCategoryBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
        /**
         * Runs on every bind, including recycled holders, so it sets every binding variable, the
         * click listener and the nested adapter again for the new group.
         */
        public void bindView(SMScorecardCategoryGroup scorecardData,int position,SMFragmentScorecardCategoryScreenVM vm) {
            binding.setScorecard(scorecardData.categoryScorecard);
            binding.setPosition(position);
            binding.setVm(vm);
            binding.setCategoryweightage(convertToPercent(scorecardData.categoryScorecard != null ? scorecardData.categoryScorecard.categoryweightage : null));
            // Passes the arrow tap on to the category label's click handling, then reads
            // isExpanded afterwards, so the rotation reflects any change that click made: 270
            // degrees when expanded and 90 when collapsed.
            binding.ivCategoryGroupDown.setOnClickListener(v -> {
                binding.tvCategory.performClick();
                float rotation = scorecardData.isExpanded? 270f : 90f;
                binding.ivCategoryGroupDown.animate().rotation(rotation).start();
            });
            // A new nested adapter on each bind keeps a recycled row from showing the previous
            // group's subcategories.
            ScorecardSubCategoryAdapter adapter = new ScorecardSubCategoryAdapter(vm);
            binding.rvScorecardSubCategory.setAdapter(adapter);
            adapter.setMasterList(scorecardData.subCategoryScorecard);
            binding.rvScorecardSubCategory.setVisibility(scorecardData.isExpanded? View.VISIBLE : View.GONE);
            binding.ivCategoryGroupDown.animate().rotation(scorecardData.isExpanded ? 270f : 90f);
            double progress = 0f;
            if (scorecardData.categoryScorecard != null) {

                // Missing or empty progress stays 0, while text that is not a number throws
                // NumberFormatException.
                if(TextUtils.isNotEmpty(scorecardData.categoryScorecard.categoryprogress)){
                    progress = Double.parseDouble(scorecardData.categoryScorecard.categoryprogress);
                }
                // Writes the value back to the model as a truncated integer string; for example,
                // "87.6" becomes "87", so later binds and the layout see whole numbers.
                scorecardData.categoryScorecard.categoryprogress = String.valueOf((int)progress);
            }
            // Any progress above 0 selects dark blue, whether it is below 100 or at least 100. A
            // progress of 0 or below selects CardStrokeColor.
            int color = progress >= 100.00? ContextCompat.getColor(binding.getRoot().getContext(), R.color.color_sc_progress_dark_blue): progress < 100.00 && progress > 0.0? ContextCompat.getColor(binding.getRoot().getContext(), R.color.color_sc_progress_dark_blue): progress == 0.0? ContextCompat.getColor(binding.getRoot().getContext(), R.color.CardStrokeColor):ContextCompat.getColor(binding.getRoot().getContext(), R.color.CardStrokeColor);

            binding.pbCategory.setProgressColors(ContextCompat.getColor(binding.getRoot().getContext(), R.color.CardStrokeColor),color);
            // Copied into a local because the delayed lambda can capture only effectively final
            // variables.
            double finalProgress = progress;
            // Starts the bar animation 500 ms later on this thread's looper, passing the truncated
            // progress, such as 87, as the final value.
            new Handler().postDelayed(() ->binding.pbCategory.animateProgress(500,0, (int) finalProgress),500);
            // Applies the bindings at once, so a recycled row does not briefly show the previous
            // group's values.
            binding.executePendingBindings();
        }
        /**
         * Scales a fraction string to a whole-number percent; for example, "0.25" gives "25". Null
         * gives "0.0", and non-numeric text throws.
         */
        public String convertToPercent(String data){
            return data!=null?String.format("%.0f",Double.parseDouble(data) * 100): "0.0";
        }

    }
}
