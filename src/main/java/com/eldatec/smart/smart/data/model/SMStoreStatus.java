/*
 * Summarises one store's task counts and, at construction, decides whether the completed share
 * reaches a threshold percentage.
 */
package com.eldatec.smart.smart.data.model;

import android.util.Log;

public class SMStoreStatus {
    private static final String TAG = SMStoreStatus.class.getSimpleName();
    public String storeCode;
    public int completed;
    public int notCompleted;
    public int total;
    public boolean isCompleted;

    public SMStoreStatus(String storeCode, int completed, int notCompleted, int total,double assesment) {
        this.storeCode = storeCode;
        this.completed = completed;
        this.notCompleted = notCompleted;
        this.total = total;
        Log.d(TAG,"Storecode : "+storeCode);
        // Caches the result for the threshold passed in. Changing the counts later does not update
        // this field.
        isCompleted = isCompleted(assesment);
    }
    public boolean isCompleted(double assesment){
        // The cast comes before the division, so 3 of 4 gives 75.0 rather than integer 0, and a
        // threshold of 70 then yields true. A total of 0 gives NaN when completed is 0 (false) and
        // Infinity otherwise (true).
        double percentage = ((double) completed/ total * 100.0);
        boolean isCompleted = false;
        if(percentage >= assesment) {
            isCompleted = true;
        }
        Log.d(TAG,"isCompleted : (double) "+completed+"/"+total+ "* 100.0 = "+percentage+"|"+assesment+"|"+isCompleted);
        return isCompleted;
    }
}
