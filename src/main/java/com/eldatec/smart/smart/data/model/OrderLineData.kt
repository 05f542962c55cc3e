/*
 * Gson model of one order line's pricing, running from list and offer price through tax to line
 * totals, all as nullable strings.
 */
package com.eldatec.smart.smart.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderLineData {
    @SerializedName("list_price")
    @Expose
    var listPrice: String? = null

    @SerializedName("offer_price")
    @Expose
    var offerPrice: String? = null

    @SerializedName("line_value_excl")
    @Expose
    var lineValueExcl: String? = null

    /**
     * Tax rate and tax value are separate fields, and neither is derived from the other here.
     */
    @SerializedName("tax_rate")
    @Expose
    var taxRate: String? = null

    @SerializedName("tax_value")
    @Expose
    var taxValue: String? = null

    @SerializedName("line_value_discount")
    @Expose
    var lineValueDiscount: String? = null

    @SerializedName("line_value_incl")
    @Expose
    var lineValueIncl: String? = null

}
