package com.eldatec.smart.smart.data.model

import android.database.Cursor

/**
 * One contact of the contact directory (CONTACTDIRECTORY_ table), read from the row the cursor is
 * on. The cursor is not moved or closed here. A column the query did not select keeps its
 * default: 0 for _id, null for the rest.
 */
class SMDirectory(cur: Cursor?) {

    var _id = 0
    var region: String? = null
    var country: String? = null
    var flag: String? = null
    var title: String? = null
    var name: String? = null
    var description: String? = null
    var mobile: String? = null
    var email: String? = null
    var website: String? = null

    init {
        if (cur != null) {
            if (cur.getColumnIndex("_id") != -1) this._id =
                cur.getInt(cur.getColumnIndex("_id"))
            if (cur.getColumnIndex("region") != -1) this.region =
                cur.getString(cur.getColumnIndex("region"))
            if (cur.getColumnIndex("country") != -1) this.country =
                cur.getString(cur.getColumnIndex("country"))
            if (cur.getColumnIndex("flag") != -1) this.flag =
                cur.getString(cur.getColumnIndex("flag"))
            if (cur.getColumnIndex("title") != -1) this.title =
                cur.getString(cur.getColumnIndex("title"))
            if (cur.getColumnIndex("name") != -1) this.name =
                cur.getString(cur.getColumnIndex("name"))
            if (cur.getColumnIndex("description") != -1) this.description =
                cur.getString(cur.getColumnIndex("description"))
            if (cur.getColumnIndex("mobile") != -1) this.mobile =
                cur.getString(cur.getColumnIndex("mobile"))
            if (cur.getColumnIndex("email") != -1) this.email =
                cur.getString(cur.getColumnIndex("email"))
            if (cur.getColumnIndex("website") != -1) this.website =
                cur.getString(cur.getColumnIndex("website"))
        }
    }
}
