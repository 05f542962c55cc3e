/*
 * Loads one project, store and user's payment invoices, each with the total of matching earlier
 * sales payments, and publishes them as LiveData. The query is built with escaped values and a
 * quoted per-project table name, then run synchronously on the helper from AppData. The view model
 * also holds the full invoice list and the selected subset, which callers set and read back
 * through plain accessors.
 */
package com.eldatec.smart.smart.ui.payments.paymenttype;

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

public class PaymentTransactionVM extends AndroidViewModel {

    private PlexiceDBHelper pdbh;
    /**
     * Both lists start empty, so the getters never return null unless a caller sets null.
     */
    private ArrayList<SMInvoiceMaster> smInvoiceMasters=new ArrayList<>();
    private ArrayList<SMInvoiceMaster> selectedInvoiceMasters=new ArrayList<>();


    public PaymentTransactionVM(@NonNull Application application) {
        super(application);
        pdbh = (pdbh == null) ? AppData.getInstance().dbHelper : pdbh;

    }

    /**
     * Each call creates a new LiveData that already holds the result. setValue must run on the
     * main thread, so this method must be called there too.
     */
    public LiveData<ArrayList<SMInvoiceMaster>> getInvoiceData(String projectId, String storeCode, String userAccountId) {

        MutableLiveData<ArrayList<SMInvoiceMaster>> invoiceMasters = new MutableLiveData<>();

        // The inner select left-joins SMSales rows on store, user and invoice id, where the
        // invoice id is matched against description, and reads attr2 as the earlier payment. The
        // outer group sums those per invoice, so an invoice with no matching sales keeps a NULL
        // oldpayment. Rows come oldest first.
        String query = "select invoiceid, agingdays, invoiceamt, invoicepaymentamt, invoicedate, sum(oldpayment) as oldpayment from (select a.invoiceid, a.agingdays, a.invoiceamt, a.invoicepaymentamt, a.invoicedate, b.attr2 as oldpayment from " + quoteIdentifier("INVOICEMASTER_" + projectId) + " a left join SMSales b on a.storecode = b.storecode and a.fuseraccountid = b.userid and a.invoiceid = b.description where a.storecode = " + quoteLiteral(storeCode) + " and a.projectid = " + quoteLiteral(projectId) + " and a.fuseraccountid = " + quoteLiteral(userAccountId) + " and UPPER(a.invoicetype) = UPPER('PAYMENT')) group by invoiceid, agingdays, invoiceamt, invoicepaymentamt, invoicedate order by date(invoicedate)";

        invoiceMasters.setValue(pdbh.getInvoiceData(query));

        return invoiceMasters;
    }

    /**
     * sqlEscapeString wraps the value in single quotes and doubles any inner quote. A null
     * argument becomes the text null.
     */
    private static String quoteLiteral(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Double-quotes the table name and doubles any embedded double quote, so a project id such as
     * 12 gives "INVOICEMASTER_12".
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    public ArrayList<SMInvoiceMaster> getSmInvoiceMasters() {
        return smInvoiceMasters;
    }

    public void setSmInvoiceMasters(ArrayList<SMInvoiceMaster> smInvoiceMasters) {
        this.smInvoiceMasters = smInvoiceMasters;
    }

    public ArrayList<SMInvoiceMaster> getSelectedInvoiceMasters() {
        return selectedInvoiceMasters;
    }

    public void setSelectedInvoiceMasters(ArrayList<SMInvoiceMaster> selectedInvoiceMasters) {
        this.selectedInvoiceMasters = selectedInvoiceMasters;
    }
}
