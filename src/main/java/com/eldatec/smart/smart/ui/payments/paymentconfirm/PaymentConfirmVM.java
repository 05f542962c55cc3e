/*
 * Saves a confirmed cash payment as a sales record through the shared database helper taken from
 * AppData.
 */
package com.eldatec.smart.smart.ui.payments.paymentconfirm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;

public class PaymentConfirmVM extends AndroidViewModel {

    private PlexiceDBHelper pdbh;


    public PaymentConfirmVM(@NonNull Application application) {
        super(application);
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;

    }


    /**
     * Runs on the calling thread and returns the helper's long result unchanged.
     */
    public long insertSales(SMSalesMaster smSalesMaster) {

        long inserted = pdbh.insertSalesMasterCashPayment(smSalesMaster);

        return inserted;

    }

}
