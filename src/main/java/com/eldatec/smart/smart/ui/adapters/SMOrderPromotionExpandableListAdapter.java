/*
 * Runs an expandable order-entry list: each group row is a stock item showing opening stock, a
 * cases field and an amount, and each child row is a promotion scheme for that item with a
 * quantity field. Child lists are looked up in the map by the group item's description, so every
 * description must have an entry. Views are recycled, so each bind first removes the text watcher
 * the view kept from its previous bind and then attaches a new one for the row now shown. A cases
 * edit stores cases in attr2 and amount in attr3, then asks the presenter to refresh totals. A
 * scheme quantity is stored in attr4 only after it is checked against an availability computed
 * from the item's cases.
 */
package com.eldatec.smart.smart.ui.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMSchemeMaster;
import com.eldatec.smart.smart.data.model.SMStockMaster;

import java.util.ArrayList;
import java.util.HashMap;

public class SMOrderPromotionExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    ArrayList<SMStockMaster> listDataHeader;
    HashMap<String, ArrayList<SMSchemeMaster>> listDataChildMap;
    /**
     * Shared by every group row's cases watcher: reset in beforeTextChanged and set in
     * onTextChanged when the typed text differs from the stored cases, so a real edit clears the
     * item's scheme quantities.
     */
    boolean itemChanged = false;
    private PromotionExpandablePresenter expndblePresenter;
    private boolean isFilteringCompleted = false;
    /**
     * Decide whether the opening-stock and amount fields are enabled on each bind; the cases field
     * is always left editable.
     */
    private final Boolean editableOsa;
    private final Boolean editableTotal;

    /**
     * Callbacks to the host: toggle a group's expansion when its row is tapped, and refresh totals
     * after a cases edit.
     */
    public interface PromotionExpandablePresenter{
        void ExpandOrCollapseGroupByPosition(int groupPosition);
        void onSumOfCases();
        void onSumOfAmt();
    }

    public SMOrderPromotionExpandableListAdapter(Context context, ArrayList<SMStockMaster> listDataHeader,
                                                 HashMap<String, ArrayList<SMSchemeMaster>> listDataChildMap,
                                                 PromotionExpandablePresenter expndblePresenter,
                                                 Boolean editableOsa, Boolean editableTotal) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChildMap = listDataChildMap;
        this.expndblePresenter = expndblePresenter;
        this.editableOsa = editableOsa;
        this.editableTotal = editableTotal;
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    /**
     * Every group's description must have a list in the map; a missing key makes get return null
     * and size() throw.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return this.listDataChildMap.get(this.listDataHeader.get(groupPosition).getDescription()).size();
    }

    @Override
    public SMStockMaster getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public SMSchemeMaster getChild(int groupPosition, int childPosition) {
        return this.listDataChildMap.get(this.listDataHeader.get(groupPosition).getDescription()).get(childPosition);
    }

    /**
     * Group ids come from the stock item and child ids from the scheme, but hasStableIds reports
     * false, so the list does not rely on them across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return this.listDataHeader.get(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return this.listDataChildMap.get(this.listDataHeader.get(groupPosition).getDescription()).get(childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final String groupTitle = getGroup(groupPosition).getDescription();
        final String openingStock = getGroup(groupPosition).getOpeningstock();
        // Price stays 0 when MRP is null, empty or not a whole number (for example "12.50"), so
        // every amount for that row then computes as 0.
        int price = 0;
        if(getGroup(groupPosition).getMrp()!=null && getGroup(groupPosition).getMrp().length()>0) {
            try {
                price = Integer.parseInt(getGroup(groupPosition).getMrp());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_sale_promotion_parent, null);
        }
        TextView tvTitle = (TextView) convertView.findViewById(R.id.txt_item);
        tvTitle.setText(groupTitle);
        TextView promotionText = convertView.findViewById(R.id.promotion_txt);
        TextView errorTv = convertView.findViewById(R.id.txt_error);
        LinearLayout ll = (LinearLayout) convertView.findViewById(R.id.ll);
        final EditText edtStock = (EditText) convertView.findViewById(R.id.txt_stk);
        final EditText edtCS = (EditText) convertView.findViewById(R.id.txt_cs);
        final EditText edtAmount = (EditText) convertView.findViewById(R.id.txt_amt);

        // The untagged tag holds the group position; the watcher reads it back to find the item it
        // must write to.
        edtCS.setTag(groupPosition);

        // Counts the schemes for this item; the null checks only hide the label and never throw
        // here.
        int promotionTxt = 0;
        if(listDataChildMap!=null && listDataChildMap.size()>0 && listDataHeader!=null && listDataHeader.size()>0 && listDataHeader.get(groupPosition).getDescription()!=null && listDataChildMap.get(listDataHeader.get(groupPosition).getDescription())!=null){
            promotionTxt = listDataChildMap.get(listDataHeader.get(groupPosition).getDescription()).size();
        }
        if(promotionTxt>0) {
            promotionText.setText("Promotion Available : " + promotionTxt);
            promotionText.setVisibility(View.VISIBLE);
        }
        else{
            promotionText.setVisibility(View.GONE);
        }
        // isError is set by isValidEntries, so the "Mandatory" label only appears after that check
        // has run and the group is rebound.
        if(listDataHeader.get(groupPosition).isError) {
            errorTv.setVisibility(View.VISIBLE);
            errorTv.setText("Mandatory");
        } else{
            errorTv.setText("");
            errorTv.setVisibility(View.GONE);
        }
        if(editableOsa)
            edtStock.setEnabled(true);
        else
            edtStock.setEnabled(false);
        edtStock.setText(openingStock);

        if(editableTotal)
            edtAmount.setEnabled(true);
        else
            edtAmount.setEnabled(false);

        // Tapping the row body hands expansion to the presenter instead of leaving it to the
        // list's default group click.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expndblePresenter.ExpandOrCollapseGroupByPosition(groupPosition);
            }
        });

        final int finalPrice = price;
        // The watcher from the previous bind is kept under the txt_cs key; without removing it, a
        // recycled field would keep writing edits into the item it showed before.
        TextWatcher oldCsWatcher = (TextWatcher) edtCS.getTag(R.id.txt_cs);
        if (oldCsWatcher != null) {
            edtCS.removeTextChangedListener(oldCsWatcher);
        }
        TextWatcher csWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                itemChanged = false;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text equal to the stored cases (ignoring case) is not a change, so the setText
                // at the end of this bind keeps the scheme quantities.
                if(edtCS.getTag()!=null && !s.toString().equalsIgnoreCase(listDataHeader.get((Integer)edtCS.getTag()).getAttr2())){
                    itemChanged = true;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(edtCS.getTag()!=null) {
                    SMStockMaster sm = listDataHeader.get((Integer) edtCS.getTag());
                    try {
                        // A non-integer opening stock throws here; the catch below then drops the
                        // edit without storing anything. The watcher from an earlier bind is
                        // removed on rebind, and the position check confirms this watcher is
                        // bound for the row now shown.
                        if (!TextUtils.isEmpty(editable) && Integer.parseInt(editable.toString()) > Integer.parseInt(openingStock) && groupPosition == (Integer) edtCS.getTag()) {
                            edtCS.setError("Sales cannot be greater than opening stock");
                        } else {
                            // An emptied field resets stored cases and amount to "0"; a row with
                            // no cases stays empty.
                            if (TextUtils.isEmpty(editable)) {
                                edtCS.setError(null);
                                if (!TextUtils.isEmpty(sm.getAttr2())) {
                                    sm.setAttr2("0");
                                    sm.setAttr3("0");
                                }
                            } else {
                                // Availability of every scheme depends on cases, so a real change
                                // of cases clears all of this item's scheme quantities.
                                if(itemChanged){
                                    ArrayList<SMSchemeMaster> schemeMasters = listDataChildMap.get(sm.getDescription());
                                    for(SMSchemeMaster schemeMaster : schemeMasters){
                                        schemeMaster.setAttr4("");
                                    }
                                    itemChanged = false;
                                }
                                String text = editable.toString();
                                // Only a positive value is stored; typing "0" leaves the earlier
                                // cases in attr2.
                                if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(text) && Double.parseDouble(text) > 0) {
                                    sm.setAttr2(text);
                                }
                            }
                            if (!TextUtils.isEmpty(sm.getAttr2())) {
                                if (edtAmount != null) {
                                    // Amount is cases times price, for example cases "3" and price
                                    // 40 give "120", which is shown and stored in attr3.
                                    int result = Integer.parseInt(listDataHeader.get((Integer) edtCS.getTag()).getAttr2()) * finalPrice;
                                    edtAmount.setText("" + result);
                                    listDataHeader.get((Integer) edtCS.getTag()).setAttr3("" + result);
                                }
                            } else {
                                sm.setAttr3("");
                            }
                            // Both callbacks run after every accepted cases edit, including the
                            // one caused by the setText during binding.
                            expndblePresenter.onSumOfAmt();
                            expndblePresenter.onSumOfCases();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        edtCS.addTextChangedListener(csWatcher);
        edtCS.setTag(R.id.txt_cs, csWatcher);


        // The watcher is attached before this setText, so restoring the stored cases runs
        // afterTextChanged once more and recomputes the amount from the current price.
        if(listDataHeader.get((Integer)edtCS.getTag()).getAttr2()!=null && listDataHeader.get((Integer)edtCS.getTag()).getAttr2().length()>0)
            edtCS.setText(listDataHeader.get((Integer)edtCS.getTag()).getAttr2());
        else
            edtCS.setText("");
        // Amount is restored after the cases text, so the shown value comes from attr3 as it
        // stands once the watcher has run.
        if(listDataHeader.get((Integer)edtCS.getTag()).getAttr3()!=null && listDataHeader.get((Integer)edtCS.getTag()).getAttr3().length()>0)
            edtAmount.setText(listDataHeader.get((Integer)edtCS.getTag()).getAttr3());
        else
            edtAmount.setText("");
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final SMSchemeMaster child = getChild(groupPosition, childPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_sale_promotion_child, null);
        }

        TextView tvTitle = (TextView) convertView.findViewById(R.id.txt_item);
        TextView criteria = (TextView) convertView.findViewById(R.id.txt_criteria);
        final EditText edtqty = (EditText) convertView.findViewById(R.id.txt_qty);

        LinearLayout ll_title = (LinearLayout) convertView.findViewById(R.id.ll_title);

        // The scheme header row is shown only above the first child of a group.
        if(childPosition==0){
            ll_title.setVisibility(View.VISIBLE);
        } else {
            ll_title.setVisibility(View.GONE);
        }

        tvTitle.setText(child.getScheme());
        criteria.setText(""+child.getTarget());

        SMStockMaster groupItem = getGroup(groupPosition);

        // Tag "group|child", for example "2|0", lets the watcher find its scheme after the view
        // has been recycled.
        edtqty.setTag(groupPosition+"|"+childPosition);

        // Same rebind rule as the cases field: drop the watcher from the earlier bind before
        // adding the new one.
        TextWatcher oldQtyWatcher = (TextWatcher) edtqty.getTag(R.id.txt_qty);
        if (oldQtyWatcher != null) {
            edtqty.removeTextChangedListener(oldQtyWatcher);
        }
        TextWatcher qtyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String tag = (String) edtqty.getTag();
                String[] split = tag.split("\\|");
                SMSchemeMaster smSchemeMaster = listDataChildMap.get(listDataHeader.get(Integer.parseInt(split[0])).getDescription()).get(Integer.parseInt(split[1]));
                SMStockMaster ism = getGroup(Integer.parseInt(split[0]));
                try{
                    if(edtqty.getTag() != null && editable!=null && editable.length()>0){
                        // Any quantity above the scheme's discount_qty is rejected with an error,
                        // and attr4 keeps its earlier value.
                        if(Long.parseLong(editable.toString())>smSchemeMaster.getDiscount_qty()){
                            edtqty.setError("Quantity cannnot be more than " + smSchemeMaster.getDiscount_qty());
                        } else{
                            edtqty.setError(null);
                            // The availability check runs only for schemes with a positive target
                            // on an item that has cases; otherwise the quantity is cleared.
                            if(smSchemeMaster.getTarget()>0 && ism.getAttr2()!=null && !TextUtils.isEmpty(editable)){
                                // Clearing this scheme's own quantity first keeps it out of
                                // getSumOfChildQty, so only the other schemes count against
                                // availability.
                                smSchemeMaster.setAttr4("");
                                int availibality=0;
                                int input=0;
                                try{
                                    // Availability is cases times discount_percent minus the
                                    // target-weighted quantities of the other schemes; for example
                                    // cases 10, discount_percent 2 and another scheme with
                                    // quantity 3 and target 4 give 20 - 12 = 8. A parse failure
                                    // leaves it 0, which rejects the input.
                                    availibality = Integer.parseInt(ism.getAttr2())*smSchemeMaster.getDiscount_percent()-getSumOfChildQty(Integer.parseInt(split[0]));
                                    input = Integer.parseInt(editable.toString());
                                } catch (NumberFormatException e){
                                    e.printStackTrace();
                                }

                                // Input times target must fit in availability: with availability 8
                                // and target 3, an input of 2 (6) is stored and an input of 3 (9)
                                // is rejected.
                                if(availibality>0 && smSchemeMaster.target*input<=availibality) {
                                    smSchemeMaster.setAttr4(""+input);
                                    edtqty.setError(null);
                                } else{
                                    smSchemeMaster.setAttr4("");
                                    edtqty.setError("Promotion qty cannot be greater than availability");
                                }
                            } else  {
                                smSchemeMaster.setAttr4("");
                                edtqty.setError(null);
                            }
                        }
                    } else
                        smSchemeMaster.setAttr4("");

                } catch (NumberFormatException e){
                    e.printStackTrace();
                }
            }
        };
        edtqty.addTextChangedListener(qtyWatcher);
        edtqty.setTag(R.id.txt_qty, qtyWatcher);

        // The quantity field is enabled only when cases reach the scheme target; cases "4" against
        // a target of 5 disables it and clears the stored quantity.
        if(groupItem!=null && groupItem.getAttr2()!=null && groupItem.getAttr2().length()>0){
            try {
                if(Integer.parseInt(groupItem.getAttr2())>=child.getTarget()) {
                    edtqty.setEnabled(true);
                } else{
                    edtqty.setEnabled(false);
                    listDataChildMap.get(listDataHeader.get(groupPosition).getDescription()).get(childPosition).setAttr4("");
                }
            } catch (NumberFormatException e){
                e.printStackTrace();
                edtqty.setEnabled(false);
                listDataChildMap.get(listDataHeader.get(groupPosition).getDescription()).get(childPosition).setAttr4("");
            }
        }
        else {
            edtqty.setEnabled(false);
            listDataChildMap.get(listDataHeader.get(groupPosition).getDescription()).get(childPosition).setAttr4("");
        }

        // setText here fires the new watcher, so a restored quantity is validated again against
        // the current cases and other schemes.
        String tag = (String) edtqty.getTag();
        String[] split = tag.split("\\|");
        try {
            if(listDataChildMap.get(listDataHeader.get(Integer.parseInt(split[0])).getDescription()).get(Integer.parseInt(split[1])) != null && listDataChildMap.get(listDataHeader.get(Integer.parseInt(split[0])).getDescription()).get(Integer.parseInt(split[1])).getAttr4()!=null && listDataChildMap.get(listDataHeader.get(Integer.parseInt(split[0])).getDescription()).get(Integer.parseInt(split[1])).getAttr4().length()>0) {
                edtqty.setText("" + Long.parseLong(listDataChildMap.get(listDataHeader.get(Integer.parseInt(split[0])).getDescription()).get(Integer.parseInt(split[1])).getAttr4()));
                edtqty.setError(null);
            } else {
                edtqty.setText("");
                edtqty.setError(null);
            }

        } catch (NumberFormatException e){
            e.printStackTrace();
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Sums quantity times target over the item's schemes, for example quantity "3" with target 4
     * adds 12; blank or unparseable quantities add nothing.
     */
    public int getSumOfChildQty(int groupPosition){
        int quantity = 0;
        for(SMSchemeMaster sms : listDataChildMap.get(listDataHeader.get(groupPosition).getDescription())){
            if(sms!=null && sms.getAttr4()!=null && sms.getAttr4().length()>0) {
                try {
                    quantity += Integer.parseInt(sms.getAttr4())*sms.target;
                } catch (NumberFormatException e){
                    e.printStackTrace();
                }
            }
        }
        return quantity;
    }

    /**
     * Adds up the cases of every item whose attr2 parses to a positive integer; zero, negative,
     * blank or unparseable entries are skipped.
     */
    public long getSumOfCases(){
        long cs  = 0;
        for(SMStockMaster c : listDataHeader){
            try{
                if(c.attr2!=null && c.attr2.length()>0) {
                    if (Integer.parseInt(c.attr2) > 0)
                        cs+= Integer.parseInt(c.attr2);
                }
            } catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
        return cs;
    }

    /**
     * Adds trimmed MRP times cases for each item with positive cases; an item whose MRP or cases
     * do not parse is skipped and the loop goes on.
     */
    public long getSumOfAmt(){
        long amt  = 0;
        for(SMStockMaster c : listDataHeader){
            try{
                if(c.attr2!=null && c.attr2.length()>0 && c.mrp!=null) {
                    if (Integer.parseInt(c.attr2) > 0)
                        amt+= (Long.parseLong(c.mrp.trim())*Integer.parseInt(c.attr2));
                }
            } catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
        return amt;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller show up in the adapter.
     */
    public ArrayList<SMStockMaster> getListStockHeader() {
        return listDataHeader;
    }

    public HashMap<String, ArrayList<SMSchemeMaster>> getListSchemeChild(){
        return listDataChildMap;
    }

    /**
     * Mandatory "1" requires cases to be entered; "2" always marks the row as an error and fails;
     * any other value clears the flag. Every item's mandatory must be non-null.
     */
    public boolean isValidEntries(ArrayList<SMStockMaster> list) {
        boolean validate = true;
        for(SMStockMaster s : list){
            if(s.mandatory.equalsIgnoreCase("1")){
                if(TextUtils.isEmpty(s.getAttr2())){
                    s.isError = true;
                    validate = false;
                } else{
                    s.isError = false;
                }
            } else if(s.mandatory.equalsIgnoreCase("2")){
                s.isError = true;
                validate = false;
            } else{
                s.isError = false;
            }
        }
        return validate;
    }
}
