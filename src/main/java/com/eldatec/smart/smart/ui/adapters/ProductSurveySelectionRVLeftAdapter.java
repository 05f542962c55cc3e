/*
 * Lists stock families as left-hand tabs for a product survey selection screen. The adapter keeps
 * no selection state of its own: each row's checkbox tint, checked state and highlight come from
 * flags on the bound SMStockMaster item. Tapping the row or its checkbox passes that item to the
 * communicator's onLeftTabClick, and the caller is expected to update the flags and reset the list
 * through setLstData.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.interfaces.ProductSurveySelectionCommunicator;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

public class ProductSurveySelectionRVLeftAdapter extends RecyclerView.Adapter<ProductSurveySelectionRVLeftAdapter.MyViewHolder> {

    private ProductSurveySelectionCommunicator mCommunicator;
    /**
     * This starts as an empty list so getItemCount returns 0 until setLstData is called.
     */
    private ArrayList<SMStockMaster> lstData = new ArrayList<>();
    /**
     * A color string passed to Color.parseColor, for example "#FF0000", that tints the highlighted
     * tab. An empty or null value keeps the drawable's own color.
     */
    private String colorSelection;

    public ProductSurveySelectionRVLeftAdapter(ProductSurveySelectionCommunicator mCommunicator, String colorSelection) {
        this.mCommunicator = mCommunicator;
        this.colorSelection = colorSelection;
    }

    /**
     * The caller's list instance is kept rather than copied, so the caller's later edits to the
     * flags appear on the next bind.
     */
    public void setLstData(ArrayList<SMStockMaster> lstData) {
        this.lstData = lstData;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_product_survey_selection_left, parent, false);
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
        public TextView _tvTabName;
        private LinearLayout _llLeftTab;
        private CheckBox _cbLeft;

        public MyViewHolder(View itemView) {
            super(itemView);

            _tvTabName = itemView.findViewById(R.id.tv_tab_name);
            _cbLeft = itemView.findViewById(R.id.cb_left);
            _llLeftTab = itemView.findViewById(R.id.ll_left_tab);
            // Both the row and the checkbox send their taps to onClick below, and bind gives both
            // the same position tag.
            _llLeftTab.setOnClickListener(this);
            _cbLeft.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.ll_left_tab:
                    // The tag is the Integer position set in bind; converting it to a string and
                    // back yields the index into lstData.
                    SMStockMaster smStockMaster = getItem(Integer.parseInt(view.getTag().toString()));
                    mCommunicator.onLeftTabClick(smStockMaster);
                    break;
                case R.id.cb_left:
                    CheckBox cbTemp = (CheckBox) view;
                    // The checkbox's own toggle is undone so that its checked state comes only
                    // from isCheckedFilter2 when the row is bound again.
                    cbTemp.setChecked(false);
                    smStockMaster = getItem(Integer.parseInt(view.getTag().toString()));
                    mCommunicator.onLeftTabClick(smStockMaster);
                    break;
            }
        }

        public void bind(SMStockMaster smStockMaster, int position) {
            _tvTabName.setText(smStockMaster.family);

            _llLeftTab.setTag(position);
            _cbLeft.setTag(position);
            // A checked family gets a black box and an unchecked one a grey box.
            if (smStockMaster.isCheckedFilter2)
                CompoundButtonCompat.setButtonTintList(_cbLeft, ColorStateList.valueOf(Color.BLACK));
            else
                CompoundButtonCompat.setButtonTintList(_cbLeft, ColorStateList.valueOf(Color.GRAY));

            _cbLeft.setChecked(smStockMaster.isCheckedFilter2);

            // Only the item whose isLeftTabClicked flag is set gets the filled background and
            // white text. Every other row resets to the list selector and black text, so recycled
            // rows don't keep an old highlight.
            if (smStockMaster.isLeftTabClicked) {
                Drawable drawableBG = ContextCompat.getDrawable(_llLeftTab.getContext(), R.drawable.shape_rectangle_primary_solid);

                // SRC_ATOP paints the color over the filled shape; an invalid color string makes
                // parseColor throw IllegalArgumentException.
                if (!TextUtils.isEmpty(colorSelection))
                    drawableBG.setColorFilter(Color.parseColor(colorSelection), PorterDuff.Mode.SRC_ATOP);

                _llLeftTab.setBackground(drawableBG);
                _tvTabName.setTextColor(Color.WHITE);
            } else {
                _llLeftTab.setBackground(ContextCompat.getDrawable(_llLeftTab.getContext(), R.drawable.selector_list_item));
                _tvTabName.setTextColor(Color.BLACK);
            }
        }

    }
}
