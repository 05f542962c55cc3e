/*
 * Plain holder for one history row keyed by user, year, moc and store code, plus seven further
 * values, all kept as strings. It has no behaviour; callers set values through the constructors or
 * the public fields.
 */
package com.eldatec.smart.empowerment.model;

public class EMUHistory {

    public String userId; //UserID
    public String year; //Year
    public String moc; //Moc
    public String storeCode; //Store Code
    public String a;
    public String ve;
    public String vt;
    public String i;
    public String p1; //P1
    public String p2; //P2
    public String sixp; //6P

    public EMUHistory(String userId,
                      String year,
                      String moc,
                      String storeCode,
                      String a,
                      String ve,
                      String vt,
                      String i,
                      String p1,
                      String p2,
                      String sixp) {
        this.userId = userId;
        this.year = year;
        this.moc = moc;
        this.storeCode = storeCode;
        this.a = a;
        this.ve = ve;
        this.vt = vt;
        this.i = i;
        this.p1 = p1;
        this.p2 = p2;
        this.sixp = sixp;
    }

    /**
     * Only userId is set here; the other ten fields stay null until assigned.
     */
    public EMUHistory(String userId) {
        this.userId = userId;
    }

    public EMUHistory() {

    }
}
