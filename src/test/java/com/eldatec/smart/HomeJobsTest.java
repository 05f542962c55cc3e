package com.eldatec.smart;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldatec.smart.impersonate.helper.ImpersonationHelper;
import com.eldatec.smart.inbox.service.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.eldatec.smart.sync.models.Project;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import standin.Received;
import standin.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7 to 11: home screen, impersonation, sync error log, pending batches, inbox and push. */
public class HomeJobsTest extends AppTestBase {

    @Test
    public void job11_inboxAndPush() throws Exception {
        PlexiceActivity home = (PlexiceActivity) login("demo", "Demo1234");
        push("text", "N-77", "action", "true", "q_responsetype", "button", "q_responseoption", "Yes:No", "q_description", "Done?");
        waitFor("the notification", () -> !notifications().isEmpty());
        Notification notification = notifications().get(0);
        assertEquals("Stock count", notification.extras.getString(Notification.EXTRA_TITLE));
        waitFor("the delivery status", () -> inboxStatus("N-77").has("Received_TS"));

        // A tap on the notification goes to its receiver, which marks the message read and opens the inbox.
        notification.bigContentView.apply(app(), new FrameLayout(app())).findViewById(R.id.llcontainer).performClick();
        waitFor("the read status", () -> !inboxStatus("N-77").get("Read_TS").getAsString().isEmpty());
        waitFor("the inbox to be asked for", () -> shadowOf(app()).peekNextStartedActivity() != null);
        deliver(home, shadowOf(app()).getNextStartedActivity());
        Activity inbox = next(home);
        View row = row(child(inbox.findViewById(R.id.batch_answer_list_recycler_view), RecyclerView.class), 0);
        assertEquals("Stock count", text(row, R.id.message_title));

        click(row, R.id.message_view_btn);
        Activity detail = next(inbox);
        assertEquals("Count the shelf today", text(detail, R.id.message_description));
        for (View button : buttons(detail.findViewById(R.id.ll_buttons))) {
            if (((TextView) button).getText().toString().equals("Yes")) button.performClick();
        }
        waitFor("the response", () -> inboxStatus("N-77").has("Response"));
        assertEquals("Yes", inboxStatus("N-77").get("Response").getAsString());
    }

    // ---- steps shared by the jobs ----------------------------------------------------------------

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A push message from the server, as Firebase hands it to the app's messaging service. */
    private static void push(String type, String notificationId, String... more) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("smart@fcm.googleapis.com")
                .addData("title", "Stock count").addData("message", "Count the shelf today").addData("type", type)
                .addData("notificationId", notificationId).addData("notificationSource", "campaign").addData("footer", "Head office");
        for (int i = 0; i < more.length; i += 2) message.addData(more[i], more[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** What the app last posted to push/sync about a notification, merged in order (empty before any). */
    private static JsonObject inboxStatus(String notificationId) {
        JsonObject status = new JsonObject();
        for (JsonElement posted : Server.received().posted("push/sync")) {
            if (notificationId.equals(posted.getAsJsonObject().get("NotificationId").getAsString())) {
                posted.getAsJsonObject().entrySet().forEach(e -> status.add(e.getKey(), e.getValue()));
            }
        }
        return status;
    }

    private static List<View> buttons(ViewGroup group) {
        List<View> buttons = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) buttons.add(group.getChildAt(i));
        return buttons;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The Authorization the app sent with its last request to a path. */
    private static String lastAuthorization(String path) {
        List<Received.Request> requests = Server.received().requests(path);
        return requests.isEmpty() ? null : requests.get(requests.size() - 1).authorization;
    }

    /** The ids of the projects the app holds. */
    private static String projectIds() {
        Realm realm = Realm.getDefaultInstance();
        List<Integer> ids = new ArrayList<>();
        for (Project project : realm.where(Project.class).sort("Id").findAll()) ids.add(project.getId());
        realm.close();
        return ids.toString();
    }

    /** Chooses the toolbar menu item with the given title, as a tap on it does. */
    private static void menu(PlexiceActivity activity, int title) {
        idle();
        Menu menu = activity.toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (activity.getString(title).contentEquals(menu.getItem(i).getTitle())) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + activity.getString(title));
    }

    /** Hands an intent to a running single-task activity, as Android does (onNewIntent). */
    private void deliver(Activity running, Intent intent) {
        assertNotNull(intent);
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == running) {
                controller.newIntent(intent);
                idle();
                return;
            }
        }
        throw new AssertionError("not started here: " + running);
    }
}
