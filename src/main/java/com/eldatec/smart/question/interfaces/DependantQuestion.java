/*
 * Contract for a question that exposes the choice options its dependants hang from.
 */
package com.eldatec.smart.question.interfaces;

import com.eldatec.smart.entity.ChoiceOption;

import java.util.ArrayList;

public interface DependantQuestion {
    public ArrayList<ChoiceOption> getDependantQuestions();
}
