package com.eldatec.smart.smart.ui.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.R;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.ArrayList;

public class FragmentSLGrid extends Fragment implements View.OnClickListener {

    /**
     * Static, so every instance of this fragment shares one product list. onClear changes these
     * SMSalesMaster objects in place, so any list holding the same objects sees the cleared
     * values.
     */
    public static ArrayList<SMSalesMaster> lstSummary = new ArrayList<>();

    /**
     * Static question list, also shared by all instances. onClear reads responsetype, criteria,
     * defaultResponse and responseoption from each entry to choose which product field to clear.
     */
    public static ArrayList<SMQuestion> lstQuestGrid = new ArrayList<>();
    /**
     * A boolean copied into the adapter when it is constructed. Changing it afterwards does not
     * affect an existing adapter.
     */
    private boolean isSalesClearDataEnable = false;

    // Resets every product's entered values, per grid question type and target field, then rebuilds the list.
    public void onClear() {


        // Every product is checked against every question, so the work grows as products times
        // questions. With either list empty nothing is cleared, but the list is still rebuilt at
        // the end.
        for (int lc = 0; lc < lstSummary.size(); lc++) {
            // The responsetype checks below are separate ifs, but a question matches at most one
            // of them because the type names differ. responsetype and criteria are read without a
            // null check, so each question needs both set or equalsIgnoreCase throws
            // NullPointerException.
            for (int l = 0; l < lstQuestGrid.size(); l++) {

                // For Numeric, the criteria branches are tried first. defaultResponse is consulted
                // only when no criteria branch fires. The value guards are part of each else-if
                // condition, so a criteria match whose guard fails falls through to the
                // defaultResponse branches. Example: criteria "mrp" with mrp at 0 goes on to test
                // defaultResponse.
                if (lstQuestGrid.get(l).responsetype.equalsIgnoreCase("Numeric")) {
                    // A criteria qty is cleared when it is 0 or more, and a criteria mrp only when
                    // it is above 0. A negative qty fails this guard and also fails the
                    // defaultResponse "qty" guard further down, which needs qty >= 0. So under
                    // Numeric a negative qty always stays as it is.
                    if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("qty") && lstSummary.get(lc).qty >= 0) {
                        lstSummary.get(lc).qty = 0;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("mrp") && lstSummary.get(lc).mrp > 0) {
                        lstSummary.get(lc).mrp = 0;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr1") && !TextUtils.isEmpty(lstSummary.get(lc).attr1) && !lstSummary.get(lc).attr1.equalsIgnoreCase("null")) {
                        // A text attribute is cleared to an empty string only when it is non-empty
                        // and not the literal "null" in any case. A stored "NULL" therefore
                        // survives. attr2 to attr8 follow the same guard here and in the other
                        // text types.
                        lstSummary.get(lc).attr1 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr2") && !TextUtils.isEmpty(lstSummary.get(lc).attr2) && !lstSummary.get(lc).attr2.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr2 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr3") && !TextUtils.isEmpty(lstSummary.get(lc).attr3) && !lstSummary.get(lc).attr3.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr3 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr4") && !TextUtils.isEmpty(lstSummary.get(lc).attr4) && !lstSummary.get(lc).attr4.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr4 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr5") && !TextUtils.isEmpty(lstSummary.get(lc).attr5) && !lstSummary.get(lc).attr5.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr5 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr6") && !TextUtils.isEmpty(lstSummary.get(lc).attr6) && !lstSummary.get(lc).attr6.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr6 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr7") && !TextUtils.isEmpty(lstSummary.get(lc).attr7) && !lstSummary.get(lc).attr7.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr7 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr8") && !TextUtils.isEmpty(lstSummary.get(lc).attr8) && !lstSummary.get(lc).attr8.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr8 = "";
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("openingstock")) {
                        // The openingstock question clears closing_stock. A negative closing_stock
                        // is left unchanged.
                        if (lstSummary.get(lc).closing_stock >= 0) {
                            lstSummary.get(lc).closing_stock = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("receipts")) {
                        // As with closing_stock, a negative re is left unchanged. sl below follows
                        // the same rule.
                        if (lstSummary.get(lc).re >= 0) {
                            lstSummary.get(lc).re = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("sales")) {
                        if (lstSummary.get(lc).sl >= 0) {
                            lstSummary.get(lc).sl = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("qty")) {
                        if (lstSummary.get(lc).qty >= 0) {
                            lstSummary.get(lc).qty = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("mrp")) {
                        // Unlike the mrp criteria branch, which needs mrp above 0, this guard also
                        // accepts 0. A negative mrp is kept either way.
                        if (lstSummary.get(lc).mrp >= 0) {
                            lstSummary.get(lc).mrp = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr1")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr1) && !lstSummary.get(lc).attr1.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr1 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr2")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr2) && !lstSummary.get(lc).attr2.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr2 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr3")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr3) && !lstSummary.get(lc).attr3.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr3 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr4")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr4) && !lstSummary.get(lc).attr4.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr4 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr5")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr5) && !lstSummary.get(lc).attr5.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr5 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr6")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr6) && !lstSummary.get(lc).attr6.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr6 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr7")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr7) && !lstSummary.get(lc).attr7.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr7 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr8")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr8) && !lstSummary.get(lc).attr8.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr8 = "";
                        }
                    }

                }
                // Decimal follows the Numeric rules, except that a criteria qty is cleared only
                // when it is above 0. A qty of zero or below falls through to the defaultResponse
                // branches.
                if (lstQuestGrid.get(l).responsetype.equalsIgnoreCase("Decimal")) {
                    if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("qty") && lstSummary.get(lc).qty > 0) {
                        lstSummary.get(lc).qty = 0;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("mrp") && lstSummary.get(lc).mrp > 0) {
                        lstSummary.get(lc).mrp = 0;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr1") && !TextUtils.isEmpty(lstSummary.get(lc).attr1) && !lstSummary.get(lc).attr1.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr1 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr2") && !TextUtils.isEmpty(lstSummary.get(lc).attr2) && !lstSummary.get(lc).attr2.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr2 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr3") && !TextUtils.isEmpty(lstSummary.get(lc).attr3) && !lstSummary.get(lc).attr3.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr3 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr4") && !TextUtils.isEmpty(lstSummary.get(lc).attr4) && !lstSummary.get(lc).attr4.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr4 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr5") && !TextUtils.isEmpty(lstSummary.get(lc).attr5) && !lstSummary.get(lc).attr5.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr5 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr6") && !TextUtils.isEmpty(lstSummary.get(lc).attr6) && !lstSummary.get(lc).attr6.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr6 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr7") && !TextUtils.isEmpty(lstSummary.get(lc).attr7) && !lstSummary.get(lc).attr7.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr7 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr8") && !TextUtils.isEmpty(lstSummary.get(lc).attr8) && !lstSummary.get(lc).attr8.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr8 = "";
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("openingstock")) {
                        if (lstSummary.get(lc).closing_stock >= 0) {
                            lstSummary.get(lc).closing_stock = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("receipts")) {
                        if (lstSummary.get(lc).re >= 0) {
                            lstSummary.get(lc).re = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("sales")) {
                        if (lstSummary.get(lc).sl >= 0) {
                            lstSummary.get(lc).sl = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("qty")) {
                        if (lstSummary.get(lc).qty >= 0) {
                            lstSummary.get(lc).qty = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("mrp")) {
                        if (lstSummary.get(lc).mrp >= 0) {
                            lstSummary.get(lc).mrp = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr1")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr1) && !lstSummary.get(lc).attr1.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr1 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr2")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr2) && !lstSummary.get(lc).attr2.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr2 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr3")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr3) && !lstSummary.get(lc).attr3.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr3 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr4")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr4) && !lstSummary.get(lc).attr4.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr4 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr5")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr5) && !lstSummary.get(lc).attr5.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr5 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr6")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr6) && !lstSummary.get(lc).attr6.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr6 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr7")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr7) && !lstSummary.get(lc).attr7.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr7 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr8")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr8) && !lstSummary.get(lc).attr8.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr8 = "";
                        }
                    }

                }
                // Text clears a criteria qty or mrp whenever it is non-zero, so negative values
                // are cleared here, unlike under Numeric and Decimal.
                if (lstQuestGrid.get(l).responsetype.equalsIgnoreCase("Text")) {
                    if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("qty") && lstSummary.get(lc).qty != 0) {
                        lstSummary.get(lc).qty = 0;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("mrp") && lstSummary.get(lc).mrp != 0) {
                        lstSummary.get(lc).mrp = 0;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr1") && !TextUtils.isEmpty(lstSummary.get(lc).attr1) && !lstSummary.get(lc).attr1.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr1 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr2") && !TextUtils.isEmpty(lstSummary.get(lc).attr2) && !lstSummary.get(lc).attr2.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr2 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr3") && !TextUtils.isEmpty(lstSummary.get(lc).attr3) && !lstSummary.get(lc).attr3.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr3 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr4") && !TextUtils.isEmpty(lstSummary.get(lc).attr4) && !lstSummary.get(lc).attr4.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr4 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr5") && !TextUtils.isEmpty(lstSummary.get(lc).attr5) && !lstSummary.get(lc).attr5.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr5 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr6") && !TextUtils.isEmpty(lstSummary.get(lc).attr6) && !lstSummary.get(lc).attr6.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr6 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr7") && !TextUtils.isEmpty(lstSummary.get(lc).attr7) && !lstSummary.get(lc).attr7.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr7 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr8") && !TextUtils.isEmpty(lstSummary.get(lc).attr8) && !lstSummary.get(lc).attr8.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr8 = "";
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("openingstock")) {
                        // The defaultResponse branches keep their >= 0 guards under Text too, so a
                        // negative closing_stock, re or sl is not cleared even though a negative
                        // criteria qty is.
                        if (lstSummary.get(lc).closing_stock >= 0) {
                            lstSummary.get(lc).closing_stock = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("receipts")) {
                        if (lstSummary.get(lc).re >= 0) {
                            lstSummary.get(lc).re = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("sales")) {
                        if (lstSummary.get(lc).sl >= 0) {
                            lstSummary.get(lc).sl = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("qty")) {
                        if (lstSummary.get(lc).qty >= 0) {
                            lstSummary.get(lc).qty = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("mrp")) {
                        if (lstSummary.get(lc).mrp >= 0) {
                            lstSummary.get(lc).mrp = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr1")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr1) && !lstSummary.get(lc).attr1.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr1 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr2")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr2) && !lstSummary.get(lc).attr2.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr2 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr3")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr3) && !lstSummary.get(lc).attr3.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr3 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr4")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr4) && !lstSummary.get(lc).attr4.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr4 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr5")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr5) && !lstSummary.get(lc).attr5.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr5 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr6")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr6) && !lstSummary.get(lc).attr6.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr6 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr7")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr7) && !lstSummary.get(lc).attr7.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr7 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr8")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr8) && !lstSummary.get(lc).attr8.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr8 = "";
                        }
                    }

                }
                // Label has no qty or mrp criteria branches, so those fields are cleared only
                // through a matching defaultResponse.
                if (lstQuestGrid.get(l).responsetype.equalsIgnoreCase("Label")) {
                    if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr1") && !TextUtils.isEmpty(lstSummary.get(lc).attr1) && !lstSummary.get(lc).attr1.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr1 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr2") && !TextUtils.isEmpty(lstSummary.get(lc).attr2) && !lstSummary.get(lc).attr2.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr2 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr3") && !TextUtils.isEmpty(lstSummary.get(lc).attr3) && !lstSummary.get(lc).attr3.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr3 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr4") && !TextUtils.isEmpty(lstSummary.get(lc).attr4) && !lstSummary.get(lc).attr4.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr4 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr5") && !TextUtils.isEmpty(lstSummary.get(lc).attr5) && !lstSummary.get(lc).attr5.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr5 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr6") && !TextUtils.isEmpty(lstSummary.get(lc).attr6) && !lstSummary.get(lc).attr6.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr6 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr7") && !TextUtils.isEmpty(lstSummary.get(lc).attr7) && !lstSummary.get(lc).attr7.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr7 = "";
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr8") && !TextUtils.isEmpty(lstSummary.get(lc).attr8) && !lstSummary.get(lc).attr8.equalsIgnoreCase("null")) {
                        lstSummary.get(lc).attr8 = "";
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("openingstock")) {
                        if (lstSummary.get(lc).closing_stock >= 0) {
                            lstSummary.get(lc).closing_stock = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("receipts")) {
                        if (lstSummary.get(lc).re >= 0) {
                            lstSummary.get(lc).re = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("sales")) {
                        if (lstSummary.get(lc).sl >= 0) {
                            lstSummary.get(lc).sl = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("qty")) {
                        if (lstSummary.get(lc).qty >= 0) {
                            lstSummary.get(lc).qty = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("mrp")) {
                        if (lstSummary.get(lc).mrp >= 0) {
                            lstSummary.get(lc).mrp = 0;
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr1")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr1) && !lstSummary.get(lc).attr1.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr1 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr2")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr2) && !lstSummary.get(lc).attr2.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr2 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr3")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr3) && !lstSummary.get(lc).attr3.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr3 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr4")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr4) && !lstSummary.get(lc).attr4.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr4 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr5")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr5) && !lstSummary.get(lc).attr5.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr5 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr6")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr6) && !lstSummary.get(lc).attr6.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr6 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr7")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr7) && !lstSummary.get(lc).attr7.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr7 = "";
                        }
                    } else if (lstQuestGrid.get(l).defaultResponse != null && lstQuestGrid.get(l).defaultResponse.equalsIgnoreCase("attr8")) {
                        if (!TextUtils.isEmpty(lstSummary.get(lc).attr8) && !lstSummary.get(lc).attr8.equalsIgnoreCase("null")) {
                            lstSummary.get(lc).attr8 = "";
                        }
                    }

                }
                // Single clears the mapped attribute to null without checking its current value,
                // whereas the text types above clear to an empty string. A criteria outside attr1
                // to attr8 clears nothing.
                if (lstQuestGrid.get(l).responsetype.equalsIgnoreCase("Single")) {
                    if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr1")) {
                        lstSummary.get(lc).attr1 = null;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr2")) {
                        lstSummary.get(lc).attr2 = null;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr3")) {
                        lstSummary.get(lc).attr3 = null;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr4")) {
                        lstSummary.get(lc).attr4 = null;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr5")) {
                        lstSummary.get(lc).attr5 = null;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr6")) {
                        lstSummary.get(lc).attr6 = null;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr7")) {
                        lstSummary.get(lc).attr7 = null;
                    } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr8")) {
                        lstSummary.get(lc).attr8 = null;
                    }
                }
                // Dropdown clears an attribute only when its value equals one of the listed
                // options, ignoring case. Example: responseoption "Yes:No" splits into "Yes" and
                // "No". attr1 "yes" becomes null, while attr1 "Maybe" is kept.
                if (lstQuestGrid.get(l).responsetype.equalsIgnoreCase("Dropdown")) {
                    // An option string without a colon skips this whole block, so a dropdown with
                    // a single option clears nothing. responseoption is read without a null check,
                    // so a Dropdown question needs it set.
                    if (lstQuestGrid.get(l).responseoption.contains(":")) {
                        String[] res = lstQuestGrid.get(l).responseoption.split(":");
                        // The criteria is tested again for every option. Once a value is set to
                        // null, its null check stops later options from matching.
                        for (int i = 0; i < res.length; i++) {
                            if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr1")) {
                                if (lstSummary.get(lc).attr1 != null && lstSummary.get(lc).attr1.equalsIgnoreCase(res[i])) {
                                    lstSummary.get(lc).attr1 = null;
                                }
                            } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr2")) {
                                if (lstSummary.get(lc).attr2 != null && lstSummary.get(lc).attr2.equalsIgnoreCase(res[i])) {
                                    lstSummary.get(lc).attr2 = null;
                                }
                            } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr3")) {
                                if (lstSummary.get(lc).attr3 != null && lstSummary.get(lc).attr3.equalsIgnoreCase(res[i])) {
                                    lstSummary.get(lc).attr3 = null;
                                }
                            } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr4")) {
                                if (lstSummary.get(lc).attr4 != null && lstSummary.get(lc).attr4.equalsIgnoreCase(res[i])) {
                                    lstSummary.get(lc).attr4 = null;
                                }
                            } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr5")) {
                                if (lstSummary.get(lc).attr5 != null && lstSummary.get(lc).attr5.equalsIgnoreCase(res[i])) {
                                    lstSummary.get(lc).attr5 = null;
                                }
                            } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr6")) {
                                if (lstSummary.get(lc).attr6 != null && lstSummary.get(lc).attr6.equalsIgnoreCase(res[i])) {
                                    lstSummary.get(lc).attr6 = null;
                                }
                            } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr7")) {
                                if (lstSummary.get(lc).attr7 != null && lstSummary.get(lc).attr7.equalsIgnoreCase(res[i])) {
                                    lstSummary.get(lc).attr7 = null;
                                }
                            } else if (lstQuestGrid.get(l).criteria.equalsIgnoreCase("attr8")) {
                                if (lstSummary.get(lc).attr8 != null && lstSummary.get(lc).attr8.equalsIgnoreCase(res[i])) {
                                    lstSummary.get(lc).attr8 = null;
                                }
                            }
                        }
                    }

                }
            }
        }
        // Runs once, after every product has been checked against every question, so all cleared
        // values show up in the same rebuild.
        setupRecyclerView();
    }

    /**
     * Adapter for the product rows of the sales grid. It holds its own copies of the product and
     * question lists. Because those copies share the SMSalesMaster objects, values cleared by
     * onClear reach it.
     */
    public class SalesDetailsAdapter extends RecyclerView.Adapter<SalesDetailsAdapter.MyViewHolder> implements Filterable {

        /**
         * Holds the views of one res_sales_grid row. They are looked up once, when the holder is
         * created, so binding can reuse them.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            public LinearLayout table;
            public CardView cv;
            public TableLayout tabsecond;
            public TableRow firstrow, secondrow;
            public TextView productname;
            public ImageView clearRow;

            public MyViewHolder(View view) {
                super(view);

                // Each id has to exist in res_sales_grid, since findViewById returns null for an
                // id the inflated layout lacks.
                table = view.findViewById(R.id.table);
                cv = view.findViewById(R.id.cv);
                tabsecond = view.findViewById(R.id.tabsecond);
                firstrow = view.findViewById(R.id.firstrow);
                secondrow = view.findViewById(R.id.secondrow);
                productname = view.findViewById(R.id.productname);
                clearRow = view.findViewById(R.id.clearRow);

            }
        }

        /**
         * Set from the constructor argument. This is a separate field from the fragment's private
         * flag of the same name, so changing the fragment's flag does not update an adapter
         * already built.
         */
        public boolean isSalesClearDataEnable = false;
        private Context mContext;
        private ArrayList<SMSalesMaster> salesMasterList;
        private ArrayList<SMSalesMaster> salesMasterListFiltered;
        private ArrayList<SMQuestion> questionList;

        public SalesDetailsAdapter(ArrayList<SMSalesMaster> salesMasterList, ArrayList<SMQuestion> questionList, boolean isSalesClearDataEnable) {
            // new ArrayList copies only the list and not the products. Adding or removing products
            // in the caller's list does not change this adapter, but edits to a product, such as
            // those made by onClear, do reach it.
            this.salesMasterList = new ArrayList<>(salesMasterList);
            this.salesMasterListFiltered = new ArrayList<>(lstSummary);
            if (this.questionList != null) {
                this.questionList.clear();
            }
            // Also a list-only copy: later changes to the membership of the passed list do not
            // reach the adapter, but the SMQuestion objects are shared.
            this.questionList = new ArrayList<>(questionList);
            // Set in the constructor, before any observer is registered; RecyclerView rejects this
            // change once the adapter has observers. With stable ids, getItemId has to return a
            // unique, unchanging id for each row.
            setHasStableIds(true);
            this.isSalesClearDataEnable = isSalesClearDataEnable;
        }

        @Override
        public SalesDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView adds the row itself. Passing the parent
            // still lets the row's layout params be resolved against it.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.res_sales_grid, parent, false);
            return new SalesDetailsAdapter.MyViewHolder(itemView);
        }

    }
}
