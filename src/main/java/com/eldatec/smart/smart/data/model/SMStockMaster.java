/*
 * Represents a product row for list screens. It holds scalar columns in public fields with
 * accessors, two lists (pricing slabs and offers), boolean screen flags, and two methods with
 * behaviour. getPricingJson turns the jsonobject text into PricingJson objects with Gson on demand
 * and caches them in pricingJson, parsing again only while that list is null or empty. A call
 * before jsonobject is set just returns the current list, and a later call parses. loadImage is
 * static and needs no instance; it hands a url to Glide for an ImageView.
 */
package com.eldatec.smart.smart.data.model;

import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * One product row of the stock master as the order, stock and survey screens use it. The readers
 * in PlexiceDBHelper and the helpers fill it column by column, mostly as text: prices, stock
 * figures and the attrN columns stay strings and are parsed by the callers. Only _id and qty are
 * numbers. The is... flags are screen state and never come from the database. Data-bound rows
 * observe it, but the setters do not notify them.
 */
public class SMStockMaster extends BaseObservable {
    /**
     * id is an int with a getter only; it defaults to 0, so a row never given an id reads as id 0.
     */
    public int id;
    public String userId;
    public String storecode;
    public String brand;
    public String category;
    public String type;
    public String family;
    public String description;
    public String basepackCode;
    public String pkd;
    /**
     * mrp, like every price field here, is a String: "49.50" must be parsed before arithmetic, and
     * Double.parseDouble fails on null or "".
     */
    public String mrp;
    /**
     * qty is the only quantity held as an int; countQty, suggestedQty and orderamt are text, so
     * comparing them with qty needs a parse, for example Integer.parseInt("3") == 3.
     */
    public int qty;
    public String sr;
    public String maxsr;
    /**
     * attr1 to attr20 are text; attr5, attr19 and attr20 have setters but no getters, so they are
     * read through the public fields.
     */
    public String attr1;
    public String attr2;
    public String attr3;
    public String attr4;
    public String attr5;
    public String attr6;
    public String attr7;
    public String attr8;
    public String attr9;
    public String attr10;
    public String attr11;
    public String attr12;
    public String attr13;
    public String attr14;
    public String attr15;
    public String attr16;
    public String attr17;
    public String attr18;
    public String attr19;
    public String attr20;
    /**
     * noListedReason, isPromotion, responseOption, billToId, shipToId, shipToName and
     * minPromoPrice have no accessors in this class and are reached as public fields.
     */
    public String noListedReason;
    public String isPromotion;
    /**
     * st, rt and dt have getters but no setters here; writes go to the public fields.
     */
    public String st;
    public String rt;
    public String dt;
    public String responseOption;
    public String billToId;
    public String shipToId;
    public String shipToName;
    public String minPromoPrice;
    /**
     * jsonobject holds the raw JSON text for pricingJson. getPricingJson parses it lazily, not
     * when it is assigned, so a malformed value shows up as an exception only at the first read.
     */
    public String jsonobject;
    /**
     * pricingJson is public, so code may assign it directly; getPricingJson overwrites it only
     * while it is null or empty.
     */
    public ArrayList<PricingJson> pricingJson;
    /**
     * offerJsonString is stored as text with accessors only; unlike jsonobject, nothing here
     * parses it.
     */
    public String offerJsonString;
    public String sales;
    public String sac;
    public String barcode;
    public String totalmrp;
    public String suggestedQty;
    /**
     * The boolean flags isChecked, isError, isCheckedFilter1 to 3, isTopTabClicked,
     * isLeftTabClicked, isScanned, schemeavailable and eyeBallChecked start false for every new
     * row.
     */
    public boolean isChecked;
    /**
     * mandatory and isMandatoryOrder are text, not booleans, so a check on them compares strings;
     * nothing here limits which strings are allowed.
     */
    public String mandatory;
    public boolean isError;
    public String receipts;
    public String salesreturn;
    public String stockreturn;
    /**
     * masterDescription and masterBarcode have setters only, while description and barcode have
     * both accessors.
     */
    public String masterDescription;
    public boolean isCheckedFilter1;
    public boolean isTopTabClicked;
    public boolean isCheckedFilter2;
    public boolean isLeftTabClicked;
    public boolean isCheckedFilter3;
    public String masterBarcode;
    public boolean isScanned;
    public String islisted;
    public String openingstock;
    public String packet;
    public String maxpacket;
    /**
     * EAN, MOP, barcode and masterBarcode are separate text fields; setting one does not update
     * the others.
     */
    public String EAN;
    public String MOP;
    public String comments;
    /**
     * taxValue, price1, price2, offermrp and packsize are text with getter and setter pairs; any
     * arithmetic on them needs parsing.
     */
    public String taxValue;
    public String price1;
    public String price2;
    public String product_grouping;
    public String view_type;
    public String title_color;
    public String titleviewtype;
    public String url;
    public String offermrp;
    public String isMandatoryOrder;
    public String packsize;
    /**
     * invoicedate has a setter only and is stored as unparsed text.
     */
    public String invoicedate;
    public String orderamt;
    /**
     * schemeavailable has a setter only; read it from the public field.
     */
    public boolean schemeavailable;
    public String schemeid;
    public String freeproduct;
    /**
     * offersList is null until setOffersList or a direct assignment sets it. The getter returns
     * the same list object, so a caller adding to it changes this row's list.
     */
    public ArrayList<SMSchemeDisplay> offersList;
    /**
     * countQty and productSurveyResponse are text with getter and setter pairs, stored exactly as
     * passed.
     */
    public String countQty;
    public String productSurveyResponse;
    public String checkEyeball;
    public boolean eyeBallChecked;
    /**
     * multiplier has a setter only, while family1 and ptr have getters only, so the latter two are
     * set through the public fields.
     */
    public String multiplier;
    public String family1;
    public String ptr;

