/*
 * Holds references to a leaderboard row's children: two images and five texts under a CardView
 * root. inflate builds list_item_leaderboard_new and passes it to bind. bind resolves each child
 * by id in a fixed order and throws on the first one that is absent, so a returned binding never
 * holds a null view. The binding keeps no other state; filling in the texts and images is left to
 * the caller.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ListItemLeaderboardNewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imguser;

  @NonNull
  public final TextView tvnumber;

  @NonNull
  public final TextView tvpercent;

  @NonNull
  public final TextView tvrank;

  @NonNull
  public final TextView tvusername;

  @NonNull
  public final TextView tvuserstatus;

  private ListItemLeaderboardNewBinding(@NonNull CardView rootView, @NonNull ImageView img,
      @NonNull ImageView imguser, @NonNull TextView tvnumber, @NonNull TextView tvpercent,
      @NonNull TextView tvrank, @NonNull TextView tvusername, @NonNull TextView tvuserstatus) {
    this.rootView = rootView;
    this.img = img;
    this.imguser = imguser;
    this.tvnumber = tvnumber;
    this.tvpercent = tvpercent;
    this.tvrank = tvrank;
    this.tvusername = tvusername;
    this.tvuserstatus = tvuserstatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLeaderboardNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLeaderboardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself is returned for bind, while parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.list_item_leaderboard_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLeaderboardNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Each step assigns id before its lookup, so after a break id identifies exactly the child
    // that was not found. For example, if tvnumber is missing, img and imguser succeed and the
    // block exits with id equal to R.id.tvnumber.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imguser;
      ImageView imguser = ViewBindings.findChildViewById(rootView, id);
      if (imguser == null) {
        break missingId;
      }

      id = R.id.tvnumber;
      TextView tvnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvnumber == null) {
        break missingId;
      }

      id = R.id.tvpercent;
      TextView tvpercent = ViewBindings.findChildViewById(rootView, id);
      if (tvpercent == null) {
        break missingId;
      }

      id = R.id.tvrank;
      TextView tvrank = ViewBindings.findChildViewById(rootView, id);
      if (tvrank == null) {
        break missingId;
      }

      id = R.id.tvusername;
      TextView tvusername = ViewBindings.findChildViewById(rootView, id);
      if (tvusername == null) {
        break missingId;
      }

      id = R.id.tvuserstatus;
      TextView tvuserstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvuserstatus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws here.
      return new ListItemLeaderboardNewBinding((CardView) rootView, img, imguser, tvnumber,
          tvpercent, tvrank, tvusername, tvuserstatus);
    }
    // Only reachable through a break. getResourceName turns the failing id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
