/*
 * Holds one store-mapping row, built either from a database Cursor by column name or from a
 * Parcel, and can write itself back into a Parcel so it can move between Android components. The
 * Cursor constructor copies only the columns the query returned and leaves the rest at null or 0.
 * The Parcel constructor and writeToParcel move every field in one fixed order, which must stay
 * identical in both methods. CREATOR is the hook Android calls to rebuild single instances and
 * arrays when unparcelling.
 */
package com.eldatec.smart.smart.data.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class SMStockTransferMapping implements Parcelable {
    /**
     * Row id, which stays 0 when the cursor has no "_id" column.
     */
    public int _id;
    public String storecode;
    public String route;
    public String beat;
    public String storename;
    /**
     * Filled from the "store_address" column, whose name differs from the field's.
     */
    public String storeaddress;
    public String latitude;
    public String longitude;
    /**
     * No cursor column maps to this field, so it is null after the Cursor constructor unless other
     * code assigns it, yet it is still written to and read from the Parcel.
     */
    public String callType;

    public String callDate;
    public String callTypeOrder;
    public String visitOrder;

    public String storeType;
    public String attr1;
    public String attr2;
    public String attr3;
    public String attr4;
    public String attr5;
    public String fuseraccountid;
    public String fupdatedDatetime;

    /**
     * Each column is looked up by name and copied only when getColumnIndex does not return -1, so
     * a query that selects a subset of columns leaves the other fields untouched. A null cursor
     * gives all-null strings and an _id of 0. Values come from the cursor's current row, so the
     * cursor must already be positioned on one.
     */
    public SMStockTransferMapping(Cursor cursor){
        if(cursor!=null){
            if(cursor.getColumnIndex("_id")!=-1)
                _id = cursor.getInt(cursor.getColumnIndex("_id"));
            if(cursor.getColumnIndex("storecode")!=-1)
                storecode = cursor.getString(cursor.getColumnIndex("storecode"));
            if(cursor.getColumnIndex("route")!=-1)
                route = cursor.getString(cursor.getColumnIndex("route"));
            if(cursor.getColumnIndex("beat")!=-1)
                beat = cursor.getString(cursor.getColumnIndex("beat"));
            if(cursor.getColumnIndex("storename")!=-1)
                storename = cursor.getString(cursor.getColumnIndex("storename"));
            if(cursor.getColumnIndex("store_address")!=-1)
                storeaddress = cursor.getString(cursor.getColumnIndex("store_address"));
            if(cursor.getColumnIndex("latitude")!=-1)
                latitude = cursor.getString(cursor.getColumnIndex("latitude"));
            if(cursor.getColumnIndex("longitude")!=-1)
                longitude = cursor.getString(cursor.getColumnIndex("longitude"));
            // The database names here (call_date, call_type_order, visitorder, fupdatedatetime)
            // differ in form from the camel-case fields, so renaming either side silently stops
            // the copy.
            if(cursor.getColumnIndex("call_date")!=-1)
                callDate = cursor.getString(cursor.getColumnIndex("call_date"));
            if(cursor.getColumnIndex("call_type_order")!=-1)
                callTypeOrder = cursor.getString(cursor.getColumnIndex("call_type_order"));
            if(cursor.getColumnIndex("visitorder")!=-1)
                visitOrder = cursor.getString(cursor.getColumnIndex("visitorder"));
            if(cursor.getColumnIndex("storetype")!=-1)
                storeType = cursor.getString(cursor.getColumnIndex("storetype"));
            if(cursor.getColumnIndex("attr1")!=-1)
                attr1 = cursor.getString(cursor.getColumnIndex("attr1"));
            if(cursor.getColumnIndex("attr2")!=-1)
                attr2 = cursor.getString(cursor.getColumnIndex("attr2"));
            if(cursor.getColumnIndex("attr3")!=-1)
                attr3 = cursor.getString(cursor.getColumnIndex("attr3"));
            if(cursor.getColumnIndex("attr4")!=-1)
                attr4 = cursor.getString(cursor.getColumnIndex("attr4"));
            if(cursor.getColumnIndex("attr5")!=-1)
                attr5 = cursor.getString(cursor.getColumnIndex("attr5"));
            if(cursor.getColumnIndex("fuseraccountid")!=-1)
                fuseraccountid = cursor.getString(cursor.getColumnIndex("fuseraccountid"));
            if(cursor.getColumnIndex("fupdatedatetime")!=-1)
                fupdatedDatetime = cursor.getString(cursor.getColumnIndex("fupdatedatetime"));

        }
    }

    /**
     * Reads in exactly the order writeToParcel wrote: the int _id first, then the strings. Adding,
     * removing or reordering a field in only one of the two methods shifts every later value.
     */
    protected SMStockTransferMapping(Parcel in) {
        _id = in.readInt();
        storecode = in.readString();
        route = in.readString();
        beat = in.readString();
        storename = in.readString();
        storeaddress = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        callType = in.readString();

        callDate = in.readString();
        callTypeOrder = in.readString();
        visitOrder = in.readString();

        storeType = in.readString();
        attr1 = in.readString();
        attr2 = in.readString();
        attr3 = in.readString();
        attr4 = in.readString();
        attr5 = in.readString();
        fuseraccountid = in.readString();
        fupdatedDatetime = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor, running from _id through
        // fupdatedDatetime.
        dest.writeInt(_id);
        dest.writeString(storecode);
        dest.writeString(route);
        dest.writeString(beat);
        dest.writeString(storename);
        dest.writeString(storeaddress);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(callType);
        
        dest.writeString(callDate);
        dest.writeString(callTypeOrder);
        dest.writeString(visitOrder);

        dest.writeString(storeType);
        dest.writeString(attr1);
        dest.writeString(attr2);
        dest.writeString(attr3);
        dest.writeString(attr4);
        dest.writeString(attr5);
        dest.writeString(fuseraccountid);
        dest.writeString(fupdatedDatetime);
    }
    /**
     * Lets Android rebuild instances from a Parcel, for example from an Intent extra or a Bundle.
     * newArray returns a sized array of nulls.
     */
    public static final Creator<SMStockTransferMapping> CREATOR = new Creator<SMStockTransferMapping>() {
        @Override
        public SMStockTransferMapping createFromParcel(Parcel in) {
            return new SMStockTransferMapping(in);
        }

        @Override
        public SMStockTransferMapping[] newArray(int size) {
            return new SMStockTransferMapping[size];
        }
    };
}
