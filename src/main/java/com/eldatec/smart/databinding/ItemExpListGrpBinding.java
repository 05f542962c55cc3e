/*
 * Binds the item_exp_list_grp layout, a LinearLayout holding a divider, a header text and an arrow
 * image, to typed fields. The inflate overloads and bind share one flow: inflate, optionally
 * attach, then look up each child. bind throws on the first child it cannot find.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldatec.smart.R;

public final class ItemExpListGrpBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * This field is typed as plain View, so a view of any class with the divider id satisfies the
    * lookup.
    */
   @NonNull
   public final View divider;

   @NonNull
   public final TextView lblListHeader;

   @NonNull
   public final ImageView listItemGenreArrow;

   private ItemExpListGrpBinding(@NonNull LinearLayout rootView, @NonNull View divider,
       @NonNull TextView lblListHeader, @NonNull ImageView listItemGenreArrow) {
     this.rootView = rootView;
     this.divider = divider;
     this.lblListHeader = lblListHeader;
     this.listItemGenreArrow = listItemGenreArrow;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ItemExpListGrpBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemExpListGrpBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent is passed only so the root gets proper layout params. inflate returns the
     // inflated view itself because nothing is attached yet.
     View root = inflater.inflate(R.layout.item_exp_list_grp, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemExpListGrpBinding bind(@NonNull View rootView) {
     // id tracks the view being looked up so a missing one can be reported by name.
     int id;
     missingId: {
       id = R.id.divider;
       View divider = ViewBindings.findChildViewById(rootView, id);
       if (divider == null) {
         break missingId;
       }

       id = R.id.lblListHeader;
       TextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
       if (lblListHeader == null) {
         break missingId;
       }

       id = R.id.list_item_genre_arrow;
       ImageView listItemGenreArrow = ViewBindings.findChildViewById(rootView, id);
       if (listItemGenreArrow == null) {
         break missingId;
       }

       // The root never goes through an id lookup; it is only cast, so it must be a LinearLayout
       // or this throws ClassCastException.
       return new ItemExpListGrpBinding((LinearLayout) rootView, divider, lblListHeader,
           listItemGenreArrow);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
