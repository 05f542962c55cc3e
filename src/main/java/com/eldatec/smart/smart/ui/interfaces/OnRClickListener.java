/*
 * Extends View.OnClickListener, so implementers must also supply onClick, with radio-answer and
 * refresh callbacks keyed by visual type and question.
 */
package com.eldatec.smart.smart.ui.interfaces;

import android.view.View;
import android.widget.RadioButton;

public interface OnRClickListener extends View.OnClickListener{


    void onRClick(int visualType,String question,RadioButton radioButton,String answer);

    void onRefreshItem(int visualType,String question);
}
