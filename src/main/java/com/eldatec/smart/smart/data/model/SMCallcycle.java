/*
 * Holds one call-cycle row for a store: identity, location, visit timing, status and display
 * flags. It is filled either field by field through setters or all at once from a database Cursor.
 * Four fields (storecode, storename, date, status) are exposed to kSOAP2 by index through the
 * KvmSerializable methods, which must agree on the index-to-field mapping. The in, out and
 * difference times are stored as display strings built by prefixing label fields that the
 * constructors set. getFilteredValues matches a search text inside one field chosen by a
 * column-style key, lowering only the field's value.
 */
package com.eldatec.smart.smart.data.model;

import android.database.Cursor;

import com.eldatec.smart.smart.utils.TextUtils;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * Implementing KvmSerializable lets kSOAP2 read and write the object as a SOAP complex type
 * through getProperty, getPropertyInfo and setProperty.
 */
public class SMCallcycle implements KvmSerializable {
    public String storename;
    public String date;
    public String status;
    public String storecode;
    public int datastatus;
    /**
     * Set to 0 by the no-arg constructor, the same value as BLUE below; nothing in this class
     * checks it against the four constants.
     */
    public int colorNum;
    public double dist;

    /**
     * These six flags start false under every constructor, since field initializers run before
     * each constructor body.
     */
    public boolean isCounteractionOk=false;
    public boolean isHDependencyOk=false;
    public boolean isTaskDependencyOk=false;
    public boolean isCategoryDependencyOk=false;
    public boolean disableInPending=false;
    public boolean showCBInTodayCallCycle=false;


    /**
     * Named values 0 to 3; setColorNum accepts any int, so these values are not enforced.
     */
    public static final int BLUE=0;
    public static final int YELLOW=1;
    public static final int RED=2;
    public static final int GREEN=3;


    /**
     * Starts as an empty string rather than null, whichever constructor is used.
     */
    public String storeType="";


    public String perfect;
    public String channel;
    public String colorcode;
    public String offline;
    public String userid;
    public String latitude;
    public String longitude;
    public String username;
    public String region;
    public String visitOrder;

    public String timeDifference;
    public String muserid;
    public String tasktime;

    public String route;
    public String beat;
    public String packet;
    public String maxPacket;
    public String enrollment;

    public String isCamera;
    public String isEnable;
    public String isViewTask;
    public String kyc_status;
    public String lastorder_status;
    public String kyc_colorcode;
    public String lastorder_colorcode;
    public String store_address;
    public String fuseraccountid;
    public String fupdatedDatetime;
    public String reason;
    /**
     * Defaults to 20 under every constructor, including the Cursor one, because no cursor column
     * overwrites it; only setStoreTime replaces it.
     */
    public int storeTime=20;

    public String city,state,area;

    /**
     * Sets the label prefixes used by setInTime, setOutTime and setTimeDifference; colorNum,
     * isChecked and downloadCode get the same values Java defaults would give them.
     */
    public SMCallcycle() {
        colorNum = 0;
        isChecked = false;
        inDTime = "In : ";
        outDTime = "Out : ";
        diffDTime = "Diff : ";
        downloadCode = null;
    }

    public String from_newstore;
    public String distributorCode;
    public String distributorName;
    public String downloadCode;
    public String inTime;
    public boolean isChecked;
    /**
     * Package-private id with accessors; it is separate from _id, which only the Cursor
     * constructor fills.
     */
    int id;
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColorNum() {
        return colorNum;
    }

    public void setColorNum(int colorNum) {
        this.colorNum = colorNum;
    }

    public int getDatastatus() {
        return datastatus;
    }

    public void setDatastatus(int datastatus) {
        this.datastatus = datastatus;
    }

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Indexes 0 to 3 map to storecode, storename, date and status, matching getPropertyInfo and
     * setProperty; any other index returns null.
     */
    @Override
    public Object getProperty(int index) {
        switch (index){
            case 0:
                return storecode;
            case 1:
                return storename;
            case 2:
                return date;
            case 3:
                return status;
        }
        return null;
    }

    /**
     * Must equal the number of indexes handled by getProperty, getPropertyInfo and setProperty;
     * all other fields are left out of serialization.
     */
    @Override
    public int getPropertyCount() {
        return 4;
    }

