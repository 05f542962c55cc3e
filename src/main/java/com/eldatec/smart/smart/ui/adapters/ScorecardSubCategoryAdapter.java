/*
 * Shows sub-category rows of a scorecard in a RecyclerView through a data-binding layout fed the
 * item, position, view model and a percent string. setMasterList announces a range insert when the
 * list is empty and otherwise diffs old against new rows by _id. Each bind staggers two animations
 * by row position, sliding the row in and bouncing the status label. It also tints that label from
 * subcategorystatus and turns the fractional weightage into a whole-number percent for the layout.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.databinding.ItemListScorecardSubCategoryBinding;
import com.eldatec.smart.smart.data.model.SMScorecard;
import com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardCategoryScreenVM;

import java.util.ArrayList;
import java.util.Objects;

public class ScorecardSubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final SMFragmentScorecardCategoryScreenVM vm;
    /**
     * Empty until the first setMasterList, which then stores the passed list object itself.
     */
    private ArrayList<SMScorecard> mList = new ArrayList<>();

    public ScorecardSubCategoryAdapter(SMFragmentScorecardCategoryScreenVM vm) {
        this.vm = vm;
    }

    public void setMasterList(final ArrayList<SMScorecard> list) {
        // Nothing to diff against, so the whole new list is reported as inserted starting at
        // position 0.
        if (mList.isEmpty()) {
            mList = list;
            notifyItemRangeInserted(0, list.size());
        } else {
            // Rows are matched by _id and rebound when scorecard, scorecardstatus,
            // subcategorystatus or subcategoryweightage differs.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {

                @Override
                public int getOldListSize() {
                    return mList.size();
                }

                @Override
                public int getNewListSize() {
                    return list.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return mList.get(oldItemPosition)._id == list.get(newItemPosition)._id;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    SMScorecard newscorecard = list.get(newItemPosition);
                    SMScorecard oldscorecard = mList.get(oldItemPosition);
                    // scorecard and scorecardstatus must be non-null in the new list because
                    // equals is called on them; subcategorystatus and subcategoryweightage go
                    // through Objects.equals and may be null.
                    return newscorecard._id == oldscorecard._id
                            && newscorecard.scorecard.equals(oldscorecard.scorecard) && newscorecard.scorecardstatus.equals(oldscorecard.scorecardstatus)
                            && Objects.equals(newscorecard.subcategorystatus, oldscorecard.subcategorystatus)
                            && Objects.equals(newscorecard.subcategoryweightage, oldscorecard.subcategoryweightage);
                }
            });

            // Must precede dispatchUpdatesTo so the counts and items RecyclerView reads during the
            // update match the new rows.
            mList = list;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemListScorecardSubCategoryBinding binding = ItemListScorecardSubCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ScorecardSubCategoryAdapter.ScorecardHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ScorecardSubCategoryAdapter.ScorecardHolder) holder).bindView(getItem(position), position, vm);
    }

    /**
     * Returns null for positions at or past the end instead of throwing.
     */
    public SMScorecard getItem(int position) {
        if (mList.size() > position) {
            return mList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private static class ScorecardHolder extends RecyclerView.ViewHolder {


        ItemListScorecardSubCategoryBinding binding;
        int progress = 0;

        public ScorecardHolder(ItemListScorecardSubCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        public void bindView(SMScorecard item, int position, SMFragmentScorecardCategoryScreenVM vm) {
            binding.setScorecard(item);
            binding.setPosition(position);
            binding.setVm(vm);
            // The layout receives the weightage already scaled to a percent string, not the raw
            // fraction.
            binding.setSubcategoryweightage(convertToPercent(item.subcategoryweightage));
            Handler handlerAdd = new Handler();
            // The delay grows with the row position: row 4 slides in after 400 ms, but a row
            // rebound at position 30 while scrolling waits 3 s.
            handlerAdd.postDelayed(() -> {
                Animation anim = AnimationUtils.loadAnimation(binding.getRoot().getContext().getApplicationContext(), R.anim.slide_left);
                binding.getRoot().startAnimation(anim);
                binding.executePendingBindings();
            }, position * 100);


            Handler handler = new Handler();
            // The bounce on the status label is staggered more steeply at 250 ms per row, so row 4
            // bounces after 1 s; both delayed tasks re-apply pending bindings.
            handler.postDelayed(() -> {
                Animation anim = AnimationUtils.loadAnimation(binding.getRoot().getContext().getApplicationContext(), R.anim.bounce);
                binding.tvSubCategoryStatus.startAnimation(anim);
                binding.executePendingBindings();
            }, position * 250);


            // Tint follows subcategorystatus, not scorecardstatus; matching ignores case, and
            // unlisted values fall to the red default shared with "NOT STARTED".
            switch (item.subcategorystatus.toUpperCase()) {
                case "STARTED":
                    binding.tvSubCategoryStatus.setSupportBackgroundTintList(ContextCompat.getColorStateList(binding.getRoot().getContext(), R.color.color_sc_progress_orange));
                    break;
                case "COMPLETED":
                    binding.tvSubCategoryStatus.setSupportBackgroundTintList(ContextCompat.getColorStateList(binding.getRoot().getContext(), R.color.color_sc_progress_green));
                    break;
                case "UPCOMING":
                    binding.tvSubCategoryStatus.setSupportBackgroundTintList(ContextCompat.getColorStateList(binding.getRoot().getContext(), R.color.DarkGray));
                    break;
                case "NOT STARTED":
                    binding.tvSubCategoryStatus.setSupportBackgroundTintList(ContextCompat.getColorStateList(binding.getRoot().getContext(), R.color.color_sc_progress_red));
                    break;
                default:
                    binding.tvSubCategoryStatus.setSupportBackgroundTintList(ContextCompat.getColorStateList(binding.getRoot().getContext(), R.color.color_sc_progress_red));
                    break;
            }


            binding.executePendingBindings();

        }


        /**
         * Scales a fraction string by 100 and rounds to no decimals in the default locale, e.g.
         * "0.4" gives 40.00000000000001 and then "40".
         */
        public String convertToPercent(String attendance) {
            if (attendance != null) {
                // Text that is not a number makes Double.parseDouble throw NumberFormatException.
                double m_attendance = Double.parseDouble(attendance) * 100;
                return String.format("%.0f", m_attendance);
            } else {
                // A null weightage gives the literal "0.0", which keeps one decimal unlike the
                // formatted path.
                return "0.0";
            }
        }

    }
}
