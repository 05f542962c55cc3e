/*
 * Binds each impersonable user to a row showing its username and display name. Tapping a row
 * starts an impersonation session through ImpersonationHelper, which stores the user in
 * preferences and empties the local data list tables. It then marks the session as first-time and
 * opens PlexiceActivity with the IMPERSONATION_SYNC_NOW extra set to true. The row count and every
 * bound row read the same list passed to the constructor.
 */
package com.eldatec.smart.impersonate.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.impersonate.helper.ImpersonationHelper;
import com.eldatec.smart.sync.models.ImpersonableUsers;

import io.realm.RealmList;

public class ImpersonateUserAdapter extends RecyclerView.Adapter<ImpersonateUserAdapter.ImpersonateUserViewHolder> {

    /***************************************************************************
    Fields
     ***************************************************************************/
    RealmList<ImpersonableUsers> mImpersonableUsers;

    /***************************************************************************
    Contructors
     ***************************************************************************/
    public ImpersonateUserAdapter(RealmList<ImpersonableUsers> impersonableUserDetailsList) {
        super();
        // Keeps the caller's list as is; getItemCount and each bind read it by position.
        this.mImpersonableUsers = impersonableUserDetailsList;
    }

    /***************************************************************************
     Methods
     ***************************************************************************/
    public static class ImpersonateUserViewHolder extends RecyclerView.ViewHolder{

        /***************************************************************************
         Fields
         ***************************************************************************/
        CardView impersonateCardView;
        TextView impersonateUserName;
        TextView impersonateUserDisplayName;

        /***************************************************************************
         Contructor
         ***************************************************************************/

        /**
         * This contructors initializes the viewholder with the respective id
         * @param itemView
         */
        ImpersonateUserViewHolder(View itemView) {
            // Looks up the row's views once, when the row is inflated; onBindViewHolder then only
            // sets their text.
            super(itemView);
            impersonateCardView = (CardView) itemView.findViewById(R.id.impersonate_user_list_recycler_view);
            impersonateUserName = (TextView)itemView.findViewById(R.id.impersonate_user_name);
            impersonateUserDisplayName = (TextView)itemView.findViewById(R.id.impersonate_user_display_name);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public ImpersonateUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the row gets the parent's layout params, while
        // RecyclerView itself adds it to the hierarchy.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.impersonate_user_row, parent, false);
        ImpersonateUserViewHolder viewHolder = new ImpersonateUserViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ImpersonateUserViewHolder holder, final int position) {

        // For a user whose username is "u1" this yields "Username: u1"; the display name line is
        // built the same way.
        String usernameTemp = String.format("Username: %s", mImpersonableUsers.get(position).getUsername());
        holder.impersonateUserName.setText(usernameTemp);
        usernameTemp = String.format("Display Name: %s", mImpersonableUsers.get(position).getDisplayName());
        holder.impersonateUserDisplayName.setText(usernameTemp);

        // Each bind sets a new listener, replacing the one from the row's earlier use, so a
        // recycled row acts on the user it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ImpersonableUsers impersonableUserDetail = mImpersonableUsers.get(position);
                // The session is written and the tables cleared before the new activity starts, so
                // PlexiceActivity already sees the impersonation state.
                ImpersonationHelper.startImpersonationSession(
                        view.getContext(),
                        impersonableUserDetail.getUsername(),
                        impersonableUserDetail.getDisplayName(),
                        impersonableUserDetail.getUserAccountId());

                // Stored in the same preferences file as the session keys;
                // stopImpersonationSession clears it along with them.
                ImpersonationHelper.setFistTimeImpersonating(view.getContext(), true);

                Intent plexiceActivity = new Intent(view.getContext(), PlexiceActivity.class);
                plexiceActivity.putExtra(ImpersonationHelper.IMPERSONATION_SYNC_NOW, true);
                view.getContext().startActivity(plexiceActivity);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, in which case no rows are bound.
        return mImpersonableUsers.size();
    }
}
