/*
 * Feeds a RecyclerView with scorecard rows, each inflated from a data-binding layout that also
 * receives the screen view model and the row position. setMasterList replaces the backing list: it
 * announces a plain range insert when nothing is shown yet, and otherwise diffs the old rows
 * against the new ones so only changed rows are rebound. On each bind the holder picks an icon and
 * tints the status label and progress bar from scorecardstatus. It then schedules the progress bar
 * animation half a second later with the parsed scorecardprogress value.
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
import com.eldatec.smart.databinding.ItemListScorecardBinding;
import com.eldatec.smart.smart.data.model.SMScorecard;
import com.eldatec.smart.smart.ui.fragments.SMFragmentScorecardScreenVM;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;
import java.util.Objects;

public class ScorecardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final SMFragmentScorecardScreenVM vm;
    /**
     * Starts empty so the first setMasterList takes the insert path; afterwards it is the very
     * list object last passed in.
     */
    private ArrayList<SMScorecard> mList = new ArrayList<>();

    public ScorecardListAdapter(SMFragmentScorecardScreenVM vm) {
        this.vm = vm;
    }

    public void setMasterList(final ArrayList<SMScorecard> list) {
        // With no old rows there is nothing to diff, so inserting list.size() rows at 0 is enough,
        // e.g. a first load of 5 rows notifies positions 0 to 4; an earlier empty load also lands
        // here.
        if (mList.isEmpty()) {
            mList = list;
            notifyItemRangeInserted(0, list.size());
        } else {
            // Rows are matched by _id. A matched row is rebound when its scorecard,
            // scorecardstatus or scorecardprogress text differs.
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
                    // Identity is the _id alone, so a row whose _id is absent from the new list is
                    // reported removed and a new _id is reported inserted.
                    return mList.get(oldItemPosition)._id == list.get(newItemPosition)._id;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    SMScorecard newscorecard = list.get(newItemPosition);
                    SMScorecard oldscorecard = mList.get(oldItemPosition);
                    // scorecard and scorecardstatus are compared with equals on the new item, so
                    // the new list must carry non-null values there, while scorecardprogress may
                    // be null on either side.
                    return newscorecard._id == oldscorecard._id
                            && newscorecard.scorecard.equals(oldscorecard.scorecard) && newscorecard.scorecardstatus.equals(oldscorecard.scorecardstatus)
                            && Objects.equals(newscorecard.scorecardprogress, oldscorecard.scorecardprogress);
                }
            });

            // The list is swapped before dispatching so that getItemCount and getItem already
            // answer from the new rows when RecyclerView processes the change notifications.
            mList = list;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attach leaves adding the row view to RecyclerView itself.
        ItemListScorecardBinding binding = ItemListScorecardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ScorecardListAdapter.ScorecardHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ScorecardListAdapter.ScorecardHolder) holder).bindView(getItem(position), position, vm);
    }

    /**
     * Positions at or beyond the end yield null instead of an exception; a negative position still
     * throws from ArrayList.get.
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


        ItemListScorecardBinding binding;
        /**
         * Held on the holder so the delayed animation reads it when it runs; a rebind before the
         * delay ends makes the earlier posted animation use the newer value.
         */
        int progress = 0;

        public ScorecardHolder(ItemListScorecardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        public void bindView(SMScorecard item, int position, SMFragmentScorecardScreenVM vm) {
            binding.setScorecard(item);
            binding.setVm(vm);
            binding.setPosition(position);

            // The type check ignores case, and iconname is looked up as a drawable name in this
            // package; getIdentifier returns 0 when no such drawable exists, which falls back to
            // the default scorecard icon.
            if ("asset".equals(item.icontype.toLowerCase())) {
                int resId = binding.getRoot().getContext().getResources().getIdentifier(item.iconname, "drawable", binding.getRoot().getContext().getPackageName());
                if (resId == 0) {
                    binding.ivIcon.setImageResource(R.drawable.ic_fm_scorecard);
                } else {
                    binding.ivIcon.setImageResource(resId);
                }
            } else {
                binding.ivIcon.setImageResource(R.drawable.ic_fm_scorecard);
            }


            // The status is upper-cased before matching; "NOT STARTED" and any unlisted status
            // both tint the label red, while "UPCOMING" gets dark gray.
            switch (item.scorecardstatus.toUpperCase()) {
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
            // Unlike the label switch, "UPCOMING" has no case here, so it and unknown statuses get
            // CardStrokeColor, the same colour passed as the first argument of setProgressColors.
            switch (item.scorecardstatus.toUpperCase()) {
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

            // Reset first so an item with no progress text shows 0 rather than the previous row's
            // value; text such as "45.5" makes Integer.parseInt throw NumberFormatException.
            progress = 0;
            if (TextUtils.isNotEmpty(item.scorecardprogress)) {
                progress = Integer.parseInt(item.scorecardprogress);
            }
            // The Handler is tied to the binding thread's looper, and animateProgress runs 500 ms
            // after the bind.
            Handler handler = new Handler();
            handler.postDelayed(() -> binding.pb1.animateProgress(500, 0, progress), 500);


            // Applies the pending binding expressions now, so the row shows its new item in this
            // frame rather than after a later rebind pass.
            binding.executePendingBindings();

        }


    }
}
