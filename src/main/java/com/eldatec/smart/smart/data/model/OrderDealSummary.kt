/*
 * Gson model of a deal's period and amounts, with each value held as a nullable string under its
 * JSON key.
 */
package com.eldatec.smart.smart.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderDealSummary {

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("deal_startdate")
    @Expose
    var dealStartDate: String? = null

    @SerializedName("deal_enddate")
    @Expose
    var dealEndDate: String? = null

    /**
     * The day count arrives as text and is not checked here against the start and end dates.
     */
    @SerializedName("no_of_days")
    @Expose
    var noOfDays: String? = null

    @SerializedName("value")
    @Expose
    var value: String? = null

    @SerializedName("promo")
    @Expose
    var promo: String? = null

}
