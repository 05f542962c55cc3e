/*
 * Holds one scheme row in two kinds of fields. A few are public (id, st, rt, dt, responseOption,
 * type, target, description, slab) and may be touched directly; many are private and reached only
 * through accessors. Scheme figures are int or long, while the copied product columns are text, so
 * arithmetic that mixes them needs parsing first. Many private fields have only a setter, so once
 * set they cannot be read back through this class.
 */
package com.eldatec.smart.smart.data.model;

/**
 * A promotion scheme line for a product: the scheme text and type, its target and discount
 * figures (numbers), and the product columns copied from the stock master (text).
 */
public class SMSchemeMaster {
    /**
     * id has a getter but no setter, so it changes only by direct assignment to the public field;
     * it starts at 0.
     */
    public int id;
    public String st;
    public String rt;
    public String dt;
    public String responseOption;
    public String type;
    /**
     * target and slab are ints that default to 0, so an unset target reads the same as a target of
     * zero.
     */
    public int target;
    public String description;
    public int slab;
    private String storecode;
    private String category;
    private String family;
    private String basepackCode;
    private String pkd;
    /**
     * mrp is a String here, so a price must be parsed before use: Double.parseDouble throws
     * NumberFormatException on "" and NullPointerException on null.
     */
    private String mrp;
    private String islisted;
    private String mandatory;
    /**
     * openingstock has a getter and a setter; receipts, sales, salesreturn, stockreturn and sac
     * beside it have setters only.
     */
    private String openingstock;
    private String receipts;
    private String sales;
    private String barcode;
    private String salesreturn;
    private String stockreturn;
    private String sac;
    private String packet;
    private String maxpacket;
    private String sr;
    private String maxsr;
    private String EAN;
    private String MOP;
    private String attr1;
    private String attr2;
    private String attr3;
    private String attr4;
    private String comments;
    /**
     * qty is an int while inputQty further down is a String, so the two can disagree: qty holds a
     * number, inputQty whatever text was stored, such as "05" or "".
     */
    private int qty;
    private String attr14;
    private String masterBarcode;
    private String masterDescription;
    /**
     * price1 and price2 are text with setters only.
     */
    private String price1;
    private String price2;
    /**
     * schemeid, schemetype, scheme, ruleid and scope are text. Only the first three have getters,
     * while ruleid, scope and schemeDescription have setters only.
     */
    private String schemeid;
    private String schemetype;
    private String scheme;
    private String schemeDescription;
    /**
     * target_format, discount_qty and discount_percent are ints, so a percentage is whole: 12.5
     * must be cast and becomes 12, and all three read 0 when never set.
     */
    private int target_format;
    private int discount_qty;
    private int discount_percent;
    private String ruleid;
    private String scope;
    /**
     * summaryScheme and summary_scheme_type use different naming styles, and each accessor follows
     * its field's own spelling (getSummaryScheme, getSummary_scheme_type).
     */
    private String summaryScheme;
    private String summary_scheme_type;
    /**
     * scheme_bill is a long, so values past 2147483647 fit without overflow; casting it to an int
     * drops the high bits.
     */
    private long scheme_bill;
    /**
     * inputQty is kept as text with no parsing or checks; it may be an empty string or null.
     */
    private String inputQty;

    /**
     * Accessors store and return references and primitives as given, with no validation, so null,
     * negative or duplicate values pass through unchanged.
     */
    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSlab(int slab) {
        this.slab = slab;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getBasepackCode() {
        return basepackCode;
    }

    public void setBasepackCode(String basepackCode) {
        this.basepackCode = basepackCode;
    }

    public void setPkd(String pkd) {
        this.pkd = pkd;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setIslisted(String islisted) {
        this.islisted = islisted;
    }

    public void setMandatory(String mandatory) {
        this.mandatory = mandatory;
    }

    public String getOpeningstock() {
        return openingstock;
    }

    public void setOpeningstock(String openingstock) {
        this.openingstock = openingstock;
    }

    public void setReceipts(String receipts) {
        this.receipts = receipts;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setSalesreturn(String salesreturn) {
        this.salesreturn = salesreturn;
    }

    public void setStockreturn(String stockreturn) {
        this.stockreturn = stockreturn;
    }

    public void setSac(String sac) {
        this.sac = sac;
    }

    public void setPacket(String packet) {
        this.packet = packet;
    }

    public void setMaxpacket(String maxpacket) {
        this.maxpacket = maxpacket;
    }

    public void setSr(String sr) {
        this.sr = sr;
    }

    public void setMaxsr(String maxsr) {
        this.maxsr = maxsr;
    }

    public void setEAN(String EAN) {
        this.EAN = EAN;
    }

    public void setMOP(String MOP) {
        this.MOP = MOP;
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

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setAttr14(String attr14) {
        this.attr14 = attr14;
    }

    public void setMasterBarcode(String masterBarcode) {
        this.masterBarcode = masterBarcode;
    }

    public void setMasterDescription(String masterDescription) {
        this.masterDescription = masterDescription;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    public String getSchemeid() {
        return schemeid;
    }

    public void setSchemeid(String schemeid) {
        this.schemeid = schemeid;
    }

    public String getSchemetype() {
        return schemetype;
    }

    public void setSchemetype(String schemetype) {
        this.schemetype = schemetype;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setSchemeDescription(String schemeDescription) {
        this.schemeDescription = schemeDescription;
    }

    public int getTarget_format() {
        return target_format;
    }

    public void setTarget_format(int target_format) {
        this.target_format = target_format;
    }

    public int getDiscount_qty() {
        return discount_qty;
    }

    public void setDiscount_qty(int discount_qty) {
        this.discount_qty = discount_qty;
    }

    public int getDiscount_percent() {
        return discount_percent;
    }

    public void setDiscount_percent(int discount_percent) {
        this.discount_percent = discount_percent;
    }

    public void setRuleid(String ruleid) {
        this.ruleid = ruleid;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getSummaryScheme() {
        return summaryScheme;
    }

    public void setSummaryScheme(String summaryScheme) {
        this.summaryScheme = summaryScheme;
    }

    public String getSummary_scheme_type() {
        return summary_scheme_type;
    }

    public void setSummary_scheme_type(String summary_scheme_type) {
        this.summary_scheme_type = summary_scheme_type;
    }

    public long getScheme_bill() {
        return scheme_bill;
    }

    public void setScheme_bill(long scheme_bill) {
        this.scheme_bill = scheme_bill;
    }

    public String getInputQty() {
        return inputQty;
    }

    public void setInputQty(String inputQty) {
        this.inputQty = inputQty;
    }
}