    /**
     * Accessors read and write one field each with no checks, so null passes through unchanged.
     */
    public int getId() {
        return id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStorecode() {
        return storecode;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBasepackCode() {
        return basepackCode;
    }

    public void setBasepackCode(String basepackCode) {
        this.basepackCode = basepackCode;
    }

    public String getPkd() {
        return pkd;
    }

    public void setPkd(String pkd) {
        this.pkd = pkd;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getSr() {
        return sr;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    public String getMaxsr() {
        return maxsr;
    }

    public void setMaxsr(String maxsr) {
        this.maxsr = maxsr;
    }

    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }

    public String getAttr2() {
        return attr2;
    }

    public void setAttr2(String attr2) {
        this.attr2 = attr2;
    }

    public String getAttr3() {
        return attr3;
    }

    public void setAttr3(String attr3) {
        this.attr3 = attr3;
    }

    public String getAttr4() {
        return attr4;
    }

    public void setAttr4(String attr4) {
        this.attr4 = attr4;
    }

    public void setAttr5(String attr5) {
        this.attr5 = attr5;
    }

    public String getAttr6() {
        return attr6;
    }

    public void setAttr6(String attr6) {
        this.attr6 = attr6;
    }

    public String getAttr7() {
        return attr7;
    }

    public void setAttr7(String attr7) {
        this.attr7 = attr7;
    }

    public String getAttr8() {
        return attr8;
    }

    public void setAttr8(String attr8) {
        this.attr8 = attr8;
    }

    public String getAttr9() {
        return attr9;
    }

    public void setAttr9(String attr9) {
        this.attr9 = attr9;
    }

    public String getAttr10() {
        return attr10;
    }

    public void setAttr10(String attr10) {
        this.attr10 = attr10;
    }

    public String getAttr11() {
        return attr11;
    }

    public void setAttr11(String attr11) {
        this.attr11 = attr11;
    }

    public String getAttr12() {
        return attr12;
    }

    public void setAttr12(String attr12) {
        this.attr12 = attr12;
    }

    public String getAttr13() {
        return attr13;
    }

    public void setAttr13(String attr13) {
        this.attr13 = attr13;
    }

    public String getAttr14() {
        return attr14;
    }

    public void setAttr14(String attr14) {
        this.attr14 = attr14;
    }

    public String getAttr15() {
        return attr15;
    }

    public void setAttr15(String attr15) {
        this.attr15 = attr15;
    }

    public String getAttr16() {
        return attr16;
    }

    public void setAttr16(String attr16) {
        this.attr16 = attr16;
    }

    public String getAttr17() {
        return attr17;
    }

    public void setAttr17(String attr17) {
        this.attr17 = attr17;
    }

    public String getAttr18() {
        return attr18;
    }

    public void setAttr18(String attr18) {
        this.attr18 = attr18;
    }

    public void setAttr19(String attr19) {
        this.attr19 = attr19;
    }

    public void setAttr20(String attr20) {
        this.attr20 = attr20;
    }

    public String getSt() {
        return st;
    }

    public String getRt() {
        return rt;
    }

    public String getDt() {
        return dt;
    }

    public String getOfferJsonString() {
        return offerJsonString;
    }

    public void setOfferJsonString(String offerJsonString) {
        this.offerJsonString = offerJsonString;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getSac() {
        return sac;
    }

    public void setSac(String sac) {
        this.sac = sac;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getTotalmrp() {
        return totalmrp;
    }

    public void setTotalmrp(String totalmrp) {
        this.totalmrp = totalmrp;
    }

    public String getSuggestedQty() {
        return suggestedQty;
    }

    public void setSuggestedQty(String suggestedQty) {
        this.suggestedQty = suggestedQty;
    }

    public String getMandatory() {
        return mandatory;
    }

    public void setMandatory(String mandatory) {
        this.mandatory = mandatory;
    }

    public String getReceipts() {
        return receipts;
    }

    public void setReceipts(String receipts) {
        this.receipts = receipts;
    }

    public String getSalesreturn() {
        return salesreturn;
    }

    public void setSalesreturn(String salesreturn) {
        this.salesreturn = salesreturn;
    }

    public String getStockreturn() {
        return stockreturn;
    }

    public void setStockreturn(String stockreturn) {
        this.stockreturn = stockreturn;
    }

    public void setMasterDescription(String masterDescription) {
        this.masterDescription = masterDescription;
    }

    public void setMasterBarcode(String masterBarcode) {
        this.masterBarcode = masterBarcode;
    }

    public String getIslisted() {
        return islisted;
    }

    public void setIslisted(String islisted) {
        this.islisted = islisted;
    }

    public String getOpeningstock() {
        return openingstock;
    }

    public void setOpeningstock(String openingstock) {
        this.openingstock = openingstock;
    }

    public void setPacket(String packet) {
        this.packet = packet;
    }

    public void setMaxpacket(String maxpacket) {
        this.maxpacket = maxpacket;
    }

    public String getEAN() {
        return EAN;
    }

    public void setEAN(String EAN) {
        this.EAN = EAN;
    }

    public String getMOP() {
        return MOP;
    }

    public void setMOP(String MOP) {
        this.MOP = MOP;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    public String getPrice1() {
        return price1;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public String getPrice2() {
        return price2;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public String getProduct_grouping() {
        return product_grouping;
    }

    public void setProduct_grouping(String product_grouping) {
        this.product_grouping = product_grouping;
    }

    public String getView_type() {
        return view_type;
    }

    public void setView_type(String view_type) {
        this.view_type = view_type;
    }

    public String getTitle_color() {
        return title_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public String getTitleviewtype() {
        return titleviewtype;
    }

    public void setTitleviewtype(String titleviewtype) {
        this.titleviewtype = titleviewtype;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOffermrp() {
        return offermrp;
    }

    public void setOffermrp(String offermrp) {
        this.offermrp = offermrp;
    }

    public String getIsMandatoryOrder() {
        return isMandatoryOrder;
    }

    public void setIsMandatoryOrder(String isMandatoryOrder) {
        this.isMandatoryOrder = isMandatoryOrder;
    }

    public String getPacksize() {
        return packsize;
    }

    public void setPacksize(String packsize) {
        this.packsize = packsize;
    }

    public void setInvoicedate(String invoicedate) {
        this.invoicedate = invoicedate;
    }

    public String getOrderamt() {
        return orderamt;
    }

    public void setOrderamt(String orderamt) {
        this.orderamt = orderamt;
    }

    public void setSchemeavailable(boolean schemeavailable) {
        this.schemeavailable = schemeavailable;
    }

    public String getSchemeid() {
        return schemeid;
    }

    public void setSchemeid(String schemeid) {
        this.schemeid = schemeid;
    }

    public String getFreeproduct() {
        return freeproduct;
    }

    public void setFreeproduct(String freeproduct) {
        this.freeproduct = freeproduct;
    }

    public ArrayList<SMSchemeDisplay> getOffersList() {
        return offersList;
    }

    public void setOffersList(ArrayList<SMSchemeDisplay> offersList) {
        this.offersList = offersList;
    }

    public String getCountQty() {
        return countQty;
    }

    public void setCountQty(String countQty) {
        this.countQty = countQty;
    }

    public String getProductSurveyResponse() {
        return productSurveyResponse;
    }

    public void setProductSurveyResponse(String productSurveyResponse) {
        this.productSurveyResponse = productSurveyResponse;
    }

    public String getCheckEyeball() {
        return checkEyeball;
    }

    public void setCheckEyeball(String checkEyeball) {
        this.checkEyeball = checkEyeball;
    }

    public boolean isEyeBallChecked() {
        return eyeBallChecked;
    }

    public void setEyeBallChecked(boolean eyeBallChecked) {
        this.eyeBallChecked = eyeBallChecked;
    }

    public void setMultiplier(String multiplier) {
        this.multiplier = multiplier;
    }

    public String getFamily1() {
        return family1;
    }

    public String getPtr() {
        return ptr;
    }

    /**
     * The pricing slabs of this product, parsed from the jsonobject column on first use. A screen
     * may reset the list to an empty one; it is then parsed again on the next call. Without
     * jsonobject text the list stays as it is (null until set).
     */
    public ArrayList<PricingJson> getPricingJson() {
        // Parses only when the cached list is null or empty and there is non-blank JSON text. For
        // example, jsonobject "  " trims to empty, so nothing is parsed and the current value is
        // returned. jsonobject "[]" parses to an empty list, which is stored but leaves the
        // condition true, so that text is parsed again on every call.
        if ((pricingJson == null || pricingJson.isEmpty()) && jsonobject != null && !jsonobject.trim().isEmpty()) {
            // The anonymous TypeToken subclass keeps the generic element type at runtime. Passing
            // ArrayList.class instead would make Gson fill the list with generic maps rather than
            // PricingJson objects.
            Type type = new TypeToken<ArrayList<PricingJson>>() {
            }.getType();
            // A new Gson instance is built for each parse. Malformed JSON throws
            // JsonSyntaxException out of this getter, and the field keeps its earlier null or
            // empty value because the assignment never happens.
            pricingJson = new Gson().fromJson(jsonobject, type);
        }
        // Returns the stored reference itself, so changes a caller makes to the list are seen by
        // later calls.
        return pricingJson;
    }

    /**
     * Loads the product image (or video thumbnail) at url into the view. The url is used as given,
     * so a blob token must already be appended.
     */
    public static void loadImage(ImageView view, String url) {
        // Glide.with ties the request to the view context's lifecycle, and the load runs
        // asynchronously, so the image appears after this method returns. A new into call on the
        // same view replaces its earlier request, which keeps recycled rows from showing a
        // previous row's image.
        Glide.with(view.getContext()).load(url).into(view);
    }
}
