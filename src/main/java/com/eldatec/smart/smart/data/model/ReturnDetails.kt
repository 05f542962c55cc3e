/*
 * Pairs a return's serial lines with its status timeline, read from the ReturnDetails and
 * ReturnTimeLine JSON keys.
 */
package com.eldatec.smart.smart.data.model

import com.google.gson.annotations.SerializedName

data class ReturnDetails(
    @SerializedName("ReturnDetails")
    val returnHistorySerials: List<ReturnHistorySerials>,
    @SerializedName("ReturnTimeLine")
    var returnTimeLine: List<ReturnOrderTimeLine>
)
