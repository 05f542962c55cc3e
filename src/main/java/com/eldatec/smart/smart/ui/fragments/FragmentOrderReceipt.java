/*
 * Lists today's sales tickets for the current project, store, sales type and user that have a
 * non-empty attr1, in a spinner; the Receipt button opens the chosen ticket's attr1 as a URL with
 * a VIEW intent. onCreateView runs in a set order: get the database helper and views, restore the
 * filters from arguments when baseForm is null, load the user id from Realm, run the query, fill
 * the spinner, then attach the listeners. The user id has to be loaded before the query because it
 * is one of its filters.
 */
package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;
import com.eldatec.smart.ui.baseform.BaseForm;

import io.realm.Realm;

import java.util.ArrayList;

public class FragmentOrderReceipt extends Fragment implements View.OnClickListener {

    Spinner spnOrderNumber;
    Button btnReceipt;
    private PlexiceDBHelper pdbh;
    private String projectId;
    private BaseForm baseForm;
    private String salesType;
    private String storeType;
    private String storecode;
    /**
     * Query rows in spinner order, so a spinner position indexes this list directly.
     */
    private ArrayList<SMSalesMaster> orderNumbers;
    private String mUserAccountId;
    private String mUserName;
    private Context mCtx;
    /**
     * attr1 of the selected ticket; it stays null until a selection is made, and then the button
     * does nothing.
     */
    private String receipturl;


    /**
     * Used when the system recreates the fragment; baseForm stays null, so the filters come from
     * the arguments.
     */
    public FragmentOrderReceipt() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_order_receipt, container, false);
        initViews(rootView);
        // A null baseForm means the fragment was recreated, so the filters saved by newInstance
        // are read back.
        if (baseForm == null && getArguments() != null) {
            projectId = getArguments().getString("projecID");
            salesType = getArguments().getString("salesType");
            storeType = getArguments().getString("storeType");
            storecode = getArguments().getString("storecode");
        }
        getRealmObjects();
        initVals();
        setAdapter();
        initListener();
        return rootView;
    }

    /**
     * Only this constructor sets baseForm and the sales filters. After recreation the filters are
     * read back from the arguments set in newInstance.
     */
    public FragmentOrderReceipt(BaseForm baseForm, String projectID, String salesType, String storeType) {
        this.baseForm = baseForm;
        this.projectId = projectID;
        this.salesType = salesType;
        this.storeType = storeType;
        // baseForm must not be null here, or reading selStoreCode throws NullPointerException.
        this.storecode = baseForm.selStoreCode;
    }

    public static FragmentOrderReceipt newInstance(String projectID, BaseForm baseForm, String salesType, String storeType) {
        FragmentOrderReceipt fragment = new FragmentOrderReceipt(baseForm, projectID, salesType, storeType);
        Bundle args = new Bundle();
        // The project id goes into the arguments under the key "projecID", together with the sales
        // filters and store code. baseForm exists only in a field.
        args.putString("projecID", projectID);
        args.putString("salesType", salesType);
        args.putString("storeType", storeType);
        args.putString("storecode", baseForm.selStoreCode);
        fragment.setArguments(args);
        return fragment;
    }


    private void initVals() {

        // Every value is escaped through sqlLiteral. The live baseForm store code is used in
        // preference to the saved one, responsedate must fall on today's local date, grouping by
        // ticketno gives one row per ticket, and the newest tickets come first.
        String SQL = " SELECT   ticketno,attr1  From SMSales" +
                " WHERE projectid = " + sqlLiteral(projectId) +
                " AND storecode = " + sqlLiteral(baseForm != null ? baseForm.selStoreCode : storecode) + " " +
                " AND projectid = " + sqlLiteral(projectId) + " " +
                " AND salestype = " + sqlLiteral(salesType) + " " +
                " AND userid = " + sqlLiteral(mUserAccountId) + " " +
                " AND attr1 NOTNULL AND attr1<>''" +
                " AND Date(responsedate)=date('now','localtime')" +
                " group by ticketno" +
                " ORDER BY Datetime(responsedate) DESC ";

        if (orderNumbers != null) {
            orderNumbers.clear();
        }

        orderNumbers = new ArrayList<>();
        orderNumbers = pdbh.getSalesdata(SQL);


    }

    /**
     * String.valueOf turns null into the text "null", and sqlEscapeString wraps the value in
     * single quotes and doubles any inner quote; for example, O'Brien becomes 'O''Brien'.
     */
    private static String sqlLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    private void setAdapter() {
        if (spnOrderNumber != null) {
            // The adapter holds orderNumbers itself; for SMSalesMaster items, ArrayAdapter shows
            // each item's toString().
            ArrayAdapter<SMSalesMaster> ordernoAdapter = new ArrayAdapter<SMSalesMaster>(getContext(), R.layout.spinner_textview_new, orderNumbers);

            // The open dropdown uses a different row layout from the closed spinner.
            ordernoAdapter.setDropDownViewResource(R.layout.spinner_textview);

            spnOrderNumber.setAdapter(ordernoAdapter);

        }
    }


    private void initListener() {
        btnReceipt.setOnClickListener(this);
        spnOrderNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The adapter was built on orderNumbers, so position indexes that list directly.
                receipturl = orderNumbers.get(position).attr1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void initViews(View rootView) {
        mCtx = getActivity();

        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
        spnOrderNumber = (Spinner) rootView.findViewById(R.id.spn_orderno);
        btnReceipt = (Button) rootView.findViewById(R.id.btn_receipt);
    }


    /**
     * Reads the Realm records with Id 1 inside a transaction that runs on the calling thread. If a
     * record is missing, findFirst returns null, the exception is caught, and mUserAccountId stays
     * null, so the query filters on userid 'null'. The finally block closes the Realm on both
     * paths.
     */
    public void getRealmObjects(){
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                    mUserAccountId = String.valueOf(authDetailModel.getUserId());

                    UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
                    mUserName = userCredentials.getUsername();

                }
            });
        } catch (Exception e) {
            // Failures are ignored; the realm is closed below
        } finally {
            if (realm != null) {
                realm.close();
            }
        }

    }

    @Override
    public void onClick(View view) {

        // Only a non-empty attr1 URL is opened, and Android passes it to whichever app handles
        // VIEW for that URI.
        if(!TextUtils.isEmpty(receipturl)){
            Log.e("Tester "," recipt url "+receipturl);
            Intent launchMap = new Intent("android.intent.action.VIEW", Uri.parse(receipturl));
            startActivity(launchMap);
        }

    }
}
