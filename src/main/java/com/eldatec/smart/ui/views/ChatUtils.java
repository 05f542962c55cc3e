/*
 * Turns question data into ordered lists of ChatMessage objects for a chat-style screen, plus
 * small helpers for date text and a time-of-day greeting. Each message carries one of the VIEW_
 * response-type codes; getResponseTypeFromName maps a type name to its code. getInsideQuestions
 * optionally opens with an attendance greeting and camera prompt, then adds the converted
 * questions or only a closing button. "Photo" questions expand into a label, an optional earlier
 * snap read from the SMSnap table, and a camera prompt. getMyVoiceQuestions returns a fixed
 * three-message script.
 */
package com.eldatec.smart.ui.views;

import android.content.Context;
import android.database.Cursor;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.ChatMessage;
import com.eldatec.smart.smart.data.model.SMQuestion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChatUtils {

    /**
     * Response-type codes 0 to 9, one per kind of chat row; getResponseTypeFromName returns 10 for
     * a name outside this set.
     */
    public static final int VIEW_PROGRESS = 0;
    public static final int VIEW_NUMERIC = 1;
    public static final int VIEW_PHOTO = 2;
    public static final int VIEW_SELECTION = 3;
    public static final int VIEW_LABEL = 4;
    public static final int VIEW_TEXT = 5;
    public static final int VIEW_THUMBS = 6;
    public static final int VIEW_SELECTION_MULTIPLE = 7;
    public static final int VIEW_CAMERA = 8;
    public static final int VIEW_BUTTON = 9;

    /**
     * Formats the current time with the given pattern in the English locale. A null or invalid
     * pattern throws inside the try, and the exception is swallowed, so the result is "". For
     * example, "HH:mm" at 14:05 gives "14:05".
     */
    public static String getCurrentCustomFormatted(String format){
        String dateStr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
            Date date = new Date();
            dateStr = sdf.format(date);
        } catch (Exception ex) {
        }
        return dateStr;
    }

    /**
     * Hours 0–11 give morning, 12–15 afternoon, 16–20 evening and 21–23 night. For example, 15:59
     * has hour 15 and so gives "Good Afternoon " plus the name.
     */
    public static String getWelcomeMessage(String userName) {
        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);

        if(timeOfDay >= 0 && timeOfDay < 12){
            return "Good Morning "+userName;
        }else if(timeOfDay >= 12 && timeOfDay < 16){
            return "Good Afternoon "+userName;
        }else if(timeOfDay >= 16 && timeOfDay < 21){
            return "Good Evening "+userName;
        }else if(timeOfDay >= 21 && timeOfDay < 24){
            return "Good Night "+userName;
        }
        return "";
    }

    public static ArrayList<ChatMessage> getInsideQuestions(Context mContext, String projectName, String userName,
                                                            String project, PlexiceDBHelper dbHelper, boolean sinBinClear,
                                                            String projectIsVoiceQuestion, ArrayList<SMQuestion> questions) {
        ArrayList<ChatMessage> questionsList = new ArrayList<ChatMessage>();


        // When sinBinClear is true, the list opens with three fixed messages: a greeting, an
        // attendance prompt and a camera prompt.
        if (sinBinClear) {

            // The qid is the millisecond clock cast to int, which drops the high bits and can be
            // negative. Task id and activity code hold the full millisecond value as text.
            questionsList.add(new ChatMessage.Builder(mContext).setMessage(getWelcomeMessage(userName))
                    .setResponseType(ChatUtils.VIEW_LABEL)
                    .setQid((int) System.currentTimeMillis())
                    .setType(ChatMessage.Type.RECEIVED)
                    .setTaskId(String.valueOf(System.currentTimeMillis()))
                    .setActivitycode(String.valueOf(System.currentTimeMillis()))
                    .setTimestamp(System.currentTimeMillis())
                    .create());


            // The attendance label and its camera prompt use the fixed qids 202 and 203.
            questionsList.add(new ChatMessage.Builder(mContext).setMessage("Capture your attendance photo")
                    .setResponseType(ChatUtils.VIEW_LABEL)
                    .setQid(202)
                    .setType(ChatMessage.Type.RECEIVED)
                    .setTimestamp(System.currentTimeMillis())
                    .create());

            questionsList.add(new ChatMessage.Builder(mContext).setMessage("Camera will open in few seconds")
                    .setResponseType(ChatUtils.VIEW_CAMERA)
                    .setQid(203)
                    .setType(ChatMessage.Type.RECEIVED)
                    .setTimestamp(System.currentTimeMillis())
                    .create());
        }

        // questions must be non-null. Both branches end the list with a "Happy Selling"
        // VIEW_BUTTON message, because the converted questions append their own closing message.
        if (questions.size() > 0) {
            questionsList.addAll(getQuestionsFromQuestionMaster(mContext, userName, questions, dbHelper));
        } else {
            questionsList.add(new ChatMessage.Builder(mContext).setMessage("All the best Happy Selling")
                    .setResponseType(ChatUtils.VIEW_BUTTON)
                    .setQid((int) System.currentTimeMillis())
                    .setType(ChatMessage.Type.RECEIVED)
                    .setTaskId(String.valueOf(System.currentTimeMillis()))
                    .setTimestamp(System.currentTimeMillis())
                    .setActivitycode(String.valueOf(System.currentTimeMillis()))
                    .create());
        }
        return questionsList;
    }

    private static ArrayList<ChatMessage> getQuestionsFromQuestionMaster(Context mContext, String userName,
                                                                         ArrayList<SMQuestion> questions,
                                                                         PlexiceDBHelper dbHelper) {
        ArrayList<ChatMessage> questionsList = new ArrayList<ChatMessage>();


            // Messages follow the order of questions. Each responsetype must be non-null because
            // equalsIgnoreCase is called on it.
            for (SMQuestion question : questions) {
                // This test ignores case, but getResponseTypeFromName is case-sensitive. The camera
                // prompt below therefore uses VIEW_CAMERA directly.
                if (question.responsetype.equalsIgnoreCase("Photo")) {
                    questionsList.add(new ChatMessage.Builder(mContext).setMessage(question.description)
                            .setResponseOption(question.responseoption)
                            .setResponseType(ChatUtils.VIEW_LABEL)
                            .setQid(question.qid)
                            .setTaskId(question.taskId)
                            .setActivitycode(question.activitycode)
                            .setTimestamp(System.currentTimeMillis())
                            .setType(ChatMessage.Type.RECEIVED)
                            .create());

                    // Show the last captured snap for this question, if any
                    if(question.pid!=null && question.pid.length() > 0){
                        // The qid is placed inside quotes in the SQL text. limit 1 keeps at most
                        // one matching row.
                        String getSanpImage = "Select snap From SMSnap where qid = '"+question.qid+"' order by qid DESC limit 1";
                        Cursor snapImageCurser = AppData.getInstance().dbHelper.selectQuery(getSanpImage);
                        byte[] bytes = null;
                        // The blob is read only when a row exists and the cursor can move to it.
                        // getColumnIndexOrThrow throws if the result has no "snap" column.
                        if (snapImageCurser.getCount() > 0) {
                            if (0 < snapImageCurser.getColumnCount()) {
                                if (snapImageCurser.moveToFirst()) {
                                    byte[] img = snapImageCurser.getBlob(snapImageCurser.getColumnIndexOrThrow("snap"));
                                    bytes = img;
                                }
                            }
                        }
                        snapImageCurser.close();

                        // An earlier snap is shown as a SENT message of type VIEW_PHOTO ("Image"
                        // maps to 2) carrying the image bytes. A "Photo" question therefore yields
                        // two messages, or three when a snap exists.
                        if(bytes!=null && bytes.length > 0) {
                            questionsList.add(new ChatMessage.Builder(mContext).setMessage("Camera will open in few seconds")
                                    .setResponseType(ChatUtils.getResponseTypeFromName("Image"))
                                    .setQid(question.qid)
                                    .setBitmapBytes(bytes)
                                    .setTaskId(question.taskId)
                                    .setActivitycode(question.activitycode)
                                    .setTimestamp(System.currentTimeMillis())
                                    .setType(ChatMessage.Type.SENT)
                                    .create());
                        }
                    }


                    // The camera prompt keeps the question's qid and response option, so the
                    // captured photo can be tied back to this question.
                    questionsList.add(new ChatMessage.Builder(mContext).setMessage("Camera will open in few seconds")
                            .setResponseType(ChatUtils.VIEW_CAMERA)
                            .setQid(question.qid)
                            .setTaskId(question.taskId)
                            .setResponseOption(question.responseoption)
                            .setActivitycode(question.activitycode)
                            .setTimestamp(System.currentTimeMillis())
                            .setType(ChatMessage.Type.RECEIVED)
                            .create());
                } else {
                    // The type is matched by exact name here. An unknown or differently cased name
                    // gives code 10.
                    questionsList.add(new ChatMessage.Builder(mContext).setMessage(question.description)
                            .setResponseType(ChatUtils.getResponseTypeFromName(question.responsetype))
                            .setQid(question.qid)
                            .setTaskId(question.taskId)
                            .setResponseOption(question.responseoption)
                            .setActivitycode(question.activitycode)
                            .setTimestamp(System.currentTimeMillis())
                            .setType(ChatMessage.Type.RECEIVED)
                            .create());
                }
            }

            // This closing message is appended even when questions is empty.
            questionsList.add(new ChatMessage.Builder(mContext).setMessage("All the best Happy Selling")
                    .setResponseType(ChatUtils.VIEW_BUTTON)
                    .setQid((int) System.currentTimeMillis())
                    .setTaskId(String.valueOf(System.currentTimeMillis()))
                    .setTimestamp(System.currentTimeMillis())
                    .setActivitycode(String.valueOf(System.currentTimeMillis()))
                    .setType(ChatMessage.Type.RECEIVED)
                    .create());

        return questionsList;
    }

    /**
     * Names must match exactly, and a null name makes the String switch throw
     * NullPointerException. "Photo" maps to VIEW_CAMERA (8), while "Image" maps to VIEW_PHOTO (2).
     */
    public static int getResponseTypeFromName(String responseTypeName){
        switch (responseTypeName){
            case "Progress":
                return ChatUtils.VIEW_PROGRESS;
            case "Number":
                return ChatUtils.VIEW_NUMERIC;
            case "Image":
                return ChatUtils.VIEW_PHOTO;
            case "Single":
                return ChatUtils.VIEW_SELECTION;
            case "Multiple":
                return ChatUtils.VIEW_SELECTION_MULTIPLE;
            case "Label":
                return ChatUtils.VIEW_LABEL;
            case "Text":
                return ChatUtils.VIEW_TEXT;
            case "Thumb":
                return ChatUtils.VIEW_THUMBS;
            case "Photo":
                return ChatUtils.VIEW_CAMERA;
            case "Button":
                return ChatUtils.VIEW_BUTTON;
        }
        // Any unmatched name falls back to 10, which matches none of the VIEW_ constants.
        return 10;
    }


    /**
     * Returns the same three messages with qids 1 to 3 on every call; only userName changes the
     * greeting text.
     */
    public static ArrayList<ChatMessage> getMyVoiceQuestions(Context mContext, String projectName,
                                                             String userName, String project,
                                                             PlexiceDBHelper dbHelper, boolean sinBinClear,
                                                             String projectIsVoiceQuestion, ArrayList<SMQuestion> questions) {
        ArrayList<ChatMessage> questionsList = new ArrayList<ChatMessage>();


            questionsList.add(new ChatMessage.Builder(mContext).setMessage("HEY "+userName+", HOW MAY I HELP YOU?")
                    .setResponseType(ChatUtils.VIEW_LABEL)
                    .setQid(1)
                    .setTimestamp(System.currentTimeMillis())
                    .setType(ChatMessage.Type.RECEIVED)
                    .create());

            // The three category options are given as one colon-separated string on a
            // multiple-selection message.
            questionsList.add(new ChatMessage.Builder(mContext).setMessage("PLEASE SELECT THE CATEGORY?")
                    .setResponseType(ChatUtils.VIEW_SELECTION_MULTIPLE)
                    .setQid(2)
                    .setResponseOption("HR:ADMIN:MEDICAL")
                    .setTimestamp(System.currentTimeMillis())
                    .setType(ChatMessage.Type.RECEIVED)
                    .create());

            // The query prompt is a label row whose response option is "Text".
            questionsList.add(new ChatMessage.Builder(mContext).setMessage("PLEASE INPUT YOUR QUERY")
                    .setResponseType(ChatUtils.VIEW_LABEL)
                    .setQid(3)
                    .setResponseOption("Text")
                    .setTimestamp(System.currentTimeMillis())
                    .setType(ChatMessage.Type.RECEIVED)
                    .create());


        return questionsList;
    }


}
