package com.eldatec.smart;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.smart.ui.screens.SMSalesOrderSummaryScreen;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 40 to 47 (issue 19): stock and sales lists, payments, serial sales and returns, stock transfer, van
 * sales stock, barcode stock track and stock alert, as user van (1007) of project 103 "Van Sales".
 * A phone-sized screen, so the stock lists below their headers and buttons get room.
 */
@Config(qualifiers = "w360dp-h780dp")
public class StockJobsTest extends AppTestBase {

    @Test
    public void job40_stockIntake() throws Exception {
        PlexiceActivity home = vanMenu();
        Fragment intake = openMenuTile(home, "MenuStockIntake");
        assertTrue(intake instanceof SMSalesOrderSummaryScreen);
        String ticket = text(intake.getView(), R.id.txt_orderno);
        assertTrue(ticket, ticket.startsWith("OP/"));

        click(intake.getView(), R.id.btn_add_edit);
        View details = intake.getView().findViewById(R.id.detailscontainer);
        RecyclerView products = details.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList(Arrays.asList("Orange Juice 1L", "2.5", "0"), Arrays.asList("Still Water 500ml", "0.8", "0")),
                rows(products));
        ((EditText) row(products, 0).findViewById(R.id.edt_qty)).setText("5");
        click(details, R.id.btn_save);
        assertEquals("Record(s) saved!", ShadowToast.getTextOfLatestToast());
        click(details, R.id.btn_back_op);
        assertTrue(texts(intake.getView()).containsAll(Arrays.asList("5", "12.5")));

        click(intake.getView(), R.id.btn_submit);
        click(shownDialog().getWindow().getDecorView(), R.id.btnConfirm);
        waitFor("the intake to be submitted", () -> !(screen(home) instanceof SMSalesOrderSummaryScreen));
        assertEquals("Ticket order submitted successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1007 " + ticket + " OP P001 5 1", "1007 " + ticket + " OP P002 0 1"), sales());
    }

    /** Logs in as van, opens project 103 and waits for its main menu. */
    private PlexiceActivity vanMenu() throws Exception {
        PlexiceActivity home = syncProjects("van", "Van12345");
        openProject(home, 103);
        menuTiles(home);
        return home;
    }

    /** The sales lines stored (SMSales): store, ticket, type, product, quantity and status. */
    static List<String> sales() {
        return SyncJobsTest.column("select storecode || ' ' || ticketno || ' ' || salestype || ' ' || basepackcode || ' ' || qty"
                + " || ' ' || status from SMSales order by _id");
    }
}
