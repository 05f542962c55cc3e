/*
 * One return status step and its date, read from JSON keys that contain spaces, as nullable
 * strings.
 */
package com.eldatec.smart.smart.data.model

import com.google.gson.annotations.SerializedName

data class ReturnOrderTimeLine(
    @SerializedName("Return Status")
    val returnStatus: String?,
    @SerializedName("Return Date")
    val returnDate: String?
)
