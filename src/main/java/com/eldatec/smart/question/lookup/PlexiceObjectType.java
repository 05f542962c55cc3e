/*
 * String constants naming the kinds of form objects. PlexiceCommand uses them as the keys of its
 * creator map. Most constants hold their own name as their value, so a type string read from data
 * matches the constant of the same name. Comparisons are on exact strings, so case matters.
 */
package com.eldatec.smart.question.lookup;

public class PlexiceObjectType {
    public static final String SIGNATURE = "SIGNATURE";
    public static final String IMAGEUPLOAD = "IMAGEUPLOAD";
    public static final String PHOTOUPLOAD = "PHOTOUPLOAD";
    public static final String VIDEOUPLOAD = "VIDEOUPLOAD";
    public static final String GEOCODING = "GEOCODING";
    public static final String SAVEBTN = "SAVEBTN";
    public static final String PDFUPLOAD = "PDFUPLOAD";
    public static final String MENUBTN= "MENUBTN";
    public static final String TEXTLABEL = "TEXTLABEL";
    public static final String CHOICEINPUT = "CHOICEINPUT";
    public static final String DATALISTCHOICEINPUT = "DATALISTCHOICEINPUT";
    public static final String DATALISTTEXTINPUT = "DATALISTTEXTINPUT";
    public static final String TEXTINPUT = "TEXTINPUT";
    public static final String IMAGEMENUBTN = "IMAGEMENUBTN";
    public static final String PLAINTEXT = "PLAINTEXT";
    public static final String DATALISTREADER = "DATALISTREADER";
    public static final String CALENDARCHOICEINPUT = "CALENDARCHOICEINPUT";
    public static final String HTMLREADER = "HTMLREADER";
    public static final String ROUTEOPTIMIZEBTN = "ROUTEOPTIMIZEBTN";
    public static final String MAPBTN = "MAPBTN";

    public static final String DAILYROUTEBTN = "DAILYROUTEBTN";
    public static final String MAPDIRECTIONBTN = "MAPDIRECTIONBTN";
    public static final String HOMELOCATIONGPSBTN = "HOMELOCATIONGPSBTN";
    public static final String AUDIOUPLOAD = "AUDIOUPLOAD";
    /**
     * Here the value differs from the constant name, so incoming data must carry
     * "MULTICOMLUMN_GRIDCONTROL" to match.
     */
    public static final String GRIDCONTROL = "MULTICOMLUMN_GRIDCONTROL";
    public static final String QUESTIONINPUT =  "QUESTIONINPUT";
    /**
     * These two also carry values shorter than their names: "SCORECARD" and "SCORECARDSUMMARY".
     */
    public static final String SCORE_CARD_WIDGET = "SCORECARD";
    public static final String SCORE_CARD_SUMMARY = "SCORECARDSUMMARY";
}
