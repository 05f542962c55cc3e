/*
 * Shows a RecyclerView of one user's leave summary rows for today, using LeaveTeamSummaryVM.
 * newInstance puts the project id, user id, name and title into arguments, and onCreate reads them
 * back. onViewCreated passes the ids to the view model and fetches the column titles once. It then
 * observes the list and builds a new adapter for each emission.
 */
package com.eldatec.smart.smart.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldatec.smart.R
import com.eldatec.smart.smart.ui.adapters.TeamSummaryAdapter

class TeamSummaryFragment : Fragment() {
    private var title: String? = null
    private var userName: String? = null
    private var projectId: String? = null
    private var userId: String? = null
    private lateinit var leaveTeamSummaryViewModel: LeaveTeamSummaryVM
    private lateinit var view: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys must match those written in newInstance. Without arguments, every field stays
        // null and the query runs with null ids.
        arguments?.let {
            projectId = it.getString("projectid");
            userId = it.getString("userid");
            userName = it.getString("username");
            title = it.getString("title");

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_team_summary, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        leaveTeamSummaryViewModel = ViewModelProvider(this).get(LeaveTeamSummaryVM::class.java)
        // The ids are set before getLdLstData, so the query run there uses them.
        leaveTeamSummaryViewModel.setData(projectId, userId)
        val context = requireContext()
        // The titles are fetched once here and shared by every adapter built in the observer
        // below.
        val titleBundle = leaveTeamSummaryViewModel.getLeaveTitles(context)
        leaveTeamSummaryViewModel.getLdLstData().observe(viewLifecycleOwner, Observer {
            // Here view is the onViewCreated parameter, not the class field of the same name.
            val rvTeamSummary = view.findViewById<RecyclerView>(R.id.rvTeamSummary)
            // A null list gives a null adapter, which clears the RecyclerView.
            val adapter = if (it != null) {
                TeamSummaryAdapter(it, titleBundle)
            } else {
                null
            }
            // Each emission replaces the layout manager and adapter instead of updating the
            // existing adapter.
            rvTeamSummary.layoutManager = LinearLayoutManager(requireContext())
            rvTeamSummary.setHasFixedSize(true)
            rvTeamSummary.adapter = adapter
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, projectId: String, userId: String, username: String) =
            TeamSummaryFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("projectid", projectId)
                    putString("userid", userId)
                    putString("username", username)
                }
            }
    }
}
