/*
 * Shows the users the stored settings allow to be impersonated. onCreate sets the layout, installs
 * the toolbar as the action bar, colours it from the style map's PrimaryColor entry and enables
 * the up arrow. It then loads a detached copy of the impersonable users from Realm through
 * ImpersonationListServiceHelper and hands it to a RecyclerView adapter. Choosing a row is handled
 * entirely by ImpersonateUserAdapter.
 */
package com.eldatec.smart.impersonate;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.impersonate.adapter.ImpersonateUserAdapter;
import com.eldatec.smart.impersonate.helper.ImpersonationListServiceHelper;
import com.eldatec.smart.sync.models.ImpersonableUsers;
import com.eldatec.smart.ui.style.StyleInitializer;

import io.realm.RealmList;

public class ImpersonateUserActivity extends AppCompatActivity{
    /***************************************************************************
    Fields
     ***************************************************************************/
    private RealmList<ImpersonableUsers> mImpersonableUsers;

    /***************************************************************************
     android lifecycle methods
     ***************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impersonate_user);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must run before getSupportActionBar, which otherwise has no toolbar to return.
        this.setSupportActionBar(toolbar);

        ActionBar actionBar = this.getSupportActionBar();
        StyleInitializer styleInitializer = StyleInitializer.getInstance(this);
        // Color.parseColor throws IllegalArgumentException if the stored PrimaryColor text is not
        // a colour string it can read, such as "#3F51B5".
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor(styleInitializer.getStyles().get("PrimaryColor"))));
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Loaded before the RecyclerView setup because the adapter takes the list in its
        // constructor.
        mImpersonableUsers = ImpersonationListServiceHelper.getImpersonationUserDetails();
        setupRecyclerViewFoImpersonationUserDetailCards();
    }

    /**
     * This method initializes and populates the RecyclerView with a list of impersonable user details.
     * The RecyclerView is configured with a LinearLayoutManager and an ImpersonateUserAdapter.
     */
    private void setupRecyclerViewFoImpersonationUserDetailCards(){
        RecyclerView impersonateUserRecyclerView = (RecyclerView) findViewById(R.id.impersonate_user_list_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        impersonateUserRecyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not resize the view itself, letting it skip
        // some layout passes.
        impersonateUserRecyclerView.setHasFixedSize(true);
        ImpersonateUserAdapter adapter = new ImpersonateUserAdapter(mImpersonableUsers);
        impersonateUserRecyclerView.setAdapter(adapter);
    }
}
