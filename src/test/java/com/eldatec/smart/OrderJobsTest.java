package com.eldatec.smart;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.databinding.ListItemOrderEntrySuggestedBinding;
import com.eldatec.smart.databinding.ListItemOrderSuggestedBinding;
import com.eldatec.smart.databinding.ListItemOrderDraftBinding;
import com.eldatec.smart.databinding.ItemPromotionProductsBinding;
import com.eldatec.smart.databinding.ItemPromotionValuesBinding;
import com.eldatec.smart.databinding.ListItemOrderVideoBinding;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.OrderVideoFragment;
import com.eldatec.smart.smart.ui.order.ui.ordersuggested.OrderSuggestedFragment;
import com.eldatec.smart.smart.ui.order.ui.ordermain.OrderMainFragment;
import com.eldatec.smart.databinding.ListItemOrderHistoryTgBinding;
import com.eldatec.smart.smart.ui.tgorder.OrderDraftHistoryContainerFragment;
import com.eldatec.smart.smart.ui.tgorder.OrderReturnDraftHistoryContainerFragment;
import com.eldatec.smart.smart.ui.tgorder.history.OrderReturnHistoryFragment;
import com.eldatec.smart.databinding.OrderReturnHistoryMonthlyFragmentBinding;
import com.eldatec.smart.databinding.ListItemOrderReturnHistoryTgBinding;
import com.eldatec.smart.smart.ui.tgorder.history.OrderHistoryFragmentTG;
import com.eldatec.smart.databinding.OrderCheckoutFragmentBinding;
import com.eldatec.smart.databinding.OrderHistoryMonthlyFragmentBinding;
import com.eldatec.smart.databinding.OrderSummaryQuestionFragmentBinding;
import com.eldatec.smart.databinding.OrderSummaryFragmentNewBinding;
import com.eldatec.smart.databinding.OrderSummaryFragmentBinding;
import com.eldatec.smart.smart.ui.fragments.FragmentOrderReceipt;
import com.eldatec.smart.smart.ui.fragments.FragmentTabCSD;
import com.eldatec.smart.smart.ui.order.ui.ordersummary.OrderSummaryFragmentNew;
import com.eldatec.smart.smart.ui.fragments.SMFragmentEditProduct;
import com.eldatec.smart.smart.ui.fragments.SMFragmentOrderSummary;
import com.eldatec.smart.smart.ui.fragments.SMFragmentOrderEntry;
import com.eldatec.smart.smart.ui.fragments.SMFragmentOrderPromotion;
import com.eldatec.smart.smart.ui.fragments.SMFragmentPayment;
import com.eldatec.smart.smart.ui.fragments.SMFragmentSummarize;
import com.eldatec.smart.smart.ui.screens.SMOrderAddProduct;
import com.eldatec.smart.smart.ui.screens.SMOrderReturnSummary;
import com.eldatec.smart.smart.ui.screens.SMOrderReturnsScreen;
import com.eldatec.smart.smart.ui.screens.SMTaskListScreen;
import com.eldatec.smart.smart.ui.screens.SMCallcycleScreen;
import com.eldatec.smart.smart.ui.order.ui.orderhistory.OrderHistoryFragment;
import com.eldatec.smart.smart.ui.order.ui.orderhistory.OrderHistoryTabsFragment;
import com.eldatec.smart.smart.ui.order.ui.orderhistory.OrderInvoiceFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import standin.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order booking, direct, CSD and sales orders, TG orders and returns, in store S104 of user merch. */
public class OrderJobsTest extends AppTestBase {

    @Test
    public void orderBooking() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        Fragment booking = openStoreTask(home, "Order Booking");

        // entry: 4 x 3 and 6 x 1 from the store's STOCK rows
        View entry = page(booking, SMFragmentOrderEntry.class);
        RecyclerView products = entry.findViewById(R.id.rv_salesentry);
        waitFor("the store's products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        quantity(products, 0, "4");
        quantity(products, 1, "6");
        assertEquals("18.00\nAMT", text(entry, R.id.txt_amt));
        click(entry, R.id.btn_generate_order);
        click(dialog(), R.id.btnConfirm);

        // summary: a spot discount of 1.80 within the budget, then commit
        View summary = page(booking, SMFragmentSummarize.class);
        waitFor("the order summary", () -> text(summary, R.id.txt_nettotal).equals("18.00"));
        click(summary, R.id.btn_spot_discount);
        ((EditText) item(dialog().findViewById(R.id.rv_spotdiscount), 0).findViewById(R.id.edt_col4)).setText("1.80");
        click(dialog(), R.id.btn_submit);
        waitFor("the discounted total", () -> text(summary, R.id.txt_nettotal).equals("16.20"));
        click(summary, R.id.btn_commit_order);
        click(dialog(), R.id.btnConfirm);

        // payment in cash of the net total, which asks the server for the fiscal receipt
        View payment = page(booking, SMFragmentPayment.class);
        waitFor("the amount to pay", () -> text(payment, R.id.txt_totalamount).equals("16.20"));
        pay(payment, 2, "16.20");
        waitFor("the fiscal receipt", () -> !sales("attr1").get(0).isEmpty());

        String ticket = sales("ticketno").get(0);
        assertEquals(Arrays.asList("P001 4 3.0 6 16.2 1.8", "P002 6 1.0 6 16.2 1.8"),
                sales("basepackcode||' '||qty||' '||mrp||' '||attr15||' '||attr13||' '||attr10"));
        JsonObject sale = Server.received().posted("jobs/salesverification").get(0).getAsJsonObject();
        assertEquals("[{\"id\":\"P001\",\"price\":12.0,\"qty\":4},{\"id\":\"P002\",\"price\":6.0,\"qty\":6},{\"id\":\"spotdiscount\",\"qty\":1,\"discount\":1.8}]",
                lines(sale.getAsJsonArray("items")));
        assertEquals("[{\"type\":\"cash\",\"amount\":16.2}]", sale.getAsJsonArray("payments").toString());
        String receiptUrl = sales("attr1").get(0);
        assertTrue(receiptUrl.startsWith(Server.url() + "receipts/"));
        assertEquals(receiptUrl, shadowOf(home).getNextStartedActivity().getDataString());
        // the committed order went up with the SM upload
        waitFor("the order uploaded", () -> uploaded("SALES").contains("^" + ticket + "^"));
        assertTrue(uploaded("SALES").contains("^" + ticket + "^DS^0^0^P001^JAN26^3.0^4^"));

        // back from the receipt, the receipt tab opens it again
        ActivityController<?> controller = controller(home);
        controller.pause().resume();
        idle();
        TabLayout tabs = booking.getView().findViewById(R.id.order_tab);
        assertEquals("ORDER RECEIPT", tabs.getTabAt(tabs.getTabCount() - 1).getText().toString());
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        View receipt = page(booking, FragmentOrderReceipt.class);
        click(receipt, R.id.btn_receipt);
        assertEquals(receiptUrl, shadowOf(home).getNextStartedActivity().getDataString());

        // PROMOTION, on a new ticket: Orange Juice has the store's promotion (buy 4 get 1 free); 4 cases (12 at MRP 3, the tab's total too), expanded, 1 taken
        tabs.getTabAt(1).select();
        View promotion = page(booking, SMFragmentOrderPromotion.class);
        ExpandableListView promoted = promotion.findViewById(R.id.elv_sales_promotion);
        List<String> offered = Arrays.asList("Promotion Available : 1", "Orange Juice 1L", "10");
        settle("the products on the order's ticket", () -> {
            layoutTall(promoted);
            return texts(promoted).equals(offered);
        });
        Object before = promoted.getExpandableListAdapter();
        click(promotion, R.id.btn_newTicket);
        String promoTicket = text(promotion, R.id.txt_orderno);
        assertTrue(promoTicket, !promoTicket.equals(ticket));
        // the new ticket's spinners each reload the list: it is read once it has kept one list for half a second
        Object[] shown = {before};
        long[] since = {0};
        settle("the products on the new ticket", () -> {
            layoutTall(promoted);
            if (promoted.getExpandableListAdapter() != shown[0]) {
                shown[0] = promoted.getExpandableListAdapter();
                since[0] = System.currentTimeMillis();
            }
            return shown[0] != before && System.currentTimeMillis() - since[0] >= 500 && texts(promoted).equals(offered);
        });
        ((EditText) promoted.getChildAt(0).findViewById(R.id.txt_cs)).setText("4");
        // the row's amount, and the tab's total: the txt_amt beside its label (the rows' own txt_amt come first)
        ViewGroup totals = (ViewGroup) promotion.findViewById(R.id.txt_amt1).getParent();
        TextView total = (TextView) totals.getChildAt(totals.indexOfChild(promotion.findViewById(R.id.txt_amt1)) - 1);
        assertEquals("12 12", text(promoted.getChildAt(0), R.id.txt_amt) + " " + total.getText());
        click(promoted.getChildAt(0), R.id.ll);
        layoutTall(promoted);
        View offer = promoted.getChildAt(1);
        assertEquals("Buy 4 get 1 free 4", text(offer, R.id.txt_item) + " " + text(offer, R.id.txt_criteria));
        assertTrue(offer.findViewById(R.id.txt_qty).isEnabled());
        ((EditText) offer.findViewById(R.id.txt_qty)).setText("1");
        assertEquals("4", text(promotion, R.id.txt_cases));

        // Generate Order stores the product's 4 cases and the promotion's 1 against it (attr5) on the new ticket, then shows the summary
        click(promotion, R.id.btn_generate_order);
        click(dialog(), R.id.btnConfirm);
        waitFor("the summary tab", () -> tabs.getSelectedTabPosition() == 2);
        assertEquals("Added to cart.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("P001 JAN26 4   0", "P001   1 P001 0"),
                sales("basepackcode||' '||pkd||' '||attr2||' '||attr4||' '||attr5||' '||status", "ticketno = '" + promoTicket + "'"));
    }

