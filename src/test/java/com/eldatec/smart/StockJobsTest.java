package com.eldatec.smart;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.databinding.FragmentPaymentTypeBinding;
import com.eldatec.smart.smart.printer.DeviceListActivity;
import com.eldatec.smart.smart.ui.fragments.SMFragmentCanonSalesEntry;
import com.eldatec.smart.smart.ui.fragments.SMFragmentCanonSalesEntryFromHome;
import com.eldatec.smart.smart.ui.fragments.SMFragmentSalesCart;
import com.eldatec.smart.smart.ui.fragments.SMFragmentStockManagement;
import com.eldatec.smart.smart.ui.fragments.SMStockNotMatchBarcode;
import com.eldatec.smart.smart.ui.fragments.SMStockSummaryBarcode;
import com.eldatec.smart.smart.ui.payments.paymentconfirm.PaymentConfirmFragment;
import com.eldatec.smart.smart.ui.payments.paymenttype.PaymentTransactionFragment;
import com.eldatec.smart.smart.ui.qanswer.SMFragmentResponse;
import com.eldatec.smart.smart.ui.screens.SMCallcycleScreen;
import com.eldatec.smart.smart.ui.screens.SMSalesOrderSummaryScreen;
import com.eldatec.smart.smart.ui.screens.SMStockTrack;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Stock and sales lists, payments, serial sales and returns, stock transfer, van
 * sales stock, barcode stock track and stock alert, as user van (1007) of project 103 "Van Sales".
 * A phone-sized screen, so the stock lists below their headers and buttons get room.
 */
@Config(qualifiers = "w360dp-h780dp")
public class StockJobsTest extends AppTestBase {

    @Test
    public void stockIntake() throws Exception {
        PlexiceActivity home = vanMenu();
        String ticket = intake(home, "5");
        assertTrue(ticket, ticket.startsWith("OP/"));
        assertEquals(Arrays.asList("1007 " + ticket + " OP P001 5 1", "1007 " + ticket + " OP P002 0 1"), sales());
        assertEquals(Arrays.asList("1007 INT1 DN-42 " + ticket), responses());
        assertEquals(Arrays.asList("P001 5", "P002 0"), vanStock());
    }

    /** The closing shows the van's stock as the intake left it and takes the counted quantity; once a closing is submitted the day is closed and the closing screen opens with no closing to enter. */
    @Test
    public void stockClosing_closesTheDay() throws Exception {
        PlexiceActivity home = vanMenu();
        intake(home, "5");
        Fragment closing = openMenuTile(home, "MenuStockClosing");
        assertEquals("CLOSING (CL)", ((Spinner) closing.getView().findViewById(R.id.spin_ordertype)).getSelectedItem());
        answer(closing, "* Van seal number", "SEAL-9");
        // the van's stock of each product as the intake left it, the closing quantity filled in with it
        gridQuantity(closing, Arrays.asList(Arrays.asList("5", "5", "Orange Juice 1L"), Arrays.asList("0", "Still Water 500ml")), 0, "3");
        submitSales(home, closing);
        String ticket = SyncJobsTest.column("select ticketno from SMSales where salestype = 'CL'").get(0);
        assertTrue(ticket, ticket.startsWith("CL/"));
        assertEquals(Arrays.asList("1007 " + ticket + " CL P001 3 1", "1007 " + ticket + " CL P002 0 1"), sales().subList(2, 4));
        assertEquals("1007 CLS1 SEAL-9 " + ticket, responses().get(1));

        Fragment closed = openMenuTile(home, "MenuStockClosing");
        assertEquals(null, ((Spinner) closed.getView().findViewById(R.id.spin_ordertype)).getAdapter());
        assertEquals(null, ((RecyclerView) closed.getView().findViewById(R.id.response_recycler_view)).getAdapter());
    }

    /** OrderTab: S301's Sales Order task opens the sales screen; with the PO number answered and the juice's quantity saved, the order submits, lowers the store's stock and is sent with the visit. */
    @Test
    public void orderTab_submits() throws Exception {
        PlexiceActivity home = vanMenu();
        Fragment order = storeTask(home, "S301", "Sales Order");
        assertTrue(order instanceof SMSalesOrderSummaryScreen);
        assertEquals("SALES (SL)", ((Spinner) order.getView().findViewById(R.id.spin_ordertype)).getSelectedItem());
        answer(order, "* Purchase order number", "PO-77");
        gridQuantity(order, Arrays.asList(Arrays.asList("EOS Camera Kit"), Arrays.asList("Orange Juice 1L"), Arrays.asList("Still Water 500ml")), 1, "2");
        submitSales(home, order);
        String ticket = SyncJobsTest.column("select ticketno from SMSales").get(0);
        assertTrue(ticket, ticket.startsWith("SL/"));
        assertEquals(Arrays.asList("S301 " + ticket + " SL P101 0 1", "S301 " + ticket + " SL P001 2 1", "S301 " + ticket + " SL P002 0 1"), sales());
        assertEquals(Arrays.asList("S301 ORD1 PO-77 " + ticket), responses());
        assertEquals(Arrays.asList("P001 5 10"), SyncJobsTest.column("select basepackcode || ' ' || sales || ' ' || sac from STOCK_103"
                + " where storecode = 'S301' and basepackcode = 'P001'"));
        uploadVisit(home, "S301");
        waitFor("the order to be sent", () -> SmMenuJobsTest.sentRows("SALES").size() == 3);
        assertTrue(SmMenuJobsTest.sentRows("SALES").get(1).matches("1007\\^S301\\^.*\\^" + ticket + "\\^SL\\^.*\\^P001\\^\\^0.0\\^2\\^.*\\^PO-77\\^.*"));
        waitForSync();
    }

    /** CCS: S301's Consumer Sales task offers the store's tickets from the ticket master; the customer answered, it submits under the ticket and is sent with the visit. */
    @Test
    public void ccs_submits() throws Exception {
        PlexiceActivity home = vanMenu();
        Fragment ccs = storeTask(home, "S301", "Consumer Sales");
        assertTrue(ccs instanceof SMSalesOrderSummaryScreen);
        assertEquals("TK-501", ((Spinner) ccs.getView().findViewById(R.id.spin_ordertype)).getSelectedItem());
        answer(ccs, "* Customer name", "Ann");
        submitSales(home, ccs);
        assertEquals(Arrays.asList("S301 CCS1 Ann TK-501"), responses());
        uploadVisit(home, "S301");
        waitFor("the answer to be sent", () -> Server.received().posted("sync/smbulksavedata").toString().contains("^TK-501^"));
        waitForSync();
    }

    /** CCS: the camera kit's quantity saved under the ticket, then submit asked and cancelled: the ticket's line stays unsubmitted. */
    @Test
    public void ccs_submitCancelled() throws Exception {
        PlexiceActivity home = vanMenu();
        Fragment ccs = storeTask(home, "S301", "Consumer Sales");
        answer(ccs, "* Customer name", "Ann");
        gridQuantity(ccs, Arrays.asList(Arrays.asList("EOS Camera Kit")), 0, "1");
        click(ccs.getView(), R.id.btn_submit);
        click(shownDialog().getWindow().getDecorView(), R.id.btnCancel);
        assertEquals(Arrays.asList("S301 TK-501 SL P101 1 0"), sales());
    }

    @Test
    public void stockTransfer() throws Exception {
        PlexiceActivity home = vanMenu();
        Fragment transfers = openMenuTile(home, "MenuStockTransfer");
        List<String> stores = transfer(home, transfers, 1);
        assertEquals(Arrays.asList("S301 | Corner Store | \n12 Main Road", "S302 | Market Stall | \nMarket Square"), stores);
        pickStore(home, 0);
        assertEquals("Transfer Request Sent !!!", ShadowToast.getTextOfLatestToast());
        String row = "1007 STTRANSFER P101 1 S301 4960000000011 SN1002 TRANSFER";
        assertEquals(Arrays.asList(row), transfers());
        waitFor("the transfer to be sent", () -> SmMenuJobsTest.sentRows("SALES").size() == 1);
        assertTrue(SmMenuJobsTest.sentRows("SALES").get(0).matches("1007\\^1007\\^.*\\^STTRANSFER\\^\\^\\^P101\\^\\^450.0\\^1\\^.*\\^S301\\^4960000000011\\^SN1002\\^.*\\^TRANSFER\\^.*"));
        waitForSync();
    }

