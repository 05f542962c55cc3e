/*
 * Builds a lookup from object-type strings to the FormBuilder methods that create the matching
 * form widget. Every entry is resolved by reflection with the same two parameters, a Screen and a
 * PlexiceObject, so a caller can pick a creator by type string and invoke it the same way for
 * every widget. The map is built once per instance, on the first call to getMethodMap, and reused
 * after that.
 */
package com.eldatec.smart.question.lookup;

import com.eldatec.smart.entity.PlexiceObject;
import com.eldatec.smart.entity.Screen;
import com.eldatec.smart.ui.baseform.FormBuilder;

import java.lang.reflect.Method;
import java.util.HashMap;

public class PlexiceCommand {
    /**
     * Null until getMethodMap first runs. It is an instance field, so each PlexiceCommand builds
     * and holds its own map.
     */
    private HashMap<String,Method> sMethodList = null;

    /**
     * Builds the map lazily on the first call and returns the same map object on later calls. A
     * NoSuchMethodException from the reflective lookups reaches the caller of that first call.
     */
    public HashMap<String, Method> getMethodMap() throws NoSuchMethodException {
        if(sMethodList == null) {
            sMethodList = new HashMap<String,Method>();

            // Fills the map just created, so an empty map is never handed out after a successful
            // first call.
            setupMethods(sMethodList);
        }

        return sMethodList;
    }

    /**
     * Each put uses a type constant as the key and Class.getMethod to find the creator. getMethod
     * only finds public methods, so every FormBuilder creator named here must be public and
     * declare exactly (Screen, PlexiceObject), or the build throws NoSuchMethodException. All keys
     * are distinct strings, so no entry overwrites another.
     */
    private void setupMethods(HashMap<String,Method> methodList) throws NoSuchMethodException {
        methodList.put(PlexiceObjectType.SIGNATURE, FormBuilder.class.getMethod("CreateSignature", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.IMAGEUPLOAD, FormBuilder.class.getMethod("CreateImageUpload", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.PHOTOUPLOAD, FormBuilder.class.getMethod("CreatePhotoUpload", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.VIDEOUPLOAD, FormBuilder.class.getMethod("CreateVideoUpload", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.GEOCODING, FormBuilder.class.getMethod("createGEOCoding", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.SAVEBTN, FormBuilder.class.getMethod("CreateSaveButton", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.IMAGEMENUBTN, FormBuilder.class.getMethod("CreateImageMenuButton", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.PDFUPLOAD, FormBuilder.class.getMethod("CreatePdfUpload", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.MENUBTN, FormBuilder.class.getMethod("CreateMenuButton", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.TEXTLABEL, FormBuilder.class.getMethod("CreateTextLabel", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.TEXTINPUT, FormBuilder.class.getMethod("CreateTextInput", Screen.class,PlexiceObject.class));
        // CHOICEINPUT and DATALISTCHOICEINPUT both resolve to CreateChoiceInput, so the two types
        // produce their widget through the same method.
        methodList.put(PlexiceObjectType.CHOICEINPUT, FormBuilder.class.getMethod("CreateChoiceInput", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.DATALISTCHOICEINPUT, FormBuilder.class.getMethod("CreateChoiceInput", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.DATALISTTEXTINPUT, FormBuilder.class.getMethod("CreateDataListTextInput", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.PLAINTEXT, FormBuilder.class.getMethod("CreatePlainText", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.DATALISTREADER, FormBuilder.class.getMethod("CreateDataListReader", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.CALENDARCHOICEINPUT, FormBuilder.class.getMethod("CreateCalendarChoiceInput", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.HTMLREADER, FormBuilder.class.getMethod("CreateHtmlReader", Screen.class,PlexiceObject.class));
        methodList.put(PlexiceObjectType.ROUTEOPTIMIZEBTN, FormBuilder.class.getMethod("CreateRouteOptomizeButton", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.MAPBTN, FormBuilder.class.getMethod("CreateMapButton", Screen.class, PlexiceObject.class));

        methodList.put(PlexiceObjectType.MAPDIRECTIONBTN, FormBuilder.class.getMethod("CreateMapDirectionButton", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.DAILYROUTEBTN, FormBuilder.class.getMethod("CreateDailyRouteButton", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.HOMELOCATIONGPSBTN, FormBuilder.class.getMethod("CreateHomeLocationGPSButton", Screen.class, PlexiceObject.class));
        // The map is keyed by the constant's value, which for GRIDCONTROL and the two score-card
        // types is not the constant's name. The strings matched at lookup time are therefore
        // "MULTICOMLUMN_GRIDCONTROL", "SCORECARD" and "SCORECARDSUMMARY".
        methodList.put(PlexiceObjectType.GRIDCONTROL, FormBuilder.class.getMethod("createGridControl", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.SCORE_CARD_WIDGET, FormBuilder.class.getMethod("createScoreCardWidget", Screen.class, PlexiceObject.class));
        methodList.put(PlexiceObjectType.SCORE_CARD_SUMMARY, FormBuilder.class.getMethod("createScoreCardSummary", Screen.class, PlexiceObject.class));
    }
}