    /** A product with two of the store's stock rows (two pkd values) is listed once per row, and each row's cases are saved. */
    @Test
    public void orderBooking_productWithTwoPkds() throws Exception {
        Files.write(serveCopy().resolve("sm/102/STOCK.csv"), "S104,Beverages,Juice,Juice,1,Orange Juice 1L,P001,FEB26,3,1,1,10,0,0,0,0,10,,,,,5,12,,SH1,BT1,Main Depot,Juice,FEB26,3,,,,,,,,,,,,,,,,,,,,\n".getBytes(), StandardOpenOption.APPEND);
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        Fragment booking = openStoreTask(home, "Order Booking");
        View entry = page(booking, SMFragmentOrderEntry.class);
        RecyclerView products = entry.findViewById(R.id.rv_salesentry);
        waitFor("the store's stock rows", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        quantity(products, 0, "4");
        quantity(products, 1, "2");
        click(entry, R.id.btn_generate_order);
        click(dialog(), R.id.btnConfirm);
        page(booking, SMFragmentSummarize.class);
        List<String> saved = new ArrayList<>(sales("basepackcode||' '||pkd"));
        List<String> cases = new ArrayList<>(sales("qty"));
        Collections.sort(saved);
        Collections.sort(cases);
        assertEquals(Arrays.asList("P001 FEB26", "P001 JAN26"), saved);
        assertEquals(Arrays.asList("2", "4"), cases);
    }

    /** A credit (CRD) order of as many Orange Juice cases as its sac is priced from the product's own prices, which carry cents. */
    @Test
    public void creditOrderWithDecimalPrices() throws Exception {
        Path data = serveCopy().resolve("sm/102");
        replaceIn(data.resolve("QUESTION.csv"), "PENDING,,,,,,DS,", "PENDING,,,,,,CRD,");
        replaceIn(data.resolve("STOCK.csv"), "Orange Juice 1L,P001,JAN26,3,", "Orange Juice 1L,P001,JAN26,2.50,");
        List<String> rows = new ArrayList<>();
        for (String row : Files.readAllLines(data.resolve("STOCK.csv"))) rows.add(row + (row.startsWith("storecode") ? ",st_mrp,rt_mrp,dt_mrp,jsonobject"
                : row.startsWith("S104,Beverages,Juice") ? ",2.50,2.50,2.50,\"[{\"\"minQty\"\":1,\"\"maxQty\"\":99,\"\"MRP\"\":3}]\"" : ",,,,"));
        Files.write(data.resolve("STOCK.csv"), rows);
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        View entry = page(openStoreTask(home, "Order Booking"), SMFragmentOrderEntry.class);
        RecyclerView products = entry.findViewById(R.id.rv_salesentry);
        waitFor("the store's products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        quantity(products, 0, "10");
        assertEquals("2.5", text(item(products, 0), R.id.txt_amt));
    }

    @Test
    public void directOrder() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        Fragment direct = openStoreTask(home, "Direct Order");

        // edit: the first family's products; Orange Juice marked out of stock and saved
        View edit = page(direct, SMFragmentEditProduct.class);
        ListView products = edit.findViewById(R.id.lstProducts);
        layoutTall(products);
        assertEquals(Arrays.asList("Orange Juice 1L"), texts(products));
        tap(child(products.getChildAt(0), CheckBox.class));
        click(edit, R.id.btnsesave);
        waitFor("the product to be saved", () -> !sales("basepackcode").isEmpty());
        String ticket = sales("ticketno").get(0);
        assertTrue(ticket, ticket.startsWith("OOS/") && ticket.endsWith("/S104"));

        // summary: the marked product, submitted with the ticket
        ((TabLayout) direct.getView().findViewById(R.id.tabs)).getTabAt(1).select();
        View summary = page(direct, SMFragmentOrderSummary.class);
        waitFor("the summary's items", () -> {
            layoutTall(summary.findViewById(R.id.rv_summary_items));
            return !texts(summary.findViewById(R.id.rv_summary_items)).isEmpty();
        });
        assertEquals(Arrays.asList("P001", "Orange Juice 1L"), texts(summary.findViewById(R.id.rv_summary_items)));
        click(summary, R.id.btnSubmission);
        click(dialog(), R.id.btnConfirm);
        waitFor("the order to be submitted", () -> screen(home) instanceof SMTaskListScreen);
        assertEquals("Ticket order submitted successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("P001 OOS 1 1 1 1"), sales("basepackcode||' '||salestype||' '||eyeball||' '||status||' '||sr||' '||maxsr"));
    }

    /** Products marked in two families and saved together each keep their own family. */
    @Test
    public void directOrder_productsKeepTheirFamily() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        View edit = page(openStoreTask(home, "Direct Order"), SMFragmentEditProduct.class);
        ListView products = edit.findViewById(R.id.lstProducts);
        layoutTall(products);
        tap(child(products.getChildAt(0), CheckBox.class));
        ((Spinner) edit.findViewById(R.id.spinFamily)).setSelection(1);
        waitFor("the second family", () -> { layoutTall(products); return texts(products).equals(Arrays.asList("Still Water 500ml")); });
        tap(child(products.getChildAt(0), CheckBox.class));
        click(edit, R.id.btnsesave);
        waitFor("the products to be saved", () -> sales("basepackcode").size() == 2);
        assertEquals(Arrays.asList("P001 Juice", "P002 Water"), sales("basepackcode||' '||family"));
    }

    @Test
    public void csdOrderAndReceipt() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");

        // CSD order: the Juice tab of Beverages, 6 units and 1 case of Orange Juice, dated today
        View order = openStoreTask(home, "CSD Order").getView();
        LinearLayout products = order.findViewById(R.id.llGtResponseContainer);
        assertEquals(Arrays.asList("Orange Juice 1L", "5"), texts(products));
        ((EditText) products.getChildAt(0).findViewWithTag("1")).setText("6");
        ((EditText) products.getChildAt(0).findViewWithTag("2")).setText("1");
        pickDate(order, R.id.txtOrderdate, null);
        click(order, R.id.btnnext);
        click(dialog(), R.id.confirm_button);
        String ticket = text(order, R.id.txtOrder);
        assertEquals(Arrays.asList(ticket + " P001 CSDOR 6 1 5 " + today() + " 1"),
                sales("ticketno||' '||basepackcode||' '||salestype||' '||qty||' '||attr2||' '||attr1||' '||billdate||' '||status"));

        // Yes, more: the Water tab, 4 units and 3 cases of Still Water, saved under its own product
        click(dialog(), R.id.confirm_button);
        ((TabLayout) order.findViewById(R.id.tabs)).getTabAt(1).select();
        waitFor("the Water tab", () -> csdPage(home) != null && texts(csdPage(home)).equals(Arrays.asList("Still Water 500ml", "12")));
        ((EditText) csdPage(home).getChildAt(0).findViewWithTag("1")).setText("4");
        ((EditText) csdPage(home).getChildAt(0).findViewWithTag("2")).setText("3");
        click(order, R.id.btnnext);
        click(dialog(), R.id.confirm_button);
        assertEquals(Arrays.asList(ticket + " P001 Beverages Juice 6 1 5", ticket + " P002 Beverages Water 4 3 12"),
                sales("ticketno||' '||basepackcode||' '||type||' '||family||' '||qty||' '||attr2||' '||attr1"));
        click(dialog(), R.id.cancel_button);
        waitFor("the task list", () -> screen(home) instanceof SMTaskListScreen);

        // CSD receipt against the server's pending order PO-5001: 12 units and 1 case of each line
        View receipt = openTask(home, "CSD Receipt").getView();
        ExpandableListView lines = receipt.findViewById(R.id.receipt_exp_list);
        assertEquals(Arrays.asList("Beverages", "Orange Juice 1L", "24", "12", "1", "Still Water 500ml", "48", "12", "1"), receiptLines(lines, "12", "1"));
        pickDate(receipt, R.id.edtreceiptdate, null);
        click(receipt, R.id.btnnext);
        assertEquals("Data saved successfully!", ShadowToast.getTextOfLatestToast());
        // what each line still waits for: Orange Juice (cases of 12) is fully received and leaves the pending order
        assertEquals(Arrays.asList("P001 24 12 1 PO-5001 0", "P002 48 12 1 PO-5001 12"),
                sales("basepackcode||' '||qty||' '||attr3||' '||attr2||' '||attr4||' '||attr18", "salestype='CSDRE'"));
        assertEquals(Arrays.asList("P002"), SyncJobsTest.column("SELECT basepackcode FROM PENDINGORDER_102"));
    }

