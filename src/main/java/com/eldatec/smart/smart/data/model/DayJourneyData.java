/*
 * Carries one entry's time, response text, response type, activity code and image as bytes or a
 * Drawable, built through the nested Builder. The Builder takes only a Context up front; each
 * setter stores one field and returns the builder so calls chain, and create() hands the builder
 * to the constructor, which copies every field across. Fields never set keep Java defaults, null
 * or 0.
 */
package com.eldatec.smart.smart.data.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DayJourneyData {
    public Context mContext;
    public String intime;
    public String response;
    public byte[] bitmapBytes;
    public int responseType;
    public Drawable bitmapDrawable;
    public String activityCode;

    /**
     * Takes every field from the builder; the byte array and Drawable are shared by reference with
     * it.
     */
    public DayJourneyData(Builder builder) {
        this.mContext = builder.mContext;
        this.intime = builder.intime;
        this.response = builder.response;
        this.bitmapBytes = builder.bitmapBytes;
        this.responseType = builder.responseType;
        this.bitmapDrawable = builder.bitmapDrawable;
        this.activityCode = builder.activityCode;
    }

    //Builder Class
    public static class Builder {
        public Context mContext;
        public String intime;
        public String response;
        public byte[] bitmapBytes;
        public int responseType;
        public Drawable bitmapDrawable;
        public String activityCode;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setIntime(String intime) {
            this.intime = intime;
            return this;
        }

        public Builder setResponse(String response) {
            this.response = response;
            return this;
        }

        public Builder setResponseType(int responseType) {
            this.responseType = responseType;
            return this;
        }

        public Builder setBitmapBytes(byte[] bitmapBytes) {
            this.bitmapBytes = bitmapBytes;
            return this;
        }

        public Builder setBitmapDrawable(Drawable bitmapDrawable) {
            this.bitmapDrawable = bitmapDrawable;
            return this;
        }

        public Builder setActivityCode(String activityCode) {
            this.activityCode = activityCode;
            return this;
        }

        /**
         * Each call returns a new object from the builder's current fields, so one builder can
         * produce several.
         */
        public DayJourneyData create() {
            return new DayJourneyData(this);
        }
    }
}
