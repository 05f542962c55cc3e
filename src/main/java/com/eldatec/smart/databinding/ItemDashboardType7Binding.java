/*
 * Binds the item_dashboard_type7 layout, whose root is a MaterialCardView, to typed fields for
 * that card, an icon and a label. Both inflate overloads inflate without attaching, optionally add
 * the view to the parent, and hand it to bind, which fills every field or throws.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.eldatec.smart.R;

public final class ItemDashboardType7Binding implements ViewBinding {
   @NonNull
   private final MaterialCardView rootView;

   /**
    * cvMain and rootView refer to the same card; bind casts the root once for each of them.
    */
   @NonNull
   public final MaterialCardView cvMain;

   @NonNull
   public final AppCompatImageView ivIcon;

   @NonNull
   public final AppCompatTextView txtLabel;

   private ItemDashboardType7Binding(@NonNull MaterialCardView rootView,
       @NonNull MaterialCardView cvMain, @NonNull AppCompatImageView ivIcon,
       @NonNull AppCompatTextView txtLabel) {
     this.rootView = rootView;
     this.cvMain = cvMain;
     this.ivIcon = ivIcon;
     this.txtLabel = txtLabel;
   }

   @Override
   @NonNull
   public MaterialCardView getRoot() {
     return rootView;
   }

   @NonNull
   public static ItemDashboardType7Binding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemDashboardType7Binding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.item_dashboard_type7, parent, false);
     // This step needs a non-null parent: with attachToParent true and parent null, addView throws
     // a NullPointerException.
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemDashboardType7Binding bind(@NonNull View rootView) {
     // id tracks the view being looked up so a missing one can be reported by name.
     int id;
     missingId: {
       MaterialCardView cvMain = (MaterialCardView) rootView;

       // Lookups run in field order, so the message names the first absent view. With iv_icon
       // present and txt_label absent, id ends as R.id.txt_label and the message reads "Missing
       // required view with ID: <package>:id/txt_label".
       id = R.id.iv_icon;
       AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
       if (ivIcon == null) {
         break missingId;
       }

       id = R.id.txt_label;
       AppCompatTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
       if (txtLabel == null) {
         break missingId;
       }

       return new ItemDashboardType7Binding((MaterialCardView) rootView, cvMain, ivIcon, txtLabel);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
