/*
 * Color helpers that choose the light-gray color resource when status is empty and the primary one
 * otherwise. lightGray and colorPrimary are color resource ids. A null context does nothing.
 */
package com.eldatec.smart.smart.utils

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Tints the view's existing background drawable and keeps its shape. A null view or background is
 * skipped.
 */
fun setbackColorTint(
    view: View?, status: String,
    context: Context?, lightGray: Int, colorPrimary: Int
) {
    if (status.isEmpty()) {
        if (context != null) {
            var color = ContextCompat.getColor(context, lightGray)
            view?.background?.setTint(color)
        }
    } else {
        if (context != null) {
            var color = ContextCompat.getColor(context, colorPrimary)
            view?.background?.setTint(color)
        }
    }
}

/**
 * Replaces the whole background with a solid color, so any shaped drawable is lost.
 */
fun setbackColor(
    view: View?, status: String,
    context: Context?, lightGray: Int, colorPrimary: Int
) {
    if (status.isEmpty()) {
        if (context != null) {
            var color = ContextCompat.getColor(context, lightGray)
            view?.setBackgroundColor(color)
        }
    } else {
        if (context != null) {
            var color = ContextCompat.getColor(context, colorPrimary)
            view?.setBackgroundColor(color)
        }
    }
}
