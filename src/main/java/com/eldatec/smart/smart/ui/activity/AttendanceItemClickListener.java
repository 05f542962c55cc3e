/*
 * Callback that receives the position of a clicked item.
 */
package com.eldatec.smart.smart.ui.activity;

public interface AttendanceItemClickListener {
    void onClick(int position);
}
