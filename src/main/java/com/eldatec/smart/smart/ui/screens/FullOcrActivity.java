/*
 * Shows the OCR text passed in the launching intent's "response" extra in a single text view, or a
 * prompt to scan again when that text is missing.
 */
package com.eldatec.smart.smart.ui.screens;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.ui.components.PopupLoadingbar;

public class FullOcrActivity extends AppCompatActivity {

    private PopupLoadingbar loadingView;

    TextView txtOcrView;
    String text = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_detail);
        txtOcrView = findViewById(R.id.ocr_txt_view);

        String response = getIntent().getStringExtra("response");

        setImage(response);
    }

    /**
     * A null or empty response shows the retry prompt; otherwise the response is appended after
     * whatever text the layout already placed in the view.
     */
    private void setImage(String response) {

        if (response != null && !TextUtils.isEmpty(response)) {
            txtOcrView.setText(txtOcrView.getText() + response);
        } else {
            txtOcrView.setText("Data not available, scan again");
        }

    }
}
