/*
 * Part of the stand-in for the app's server (see Server): its SOAP 1.1 services, at /soap/ or any POST that
 * carries a SOAPAction header. mySync(Command, Data, strServer, strDatabase) runs the commands the app's
 * jobs call: auth ("user|password": the sign-in data), impersonatelist (the company's users others may
 * impersonate) and impersonateguid ("company|user": a session for that user); myRouteOptimise(strGUID,
 * strServer, strDatabase, strGuidDatabase, strInputRoutes) orders the stops of a RouteRequest by nearest
 * neighbour and answers the legs as RoutesOptimized/Travelstop elements. Results are XML text inside the
 * <method>Result element, errors an <Error><ErrorDescription> text.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

final class Soap {

    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String SERVICE_NAMESPACE = "http://tempuri.org/";

    private final Server server;

    Soap(Server server) {
        this.server = server;
    }

    void handle(Exchange ex) throws IOException {
        if (!ex.method.equals("POST")) {
            ex.sendText(405, "SOAP requests are POSTed");
            return;
        }
        Element call;
        try {
            Document document = parse(new InputSource(new ByteArrayInputStream(ex.body)));
            Element body = child(document.getDocumentElement(), "Body");
            call = body == null ? null : child(body, null);
        } catch (Exception e) {
            fault(ex, "soap:Client", "The request is not a SOAP envelope: " + e.getMessage());
            return;
        }
        if (call == null) {
            fault(ex, "soap:Client", "The SOAP body is empty");
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (Node node = call.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                params.put(node.getLocalName(), node.getTextContent());
            }
        }
        String method = call.getLocalName();
        String result;
        if (method.equals("mySync")) {
            result = mySync(ex, params);
        } else if (method.equals("myRouteOptimise")) {
            result = routeOptimise(params);
        } else {
            fault(ex, "soap:Client", "No such operation: " + method);
            return;
        }
        String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"" + SOAP_ENV + "\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body><" + method + "Response xmlns=\"" + SERVICE_NAMESPACE + "\"><" + method + "Result>"
                + escape(result) + "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>";
        ex.send(200, "text/xml; charset=utf-8", envelope.getBytes(StandardCharsets.UTF_8));
    }

    private static void fault(Exchange ex, String code, String reason) {
        String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_ENV + "\"><soap:Body><soap:Fault>"
                + "<faultcode>" + code + "</faultcode><faultstring>" + escape(reason) + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
        ex.send(500, "text/xml; charset=utf-8", envelope.getBytes(StandardCharsets.UTF_8));
    }

    private static Document parse(InputSource source) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder().parse(source);
    }

    /** The first child element with the local name, or the first child element at all when name is null. */
    private static Element child(Element parent, String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (name == null || name.equals(node.getLocalName()))) {
                return (Element) node;
            }
        }
        return null;
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    private static String error(String description) {
        return "<Error><ErrorDescription>" + escape(description) + "</ErrorDescription></Error>";
    }

    private static String element(String name, Object value) {
        return "<" + name + ">" + escape(String.valueOf(value)) + "</" + name + ">";
    }

    // ---- mySync ---------------------------------------------------------------------------------------

    private String mySync(Exchange ex, Map<String, String> params) throws IOException {
        String command = params.getOrDefault("Command", "").trim();
        String data = params.getOrDefault("Data", "");
        String serverName = "<server>" + escape(ex.baseUrl.replaceFirst("^http://", "").replaceAll("/$", "")) + "</server>";
        switch (command.toLowerCase(Locale.ENGLISH)) {
            case "auth":
                return serverName + auth(ex, data);
            case "impersonatelist":
                return serverName + impersonateList(data);
            case "impersonateguid":
                return serverName + impersonateGuid(data);
            default:
                return serverName + error("Unknown command " + command);
        }
    }

    private String auth(Exchange ex, String data) throws IOException {
        int bar = data.indexOf('|');
        String username = bar < 0 ? data : data.substring(0, bar);
        String password = bar < 0 ? "" : data.substring(bar + 1);
        Accounts.User user = username.trim().isEmpty() ? null : server.accounts.user(username);
        if (user == null || !user.password.equals(password)) {
            return error("User not found");
        }
        if (user.locked) {
            return error("User " + user.username + " is locked");
        }
        Accounts.Session session = server.accounts.open(user);
        JsonObject company = server.data.company();
        return "<data>"
                + element("USERACCOUNTID", user.id)
                + element("DATABASENAME", Json.string(company, "DatabaseName"))
                + element("NEWSYNCDATE", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()))
                + element("TRANSACTIONID", session.transactionGuid)
                + element("WSURL", ex.baseUrl + "soap/")
                + element("APIURL", ex.baseUrl + "api/")
                + element("SYNCTIMEINMINUTES", Json.number(company, "SyncTimeInMinutes", 0))
                + element("ISDEVICELOCKED", Json.flag(user.json, "LockDevice") ? "1" : "0")
                + element("DEVICEIDENTIFIER", Json.string(user.json, "DeviceIdentifier"))
                + element("PASSWORDEXPIRED", user.passwordExpired ? "1" : "0")
                + element("PASSWORDCOMPLEXITY", Data.setting(company, "RequiredPasswordComplexity"))
                + element("PASSWORDREGEX", Data.setting(company, "PasswordValidationExpression"))
                + element("BEACONTRACKING", Data.setting(company, "BeaconTracking"))
                + element("GPSTRACKINGONSAVEBATCH", Data.setting(company, "GpsTrackingOnSaveBatch"))
                + element("GPSTRACKINGONSYNC", Data.setting(company, "GpsTrackingOnSync"))
                + element("AutoTimeZone", Data.setting(company, "AutoTimeZone"))
                + element("DateAndTime", Data.setting(company, "DateAndTime"))
                + "</data>";
    }

    private boolean isCompany(String companyCode) throws IOException {
        return companyCode.trim().equals(Json.string(server.data.company(), "CompanyId"));
    }

    private String impersonateList(String companyCode) throws IOException {
        if (!isCompany(companyCode)) {
            return error("Company " + companyCode + " not found");
        }
        List<Long> impersonable = new ArrayList<>();
        for (JsonElement element : server.data.users()) {
            for (JsonElement id : Json.array(element.getAsJsonObject(), "CanImpersonate")) {
                if (!impersonable.contains(id.getAsLong())) {
                    impersonable.add(id.getAsLong());
                }
            }
        }
        StringBuilder users = new StringBuilder("<users>");
        for (long id : impersonable) {
            Accounts.User user = server.accounts.user(id);
            if (user != null) {
                users.append("<user>").append(element("FUserAccountID", user.id)).append(element("FUsername", user.username))
                        .append(element("FDisplayName", user.displayName())).append("</user>");
            }
        }
        return users.append("</users>").toString();
    }

    private String impersonateGuid(String data) throws IOException {
        String[] parts = data.split("\\|", 2);
        if (parts.length < 2 || !isCompany(parts[0])) {
            return error("Company " + parts[0] + " not found");
        }
        Accounts.User user;
        try {
            user = server.accounts.user(Long.parseLong(parts[1].trim()));
        } catch (NumberFormatException e) {
            user = null;
        }
        if (user == null) {
            return error("User " + parts[1] + " not found");
        }
        Accounts.Session session = server.accounts.open(user);
        return "<data>" + element("TRANSACTIONID", session.transactionGuid) + element("USERACCOUNTID", user.id) + "</data>";
    }

    // ---- myRouteOptimise --------------------------------------------------------------------------------

    private static final class Stop {
        final String code;
        final double latitude;
        final double longitude;

        Stop(Element element) {
            code = element.getAttribute("Code");
            latitude = Double.parseDouble(element.getAttribute("Lat").trim());
            longitude = Double.parseDouble(element.getAttribute("Long").trim());
        }
    }

    private String routeOptimise(Map<String, String> params) {
        if (server.accounts.sessionForTransaction(params.getOrDefault("strGUID", "")) == null) {
            return error("The transaction GUID is not valid");
        }
        Stop start = null;
        Stop end = null;
        List<Stop> stops = new ArrayList<>();
        try {
            Document request = parse(new InputSource(new StringReader(params.getOrDefault("strInputRoutes", ""))));
            for (Node node = request.getDocumentElement().getFirstChild(); node != null; node = node.getNextSibling()) {
                if (!(node instanceof Element)) {
                    continue;
                }
                String name = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
                if (name.equalsIgnoreCase("MappointStart")) {
                    start = new Stop((Element) node);
                } else if (name.equalsIgnoreCase("MappointEnd")) {
                    end = new Stop((Element) node);
                } else if (name.equalsIgnoreCase("MappointTravelStop")) {
                    stops.add(new Stop((Element) node));
                }
            }
        } catch (Exception e) {
            return error("The route request cannot be read: " + e.getMessage());
        }
        if (start == null || stops.isEmpty()) {
            return error("The route request needs a start and at least one stop");
        }

        StringBuilder routes = new StringBuilder("<RoutesOptimized>");
        Stop from = start;
        int sequence = 1;
        while (!stops.isEmpty()) {
            Stop nearest = stops.get(0);
            for (Stop stop : stops) {
                if (meters(from, stop) < meters(from, nearest)) {
                    nearest = stop;
                }
            }
            stops.remove(nearest);
            routes.append(leg(sequence++, from, nearest));
            from = nearest;
        }
        if (end != null) {
            routes.append(leg(sequence, from, end));
        }
        return routes.append("</RoutesOptimized>").toString();
    }

    private static String leg(int sequence, Stop from, Stop to) {
        return "<Travelstop Sequence=\"" + sequence + "\" Distance=\"" + Math.round(meters(from, to)) + "\">"
                + "<MappointStart Code=\"" + escape(from.code) + "\" Lat=\"" + from.latitude + "\" Long=\"" + from.longitude + "\"/>"
                + "<MappointEnd Code=\"" + escape(to.code) + "\" Lat=\"" + to.latitude + "\" Long=\"" + to.longitude + "\"/>"
                + "</Travelstop>";
    }

    /** Great-circle distance in metres. */
    private static double meters(Stop a, Stop b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