    /** An unknown code has no serials; nothing checked is refused; an unmanned store takes the serial as accepted; a serial sent once is not offered again. */
    @Test
    public void stockTransfer_serialsAndStores() throws Exception {
        PlexiceActivity home = vanMenu();
        Fragment transfers = openMenuTile(home, "MenuStockTransfer");
        click(transfers.getView(), R.id.fabNewStockTransfer);
        click(screen(home).getView(), R.id.btnScan);
        scan(home, "4960000000099");
        assertEquals("No Serials Available !", ShadowToast.getTextOfLatestToast());
        click(screen(home).getView(), R.id.btnScan);
        scan(home, "4960000000011");
        click(screen(home).getView(), R.id.btnAddToTransfer);
        assertEquals("Please Select Serials", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen(home).getView().findViewById(R.id.tvSearchStore).getVisibility());
        home.onBackPressed();
        idle();

        transfer(home, screen(home), 0);
        pickStore(home, 1);
        assertEquals(Arrays.asList("1007 STACCEPTED P101 1 S302 4960000000011 SN1001 TRANSFER"), transfers());
        click(screen(home).getView(), R.id.fabNewStockTransfer);
        click(screen(home).getView(), R.id.btnScan);
        scan(home, "4960000000011");
        assertEquals(Arrays.asList(Arrays.asList("Body : ", "SN1002")), rows(screen(home).getView().findViewById(R.id.rv_serials)));
        waitForSync();
    }

