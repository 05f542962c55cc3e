/*
 * Lists team members' scorecards in a RecyclerView, binding each row's item, position and
 * team-screen view model through a data-binding layout. setMasterList inserts the whole list when
 * nothing is shown and otherwise diffs by _id, rebinding rows whose scorecard, scorecardstatus,
 * teamstatus or teamprogress changed. Each bind resolves an icon by name with a default user
 * picture as fallback. It then colours the status label and progress bar from teamstatus and
 * schedules the bar animation with the parsed teamprogress value.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.databinding.ItemListTeamScorecardBinding;
import com.eldatec.smart.smart.data.model.SMScorecard;
import com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardTeamScreenVM;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;
import java.util.Objects;

public class ScorecardTeamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final SMFragmentScorecardTeamScreenVM vm;
    /**
     * Begins empty so the first setMasterList takes the insert branch; afterwards it refers to the
     * list object last handed in.
     */
    private ArrayList<SMScorecard> mList = new ArrayList<>();

    public ScorecardTeamListAdapter(SMFragmentScorecardTeamScreenVM vm) {
        this.vm = vm;
    }

    public void setMasterList(final ArrayList<SMScorecard> list) {
        if (mList.isEmpty()) {
            mList = list;
            // With no current rows a diff has nothing to compare, so every new row is announced as
            // inserted, e.g. 3 rows at positions 0 to 2.
            notifyItemRangeInserted(0, list.size());
        } else {
            // Rows are matched by _id and rebound when scorecard, scorecardstatus, teamstatus or
            // teamprogress differs.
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
                    // Rows with equal _id count as the same row even if every other field changed;
                    // those changes are caught by areContentsTheSame.
                    return mList.get(oldItemPosition)._id == list.get(newItemPosition)._id;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    SMScorecard newScoreCard = list.get(newItemPosition);
                    SMScorecard oldScoreCard = mList.get(oldItemPosition);
                    // Direct equals calls require non-null scorecard and scorecardstatus on new
                    // items; teamstatus and teamprogress are null-tolerant through Objects.equals.
                    return newScoreCard._id == oldScoreCard._id
                            && newScoreCard.scorecard.equals(oldScoreCard.scorecard) && newScoreCard.scorecardstatus.equals(oldScoreCard.scorecardstatus)
                            && Objects.equals(newScoreCard.teamstatus, oldScoreCard.teamstatus) && Objects.equals(newScoreCard.teamprogress, oldScoreCard.teamprogress);
                }
            });

            // Swapped before dispatch so RecyclerView sees the new size and items while applying
            // the moves and changes.
            mList = list;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView attaches and recycles row views itself.
        ItemListTeamScorecardBinding binding = ItemListTeamScorecardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ScorecardTeamListAdapter.ScorecardHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ScorecardTeamListAdapter.ScorecardHolder) holder).bindView(getItem(position), position, vm);
    }

    /**
     * Past the end the method yields null rather than throwing an IndexOutOfBoundsException.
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


        ItemListTeamScorecardBinding binding;
        /**
         * Stored on the holder so the delayed lambda reads it at run time; a quick rebind within
         * 500 ms gives the earlier posted animation the newer value too.
         */
        int progress = 0;

        public ScorecardHolder(ItemListTeamScorecardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        public void bindView(SMScorecard item, int position, SMFragmentScorecardTeamScreenVM vm) {
            binding.setScorecard(item);
            binding.setVm(vm);
            binding.setPosition(position);

            // icontype is matched ignoring case; when no drawable named iconname exists in the
            // package, getIdentifier returns 0 and the default user icon is used, as it is for any
            // non-asset type.
            if ("asset".equals(item.icontype.toLowerCase())) {
                int resId = binding.getRoot().getContext().getResources().getIdentifier(item.iconname, "drawable", binding.getRoot().getContext().getPackageName());
                if (resId == 0) {
                    binding.ivIcon.setImageResource(R.drawable.ic_user_default);
                } else {
                    binding.ivIcon.setImageResource(resId);
                }
            } else {
                binding.ivIcon.setImageResource(R.drawable.ic_user_default);
            }


            // Colours follow teamstatus, not scorecardstatus; upper-casing lets "started" match
            // "STARTED", and unlisted values share red with "NOT STARTED".
            switch (item.teamstatus.toUpperCase()) {
                case "STARTED":
                    binding.tvTimeLast2.setSupportBackgroundTintList(ContextCompat.getColorStateList(binding.getRoot().getContext(), R.color.color_sc_progress_orange));
                    break;
                case "COMPLETED":
                    binding.tvTimeLast2.setSupportBackgroundTintList(ContextCompat.getColorStateList(binding.getRoot().getContext(), R.color.color_sc_progress_green));
                    break;
                case "UPCOMING":
                    binding.tvTimeLast2.setSupportBackgroundTintList(ContextCompat.getColorStateList(binding.getRoot().getContext(), R.color.DarkGray));
                    break;
                case "NOT STARTED":
                    binding.tvTimeLast2.setSupportBackgroundTintList(ContextCompat.getColorStateList(binding.getRoot().getContext(), R.color.color_sc_progress_red));
                    break;
                default:
                    binding.tvTimeLast2.setSupportBackgroundTintList(ContextCompat.getColorStateList(binding.getRoot().getContext(), R.color.color_sc_progress_red));
                    break;
            }


            int colorCode = 0;
            // "UPCOMING" is not matched here, so it and other unlisted statuses use
            // CardStrokeColor for the bar, matching the first colour given to setProgressColors.
            switch (item.teamstatus.toUpperCase()) {
                case "STARTED":
                    colorCode = ContextCompat.getColor(binding.getRoot().getContext(), R.color.color_sc_progress_orange);
                    break;
                case "COMPLETED":
                    colorCode = ContextCompat.getColor(binding.getRoot().getContext(), R.color.color_sc_progress_green);
                    break;
                case "NOT STARTED":
                    colorCode = ContextCompat.getColor(binding.getRoot().getContext(), R.color.color_sc_progress_red);
                    break;
                default:
                    colorCode = ContextCompat.getColor(binding.getRoot().getContext(), R.color.CardStrokeColor);
                    break;

            }


            binding.pb1.setProgressColors(
                    ContextCompat.getColor(binding.getRoot().getContext(), R.color.CardStrokeColor),
                    colorCode
            );


            // Zeroed so empty progress text leaves the bar at 0 instead of a recycled row's value;
            // non-integer text such as "70%" throws NumberFormatException.
            progress = 0;
            if (TextUtils.isNotEmpty(item.teamprogress)) {
                progress = Integer.parseInt(item.teamprogress);
            }
            // The Handler posts to the current thread's looper, running animateProgress half a
            // second after binding.
            Handler handler = new Handler();
            handler.postDelayed(() -> binding.pb1.animateProgress(500, 0, progress), 500);


            // Forces binding expressions to run now so the recycled row does not briefly show the
            // previous item.
            binding.executePendingBindings();

        }


    }
}
