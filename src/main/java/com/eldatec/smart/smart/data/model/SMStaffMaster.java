/*
 * Holds one staff record that can be built from a database cursor or rebuilt from an Android
 * Parcel, so it can be passed between components. The cursor path fills the stored columns. The
 * Parcel path reads the same values back in the exact order writeToParcel writes them. isChecked
 * is not a stored column: it starts false from a cursor and travels with the object only through
 * the Parcel.
 */
package com.eldatec.smart.smart.data.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class SMStaffMaster implements Parcelable {
    public int _id;
    public String storecode;
    public String enrollmentid;
    public String staffname;
    public String gender;

    public String enroll_date;
    public String status;
    public String attr1;
    public String attr2;
    public String attr3;
    public String attr4;
    public String attr5;
    public String fUserAccountID;
    public String fUpdateDateTime;

    /**
     * Selection state kept in memory only; the cursor constructor sets it to false.
     */
    public boolean isChecked;

    private static final String TAG = "SMStaffMaster";

    /**
     * Copies the current cursor row. Columns the query did not select, or a null cursor, leave the
     * fields null and _id at 0.
     */
    public SMStaffMaster(Cursor cursor) {
        this.isChecked = false;
        if (cursor != null) {
            if (cursor.getColumnIndex("_id") != -1) {
                this._id = cursor.getInt(cursor.getColumnIndex("_id"));
            }
            if (cursor.getColumnIndex("storecode") != -1) {
                this.storecode = cursor.getString(cursor.getColumnIndex("storecode"));
            }
            if (cursor.getColumnIndex("enrollmentid") != -1) {
                this.enrollmentid = cursor.getString(cursor.getColumnIndex("enrollmentid"));
            }
            if (cursor.getColumnIndex("staffname") != -1) {
                this.staffname = cursor.getString(cursor.getColumnIndex("staffname"));
            }
            if (cursor.getColumnIndex("gender") != -1) {
                this.gender = cursor.getString(cursor.getColumnIndex("gender"));
            }
            if (cursor.getColumnIndex("enroll_date") != -1) {
                this.enroll_date = cursor.getString(cursor.getColumnIndex("enroll_date"));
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
            // The lowercase column names fuseraccountid and fupdatedatetime map onto the
            // camel-case fields fUserAccountID and fUpdateDateTime.
            if (cursor.getColumnIndex("fuseraccountid") != -1) {
                this.fUserAccountID = cursor.getString(cursor.getColumnIndex("fuseraccountid"));
            }
            if (cursor.getColumnIndex("fupdatedatetime") != -1) {
                this.fUpdateDateTime = cursor.getString(cursor.getColumnIndex("fupdatedatetime"));
            }
        }
    }


    /**
     * Reads values in the same sequence writeToParcel writes them: one int, thirteen strings, then
     * a byte. Adding a field means inserting it at the same spot in both methods, or later values
     * shift into the wrong fields.
     */
    public SMStaffMaster(Parcel in) {
        isChecked = false;
        _id = in.readInt();
        storecode = in.readString();
        enrollmentid = in.readString();
        staffname = in.readString();
        gender = in.readString();
        enroll_date = in.readString();
        status = in.readString();
        attr1 = in.readString();
        attr2 = in.readString();
        attr3 = in.readString();
        attr4 = in.readString();
        attr5 = in.readString();
        fUserAccountID = in.readString();
        fUpdateDateTime = in.readString();
        // The byte written as 1 or 0 becomes the flag; any nonzero byte reads as true.
        isChecked = in.readByte() != 0;
    }

    /**
     * Used by the Android framework to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SMStaffMaster> CREATOR = new Creator<SMStaffMaster>() {
        @Override
        public SMStaffMaster createFromParcel(Parcel in) {
            return new SMStaffMaster(in);
        }

        @Override
        public SMStaffMaster[] newArray(int size) {
            return new SMStaffMaster[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeString(storecode);
        dest.writeString(enrollmentid);
        dest.writeString(staffname);
        dest.writeString(gender);
        dest.writeString(enroll_date);
        dest.writeString(status);
        dest.writeString(attr1);
        dest.writeString(attr2);
        dest.writeString(attr3);
        dest.writeString(attr4);
        dest.writeString(attr5);
        dest.writeString(fUserAccountID);
        dest.writeString(fUpdateDateTime);
        // The boolean is written as a byte, 1 for true and 0 for false, and it is the last value
        // read back.
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
