/*
 * Turns JSON strings into survey model objects with Gson: two parsers read a single survey object
 * and three read lists of response or default-response data. The methods keep no state between
 * calls, since each builds its own Gson instance, so they can be called in any order.
 */
package com.eldatec.smart.smart.ui.survey;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eldatec.smart.smart.data.model.DefaultResponseSurveyData;
import com.eldatec.smart.smart.data.model.ResponseSurveyData;
import com.eldatec.smart.smart.data.model.SurveyData;
import com.eldatec.smart.smart.data.model.SurveyData03;
import com.eldatec.smart.smart.data.model.SurveyDefaultResponse;

import java.lang.reflect.Type;
import java.util.List;

public class SMSurveyDetailParentVM extends ViewModel {

    public SurveyData parseData(String jsonData){
        Gson gson = new Gson();
        return gson.fromJson(jsonData, SurveyData.class);
    }

    public SurveyData03 parseDataSurvey03(String jsonData){
        Gson gson = new Gson();
        return gson.fromJson(jsonData, SurveyData03.class);
    }

    public List<ResponseSurveyData> parseResponseData(String jsonData){
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the List element type past erasure; with a raw
        // List.class Gson would fill the list with generic maps instead of ResponseSurveyData
        // objects.
        Type listType = new TypeToken<List<ResponseSurveyData>>(){}.getType();

        return  gson.fromJson(jsonData,listType);
    }

    public List<SurveyDefaultResponse> parseDeaultResponseData(String jsonData){
        Gson gson = new Gson();
        Type listType = new TypeToken<List<SurveyDefaultResponse>>(){}.getType();

        return  gson.fromJson(jsonData,listType);
    }

    public List<DefaultResponseSurveyData> parseSurveyDefault(String jsonData){
        Gson gson = new Gson();
        Type listType = new TypeToken<List<DefaultResponseSurveyData>>(){}.getType();

        return  gson.fromJson(jsonData,listType);
    }
}
