/*
 * Shows a list of SMLeaveTeamSummary entries, one data-bound row each. The adapter offers no way
 * to change the list, so it has no diffing or update methods. Every row gets the same three column
 * titles, taken from the bundle passed in.
 */
package com.eldatec.smart.smart.ui.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.eldatec.smart.R
import com.eldatec.smart.databinding.LayoutLeaveTeamSummaryItemBinding
import com.eldatec.smart.smart.data.model.SMLeaveTeamSummary

class TeamSummaryAdapter(
    val teamSummaryList: List<SMLeaveTeamSummary>,
    val bundle: Bundle
): RecyclerView.Adapter<TeamSummaryAdapter.TeamSummaryViewHolder>() {

    override fun getItemCount() = teamSummaryList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamSummaryViewHolder {
        val teamLeaveSummaryBinding = DataBindingUtil.inflate<LayoutLeaveTeamSummaryItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_leave_team_summary_item, parent, false
        )
        return TeamSummaryViewHolder(teamLeaveSummaryBinding)
    }

    override fun onBindViewHolder(holder: TeamSummaryViewHolder, position: Int) {
        holder.teamLeaveSummaryBinding.run {
            teamSummary = teamSummaryList[position]
            // The titles are read from the bundle on every bind under the keys totalTitle,
            // usedTitle and balanceTitle; Bundle.getString returns null for a missing key.
            totalTitle = bundle.getString("totalTitle")
            usedTitle = bundle.getString("usedTitle")
            balanceTitle = bundle.getString("balanceTitle")
        }
    }

    inner class TeamSummaryViewHolder(
        val teamLeaveSummaryBinding: LayoutLeaveTeamSummaryItemBinding
    ) :
        RecyclerView.ViewHolder(teamLeaveSummaryBinding.root)
}