    @Test
    public void stockAlert() throws Exception {
        PlexiceActivity home = vanMenu();
        RecyclerView questions = vendorTasks(home, 0);
        assertEquals(Arrays.asList(Arrays.asList("Select a response", "Orange Juice 1L is below its minimum", "1"),
                Arrays.asList("Select a response", "Still Water 500ml is out of stock", "2")), rows(questions));
        ((Spinner) row(questions, 0).findViewById(R.id.spnOptions)).setSelection(1);
        tap(row(questions, 0).findViewById(R.id.chkbox_dropdown));
        waitFor("the response to be saved", () -> "Response saved!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("1007 SA1 Reordered 0 1 StockAlert01"), alertResponses());
        assertTrue(texts(home.getWindow().getDecorView()).containsAll(Arrays.asList("STORE ALERT -> Fresh Foods", "1/2")));
    }

    /** A vendor lists only its own alerts; ticking one with no response chosen is refused and saves nothing. */
    @Test
    public void stockAlert_vendorAndResponse() throws Exception {
        PlexiceActivity home = vanMenu();
        RecyclerView questions = vendorTasks(home, 1);
        assertEquals(Arrays.asList(Arrays.asList("Select a response", "EOS Camera Kit has one left", "1")), rows(questions));
        CheckBox tick = row(questions, 0).findViewById(R.id.chkbox_dropdown);
        tap(tick);
        assertEquals("Select a response!", ShadowToast.getTextOfLatestToast());
        assertFalse(tick.isChecked());
        assertEquals(Arrays.asList(), alertResponses());
    }

    /** An alert with a single response option offers it under the prompt. */
    @Test
    public void stockAlert_singleOption() throws Exception {
        PlexiceActivity home = vanMenu();
        ContentValues one = new ContentValues();
        one.put("responseoption", "Reordered");
        AppData.getInstance().dbHelper.update("QUESTION_103", one, "activitycode = 'SA3'");
        Spinner options = row(vendorTasks(home, 1), 0).findViewById(R.id.spnOptions);
        assertEquals(2, options.getCount());
        assertEquals("Reordered", options.getItemAtPosition(1));
    }

    @Test
    public void serialSalesEntry() throws Exception {
        PlexiceActivity home = vanMenu();
        View entry = serialEntry(home);
        serial(entry, "SN2001");
        click(entry, R.id.img_photo);
        takePicture(home);
        click(entry, R.id.btn_next);
        waitFor("the sale to be saved", () -> !(screen(home) instanceof SMFragmentCanonSalesEntryFromHome));
        assertEquals("1 serial number(s) validated.", ShadowToast.getTextOfLatestToast());
        assertEquals("EAN:4960000000011|Body:SN2001", Server.received().posted("datalist-sync/Validator").get(0).getAsJsonObject().get("keyValue").getAsString());
        assertEquals(Arrays.asList("1007 CANSLVAL P101 1 4960000000011 SN2001"), serialSales());

        // a serial sale through the cart: store S302's Camera Sale survey (a SalesTab03 question) saved under its ticket
        // opens the sales entry; the camera kit's serial validated, the cart shows it and submits the ticket
        View sale = cameraSaleEntry(home);
        click(sale, R.id.btnScan);
        scan(home, "4960000000011");
        assertTrue(texts(sale).containsAll(Arrays.asList("EOS Camera Kit", " 450", "Body")));
        serial(sale, "SN2002");
        click(sale, R.id.btn_next);
        waitFor("the cart", () -> screen(home) instanceof SMFragmentSalesCart && screen(home).getView() != null);
        String ticket = SyncJobsTest.column("select ticketno from SMSales where salestype = 'CANSL'").get(0);
        assertTrue(ticket, ticket.startsWith("1007S302_"));
        View cart = screen(home).getView();
        RecyclerView items = cart.findViewById(R.id.rllayout);
        waitFor("the cart's camera kit", () -> rows(items).size() == 1 && rows(items).get(0).containsAll(Arrays.asList("1.", "EOS Camera Kit", "Cameras", "450.0")));
        assertEquals("EAN:4960000000011|Body:SN2002", Server.received().posted("datalist-sync/Validator").get(1).getAsJsonObject().get("keyValue").getAsString());
        click(cart, R.id.btnsave);
        tap(((androidx.appcompat.app.AlertDialog) shownDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        waitFor("the cart to be submitted", () -> !(screen(home) instanceof SMFragmentSalesCart));
        assertEquals(Arrays.asList("S302 " + ticket + " CANSL P101 1 4960000000011 SN2002 1"), SyncJobsTest.column("select storecode || ' ' || ticketno"
                + " || ' ' || salestype || ' ' || basepackcode || ' ' || qty || ' ' || attr2 || ' ' || attr3 || ' ' || status from SMSales where salestype = 'CANSL'"));
        assertEquals("S302 CAM1 Ann " + ticket, responses().get(0));
        uploadVisit(home, "S302");
        waitFor("the sale to be sent", () -> SmMenuJobsTest.sentRows("SALES").stream().anyMatch(row -> row.contains("^" + ticket + "^CANSL^")
                && row.contains("^4960000000011^SN2002^")));
        waitForSync();
    }

    /** In the survey's sales entry the product's EAN typed as its serial is refused before the server is asked; a real serial then goes on. */
    @Test
    public void serialSaleRefusesEanAsSerial() throws Exception {
        PlexiceActivity home = vanMenu();
        View sale = cameraSaleEntry(home);
        click(sale, R.id.btnScan);
        scan(home, "4960000000011");
        serial(sale, "4960000000011");
        click(sale, R.id.btn_next);
        assertEquals("You can't put ean no as serial, please enter unique serial!", ShadowToast.getTextOfLatestToast());
        serial(sale, "SN2002");
        click(sale, R.id.btn_next);
        waitFor("the cart", () -> screen(home) instanceof SMFragmentSalesCart);
        assertEquals(1, Server.received().posted("datalist-sync/Validator").size());
        assertEquals(Arrays.asList("4960000000011 SN2002"), SyncJobsTest.column("select attr2 || ' ' || attr3 from SMSales where salestype = 'CANSL'"));
    }

    /** A blank serial, a missing product picture and a serial the server does not know are refused, and nothing is sold. */
    @Test
    public void serialSalesEntry_refusals() throws Exception {
        PlexiceActivity home = vanMenu();
        View entry = serialEntry(home);
        click(entry, R.id.btn_next);
        assertEquals("Serial cannot be blank", ShadowToast.getTextOfLatestToast());
        serial(entry, "SN9999");
        click(entry, R.id.btn_next);
        assertEquals("Please Capture Product Image", ShadowToast.getTextOfLatestToast());
        click(entry, R.id.img_photo);
        takePicture(home);
        click(entry, R.id.btn_next);
        waitFor("the server's answer", () -> "SN9999 is not a valid serial number.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen(home) instanceof SMFragmentCanonSalesEntryFromHome);
        assertEquals(Arrays.asList(), serialSales());
    }

    @Test
    public void pendingPayments() throws Exception {
        PlexiceActivity home = vanMenu();
        View pending = storeTask(home, "S301", "Payments").getView();
        RecyclerView invoices = pending.findViewById(R.id.rv_pending_summary);
        waitFor("the store's invoices", () -> invoices.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("INV-7001", "25", "100.00", "0", "20-Nov-26"), rows(invoices).get(0));
        tap(child(row(invoices, 0), CheckBox.class));
        tap(child(row(invoices, 1), CheckBox.class));
        assertEquals("140.00", text(pending, R.id.valTotalInvoiceBalance));
        click(pending, R.id.btn_next);

        // cash of 120 with the OTP the server sends to the store's number
        waitFor("the payment type", () -> screen(home) instanceof PaymentTransactionFragment && screen(home).getView() != null);
        FragmentPaymentTypeBinding type = DataBindingUtil.getBinding(screen(home).getView());
        type.valAmtPayCash.setText("120");
        tap(type.btnGenerateOtp);
        waitFor("the OTP", () -> type.btnVerifyOtp.getVisibility() == View.VISIBLE);
        JsonObject sms = Server.outbox().get(0);
        assertEquals("0821234567", sms.get("to").getAsString());
        assertEquals("D-900|CASH|120", Server.received().posted("datalist-sync/generateandsendotp").get(0).getAsJsonObject().get("audit").getAsString());
        type.valOTP.setText(sms.get("otp").getAsString());
        tap(type.btnVerifyOtp);
        waitFor("the OTP to be verified", () -> dialogText().contains("OTP verified successfully!"));
        tap(type.btnNext);

        // 100 settles INV-7001, 20 more goes to INV-7002; the cash receipt number is asked for
        waitFor("the confirmation", () -> screen(home) instanceof PaymentConfirmFragment && screen(home).getView() != null);
        View confirm = screen(home).getView();
        assertEquals("20.00", text(confirm, R.id.valTotalInvoiceBalance));
        click(confirm, R.id.btn_confirm);
        waitFor("the receipt number", () -> dialogText().contains("Cash receipt number"));
        ((EditText) shownDialog().findViewById(R.id.etReceipt)).setText("R-55");
        click(shownDialog().getWindow().getDecorView(), R.id.btnSubmit);
        waitFor("the payment", () -> "Payment confirmed!".equals(ShadowToast.getTextOfLatestToast()));
        String ticket = SyncJobsTest.column("select ticketno from SMSales").get(0);
        assertTrue(ticket, ticket.startsWith("PC_S301_1007_"));
        assertEquals(Arrays.asList("INV-7001 0 100.00 120 R-55 FULL CASH", "INV-7002 20.00 20.00 120 R-55 PARTIAL CASH",
                "INV-7003 40.00 0.0 120 R-55 FULL CASH"), SyncJobsTest.column("select description || ' ' || attr1 || ' ' || attr2"
                + " || ' ' || attr3 || ' ' || attr4 || ' ' || attr7 || ' ' || type from SMSales where salestype = 'PC' order by _id"));
        waitFor("the payment to be sent", () -> SmMenuJobsTest.sentRows("SALES").size() == 3);
        uploadVisit(home, "S301");
        waitForSync();
    }

    @Test
    public void onlinePaymentOtp() throws Exception {
        PlexiceActivity home = vanMenu();
        View pending = storeTask(home, "S301", "Payments").getView();
        RecyclerView invoices = pending.findViewById(R.id.rv_pending_summary);
        waitFor("the store's invoices", () -> invoices.getAdapter().getItemCount() == 3);
        tap(child(row(invoices, 0), CheckBox.class));
        click(pending, R.id.btn_next);

        // cash first, then online by NEFT: the OTP request names the online payment
        waitFor("the payment type", () -> screen(home) instanceof PaymentTransactionFragment && screen(home).getView() != null);
        FragmentPaymentTypeBinding type = DataBindingUtil.getBinding(screen(home).getView());
        tap(type.rdCash);
        tap(type.rdNetBanking);
        type.valAmtPayCheque.setText("50");
        tap(type.btnGenerateOtp);
        waitFor("the OTP", () -> type.btnVerifyOtp.getVisibility() == View.VISIBLE);
        assertEquals("D-900|NEFT|50", Server.received().posted("datalist-sync/generateandsendotp").get(0).getAsJsonObject().get("audit").getAsString());
    }

    @Test
    public void stockManagement() throws Exception {
        PlexiceActivity home = vanMenu();
        View entry = storeTask(home, "S301", "Stock Management").getView();
        click(entry, R.id.btnScan);
        scan(home, "4960000000011");
        assertTrue(texts(entry).contains("EOS Camera Kit"));
        serial(entry, "SN2002");
        click(entry, R.id.btn_next);
        waitFor("the serial to be stored", () -> !(screen(home) instanceof SMFragmentStockManagement));
        assertEquals("EAN:4960000000011|Body:SN2002", Server.received().posted("datalist-sync/Validator").get(0).getAsJsonObject().get("keyValue").getAsString());
        assertEquals(Arrays.asList("S301 CANST P101 1 4960000000011 SN2002"), stockSerials());
        uploadVisit(home, "S301");
        waitFor("the serial to be sent", () -> SmMenuJobsTest.sentRows("SALES").size() == 1);
        waitForSync();
    }

    /** The shelf scan: the embedded scanner decodes the orange juice's EAN, stopping saves it as scanned, and the submit stores and sends it. */
    @Test
    public void barcodeStockTrack() throws Exception {
        PlexiceActivity home = vanMenu();
        View track = storeTask(home, "S301", "Stock Track").getView();
        Fragment[] loaded = {null};
        waitFor("the listed stock", () -> "3".equals(text(track, R.id.txttotalstocksku)) && (loaded[0] = summaryTab(home)) != null);
        click(track, R.id.ll_startscan);
        trackScan(home, "5000000000017");
        waitFor("the scan", () -> "Barcode for = Orange Juice 1L".equals(ShadowToast.getTextOfLatestToast()) && "1".equals(text(track, R.id.txtavailable)) && "2".equals(text(track, R.id.txtscanpendingsku)));
        later(350);
        click(track, R.id.btnStopScanner);
        waitFor("the scan to be saved", () -> trackRows().size() == 1 && summaryTab(home) != loaded[0]);
        submitTrack(home, track);
        assertEquals(Arrays.asList("S301 CANOSA P001 1 5000000000017 5000000000017"), trackRows());
        uploadVisit(home, "S301");
        waitFor("the scan to be sent", () -> SmMenuJobsTest.sentRows("SALES").size() == 1);
        String sent = SmMenuJobsTest.sentRows("SALES").get(0);
        assertTrue(sent, sent.contains("^CANOSA^") && sent.contains("^P001^") && sent.contains("^5000000000017^"));
        waitForSync();
    }

    @Test
    public void stockTrackInput() throws Exception {
        trackWithInput();
        PlexiceActivity home = vanMenu();
        View track = storeTask(home, "S301", "Stock Track").getView();
        Fragment[] loaded = {null};
        waitFor("the listed stock", () -> "3".equals(text(track, R.id.txttotalstocksku)) && (loaded[0] = summaryTab(home)) != null);
        enterBarcode(track, "5000000000017");
        waitFor("the input sheet", () -> dialogText().contains("Input values for:  Orange Juice 1L"));
        child(shownDialog().findViewById(R.id.ll_input), EditText.class).setText("4");
        click(shownDialog().getWindow().getDecorView(), R.id.btnSave);
        waitFor("the input to be saved", () -> inputRows().equals(Arrays.asList("P001 1 Facings:4")));
        waitFor("the summary with the input", () -> summaryTab(home) != loaded[0] && expand(summaryTab(home), 1)
                .equals(Arrays.asList("4", "Facings", "Orange Juice 1L", "Juice", "Still Water 500ml", "Water", "Beverages")));
        assertEquals("1", text(track, R.id.txtavailable));
        submitTrack(home, track);
        assertEquals(Arrays.asList("P001 1 Facings:4"), inputRows());
        uploadVisit(home, "S301");
        waitFor("the input to be sent", () -> SmMenuJobsTest.sentRows("SALES").size() == 1);
        String sent = SmMenuJobsTest.sentRows("SALES").get(0);
        assertTrue(sent, sent.contains("^P001^") && sent.contains("^Facings:4^"));
        waitForSync();
    }

    /** Letters typed into a Text input field are kept as the scan's input. */
    @Test
    public void stockTrackInput_text() throws Exception {
        java.nio.file.Path data = serveCopy().resolve("sm/103");
        replaceIn(data.resolve("TYPE.csv"), "isOpening,1,Yes", "isOpening,1,Yes\nInputForOSABarcode,1,Yes\nManualEntryForOSABarcode,1,Yes");
        replaceIn(data.resolve("QUESTION.csv"), "Stock:summary|Missing:nonmatch,,,,,,CANOSA", "Stock:summary|Missing:nonmatch,,20,0,Note:Text:0,,CANOSA");
        PlexiceActivity home = vanMenu();
        View track = storeTask(home, "S301", "Stock Track").getView();
        Fragment[] loaded = {null};
        waitFor("the listed stock", () -> "3".equals(text(track, R.id.txttotalstocksku)) && (loaded[0] = summaryTab(home)) != null);
        enterBarcode(track, "5000000000017");
        waitFor("the input sheet", () -> dialogText().contains("Input values for:  Orange Juice 1L"));
        child(shownDialog().findViewById(R.id.ll_input), EditText.class).setText("ok");
        click(shownDialog().getWindow().getDecorView(), R.id.btnSave);
        waitFor("the input to be saved", () -> inputRows().equals(Arrays.asList("P001 1 Note:ok")) && summaryTab(home) != loaded[0]);
    }

    /** A scan asks for input too: the sheet refuses Save while its compulsory field is empty; a code not on the store's list is kept as a mismatch with its input. */
    @Test
    public void stockTrackInput_compulsoryAndUnknownCode() throws Exception {
        trackWithInput();
        PlexiceActivity home = vanMenu();
        View track = storeTask(home, "S301", "Stock Track").getView();
        Fragment[] loaded = {null};
        waitFor("the listed stock", () -> "3".equals(text(track, R.id.txttotalstocksku)) && (loaded[0] = summaryTab(home)) != null);
        click(track, R.id.ll_startscan);
        trackScan(home, "1234567890128");
        waitFor("the input sheet", () -> dialogText().contains("Input values for:  1234567890128"));
        click(shownDialog().getWindow().getDecorView(), R.id.btnSave);
        waitFor("the refusal", () -> "Please input compulsory field".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shownDialog().isShowing());
        child(shownDialog().findViewById(R.id.ll_input), EditText.class).setText("2");
        click(shownDialog().getWindow().getDecorView(), R.id.btnSave);
        waitFor("the mismatch to be saved", () -> inputRows().equals(Arrays.asList("Unknownproduct0 0 Facings:2")) && "1".equals(text(track, R.id.txtnotfoundsku))
                && summaryTab(home) != loaded[0] && expand(loaded[0] = summaryTab(home), 1).contains("Beverages"));
        click(track, R.id.btnStopScanner);
        waitFor("the scans to be saved", () -> summaryTab(home) != loaded[0] && expand(summaryTab(home), 1).contains("Beverages"));
        assertEquals(Arrays.asList("Unknownproduct0 0 Facings:2"), inputRows());
        assertEquals("0", text(track, R.id.txtavailable));
        waitFor("the mismatch tab", () -> rows(trackTab(home, SMStockNotMatchBarcode.class).getView().findViewById(R.id.rv_notfound))
                .equals(Arrays.asList(Arrays.asList("2", "Facings", "1234567890128"))));
        uploadVisit(home, "S301");
        waitFor("the mismatch to be sent", () -> SmMenuJobsTest.sentRows("SALES").size() == 1);
        String sent = SmMenuJobsTest.sentRows("SALES").get(0);
        assertTrue(sent, sent.contains("^Unknownproduct0^") && sent.contains("^1234567890128^") && sent.contains("^Facings:2^"));
        waitForSync();
    }

    /** With SingleTicketForDay and OSATrackSubmitDisable, the track reopened the same day goes on under the day's ticket, and that ticket submitted, it offers Back alone: no second submit, no scan. */
    @Test
    public void stockTrackSubmittedOnceADay() throws Exception {
        java.nio.file.Path data = serveCopy().resolve("sm/103");
        replaceIn(data.resolve("TYPE.csv"), "isOpening,1,Yes", "isOpening,1,Yes\nSingleTicketForDay,1,Yes\nOSATrackSubmitDisable,1,Yes");
        PlexiceActivity home = vanMenu();
        View track = storeTask(home, "S301", "Stock Track").getView();
        Fragment[] loaded = {null};
        waitFor("the listed stock", () -> "3".equals(text(track, R.id.txttotalstocksku)) && (loaded[0] = summaryTab(home)) != null);
        assertEquals(View.VISIBLE, track.findViewById(R.id.btnSubmit).getVisibility());
        click(track, R.id.ll_startscan);
        trackScan(home, "5000000000017");
        waitFor("the scan", () -> "1".equals(text(track, R.id.txtavailable)));
        later(350);
        click(track, R.id.btnStopScanner);
        waitFor("the scan to be saved", () -> trackRows().size() == 1 && summaryTab(home) != loaded[0]);
        submitTrack(home, track);
        later(350);
        openTask(home, "Stock Track");
        waitFor("the track again, on the day's ticket", () -> screen(home) instanceof SMStockTrack && screen(home).getView() != null
                && "1".equals(text(screen(home).getView(), R.id.txtavailable)));
        View again = screen(home).getView();
        assertEquals(View.GONE, again.findViewById(R.id.btnSubmit).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.btnBack).getVisibility());
        assertFalse(again.findViewById(R.id.ll_startscan).isEnabled());
        assertEquals(1, SyncJobsTest.column("select distinct ticketno from SMSales where salestype = 'CANOSA'").size());
        later(350);
        click(again, R.id.btnBack);
        waitFor("the track to be left", () -> !(screen(home) instanceof SMStockTrack));
        uploadVisit(home, "S301");
        waitFor("the scan to be sent", () -> SmMenuJobsTest.sentRows("SALES").size() == 1);
        waitForSync();
    }

    /** Project 103 asking for input after each stock track scan (a mandatory Facings count, 1 to 50) and offering manual entry. */
    private void trackWithInput() throws Exception {
        java.nio.file.Path data = serveCopy().resolve("sm/103");
        replaceIn(data.resolve("TYPE.csv"), "isOpening,1,Yes", "isOpening,1,Yes\nInputForOSABarcode,1,Yes\nManualEntryForOSABarcode,1,Yes");
        replaceIn(data.resolve("QUESTION.csv"), "Stock:summary|Missing:nonmatch,,,,,,CANOSA", "Stock:summary|Missing:nonmatch,,3,1:50,Facings:Integer:1,,CANOSA");
    }

    /** The stock track's embedded scanner decodes a code (as the camera hands it an EAN-13). */
    private static void trackScan(PlexiceActivity home, String code) {
        SMStockTrack.SimpleScannerFragment scanner = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof SMStockTrack.SimpleScannerFragment) scanner = (SMStockTrack.SimpleScannerFragment) f;
        assertTrue("no scanner", scanner != null);
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.EAN_13));
    }

