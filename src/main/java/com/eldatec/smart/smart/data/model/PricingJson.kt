/*
 * Plain holder of pricing tiers and quantity bounds, whose numbers default to zero and whose
 * isDefault defaults to "No".
 */
package com.eldatec.smart.smart.data.model

public class PricingJson {
    var DT_MRP: Double = 0.0
    var RT_MRP: Double = 0.0
    var ST_MRP: Double = 0.0
    var minQty: Int = 0
    var maxQty: Int = 0
    var isDefault: String = "No"
    var MRP: Double = 0.0
}
