/*
 * Supplies the pending-payment screen with a project, store and user's payment invoices, each
 * carrying the summed attr2 of matching SMSales rows as oldpayment. Each call runs the query
 * synchronously through the AppData helper and wraps the result in a fresh LiveData.
 */
package com.eldatec.smart.smart.ui.payments.pending;

import android.app.Application;
import android.database.DatabaseUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.model.SMInvoiceMaster;

import java.util.ArrayList;

public class PendingPaymentVM extends AndroidViewModel {

    private PlexiceDBHelper pdbh;


    public PendingPaymentVM(@NonNull Application application) {
        super(application);
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;

    }

    /**
     * The LiveData is filled before it is returned, so an observer gets the data as soon as it is
     * active.
     */
    public LiveData<ArrayList<SMInvoiceMaster>> getInvoiceData(String projectId, String storeCode, String userAccountId) {

        MutableLiveData<ArrayList<SMInvoiceMaster>> invoiceMasters = new MutableLiveData<>();

         // The left join keeps invoices with no sales, and their oldpayment sum is NULL. The
         // fragment treats that as no earlier payment. Rows are ordered by invoice date, oldest
         // first.
         String query = "select invoiceid, agingdays, invoiceamt, invoicepaymentamt, invoicedate, sum(oldpayment) as oldpayment from (select a.invoiceid, a.agingdays, a.invoiceamt, a.invoicepaymentamt, a.invoicedate, b.attr2 as oldpayment from " + quoteIdentifier("INVOICEMASTER_" + projectId) + " a left join SMSales b on a.storecode = b.storecode and a.fuseraccountid = b.userid and a.invoiceid = b.description where a.storecode = " + quoteLiteral(storeCode) + " and a.projectid = " + quoteLiteral(projectId) + " and a.fuseraccountid = " + quoteLiteral(userAccountId) + " and UPPER(a.invoicetype) = UPPER('PAYMENT')) group by invoiceid, agingdays, invoiceamt, invoicepaymentamt, invoicedate order by date(invoicedate)";

        invoiceMasters.setValue(pdbh.getInvoiceData(query));

        return invoiceMasters;
    }

    /**
     * The value is wrapped in single quotes with inner quotes doubled; null becomes the text null.
     */
    private static String quoteLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Quotes the per-project table name as an SQLite identifier, doubling any inner double quote.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }
}