    /** Submit on the stock track, confirmed; waits for the track to be left. */
    private void submitTrack(PlexiceActivity home, View track) throws Exception {
        later(350);
        click(track, R.id.btnSubmit);
        waitFor("the confirmation", () -> dialogText().contains("Do you want to submit data?"));
        click(shownDialog().getWindow().getDecorView(), R.id.btnConfirm);
        waitFor("the track to be submitted", () -> !(screen(home) instanceof SMStockTrack));
    }

    /** The stock track's summary tab, once drawn. */
    private static Fragment summaryTab(PlexiceActivity home) {
        return trackTab(home, SMStockSummaryBarcode.class);
    }

    /** One of the stock track's tabs (summary, mismatch), once drawn. */
    private static Fragment trackTab(PlexiceActivity home, Class<? extends Fragment> type) {
        for (Fragment tab : screen(home).getChildFragmentManager().getFragments()) {
            if (type.isInstance(tab) && tab.getView() != null) return tab;
        }
        return null;
    }

    /** Opens a product type's card of the summary tab (if it is closed) and returns its texts: the type, its families and their products. */
    private static List<String> expand(Fragment summary, int position) {
        RecyclerView types = summary.getView().findViewById(R.id.rvOSA);
        if (types.getAdapter() == null || types.getAdapter().getItemCount() <= position) return new ArrayList<>();
        if (row(types, position).findViewById(R.id.rvLevel2).getVisibility() != View.VISIBLE) row(types, position).findViewById(R.id.cv_titleLevel1).performClick();
        return texts(row(types, position));
    }