    /**
     * Declares each property as a string under the name used on the wire; an index outside 0 to 3
     * leaves info unchanged, and the properties table is not read.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index){
            case 0:
                info.type= PropertyInfo.STRING_CLASS;
                info.name="storecode";
                break;
            case 1:
                info.type= PropertyInfo.STRING_CLASS;
                info.name="storename";
                break;
            case 2:
                info.type= PropertyInfo.STRING_CLASS;
                info.name="date";
                break;
            case 3:
                info.type= PropertyInfo.STRING_CLASS;
                info.name="status";
                break;
        }
    }

    /**
     * Stores value.toString() in the field for index 0 to 3, so a null value throws
     * NullPointerException; other indexes are ignored.
     */
    @Override
    public void setProperty(int index, Object value) {
        switch (index){
            case 0:
                storecode = value.toString();
                break;
            case 1:
                storename = value.toString();
                break;
            case 2:
                date = value.toString();
                break;
            case 3:
                status = value.toString();
                break;
        }
    }

    public String getStorecode() {
        return storecode;
    }
    public String getVisitOrder() {
        return visitOrder;
    }


    public void setVisitOrder(String visitOrder) {
        this.visitOrder = visitOrder;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getDate() {
        return date;
    }

    /**
     * Writes date, the field serialized at index 2; callDate is a separate field set by
     * setCallDate.
     */
    public void setDate(String callDate) {
        this.date = callDate;
    }

    public String getRoute() {
        return route;
    }

    /**
     * Returns storename alone, so wherever this object is converted to text only the store name
     * appears; it is null until a name is set.
     */
    @Override
    public String toString() {
        return storename;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getInTime() {
        return inTime;
    }

    /**
     * Label prefixes for the time strings: the no-arg constructor sets them to "In : ", "Out : "
     * and "Diff : ", the three-string constructor to its arguments, and the Cursor constructor
     * leaves them null.
     */
    public String inDTime,diffDTime,outDTime;

    /**
     * When isINTime is true the label is prepended, e.g. setInTime("10:30", true) stores "In :
     * 10:30" after the no-arg constructor; when false the text is stored unchanged.
     */
    public void setInTime(String inTime, boolean isINTime) {
        if(!isINTime)
        this.inTime =  inTime ;
        else
            this.inTime =  inDTime+ inTime ;
    }

    public String getOutTime() {
        return outTime;
    }

    /**
     * Same rule as setInTime but with outDTime: setOutTime("11:05", true) stores "Out : 11:05",
     * while false stores "11:05".
     */
    public void setOutTime(String outTime,boolean isOutTime) {
        if(!isOutTime)
        this.outTime = outTime;
        else
            this.outTime =  outDTime + outTime;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String outTime;

    public String getDownloadCode() {
        return downloadCode;
    }

    public void setDownloadCode(String downloadCode) {
        this.downloadCode = downloadCode;
    }

    public String getAvgTime() {
        return avgTime;
    }

    public void setAvgTime(String avgTime) {
        this.avgTime = avgTime;
    }

    public String avgTime;

    /**
     * Sets only the three label prefixes; every other field keeps its initializer or Java default,
     * which for colorNum, isChecked and downloadCode matches the no-arg constructor.
     */
    public SMCallcycle(String inDTime, String outDTime, String diffDTime) {
        this.inDTime = inDTime;
        this.outDTime = outDTime;
        this.diffDTime = diffDTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIsCamera() {
        return isCamera;
    }

    public void setIsCamera(String isCamera) {
        this.isCamera = isCamera;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    /**
     * Returns callDate, which is distinct from the date field returned by getDate.
     */
    public String getCallDate() {
        return callDate;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getIsViewTask() {
        return isViewTask;
    }

    public void setIsViewTask(String isViewTask) {
        this.isViewTask = isViewTask;
    }

    public String callType,callDate;
    /**
     * Private, but getFilteredValues reads it directly on another instance, which Java allows
     * within the same class; the Cursor constructor fills it from call_type_order.
     */
    private String callTypeOrder;

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String color_code) {
        this.colorcode = color_code;
    }

    public boolean isDisableInPending() {
        return disableInPending;
    }

    public void setDisableInPending(boolean disableInPending) {
        this.disableInPending = disableInPending;
    }

    public boolean isShowCBInTodayCallCycle() {
        return showCBInTodayCallCycle;
    }

    public void setShowCBInTodayCallCycle(boolean showCBInTodayCallCycle) {
        this.showCBInTodayCallCycle = showCBInTodayCallCycle;
    }

    public String getCallTypeOrder() {
        return callTypeOrder;
    }

    public void setCallTypeOrder(String callTypeOrder) {
        this.callTypeOrder = callTypeOrder;
    }

    public String getTimeDifference() {
        return timeDifference;
    }

    /**
     * Unlike setInTime and setOutTime there is no flag here, so the diffDTime label is always
     * prepended: setTimeDifference("15") stores "Diff : 15" after the no-arg constructor, and
     * getTimeDifference returns that labelled string.
     */
    public void setTimeDifference(String timeDifference) {
        this.timeDifference = diffDTime+ timeDifference;
    }

    public int getStoreTime() {
        return storeTime;
    }

    public void setStoreTime(int storeTime) {
        this.storeTime = storeTime;
    }

    public void setTasktime(String tasktime) {
        this.tasktime =  tasktime;
    }
    public String getTasktime() {
        return tasktime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }


    /**
     * Tests the given item, not this instance, for a match on the one field named by filterkey,
     * ignoring the key's case. The field value is lowered but filterText is used as given, so it
     * must already be lower-case to match: with item.city "Pune" and key "CITY", "pun" matches and
     * "Pun" does not. Returns false for a null key, an unknown key, or a field that fails
     * TextUtils.isNotEmpty; a null filterText throws NullPointerException once a non-empty field
     * is reached.
     */
    public boolean getFilteredValues(SMCallcycle item, String filterText, String filterkey) {
        boolean flag = false;

        if(filterkey!=null) {
            // The keys below are all different, so at most one branch can assign flag, though each
            // comparison still runs in the listed order.
            if (filterkey.equalsIgnoreCase("storecode")) {
                if (TextUtils.isNotEmpty(item.storecode)) {
                    flag = item.storecode.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("channel")) {
                if (TextUtils.isNotEmpty(item.channel)) {
                    flag = item.channel.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("userid")) {
                if (TextUtils.isNotEmpty(item.userid)) {
                    flag = item.userid.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("username")) {
                if (TextUtils.isNotEmpty(item.username)) {
                    flag = item.username.toLowerCase().contains(filterText);
                }
            }
            // Keys follow the database column names, so "color_code" searches colorcode, just as
            // the Cursor constructor fills it from that column.
            if (filterkey.equalsIgnoreCase("color_code")) {
                if (TextUtils.isNotEmpty(item.colorcode)) {
                    flag = item.colorcode.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("perfect")) {
                if (TextUtils.isNotEmpty(item.perfect)) {
                    flag = item.perfect.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("latitude")) {
                if (TextUtils.isNotEmpty(item.latitude)) {
                    flag = item.latitude.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("longitude")) {
                if (TextUtils.isNotEmpty(item.longitude)) {
                    flag = item.longitude.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("region")) {
                if (TextUtils.isNotEmpty(item.region)) {
                    flag = item.region.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("state")) {
                if (TextUtils.isNotEmpty(item.state)) {
                    flag = item.state.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("city")) {
                if (TextUtils.isNotEmpty(item.city)) {
                    flag = item.city.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("enrollment")) {
                if (TextUtils.isNotEmpty(item.enrollment)) {
                    flag = item.enrollment.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("route")) {
                if (TextUtils.isNotEmpty(item.route)) {
                    flag = item.route.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("beat")) {
                if (TextUtils.isNotEmpty(item.beat)) {
                    flag = item.beat.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("packet")) {
                if (TextUtils.isNotEmpty(item.packet)) {
                    flag = item.packet.toLowerCase().contains(filterText);
                }
            }
            // The key is "maxpacket" for the maxPacket field; equalsIgnoreCase also accepts
            // "maxPacket".
            if (filterkey.equalsIgnoreCase("maxpacket")) {
                if (TextUtils.isNotEmpty(item.maxPacket)) {
                    flag = item.maxPacket.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("storename")) {
                if (TextUtils.isNotEmpty(item.storename)) {
                    flag = item.storename.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("kyc_status")) {
                if (TextUtils.isNotEmpty(item.kyc_status)) {
                    flag = item.kyc_status.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("lastorder_status")) {
                if (TextUtils.isNotEmpty(item.lastorder_status)) {
                    flag = item.lastorder_status.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("kyc_colorcode")) {
                if (TextUtils.isNotEmpty(item.kyc_colorcode)) {
                    flag = item.kyc_colorcode.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("lastorder_colorcode")) {
                if (TextUtils.isNotEmpty(item.lastorder_colorcode)) {
                    flag = item.lastorder_colorcode.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("store_address")) {
                if (TextUtils.isNotEmpty(item.store_address)) {
                    flag = item.store_address.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("fuseraccountid")) {
                if (TextUtils.isNotEmpty(item.fuseraccountid)) {
                    flag = item.fuseraccountid.toLowerCase().contains(filterText);
                }
            }
            // call_type, call_date and call_type_order search callType, callDate and
            // callTypeOrder, the fields the Cursor constructor fills from those columns.
            if (filterkey.equalsIgnoreCase("call_type")) {
                if (TextUtils.isNotEmpty(item.callType)) {
                    flag = item.callType.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("call_date")) {
                if (TextUtils.isNotEmpty(item.callDate)) {
                    flag = item.callDate.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("call_type_order")) {
                if (TextUtils.isNotEmpty(item.callTypeOrder)) {
                    flag = item.callTypeOrder.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("area")) {
                if (TextUtils.isNotEmpty(item.area)) {
                    flag = item.area.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("muserid")) {
                if (TextUtils.isNotEmpty(item.muserid)) {
                    flag = item.muserid.toLowerCase().contains(filterText);
                }
            }
            if (filterkey.equalsIgnoreCase("tasktime")) {
                if (TextUtils.isNotEmpty(item.tasktime)) {
                    flag = item.tasktime.toLowerCase().contains(filterText);
                }
            }
        }

        // Stays false unless the chosen field was non-empty and contained filterText.
        return flag;
    }

    /**
     * Row id read from the cursor's _id column; it stays 0 when that column is missing or the
     * cursor is null.
     */
    public int _id;

    /**
     * Copies each column it recognises from the cursor's current row, so the caller must position
     * the cursor on a row first. Each field is read only when getColumnIndex finds its column, so
     * a query with fewer columns leaves the other fields null. The no-arg constructor's body does
     * not run, so inDTime, outDTime and diffDTime stay null, while initializers such as storeTime
     * 20 still apply.
     */
    public SMCallcycle(Cursor cursor) {
        // A null cursor yields an object holding only initializer and default values.
        if(cursor!=null){



            // getColumnIndex returns -1 for an absent column, so testing it first keeps -1 from
            // reaching getInt or getString.
            if(cursor.getColumnIndex("_id")!=-1) {
                _id = cursor.getInt(cursor.getColumnIndex("_id"));
            }

            if(cursor.getColumnIndex("storecode")!=-1) {
                storecode = (cursor.getString(cursor.getColumnIndex("storecode")));
            }

            if(cursor.getColumnIndex("channel")!=-1) {
                channel = (cursor.getString(cursor.getColumnIndex("channel")));
            }

            if(cursor.getColumnIndex("userid")!=-1) {
                userid = (cursor.getString(cursor.getColumnIndex("userid")));
            }

            if(cursor.getColumnIndex("username")!=-1) {
                username = (cursor.getString(cursor.getColumnIndex("username")));
            }

            // Column names differ from field names in places: color_code feeds colorcode,
            // maxpacket feeds maxPacket, and fupdatedatetime feeds fupdatedDatetime.
            if(cursor.getColumnIndex("color_code")!=-1) {
                colorcode = (cursor.getString(cursor.getColumnIndex("color_code")));
            }

            if(cursor.getColumnIndex("perfect")!=-1) {
                perfect = (cursor.getString(cursor.getColumnIndex("perfect")));
            }

            if(cursor.getColumnIndex("latitude")!=-1) {
                latitude = (cursor.getString(cursor.getColumnIndex("latitude")));
            }

            if(cursor.getColumnIndex("longitude")!=-1) {
                longitude = (cursor.getString(cursor.getColumnIndex("longitude")));
            }

            if(cursor.getColumnIndex("color_code")!=-1) {
                colorcode = (cursor.getString(cursor.getColumnIndex("color_code")));
            }

            if(cursor.getColumnIndex("region")!=-1) {
                region = (cursor.getString(cursor.getColumnIndex("region")));
            }

            if(cursor.getColumnIndex("state")!=-1) {
                state = (cursor.getString(cursor.getColumnIndex("state")));
            }

            if(cursor.getColumnIndex("city")!=-1) {
                city = (cursor.getString(cursor.getColumnIndex("city")));
            }

            if(cursor.getColumnIndex("enrollment")!=-1) {
                enrollment = (cursor.getString(cursor.getColumnIndex("enrollment")));
            }

            if(cursor.getColumnIndex("route")!=-1) {
                route = (cursor.getString(cursor.getColumnIndex("route")));
            }

            if(cursor.getColumnIndex("beat")!=-1) {
                beat = (cursor.getString(cursor.getColumnIndex("beat")));
            }

            if(cursor.getColumnIndex("packet")!=-1) {
                packet = (cursor.getString(cursor.getColumnIndex("packet")));
            }

            if(cursor.getColumnIndex("maxpacket")!=-1) {
                maxPacket = (cursor.getString(cursor.getColumnIndex("maxpacket")));
            }

            if(cursor.getColumnIndex("storename")!=-1) {
                storename = (cursor.getString(cursor.getColumnIndex("storename")));
            }

            if(cursor.getColumnIndex("kyc_status")!=-1) {
                kyc_status = (cursor.getString(cursor.getColumnIndex("kyc_status")));
            }

            if(cursor.getColumnIndex("lastorder_status")!=-1) {
                lastorder_status = (cursor.getString(cursor.getColumnIndex("lastorder_status")));
            }

            if(cursor.getColumnIndex("kyc_colorcode")!=-1) {
                kyc_colorcode = (cursor.getString(cursor.getColumnIndex("kyc_colorcode")));
            }

            if(cursor.getColumnIndex("lastorder_colorcode")!=-1) {
                lastorder_colorcode = (cursor.getString(cursor.getColumnIndex("lastorder_colorcode")));
            }

            if(cursor.getColumnIndex("store_address")!=-1) {
                store_address = (cursor.getString(cursor.getColumnIndex("store_address")));
            }

            if(cursor.getColumnIndex("fuseraccountid")!=-1) {
                fuseraccountid = (cursor.getString(cursor.getColumnIndex("fuseraccountid")));
            }

            if(cursor.getColumnIndex("fupdatedatetime")!=-1) {
                fupdatedDatetime = (cursor.getString(cursor.getColumnIndex("fupdatedatetime")));
            }

            if(cursor.getColumnIndex("lastorder_colorcode")!=-1) {
                lastorder_colorcode = (cursor.getString(cursor.getColumnIndex("lastorder_colorcode")));
            }

            if(cursor.getColumnIndex("call_type")!=-1) {
                callType = (cursor.getString(cursor.getColumnIndex("call_type")));
            }

            if(cursor.getColumnIndex("call_date")!=-1) {
                callDate = (cursor.getString(cursor.getColumnIndex("call_date")));
            }

            if(cursor.getColumnIndex("call_type_order")!=-1) {
                callTypeOrder = (cursor.getString(cursor.getColumnIndex("call_type_order")));
            }

            if(cursor.getColumnIndex("area")!=-1) {
                area = (cursor.getString(cursor.getColumnIndex("area")));
            }

            if(cursor.getColumnIndex("muserid")!=-1) {
                muserid = (cursor.getString(cursor.getColumnIndex("muserid")));
            }
            // This is the last column read; storeTime, dist, datastatus, isChecked and the boolean
            // flags have no column here and keep their defaults.
            if(cursor.getColumnIndex("tasktime")!=-1) {
                tasktime = (cursor.getString(cursor.getColumnIndex("tasktime")));
            }



        }

    }
}
