/*
 * Declares how to read and write one order data request record. Each field has a realmGet$ read
 * and a realmSet$ write of the same type, so code holding this interface can access any field
 * without knowing the concrete class. Of the 36 fields, userID, projectID, qty and basepackcode
 * are int, mRP is double, and the rest are String.
 */
package io.realm;

/**
 * The interface has only abstract methods, so an implementing class must supply all 72 of them (36
 * get/set pairs).
 */
public interface com_eldatec_smart_sync_models_OrderDataRequestModelRealmProxyInterface {
    /**
     * userID and projectID are primitive int, so they can never read as null, and a setter cannot
     * clear them to null.
     */
    public int realmGet$userID();
    public void realmSet$userID(int value);
    public int realmGet$projectID();
    public void realmSet$projectID(int value);
    /**
     * date, sync_Date and bill_Date are plain Strings, so nothing here checks their format;
     * comparing them as text only sorts by time if every value uses one fixed-width layout.
     */
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$maxSr();
    public void realmSet$maxSr(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$sync_Date();
    public void realmSet$sync_Date(String value);
    public String realmGet$sales_Type();
    public void realmSet$sales_Type(String value);
    public String realmGet$storecode();
    public void realmSet$storecode(String value);
    public String realmGet$sr();
    public void realmSet$sr(String value);
    public String realmGet$ticket_No();
    public void realmSet$ticket_No(String value);
    /**
     * qty and basepackcode are int.
     */
    public int realmGet$qty();
    public void realmSet$qty(int value);
    /**
     * mRP is a double, so sums of it carry binary rounding; for example, 0.1 + 0.2 yields
     * 0.30000000000000004.
     */
    public double realmGet$mRP();
    public void realmSet$mRP(double value);
    public int realmGet$basepackcode();
    public void realmSet$basepackcode(int value);
    public String realmGet$bill_Date();
    public void realmSet$bill_Date(String value);
    public String realmGet$pKD();
    public void realmSet$pKD(String value);
    public String realmGet$batchId();
    public void realmSet$batchId(String value);
    /**
     * attr1 through attr20 are twenty String fields with identical signatures, told apart only by
     * the number in their names.
     */
    public String realmGet$attr1();
    public void realmSet$attr1(String value);
    public String realmGet$attr2();
    public void realmSet$attr2(String value);
    public String realmGet$attr3();
    public void realmSet$attr3(String value);
    public String realmGet$attr4();
    public void realmSet$attr4(String value);
    public String realmGet$attr5();
    public void realmSet$attr5(String value);
    public String realmGet$attr6();
    public void realmSet$attr6(String value);
    public String realmGet$attr7();
    public void realmSet$attr7(String value);
    public String realmGet$attr8();
    public void realmSet$attr8(String value);
    public String realmGet$attr9();
    public void realmSet$attr9(String value);
    public String realmGet$attr10();
    public void realmSet$attr10(String value);
    public String realmGet$attr11();
    public void realmSet$attr11(String value);
    public String realmGet$attr12();
    public void realmSet$attr12(String value);
    public String realmGet$attr13();
    public void realmSet$attr13(String value);
    public String realmGet$attr14();
    public void realmSet$attr14(String value);
    public String realmGet$attr15();
    public void realmSet$attr15(String value);
    public String realmGet$attr16();
    public void realmSet$attr16(String value);
    public String realmGet$attr17();
    public void realmSet$attr17(String value);
    public String realmGet$attr18();
    public void realmSet$attr18(String value);
    public String realmGet$attr19();
    public void realmSet$attr19(String value);
    public String realmGet$attr20();
    public void realmSet$attr20(String value);
}
