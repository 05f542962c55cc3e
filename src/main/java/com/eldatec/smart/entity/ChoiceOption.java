/*
 * Parses a JSON array into ChoiceOption records, each holding option text and an optional
 * dependant, and copies single records.
 */
package com.eldatec.smart.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ChoiceOption {
    public String option;
    public String dependant;
    /**
     * Example: "don't" becomes "don&apost" before parsing and "don't" again afterwards. Any
     * literal "&apos" already in the text also turns into an apostrophe. Every element must have
     * an option, but dependant may be absent.
     */
    public static ArrayList<ChoiceOption> getChoiceOptionsFromJsonString(String json){
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<ChoiceOption>>(){}.getType();
        // apostrophes between letters are masked while parsing and restored afterwards
        ArrayList<ChoiceOption> choiceOptionsArrayList = gson.fromJson(json.replaceAll("(?<=[a-zA-Z])(')(?=[a-zA-Z])","&apos"), listType);
        for (ChoiceOption choiceOption:choiceOptionsArrayList){
            choiceOption.option = choiceOption.option.replace("&apos","'");
            if (choiceOption.dependant != null)
                choiceOption.dependant = choiceOption.dependant.replace("&apos","'");
        }
        return choiceOptionsArrayList;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Copies both string references without calling super.clone, so Cloneable is not needed.
        ChoiceOption newOption = new ChoiceOption();
        newOption.option = this.option;
        newOption.dependant = this.dependant;
        return newOption;
    }
}
