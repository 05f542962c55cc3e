/*
 * Gson wrapper that unpacks the OrderTimeLine array and stays null when that key is missing.
 */
package com.eldatec.smart.smart.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderTimeLineList {
    @SerializedName("OrderTimeLine")
    @Expose
    var orderTimeLine: List<OrderTimeLine>? = null

}
