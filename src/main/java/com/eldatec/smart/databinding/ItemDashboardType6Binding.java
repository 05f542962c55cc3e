/*
 * Holds typed references to the views of the item_dashboard_type6 layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and bind also accepts a view that was
 * inflated elsewhere. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it builds the instance
 * through the private constructor, so every public field is set once and is never null afterwards.
 */
package com.eldatec.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.eldatec.smart.R;

public final class ItemDashboardType6Binding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView ivIcon;

   @NonNull
   public final FloatingActionButton ivIcon1;

   /**
    * Same object as rootView, since bind assigns the cast root to both.
    */
   @NonNull
   public final ConstraintLayout llMain;

   @NonNull
   public final AppCompatTextView txtIconLabel;

   private ItemDashboardType6Binding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatImageView ivIcon, @NonNull FloatingActionButton ivIcon1,
       @NonNull ConstraintLayout llMain, @NonNull AppCompatTextView txtIconLabel) {
     this.rootView = rootView;
     this.ivIcon = ivIcon;
     this.ivIcon1 = ivIcon1;
     this.llMain = llMain;
     this.txtIconLabel = txtIconLabel;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ItemDashboardType6Binding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemDashboardType6Binding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflating with the parent but attachToRoot false lets the parent shape the root's layout
     // params, and the call still returns the inflated view rather than the parent, which bind
     // needs. Attaching is then done by hand.
     View root = inflater.inflate(R.layout.item_dashboard_type6, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ItemDashboardType6Binding bind(@NonNull View rootView) {
     // id tracks the view being looked up so a missing one can be reported by name.
     int id;
     missingId: {
       id = R.id.iv_icon;
       AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
       if (ivIcon == null) {
         break missingId;
       }

       id = R.id.iv_icon1;
       FloatingActionButton ivIcon1 = ViewBindings.findChildViewById(rootView, id);
       if (ivIcon1 == null) {
         break missingId;
       }

       // The root is cast rather than looked up, so a root of any other type throws
       // ClassCastException here.
       ConstraintLayout llMain = (ConstraintLayout) rootView;

       id = R.id.txt_icon_label;
       AppCompatTextView txtIconLabel = ViewBindings.findChildViewById(rootView, id);
       if (txtIconLabel == null) {
         break missingId;
       }

       return new ItemDashboardType6Binding((ConstraintLayout) rootView, ivIcon, ivIcon1, llMain,
           txtIconLabel);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
