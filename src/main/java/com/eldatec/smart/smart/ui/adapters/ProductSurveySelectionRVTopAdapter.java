/*
 * Lists stock types as top tabs, each one a checkbox label inside a clickable container.
 * isCheckedFilter1 drives the checkbox state and tint, and isTopTabClicked drives the highlighted
 * background. A tap on the container passes the item to the communicator's onTopTabClick; the
 * adapter changes no state itself and waits for setLstData to show new flags.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.interfaces.ProductSurveySelectionCommunicator;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

public class ProductSurveySelectionRVTopAdapter extends RecyclerView.Adapter<ProductSurveySelectionRVTopAdapter.MyViewHolder> {

    private ProductSurveySelectionCommunicator mCommunicator;
    private ArrayList<SMStockMaster> lstData = new ArrayList<>();
    private String colorSelection;

    /**
     * colorSelection is an optional color string used to tint the highlighted tab; an empty value
     * keeps the drawable's own color.
     */
    public ProductSurveySelectionRVTopAdapter(ProductSurveySelectionCommunicator mCommunicator, String colorSelection) {
        this.mCommunicator = mCommunicator;
        this.colorSelection = colorSelection;
    }

    /**
     * The caller's list instance is kept as-is, not copied, and the whole list is rebound.
     */
    public void setLstData(ArrayList<SMStockMaster> lstData) {
        this.lstData = lstData;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_product_survey_selection_top, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        holder.bind(getItem(i), i);
    }

    public SMStockMaster getItem(int position) {
        return lstData.get(position);
    }

    @Override
    public int getItemCount() {
        return lstData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CheckBox _cbTabName;
        private final ViewGroup _llTopTab;

        public MyViewHolder(View itemView) {
            super(itemView);

            _cbTabName = itemView.findViewById(R.id.cb_top_tab);
            _llTopTab = itemView.findViewById(R.id.ll_top_tab);
            // Only the container gets this listener, so onClick needs no view id check.
            _llTopTab.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag is the Integer position set in bind, read back as an index into lstData.
            SMStockMaster  smStockMaster = getItem(Integer.parseInt(view.getTag().toString()));
            mCommunicator.onTopTabClick(smStockMaster);
        }

        public void bind(SMStockMaster smStockMaster, int position) {
            // Both views get the position tag, so either one could serve as a click source.
            _cbTabName.setTag(position);
            _llTopTab.setTag(position);

            _cbTabName.setText(smStockMaster.type);
            // A checked type gets a black box and an unchecked one a grey box.
            if (smStockMaster.isCheckedFilter1)
                CompoundButtonCompat.setButtonTintList(_cbTabName, ColorStateList.valueOf(Color.BLACK));
            else
                CompoundButtonCompat.setButtonTintList(_cbTabName, ColorStateList.valueOf(Color.GRAY));

            _cbTabName.setChecked(smStockMaster.isCheckedFilter1);

            // Only the item flagged isTopTabClicked gets the filled background and white text; the
            // others get the bordered shape and black text.
            if (smStockMaster.isTopTabClicked) {
                Drawable drawableBG = ContextCompat.getDrawable(_llTopTab.getContext(), R.drawable.shape_rectangle_primary_solid);

                // An invalid color string makes Color.parseColor throw IllegalArgumentException.
                if (!TextUtils.isEmpty(colorSelection))
                    drawableBG.setColorFilter(Color.parseColor(colorSelection), PorterDuff.Mode.SRC_ATOP);

                _llTopTab.setBackground(drawableBG);
                _cbTabName.setTextColor(Color.WHITE);
            } else {
                _llTopTab.setBackground(ContextCompat.getDrawable(_llTopTab.getContext(), R.drawable.shape_rectangle_primary_border));
                _cbTabName.setTextColor(Color.BLACK);
            }
        }

    }
}
