/*
 * Shows a full-width dialog with product details looked up for a scanned barcode. The caller
 * supplies the scanned string, an array of lookup keys ("range"), the store code, the project id
 * and the activity code through the arguments bundle. initVal reads these, and setVal runs one
 * stock-master lookup per key to fill the family, brand and description fields. OK hands the
 * barcode, the activity code, the edited family and brand text and the base pack code to
 * OnOkClickListener. The photo image closes the dialog and then asks the parent listener to start
 * a barcode capture.
 */
package com.eldatec.smart.smart.ui.dialogs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.ui.style.StyleInitializer;

public class SMDialogProductInfo extends DialogFragment implements View.OnClickListener {
    private static final String TAG = "SMDialogProductInfo";
    public static final int SCAN_CODE = 103;
    private OnOkClickListener onOkClickListener;
    private Fragment SMFragmentResponse;
    private StyleInitializer style;
    private Button btn_ok;
    private ImageView img_photo;
    private String[] barcode1;
    private PlexiceDBHelper dbHelper;
    private String[] values, skuValues, ranges;
    private String storecode;
    private String projectId;
    private String activityCode;
    /**
     * basepackcode is filled by setVal only from a range entry that contains ":", and stays null
     * when no entry does.
     */
    String barcode,basepackcode;
    EditText txt_barcode, edt_family, edt_brand, edt_description;
    private OnChildFragmentInteractionListener mParentListener;

    public static SMDialogProductInfo newInstance(OnOkClickListener onOkClickListener,
                                                  OnChildFragmentInteractionListener mParentListener) {
        SMDialogProductInfo newDialog = new SMDialogProductInfo(onOkClickListener, mParentListener);
        // The bundle starts empty, so "scannedString", "range", "storecode", "projectId" and
        // "activitycode" must be put into getArguments() before the view is created, because
        // initVal dereferences each one.
        Bundle args = new Bundle();

        newDialog.setArguments(args);
        return newDialog;
    }

    public SMDialogProductInfo() {
    }

    /**
     * Both listeners live only in fields, not in the arguments, so an instance re-created through
     * the no-arg constructor has them null and onClick skips their callbacks.
     */
    public SMDialogProductInfo(OnOkClickListener onOkClickListener, OnChildFragmentInteractionListener mParentListener) {
        this.onOkClickListener = onOkClickListener;
        this.mParentListener = mParentListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Widens the window to the full screen width on every resume and leaves the height as the
        // dialog set it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        getDialog().getWindow().setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_productinfo, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: views are bound before styleScreen styles btn_ok, and values are read
        // before setVal uses barcode1, ranges and dbHelper.
        initViews(view);
        styleScreen(view);
        initVal();
        setVal();
        initListeners();
    }

    private void styleScreen(View view) {
        style = StyleInitializer.getInstance(getActivity());
        style.applyStylestoButton(btn_ok);
    }

    public interface OnOkClickListener extends View.OnClickListener {
        void onOkClick(String data, String activityCode, String family, String brand,String basepackcode);
    }

    private void initListeners() {
        btn_ok.setOnClickListener(this);
        img_photo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_ok:
                if (onOkClickListener != null) {
                    // The field text is read at click time, so any edits the user made to family
                    // or brand are passed on.
                    onOkClickListener.onOkClick(barcode1[0], activityCode, edt_family.getText().toString(), edt_brand.getText().toString(),basepackcode);
                }
                dismiss();
                break;
            case R.id.img_photo:
                dismiss();
                if (mParentListener != null) {
                    mParentListener.barcodeImageClick();
                }
                break;
        }
    }

    private void setVal() {
        // A first segment of "1" (any case) shows the ProductInfo/msgProductValidation message
        // from dbHelper instead of a barcode, with the English text passed alongside.
        if (barcode1[0].equalsIgnoreCase("1")) {
            txt_barcode.setText(dbHelper.getMessage("ProductInfo", "msgProductValidation",
                    "This product not is available in the list.",
                    projectId));
        } else {
            txt_barcode.setText(barcode1[0]);
        }


        // retvalues has one slot per range entry. For entries {"A", "B", "C:D"}, slots 0 and 1
        // come from keys A and B, slot 2 from key C, and basepackcode from key D, each for the
        // same barcode, project and store.
        String[] retvalues = new String[ranges.length];
        for (int i = 0; i < ranges.length; i++) {

            if (ranges.length > i) {
                if (ranges[i].contains(":")) {
                    String[] retvalues1 = ranges[i].split(":");
                    retvalues[i] = dbHelper.getStockMasterDataByBarcode(retvalues1[0], projectId,
                            storecode, barcode1[0]);
                    basepackcode=dbHelper.getStockMasterDataByBarcode(retvalues1[1], projectId,
                            storecode, barcode1[0]);
                    skuValues = retvalues[i].split(":");
                } else {
                    retvalues[i] = dbHelper.getStockMasterDataByBarcode(ranges[i], projectId,
                            storecode, barcode1[0]);
                }
            }
        }
        // Only the first three results are shown, as family, brand and description, so a non-empty
        // ranges needs at least three entries; an empty ranges clears all three fields.
        if (ranges.length > 0) {
            edt_family.setText(retvalues[0]);
            edt_brand.setText(retvalues[1]);
            edt_description.setText(retvalues[2]);
        } else {
            edt_family.setText("");
            edt_brand.setText("");
            edt_description.setText("");
        }
    }

    private void initVal() {
        dbHelper = AppData.getInstance().dbHelper;
        barcode = getArguments().get("scannedString").toString();
        // split takes a regex, so the pipe is escaped. "12345|x" gives "12345" as barcode1[0], and
        // a string with no pipe is kept whole.
        barcode1 = barcode.split("\\|");
        Log.d(TAG, "Barcode=" + barcode1[0]);
        // The "range" argument must have been stored as a String[] for this cast to succeed.
        ranges = (String[]) getArguments().get("range");
        storecode = getArguments().get("storecode").toString();
        projectId = getArguments().get("projectId").toString();
        activityCode = getArguments().get("activitycode").toString();
    }

    private void initViews(View mView) {
        txt_barcode = mView.findViewById(R.id.txt_barcode);
        edt_family = mView.findViewById(R.id.edt_family);
        edt_brand = mView.findViewById(R.id.edt_brand);
        edt_description = mView.findViewById(R.id.edt_description);
        img_photo = mView.findViewById(R.id.img_photo);
        btn_ok = mView.findViewById(R.id.btn_ok);
    }

    public interface OnChildFragmentInteractionListener {
        void barcodeImageClick();
    }
}
