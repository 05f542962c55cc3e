/*
 * Holds one failed check as six text values, each set and read through its own getter and setter
 * pair, with no logic or checks between them.
 */
package com.eldatec.smart.smart.data.model;

/**
 * One failed check of the store status screen: the question, its criteria and the response that
 * did not meet it.
 */
public class SMFailedSKU {
    /**
     * Every field is a String and stays null until its setter runs; no setter trims, validates or
     * rejects null, so a reader must allow for null or empty text in any of them.
     */
    private String question;
    private String criteria;
    private String response;
    private String status;
    private String expr;
    private String responseType;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getCriteria() {
        return criteria;
    }

    public void setCriteria(String criteria) {
        this.criteria = criteria;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpr() {
        return expr;
    }

    public void setExpr(String expr) {
        this.expr = expr;
    }

    public String getResponseType() {
        return responseType;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }
}
