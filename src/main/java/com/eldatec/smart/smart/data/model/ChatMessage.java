/*
 * Holds one chat entry, built only through its Builder: text, sender, timestamp, direction,
 * optional image bytes, and question and response fields. create() copies every builder field into
 * the message, and getFormattedTime turns the timestamp into display text. The class is
 * Serializable, but the context field is transient and so is null after deserialization.
 */
package com.eldatec.smart.smart.data.model;

import android.content.Context;
import android.text.format.DateFormat;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public class ChatMessage implements Serializable {
    public String message;
    public long timestamp;
    public String sender;
    /**
     * The "" initializers here and on tCondition are overwritten in the constructor by the
     * builder's values, which are null unless setResponse or settConditon was called.
     */
    public String response = "";
    public Type type;
    public byte[] bitmapBytes;
    public int responseType;
    public int qid;
    public String tQid;
    public String tCondition = "";
    public String responseOption;
    public String taskId;
    /**
     * The builder sets neither flag, so both start false on every new message.
     */
    public boolean isAnimated = false;
    public boolean isAnswered = false;
    public String activitycode;
    public transient Context mCtx;

    public enum Type {
        SENT, RECEIVED
    }

    private ChatMessage(Builder builder) {
        this.message = builder.message;
        this.timestamp = builder.timestamp;
        this.type = builder.type;
        this.sender = builder.sender;
        this.response = builder.response;
        this.bitmapBytes = builder.bitmapBytes;
        this.responseType = builder.responseType;
        this.qid = builder.qid;
        this.tQid = builder.tQid;
        this.tCondition = builder.tCondition;
        this.responseOption = builder.responseOption;
        this.taskId = builder.taskId;
        this.activitycode = builder.activitycode;
        this.mCtx = builder.mCtx;
    }

    /**
     * Uses a rolling 24-hour window, not the calendar day. A message sent at 23:00 and viewed at
     * 08:00 the next morning is 9 hours old and shows only "11:00 PM", while one sent 30 hours ago
     * shows day, month abbreviation and time. A future timestamp gives a negative age and also
     * shows only the time.
     */
    public String getFormattedTime() {
        long today = TimeUnit.DAYS.toMillis(1);
        long now = System.currentTimeMillis();

        // Messages younger than a day show only the time
        if (now - this.timestamp < today) {
            return DateFormat.format("hh:mm a", this.timestamp).toString();
        }
        return DateFormat.format("dd MMM - hh:mm a", this.timestamp).toString();
    }

    public static class Builder {
        private String message;
        private long timestamp;
        private Type type;
        private byte[] bitmapBytes;
        private String sender;
        private String response;
        private int responseType;
        private int qid;
        private String tQid;
        private String tCondition;
        private String responseOption;
        private String taskId;
        private String activitycode;
        private Context mCtx;


        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setType(ChatMessage.Type type) {
            this.type = type;
            return this;
        }

        public Builder setActivitycode(String activitycode) {
            this.activitycode = activitycode;
            return this;
        }

        public Builder setResponse(String response) {
            this.response = response;
            return this;
        }

        public Builder setBitmapBytes(byte[] bitmapBytes) {
            this.bitmapBytes = bitmapBytes;
            return this;
        }

        public Builder setSender(String sender) {
            this.sender = sender;
            return this;
        }

        public Builder setQid(int qid) {
            this.qid = qid;
            return this;
        }

        public Builder settQid(String question) {
            this.tQid = question;
            return this;
        }

        public Builder setTaskId(String taskId) {
            this.taskId = taskId;
            return this;
        }
        public Builder settConditon(String condition) {
            this.tCondition = condition;
            return this;
        }

        public Builder setResponseOption(String responseOption) {
            this.responseOption = responseOption;
            return this;
        }

        public Builder setResponseType(int responseType) {
            this.responseType = responseType;
            return this;
        }

        /**
         * Receives the constructor's context, but this value is not copied into the message; only
         * setContext sets mCtx.
         */
        private Context mContext;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setContext(Context context) {
            this.mCtx = context;
            return this;
        }

        /**
         * Fields never set keep Java defaults: null for strings and arrays, 0 for timestamp, qid
         * and responseType. A timestamp left at 0 makes getFormattedTime use the full
         * day-and-month form.
         */
        public ChatMessage create() {
            return new ChatMessage(this);
        }
    }


}