    /** Types a code into the stock track's manual barcode entry and taps Ok. */
    private void enterBarcode(View track, String code) throws Exception {
        click(track, R.id.ll_editBarcode);
        waitFor("the barcode entry", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.actEnterBarcode) != null);
        ((EditText) shownDialog().findViewById(R.id.actEnterBarcode)).setText(code);
        click(shownDialog().getWindow().getDecorView(), R.id.btnSave);
    }

    /** The stock track rows stored (SMSales): product, scanned flag and the input given for it. */
    static List<String> inputRows() {
        return SyncJobsTest.column("select basepackcode || ' ' || attr1 || ' ' || ifnull(attr18, '') from SMSales where salestype = 'CANOSA' order by _id");
    }

    @Test
    public void serialSalesReturn() throws Exception {
        installCamera();
        PlexiceActivity home = vanMenu();
        View returns = openMenuTile(home, "MenuSalesReturn").getView();
        // a submit before a date is picked is refused with its message
        click(returns, R.id.btnSubmit);
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());
        click(returns, R.id.rlSelectDate);
        waitFor("the date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && shownDialog().isShowing());
        DatePickerDialog picker = (DatePickerDialog) shownDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        tap(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        Spinner eans = returns.findViewById(R.id.spnEans);
        waitFor("the products sold that day", () -> eans.getCount() == 2);
        eans.setSelection(1);
        idle();
        RecyclerView serials = returns.findViewById(R.id.rvSerials);
        assertEquals(Arrays.asList(Arrays.asList("Body : ", "SN1003"), Arrays.asList("Body : ", "SN1004")), rows(serials));
        tap(child(row(serials, 1), CheckBox.class));
        click(returns, R.id.cvAddImage);
        takePicture(home);
        ((EditText) returns.findViewById(R.id.etRemark)).setText("Faulty lens");
        click(returns, R.id.btnSubmit);
        click(shownDialog().getWindow().getDecorView(), R.id.confirm_button);
        waitFor("the return to be stored", () -> !returnRows().isEmpty());
        assertEquals(Arrays.asList("1007 SLRETURN P101 1 4960000000011 SN1004 Faulty lens"), returnRows());
        waitFor("the return to be sent", () -> SmMenuJobsTest.sentRows("SALES").size() == 1);
        waitForSync();
    }

    @Test
    public void openingStock() throws Exception {
        PlexiceActivity home = vanMenu();
        Fragment opening = openMenuTile(home, "MenuOpeningStock");
        String ticket = text(opening.getView(), R.id.txt_ticket);
        click(opening.getView(), R.id.btn_enter_os);
        waitFor("the opening entry", () -> screen(home) != opening && screen(home).getView() != null);
        View entry = screen(home).getView();
        openingEntry(entry, "Orange Juice 1L", "6");
        ((Spinner) entry.findViewById(R.id.spinnerFamilyItem)).setSelection(1);
        openingEntry(entry, "Still Water 500ml", "24");
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertEquals(Arrays.asList("S301 " + ticket + " OS P001 6 Jan-" + year + " 3.0", "S301 " + ticket + " OS P002 24 Jan-" + year + " 1.0"),
                SyncJobsTest.column("select storecode || ' ' || ticketno || ' ' || salestype || ' ' || basepackcode || ' ' || qty || ' ' || pkd || ' ' || mrp from SMSales order by _id"));

        // every assortment product entered: submit, and each family signed off before the sync
        home.onBackPressed();
        waitFor("the opening screen", () -> screen(home).getView() != null && screen(home).getView().findViewById(R.id.chk_submit) != null);
        tap(screen(home).getView().findViewById(R.id.chk_submit));
        click(screen(home).getView(), R.id.btnSave);
        waitFor("the sign-off", () -> screen(home).getView() != null && screen(home).getView().findViewById(R.id.btnsignoff) != null);
        View signOff = screen(home).getView();
        Spinner families = signOff.findViewById(R.id.spTickets);
        String[] products = {"Orange Juice 1L", "Still Water 500ml"};
        for (int family = 0; family < 2; family++) {
            families.setSelection(family);
            LinearLayout lines = signOff.findViewById(R.id.llProducts);
            String product = products[family];
            String other = products[1 - family];
            waitFor(product + " to sign off", () -> texts(lines).contains(product) && !texts(lines).contains(other));
            for (int row = 0; row < lines.getChildCount(); row++) tap(child(lines.getChildAt(row), CheckBox.class));
            click(signOff, R.id.btnsignoff);
        }
        assertTrue(signOff.findViewById(R.id.btnsync).isEnabled());
        click(signOff, R.id.btnsync);
        click(shownDialog().getWindow().getDecorView(), R.id.confirm_button);
        waitFor("the opening stock to be sent", () -> SmMenuJobsTest.sentRows("SALES").size() == 2);
        assertTrue(SmMenuJobsTest.sentRows("SALES").toString(), SmMenuJobsTest.sentRows("SALES").get(0).contains("^P001^Jan-" + year + "^3.0^6^"));
        waitForSync();
    }

    /** A product's stock without a quantity is refused and nothing is stored; the opening cannot be submitted while products lack their stock. */
    @Test
    public void openingStock_incomplete() throws Exception {
        PlexiceActivity home = vanMenu();
        Fragment opening = openMenuTile(home, "MenuOpeningStock");
        click(opening.getView(), R.id.btn_enter_os);
        waitFor("the opening entry", () -> screen(home) != opening && screen(home).getView() != null);
        openingEntry(screen(home).getView(), "Orange Juice 1L", "");
        waitFor("the refusal", () -> dialogText().contains("Invalid entries"));
        assertEquals(Arrays.asList(), sales());
        shownDialog().dismiss();
        home.onBackPressed();
        waitFor("the opening screen", () -> screen(home).getView() != null && screen(home).getView().findViewById(R.id.chk_submit) != null);
        assertFalse(screen(home).getView().findViewById(R.id.chk_submit).isEnabled());
        assertFalse(screen(home).getView().findViewById(R.id.btnSave).isEnabled());
    }

    /** The stock snap shows the first call-cycle store's stock per family (opening, receipts, sales, closing), once its masters are reloaded. */
    @Test
    public void stockSnap() throws Exception {
        PlexiceActivity home = vanMenu();
        openMenuTile(home, "MenuCallCycle");
        reloadStores(home, "S301");
        home.onBackPressed();
        menuTiles(home);
        View snap = openMenuTile(home, "MenuStockSnap").getView();
        Spinner types = snap.findViewById(R.id.spinnerSRType);
        Spinner families = snap.findViewById(R.id.spinnerSRFamily);
        LinearLayout table = snap.findViewById(R.id.llStockQV);
        waitFor("the stock types", () -> types.getCount() == 2);
        for (int i = 0; i < types.getCount(); i++) if ("Beverages".equals(types.getItemAtPosition(i))) types.setSelection(i);
        waitFor("the juice figures", () -> texts(table).containsAll(Arrays.asList("Orange Juice 1L", "10", "5", "3", "12")));
        families.setSelection(1);
        waitFor("the water figures", () -> texts(table).containsAll(Arrays.asList("Still Water 500ml", "24", "0", "4", "20")));
        assertFalse(texts(table).contains("Orange Juice 1L"));
    }

    /** With no visit on today's call cycle (the van's stores planned for tomorrow), the stock snap opens with no types. */
    @Test
    public void stockSnap_noVisitToday() throws Exception {
        replaceIn(serveCopy().resolve("sm/103/CALLCYCLE.csv"), ",TODAY,${TODAY}", ",NEXT DAY,${TOMORROW}");
        PlexiceActivity home = vanMenu();
        View snap = openMenuTile(home, "MenuStockSnap").getView();
        assertEquals(0, ((Spinner) snap.findViewById(R.id.spinnerSRType)).getCount());
        waitForSync(); // (the project's sync ends before the test closes its screens)
    }

    /** With the opening done (isOpening No), a camera kit, the juice and the water scanned into a sale, printed: the sale is stored, sent and its receipt shown. */
    @Test
    @Config(shadows = BluetoothJobsTest.Printer.class)
    public void vanSaleScannedAndPrinted() throws Exception {
        BluetoothJobsTest.pairedPrinter();
        java.nio.file.Path data = openingDone();
        replaceIn(data.resolve("STOCK.csv"), "EOS Camera Kit,P101,,450,3,0,0,0,0,0,,0,,,,,0,1,4960000000011,Body", "EOS Camera Kit,P101,,450,1,0,3,0,0,0,0,3,,,,,0,1,4960000000011,4960000000011");
        PlexiceActivity home = vanMenu();
        openMenuTile(home, "MenuCallCycle");
        reloadStores(home, "S301");
        home.onBackPressed();
        waitForSync(); // (the sales screen leaves when a sync ends)
        View sale = openMenuTile(home, "MenuSales").getView();
        click(sale, R.id.ll_calender);
        waitFor("the bill date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && shownDialog().isShowing());
        tap(((DatePickerDialog) shownDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE));
        click(sale, R.id.btn_scan);
        scan(home, "4960000000011");
        waitFor("the product dialog", () -> dialogText().contains("EOS Camera Kit"));
        ((EditText) shownDialog().findViewById(R.id.edt_dialog_qty)).setText("2");
        click(shownDialog().getWindow().getDecorView(), R.id.btn_di_cart);
        assertTrue(texts(sale).contains("2"));
        // the served juice (MRP 3) and water (MRP 1) too, each line's amount its served MRP times the quantity
        for (String[] line : new String[][]{{"5000000000017", "Orange Juice 1L", "2", "6"}, {"5000000000024", "Still Water 500ml", "3", "3"}}) {
            click(sale, R.id.btn_scan);
            scan(home, line[0]);
            waitFor("the product dialog", () -> dialogText().contains(line[1]));
            ((EditText) shownDialog().findViewById(R.id.edt_dialog_qty)).setText(line[2]);
            assertEquals(line[3], text(shownDialog().getWindow().getDecorView(), R.id.txt_dialog_price));
            click(shownDialog().getWindow().getDecorView(), R.id.btn_di_cart);
        }
        home.invalidateOptionsMenu();
        idle();
        home.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, home.toolbar.getMenu().findItem(R.id.mnu_print));
        waitFor("the checkout question", () -> dialogText().contains("Do you want to Checkout?"));
        click(shownDialog().getWindow().getDecorView(), R.id.confirm_button);
        later(700);
        waitFor("the submit or print question", () -> dialogText().contains("Print"));
        click(shownDialog().getWindow().getDecorView(), R.id.cancel_button);
        waitFor("the receipt", () -> screen(home) instanceof com.eldatec.smart.smart.ui.screens.SMSalesReceiptPrintScreen && screen(home).getView() != null);
        assertTrue(texts(screen(home).getView()).toString(), texts(screen(home).getView()).containsAll(Arrays.asList("EOS Camera Kit", "Orange Juice 1L", "Still Water 500ml", "S301", "909")));
        String ticket = SyncJobsTest.column("select ticketno from SMSales").get(0);
        assertEquals(Arrays.asList("S301 " + ticket + " SL P101 2 1", "S301 " + ticket + " SL P001 2 1", "S301 " + ticket + " SL P002 3 1"), sales());
        waitFor("the sale to be sent", () -> SmMenuJobsTest.sentRows("SALES").size() == 3);
        assertTrue(SmMenuJobsTest.sentRows("SALES").stream().anyMatch(row -> row.contains("^P001^^3.0^2^")));
        waitForSync();

        // Print: the paired printer picked from the device list the receipt asks for, then the sale's line and total printed
        ShadowActivity.IntentForResult[] pick = {null};
        waitFor("the device list", () -> (pick[0] = shadowOf(home).getNextStartedActivityForResult()) != null
                && pick[0].intent.getComponent().getClassName().equals(DeviceListActivity.class.getName()));
        android.app.Activity devices = start(pick[0].intent);
        ListView paired = devices.findViewById(R.id.paired_devices);
        paired.performItemClick(paired.getChildAt(0), 0, 0);
        shadowOf(home).receiveResult(pick[0].intent, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        waitFor("the printer to connect", () -> "Connected to Receipt printer".equals(ShadowToast.getTextOfLatestToast()));
        java.io.ByteArrayOutputStream paper = BluetoothJobsTest.printer(BluetoothJobsTest.Printer.socket);
        click(screen(home).getView(), R.id.bt_print);
        waitFor("the receipt to be printed", () -> BluetoothJobsTest.endsWith(paper, 0x1B, 0x4A, 48, 0x1D, 0x56, 0x42, 0));
        assertTrue(paper.toString("GBK"), paper.toString("GBK").matches("(?s).*\t\t User Id :\t 1007 .*\n\t\t User Name :\t van .*\t\t Store Code    : S301\n\t\t Store Name    : Corner Store\n.*"));
        String printed = new String(paper.toByteArray(), "GBK");
        assertTrue(printed, printed.contains("\t\tEOS Camera Kit     2       450.0     \n") && printed.contains("\t\tOrange Juice 1L     2       3.0     \n")
                && printed.contains("\t\tStill Water 500ml     3       1.0     \n") && printed.contains("\t\t Total                                   909 \n"));
    }

    /** A van sale's juice line deleted and then its water line (now the first row): both leave the cart and the stock of both is given back. */
    @Test
    public void vanSale_linesDeletedInTurn() throws Exception {
        openingDone();
        PlexiceActivity home = vanMenu();
        View sale = vanSale(home);
        String stock = "select basepackcode || ' ' || sac from STOCK_103 where storecode = 'S301' and type = 'Beverages' order by basepackcode";
        List<String> before = SyncJobsTest.column(stock);
        saleLine(home, sale, "5000000000017", "Orange Juice 1L", "2");
        saleLine(home, sale, "5000000000024", "Still Water 500ml", "3");
        RecyclerView cart = sale.findViewById(R.id.sales_list);
        click(OrderJobsTest.item(cart, 0), R.id.btn_delete);
        click(OrderJobsTest.item(cart, 0), R.id.btn_delete);
        assertEquals(0, cart.getAdapter().getItemCount());
        assertEquals(before, SyncJobsTest.column(stock));
    }

    /** A van sale submitted out of coverage and its message confirmed: the cart is emptied, so a second checkout finds nothing to submit and the sale is stored once. */
    @Test
    public void vanSale_submittedOfflineEmptiesTheCart() throws Exception {
        openingDone();
        PlexiceActivity home = vanMenu();
        View sale = vanSale(home);
        saleLine(home, sale, "5000000000017", "Orange Juice 1L", "2");
        shadowOf((android.net.ConnectivityManager) home.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.invalidateOptionsMenu();
        idle();
        home.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, home.toolbar.getMenu().findItem(R.id.mnu_print));
        waitFor("the checkout question", () -> dialogText().contains("Do you want to Checkout?"));
        click(shownDialog().getWindow().getDecorView(), R.id.confirm_button);
        later(700);
        waitFor("the submit or print question", () -> dialogText().contains("Print"));
        click(shownDialog().getWindow().getDecorView(), R.id.confirm_button);
        waitFor("the offline message", () -> dialogText().contains("Unable to Sync"));
        click(shownDialog().getWindow().getDecorView(), R.id.confirm_button);

        home.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, home.toolbar.getMenu().findItem(R.id.mnu_print));
        idle();
        assertEquals("Please add Sales Data!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, sales().size());
    }

    /** Receipt: the bill photographed, its date and challan entered, the juice scanned, its PKD, MRP and quantity picked; submitted, stored and sent with its photo, and the screen closed. */
    @Test
    public void receipt() throws Exception {
        installCamera();
        PlexiceActivity home = receiptMenu();
        View receipt = screen(home).getView();
        click(shownDialog().getWindow().getDecorView(), R.id.img_photo);
        takePicture(home);
        click(shownDialog().getWindow().getDecorView(), R.id.btn_ok);
        click(receipt, R.id.img_cal_bill);
        waitFor("the bill date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && shownDialog().isShowing());
        tap(((DatePickerDialog) shownDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE));
        type(home, R.id.edt_challan, "CH-77");
        receiptLine(home, receipt, "4");
        assertTrue(texts(receipt).toString(), texts(receipt).containsAll(Arrays.asList("Orange Juice 1L", "3.0", "Qty : 4", "Rs. 12")));

        home.invalidateOptionsMenu();
        idle();
        home.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, home.toolbar.getMenu().findItem(R.id.mnu_print));
        waitFor("the checkout question", () -> dialogText().contains("Do you want to Checkout?"));
        click(shownDialog().getWindow().getDecorView(), R.id.confirm_button);
        settle("the submit question", () -> dialogText().contains("Submit"));
        click(shownDialog().getWindow().getDecorView(), R.id.confirm_button);
        waitFor("the receipt to be sent", () -> SmMenuJobsTest.sentRows("SALES").size() == 1);
        String ticket = SyncJobsTest.column("select ticketno from SMSales").get(0);
        assertEquals(Arrays.asList("S301 " + ticket + " ST P001 4 1"), sales());
        assertEquals(Arrays.asList("3.0 CH-77 Distributor"), SyncJobsTest.column("select mrp || ' ' || attr4 || ' ' || attr5 from SMSales"));
        assertTrue(SmMenuJobsTest.sentRows("SALES").get(0).contains("CH-77"));
        assertEquals(Arrays.asList("BAReceipt " + ticket), SyncJobsTest.column("select activitycode || ' ' || ticketno from SMSnap"));
        assertEquals(Arrays.asList("Ticket - " + ticket + " --  Receipt (Rs.12)"), SyncJobsTest.column("select response from SMDayJourney"));
        // the receipt's sync also sends its bill photo, and once it completes the screen closes
        String photo = SyncJobsTest.column("select imagename from SMSnap").get(0);
        waitFor("the photo sent, the receipt closed and the photo's row sent", () -> Server.received().blobNames("demo").stream().anyMatch(name -> name.endsWith("/" + photo))
                && !(screen(home) instanceof com.eldatec.smart.smart.ui.screens.SMReceiptScreen) && SyncJobsTest.column("select sync || ' ' || blobsync from SMSnap").equals(Arrays.asList("1 1")));
        assertEquals(Arrays.asList("1 1"), SyncJobsTest.column("select sync || ' ' || blobsync from SMSnap"));
        waitForSync();
    }

    /** A receipt line with the same PKD and MRP as one already on the receipt is refused; the receipt keeps the first. */
    @Test
    public void receipt_sameLineRefused() throws Exception {
        PlexiceActivity home = receiptMenu();
        View receipt = screen(home).getView();
        click(shownDialog().getWindow().getDecorView(), R.id.btn_ok);
        type(home, R.id.edt_challan, "CH-78");
        receiptLine(home, receipt, "4");
        receiptLine(home, receipt, "2");
        assertEquals("Select different PKD and MRP", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(receipt).toString(), texts(receipt).containsAll(Arrays.asList("Qty : 4", "Rs. 12")) && !texts(receipt).contains("Qty : 2"));
    }

    /** Van's Receipt screen, its bill photo prompt shown (the opening done). */
    private PlexiceActivity receiptMenu() throws Exception {
        openingDone();
        PlexiceActivity home = vanMenu();
        waitForSync(); // the project's masters all in (the receipt reads the call cycle and assortment as it opens)
        openMenuTile(home, "MenuReceipt");
        waitFor("the bill photo prompt", () -> shownDialog().findViewById(R.id.img_photo) != null);
        return home;
    }

    /** On the receipt: the juice scanned, its PKD picked with the calendar, its served MRP (3) and the quantity; added to the receipt. */
    private void receiptLine(PlexiceActivity home, View receipt, String qty) throws Exception {
        click(receipt, R.id.btn_scan);
        scan(home, "6001000000011");
        waitFor("the product dialog", () -> dialogText().contains("Orange Juice 1L"));
        View product = shownDialog().getWindow().getDecorView();
        click(product, R.id.ll_add_rec_cal);
        waitFor("the PKD picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && shownDialog().isShowing());
        tap(((DatePickerDialog) shownDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE));
        Spinner mrp = product.findViewById(R.id.txt_dialog_price);
        mrp.setSelection(1);
        ((EditText) product.findViewById(R.id.edt_dialog_qty)).setText(qty);
        waitFor("the PKD and MRP picked", () -> text(product, R.id.txt_pkd).length() > 0 && "3".equals(child(mrp, TextView.class).getText().toString()));
        click(product, R.id.btn_di_sub);
    }

    /** The server's project 103 (a copy) with the opening done (TYPE isOpening No), so Sales and Receipt open; returns its SM folder. */
    private java.nio.file.Path openingDone() throws Exception {
        java.nio.file.Path data = serveCopy().resolve("sm/103");
        replaceIn(data.resolve("TYPE.csv"), "isOpening,1,Yes", "isOpening,1,No");
        return data;
    }

    /** Van's Sales screen (S301's masters reloaded first, as the sale reads the call cycle), its bill date picked. */
    private View vanSale(PlexiceActivity home) throws Exception {
        openMenuTile(home, "MenuCallCycle");
        reloadStores(home, "S301");
        home.onBackPressed();
        waitForSync(); // (the sales screen leaves when a sync ends)
        View sale = openMenuTile(home, "MenuSales").getView();
        click(sale, R.id.ll_calender);
        waitFor("the bill date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && shownDialog().isShowing());
        tap(((DatePickerDialog) shownDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE));
        return sale;
    }

    /** On the van sale: a product scanned and added to the cart with a quantity. */
    private void saleLine(PlexiceActivity home, View sale, String ean, String product, String qty) throws Exception {
        click(sale, R.id.btn_scan);
        scan(home, ean);
        waitFor("the product dialog", () -> dialogText().contains(product));
        ((EditText) shownDialog().findViewById(R.id.edt_dialog_qty)).setText(qty);
        click(shownDialog().getWindow().getDecorView(), R.id.btn_di_cart);
    }

    /**
     * Stock Intake from the menu: the delivery note typed, the juice's quantity entered and saved, and the intake
     * submitted; returns its ticket.
     */
    private String intake(PlexiceActivity home, String juice) throws Exception {
        Fragment intake = openMenuTile(home, "MenuStockIntake");
        assertTrue(intake instanceof SMSalesOrderSummaryScreen);
        answer(intake, "* Delivery note number", "DN-42");

        click(intake.getView(), R.id.btn_add_edit);
        View details = intake.getView().findViewById(R.id.detailscontainer);
        RecyclerView products = details.findViewById(R.id.recycler_view);
        waitFor("the products", () -> rows(products).equals(Arrays.asList(Arrays.asList("Orange Juice 1L", "3.0", "0"),
                Arrays.asList("Still Water 500ml", "1.0", "0"))));
        ((EditText) row(products, 0).findViewById(R.id.edt_qty)).setText(juice);
        click(details, R.id.btn_save);
        assertEquals("Record(s) saved!", ShadowToast.getTextOfLatestToast());
        click(details, R.id.btn_back_op);
        assertTrue(texts(intake.getView()).containsAll(Arrays.asList(juice, String.valueOf(Integer.parseInt(juice) * 3.0))));

        submitSales(home, intake);
        return SyncJobsTest.column("select ticketno from SMSales where salestype = 'OP'").get(0);
    }

    /** Waits for a sales screen's one task question (a text, shown with its label) and types the answer. */
    private void answer(Fragment screen, String question, String text) throws Exception {
        RecyclerView questions = screen.getView().findViewById(R.id.response_recycler_view);
        waitFor(question, () -> rows(questions).equals(Arrays.asList(Arrays.asList(question))));
        ((EditText) row(questions, 0).findViewById(R.id.edt_character)).setText(text);
    }

    /** On a sales screen with a question grid: Add/Edit, the grid's rows once they read as given, a quantity typed into a row's entry box and saved, and back to the summary. */
    private void gridQuantity(Fragment screen, List<List<String>> shown, int position, String qty) throws Exception {
        click(screen.getView(), R.id.btn_add_edit);
        View details = screen.getView().findViewById(R.id.detailscontainer);
        RecyclerView products = details.findViewById(R.id.recycler_view);
        waitFor("the grid " + shown, () -> rows(products).equals(shown));
        child(row(products, position), EditText.class).setText(qty);
        click(details, R.id.btn_save);
        assertEquals("Record(s) saved!", ShadowToast.getTextOfLatestToast());
        click(details, R.id.btn_back_sl);
    }

    /** Submit on a sales screen, confirmed; waits for the screen to be left after its success message. */
    private void submitSales(PlexiceActivity home, Fragment screen) throws Exception {
        click(screen.getView(), R.id.btn_submit);
        click(shownDialog().getWindow().getDecorView(), R.id.btnConfirm);
        waitFor("the submit", () -> !(screen(home) instanceof SMSalesOrderSummaryScreen));
        assertEquals("Ticket order submitted successfully!", ShadowToast.getTextOfLatestToast());
    }

    /** The task answers stored (SMResponse): store, activity, response and ticket. */
    static List<String> responses() {
        return SyncJobsTest.column("select storecode || ' ' || activitycode || ' ' || response || ' ' || ticketno from SMResponse order by _id");
    }

    /** The van's stock of its beverages (STOCK rows of user 1007): product and stock. */
    static List<String> vanStock() {
        return SyncJobsTest.column("select basepackcode || ' ' || sac from STOCK_103 where storecode = '1007' and type = 'Beverages' order by basepackcode");
    }

    /** At store S302 the Camera Sale survey (a SalesTab03 question), its customer named and saved, opens the sales entry. */
    private View cameraSaleEntry(PlexiceActivity home) throws Exception {
        setLocation(-26.1075, 28.0590);
        Fragment survey = storeTask(home, "S302", "Camera Sale");
        settle("the survey", () -> !survey.getChildFragmentManager().getFragments().isEmpty()
                && survey.getChildFragmentManager().getFragments().get(0).getView() != null);
        SMFragmentResponse questions = (SMFragmentResponse) survey.getChildFragmentManager().getFragments().get(0);
        RecyclerView answers = questions.getView().findViewById(R.id.response_recycler_view);
        waitFor("the survey's questions", () -> rows(answers).equals(Arrays.asList(Arrays.asList("* Customer name"), Arrays.asList("Serial sale"))));
        ((EditText) row(answers, 0).findViewById(R.id.edt_character)).setText("Ann");
        tap(questions.btnSAVEBTN);
        waitFor("the sales entry", () -> screen(home) instanceof SMFragmentCanonSalesEntry && screen(home).getView() != null);
        return screen(home).getView();
    }

    /** Logs in as van, opens project 103 and waits for its main menu. */
    private PlexiceActivity vanMenu() throws Exception {
        PlexiceActivity home = syncProjects("van", "Van12345");
        openProject(home, 103);
        menuTiles(home);
        return home;
    }

    /** Opens a store of today's call cycle (its masters reloaded), starts the visit and opens one of its tasks. */
    private Fragment storeTask(PlexiceActivity home, String store, String task) throws Exception {
        openMenuTile(home, "MenuCallCycle");
        reloadStores(home, store);
        later(350); // the form's double-tap guard reads the app's clock, which moves only with the looper's
        openStore(home, store);
        later(350);
        storeButton(home, R.id.btnStart);
        later(350);
        Fragment opened = openTask(home, task);
        waitFor(task, () -> opened.getView() != null);
        return opened;
    }

    /** Back from the visit's screens to the call cycle, and the store's data uploaded with its multi sync. */
    private void uploadVisit(PlexiceActivity home, String store) throws Exception {
        while (!(screen(home) instanceof SMCallcycleScreen)) {
            Fragment shown = screen(home);
            home.onBackPressed();
            waitFor("the screen before " + shown, () -> screen(home) != shown && screen(home).getView() != null);
        }
        syncStores(home, store);
    }

    /** The stock serials stored (SMSales): store, type, product, quantity, ean and serial. */
    static List<String> stockSerials() {
        return SyncJobsTest.column("select storecode || ' ' || salestype || ' ' || basepackcode || ' ' || qty || ' ' || attr2 || ' ' || attr3"
                + " from SMSales where salestype = 'CANST' order by _id");
    }

    /** The shelf scans stored (SMSales): store, type, product, scanned flag, master barcode and barcode. */
    static List<String> trackRows() {
        return SyncJobsTest.column("select storecode || ' ' || salestype || ' ' || basepackcode || ' ' || attr1 || ' ' || attr2 || ' ' || attr3"
                + " from SMSales where salestype = 'CANOSA' order by _id");
    }

    /** The serial returns stored (SMSales): store, type, product, quantity, ean, serial and remark. */
    static List<String> returnRows() {
        return SyncJobsTest.column("select storecode || ' ' || salestype || ' ' || basepackcode || ' ' || qty || ' ' || attr2 || ' ' || attr3"
                + " || ' ' || attr6 from SMSales where salestype = 'SLRETURN' order by _id");
    }

    /** Picks a product of the opening entry's family list, enters January of this year at the first MRP with a quantity, and saves. */
    private void openingEntry(View entry, String product, String qty) throws Exception {
        ListView products = entry.findViewById(R.id.listFamilyDescription);
        waitFor("the family's products", () -> products.getAdapter() != null && products.getAdapter().getCount() > 0
                && product.equals(products.getAdapter().getItem(0)));
        products.performItemClick(products.getAdapter().getView(0, null, products), 0, 0);
        idle();
        LinearLayout details = entry.findViewById(R.id.llStockDetails);
        LinearLayout row = (LinearLayout) details.getChildAt(details.getChildCount() - 1);
        ((Spinner) row.getChildAt(1)).setSelection(1);
        ((Spinner) row.getChildAt(2)).setSelection(1);
        ((EditText) row.getChildAt(3)).setText(qty);
        click(entry, R.id.btnSave);
    }

    /** The sales lines stored (SMSales): store, ticket, type, product, quantity and status. */
    static List<String> sales() {
        return SyncJobsTest.column("select storecode || ' ' || ticketno || ' ' || salestype || ' ' || basepackcode || ' ' || qty"
                + " || ' ' || status from SMSales order by _id");
    }

    /** New transfer: the camera's serials scanned, one checked and added, the store list opened; returns its rows. */
    private List<String> transfer(PlexiceActivity home, Fragment transfers, int serial) throws Exception {
        click(transfers.getView(), R.id.fabNewStockTransfer);
        View entry = screen(home).getView();
        click(entry, R.id.btnScan);
        scan(home, "4960000000011");
        RecyclerView serials = entry.findViewById(R.id.rv_serials);
        assertEquals(Arrays.asList(Arrays.asList("Body : ", "SN1001"), Arrays.asList("Body : ", "SN1002")), rows(serials));
        tap(child(row(serials, serial), CheckBox.class));
        click(entry, R.id.btnAddToTransfer);
        assertEquals("Added for Transfer", ShadowToast.getTextOfLatestToast());
        click(entry, R.id.tvSearchStore);
        List<String> stores = new ArrayList<>();
        for (List<String> store : rows(screen(home).getView().findViewById(R.id.rvStoreList))) stores.addAll(store);
        return stores;
    }

    /** Picks a store from the transfer's store list, checks its serials and confirms. */
    private void pickStore(PlexiceActivity home, int store) throws Exception {
        click(row(screen(home).getView().findViewById(R.id.rvStoreList), store), R.id.tv_storename);
        Fragment details = screen(home);
        tap(child(row(details.getView().findViewById(R.id.rvEans), 0), CheckBox.class));
        click(details.getView(), R.id.btnConfirm);
        waitFor("the transfer to be saved", () -> screen(home) != details && screen(home).getView() != null);
    }

    /** The transfer lines stored (SMSales): store, type, product, quantity, destination, ean, serial and kind. */
    static List<String> transfers() {
        return SyncJobsTest.column("select storecode || ' ' || salestype || ' ' || basepackcode || ' ' || qty || ' ' || attr1"
                + " || ' ' || attr2 || ' ' || attr3 || ' ' || attr6 from SMSales where attr6 = 'TRANSFER' order by _id");
    }

    /** Opens Stock Alert from the menu, taps a vendor and returns its task list. */
    private RecyclerView vendorTasks(PlexiceActivity home, int vendor) throws Exception {
        Fragment alert = openMenuTile(home, "MenuStockAlert");
        RecyclerView vendors = alert.getView().findViewById(R.id.rv_vendorlist);
        waitFor("the vendors", () -> vendors.getHeight() > 0);
        assertEquals(Arrays.asList(Arrays.asList("F", "Fresh Foods"), Arrays.asList("C", "Camera World")), rows(vendors));
        tap(row(vendors, vendor));
        waitFor("the vendor's tasks", () -> screen(home) != alert && screen(home).getView() != null);
        RecyclerView questions = screen(home).getView().findViewById(R.id.rv_responseview);
        waitFor("the vendor's tasks", () -> questions.getHeight() > 0);
        return questions;
    }

    /** The stock alert responses stored (SMResponse): store, activity, response, status, vendor and type. */
    static List<String> alertResponses() {
        return SyncJobsTest.column("select storecode || ' ' || activitycode || ' ' || response || ' ' || status || ' ' || attr6"
                + " || ' ' || attr8 from SMResponse order by _id");
    }

    /** Opens Serial Entry from the menu on a device with a camera and scans the camera kit's EAN. */
    private View serialEntry(PlexiceActivity home) throws Exception {
        installCamera();
        View entry = openMenuTile(home, "MenuSerialEntry").getView();
        click(entry, R.id.btnScan);
        scan(home, "4960000000011");
        assertTrue(texts(entry).containsAll(Arrays.asList("EOS Camera Kit", " 450")));
        return entry;
    }

    /** Types a serial into the scanned product's serial row. */
    private static void serial(View entry, String serial) {
        ((EditText) row(entry.findViewById(R.id.rv_products), 0).findViewById(R.id.edtSrno)).setText(serial);
    }

    /** The serial sales stored (SMSales): store, type, product, quantity, ean and serial. */
    static List<String> serialSales() {
        return SyncJobsTest.column("select storecode || ' ' || salestype || ' ' || basepackcode || ' ' || qty || ' ' || attr2 || ' ' || attr3"
                + " from SMSales where salestype = 'CANSLVAL' order by _id");
    }
}
