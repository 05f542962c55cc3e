/*
 * Carries one survey question together with its response and image fields, and can be written to
 * and rebuilt from a Parcel. The no-argument constructor leaves every field null and qid at 0 for
 * callers to fill. writeToParcel and the Parcel constructor handle the scalar fields in the same
 * fixed order. The two String arrays are not parcelled, so after a round trip they come back null.
 */
package com.eldatec.smart.smart.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SummaryQuestion implements Parcelable {
    public String activitycode;
    public String projectid;
    public String userid;
    public String storecode;
    public int qid;
    public String description;
    public String type;
    public String taskid;
    public String task1;
    public String task2;
    public String task3;
    public String task4;
    public String task5;
    public String basepackcode;
    public String question;
    public String responseoption;
    public String title;
    public String responsetype;
    public String mandatory;
    public String response;
    public String image;
    public String imagename;

    /**
     * Neither array is written to the Parcel, so both are lost when the object is passed through
     * one.
     */
    public String[] responseOptions;
    public String[] descriptions;

    public SummaryQuestion(){

    }

    /**
     * The order must match writeToParcel exactly: storecode and qid come first, and activitycode,
     * userid and projectid come last, even though those three are declared first in the class.
     * Moving a field in only one of the two methods shifts every later value.
     */
    protected SummaryQuestion(Parcel in) {
        storecode = in.readString();
        qid = in.readInt();
        description = in.readString();
        type = in.readString();
        taskid = in.readString();
        task1 = in.readString();
        task2 = in.readString();
        task3 = in.readString();
        task4 = in.readString();
        task5 = in.readString();
        basepackcode = in.readString();
        question = in.readString();
        responseoption = in.readString();
        title = in.readString();
        responsetype = in.readString();
        mandatory = in.readString();
        response = in.readString();
        image = in.readString();
        imagename = in.readString();
        activitycode = in.readString();
        userid = in.readString();
        projectid = in.readString();
    }

    /**
     * Mirrors the read order of the Parcel constructor. Any new field must be added at the same
     * position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storecode);
        dest.writeInt(qid);
        dest.writeString(description);
        dest.writeString(type);
        dest.writeString(taskid);
        dest.writeString(task1);
        dest.writeString(task2);
        dest.writeString(task3);
        dest.writeString(task4);
        dest.writeString(task5);
        dest.writeString(basepackcode);
        dest.writeString(question);
        dest.writeString(responseoption);
        dest.writeString(title);
        dest.writeString(responsetype);
        dest.writeString(mandatory);
        dest.writeString(response);
        dest.writeString(image);
        dest.writeString(imagename);
        dest.writeString(activitycode);
        dest.writeString(userid);
        dest.writeString(projectid);
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances and sized arrays when unparcelling.
     */
    public static final Creator<SummaryQuestion> CREATOR = new Creator<SummaryQuestion>() {
        @Override
        public SummaryQuestion createFromParcel(Parcel in) {
            return new SummaryQuestion(in);
        }

        @Override
        public SummaryQuestion[] newArray(int size) {
            return new SummaryQuestion[size];
        }
    };
}
