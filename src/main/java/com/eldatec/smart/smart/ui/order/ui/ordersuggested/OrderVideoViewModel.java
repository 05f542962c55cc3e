/*
 * Fragment-scoped view model for the order video screen that holds the shared database helper
 * taken from AppData.
 */
package com.eldatec.smart.smart.ui.order.ui.ordersuggested;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;

public class OrderVideoViewModel extends AndroidViewModel {
    private PlexiceDBHelper pdbh;
    public OrderVideoViewModel(@NonNull Application application) {
        super(application);
        // The field is still null at this point in the constructor, so the fallback below always
        // takes the helper from AppData.
        pdbh = this.pdbh;
        if (pdbh == null)
            pdbh = AppData.getInstance().dbHelper;
    }
}
