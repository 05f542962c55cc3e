/*
 * Plain holder for a titled score with an integer target, an integer achieved value and a float
 * percentage. No method relates the three numbers to each other.
 */
package com.eldatec.smart.smart.data.model;

public class BarcodeScore {
    private String title;
    private int value_tgt;
    private int value_ach;
    /**
     * Stored on its own: setting value_tgt or value_ach does not change it.
     */
    private float value_per;

    public BarcodeScore() {

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue_tgt() {
        return value_tgt;
    }

    public void setValue_tgt(int value_tgt) {
        this.value_tgt = value_tgt;
    }

    public int getValue_ach() {
        return value_ach;
    }

    public void setValue_ach(int value_ach) {
        this.value_ach = value_ach;
    }

    public float getValue_per() {
        return value_per;
    }

    public void setValue_per(float value_per) {
        this.value_per = value_per;
    }
}