    @Test
    public void csdOrderAndReceiptRefused() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        View order = openStoreTask(home, "CSD Order").getView();
        click(order, R.id.btnnext);
        assertEquals("Please Enter Order Date", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        waitFor("the task list", () -> screen(home) instanceof SMTaskListScreen);

        // a receipt needs its date, after the order's day (2024-05-01), and no more cases or units than ordered
        View receipt = openTask(home, "CSD Receipt").getView();
        ExpandableListView lines = receipt.findViewById(R.id.receipt_exp_list);
        receiptLines(lines, "12", "1");
        click(receipt, R.id.btnnext);
        assertEquals("Please Enter Receipt Date.", ShadowToast.getTextOfLatestToast());
        pickDate(receipt, R.id.edtreceiptdate, new int[]{2024, 5, 1});
        click(receipt, R.id.btnnext);
        assertEquals("Receipt date can not be less than order date", ShadowToast.getTextOfLatestToast());
        pickDate(receipt, R.id.edtreceiptdate, new int[]{2024, 5, 2});
        receiptLines(lines, "12", "3");
        click(receipt, R.id.btnnext);
        assertTrue(ShadowToast.showedToast("CLD Cannot be Greater Than Order Units"));
        receiptLines(lines, "25", "0");
        click(receipt, R.id.btnnext);
        assertTrue(ShadowToast.showedToast("Units Cannot be Greater Than Order Units"));
        assertEquals("Data not saved! Please enter valid CLD & Units", ShadowToast.getTextOfLatestToast());
        assertTrue(sales("basepackcode").isEmpty());
    }

    @Test
    public void orderReturn() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        Fragment returns = openStoreTask(home, "Returns");

        // draft and history of the store's category and ship-to from its STOCK rows; a new return
        View drafts = returns.getView();
        waitFor("the ship-to list", () -> ((Spinner) drafts.findViewById(R.id.spn_ship_to)).getCount() > 0);
        assertEquals("Beverages (SH1)Main Depot", ((Spinner) drafts.findViewById(R.id.spn_business_unit)).getSelectedItem()
                + " " + ((Spinner) drafts.findViewById(R.id.spn_ship_to)).getSelectedItem());
        click(drafts, R.id.btn_add_new_order);
        View summary = page(returnScreen(home), SMOrderReturnSummary.class);

        // a seal number with the first reason, then 3 of Orange Juice returned under it
        ((EditText) summary.findViewById(R.id.edtSerialNo)).setText("SEAL-1");
        click(summary, R.id.btnAddSerialNo);
        String ticket = sales("ticketno").get(0);
        assertTrue(ticket, ticket.startsWith("RTN_1004_"));
        click(item(summary.findViewById(R.id.serial_recycler_view), 0), R.id.btnAdd);
        waitFor("the return's products", () -> screen(home) instanceof SMOrderAddProduct && screen(home).getView() != null);
        RecyclerView products = screen(home).getView().findViewById(R.id.products_recycler_view);
        waitFor("the products", () -> products.getAdapter() != null);
        ((EditText) item(products, 0).findViewById(R.id.txtQty)).setText("3");
        click(screen(home).getView(), R.id.btnSave1);
        assertEquals("Products added!", ShadowToast.getTextOfLatestToast());
        click(screen(home).getView(), R.id.btn_back);

        // submitted: the lines confirmed and uploaded with the store's SM masters
        View back = page(returnScreen(home), SMOrderReturnSummary.class);
        assertEquals("1", text(item(back.findViewById(R.id.serial_recycler_view), 0), R.id.txtProdCount));
        click(back, R.id.btnSubmit);
        click(dialog(), R.id.btnConfirm);
        waitFor("the return to be submitted and numbered", () -> sales("status||' '||sr||' '||maxsr").equals(Arrays.asList("1 1 1"))
                && ShadowToast.showedToast("Ticket order submitted successfully!"));
        assertEquals(Arrays.asList("P001 3 SEAL-1 Damaged SH1 JAN26 1 1"),
                sales("basepackcode||' '||qty||' '||attr10||' '||attr12||' '||attr9||' '||pkd||' '||sr||' '||maxsr"));
        assertEquals("Ticket order submitted successfully!", ShadowToast.getTextOfLatestToast());
        waitFor("the upload", () -> uploaded("SALES").contains("^" + ticket + "^RTN^"));

