/*
 * Stand-in for the app's server: its HTTP API (the Retrofit APIInterface endpoints under /api/), its SOAP
 * services (mySync, myRouteOptimise), its blob storage for photos, media and project files (the Azure Blob
 * REST subset the app's storage client uses, under /blob/), the face detect/verify service and plain files
 * it hands out by URL. It listens on the loopback address, answers from a data folder (see README,
 * "Server stand-in") and keeps what the app sends: every request in memory and, as JSON lines and blob
 * files, under an upload folder (by default a new dataDir/upload/run-<time> each run), readable through
 * received(); what it "sends" users (passwords, OTPs) is in outbox().
 *
 * Run: java standin.Server <port> <data folder> [upload folder]; in tests: Server.start(0, dataDir) picks a
 * free port, url() gives its address and apiUrl() the value for the app's smart.server.url setting, stop()
 * ends it.
 */
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class Server {

    private static Server current;

    final Data data;
    final Received received;
    final Accounts accounts;
    final Sync sync;
    final Uploads uploads;
    final Soap soap;
    final Blob blob;
    final Face face;

    /** What the server "sent" users by mail or SMS (forgotten passwords, OTPs), in order. */
    private final List<JsonObject> outbox = new ArrayList<>();

    private final HttpServer http;
    private final ExecutorService executor;
    private final String boundUrl;

    private Server(int port, File dataDir, File uploadDir) throws IOException {
        if (!new File(dataDir, "company.json").isFile()) {
            throw new IOException("Not a server data folder (no company.json): " + dataDir.getAbsolutePath());
        }
        data = new Data(dataDir);
        received = new Received(uploadDir);
        accounts = new Accounts(this);
        sync = new Sync(this);
        uploads = new Uploads(this);
        soap = new Soap(this);
        blob = new Blob(this);
        face = new Face();

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "standin-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        InetSocketAddress address = http.getAddress();
        String host = address.getAddress().getHostAddress();
        boundUrl = "http://" + (address.getAddress() instanceof Inet6Address ? "[" + host + "]" : host) + ":" + address.getPort() + "/";
    }

    /**
     * Starts the server on the port (0 picks a free one) with the data folder; what the app sends goes to a
     * new folder of this run, dataDir/upload/run-<time>. Returns its URL. A server already running is
     * stopped first.
     */
    public static synchronized String start(int port, String dataDir) throws IOException {
        File dir = new File(dataDir);
        return start(port, dir, runFolder(dir));
    }

    /** As start(port, dataDir), with what the app sends written to uploadDir. */
    public static synchronized String start(int port, File dataDir, File uploadDir) throws IOException {
        stop();
        current = new Server(port, dataDir, uploadDir);
        return current.boundUrl;
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current.executor.shutdownNow();
            try {
                current.executor.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            current = null;
        }
    }

    /** The running server's root URL, e.g. http://127.0.0.1:8099/, or null when none runs. */
    public static synchronized String url() {
        return current == null ? null : current.boundUrl;
    }

    /** The base URL of the app's API on the running server: the value for the smart.server.url setting. */
    public static synchronized String apiUrl() {
        return current == null ? null : current.boundUrl + "api/";
    }

    /** What the app has sent to the running server. */
    public static synchronized Received received() {
        return current == null ? null : current.received;
    }

    /**
     * The messages the running server "sent" to users, oldest first: {to, username, text} for a forgotten
     * password, {keyName, keyValue, projectId, ticketNumber, otp} for an OTP.
     */
    public static synchronized List<JsonObject> outbox() {
        if (current == null) {
            return null;
        }
        synchronized (current.outbox) {
            return new ArrayList<>(current.outbox);
        }
    }

    void send(JsonObject message) {
        synchronized (outbox) {
            outbox.add(message);
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("Usage: java standin.Server <port> <data folder> [upload folder]");
            System.exit(2);
        }
        File dataDir = new File(args[1]);
        File uploadDir = args.length > 2 ? new File(args[2]) : runFolder(dataDir);
        String url = start(Integer.parseInt(args[0]), dataDir, uploadDir);
        System.out.println("Server stand-in at " + url + " (API " + url + "api/), data " + dataDir.getAbsolutePath()
                + ", uploads " + uploadDir.getAbsolutePath());
        Thread.currentThread().join();
    }

    private static File runFolder(File dataDir) {
        return new File(new File(dataDir, "upload"), "run-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.ENGLISH).format(new Date()));
    }

    private void handle(HttpExchange httpExchange) {
        Exchange ex;
        try {
            ex = new Exchange(httpExchange, boundUrl);
        } catch (IOException e) {
            httpExchange.close();
            return;
        }
        received.record(ex);
        try {
            String path = ex.path;
            if (ex.isSoap() || path.startsWith("/soap/") || path.equals("/soap")) {
                soap.handle(ex);
            } else if (path.startsWith("/api/")) {
                api(ex, path.substring("/api/".length()));
            } else if (path.startsWith("/blob/")) {
                blob.handle(ex, path.substring("/blob/".length()));
            } else if (path.startsWith("/face/")) {
                face.handle(ex, path.substring("/face/".length()));
            } else if (path.startsWith("/files/")) {
                sync.file(ex, path.substring("/files/".length()));
            } else if (path.startsWith("/receipts/")) {
                uploads.receipt(ex, path.substring("/receipts/".length()));
            } else {
                ex.sendText(404, "No such resource: " + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!ex.isSent()) {
                ex.sendJson(500, Json.message(500, e.toString()));
            }
        } finally {
            ex.close();
        }
    }

    /** The API endpoints, by path relative to /api/ (matched without regard to case, as the app spells them). */
    private void api(Exchange ex, String route) throws IOException {
        String r = route.toLowerCase();
        String m = ex.method;
        if (m.equals("POST") && r.equals("accounts/authmobile")) {
            accounts.authMobile(ex);
        } else if (m.equals("POST") && r.equals("accounts/forgetpassword")) {
            accounts.forgetPassword(ex);
        } else if (r.equals("beacon") || r.equals("beacon/")) {
            withSession(ex, s -> uploads.beacon(ex, s));
        } else {
            Accounts.Session session = accounts.session(ex);
            if (session == null) {
                ex.sendJson(401, Json.message(401, "USER_UNAUTHORISED"));
                return;
            }
            if (session.user.passwordExpired && !(r.equals("accounts/setting") || r.equals("accounts/updatepassword"))) {
                ex.sendJson(403, Json.message(403, "PASSWORD_EXPIRED"));
                return;
            }
            if (m.equals("POST") && r.equals("accounts/setting")) {
                accounts.setting(ex, session);
            } else if (m.equals("POST") && r.equals("accounts/updatepassword")) {
                accounts.updatePassword(ex, session);
            } else if (m.equals("GET") && r.startsWith("accounts/impersonate/")) {
                accounts.impersonate(ex, session, route.substring("accounts/impersonate/".length()));
            } else if (m.equals("POST") && r.equals("sync/savelocation")) {
                sync.saveLocation(ex, session);
            } else if (m.equals("POST") && r.equals("sync/projectchanges")) {
                sync.projectChanges(ex, session);
            } else if (m.equals("GET") && r.startsWith("xml/rules/")) {
                sync.rules(ex, session, route.substring("xml/rules/".length()));
            } else if (m.equals("GET") && r.equals("datalist-sync/datalistchanges")) {
                sync.dataListChanges(ex, session);
            } else if (m.equals("GET") && r.equals("datalist-sync/smupdated")) {
                sync.smUpdated(ex, session);
            } else if (m.equals("GET") && r.equals("datalist-sync/smupdatedhtml")) {
                sync.smUpdatedHtml(ex, session);
            } else if (m.equals("POST") && r.equals("sync/savedata")) {
                uploads.saveData(ex, session);
            } else if (m.equals("POST") && r.equals("sync/devicedetails")) {
                uploads.deviceDetails(ex, session);
            } else if (m.equals("POST") && r.equals("sync/smbulksavedata")) {
                uploads.smBulkSaveData(ex, session);
            } else if (m.equals("POST") && r.equals("sync/syncconfirmation")) {
                uploads.syncConfirmation(ex, session);
            } else if (m.equals("POST") && r.equals("push/sync")) {
                uploads.pushSync(ex, session);
            } else if (m.equals("POST") && r.equals("datalist-sync/generateandsendotp")) {
                uploads.generateAndSendOtp(ex, session);
            } else if (m.equals("POST") && r.equals("datalist-sync/validator")) {
                uploads.validator(ex, session);
            } else if (m.equals("POST") && r.equals("datalist-sync/validatetimestamp")) {
                uploads.validateTimeStamp(ex, session);
            } else if (m.equals("POST") && r.equals("ir/verification")) {
                uploads.irVerification(ex, session);
            } else if (m.equals("POST") && r.equals("ir/orderreturn")) {
                uploads.orderReturn(ex, session);
            } else if (m.equals("POST") && r.equals("jobs/salesverification")) {
                uploads.salesVerification(ex, session);
            } else {
                ex.sendJson(404, Json.message(404, "No such endpoint: " + ex.method + " " + route));
            }
        }
    }

    private interface SessionHandler {
        void handle(Accounts.Session session) throws IOException;
    }

    private void withSession(Exchange ex, SessionHandler handler) throws IOException {
        Accounts.Session session = accounts.session(ex);
        if (session == null) {
            ex.sendJson(401, Json.message(401, "USER_UNAUTHORISED"));
        } else {
            handler.handle(session);
        }
    }
}
