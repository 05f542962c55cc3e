package com.eldatec.smart.smart.utils

import android.content.Context
import java.text.DecimalFormat
import kotlin.math.roundToInt

fun Double.getFormatedAmount(format:String):String{
    val d = this;
    val formatter = DecimalFormat(format)
    val formated = formatter.format(d)
    return formated
}

/**
 * Converts dp to pixels. For example, 16 at density 2.0 gives 32.
 */
fun Int.toPixel(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()

fun Double.toFixDecimalFormat():String{
    val df = DecimalFormat("#.##")
    // Rounds to at most two places, then pads to exactly two, so 3.1 gives "3.10".
    return String.format("%.2f", df.format(this).toDouble())
}

fun Double.toFixStringFormat():String{
    return String.format("%.2f", this)
}

fun Double.toFixWrongFormat():Double{
    return this.toString().replace(",", "").toDouble()
}
