/*
 * One returned line read from JSON keys that contain spaces, such as "Seal Number"; the quantity
 * stays a nullable string.
 */
package com.eldatec.smart.smart.data.model

import com.google.gson.annotations.SerializedName

data class ReturnHistorySerials(
    @SerializedName("Seal Number")
    val sealNumber: String?,
    @SerializedName("Qty")
    val productCount: String?,
    @SerializedName("Reason")
    val reason: String?
)
