/*
 * Holds one ticket row for a store, loaded from a Cursor by column name. It also has an int state
 * that callers set using the SHOW, HIDE or READ constants. Its string form is the display column,
 * so lists that render objects by toString show that text.
 */
package com.eldatec.smart.smart.data.model;

import android.database.Cursor;

public class SMTicketMaster {

    /**
     * Values for state. The constructor never sets state, so a new object starts at 0, which
     * equals SHOW.
     */
    public static final int SHOW = 0;
    public static final int HIDE = 1;
    public static final int READ = 2;
    public String storecode;
    public String ticket;
    public String display;
    public String type;
    public String name;
    public String status;
    /**
     * Not read from the cursor. It changes only through setState or direct assignment.
     */
    public int state;


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Copies only the columns the query returned and leaves the others null. A null cursor leaves
     * every string null and state at 0.
     */
    public SMTicketMaster(Cursor cursor){
        if(cursor!=null){
            if(cursor.getColumnIndex("storecode")!=-1)
                storecode = cursor.getString(cursor.getColumnIndex("storecode"));
            if(cursor.getColumnIndex("ticket")!=-1)
                ticket = cursor.getString(cursor.getColumnIndex("ticket"));
            if(cursor.getColumnIndex("display")!=-1)
                display = cursor.getString(cursor.getColumnIndex("display"));
            if(cursor.getColumnIndex("type")!=-1)
                type = cursor.getString(cursor.getColumnIndex("type"));
            if(cursor.getColumnIndex("name")!=-1)
                name = cursor.getString(cursor.getColumnIndex("name"));
            if(cursor.getColumnIndex("status")!=-1)
                status = cursor.getString(cursor.getColumnIndex("status"));
        }
    }
    public String getStorecode() {
        return storecode;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns display, which is null when the query lacked a "display" column.
     */
    @Override
    public String toString() {
        return display;
    }
}
