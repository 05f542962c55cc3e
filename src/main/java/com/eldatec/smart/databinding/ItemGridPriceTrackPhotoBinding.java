/*
 * Binds the item_grid_price_track_photo layout, a RelativeLayout with a SimpleDraweeView image and
 * a text view, to typed fields. inflate inflates without attaching, adds the view to the parent
 * only when asked, and hands it to bind. bind resolves both children by id or throws a
 * NullPointerException naming the first one missing.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.eldatec.smart.R;

public final class ItemGridPriceTrackPhotoBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final SimpleDraweeView imgCamera;

   @NonNull
   public final TextView txtseriel;

   private ItemGridPriceTrackPhotoBinding(@NonNull RelativeLayout rootView,
       @NonNull SimpleDraweeView imgCamera, @NonNull TextView txtseriel) {
     this.rootView = rootView;
     this.imgCamera = imgCamera;
     this.txtseriel = txtseriel;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ItemGridPriceTrackPhotoBinding inflate(@NonNull LayoutInflater inflater) {
     // Equivalent to inflate(inflater, null, false), so the result is never attached here.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemGridPriceTrackPhotoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.item_grid_price_track_photo, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemGridPriceTrackPhotoBinding bind(@NonNull View rootView) {
     // id tracks the view being looked up so a missing one can be reported by name.
     int id;
     missingId: {
       id = R.id.imgCamera;
       // SimpleDraweeView comes from the Fresco library. The lookup's result is cast at this
       // assignment, so a view of another class under imgCamera fails with ClassCastException.
       SimpleDraweeView imgCamera = ViewBindings.findChildViewById(rootView, id);
       if (imgCamera == null) {
         break missingId;
       }

       id = R.id.txtseriel;
       TextView txtseriel = ViewBindings.findChildViewById(rootView, id);
       if (txtseriel == null) {
         break missingId;
       }

       // This line is reached only once both lookups succeed, so neither field is ever null.
       return new ItemGridPriceTrackPhotoBinding((RelativeLayout) rootView, imgCamera, txtseriel);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
