/*
 * Gson model of an order header that covers the source warehouse, the owning business unit and
 * delivery details, all as nullable strings.
 */
package com.eldatec.smart.smart.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderSummary {

    @SerializedName("warehouse")
    @Expose
    var warehouse: String? = null

    @SerializedName("warehouse_id")
    @Expose
    var warehouseId: String? = null

    @SerializedName("businessunit_name")
    @Expose
    var businessunitName: String? = null

    @SerializedName("businessunit_id")
    @Expose
    var businessunitId: String? = null

    @SerializedName("delivery_date")
    @Expose
    var deliveryDate: String? = null

    /**
     * The JSON key is special_delivery even though the property is named
     * specialRequestDeliveryDate; only the annotation ties them together.
     */
    @SerializedName("special_delivery")
    @Expose
    var specialRequestDeliveryDate: String? = null

    @SerializedName("delivery_instruction")
    @Expose
    var deliveryInstruction: String? = null

    @SerializedName("factory_order")
    @Expose
    var factoryOrder: String? = null


}
