/*
 * Helpers for formatting and converting numbers: pattern-based amounts, dp-to-pixel scaling, and
 * two-decimal strings with US separators.
 */
package com.eldatec.smart.smart.utils

import android.content.Context
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Uses the default locale's separators, so output differs by device language.
 */
fun getFormatedAmount(amount: Double, format:String):String{
    val formatter = DecimalFormat(format)
    return formatter.format(amount)
}

/**
 * Scales by screen density and rounds to the nearest pixel. For example, 16 at density 2.75 gives
 * 44.
 */
fun Int.toPixel(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()

/**
 * Rounds to at most two decimals with a dot, parses the result back, then pads to exactly two. For
 * example, 3.456 gives "3.46" and 3.0 gives "3.00".
 */
fun Double.toFixDecimalFormat():String{
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    return String.format(Locale.US, "%.2f", df.format(this).toDouble())
}

/**
 * The extension compiles to a static method with the same JVM signature, so this top-level twin
 * needs a separate JVM name.
 */
@JvmName("toFixDecimalFormatOf")
fun toFixDecimalFormat(value: Double): String = value.toFixDecimalFormat()

fun toFixStringFormat(value: Double):String{
    return String.format(Locale.US, "%.2f", value)
}

fun Double.toFixWrongFormat():Double{
    return this.toString().replace(",", "").toDouble()
}
