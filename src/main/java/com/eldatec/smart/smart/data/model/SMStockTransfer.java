/*
 * Holds one stock transfer record that can be built from a database cursor, set field by field, or
 * passed through an Android Parcel. The cursor constructor fills the store, type, status, date,
 * ean, serials, attribute, account, update-time and description columns. barcode, basepackCode,
 * pkd, mrp, family, producttype and storetype are not read from the cursor; they only get values
 * when set directly or carried across a Parcel. The Parcel constructor and writeToParcel must keep
 * the same order of values.
 */
package com.eldatec.smart.smart.data.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class SMStockTransfer implements Parcelable {
    public int _id;
    public String storeCode;
    public String storeName;
    public String storeAddress;
    public String type;
    public String status;
    public String requestedDate;
    public String ean;
    public String serials;
    public String attr1;
    public String attr2;
    public String attr3;
    public String attr4;
    public String attr5;
    public String fUserAccountID;
    public String fUpdateDateTime;
    public String description;
    public String producttype;
    public String family;
    public String basepackCode;
    public String mrp;
    public String pkd;
    public String barcode;
    public String storetype;

    private static final String TAG = "SMStockTransfer";

    /**
     * Leaves every field null and _id at 0, for callers that assign the product and store fields
     * themselves.
     */
    public SMStockTransfer() {

    }

    /**
     * Copies the row the cursor currently points at without moving or closing it. A null cursor or
     * an unselected column leaves the matching field at its default.
     */
    public SMStockTransfer(Cursor cursor) {

        if (cursor != null) {
            if (cursor.getColumnIndex("_id") != -1) {
                this._id = cursor.getInt(cursor.getColumnIndex("_id"));
            }
            if (cursor.getColumnIndex("storecode") != -1) {
                this.storeCode = cursor.getString(cursor.getColumnIndex("storecode"));
            }
            // Several column names differ from their fields: storename, store_address and
            // requesteddate map to storeName, storeAddress and requestedDate.
            if (cursor.getColumnIndex("storename") != -1) {
                this.storeName = cursor.getString(cursor.getColumnIndex("storename"));
            }
            if (cursor.getColumnIndex("store_address") != -1) {
                this.storeAddress = cursor.getString(cursor.getColumnIndex("store_address"));
            }
            // description is read here from the cursor, while the other product fields declared
            // after it are not.
            if (cursor.getColumnIndex("description") != -1) {
                this.description = cursor.getString(cursor.getColumnIndex("description"));
            }
            if (cursor.getColumnIndex("type") != -1) {
                this.type = cursor.getString(cursor.getColumnIndex("type"));
            }
            if (cursor.getColumnIndex("status") != -1) {
                this.status = cursor.getString(cursor.getColumnIndex("status"));
            }
            if (cursor.getColumnIndex("requesteddate") != -1) {
                this.requestedDate = cursor.getString(cursor.getColumnIndex("requesteddate"));
            }
            if (cursor.getColumnIndex("ean") != -1) {
                this.ean = cursor.getString(cursor.getColumnIndex("ean"));
            }
            // serials is kept as one string as stored; nothing here splits it into separate
            // values.
            if (cursor.getColumnIndex("serials") != -1) {
                this.serials = cursor.getString(cursor.getColumnIndex("serials"));
            }
            if (cursor.getColumnIndex("attr1") != -1) {
                this.attr1 = cursor.getString(cursor.getColumnIndex("attr1"));
            }
            if (cursor.getColumnIndex("attr2") != -1) {
                this.attr2 = cursor.getString(cursor.getColumnIndex("attr2"));
            }
            if (cursor.getColumnIndex("attr3") != -1) {
                this.attr3 = cursor.getString(cursor.getColumnIndex("attr3"));
            }
            if (cursor.getColumnIndex("attr4") != -1) {
                this.attr4 = cursor.getString(cursor.getColumnIndex("attr4"));
            }
            if (cursor.getColumnIndex("attr5") != -1) {
                this.attr5 = cursor.getString(cursor.getColumnIndex("attr5"));
            }
            if (cursor.getColumnIndex("fuseraccountid") != -1) {
                this.fUserAccountID = cursor.getString(cursor.getColumnIndex("fuseraccountid"));
            }
            if (cursor.getColumnIndex("fupdatedatetime") != -1) {
                this.fUpdateDateTime = cursor.getString(cursor.getColumnIndex("fupdatedatetime"));
            }
        }
    }


    /**
     * Private, so Parcel rebuilding goes through CREATOR only. Reads one int and twenty-three
     * strings in write order. The tail, barcode through storetype, follows a different order from
     * the field declarations, so match it against writeToParcel, not the field list.
     */
    private SMStockTransfer(Parcel in) {
        _id = in.readInt();
        storeCode = in.readString();
        storeName = in.readString();
        storeAddress = in.readString();
        type = in.readString();
        status = in.readString();
        requestedDate = in.readString();
        ean = in.readString();
        serials = in.readString();
        attr1 = in.readString();
        attr2 = in.readString();
        attr3 = in.readString();
        attr4 = in.readString();
        attr5 = in.readString();
        fUserAccountID = in.readString();
        fUpdateDateTime = in.readString();
        barcode = in.readString();
        basepackCode = in.readString();
        pkd = in.readString();
        mrp = in.readString();
        family = in.readString();
        producttype = in.readString();
        description = in.readString();
        storetype = in.readString();
    }

    /**
     * Lets the Android framework create instances and typed arrays from a Parcel.
     */
    public static final Creator<SMStockTransfer> CREATOR = new Creator<SMStockTransfer>() {
        @Override
        public SMStockTransfer createFromParcel(Parcel in) {
            return new SMStockTransfer(in);
        }

        @Override
        public SMStockTransfer[] newArray(int size) {
            return new SMStockTransfer[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeString(storeCode);
        dest.writeString(storeName);
        dest.writeString(storeAddress);
        dest.writeString(type);
        dest.writeString(status);
        dest.writeString(requestedDate);
        dest.writeString(ean);
        dest.writeString(serials);
        dest.writeString(attr1);
        dest.writeString(attr2);
        dest.writeString(attr3);
        dest.writeString(attr4);
        dest.writeString(attr5);
        dest.writeString(fUserAccountID);
        dest.writeString(fUpdateDateTime);
        dest.writeString(barcode);
        dest.writeString(basepackCode);
        dest.writeString(pkd);
        dest.writeString(mrp);
        dest.writeString(family);
        dest.writeString(producttype);
        dest.writeString(description);
        dest.writeString(storetype);
    }
}
