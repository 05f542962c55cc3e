/*
 * Binds one dropdown question to a row made of a numbered question text, a spinner of answer
 * options, an optional quantity field and a save checkbox. setVals parses the question's
 * colon-separated option string into parallel display and save arrays and preselects any stored or
 * default response. Only after that does it register the holder as the spinner, text and checkbox
 * listener. Those callbacks write the user's choice back into the shared SMQuestion fields
 * actualResponse, attr1, attr2, smartResponse and checked, and a tick that passes the checks hands
 * the chosen value to OnDClickListener.onChkClick. The isViewPopulated flag keeps callbacks fired
 * during binding from writing to the question.
 */
package com.jalrerix.controls;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SAViewHolderDropdown extends RecyclerView.ViewHolder implements AdapterView.OnItemSelectedListener, CompoundButton.OnCheckedChangeListener, TextWatcher {
    /**
     * Captions parsed from options written with '$' and '|', appended in parse order rather than
     * by spinner position. onItemSelected reads this list and the two below through one shared
     * index, but each list gets an entry only when the option supplies that part.
     */
    private ArrayList<String> optionToVisibleText = new ArrayList<>();
    private ArrayList<String> lstTextToVisibleText = new ArrayList<>();
    private ArrayList<String> lstTextToCountType = new ArrayList<>();
    /**
     * Parallel arrays indexed by spinner position, with the placeholder at index 0. One holds the
     * text the spinner shows; the other holds the value stored into actualResponse.
     */
    private String[] arrResponseOptionToDisplay;
    private String[] arrResponseOptionToSave;
    public TextView _txtQuestions;
    public TextView _txtOptional;
    public TextView _txtChar;
    public TextView _txtChar2;
    public Spinner _spn1;
    public TextView _txtError;
    public TextView _txtInfo;
    private EditText _edtOptional;
    private LinearLayout _llOptional;
    private TextView _txtSerial;
    private LinearLayout _llContainer;
    /**
     * The response and the quantity text loaded in setVals. afterTextChanged compares the current
     * text with the latter to decide whether the tick must be cleared.
     */
    private String responseToVisibleText = "", responseEdtToVisible = "";
    private Context mCtx;
    private OnDClickListener onClickListener;
    private CheckBox _chkSavenRemove;
    /**
     * False while setVals updates the views, so listener callbacks triggered by that setup return
     * without touching the question.
     */
    private boolean isViewPopulated = false;
    private SMQuestion q;

    public SAViewHolderDropdown(View view) {
        super(view);

        _llContainer = view.findViewById(R.id.ll_container);
        _txtQuestions = view.findViewById(R.id.txt_question);
        _llOptional = view.findViewById(R.id.ll_optional);
        _edtOptional = view.findViewById(R.id.edtoptions);
        _txtOptional = view.findViewById(R.id.txtoptions);
        _txtChar = view.findViewById(R.id.txt_character);
        _txtChar2 = view.findViewById(R.id.txt_character2);
        _spn1 = view.findViewById(R.id.spnOptions);
        _txtError = view.findViewById(R.id.txt_error);
        _txtInfo = view.findViewById(R.id.txt_dropdown_info);
        _txtSerial = view.findViewById(R.id.txt_serial);
        _chkSavenRemove = view.findViewById(R.id.chkbox_dropdown);

        // Gives the quantity field's keyboard a Done action.
        _edtOptional.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Keeps the question, context and listener for the later callbacks. The context must be an
     * Activity, since CustomAdapter casts it.
     */
    public void onLayout(Context mCtx, SMQuestion q, OnDClickListener onClickListener, int position) {

        this.q = q;
        this.mCtx = mCtx;
        this.onClickListener = onClickListener;

        Log.d("Holder", " onLayout " + q.actualResponse);
        setVals(position);

    }

    public void setVals(int position) {

        // Cleared first because a recycled holder still has its listeners attached from the
        // previous bind, and the setText and setChecked calls below would otherwise write into
        // this question.
        isViewPopulated = false;

        // Null or empty responses become "", so later equalsIgnoreCase calls on actualResponse
        // have a receiver.
        if (TextUtils.isEmpty(q.actualResponse)) q.actualResponse = "";
        if (TextUtils.isEmpty(q.defaultResponse)) q.defaultResponse = "";
        int selection = 0;
        _edtOptional.setText("");
        _txtQuestions.setText(q.question);
        _txtInfo.setText(q.info);
        _txtChar2.setText(q.basepackcode);
        _txtChar.setText(q.description);
        _chkSavenRemove.setChecked(q.checked == 1);
        _txtSerial.setText(String.valueOf(position + 1));

        responseToVisibleText = "";
        responseEdtToVisible = "";
        // A stored response wins over the default. The default is used only when it holds a '|':
        // "C|5" preselects option C with 5 in the quantity field, while "C|" splits to one part
        // and is ignored.
        if (!TextUtils.isEmpty(q.actualResponse)) {

            Log.d("Holder", "onLayout setVals():" + q.actualResponse + "|" + q.attr1);
            responseToVisibleText = q.actualResponse;
            if (!TextUtils.isEmpty(q.attr1)) {
                responseEdtToVisible = q.attr1;
                q.smartResponse = responseEdtToVisible;
            }

        } else if (!TextUtils.isEmpty(q.defaultResponse) && q.defaultResponse.trim().contains("|")) {

            String[] arrtemp = q.defaultResponse.trim().split("\\|");
            if (arrtemp.length > 1) {

                responseToVisibleText = arrtemp[0];
                responseEdtToVisible = arrtemp[1];
                q.smartResponse = responseEdtToVisible;

            }

        }


        // options are ':'-separated; an option with '$' carries "text|countType|caption" after the '$'
        if (!TextUtils.isEmpty(q.responseoption) && !q.responseoption.equalsIgnoreCase("null")) {

            // Prefixing the placeholder puts it at index 0, so option n of the string sits at
            // spinner position n. For example, "A:B$C|ORDER|Cases" splits into "Select a
            // response", "A" and "B$C|ORDER|Cases". The last entry is shown and saved as "C" and
            // adds C, ORDER and Cases to the three lists.
            String str = "Select a response:" + q.responseoption;
            String[] arrayDropDown = str.split(":");
            arrResponseOptionToDisplay = new String[arrayDropDown.length];
            arrResponseOptionToSave = new String[arrayDropDown.length];
            optionToVisibleText.clear();
            lstTextToCountType.clear();
            // Cleared on every bind because a recycled holder still holds the previous question's
            // options.
            lstTextToVisibleText.clear();

            for (int i = 0; i < arrayDropDown.length; i++) {
                int index = 1;
                arrResponseOptionToSave[i] = arrayDropDown[i].trim();
                arrResponseOptionToDisplay[i] = arrayDropDown[i].trim();

                // An option such as "B$C", with no '|' after the '$', keeps its full text for
                // display. Only its save value is cut down below, to "C".
                if (arrResponseOptionToDisplay[i].contains("$")) {

                    String[] arr = arrResponseOptionToDisplay[i].split("\\$");
                    if (arr.length > index) {

                        if (arr[index].trim().contains("|")) {

                            String[] arrtemp = arr[index].trim().split("\\|");
                            if (arrtemp.length > 0) {

                                optionToVisibleText.add(arrtemp[0].trim());
                                arrResponseOptionToDisplay[i] = arrtemp[0].trim();
                                arrResponseOptionToSave[i] = arrtemp[0].trim();
                                if (arrtemp.length > 1) {

                                    lstTextToCountType.add(arrtemp[1].trim());
                                    if (arrtemp.length > 2) {
                                        lstTextToVisibleText.add(arrtemp[2].trim());
                                    }

                                }

                            }

                        }

                    } else {
                        arrResponseOptionToDisplay[i] = arr[0].trim();
                        arrResponseOptionToSave[i] = arr[0].trim();
                    }

                }

                // Stores the part after the first '$'. An option already reduced above has no '$'
                // left, so it is unchanged here.
                if (arrResponseOptionToSave[i].contains("$")) {

                    String[] arr = arrResponseOptionToSave[i].split("\\$");
                    if (arr.length > index) {
                        arrResponseOptionToSave[i] = arr[index].trim();
                    }
                }

                // A later equal option overwrites an earlier one, so the last match wins; with no
                // match, the placeholder stays selected.
                if (!TextUtils.isEmpty(responseToVisibleText)) {
                    if (responseToVisibleText.equalsIgnoreCase(arrResponseOptionToSave[i]))
                        selection = i;
                }

            }

        } else {
            arrResponseOptionToDisplay = new String[]{"Select a response"};
            arrResponseOptionToSave = new String[]{"Select a response"};
            optionToVisibleText.clear();
            lstTextToCountType.clear();
            lstTextToVisibleText.clear();
        }

        // A new adapter is built on every bind because each question has its own options.
        CustomAdapter dataAdapter = new CustomAdapter(mCtx, Arrays.asList(arrResponseOptionToDisplay));
        _spn1.setAdapter(dataAdapter);
        _spn1.setSelection(selection);
        Log.d("Holder", " onLayout selection " + selection + " | " + responseToVisibleText + " | " + responseEdtToVisible + " | " + q.qid);

        // The quantity field is shown when there is loaded text or when the question already
        // carries a smartResponse.
        if (TextUtils.isEmpty(responseEdtToVisible) && TextUtils.isEmpty(q.smartResponse)) {

            _llOptional.setVisibility(View.GONE);
            _edtOptional.setText("");

        } else {

            _llOptional.setVisibility(View.VISIBLE);
            _edtOptional.setText(responseEdtToVisible);
        }


        _spn1.setOnItemSelectedListener(this);
        // Removing before adding keeps a recycled holder from being registered twice, which would
        // run afterTextChanged twice per edit.
        _edtOptional.removeTextChangedListener(this);
        _edtOptional.addTextChangedListener(this);
        _chkSavenRemove.setOnCheckedChangeListener(this);
        // Set last, so callbacks raised by the setup above are ignored and only later user actions
        // update the question.
        isViewPopulated = true;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isViewPopulated)
            return;
        String attr1 = _edtOptional.getText().toString();
        // A tick is accepted only when a real option is chosen and, if the quantity field is
        // shown, its text is non-empty. Otherwise the box is unticked again and checked is reset.
        if (isChecked) {

            if (_llOptional.getVisibility() == View.VISIBLE && TextUtils.isEmpty(attr1)) {
                _edtOptional.setError("Field is compulsory!");
                // This re-enters onCheckedChanged with false, which only resets checked to 0.
                _chkSavenRemove.setChecked(false);
                q.checked = 0;
                return;
            }

            if (_spn1.getSelectedItemPosition() == 0) {
                Toast.makeText(mCtx, "Select a response!", Toast.LENGTH_SHORT).show();
                _chkSavenRemove.setChecked(false);
                q.checked = 0;
                return;
            }

            q.checked = 1;
            // The box is already ticked, so this call does not fire the listener again.
            _chkSavenRemove.setChecked(true);
            _edtOptional.setError(null);
            // Reports the stored value at the selected position, such as "C" rather than the
            // displayed text, together with the quantity text.
            onClickListener.onChkClick(getLayoutPosition(), arrResponseOptionToSave[_spn1.getSelectedItemPosition()], attr1, q);

        } else {
            q.checked = 0;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {


        try {

            // Skips edits made during binding and edits made while the placeholder is selected.
            if (!isViewPopulated) return;
            if (_spn1.getSelectedItemPosition() == 0) return;

            String attr1 = _edtOptional.getText().toString();

            // Any change from the loaded quantity text, ignoring case, unticks the box, so the
            // answer has to be ticked again.
            if (!responseEdtToVisible.equalsIgnoreCase(attr1)) {
                q.checked = 0;
                _chkSavenRemove.setChecked(false);
            }

            // Stores the selected option's save value, plus the current text when the field is
            // shown, or "" when it is hidden.
            if (_llOptional.getVisibility() == View.VISIBLE) {

                if (!TextUtils.isEmpty(attr1)) {

                    q.actualResponse = arrResponseOptionToSave[_spn1.getSelectedItemPosition()];
                    q.attr1 = attr1;

                } else {

                    q.actualResponse = arrResponseOptionToSave[_spn1.getSelectedItemPosition()];
                    q.attr1 = "";

                }
            } else {

                q.actualResponse = arrResponseOptionToSave[_spn1.getSelectedItemPosition()];
                q.attr1 = "";

            }
        } catch (Exception ex) {

            // Exceptions are printed and not rethrown.
            ex.printStackTrace();

        }
    }

    // region SPINNER ITEM SELECTION

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (!isViewPopulated)
            return;

        if (position != -1) {

            // The placeholder hides the field and clears every response field of the question.
            if (position == 0) {

                _llOptional.setVisibility(View.GONE);
                q.actualResponse = "";
                q.attr1 = "";
                q.attr2 = "";
                q.smartResponse = "";
                return;
            }

            if (arrResponseOptionToSave.length <= position || TextUtils.isEmpty(arrResponseOptionToSave[position])) {
                _llOptional.setVisibility(View.GONE);
                q.actualResponse = arrResponseOptionToSave[position];
                q.attr1 = "";
                q.attr2 = "";
                q.smartResponse = "";
                return;
            }

            // Switching to a different option unticks the box, so a saved answer has to be ticked
            // again after a change.
            if (!q.actualResponse.equalsIgnoreCase(arrResponseOptionToSave[position])) {
                q.checked = 0;
                _chkSavenRemove.setChecked(false);
            }

            q.actualResponse = arrResponseOptionToSave[position];
            // Default values for an option without a caption; the loop below may replace them.
            q.attr1 = _llOptional.getVisibility() == View.VISIBLE ? _edtOptional.getText().toString() : "";
            q.attr2 = "";
            int index = 0;
            // Walks the captioned options; index tracks the position in the parallel count-type
            // and caption lists. If captioned options exist and none matches, the quantity field
            // is hidden and smartResponse is cleared.
            for (String responseString : optionToVisibleText) {
                if (TextUtils.isEmpty(responseString) || !responseString.equalsIgnoreCase(arrResponseOptionToDisplay[position])) {
                    _llOptional.setVisibility(View.GONE);
                    q.actualResponse = arrResponseOptionToSave[position];
                    q.attr1 = "";
                    q.attr2 = "";
                    q.smartResponse = "";
                    index++;
                    continue;
                }

                _llOptional.setVisibility(View.VISIBLE);

                // The option's own count type picks the label, using its caption if it has one,
                // and is stored in attr2.
                if (!TextUtils.isEmpty(lstTextToCountType.get(index))) {

                    if (lstTextToCountType.get(index).equalsIgnoreCase("STOCK")) {

                        if (lstTextToVisibleText.size() > index && !TextUtils.isEmpty(lstTextToVisibleText.get(index))) {
                            _txtOptional.setText(lstTextToVisibleText.get(index));
                        } else {
                            _txtOptional.setText("Quantity available :");
                        }

                    } else if (lstTextToCountType.get(index).equalsIgnoreCase("ORDER")) {

                        if (lstTextToVisibleText.size() > index && !TextUtils.isEmpty(lstTextToVisibleText.get(index))) {
                            _txtOptional.setText(lstTextToVisibleText.get(index));
                        } else {
                            _txtOptional.setText("Quantity to be ordered :");
                        }

                    }

                    // Setting the text re-enters afterTextChanged, which also writes
                    // actualResponse and attr1; the assignments below set them again from the
                    // final text.
                    if (!TextUtils.isEmpty(responseEdtToVisible)) {
                        _edtOptional.setText(responseEdtToVisible);
                    } else {
                        _edtOptional.setText("");
                    }

                    q.actualResponse = arrResponseOptionToSave[position];
                    q.attr1 = _edtOptional.getText().toString();
                    // Within this method, smartResponse is set non-empty only here and in the
                    // range branch below.
                    q.smartResponse = q.actualResponse;

                    if (lstTextToCountType.size() > index)
                        q.attr2 = lstTextToCountType.get(index);
                } else {

                    // When the option has no count type, the question's range is used the same
                    // way. With no range, the field stays visible but no quantity is stored.
                    if (!TextUtils.isEmpty(q.range)) {

                        if (q.range.equalsIgnoreCase("STOCK")) {

                            if (lstTextToVisibleText.size() > index && !TextUtils.isEmpty(lstTextToVisibleText.get(index))) {
                                _txtOptional.setText(lstTextToVisibleText.get(index));
                            } else {
                                _txtOptional.setText("Quantity available :");
                            }

                        } else if (q.range.equalsIgnoreCase("ORDER")) {

                            if (lstTextToVisibleText.size() > index && !TextUtils.isEmpty(lstTextToVisibleText.get(index))) {
                                _txtOptional.setText(lstTextToVisibleText.get(index));
                            } else {
                                _txtOptional.setText("Quantity to be ordered :");
                            }

                        }

                        if (!TextUtils.isEmpty(responseEdtToVisible)) {
                            _edtOptional.setText(responseEdtToVisible);
                        } else {
                            _edtOptional.setText("");
                        }

                        q.actualResponse = arrResponseOptionToSave[position];
                        q.smartResponse = q.actualResponse;
                        q.attr1 = _edtOptional.getText().toString();
                        q.attr2 = q.range;
                    } else {
                        q.actualResponse = arrResponseOptionToSave[position];
                        q.attr1 = "";
                        q.attr2 = "";
                        q.smartResponse = "";

                    }
                }

                // Stops at the first matching captioned option, so later options cannot hide the
                // field again.
                return;

            }
        }

    }

    /**
     * Left empty, so the question keeps its last values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    // endregion SPINNER ITEM SELECTION

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Extends View.OnClickListener, so implementers also supply onClick. onChkClick is called only
     * after a tick passes the checks in onCheckedChanged.
     */
    public interface OnDClickListener extends View.OnClickListener {

        void onChkClick(int position, String resp, String attr1, SMQuestion question);

    }

    /**
     * An inner class, so getDropDownView can use the holder's mCtx to look up colors.
     */
    class CustomAdapter extends ArrayAdapter<String> {

        private final Context context;
        private final LayoutInflater flater;

        public CustomAdapter(Context context, List<String> strings) {
            super(context, R.layout.sa_spinner_dropdown_item, strings);

            // Requires an Activity context; any other Context fails this cast.
            flater = ((Activity) context).getLayoutInflater();
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call instead of reusing convertView.
            View rowview = flater.inflate(R.layout.sa_spinner_item, parent, false);
            String rowItem = getItem(position);
            TextView item2 = rowview.findViewById(android.R.id.text2);
            item2.setText(rowItem);
            return rowview;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            View v = convertView;

            if (v == null) {
                v = flater.inflate(R.layout.sa_spinner_dropdown_item, parent, false);
            }

            String item = getItem(position);

            TextView tv = (TextView) v.findViewById(android.R.id.text2);
            tv.setText(item);

            // Both branches set colors because a reused view may still hold another row's colors.
            // The placeholder at position 0 gets the top-tab background with white text.
            if (position == 0) {
                tv.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.colortoptab));
                tv.setTextColor(ContextCompat.getColor(mCtx, R.color.white_color));
            } else {
                tv.setBackgroundColor(ContextCompat.getColor(mCtx, R.color.white_color));
                tv.setTextColor(ContextCompat.getColor(mCtx, R.color.colortext));
            }

            return v;
        }
    }


}
