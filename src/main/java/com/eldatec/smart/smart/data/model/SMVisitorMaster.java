/*
 * Holds a visitor's employee details. The constructor starts four text fields as empty strings and
 * leaves sr and maxsr null.
 */
package com.eldatec.smart.smart.data.model;

public class SMVisitorMaster {
    public String useraccountid;
    public String sr;
    public String employeeid;
    public String employeename;
    public String employeecompany;
    public String maxsr;

    public SMVisitorMaster(){
        useraccountid ="";
        employeeid ="";
        employeename ="";
        employeecompany = "";
    }
    /**
     * With the defaults this returns " \n ". employeeid must not be null here, because toString()
     * is called on it.
     */
    @Override
    public String toString(){
        return employeeid.toString()+" \n "+employeename;
    }
}
