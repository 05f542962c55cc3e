/*
 * Reads order data from the local database through PlexiceDBHelper: today's OrderAll question,
 * distinct stock groups, invoices, and today's or unsent SMSales tickets. String arguments are
 * escaped with sqlQuote before being spliced into SQL, while the project id is appended to table
 * names unchanged. fetchStockTitleData runs the stock query on a single background thread and
 * posts the result to stockData, which the screen observes through getStockData. The other getters
 * run on the caller's thread and return a new MutableLiveData already holding the result.
 */
package com.eldatec.smart.smart.ui.order.ui.ordermain;

import android.app.Application;
import android.database.DatabaseUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.data.helpers.QuestionResponseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMStockMaster;
import com.eldatec.smart.smart.ui.order.pojo.OrderStock;
import com.eldatec.smart.ui.baseform.BaseForm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OrderMainViewModel extends AndroidViewModel {

    private PlexiceDBHelper pdbh;

    /**
     * One LiveData shared by all fetches; postValue lets the executor thread set it, and a new
     * observer receives the last posted list.
     */
    private final MutableLiveData<List<SMStockMaster>> stockData = new MutableLiveData<>();

    /**
     * A single worker thread, so queued fetches run one at a time in submission order.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    public OrderMainViewModel(@NonNull Application application) {
        super(application);
        // pdbh is always null at this point in the constructor, so the helper always comes from
        // AppData.
        pdbh = pdbh == null ? AppData.getInstance().dbHelper : pdbh;
    }

    /**
     * The cast holds because newSingleThreadExecutor returns an ExecutorService. shutdown lets
     * queued tasks finish but rejects new ones.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        ((ExecutorService) executor).shutdown();
    }

    /**
     * Builds an OrderStock with qty 1000 without reading the database.
     */
    public OrderStock getLastPurchaseData() {
        OrderStock orderStock = new OrderStock();
        orderStock.setQty(1000);

        return orderStock;
    }

    /**
     * Filters questions to type OrderAll (case-insensitive), response type other than MULTIPLE,
     * the given store, and excludes POPUP and HTAB qtypes and QUIZ types. Filters responses to
     * today's local date, the project and the user. Returns the first match, or null when there is
     * none.
     */
    public SMQuestion getQuestionObject(String projectId,String userAccountId,String mstoreCode) {
        String qwhere = "AND UPPER(type) = UPPER('OrderAll')  and UPPER(responsetype) <> 'MULTIPLE' " +
                " and storecode = " + sqlQuote(mstoreCode) + " ";


        String qtable = "";
        String where = " Date(responsedate)=Date('now','localtime') " +
                " AND projectid="+sqlQuote(projectId)+" AND userid=" + sqlQuote(userAccountId) + " ";
        ArrayList<SMQuestion> questionAnswers = QuestionResponseHelper.getQAnswers(pdbh, projectId,
                " WHERE UPPER(qtype) <> 'POPUP' AND UPPER(qtype) <> 'HTAB' AND UPPER(type) <> 'QUIZ' " + qwhere,
                " WHERE " + where, false, qtable);

        if (questionAnswers != null && questionAnswers.size() > 0) {
            return questionAnswers.get(0);
        } else {
            return null;
        }
    }
    /**
     * DatabaseUtils.sqlEscapeString wraps the value in single quotes and doubles inner quotes, so
     * O'Brien becomes 'O''Brien'. String.valueOf turns null into the text "null", so null is
     * matched as the literal 'null', not as SQL NULL.
     */
    private static String sqlQuote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * The TypeToken subclass keeps the List<LastPurchase> element type for Gson. Null or empty
     * input yields null, and malformed JSON throws JsonSyntaxException.
     */
    public List<LastPurchase> parseResponseData(String responseOption) {

        Gson gson = new Gson();
        Type type = new TypeToken<List<LastPurchase>>() {}.getType();
        return gson.fromJson(responseOption, type);
    }


    /**
     * Maps the JSON keys image, title and value of one response-option entry.
     */
    public class LastPurchase {
        @SerializedName("image")
        private String image;
        @SerializedName("title")
        private String title;
        @SerializedName("value")
        private String value;

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage() {
            return image;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return
                    "LastPurchase{" +
                            "image = '" + image + '\'' +
                            ",title = '" + title + '\'' +
                            ",value = '" + value + '\'' +
                            "}";
        }
    }


  /**
   * Selects each distinct stock group for the store and user from the table STOCK_ plus the
   * project id, skipping empty or null groupings; project "P12" reads STOCK_P12. setValue must be
   * called on the main thread.
   */
  public LiveData<ArrayList<SMStockMaster>> getStockTitleData(String projectid,String storcode,String useraccountid) {

       MutableLiveData<ArrayList<SMStockMaster>> result = new MutableLiveData<>();

        String query = " Select distinct product_grouping, view_type, title_color, showtotalview, titleviewtype " +
                "from STOCK_"+projectid+" Where product_grouping <> ''  AND product_grouping IS NOT NULL "+
                " AND storecode = "+sqlQuote(storcode)+"  AND fuseraccountid = "+sqlQuote(useraccountid)+" ";
        ArrayList<SMStockMaster> smStockMasterArrayList = pdbh.getStockdata(query);
        result.setValue(smStockMasterArrayList);

        return result;
    }

    /**
     * Runs the same query as getStockTitleData but returns the list directly, so the executor
     * thread can call it.
     */
    public  ArrayList<SMStockMaster> getStockTitleData1(String projectid, String storcode, String useraccountid) {

        MutableLiveData<ArrayList<SMStockMaster>> result = new MutableLiveData<>();
        String query = " Select distinct product_grouping, view_type, title_color, showtotalview, titleviewtype " +
                "from STOCK_"+projectid+" Where product_grouping <> ''  AND product_grouping IS NOT NULL "+
                " AND storecode = "+sqlQuote(storcode)+"  AND fuseraccountid = "+sqlQuote(useraccountid)+" ";
        ArrayList<SMStockMaster> smStockMasterArrayList = pdbh.getStockdata(query);

        return smStockMasterArrayList;
    }

    /**
     * Aliases invoice id and date to product_grouping and titleviewtype, so getStockdata can map
     * invoice rows into SMStockMaster. Payment invoices are excluded case-insensitively.
     */
    public LiveData<ArrayList<SMStockMaster>> getInvoiceData(String projectid,String storcode,String useraccountid) {

        MutableLiveData<ArrayList<SMStockMaster>> result = new MutableLiveData<>();

        String query = " Select distinct invoiceid as product_grouping, invoicedate as titleviewtype " +
                "from INVOICEMASTER_"+projectid+" Where storecode = "+sqlQuote(storcode)+" " +
                " AND UPPER(invoicetype) <> UPPER('PAYMENT') AND fuseraccountid = "+sqlQuote(useraccountid)+" ";
        ArrayList<SMStockMaster> smStockMasterArrayList = pdbh.getStockdata(query);
        result.setValue(smStockMasterArrayList);

        return result;
    }

    public LiveData<ArrayList<SMStockMaster>> getTodaysInvoiceData(String projectid,String storcode,String useraccountid) {

        MutableLiveData<ArrayList<SMStockMaster>> result = new MutableLiveData<>();

        // One row per ticket placed today with status '1', summing attr2 as the order amount and qty.
        String query = " Select distinct ticketno as product_grouping, responsedate as titleviewtype, " +
                "sum(attr2) as order_amt, sum(qty) as qty  from SMSales " +
                " Where storecode = "+sqlQuote(storcode)+"  AND userid = "+sqlQuote(useraccountid)+" " +
                " AND status = '1'  AND projectid = "+sqlQuote(projectid)+"  AND Date(responsedate)=Date('now','localtime')  group by ticketno";
        ArrayList<SMStockMaster> smStockMasterArrayList = pdbh.getStockdata(query);

        result.setValue(smStockMasterArrayList);

        return result;
    }

    public LiveData<ArrayList<SMStockMaster>> getTodaysUnsyncInvoiceData(String projectid, String storcode, String useraccountid) {

        MutableLiveData<ArrayList<SMStockMaster>> result = new MutableLiveData<>();

        // Same as getTodaysInvoiceData without its date condition, limited to rows with sync = '0':
        // an order from an earlier day that is not yet sent stays listed.
        String query = " Select distinct ticketno as product_grouping, responsedate as titleviewtype, " +
                "sum(attr2) as order_amt, sum(qty) as qty  from SMSales " +
                " Where storecode = "+sqlQuote(storcode)+"  AND userid = "+sqlQuote(useraccountid)+" " +
                " AND status = '1'  AND sync = '0'  AND projectid = "+sqlQuote(projectid)+"  group by ticketno";
        ArrayList<SMStockMaster> smStockMasterArrayList = pdbh.getStockdata(query);

        result.setValue(smStockMasterArrayList);

        return result;
    }

    /**
     * Delegates to the helper with the fixed code "ORDERTAB002".
     */
    public String getLastTicketNo(String projectId, String useraccountid) {

        String lastticketno = pdbh.getLastTicketNo(projectId, useraccountid, "ORDERTAB002");
        return lastticketno;
    }

    /**
     * Exposes stockData as read-only LiveData.
     */
    public LiveData<List<SMStockMaster>> getStockData() {
        return stockData;
    }

    /**
     * With a null form, an empty list is posted, so the observer still runs and re-enables Next.
     * Otherwise the stock groups for the form's project and store are queried on the executor
     * thread.
     */
    public void fetchStockTitleData(BaseForm baseForm, String mUserAccountId) {
        executor.execute(() -> {
            ArrayList<SMStockMaster> stockMasters;
            if (baseForm != null) {
                stockMasters = getStockTitleData1(baseForm.projectInfo.projectId, baseForm.selStoreCode, mUserAccountId);
            } else {
                stockMasters = new ArrayList<>(); // Initialize an empty list to prevent null issues
            }
            stockData.postValue(stockMasters); // Post the list to LiveData
        });
    }

}