        // back at the returns, their history lists the submitted return
        Fragment again = backTo(home, OrderReturnDraftHistoryContainerFragment.class);
        waitFor("the returns' tabs", () -> again.getView() != null && ((TabLayout) again.getView().findViewById(R.id.tabs)).getTabCount() == 2);
        ((TabLayout) again.getView().findViewById(R.id.tabs)).getTabAt(1).select();
        OrderReturnHistoryMonthlyFragmentBinding history = DataBindingUtil.getBinding(page(again, OrderReturnHistoryFragment.class));
        waitFor("the return history", () -> history.rvHistory.getAdapter() != null && history.rvHistory.getAdapter().getItemCount() == 1);
        ListItemOrderReturnHistoryTgBinding returned = DataBindingUtil.getBinding(item(history.rvHistory, 0));
        assertEquals(ticket + " 1 3", String.join(" ", returned.tvValueOrderNo.getText(), returned.tvValueTp.getText(), returned.tvValueCases.getText()));
        assertTrue("uncaught: " + uncaught, uncaught.isEmpty());
    }

    @Test
    public void orderReturnRefused() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        View drafts = openStoreTask(home, "Returns").getView();
        waitFor("the ship-to list", () -> ((Spinner) drafts.findViewById(R.id.spn_ship_to)).getCount() > 0);
        click(drafts, R.id.btn_add_new_order);
        View summary = page(returnScreen(home), SMOrderReturnSummary.class);

        // a seal number is needed, once per return
        click(summary, R.id.btnAddSerialNo);
        assertEquals("Please enter a valid seal number!", ShadowToast.getTextOfLatestToast());
        ((EditText) summary.findViewById(R.id.edtSerialNo)).setText("SEAL-1");
        click(summary, R.id.btnAddSerialNo);
        ((EditText) summary.findViewById(R.id.edtSerialNo)).setText("SEAL-1");
        click(summary, R.id.btnAddSerialNo);
        assertEquals("Seal number is already added.", ShadowToast.getTextOfLatestToast());

        // a seal number without returned products is not submitted
        click(summary, R.id.btnSubmit);
        click(dialog(), R.id.btnConfirm);
        waitFor("the refusal", () -> "Please enter all mandatory data before submission !!!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("SEAL-1 2"), sales("attr10||' '||status"));
    }

    @Test
    public void orderReturnWithoutReturnMrp() throws Exception {
        // the server's STOCK master without its returnmrp column (the 30th)
        Path stock = serveCopy().resolve("sm/102/STOCK.csv");
        Files.write(stock, Files.readAllLines(stock).stream().map(line -> line.replaceFirst("^((?:[^,]*,){29})[^,]*,", "$1")).collect(Collectors.toList()));
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        View drafts = openStoreTask(home, "Returns").getView();
        waitFor("the ship-to list", () -> ((Spinner) drafts.findViewById(R.id.spn_ship_to)).getCount() > 0);
        click(drafts, R.id.btn_add_new_order);
        View summary = page(returnScreen(home), SMOrderReturnSummary.class);
        ((EditText) summary.findViewById(R.id.edtSerialNo)).setText("SEAL-1");
        click(summary, R.id.btnAddSerialNo);

        // the return's products still list, and 3 of Orange Juice are added under the seal number
        click(item(summary.findViewById(R.id.serial_recycler_view), 0), R.id.btnAdd);
        waitFor("the return's products", () -> screen(home) instanceof SMOrderAddProduct && screen(home).getView() != null);
        RecyclerView products = screen(home).getView().findViewById(R.id.products_recycler_view);
        waitFor("the products", () -> products.getAdapter() != null);
        ((EditText) item(products, 0).findViewById(R.id.txtQty)).setText("3");
        click(screen(home).getView(), R.id.btnSave1);
        assertEquals("Products added!", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("P001 3 SEAL-1"), sales("basepackcode||' '||qty||' '||attr10", "qty > 0"));
        assertTrue("uncaught: " + uncaught, uncaught.isEmpty());
    }

    @Test
    public void salesOrder() throws Exception {
        startWorkManager();
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        Fragment order = openStoreTask(home, "S130", "Sales Order");

        // entry: the Crunchy tab's products from store S130's STOCK rows; 3 x 2 of Salted Chips to the cart
        Fragment brand = order.getChildFragmentManager().getFragments().get(0);
        waitFor("the brand's products", () -> brand.getView() != null && child(brand.getView(), RecyclerView.class).getAdapter() != null);
        ListItemOrderSuggestedBinding chips = DataBindingUtil.getBinding(item(child(brand.getView(), RecyclerView.class), 0));
        later(100); // the next frame draws the row's bindings
        assertEquals("Salted Chips 50g", chips.productDescription.getText().toString());
        chips.tvqty.setText("3");
        tap(chips.btncart);
        waitFor("the order's totals", () -> texts(order.getView()).subList(0, 3).equals(Arrays.asList("3", "\u20b90", "\u20b96.00")));

        // summary from the cart, the order placed and confirmed
        tap(home.layout_cart);
        waitFor("the order summary", () -> screen(home) instanceof OrderSummaryFragmentNew && screen(home).getView() != null);
        OrderSummaryFragmentNewBinding summary = DataBindingUtil.getBinding(screen(home).getView());
        tap(summary.btnPlaceOrder);
        waitFor("the confirmation", () -> dialogText().contains("Do you want to confirm the order?"));
        click(dialog(), R.id.btnConfirm);
        String ticket = sales("ticketno").get(0);
        assertTrue(ticket, ticket.startsWith("SO1004_"));
        assertEquals(Arrays.asList("1301 3 6.00 NORMAL SKU 1"), sales("basepackcode||' '||qty||' '||attr2||' '||attr14||' '||status"));

        // SalesUploadWorker sends the confirmed lines to ir/orderreturn; the SM upload sends them too
        waitFor("the order upload", () -> !Server.received().posted("ir/orderreturn").isEmpty());
        JsonObject line = Server.received().posted("ir/orderreturn").get(0).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(ticket + " S130 1301 3 6.00 ORDERTAB002", String.join(" ", line.get("ticket_No").getAsString(), line.get("storecode").getAsString(),
                line.get("basepackcode").getAsString(), line.get("qty").getAsString(), line.get("attr2").getAsString(), line.get("sales_Type").getAsString()));
        waitForSync();
        assertTrue(uploaded("SALES").contains("^" + ticket + "^ORDERTAB002^"));
    }

    /** On a phone that writes numbers with a decimal comma, the cart's line keeps its total with a point, and the cart's summary opens with it. */
    @Test
    public void salesOrderWithDecimalComma() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        Fragment order = openStoreTask(home, "S130", "Sales Order");
        Fragment brand = order.getChildFragmentManager().getFragments().get(0);
        waitFor("the brand's products", () -> brand.getView() != null && child(brand.getView(), RecyclerView.class).getAdapter() != null);
        ListItemOrderSuggestedBinding chips = DataBindingUtil.getBinding(item(child(brand.getView(), RecyclerView.class), 0));
        later(100);
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            chips.tvqty.setText("3");
            tap(chips.btncart);
            waitFor("the line", () -> sales("attr2").size() == 1);
            tap(home.layout_cart);
            waitFor("the order summary", () -> screen(home) instanceof OrderSummaryFragmentNew && texts(screen(home).getView()).contains("\u20b96,00"));
        } finally {
            Locale.setDefault(phone);
        }
        assertEquals(Arrays.asList("1301 3 6.00"), sales("basepackcode||' '||qty||' '||attr2"));
    }

    @Test
    public void schemes() throws Exception {
        startWorkManager();
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        Fragment order = openStoreTask(home, "S130", "Sales Order");

        // 3 Salted Chips to the cart; their scheme (buy 3, get 1 Cheese Puffs free) from the row's offers, 1 free Cheese Puffs applied
        ListItemOrderSuggestedBinding chips = DataBindingUtil.getBinding(item(products(order, 0), 0));
        settle("the row's offers", () -> chips.offers.getRoot().getVisibility() == View.VISIBLE);
        chips.tvqty.setText("3");
        tap(chips.btncart);
        ItemPromotionValuesBinding scheme = scheme(chips.offers.getRoot());
        ItemPromotionProductsBinding puffs = DataBindingUtil.getBinding(item(scheme.rvproduct, 0));
        assertEquals("Buy 3 get 1 Cheese Puffs free Cheese Puffs 80g", scheme.offerTitle.getText() + " " + puffs.offerTitle.getText());
        tap(puffs.ivAdd);
        tap(scheme.btnapply);
        waitFor("the scheme applied", () -> dialogText().isEmpty());
        assertEquals(Arrays.asList("1301 3 6.00 NULL NULL productofferapplied", "1302 1 0 SCH131 1301 NULL"),
                sales("basepackcode||' '||qty||' '||attr2||' '||attr12||' '||attr17||' '||attr18"));

        // 2 Cheese Puffs with their scheme of 10% off from 2: 3 less 10% is 2.70 a unit, 5.40 the line
        ListItemOrderSuggestedBinding cheese = DataBindingUtil.getBinding(item(products(order, 0), 1));
        settle("the row's bindings", () -> !cheese.hasPendingBindings());
        cheese.tvqty.setText("2");
        tap(scheme(cheese.offers.getRoot()).btnapply);
        waitFor("the discount applied", () -> dialogText().isEmpty());
        assertEquals(Arrays.asList("1302 2 2.7 5.40 SCH132"), sales("basepackcode||' '||qty||' '||mrp||' '||attr2||' '||attr12", "attr18 = 'offerapplied'"));

        // summary: 3 lines, 6 units for 11.40; the bill's scheme (5% off from 4.00) takes 0.57 off; placed, the lines with a quantity go up
        tap(home.layout_cart);
        waitFor("the order summary", () -> screen(home) instanceof OrderSummaryFragmentNew
                && texts(screen(home).getView()).subList(0, 4).equals(Arrays.asList("3", "\u20b90", "6", "\u20b911.40")));
        OrderSummaryFragmentNewBinding summary = DataBindingUtil.getBinding(screen(home).getView());
        tap(scheme(summary.applyoffer).btnapply);
        waitFor("the bill discount", () -> dialogText().isEmpty() && texts(summary.getRoot()).subList(0, 4).equals(Arrays.asList("3", "\u20b90", "6", "\u20b910.83"))
                && texts(summary.getRoot()).contains("Savings offer applied (5%) : 0.57"));
        assertEquals(Arrays.asList("0 11.40 5 SCH133 Bill Level"), sales("basepackcode||' '||attr10||' '||attr13||' '||attr12||' '||attr15", "attr14 = 'ORDPR007'"));
        tap(summary.btnPlaceOrder);
        waitFor("the confirmation", () -> dialogText().contains("Do you want to confirm the order?"));
        click(dialog(), R.id.btnConfirm);
        waitFor("the order upload", () -> !Server.received().posted("ir/orderreturn").isEmpty());
        List<String> sent = new ArrayList<>();
        for (JsonElement line : Server.received().posted("ir/orderreturn").get(0).getAsJsonArray()) {
            JsonObject l = line.getAsJsonObject();
            sent.add(String.join(" ", l.get("basepackcode").getAsString(), l.get("qty").getAsString(), l.get("mRP").getAsString(), l.get("attr2").getAsString(), l.get("attr14").getAsString()));
        }
        Collections.sort(sent);
        assertEquals(Arrays.asList("1301 3 2.0 6.00 NORMAL SKU", "1302 1 0.0 0 ORDPR002", "1302 2 2.7 5.40 ORDPR004"), sent);
        waitForSync();
        assertTrue(uploaded("SALES").contains("^1302^JAN26^0.0^1^"));
    }

    /** On a phone that writes numbers with a decimal comma, 2 Cheese Puffs take their 10% off: 2.70 a unit, 5.40 the line, stored with a point. */
    @Test
    public void schemeDiscountWithDecimalComma() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        Fragment order = openStoreTask(home, "S130", "Sales Order");

        ListItemOrderSuggestedBinding cheese = DataBindingUtil.getBinding(item(products(order, 0), 1));
        settle("the row's offers", () -> cheese.offers.getRoot().getVisibility() == View.VISIBLE);
        cheese.tvqty.setText("2");
        ItemPromotionValuesBinding scheme = scheme(cheese.offers.getRoot());
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            tap(scheme.btnapply);
            waitFor("the discount applied", () -> dialogText().isEmpty());
        } finally {
            Locale.setDefault(phone);
        }
        assertEquals(Arrays.asList("1302 2 2.7 5.40 SCH132"), sales("basepackcode||' '||qty||' '||mrp||' '||attr2||' '||attr12", "attr18 = 'offerapplied'"));
        waitForSync();
    }

    /** A scheme that gives more than it asks (buy 1, get 2 free): 1 Salted Chips opens it with 2 Cheese Puffs to take, applied. */
    @Test
    public void schemeGivingMoreThanItAsks() throws Exception {
        replaceIn(serveCopy().resolve("sm/102/ORDER_SCHEMEMASTER.csv"), "Buy 3 get 1 Cheese Puffs free,ORDPR002,\"{'BuyValue':'3','GetValue':'1'}\"",
                "Buy 1 get 2 Cheese Puffs free,ORDPR002,\"{'BuyValue':'1','GetValue':'2'}\"");
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        Fragment order = openStoreTask(home, "S130", "Sales Order");

        ListItemOrderSuggestedBinding chips = DataBindingUtil.getBinding(item(products(order, 0), 0));
        settle("the row's offers", () -> chips.offers.getRoot().getVisibility() == View.VISIBLE);
        chips.tvqty.setText("1");
        tap(chips.btncart);
        ItemPromotionValuesBinding scheme = scheme(chips.offers.getRoot());
        assertEquals("APPLY", scheme.btnapply.getText().toString());
        tap(((ItemPromotionProductsBinding) DataBindingUtil.getBinding(item(scheme.rvproduct, 0))).ivAdd);
        tap(scheme.btnapply);
        waitFor("the scheme applied", () -> dialogText().isEmpty());
        assertEquals(Arrays.asList("1301 1 NULL NULL productofferapplied", "1302 2 SCH131 1301 NULL"),
                sales("basepackcode||' '||qty||' '||attr12||' '||attr17||' '||attr18"));
        waitForSync();
    }

    @Test
    public void orderVideo() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        Fragment order = openStoreTask(home, "S130", "Sales Order");

        // the Kiosk Videos tab lists the store's order video; a tap plays it (the blob with the session's token) in the video screen
        ListItemOrderVideoBinding video = DataBindingUtil.getBinding(item(products(order, 1), 0));
        settle("the row's bindings", () -> !video.hasPendingBindings());
        assertEquals(Arrays.asList("Stacking chips on the shelf", "Published : Jan 2026"), texts(video.getRoot()));
        tap(video.getRoot());
        waitFor("the video screen", () -> screen(home) instanceof OrderVideoFragment && screen(home).getView() != null);
        String played = shadowOf((WebView) screen(home).getView().findViewById(R.id.view_web_browser)).getLastLoadedUrl();
        assertTrue(played, played.startsWith(Server.url() + "blob/demo/media/stacking.html?sv="));
        waitForSync();
    }

    @Test
    public void schemeNeedsItsQuantityAndGoesWhole() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        Fragment order = openStoreTask(home, "S130", "Sales Order");

        // 2 Salted Chips, below the scheme's 3: its apply reads N/A and is refused, nothing free is stored
        ListItemOrderSuggestedBinding chips = DataBindingUtil.getBinding(item(products(order, 0), 0));
        settle("the row's bindings", () -> !chips.hasPendingBindings());
        chips.tvqty.setText("2");
        tap(chips.btncart);
        ItemPromotionValuesBinding scheme = scheme(chips.offers.getRoot());
        assertEquals("N/A", scheme.btnapply.getText().toString());
        tap(scheme.btnapply);
        waitFor("the refusal", () -> "This scheme not applicable".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("1301 2 NULL"), sales("basepackcode||' '||qty||' '||attr18"));
        click(dialog(), R.id.close);

        // 3 get the free Cheese Puffs; taking a chips off asks to drop the offer: the free line goes, the 3 chips stay
        chips.tvqty.setText("3");
        tap(chips.btncart);
        scheme = scheme(chips.offers.getRoot());
        tap(((ItemPromotionProductsBinding) DataBindingUtil.getBinding(item(scheme.rvproduct, 0))).ivAdd);
        tap(scheme.btnapply);
        waitFor("the scheme applied", () -> dialogText().isEmpty());
        ListItemOrderSuggestedBinding applied = DataBindingUtil.getBinding(item(products(order, 0), 0));
        settle("the row's bindings", () -> !applied.hasPendingBindings());
        tap(applied.btnminus);
        waitFor("the question", () -> dialogText().contains("Offer Already applied on this product. Do you want to delete offer.?"));
        tap(((androidx.appcompat.app.AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Arrays.asList("1301 3 6.00 NULL"), sales("basepackcode||' '||qty||' '||attr2||' '||attr18"));
        waitForSync();
    }

    @Test
    public void tgOrder() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        Fragment tg = openStoreTask(home, "S130", "TG Order");
        waitFor("the ship-to list", () -> ((Spinner) tg.getView().findViewById(R.id.spn_ship_to)).getCount() > 0);

        // entry: 3 of Salted Chips (2, tax 0.1) for ship-to SH2, to the cart and checkout
        click(tg.getView(), R.id.btn_add_new_order);
        waitFor("the order entry", () -> screen(home) != tg && page(screen(home), 0) != null && child(page(screen(home), 0), RecyclerView.class).getAdapter() != null
                && child(page(screen(home), 0), RecyclerView.class).getAdapter().getItemCount() > 0);
        Fragment entry = screen(home);
        ListItemOrderEntrySuggestedBinding chips = DataBindingUtil.getBinding(item(child(page(entry, 0), RecyclerView.class), 0));
        chips.tvqty.setText("3");
        tap(chips.btncart);
        waitFor("the line", () -> texts(entry.getView()).get(0).equals("3"));
        tap(home.layout_cart);
        waitFor("the checkout", () -> screen(home) != entry && page(screen(home), 1) != null);

        // summary questions: no special delivery date, no factory order, a delivery instruction; submitted
        Fragment checkout = screen(home);
        later(100); // the next frame draws the pages' bindings
        OrderSummaryQuestionFragmentBinding questions = DataBindingUtil.getBinding(page(checkout, 1));
        tap(questions.radioNo);
        tap(questions.factoryOrderRadioNo);
        questions.edtDeliveryInstruction.setText("Back door");
        tap(((OrderCheckoutFragmentBinding) DataBindingUtil.getBinding(checkout.getView())).btnSubmitOrder);
        waitFor("the confirmation", () -> dialogText().contains("Customer PO No. is not entered! Still do you want to confirm the order?"));
        click(dialog(), R.id.btnConfirm);
        waitFor("the entry again", () -> screen(home) == entry);
        home.onBackPressed();
        waitFor("the question", () -> dialogText().contains("Are you sure, you want return to Order booking screen?"));
        click(dialog(), R.id.btnConfirm);

        // the draft, submitted with the customer's PO number, goes up with the store's SM upload
        waitFor("the draft", () -> screen(home) instanceof OrderDraftHistoryContainerFragment && page(screen(home), 0) != null
                && child(page(screen(home), 0), RecyclerView.class).getAdapter() != null && child(page(screen(home), 0), RecyclerView.class).getAdapter().getItemCount() > 0);
        ListItemOrderDraftBinding draft = DataBindingUtil.getBinding(item(child(page(screen(home), 0), RecyclerView.class), 0));
        later(100);
        String ticket = sales("ticketno").get(0);
        assertEquals(ticket + " 1 3 \u20b96.6", String.join(" ", draft.tvValueOrderNo.getText(), draft.tvValueTp.getText(), draft.tvValueCases.getText(), draft.tvValueTotalInclusive.getText()));
        draft.etCustomerPoNumber.setText("PO-77");
        tap(draft.btnSubmit);
        waitFor("the confirmation", () -> dialogText().contains("Do you want to confirm the order?"));
        click(dialog(), R.id.btnConfirm);
        waitFor("the upload", () -> uploaded("SALES").contains("^" + ticket + "^ORDERTAB003^"));
        waitForSync();
        assertEquals(Arrays.asList("1301 3 1 ORDER_DRAFT_SUBMITTED PO-77"), sales("basepackcode||' '||qty||' '||status||' '||attr3||' '||attr16"));
        assertTrue(uploaded("SALES").contains("\"delivery_instruction\":\"Back door\""));

        // history: the served order with its timeline (the order history master came with the store's), and the one just submitted
        ((TabLayout) screen(home).getView().findViewById(R.id.tabs)).getTabAt(2).select();
        OrderHistoryMonthlyFragmentBinding history = DataBindingUtil.getBinding(page(screen(home), OrderHistoryFragmentTG.class));
        waitFor("the history", () -> history.tvHeaderTotalOrders.getText().toString().equals("2"));
        ListItemOrderHistoryTgBinding served = DataBindingUtil.getBinding(item(history.rvHistory, 0));
        String day = java.time.LocalDate.now().minusDays(1).toString();
        waitFor("the timeline", () -> served.tvInvoicedDate.getText().toString().equals(day + " 15:00"));
        assertEquals(Arrays.asList("PO-41", "Invoiced", day + " 09:00", day + " 11:00", day + " 15:00"), Arrays.asList(served.tvValueOrderNo.getText().toString(),
                served.tvOrderStatus.getText().toString(), served.tvSubmittedDate.getText().toString(), served.tvBookedDate.getText().toString(), served.tvInvoicedDate.getText().toString()));
        assertTrue("uncaught: " + uncaught, uncaught.isEmpty());
    }

    /** The checkout's summary page places the order itself: the order is recorded as done, and only then is the checkout left. */
    @Test
    public void tgOrderPlacedFromSummary() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        Fragment entry = tgEntry(home);
        ListItemOrderEntrySuggestedBinding chips = DataBindingUtil.getBinding(item(child(page(entry, 0), RecyclerView.class), 0));
        chips.tvqty.setText("3");
        tap(chips.btncart);
        waitFor("the line", () -> texts(entry.getView()).get(0).equals("3"));
        tap(home.layout_cart);
        waitFor("the checkout", () -> screen(home) != entry && page(screen(home), 0) != null);
        later(100);

        tap(((OrderSummaryFragmentBinding) DataBindingUtil.getBinding(page(screen(home), 0))).btnPlaceOrder);
        waitFor("the confirmation", () -> dialogText().contains("Do you want to confirm the order?"));
        click(dialog(), R.id.btnConfirm);
        waitFor("the entry again", () -> screen(home) == entry);
        assertEquals("Order added successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1"), SyncJobsTest.column("SELECT completed FROM SMReference WHERE ticketno = '" + sales("ticketno").get(0) + "'"));
        assertTrue("uncaught: " + uncaught, uncaught.isEmpty());
    }

    /** On a phone that writes numbers with a decimal comma, a TG order's line keeps its amounts with a point, and its checkout opens. */
    @Test
    public void tgOrderWithDecimalComma() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        Fragment entry = tgEntry(home);
        ListItemOrderEntrySuggestedBinding chips = DataBindingUtil.getBinding(item(child(page(entry, 0), RecyclerView.class), 0));
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            chips.tvqty.setText("3");
            tap(chips.btncart);
            waitFor("the line", () -> texts(entry.getView()).get(0).equals("3"));
            tap(home.layout_cart);
            waitFor("the checkout", () -> screen(home) != entry && page(screen(home), 0) != null);
            later(100);
        } finally {
            Locale.setDefault(phone);
        }
        assertEquals(Arrays.asList("6.00 0.60 6.60 6.60"), sales("json_extract(attr5, '$.line_value_excl')||' '||json_extract(attr5, '$.tax_value')||' '||json_extract(attr5, '$.line_value_incl')||' '||attr15"));
        assertTrue("uncaught: " + uncaught, uncaught.isEmpty());
    }

    // ---- steps shared by the order tests ----

    /** Opens a new TG order of store S130 and returns its entry screen, once its products are listed. */
    private Fragment tgEntry(PlexiceActivity home) throws Exception {
        Fragment tg = openStoreTask(home, "S130", "TG Order");
        waitFor("the ship-to list", () -> ((Spinner) tg.getView().findViewById(R.id.spn_ship_to)).getCount() > 0);
        click(tg.getView(), R.id.btn_add_new_order);
        waitFor("the order entry", () -> screen(home) != tg && page(screen(home), 0) != null && child(page(screen(home), 0), RecyclerView.class).getAdapter() != null
                && child(page(screen(home), 0), RecyclerView.class).getAdapter().getItemCount() > 0);
        return screen(home);
    }

    /** What reached the main thread uncaught during the test (a coroutine's failure, which on a phone closes the app). */
    private final List<Throwable> uncaught = new ArrayList<>();
    private Thread.UncaughtExceptionHandler mainHandler;

    @Before
    public void watchUncaught() {
        mainHandler = Looper.getMainLooper().getThread().getUncaughtExceptionHandler();
        Looper.getMainLooper().getThread().setUncaughtExceptionHandler((thread, e) -> {
            uncaught.add(e);
            mainHandler.uncaughtException(thread, e);
        });
    }

    @After
    public void unwatchUncaught() {
        Looper.getMainLooper().getThread().setUncaughtExceptionHandler(mainHandler);
    }

    /** The view of a pager's page fragment by its place among the parent's child fragments (created, shown or not). */
    private static View page(Fragment parent, int index) {
        List<Fragment> pages = parent.getChildFragmentManager().getFragments();
        return pages.size() > index ? pages.get(index).getView() : null;
    }

    /** The product list of a brand tab of an OrderAll order (the tab pages by brand order), once its rows are in. */
    private RecyclerView products(Fragment order, int tab) throws InterruptedException {
        waitFor("the brand's products", () -> order.getChildFragmentManager().getFragments().size() > tab
                && page(order, tab) != null && child(page(order, tab), RecyclerView.class).getAdapter() != null);
        return child(page(order, tab), RecyclerView.class);
    }

    /** Opens the schemes of a product row or a bill (taps its offers icon) and returns the dialog's first scheme. */
    private ItemPromotionValuesBinding scheme(View offers) throws InterruptedException {
        tap(offers);
        waitFor("the schemes", () -> !dialogText().isEmpty());
        return DataBindingUtil.getBinding(item(child(dialog(), RecyclerView.class), 0));
    }

    /** Lays a CSD receipt's lines out, types units and cases into each and returns what the list shows. */
    private static List<String> receiptLines(ExpandableListView lines, String units, String cases) {
        layoutTall(lines);
        for (int i = 0; i < lines.getChildCount(); i++) {
            if (lines.getChildAt(i).findViewById(R.id.col4) instanceof EditText) {
                ((EditText) lines.getChildAt(i).findViewById(R.id.col3)).setText(units);
                ((EditText) lines.getChildAt(i).findViewById(R.id.col4)).setText(cases);
            }
        }
        return texts(lines);
    }

    /** Taps a date field and sets its picker to the given day (null: today, the picker's start). */
    private static void pickDate(View screen, int field, int[] yearMonthDay) throws InterruptedException {
        click(screen, field);
        DatePickerDialog picker = (DatePickerDialog) shownDialog();
        if (yearMonthDay != null) picker.updateDate(yearMonthDay[0], yearMonthDay[1] - 1, yearMonthDay[2]);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /** Opens store S104 from today's call cycle (its masters reloaded), starts the visit and opens a task. */
    private Fragment openStoreTask(PlexiceActivity home, String title) throws Exception {
        return openStoreTask(home, "S104", title);
    }

    /** Opens a store of merch's call cycle (its masters reloaded), starts the visit and opens a task. */
    private Fragment openStoreTask(PlexiceActivity home, String store, String title) throws Exception {
        openProject(home, 102);
        openMenuTile(home, "MenuCallCycle");
        reloadStores(home, store);
        openStore(home, store);
        storeButton(home, R.id.btnStart);
        Fragment task = openTask(home, title);
        waitFor(title, () -> task.getView() != null);
        return task;
    }

    /** The order returns screen the form shows once a return is opened. */
    private Fragment returnScreen(PlexiceActivity home) throws InterruptedException {
        waitFor("the returns screen", () -> screen(home) instanceof SMOrderReturnsScreen);
        return screen(home);
    }

    /** The content of the dialog shown last (an alert, a bottom sheet). */
    private static View dialog() {
        return shownDialog().getWindow().getDecorView();
    }

    /** The product rows of the CSD order's tab page shown. */
    private static LinearLayout csdPage(PlexiceActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentTabCSD && f.getView() != null && f.getUserVisibleHint()) return f.getView().findViewById(R.id.llGtResponseContainer);
        }
        return null;
    }

    /** The view of a tab page (a child fragment of the given type), once the pager has shown it. */
    private View page(Fragment parent, Class<? extends Fragment> type) throws InterruptedException {
        waitFor(type.getSimpleName(), () -> find(parent, type) != null);
        return find(parent, type).getView();
    }

    private static Fragment find(Fragment parent, Class<? extends Fragment> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null && f.getUserVisibleHint()) return f;
        }
        return null;
    }

    /** Lays a list out at its full length, as a person scrolls through it (a list squeezed by the views above it shows no rows). */
    static void layoutTall(View list) {
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + list.getMeasuredHeight());
    }

    /** A row of a list laid out at its full length. */
    static View item(RecyclerView list, int position) {
        layoutTall(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types a quantity into a product row's cases field. */
    private static void quantity(RecyclerView products, int position, String qty) {
        ((EditText) item(products, position).findViewById(R.id.txt_cs)).setText(qty);
        idle();
    }

    /** Opens a payment method of the payment page (0 cheque, 1 credit, 2 cash), types the amount and pays. */
    private static void pay(View payment, int method, String amount) throws InterruptedException {
        ExpandableListView methods = payment.findViewById(R.id.expdlv_payment);
        methods.expandGroup(method);
        idle();
        layoutTall(methods);
        child(methods, EditText.class).setText(amount);
        click(payment, R.id.btn_pay);
    }

    /** A column of the SMSales rows, by ticket and product. */
    private static List<String> sales(String column) {
        return sales(column, "1");
    }

    private static List<String> sales(String column, String where) {
        return SyncJobsTest.column("SELECT ifnull(" + column + ",'') FROM SMSales WHERE " + where + " ORDER BY ticketno, basepackcode");
    }

    /** The receipt lines the app sent, each with its id and its non-zero price, quantity and discount. */
    private static String lines(Iterable<JsonElement> items) {
        JsonArray lines = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject(), line = new JsonObject();
            line.add("id", item.get("id"));
            for (String key : new String[]{"price", "qty", "discount"}) {
                if (item.get(key).getAsDouble() != 0) line.addProperty(key, Math.round(item.get(key).getAsDouble() * 100) / 100.0);
            }
            if (line.has("qty")) line.addProperty("qty", item.get("qty").getAsInt());
            lines.add(line);
        }
        return lines.toString();
    }

    /** The data of the SM upload batches of a table the server received. */
    private static String uploaded(String master) {
        StringBuilder data = new StringBuilder();
        for (JsonElement batch : Server.received().posted("sync/smbulksavedata")) {
            if (batch.getAsJsonObject().get("Master").getAsString().equals(master)) data.append(batch.getAsJsonObject().get("data").getAsString());
        }
        return data.toString();
    }

    @Test
    public void orderHistory() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        String ticket = orderOffline(home);
        assertEquals(Arrays.asList("1 0"), sales("status||' '||sync"));

        // the order's history icon: the unsynced order and today's orders show it; previous orders the server's invoice
        Fragment history = openHistory(home);
        String today = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        List<String> mine = Arrays.asList("Salted Chips 50g", "Crunchy", "\u20b92", "3", "3", "\u20b90", "\u20b96.00", ticket, today);
        assertEquals(mine, invoice(history, 0));
        assertEquals(mine, invoice(history, 1));
        assertEquals(Arrays.asList("Salted Chips 50g", "Crunchy", "\u20b92", "Purchase price \u20b96.00", "4", "Cheese Puffs 80g", "Crunchy", "\u20b93",
                "Purchase price \u20b94.50", "2", "6", "\u20b90", "\u20b910.50", "INV-1301", new SimpleDateFormat("dd-MMM-yyyy").format(new Date(System.currentTimeMillis() - 86400000L))),
                invoice(history, 2));

        // back in coverage, the call cycle's upload sends the order
        uploadVisit(home);
        assertTrue(uploaded("SALES").contains("^" + ticket + "^ORDERTAB002^"));
        assertEquals(Arrays.asList("1 1"), sales("status||' '||sync"));
    }

    @Test
    public void unsyncedOrderEditedAndCancelled() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        String ticket = orderOffline(home);
        Fragment history = openHistory(home);

        // Edit opens the unsynced order's summary with its line; 5 instead of 3, placed again on the same ticket
        invoice(history, 0);
        click(find(find(history, Fragment.class), OrderInvoiceFragment.class).getView(), R.id.btn_edit_order);
        waitFor("the question", () -> dialogText().contains("Are you sure, you want to edit the data?"));
        click(dialog(), R.id.btnConfirm);
        waitFor("the summary", () -> screen(home) instanceof OrderSummaryFragmentNew && screen(home).getView() != null);
        RecyclerView lines = child(screen(home).getView(), RecyclerView.class);
        settle("the summary's line", () -> {
            layoutTall(lines);
            return rows(lines).size() == 1 && rows(lines).get(0).size() == 5;
        });
        assertEquals(Arrays.asList(Arrays.asList("Salted Chips 50g", "Crunchy", "\u20b92.0", "3", "\u20b96.00")), rows(lines));
        ((ListItemOrderSuggestedBinding) DataBindingUtil.getBinding(item(lines, 0))).tvqty.setText("5");
        tap(((OrderSummaryFragmentNewBinding) DataBindingUtil.getBinding(screen(home).getView())).btnPlaceOrder);
        waitFor("the confirmation", () -> dialogText().contains("Do you want to confirm the order?"));
        click(dialog(), R.id.btnConfirm);
        waitFor("the task list", () -> screen(home) instanceof SMTaskListScreen);
        assertEquals(Arrays.asList(ticket + " 1301 5 10.00 1 0"), sales("ticketno||' '||basepackcode||' '||qty||' '||attr2||' '||status||' '||sync"));

        // the unsynced order as edited; Cancel deletes it: neither the unsynced nor today's orders show it
        Fragment back = openHistory(home);
        assertEquals(Arrays.asList("Salted Chips 50g", "Crunchy", "\u20b92", "5", "5", "\u20b90", "\u20b910.00", ticket, new SimpleDateFormat("dd-MMM-yyyy").format(new Date())), invoice(back, 0));
        click(find(find(back, Fragment.class), OrderInvoiceFragment.class).getView(), R.id.btn_cancel_order);
        waitFor("the question", () -> dialogText().contains("Are you sure, you want to delete the data?"));
        click(dialog(), R.id.btnConfirm);
        waitFor("the order to go", () -> !texts(back.getView()).contains(ticket));
        assertEquals(Arrays.asList(), sales("ticketno"));
        uploadVisit(home);
    }

    @Test
    public void yesterdaysUnsentOrderIsNotTodays() throws Exception {
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        String ticket = orderOffline(home);
        AppData.getInstance().dbHelper.execSQL("UPDATE SMSales SET responsedate = datetime(responsedate, '-1 day')");

        // placed yesterday and still unsent: the unsynced tab lists it, today's orders list nothing
        Fragment history = openHistory(home);
        assertTrue(invoice(history, 0).containsAll(Arrays.asList(ticket, new SimpleDateFormat("dd-MMM-yyyy").format(new Date(System.currentTimeMillis() - 86400000L)))));
        ((TabLayout) history.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        View today = page(history, OrderHistoryTabsFragment.class);
        later(100);
        assertEquals(Arrays.asList(), texts(today));
    }

    /** From the call cycle, S130's Sales Order: 3 x 2 of Salted Chips placed out of coverage (nothing synced); returns its ticket. */
    private String orderOffline(PlexiceActivity home) throws Exception {
        Fragment order = openStoreTask(home, "S130", "Sales Order");
        Fragment brand = order.getChildFragmentManager().getFragments().get(0);
        waitFor("the brand's products", () -> brand.getView() != null && child(brand.getView(), RecyclerView.class).getAdapter() != null);
        ListItemOrderSuggestedBinding chips = DataBindingUtil.getBinding(item(child(brand.getView(), RecyclerView.class), 0));
        later(100);
        chips.tvqty.setText("3");
        tap(chips.btncart);
        waitFor("the order's totals", () -> texts(order.getView()).subList(0, 3).equals(Arrays.asList("3", "\u20b90", "\u20b96.00")));
        tap(home.layout_cart);
        waitFor("the order summary", () -> screen(home) instanceof OrderSummaryFragmentNew && screen(home).getView() != null);
        offline(true);
        tap(((OrderSummaryFragmentNewBinding) DataBindingUtil.getBinding(screen(home).getView())).btnPlaceOrder);
        waitFor("the confirmation", () -> dialogText().contains("Do you want to confirm the order?"));
        click(dialog(), R.id.btnConfirm);
        waitFor("the task list", () -> screen(home) instanceof SMTaskListScreen);
        return sales("ticketno").get(0);
    }

    /** The open store's Sales Order task again, and its history icon; returns the order history. */
    private Fragment openHistory(PlexiceActivity home) throws Exception {
        Fragment order = openTask(home, "Sales Order");
        waitFor("the history icon", () -> order.getView() != null && home.layout_history.getVisibility() == View.VISIBLE);
        tap(home.layout_history);
        waitFor("the order history", () -> screen(home) instanceof OrderHistoryFragment && screen(home).getView() != null);
        return screen(home);
    }

    /** Back in coverage and from the visit to the call cycle, whose multi sync uploads S130's data; waits for it. */
    private void uploadVisit(PlexiceActivity home) throws Exception {
        offline(false);
        backTo(home, SMCallcycleScreen.class);
        syncStores(home, "S130");
        waitForSync();
    }

    /** Goes back, screen by screen, to the first of a type; returns it. */
    private Fragment backTo(PlexiceActivity home, Class<? extends Fragment> type) throws InterruptedException {
        while (!type.isInstance(screen(home))) {
            Fragment shown = screen(home);
            home.onBackPressed();
            waitFor("the screen before " + shown, () -> screen(home) != shown && screen(home).getView() != null);
        }
        return screen(home);
    }

    /** Selects a tab of the order history and returns what its invoice shows: its lines, totals, number and date. */
    private List<String> invoice(Fragment history, int tab) throws InterruptedException {
        ((TabLayout) history.getView().findViewById(R.id.tab_layout)).getTabAt(tab).select();
        waitFor("tab " + tab + "'s invoice", () -> find(history, Fragment.class) != null && find(find(history, Fragment.class), OrderInvoiceFragment.class) != null);
        View invoice = find(find(history, Fragment.class), OrderInvoiceFragment.class).getView();
        RecyclerView lines = invoice.findViewById(R.id.recycler_view);
        settle("the invoice's lines", () -> {
            layoutTall(lines);
            return lines.getAdapter() != null && lines.getChildCount() == lines.getAdapter().getItemCount();
        });
        later(100); // the next frame draws the rows' bindings
        layoutTall(lines);
        return texts(invoice);
    }

    /** Takes the device off the network (a user out of coverage) or back on it. */
    private static void offline(boolean off) {
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(off ? null : org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
    }

    @Test
    public void suggestedOrderPlaced() throws Exception {
        startWorkManager();
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        Fragment suggested = suggestedOrder(home);

        // its page: the task's last purchase, the grouping's products with their pack sizes and the cart's quantities
        View page = page(suggested, OrderSuggestedFragment.class);
        RecyclerView lines = child(page, RecyclerView.class);
        settle("the suggested lines", () -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);
        ListItemOrderSuggestedBinding puffs = DataBindingUtil.getBinding(item(lines, 1));
        settle("the rows' bindings", () -> !puffs.hasPendingBindings());
        assertEquals(Arrays.asList("12.00", "Last bill", "6", "Avg qty", "MUST SELL", "Add all", "OBJECT 1"), texts(suggested.getView()).subList(0, 7));
        layoutTall(lines);
        assertEquals(Arrays.asList("Salted Chips 50g", "Crunchy", "\u20b92.0", "6", "2", "\u20b94.00", "Cheese Puffs 80g", "Crunchy", "\u20b93", "4", "0"),
                texts(lines));

        // 4 Cheese Puffs and Add all: both lines go to the order, its summary and, placed, to the server
        puffs.tvqty.setText("4");
        tap(page.findViewById(R.id.tvaddall));
        tap(suggested.getView().findViewById(R.id.btnnext));
        waitFor("the order summary", () -> screen(home) instanceof OrderSummaryFragmentNew && texts(screen(home).getView()).contains("\u20b916.00"));
        assertEquals(Arrays.asList("2", "\u20b90", "28", "\u20b916.00"), texts(screen(home).getView()).subList(0, 4));
        tap(((OrderSummaryFragmentNewBinding) DataBindingUtil.getBinding(screen(home).getView())).btnPlaceOrder);
        waitFor("the confirmation", () -> dialogText().contains("Do you want to confirm the order?"));
        click(dialog(), R.id.btnConfirm);
        assertEquals(Arrays.asList("2001 2 12.0 4.00 MUST SELL Yes 1", "2002 4 16.0 12.00 MUST SELL Yes 1"),
                sales("basepackcode||' '||qty||' '||attr1||' '||attr2||' '||attr14||' '||attr15||' '||status"));
        waitFor("the order upload", () -> !Server.received().posted("ir/orderreturn").isEmpty());
        List<String> sent = new ArrayList<>();
        for (JsonElement line : Server.received().posted("ir/orderreturn").get(0).getAsJsonArray()) {
            JsonObject l = line.getAsJsonObject();
            sent.add(String.join(" ", l.get("storecode").getAsString(), l.get("basepackcode").getAsString(), l.get("qty").getAsString(), l.get("attr1").getAsString(), l.get("attr2").getAsString()));
        }
        assertEquals(Arrays.asList("S200 2001 2 12.0 4.00", "S200 2002 4 16.0 12.00"), sent);
        waitForSync();
    }

    @Test
    public void mustSellWarning() throws Exception {
        startWorkManager();
        // the server's STOCK for S200 as of today for merch, so its MUST SELL rows count for the order
        Path stock = serveCopy().resolve("sm/102/STOCK.csv");
        List<String> rows = new ArrayList<>();
        for (String row : Files.readAllLines(stock)) rows.add(row + (row.startsWith("storecode") ? ",fuseraccountid,fupdatedatetime" : row.startsWith("S200") ? ",1004,${TODAY_ISO}" : ",,"));
        Files.write(stock, rows);
        PlexiceActivity home = syncProjects("merch", "Merch1234");
        suggestedOrder(home);

        // Salted Chips alone: placing it warns of the left-out must-sell Cheese Puffs; No goes back, nothing placed or sent
        placeWithoutAddAll(home);
        click(dialog(), R.id.btnCancel);
        waitFor("the suggested order", () -> screen(home) instanceof OrderMainFragment);
        assertEquals(Arrays.asList("2001 2 0"), sales("basepackcode||' '||qty||' '||status"));
        assertTrue(Server.received().posted("ir/orderreturn").isEmpty());

        // Yes places the order with its one line, stored and sent
        placeWithoutAddAll(home);
        click(dialog(), R.id.btnConfirm);
        waitFor("the confirmation", () -> dialogText().contains("Do you want to confirm the order?"));
        click(dialog(), R.id.btnConfirm);
        waitFor("the order upload", () -> !Server.received().posted("ir/orderreturn").isEmpty());
        assertEquals(Arrays.asList("2001 2 12.0 4.00 1"), sales("basepackcode||' '||qty||' '||attr1||' '||attr2||' '||status"));
        JsonArray sent = Server.received().posted("ir/orderreturn").get(0).getAsJsonArray();
        assertEquals("1 2001 2", sent.size() + " " + sent.get(0).getAsJsonObject().get("basepackcode").getAsString() + " " + sent.get(0).getAsJsonObject().get("qty").getAsString());
        waitForSync();
    }

    /** S200's Sales Order with 2 Salted Chips in the cart; S200's STOCK groups them with Cheese Puffs as MUST SELL, so the cart opens the suggested order, returned. */
    private Fragment suggestedOrder(PlexiceActivity home) throws Exception {
        Fragment order = openStoreTask(home, "S200", "Sales Order");
        ListItemOrderSuggestedBinding chips = DataBindingUtil.getBinding(item(products(order, 0), 0));
        settle("the row's bindings", () -> !chips.hasPendingBindings());
        chips.tvqty.setText("2");
        tap(chips.btncart);
        waitFor("the order's totals", () -> texts(order.getView()).subList(0, 3).equals(Arrays.asList("12", "\u20b90", "\u20b94.00")));
        tap(home.layout_cart);
        waitFor("the suggested order", () -> suggestedOrderReady(home));
        return screen(home);
    }

    /** Whether the suggested order is shown with its stock in (its Next is enabled once the stock has arrived). */
    private static boolean suggestedOrderReady(PlexiceActivity home) {
        return screen(home) instanceof OrderMainFragment && screen(home).getView() != null
                && screen(home).getView().findViewById(R.id.btnnext).isEnabled();
    }

    /** From the suggested order, Next without Add all and Place order; waits for the must-sell question. */
    private void placeWithoutAddAll(PlexiceActivity home) throws Exception {
        waitFor("the suggested order", () -> suggestedOrderReady(home));
        tap(screen(home).getView().findViewById(R.id.btnnext));
        waitFor("the order summary", () -> screen(home) instanceof OrderSummaryFragmentNew && texts(screen(home).getView()).contains("\u20b94.00"));
        tap(((OrderSummaryFragmentNewBinding) DataBindingUtil.getBinding(screen(home).getView())).btnPlaceOrder);
        waitFor("the must-sell question", () -> dialogText().contains("There are must sell SKU's for the dealer which is not part of this order"));
    }
}
