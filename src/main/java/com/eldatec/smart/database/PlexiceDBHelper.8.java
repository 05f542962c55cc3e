package com.eldatec.smart.database;
import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMInvoiceMaster;
import com.eldatec.smart.smart.data.model.SMOrderSchemeMaster;
import com.eldatec.smart.smart.data.model.SMProductScheme;
import com.eldatec.smart.smart.data.model.SMSchemeDisplay;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns rows from caller-built SQL into model lists. Each reader fills a field only when its
 * column is in the result, so one reader can serve queries that select different column sets.
 * Fields whose columns were not selected keep the model's defaults.
 */
public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;

    /**
     * Reads one SMInvoiceMaster per row. All values are copied as text, amounts and dates
     * included, with no parsing or formatting. An empty result gives an empty list, never null.
     */
    public ArrayList<SMInvoiceMaster> getInvoiceData(String sql_stringBuilder) {
        ArrayList<SMInvoiceMaster> smInvoiceMastersList = new ArrayList<>();
        // The caller's SQL string is run as given. The columns it selects decide which fields get
        // filled.
        Cursor cursor = dbHelper.getCursor(sql_stringBuilder);
        // Rows are walked from the first until past the last. With zero rows the loop is skipped
        // and the list stays empty.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // A new object for each row, so list entries never share state.
                SMInvoiceMaster smInvoiceMaster = new SMInvoiceMaster();
                // getColumnIndex returns -1 for a column the query did not select, and reading at
                // -1 would fail. That is why every read is guarded by this check.
                if (cursor.getColumnIndex("projectid") != -1) {
                    smInvoiceMaster.setProjectid(cursor.getString(cursor.getColumnIndex("projectid")));
                }
                if (cursor.getColumnIndex("userid") != -1) {
                    smInvoiceMaster.setUserid(cursor.getString(cursor.getColumnIndex("userid")));
                }

                if (cursor.getColumnIndex("storecode") != -1) {
                    smInvoiceMaster.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }
                if (cursor.getColumnIndex("invoiceid") != -1) {
                    smInvoiceMaster.setInvoiceid(cursor.getString(cursor.getColumnIndex("invoiceid")));
                }
                if (cursor.getColumnIndex("agingdays") != -1) {
                    smInvoiceMaster.setAgingdays(cursor.getString(cursor.getColumnIndex("agingdays")));
                }
                if (cursor.getColumnIndex("invoiceamt") != -1) {
                    smInvoiceMaster.setInvoiceamt(cursor.getString(cursor.getColumnIndex("invoiceamt")));
                }
                if (cursor.getColumnIndex("invoicepaymentamt") != -1) {
                    smInvoiceMaster.setInvoicepaymentamt(cursor.getString(cursor.getColumnIndex("invoicepaymentamt")));
                }
                if (cursor.getColumnIndex("invoicedate") != -1) {
                    smInvoiceMaster.setInvoicedate(cursor.getString(cursor.getColumnIndex("invoicedate")));
                }
                if (cursor.getColumnIndex("oldpayment") != -1) {
                    smInvoiceMaster.setOldpayment(cursor.getString(cursor.getColumnIndex("oldpayment")));
                }
                smInvoiceMastersList.add(smInvoiceMaster);
                cursor.moveToNext();
            }
        }
        // The cursor is closed before the list is returned. The model objects hold only values
        // already read out, so they stay usable after the close.
        if (cursor != null) {
            cursor.close();
        }
        return smInvoiceMastersList;
    }

    /**
     * Builds one SMStockMaster per row. Several columns map to setters or fields with different
     * names, so SQL aliases must match the column names checked here, not the setter names.
     */
    public ArrayList<SMStockMaster> getStockdata(String sql_stringBuilder) {
        ArrayList<SMStockMaster> smStockMastersList = new ArrayList<>();
        Cursor cursor = dbHelper.getCursor(sql_stringBuilder);
        Log.e("DevTag"," check query "+sql_stringBuilder);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMStockMaster smStockMaster = new SMStockMaster();
                if (cursor.getColumnIndex("storecode") != -1) {
                    smStockMaster.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }
                // _id and qty are the only columns read as integers in this reader. Every other
                // column is read as text, including prices, amounts and stock figures.
                if (cursor.getColumnIndex("_id") != -1) {
                    smStockMaster.id = cursor.getInt(cursor.getColumnIndex("_id"));
                }
                if (cursor.getColumnIndex("brand") != -1) {
                    smStockMaster.setBrand(cursor.getString(cursor.getColumnIndex("brand")));
                }
                if (cursor.getColumnIndex("category") != -1) {
                    smStockMaster.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                }
                if (cursor.getColumnIndex("type") != -1) {
                    smStockMaster.setType(cursor.getString(cursor.getColumnIndex("type")));
                }
                if (cursor.getColumnIndex("family") != -1) {
                    smStockMaster.setFamily(cursor.getString(cursor.getColumnIndex("family")));
                }
                if (cursor.getColumnIndex("description") != -1) {
                    smStockMaster.setDescription(cursor.getString(cursor.getColumnIndex("description")));
                }
                if (cursor.getColumnIndex("basepackcode") != -1) {
                    smStockMaster.setBasepackCode(cursor.getString(cursor.getColumnIndex("basepackcode")));
                }
                if (cursor.getColumnIndex("pkd") != -1) {
                    smStockMaster.setPkd(cursor.getString(cursor.getColumnIndex("pkd")));
                }
                if (cursor.getColumnIndex("mrp") != -1) {
                    smStockMaster.setMrp(cursor.getString(cursor.getColumnIndex("mrp")));
                }
                if (cursor.getColumnIndex("islisted") != -1) {
                    smStockMaster.setIslisted(cursor.getString(cursor.getColumnIndex("islisted")));
                }

                if (cursor.getColumnIndex("nolistedreason") != -1) {
                    smStockMaster.noListedReason = cursor.getString(cursor.getColumnIndex("nolistedreason"));
                }
                if (cursor.getColumnIndex("mandatory") != -1) {
                    smStockMaster.setMandatory(cursor.getString(cursor.getColumnIndex("mandatory")));
                }
                if (cursor.getColumnIndex("is_promotion") != -1) {
                    smStockMaster.isPromotion = cursor.getString(cursor.getColumnIndex("is_promotion"));
                }
                if (cursor.getColumnIndex("openingstock") != -1) {
                    smStockMaster.setOpeningstock(cursor.getString(cursor.getColumnIndex("openingstock")));
                }
                if (cursor.getColumnIndex("receipts") != -1) {
                    smStockMaster.setReceipts(cursor.getString(cursor.getColumnIndex("receipts")));
                }
                if (cursor.getColumnIndex("sales") != -1) {
                    smStockMaster.setSales(cursor.getString(cursor.getColumnIndex("sales")));
                }
                if (cursor.getColumnIndex("barcode") != -1) {
                    smStockMaster.setBarcode(cursor.getString(cursor.getColumnIndex("barcode")));
                }
                if (cursor.getColumnIndex("salesreturn") != -1) {
                    smStockMaster.setSalesreturn(cursor.getString(cursor.getColumnIndex("salesreturn")));
                }
                if (cursor.getColumnIndex("stockreturn") != -1) {
                    smStockMaster.setStockreturn(cursor.getString(cursor.getColumnIndex("stockreturn")));
                }
                if (cursor.getColumnIndex("sac") != -1) {
                    smStockMaster.setSac(cursor.getString(cursor.getColumnIndex("sac")));
                }

                if (cursor.getColumnIndex("packet") != -1) {
                    smStockMaster.setPacket(cursor.getString(cursor.getColumnIndex("packet")));
                }
                if (cursor.getColumnIndex("maxpacket") != -1) {
                    smStockMaster.setMaxpacket(cursor.getString(cursor.getColumnIndex("maxpacket")));
                }
                if (cursor.getColumnIndex("st_mrp") != -1) {
                    smStockMaster.st = cursor.getString(cursor.getColumnIndex("st_mrp"));
                }
                if (cursor.getColumnIndex("rt_mrp") != -1) {
                    smStockMaster.rt = cursor.getString(cursor.getColumnIndex("rt_mrp"));
                }
                if (cursor.getColumnIndex("dt_mrp") != -1) {
                    smStockMaster.dt = cursor.getString(cursor.getColumnIndex("dt_mrp"));
                }
                if (cursor.getColumnIndex("sr") != -1) {
                    smStockMaster.setSr(cursor.getString(cursor.getColumnIndex("sr")));
                }
                if (cursor.getColumnIndex("maxsr") != -1) {
                    smStockMaster.setMaxsr(cursor.getString(cursor.getColumnIndex("maxsr")));
                }

                if (cursor.getColumnIndex("ean") != -1) {
                    smStockMaster.setEAN(cursor.getString(cursor.getColumnIndex("ean")));
                }
                if (cursor.getColumnIndex("mop") != -1) {
                    smStockMaster.setMOP(cursor.getString(cursor.getColumnIndex("mop")));
                }

                if (cursor.getColumnIndex("attr1") != -1) {
                    smStockMaster.setAttr1(cursor.getString(cursor.getColumnIndex("attr1")));
                }
                if (cursor.getColumnIndex("attr2") != -1) {
                    smStockMaster.setAttr2(cursor.getString(cursor.getColumnIndex("attr2")));
                }
                if (cursor.getColumnIndex("attr3") != -1) {
                    smStockMaster.setAttr3(cursor.getString(cursor.getColumnIndex("attr3")));
                }
                if (cursor.getColumnIndex("attr4") != -1) {
                    smStockMaster.setAttr4(cursor.getString(cursor.getColumnIndex("attr4")));
                }
                if (cursor.getColumnIndex("attr5") != -1) {
                    smStockMaster.setAttr5(cursor.getString(cursor.getColumnIndex("attr5")));
                }
                if (cursor.getColumnIndex("attr6") != -1) {
                    smStockMaster.setAttr6(cursor.getString(cursor.getColumnIndex("attr6")));
                }
                if (cursor.getColumnIndex("attr7") != -1) {
                    smStockMaster.setAttr7(cursor.getString(cursor.getColumnIndex("attr7")));
                }
                if (cursor.getColumnIndex("attr8") != -1) {
                    smStockMaster.setAttr8(cursor.getString(cursor.getColumnIndex("attr8")));
                }
                if (cursor.getColumnIndex("attr9") != -1) {
                    smStockMaster.setAttr9(cursor.getString(cursor.getColumnIndex("attr9")));
                }
                if (cursor.getColumnIndex("attr10") != -1) {
                    smStockMaster.setAttr10(cursor.getString(cursor.getColumnIndex("attr10")));
                }

                if (cursor.getColumnIndex("mop") != -1) {
                    smStockMaster.setMOP(cursor.getString(cursor.getColumnIndex("mop")));
                }
                if (cursor.getColumnIndex("mop") != -1) {
                    smStockMaster.setMOP(cursor.getString(cursor.getColumnIndex("mop")));
                }

                if (cursor.getColumnIndex("comments") != -1) {
                    smStockMaster.setComments(cursor.getString(cursor.getColumnIndex("comments")));
                }
                if (cursor.getColumnIndex("qty") != -1) {
                    smStockMaster.setQty(cursor.getInt(cursor.getColumnIndex("qty")));
                }

                if (cursor.getColumnIndex("attr11") != -1) {
                    smStockMaster.setAttr11(cursor.getString(cursor.getColumnIndex("attr11")));
                }

                if (cursor.getColumnIndex("attr12") != -1) {
                    smStockMaster.setAttr12(cursor.getString(cursor.getColumnIndex("attr12")));
                }
                if (cursor.getColumnIndex("attr13") != -1) {
                    smStockMaster.setAttr13(cursor.getString(cursor.getColumnIndex("attr13")));
                }
                if (cursor.getColumnIndex("attr14") != -1) {
                    smStockMaster.setAttr14(cursor.getString(cursor.getColumnIndex("attr14")));
                }
                if (cursor.getColumnIndex("attr15") != -1) {
                    smStockMaster.setAttr15(cursor.getString(cursor.getColumnIndex("attr15")));
                }
                if (cursor.getColumnIndex("attr16") != -1) {
                    smStockMaster.setAttr16(cursor.getString(cursor.getColumnIndex("attr16")));
                }
                if (cursor.getColumnIndex("attr17") != -1) {
                    smStockMaster.setAttr17(cursor.getString(cursor.getColumnIndex("attr17")));
                }
                if (cursor.getColumnIndex("attr18") != -1) {
                    smStockMaster.setAttr18(cursor.getString(cursor.getColumnIndex("attr18")));
                }
                if (cursor.getColumnIndex("attr19") != -1) {
                    smStockMaster.setAttr19(cursor.getString(cursor.getColumnIndex("attr19")));
                }
                if (cursor.getColumnIndex("attr20") != -1) {
                    smStockMaster.setAttr20(cursor.getString(cursor.getColumnIndex("attr20")));
                }

                if (cursor.getColumnIndex("barcode") != -1) {
                    smStockMaster.setBarcode(cursor.getString(cursor.getColumnIndex("barcode")));
                }
                if (cursor.getColumnIndex("master_barcode") != -1) {
                    smStockMaster.setMasterBarcode(cursor.getString(cursor.getColumnIndex("master_barcode")));
                }
                if (cursor.getColumnIndex("master_description") != -1) {
                    smStockMaster.setMasterDescription(cursor.getString(cursor.getColumnIndex("master_description")));
                }
                if (cursor.getColumnIndex("taxvalue") != -1) {
                    smStockMaster.setTaxValue(cursor.getString(cursor.getColumnIndex("taxvalue")));
                }
                if (cursor.getColumnIndex("attr18") != -1) {
                    smStockMaster.setAttr18(cursor.getString(cursor.getColumnIndex("attr18")));
                }

                if (cursor.getColumnIndex("responseOption") != -1) {
                    smStockMaster.responseOption = cursor.getString(cursor.getColumnIndex("responseOption"));
                }
                if (cursor.getColumnIndex("price1") != -1) {
                    smStockMaster.setPrice1(cursor.getString(cursor.getColumnIndex("price1")));
                }
                if (cursor.getColumnIndex("price2") != -1) {
                    smStockMaster.setPrice2(cursor.getString(cursor.getColumnIndex("price2")));
                }
                if (cursor.getColumnIndex("product_grouping") != -1) {
                    smStockMaster.setProduct_grouping(cursor.getString(cursor.getColumnIndex("product_grouping")));
                }
                if (cursor.getColumnIndex("view_type") != -1) {
                    smStockMaster.setView_type(cursor.getString(cursor.getColumnIndex("view_type")));
                }
                if (cursor.getColumnIndex("title_color") != -1) {
                    smStockMaster.setTitle_color(cursor.getString(cursor.getColumnIndex("title_color")));
                }
                if (cursor.getColumnIndex("titleviewtype") != -1) {
                    smStockMaster.setTitleviewtype(cursor.getString(cursor.getColumnIndex("titleviewtype")));
                }
                if (cursor.getColumnIndex("url") != -1) {
                    smStockMaster.setUrl(cursor.getString(cursor.getColumnIndex("url")));
                }
                if (cursor.getColumnIndex("offer_mrp") != -1) {
                    smStockMaster.setOffermrp(cursor.getString(cursor.getColumnIndex("offer_mrp")));
                }
                // The column named total, not totalmrp, feeds setTotalmrp. pack_size_on_pack and
                // count below are renamed the same way, feeding setPacksize and setCountQty.
                if (cursor.getColumnIndex("total") != -1) {
                    smStockMaster.setTotalmrp(cursor.getString(cursor.getColumnIndex("total")));
                }
                if (cursor.getColumnIndex("ismandatoryorder") != -1) {
                    smStockMaster.setIsMandatoryOrder(cursor.getString(cursor.getColumnIndex("ismandatoryorder")));
                }
                if (cursor.getColumnIndex("pack_size_on_pack") != -1) {
                    smStockMaster.setPacksize(cursor.getString(cursor.getColumnIndex("pack_size_on_pack")));
                }

                if (cursor.getColumnIndex("invoicedate") != -1) {
                    smStockMaster.setInvoicedate(cursor.getString(cursor.getColumnIndex("invoicedate")));
                }

                if (cursor.getColumnIndex("order_amt") != -1) {
                    smStockMaster.setOrderamt(cursor.getString(cursor.getColumnIndex("order_amt")));
                }

                if (cursor.getColumnIndex("scheme_available") != -1) {
                    // Only the text "Yes", in any letter case, turns the flag on. "No", "1",
                    // "true" or any other value leaves it false.
                    smStockMaster.setSchemeavailable(cursor.getString(cursor.getColumnIndex("scheme_available")).equalsIgnoreCase("Yes") ? true : false);
                }

                if (cursor.getColumnIndex("schemeid") != -1) {
                    smStockMaster.setSchemeid(cursor.getString(cursor.getColumnIndex("schemeid")));
                }
                // The free-product JSON is stored as raw text and not parsed, unlike
                // scheme_display, which is also turned into a list.
                if (cursor.getColumnIndex("freeproductjson") != -1) {
                    smStockMaster.setFreeproduct(cursor.getString(cursor.getColumnIndex("freeproductjson")));
                }
                if (cursor.getColumnIndex("billtoid") != -1) {
                    smStockMaster.billToId = cursor.getString(cursor.getColumnIndex("billtoid"));
                }
                if (cursor.getColumnIndex("shiptoid") != -1) {
                    smStockMaster.shipToId = cursor.getString(cursor.getColumnIndex("shiptoid"));
                }
                if (cursor.getColumnIndex("shiptoname") != -1) {
                    smStockMaster.shipToName = cursor.getString(cursor.getColumnIndex("shiptoname"));
                }

                if (cursor.getColumnIndex("minpromoprice") != -1) {
                    smStockMaster.minPromoPrice = cursor.getString(cursor.getColumnIndex("minpromoprice"));
                }

                if (cursor.getColumnIndex("jsonobject") != -1) {
                    smStockMaster.jsonobject = cursor.getString(cursor.getColumnIndex("jsonobject"));
                }

                // For the offers list to be filled, scheme_display must hold a JSON array of
                // SMSchemeDisplay objects.
                if (cursor.getColumnIndex("scheme_display") != -1) {
                    // The raw text is kept on the model whether or not it is parsed, so callers
                    // can still read it when the offers list is never filled.
                    smStockMaster.offerJsonString = cursor.getString(cursor.getColumnIndex("scheme_display"));

                    // Only JSON arrays are parsed into the offers list
                    if (com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(smStockMaster.offerJsonString)) {
                        // A bracket anywhere in the text is enough to try parsing. Plain text
                        // without brackets skips Gson and leaves the offers list unset.
                        if(smStockMaster.offerJsonString.contains("[") || smStockMaster.offerJsonString.contains("]")){
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the element type
                            // SMSchemeDisplay at runtime. A bare List.class would lose it to
                            // erasure, and Gson would then build generic maps instead of
                            // SMSchemeDisplay objects.
                            Type type = new TypeToken<List<SMSchemeDisplay>>() {
                            }.getType();
                            smStockMaster.setOffersList(gson.fromJson(smStockMaster.offerJsonString, type));


                            // Gson can return null instead of a list, so the logging loop runs
                            // only on a parsed result.
                            if(smStockMaster.getOffersList() != null){
                                for(SMSchemeDisplay smSchemeDisplay : smStockMaster.getOffersList()) {
                                    Log.d("ContentValues", "SMSchemeDisplay Array : " + smSchemeDisplay.realmGet$name() + " | " + smSchemeDisplay.realmGet$description());
                                }
                            }
                        }
                    }
                }

                // The count column goes to the model as text, not as a number.
                if (cursor.getColumnIndex("count") != -1) {
                    smStockMaster.setCountQty(cursor.getString(cursor.getColumnIndex("count")));
                }
                if (cursor.getColumnIndex("productsurveyresponse") != -1) {
                    smStockMaster.setProductSurveyResponse(cursor.getString(cursor.getColumnIndex("productsurveyresponse")));
                }

                smStockMastersList.add(smStockMaster);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return smStockMastersList;
    }

    /**
     * Maps product-scheme rows one to one. freeproductjson is passed through as raw text and never
     * parsed here.
     */
    public ArrayList<SMProductScheme> getProductSchemeData(String sql_stringBuilder) {
        ArrayList<SMProductScheme> smProductSchemesList = new ArrayList<>();
        Cursor cursor = dbHelper.getCursor(sql_stringBuilder);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMProductScheme smProductScheme = new SMProductScheme();
                // Each field is set only when its column is present. An absent column leaves the
                // setter uncalled rather than setting null.
                if (cursor.getColumnIndex("storecode") != -1) {
                    smProductScheme.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }
                if (cursor.getColumnIndex("schemeid") != -1) {
                    smProductScheme.setSchemeid(cursor.getString(cursor.getColumnIndex("schemeid")));
                }
                if (cursor.getColumnIndex("productcode") != -1) {
                    smProductScheme.setProductCode(cursor.getString(cursor.getColumnIndex("productcode")));
                }
                if (cursor.getColumnIndex("freeproductjson") != -1) {
                    smProductScheme.setFreeproduct(cursor.getString(cursor.getColumnIndex("freeproductjson")));
                }
                smProductSchemesList.add(smProductScheme);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return smProductSchemesList;
    }

    /**
     * Maps order-scheme rows. Here the id column is scheme_id, while the product-scheme and stock
     * readers expect schemeid. The query feeding each reader must name its columns to match that
     * reader.
     */
    public ArrayList<SMOrderSchemeMaster> getOrderSchemeData(String sql_stringBuilder) {
        ArrayList<SMOrderSchemeMaster> smOrderSchemesList = new ArrayList<>();
        Cursor cursor = dbHelper.getCursor(sql_stringBuilder);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMOrderSchemeMaster smOrderSchemeMaster = new SMOrderSchemeMaster();
                if (cursor.getColumnIndex("storecode") != -1) {
                    smOrderSchemeMaster.setStorecode(cursor.getString(cursor.getColumnIndex("storecode")));
                }
                if (cursor.getColumnIndex("scheme_type") != -1) {
                    smOrderSchemeMaster.setSchemetype(cursor.getString(cursor.getColumnIndex("scheme_type")));
                }
                // Dates are copied as stored text with no format or range check, so a from_date
                // later than to_date passes through unchanged.
                if (cursor.getColumnIndex("from_date") != -1) {
                    smOrderSchemeMaster.setFromdate(cursor.getString(cursor.getColumnIndex("from_date")));
                }
                if (cursor.getColumnIndex("to_date") != -1) {
                    smOrderSchemeMaster.setTodate(cursor.getString(cursor.getColumnIndex("to_date")));
                }
                if (cursor.getColumnIndex("scheme_scope") != -1) {
                    smOrderSchemeMaster.setSchemescope(cursor.getString(cursor.getColumnIndex("scheme_scope")));
                }
                if (cursor.getColumnIndex("scheme_id") != -1) {
                    smOrderSchemeMaster.setSchemeid(cursor.getString(cursor.getColumnIndex("scheme_id")));
                }
                if (cursor.getColumnIndex("scheme_name") != -1) {
                    smOrderSchemeMaster.setSchemename(cursor.getString(cursor.getColumnIndex("scheme_name")));
                }
                if (cursor.getColumnIndex("schemeinfo") != -1) {
                    smOrderSchemeMaster.setSchemeinfo(cursor.getString(cursor.getColumnIndex("schemeinfo")));
                }
                // Scheme info and offer are kept as opaque text. Any structure inside them is left
                // to whoever reads the model.
                if (cursor.getColumnIndex("schemeoffer") != -1) {
                    smOrderSchemeMaster.setSchemeoffer(cursor.getString(cursor.getColumnIndex("schemeoffer")));
                }
                if (cursor.getColumnIndex("ruleid") != -1) {
                    smOrderSchemeMaster.setRuleid(cursor.getString(cursor.getColumnIndex("ruleid")));
                }

                // Every row is added, even when none of the checked columns were present. In that
                // case the entry holds only default values.
                smOrderSchemesList.add(smOrderSchemeMaster);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return smOrderSchemesList;
    }


}
