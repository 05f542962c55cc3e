/*
 * Lets a user scan a code and write the result back into a field of the form held in
 * BaseForm.startScreen. The caller passes the extras btnTag, which names the form's scan button,
 * and scanType, which picks how the result is written back. The scan button starts an
 * IntentIntegrator scan, and onActivityResult shows the result in contentTxt and reveals the save
 * button. Saving calls finish, which reads the result back out of contentTxt's "CONTENT: ..."
 * text. For "text input" it fills the matching text field; for "combo input" it looks the value up
 * in the database and selects the matching combo entry.
 */
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.baseform.FormDataHelper;
import com.eldatec.smart.ui.components.PlexiceComboBox;

public class ScannerMain extends Activity  implements View.OnClickListener, DialogInterface.OnClickListener{
    private Button scanBtn;
    private Button saveScan;
    private TextView formatTxt, contentTxt;
    /**
     * Compared in finish against "combo input" and "text input"; any other value skips the
     * write-back.
     */
    private String scanType;
    /**
     * Matched against the tag of the Button that is the second child of each row LinearLayout in
     * the form.
     */
    private String btnTag;
    private PlexiceDBHelper dbh;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanner);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            btnTag = bundle.getString("btnTag");
            scanType = bundle.getString("scanType");
        }

        scanBtn = (Button) findViewById(R.id.scan_button);
        formatTxt = (TextView) findViewById(R.id.scan_format);
        contentTxt = (TextView) findViewById(R.id.scan_content);
        saveScan = (Button) findViewById(R.id.scan_save);
        saveScan.setOnClickListener(this);
        // Hidden until onActivityResult shows a result, so saving normally follows a scan.
        saveScan.setVisibility(View.GONE);
        scanBtn.setOnClickListener(this);
        AppData appData = AppData.getInstance();
        dbh = appData.dbHelper;
    }

    public void onClick(View v) {
        if(v.getId()==R.id.scan_button){
            IntentIntegrator scanIntegrator = new IntentIntegrator(this);
            scanIntegrator.initiateScan();
        }
        if(v.getId()==R.id.scan_save){
            finish();
        }
    }

    /**
     * The write-back runs on every call to finish, not only from the save button, so the form is
     * updated before the activity closes.
     */
    @Override
    public void finish() {
        if(scanType.equals("combo input")) {getCombo();}
        else if(scanType.equals("text input")) {getTextField();}
        super.finish();
    }
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        //retrieve scan result
        super.onActivityResult(requestCode, resultCode, intent);
        // A null result takes the toast branch and leaves the save button's visibility unchanged.
        IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanningResult != null) {
            String scanContent = scanningResult.getContents();
            String scanFormat = scanningResult.getFormatName();
            formatTxt.setText("FORMAT: " + scanFormat);
            // This label is parsed again when saving; a null content becomes the text "null",
            // which the write-back treats as no data.
            contentTxt.setText("CONTENT: " + scanContent);
            saveScan.setVisibility(View.VISIBLE);
        }else{
            Toast toast = Toast.makeText(getApplicationContext(),
                    "No scan data received!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
    private void getTextField() {
        TextView txt = null;
        String tagString = null;
        Button btn;
        LinearLayout ll;
        int childCount = BaseForm.startScreen.getChildCount();
        // Views past the last index come back null and fail the instanceof test, so the extra pass
        // does nothing.
        for (int i = 0; i <= childCount; i++) {
            View v = BaseForm.startScreen.getChildAt(i);
            if (v instanceof LinearLayout) {
                ll = (LinearLayout) v;
                if (ll.getChildAt(1) instanceof Button) {
                    btn = (Button) ll.getChildAt(1);
                    tagString = (String) btn.getTag();
                }
                if (tagString != null && tagString.equals(btnTag)) {
                    txt = (TextView) ll.getChildAt(0); //textview
                    break;
                }
            }
        }
        String cStr = (String) contentTxt.getText();
        // Drops everything up to and including the first space, so "CONTENT: AB 12" gives "AB 12".
        String c = cStr.substring(cStr.indexOf(" ") + 1);
        if (c.equals("null") || c.equals("")) {
            txt.setHint("No scan details found");
        } else {
            txt.setText(c);
        }
    }

    private void getCombo() {
        PlexiceComboBox s = null;
        TextView txt = null;
        String tagString = null;
        Button btn;
        LinearLayout ll;

        int childCount = BaseForm.startScreen.getChildCount();
        for (int i = 0; i <= childCount; i++) {
            View v = BaseForm.startScreen.getChildAt(i);
            if (v instanceof LinearLayout) {
                ll = (LinearLayout) v;
                if (ll.getChildAt(1) instanceof Button) {
                    btn = (Button) ll.getChildAt(1);
                    tagString = (String) btn.getTag();
                }
                if (tagString != null && tagString.equals(btnTag)) {
                    // The combo is the view that comes right after the matched row in startScreen,
                    // not a child of the row.
                    s = (PlexiceComboBox) BaseForm.startScreen.getChildAt(i + 1);
                    txt = (TextView) ll.getChildAt(0); //textview
                    break;
                }
            }
        }
        String cStr = (String) contentTxt.getText();
        String c = cStr.substring(cStr.indexOf(" ") + 1);
        if (c.equals("null") || c.equals("")) {
            txt.setHint("No scan details found, please type to seach");
        } else {
            querySelect(s, c, txt);
        }
    }

    private void querySelect(PlexiceComboBox s, String scanVal, TextView txt) {
        String dataListID = s.dataListID;
        // escape quotes so the scanned text cannot break out of the SQL literal
        String scanField = s.scanDataListField.toLowerCase() + " = '" + scanVal.replace("'", "''") + "'";
        // For example, dataListID "items", scanDataListField "Barcode" and the value O'Neil give
        // SELECT * FROM items WHERE barcode = 'O''Neil'.
        String query = "SELECT * FROM " + dataListID + " WHERE " + scanField;

        String dataList = s.dataListInputField.toLowerCase();
        Cursor cur = dbh.selectQuery(query);
        // Only the first matching row is used, and its dataListInputField column supplies the
        // value to select in the combo.
        if (cur.moveToFirst()) {
            int columnIndex = cur.getColumnIndex(dataList);
            String scanno = cur.getString(columnIndex);
            setScannedVal(s, scanno);
        }
        // The cursor is moved to the first row again to choose the hint: a miss gets "does not
        // exist", and a hit shows the scanned value.
        if (!cur.moveToFirst()) {
            txt.setHint("Scanned number does not exist");
            txt.postInvalidate();
        } else {
            txt.setHint("Scanned value : " + scanVal);
        }
        if (cur != null) {
            cur.close();
        }
    }

    private void setScannedVal(PlexiceComboBox s, String value) {
        // Compares each entry's text, after FormDataHelper.NoStars, with the looked-up value; on a
        // match that entry is selected.
        for (int k = 0; k < s.getCount(); k++) {
            Object item = s.getItemAtPosition(k);
            String barcodeText = "";
            if (item != null) {
                barcodeText = FormDataHelper.NoStars(item.toString());
            }
            // A null item compares as "", and the first entry that matches is the one selected.
            if (barcodeText.equals(value)) {
                s.setSelection(k);
                break;
            }
        }
        s.invalidate();
    }

}
