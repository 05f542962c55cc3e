/*
 * A bottom-sheet dialog where the user enters a spot discount against one order's billed amount,
 * limited by an available budget read from the database. newInstance stores the project, order
 * number and billed amount, and setupDialog inflates the sheet, then wires views, values, the
 * submit listener and the callback. The list holds one row, for the billed amount; a text watcher
 * on that row checks each entry against budget and billed amount and enables or disables the
 * submit button. Submit passes the last accepted discount as a string to the host fragment through
 * OnSubmitSpotDiscount and closes the sheet.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

public class FragmentSpotDiscount extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * These three fields are static, so they are shared by all instances and each newInstance call
     * overwrites them.
     */
    private static String projectId;
    private static String orderNumber;
    //Entities
    private ArrayList<String> typeDiscount = new ArrayList<>();
    private ArrayList<String> discountList = new ArrayList<>();
    private ArrayList<String> availableBudget = new ArrayList<>();
    private ArrayAdapter arrayAdapter;
    private LinearLayoutManager layoutManager;
    private SpotDiscountViewAdapter viewAdapter;
    private OnSubmitSpotDiscount onSubmitSpotDiscount;

    //Variables
    private double discount=0.0;
    private boolean invalid=false;
    private String discountGiven;

    private static String billedAmount;
    private PlexiceDBHelper pdbh;
    private Fragment fragmentSummarize;

    //Views
    private TextView txtOrderNumber;
    private TextView lbl_col1, lbl_col2, lbl_col3, lbl_col4;
    private Spinner spnSpotDiscount;
    private RecyclerView rvSpotDiscount;
    private Button btnSubmit;

    /**
     * The host fragment becomes the submit callback in setupDialog when it is an
     * SMFragmentSummarize.
     */
    public FragmentSpotDiscount(Fragment fragmentSummarize) {
        this.fragmentSummarize=fragmentSummarize;
    }


    public static FragmentSpotDiscount newInstance(String project_id, String order_number, String billed_amount, Fragment fragment) {
        FragmentSpotDiscount f = new FragmentSpotDiscount(fragment);
        // Assigning through the instance writes the static fields.
        f.projectId=project_id;
        f.orderNumber=order_number;
        f.billedAmount=billed_amount;
        return f;
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_spot_discount, null);
        dialog.setContentView(contentView);

        /* code snippet to make background transparent */
        View parent = (View) contentView.getParent();
        // After setContentView the content has a parent container; clearing its colour lets the
        // layout's own background shape show.
        parent.setBackgroundColor(Color.TRANSPARENT);

        initViews(contentView);
        initVals();
        initListeners();
        // The cast assumes SMFragmentSummarize implements OnSubmitSpotDiscount; for any other host
        // the callback stays null.
        if (fragmentSummarize!=null&&fragmentSummarize instanceof SMFragmentSummarize){
            onSubmitSpotDiscount = (OnSubmitSpotDiscount) fragmentSummarize;
        }
    }

    private void initListeners() {
        btnSubmit.setOnClickListener(this);
    }

    private void initVals() {
        // Keeps a helper already set, else uses the app-wide one.
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;
        typeDiscount.add("Spot Discount");
        arrayAdapter=new ArrayAdapter<>(getContext(), R.layout.spinner_textview_new,typeDiscount);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spnSpotDiscount.setAdapter(arrayAdapter);

        layoutManager=new LinearLayoutManager(getContext());
        viewAdapter=new SpotDiscountViewAdapter();
        rvSpotDiscount.setLayoutManager(layoutManager);
        rvSpotDiscount.setAdapter(viewAdapter);

        txtOrderNumber.setText(orderNumber);
        // discountList gets only the billed amount, so the list shows exactly one row.
        discountList.add(billedAmount);

        // Only the first entry of this list is read, as the budget, in onBindViewHolder.
        availableBudget=pdbh.getTypeReasons(projectId,"AvailableBudget");//fetch available budget
    }

    private void initViews(@NonNull View contentView) {
        txtOrderNumber=contentView.findViewById(R.id.txt_orderno);
        lbl_col1=contentView.findViewById(R.id.lbl_col1);
        lbl_col2=contentView.findViewById(R.id.lbl_col2);
        lbl_col3=contentView.findViewById(R.id.lbl_col3);
        lbl_col4=contentView.findViewById(R.id.lbl_col4);
        spnSpotDiscount=contentView.findViewById(R.id.spn_spotdiscount);
        rvSpotDiscount=contentView.findViewById(R.id.rv_spotdiscount);
        btnSubmit=contentView.findViewById(R.id.btn_submit);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_submit) {
            submitSpotDiscount();
        }
    }

    private void submitSpotDiscount() {
        if(discount>=0){
            discountGiven= String.valueOf(discount);
        }
        // discountGiven is the accepted discount as text, for example 250.0 becomes "250.0".
        onSubmitSpotDiscount.submitDiscount(discountGiven);
        dismiss();

    }

    private void enableSubmitbutton(boolean status) {
        if (status) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    /**
     * Implemented by the host fragment to receive the discount text on submit.
     */
    public interface OnSubmitSpotDiscount {
        void submitDiscount(String discount);
    }

    class SpotDiscountViewAdapter extends RecyclerView.Adapter<SpotDiscountViewAdapter.MyViewHolder> {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tile_spot_discount, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            holder.txtCol2.setText("" + discountList.get(position));

            // With no budget entry, the row shows no budget and gets no watcher, so typing changes
            // neither the discount nor the button.
            if (availableBudget!=null && availableBudget.size()>0) {
                holder.txtCol3.setText(""+availableBudget.get(0));
                // Both limits are parsed once at bind time and captured by the watcher below;
                // non-numeric text here throws NumberFormatException.
                double budget = Double.parseDouble(availableBudget.get(0));
                double billedAmount = Double.parseDouble(discountList.get(position));


                holder.edtCol4.setText("");
                holder.edtCol4.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                holder.edtCol4.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Clearing the field leaves the stored discount and the button state as
                        // they were.
                        if (!TextUtils.isEmpty(s)) {
                            double discount;
                            try {
                                discount = Double.parseDouble(s.toString());
                            } catch (NumberFormatException e) {
                                // partial input such as "." is not a number yet
                                holder.edtCol4.setError("Invalid entry");
                                invalid = false;
                                enableSubmitbutton(false);
                                return;
                            }
                            // the discount may exceed neither the available budget nor the billed amount
                            if (discount>budget||discount>billedAmount) {
                                holder.edtCol4.setError("Invalid entry");
                                invalid = false;
                                enableSubmitbutton(false);
                            } else {
                                // The flag is set true on an accepted entry and false on a
                                // rejected one.
                                invalid = true;
                                FragmentSpotDiscount.this.discount = discount;
                                enableSubmitbutton(true);
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Matches discountList, which holds one entry.
            return discountList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtCol1;
            TextView txtCol2;
            TextView txtCol3;
            EditText edtCol4;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                txtCol1 = itemView.findViewById(R.id.txt_col1);
                txtCol2 = itemView.findViewById(R.id.txt_col2);
                txtCol3 = itemView.findViewById(R.id.txt_col3);
                edtCol4 = itemView.findViewById(R.id.edt_col4);
            }
        }
    }
}
