package com.eldatec.smart.smart.data.model;

/**
 * One mapped user of the sub-mapping attendance screen, with the attendance chosen for them.
 */
public class SMUserMapping {
    public String category;
    public String type;
    public String positiontype;
    public String userid;
    public String name;
    public String attendance;
    public String mapping;
    public String assign;
    public String faceapiphotoname;
    public String fuseraccountid;

    public void setAttendance(String attendance) {
        this.attendance = attendance;
    }
}
