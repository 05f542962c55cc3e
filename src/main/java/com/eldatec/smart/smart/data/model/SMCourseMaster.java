/*
 * Holds one course row, filled either from a database cursor or from an Android Parcel, and writes
 * itself back into a Parcel so it can be passed between components. The cursor constructor copies
 * only the columns the cursor actually has. The Parcel constructor and writeToParcel must handle
 * the same fields in the same order. isChecked travels through parcels but is never loaded from a
 * cursor, so cursor-built objects always start unchecked.
 */
package com.eldatec.smart.smart.data.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class SMCourseMaster implements Parcelable {
    private static final String TAG = "SMCourseMaster";
    public int _id;
    public String storecode;
    public String courseid;
    public String coursename;
    public String status;

    public String attr1;
    public String attr2;
    public String attr3;
    public String attr4;
    public String attr5;

    public String fUserAccountID;
    public String fUpdateDateTime;

    public boolean isChecked = false;

    /**
     * A null cursor leaves every field at its default (0, null, false). Each column is looked up
     * by name, and getColumnIndex returns -1 when it is absent, so a query that selects only some
     * columns still works and the missing fields keep their defaults. The cursor must already be
     * positioned on a row before this is called.
     */
    public SMCourseMaster(Cursor cursor) {
        if (cursor != null) {
            if (cursor.getColumnIndex("_id") != -1) {
                this._id = cursor.getInt(cursor.getColumnIndex("_id"));
            }
            if (cursor.getColumnIndex("storecode") != -1) {
                this.storecode = cursor.getString(cursor.getColumnIndex("storecode"));
            }
            if (cursor.getColumnIndex("courseid") != -1) {
                this.courseid = cursor.getString(cursor.getColumnIndex("courseid"));
            }
            if (cursor.getColumnIndex("coursename") != -1) {
                this.coursename = cursor.getString(cursor.getColumnIndex("coursename"));
            }
            if (cursor.getColumnIndex("status") != -1) {
                this.status = cursor.getString(cursor.getColumnIndex("status"));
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
     * Reads in exactly the order writeToParcel writes: one int, eleven strings, then one byte for
     * isChecked. Adding, removing or reordering a field on one side without the other shifts every
     * later read.
     */
    public SMCourseMaster(Parcel in) {
        this._id = in.readInt();
        this.storecode = in.readString();
        this.courseid = in.readString();
        this.coursename = in.readString();
        this.status = in.readString();

        this.attr1 = in.readString();
        this.attr2 = in.readString();
        this.attr3 = in.readString();
        this.attr4 = in.readString();
        this.attr5 = in.readString();

        this.fUserAccountID = in.readString();
        this.fUpdateDateTime = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Android uses this factory to rebuild single objects and arrays from a Parcel; single objects
     * go through the Parcel constructor.
     */
    public static final Creator<SMCourseMaster> CREATOR = new Creator<SMCourseMaster>() {
        @Override
        public SMCourseMaster createFromParcel(Parcel in) {
            return new SMCourseMaster(in);
        }

        @Override
        public SMCourseMaster[] newArray(int size) {
            return new SMCourseMaster[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this._id);
        parcel.writeString(this.storecode);
        parcel.writeString(this.courseid);
        parcel.writeString(this.coursename);
        parcel.writeString(this.status);

        parcel.writeString(this.attr1);
        parcel.writeString(this.attr2);
        parcel.writeString(this.attr3);
        parcel.writeString(this.attr4);
        parcel.writeString(this.attr5);

        parcel.writeString(this.fUserAccountID);
        parcel.writeString(this.fUpdateDateTime);
        // The flags argument is ignored. isChecked is stored as the byte 1 or 0, and the Parcel
        // constructor reads it back as true for any non-zero byte.
        parcel.writeByte((byte) (this.isChecked ? 1 : 0));
    }
}
