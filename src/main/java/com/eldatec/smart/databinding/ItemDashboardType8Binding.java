/*
 * Binds the item_dashboard_type8 layout, a MaterialCardView root plus two image views and a label,
 * and exposes them as final public fields. inflate builds the view without attaching it to the
 * parent, attaches it by hand if asked, then defers to bind. bind can also take a view inflated
 * elsewhere, as long as its root is a MaterialCardView and all three children exist.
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

public final class ItemDashboardType8Binding implements ViewBinding {
   @NonNull
   private final MaterialCardView rootView;

   @NonNull
   public final MaterialCardView cvMain;

   @NonNull
   public final AppCompatImageView ivIcon;

   @NonNull
   public final AppCompatImageView ivNext;

   @NonNull
   public final AppCompatTextView txtLabel;

   private ItemDashboardType8Binding(@NonNull MaterialCardView rootView,
       @NonNull MaterialCardView cvMain, @NonNull AppCompatImageView ivIcon,
       @NonNull AppCompatImageView ivNext, @NonNull AppCompatTextView txtLabel) {
     this.rootView = rootView;
     this.cvMain = cvMain;
     this.ivIcon = ivIcon;
     this.ivNext = ivNext;
     this.txtLabel = txtLabel;
   }

   @Override
   @NonNull
   public MaterialCardView getRoot() {
     return rootView;
   }

   @NonNull
   public static ItemDashboardType8Binding inflate(@NonNull LayoutInflater inflater) {
     // With no parent, the root's layout_ attributes from the XML are not turned into layout
     // params, so the caller must supply them when adding the view.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemDashboardType8Binding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.item_dashboard_type8, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemDashboardType8Binding bind(@NonNull View rootView) {
     // id tracks the view being looked up so a missing one can be reported by name.
     int id;
     missingId: {
       // The cast happens before any lookup, so a root of the wrong type fails with
       // ClassCastException before any missing child is reported.
       MaterialCardView cvMain = (MaterialCardView) rootView;

       id = R.id.iv_icon;
       AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
       if (ivIcon == null) {
         break missingId;
       }

       id = R.id.iv_next;
       AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
       if (ivNext == null) {
         break missingId;
       }

       id = R.id.txt_label;
       AppCompatTextView txtLabel = ViewBindings.findChildViewById(rootView, id);
       if (txtLabel == null) {
         break missingId;
       }

       return new ItemDashboardType8Binding((MaterialCardView) rootView, cvMain, ivIcon, ivNext,
           txtLabel);
     }
     // getResourceName turns id, which holds the last id tried, back into its package:type/name
     // form. For example, it gives <package>:id/iv_next when only ivNext is absent.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
