/*
 * Gson model of one order timeline entry that maps the capitalised keys Submitted, Invoiced and
 * Booked to nullable strings.
 */
package com.eldatec.smart.smart.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderTimeLine {
    @SerializedName("Submitted")
    @Expose
    var submitted: String? = null

    @SerializedName("Invoiced")
    @Expose
    var invoiced: String? = null

    @SerializedName("Booked")
    @Expose
    var booked: String? = null

}
