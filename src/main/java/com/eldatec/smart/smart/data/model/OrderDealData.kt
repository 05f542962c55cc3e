/*
 * Holds an order's deal prices as Gson-mapped strings bound to snake_case JSON keys; a field stays
 * null when its key is absent.
 */
package com.eldatec.smart.smart.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderDealData {

    /**
     * Prices are kept as text, so callers must parse them before doing any arithmetic.
     */
    @SerializedName("deal_single_unit_price_excl")
    @Expose
    var dealSingleUnitPriceExcl: String? = null

    @SerializedName("deal_vs_min_price")
    @Expose
    var dealvsMinPrice: String? = null

    @SerializedName("min_promo_price_excl")
    @Expose
    var minPromoPriceExcl: String? = null

    @SerializedName("deal_shrink_price_incl")
    @Expose
    var dealShrinkPriceIncl: String? = null

    @SerializedName("shrink_cycle_price_excl")
    @Expose
    var shrinkCyclePriceExcl: String? = null
}
