// Stand-in for the app's web service, for tests and tries: NOT the real server.
// It serves the endpoints of fr.fendato.arrachage.api.ApiService on a loopback port, with the
// small data set of StubData, and really does the work (queries, login, tokens, validations).
package fr.fendato.arrachage.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Start with {@link #start(int)} (0 = a free port) or {@code main [port]}; stop with {@link #stop()}.
 * Users: DUPONT/1234, MARTIN/abcd, DURAND/azerty. Every path but /SoftUser and /Auth/* needs
 * "Authorization: Bearer &lt;token from /Auth/login&gt;".
 */
public final class WebServiceStub {
    /** "METHOD path?rawquery" of every request received, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private final HttpServer server;
    private final StubData data = new StubData();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();        // token -> user
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>(); // refresh token -> user
    private final SecureRandom random = new SecureRandom();
    private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** Endpoints that answer {"value":[...]} from one table, with filter, orderby, top and skip. */
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    private WebServiceStub(HttpServer server) {
        this.server = server;
        Object[] t = {"/ParamSoc", data.paramSoc, "/ArtPresentation", data.artPresentations, "/ArtFamily", data.artFamilies,
            "/Emplacement", data.emplacements, "/UniteVente", data.uniteVentes, "/Carrier", data.carriers, "/Depot", data.depots,
            "/OrdCriteria1", data.ordCriteria1, "/OrdCriteria2", data.ordCriteria2, "/OrdCriteria3", data.ordCriteria3,
            "/OrdDesignCriteria", data.ordDesignCriteria, "/StoDesignCriteria", data.stoDesignCriteria,
            "/ArtDesignCriteria", data.artDesignCriteria, "/Customer", data.customers, "/AdvancedSearchLotstock", data.lots};
        for (int i = 0; i < t.length; i += 2) tables.put((String) t[i], cast(t[i + 1]));
        server.createContext("/", this::handle);
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> cast(Object o) { return (List<JsonObject>) o; }

    /** Binds 127.0.0.1:port (0 = a free port) and starts serving. */
    public static WebServiceStub start(int port) throws IOException {
        WebServiceStub stub = new WebServiceStub(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        stub.server.start();
        return stub;
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws Exception {
        WebServiceStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(stub.url());
        System.err.println("Web service stand-in (not the real server); users DUPONT/1234, MARTIN/abcd, DURAND/azerty. Ctrl-C stops it.");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ criteria table

    enum Match {
        NUMBER,     // numeric equality
        NEAR,       // number within +-0.00001
        DATE_RANGE, // NAME_FROM / NAME_TO, yyyy-MM-dd, on the first 10 chars
        CODE,       // equality (case-insensitive) with the code; "code (label)" or "x(code=Y, ...)" give the code
        TEXT,       // equality (case-insensitive) with the text
        CONTAINS,   // lower-case contains
        STARTS,     // lower-case startswith
        LIST,       // one of a comma/semicolon separated list
        YES_NO,     // Oui -> 1, Non -> 0, Tous -> no filter
        DONE,       // Oui -> field not null, Non -> field null, Tous -> no filter
        CRITICITY,  // CRITICAL / "Critique" -> CRITICAL; WORRYING / "Inquiétant/Critique" -> WORRYING or CRITICAL; Tous -> none
        LEVEL,      // order status code (or its label); -1 / Tous -> none
        CUSTOMER    // customer number -> equality; other text -> contained in "name firstname"
    }

    static final class Criterion {
        final Match match; final String[] fields;
        Criterion(Match match, String... fields) { this.match = match; this.fields = fields; }
    }

    /**
     * Search criteria of the list screen, sent as extra query parameters of GET /Preparation, named
     * by criteria.SearchCriterion (pairing of notes/list-screen.md section 2). Unknown names are ignored.
     */
    static final Map<String, Criterion> CRITERIA = new LinkedHashMap<>();
    static {
        CRITERIA.put("ORDER_NUMBER", new Criterion(Match.NUMBER, "OrderOrdnoorder"));
        CRITERIA.put("CUSTOMER", new Criterion(Match.CUSTOMER, "OrderOrdnocustomer"));
        CRITERIA.put("PREPARATION_DATE", new Criterion(Match.DATE_RANGE, "OrderOrdprepareDate"));
        CRITERIA.put("EXPEDITION_DATE", new Criterion(Match.DATE_RANGE, "OrderOrdexpedate"));
        CRITERIA.put("ARTICLE_DESIGNATION", new Criterion(Match.CONTAINS, "OrderLineOdlartdesign"));
        CRITERIA.put("STOCK_ALERT", new Criterion(Match.CRITICITY, "OperationLineCriticity"));
        CRITERIA.put("criticity", new Criterion(Match.CRITICITY, "OperationLineCriticity"));
        CRITERIA.put("QUANTITY", new Criterion(Match.NEAR, "OrderLineOdlnumeric01"));
        CRITERIA.put("DEPOT", new Criterion(Match.CODE, "OrderLineLotStockStodepot"));
        CRITERIA.put("EMPLACEMENT", new Criterion(Match.CODE, "OrderLineLotStockStolocatemplacement"));
        CRITERIA.put("SIZE", new Criterion(Match.CODE, "OrderLineArticleArtpresentation"));
        CRITERIA.put("ARTICLE", new Criterion(Match.CODE, "OrderLineArticleArtfamilycode"));
        CRITERIA.put("VARIETY", new Criterion(Match.CODE, "OrderLineArticleArtsize"));
        CRITERIA.put("HEIGHT", new Criterion(Match.CODE, "OrderOrdcriteria1"));
        CRITERIA.put("CONDITIONING", new Criterion(Match.CODE, "OrderOrdcriteria2"));
        CRITERIA.put("CONTAINER", new Criterion(Match.CODE, "OrderOrdcriteria3"));
        CRITERIA.put("QUALITY", new Criterion(Match.CODE, "OrderDeliveryOrderDeocarrier"));
        CRITERIA.put("OPERATION_STATE", new Criterion(Match.LEVEL, "OrderOrdlevel"));
        CRITERIA.put("FAMILY", new Criterion(Match.CODE, "Oploperationtype", "OperationTypeOptdesignation"));
        CRITERIA.put("CUSTOMER_TYPE", new Criterion(Match.CODE, "Oploperator"));
        String[] yesNo = {"PRINTED", "LABELLED", "PREPARED", "SHIPPED", "INVOICED"};
        for (int k = 0; k < yesNo.length; k++) CRITERIA.put(yesNo[k], new Criterion(Match.YES_NO, "OrderOrdprintflag0" + (k + 1)));
        CRITERIA.put("URGENT", new Criterion(Match.DONE, "PreviousOperationLineOplvalidate"));
        CRITERIA.put("ORDER_LINE_NUMBER", new Criterion(Match.NUMBER, "OrderLineLotStockStopriority"));
        CRITERIA.put("ARTICLE_CODE", new Criterion(Match.STARTS, "OrderLineOdlhortipassarticleproducteur"));
        CRITERIA.put("LOT_CODE", new Criterion(Match.STARTS, "OrderLineOdlhortipassarticlejardinerie"));
        CRITERIA.put("ORDER_REFERENCE", new Criterion(Match.TEXT, "OrderDeliveryOrderDeonovague"));
        CRITERIA.put("NOTE", new Criterion(Match.TEXT, "OrderDeliveryOrderDeonovague2"));
        CRITERIA.put("PLOT", new Criterion(Match.CONTAINS, "PreviousOperationLineOplnotub"));
        CRITERIA.put("ROW", new Criterion(Match.CONTAINS, "PreviousOperationLineOplnodock"));
        CRITERIA.put("COLUMN", new Criterion(Match.LIST, "OrderDeliveryOrderDeoprecisionstransport"));
        String[] art = {"SPECIES", "GENUS", "CULTIVAR", "RANGE", "COLOR", "FLOWERING", "FOLIAGE", "EXPOSURE", "HARDINESS", "USAGE",
            "BRAND", "LABEL", "POT", "TRAY", "PALLET", "CARRIER", "ROUTE", "ZONE", "PRODUCER_CODE", "GARDEN_CENTER_CODE", "SUPPLIER_CODE"};
        for (int k = 0; k < art.length; k++) CRITERIA.put(art[k], new Criterion(Match.CODE, "OrderLineArticleArtcriteria" + (k + 1)));
    }

    /** Keeps the rows that pass every known criterion among the query parameters. */
    static List<JsonObject> applyCriteria(List<JsonObject> rows, Map<String, String> params) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean keep = true;
            for (Map.Entry<String, String> p : params.entrySet()) {
                String name = p.getKey(), bound = null;
                if (name.endsWith("_FROM") || name.endsWith("_TO")) {
                    bound = name.substring(name.lastIndexOf('_') + 1);
                    name = name.substring(0, name.lastIndexOf('_'));
                }
                Criterion c = CRITERIA.get(name);
                if (c == null || p.getValue() == null || p.getValue().isBlank()) continue;
                if ((c.match == Match.DATE_RANGE) != (bound != null)) continue;
                if (!matches(c, bound, p.getValue().trim(), row)) { keep = false; break; }
            }
            if (keep) out.add(row);
        }
        return out;
    }

    static boolean matches(Criterion c, String bound, String v, JsonObject row) {
        Object f = ODataQuery.value(row, c.fields[0]);
        String fs = f == null ? null : ODataQuery.str(f), lv = v.toLowerCase(Locale.ROOT);
        switch (c.match) {
            case NUMBER: { Double a = ODataQuery.asNumber(f), b = ODataQuery.asNumber(v); return a != null && a.equals(b); }
            case NEAR: { Double a = ODataQuery.asNumber(f), b = ODataQuery.asNumber(v.replace(',', '.')); return a != null && b != null && Math.abs(a - b) <= 0.00001; }
            case DATE_RANGE: {
                String day = v.matches("\\d{2}/\\d{2}/\\d{4}") ? v.substring(6) + "-" + v.substring(3, 5) + "-" + v.substring(0, 2) : v;
                if (fs == null || fs.length() < 10) return false;
                int cmp = fs.substring(0, 10).compareTo(day.length() >= 10 ? day.substring(0, 10) : day);
                return bound.equals("FROM") ? cmp >= 0 : cmp <= 0;
            }
            case CODE: {
                String code = codeOf(v);
                for (String field : c.fields) {
                    Object x = ODataQuery.value(row, field);
                    if (x != null && (ODataQuery.str(x).equalsIgnoreCase(code) || ODataQuery.str(x).equalsIgnoreCase(v))) return true;
                }
                return false;
            }
            case TEXT: return fs != null && fs.equalsIgnoreCase(v);
            case CONTAINS: return fs != null && fs.toLowerCase(Locale.ROOT).contains(lv);
            case STARTS: return fs != null && fs.toLowerCase(Locale.ROOT).startsWith(lv);
            case LIST:
                for (String item : v.split("[,;]")) if (fs != null && fs.equalsIgnoreCase(item.trim())) return true;
                return false;
            case YES_NO:
                if (lv.equals("oui") || lv.equals("1")) return "1".equals(fs);
                if (lv.equals("non") || lv.equals("0")) return !"1".equals(fs);
                return true;
            case DONE:
                if (lv.equals("oui") || lv.equals("1")) return fs != null && !fs.isEmpty();
                if (lv.equals("non") || lv.equals("0")) return fs == null || fs.isEmpty();
                return true;
            case CRITICITY:
                if (lv.equals("critical") || lv.equals("critique")) return "CRITICAL".equals(fs);
                if (lv.equals("worrying") || lv.startsWith("inqui")) return "CRITICAL".equals(fs) || "WORRYING".equals(fs);
                return true;
            case LEVEL: {
                String code = v;
                for (int i = 0; i < StubData.STATUS_LABELS.length; i += 2)
                    if (StubData.STATUS_LABELS[i + 1].equalsIgnoreCase(v)) code = StubData.STATUS_LABELS[i];
                if (code.equals("-1") || lv.equals("tous")) return true;
                Double a = ODataQuery.asNumber(f), b = ODataQuery.asNumber(codeOf(code));
                return a != null && a.equals(b);
            }
            default: { // CUSTOMER
                String code = codeOf(v);
                if (code.matches("\\d+")) { Double a = ODataQuery.asNumber(f); return a != null && a == Double.parseDouble(code); }
                String name = (ODataQuery.value(row, "OrderCustomerCusname") + " " + ODataQuery.value(row, "OrderCustomerCusfirstname")).toLowerCase(Locale.ROOT);
                return name.contains(lv);
            }
        }
    }

    /** "S01" -> S01; "S01 (Site principal)" -> S01; "Depot(code=S01, designation=...)" -> S01. */
    static String codeOf(String v) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)(?:code|nocustomer)=([^,)]*)").matcher(v);
        if (m.find()) return m.group(1).trim();
        int i = v.indexOf(" (");
        if (i > 0) return v.substring(0, i).trim();
        i = v.indexOf(" - ");
        return i > 0 ? v.substring(0, i).trim() : v.trim();
    }

    // ------------------------------------------------------------------ HTTP

    private static final class Reply extends RuntimeException {
        final int status; final String body;
        Reply(int status, String body) { super(body, null, false, false); this.status = status; this.body = body; }
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath(), raw = ex.getRequestURI().getRawQuery();
        requests.add(method + " " + path + (raw == null ? "" : "?" + raw));
        int status = 200;
        String body;
        try {
            synchronized (data) { body = route(ex, method, path, query(raw)); }
            if (body == null) status = 204;
        } catch (Reply r) { status = r.status; body = r.body;
        } catch (ODataQuery.QueryException e) { status = 400; body = e.getMessage();
        } catch (RuntimeException e) { status = 500; body = "Erreur interne du service: " + e; }
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        boolean json = body != null && (body.startsWith("{") || body.startsWith("["));
        ex.getResponseHeaders().set("Content-Type", (json ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(status, status == 204 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (status != 204) os.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? part : part.substring(0, i), StandardCharsets.UTF_8);
            q.put(k.startsWith("$") ? k.substring(1) : k, i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private String route(HttpExchange ex, String method, String path, Map<String, String> q) throws IOException {
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        if (path.equals("/Auth/login")) return login(need(method, "POST", readJson(ex)));
        if (path.equals("/Auth/refresh-token")) return refresh(need(method, "POST", readJson(ex)));
        if (path.equals("/SoftUser")) return list(method, data.softUsers, q);
        String user = authenticate(ex);
        List<JsonObject> table = tables.get(path);
        if (table != null) return list(method, table, q);
        if (path.matches("/ArtCriteria([1-9]|1\\d|2[01])")) { // values of article criterion n: K<n>A..K<n>C
            int n = Integer.parseInt(path.substring("/ArtCriteria".length()));
            List<JsonObject> values = new ArrayList<>();
            for (char v = 'A'; v <= 'C'; v++) values.add(StubData.obj("Parcodeparam", "K" + n + v, "Pardesignation", "Critère " + n + " " + v));
            return list(method, values, q);
        }
        switch (path) {
            case "/OperationType": // a bare list, not {"value":[...]}
                need(method, "GET", null);
                return gson.toJson(array(ODataQuery.apply(data.operationTypes, q.get("filter"), q.get("orderby"), q.get("top"), q.get("skip"))));
            case "/Preparation": {
                need(method, "GET", null);
                Map<String, String> criteria = new LinkedHashMap<>(q);
                for (String k : new String[]{"filter", "orderby", "top", "skip"}) criteria.remove(k);
                // validate the query before the criteria so a bad filter is always a 400
                ODataQuery.parseFilter(q.get("filter"));
                List<JsonObject> rows = applyCriteria(data.preparations(), criteria);
                return wrap(ODataQuery.apply(rows, q.get("filter"), q.get("orderby"), q.get("top"), q.get("skip")));
            }
            case "/PreparationDetail": {
                need(method, "GET", null);
                JsonObject d = data.preparationDetail(intParam(q, "Ordnoorder"), intParam(q, "Odlnoorderline"));
                if (d == null) throw new Reply(404, "Ligne de commande inconnue: " + q.get("Ordnoorder") + "/" + q.get("Odlnoorderline"));
                return gson.toJson(d);
            }
            case "/OperationLine": {
                need(method, "PATCH", null);
                return patchOperationLine(user, intParam(q, "Oplnoorder"), intParam(q, "Oplnoorderline"), q.get("Oplperationtype"), readJson(ex));
            }
            case "/OperationLine/MultipleValidation":
                need(method, "PUT", null);
                return multipleValidation(user, readJson(ex));
            default:
                throw new Reply(404, "Ressource inconnue: " + path);
        }
    }

    private String list(String method, List<JsonObject> rows, Map<String, String> q) {
        need(method, "GET", null);
        return wrap(ODataQuery.apply(rows, q.get("filter"), q.get("orderby"), q.get("top"), q.get("skip")));
    }

    private String wrap(List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        o.add("value", array(rows));
        return gson.toJson(o);
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    private static <T> T need(String method, String wanted, T value) {
        if (!method.equalsIgnoreCase(wanted)) throw new Reply(405, "Méthode " + method + " non permise ici (attendu " + wanted + ")");
        return value;
    }

    private static int intParam(Map<String, String> q, String name) {
        try {
            return Integer.parseInt(q.get(name).trim());
        } catch (RuntimeException e) {
            throw new Reply(400, "Paramètre " + name + " manquant ou invalide");
        }
    }

    private static JsonElement readJson(HttpExchange ex) throws IOException {
        String s = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            return s.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(s);
        } catch (RuntimeException e) {
            throw new Reply(400, "Corps JSON invalide");
        }
    }

    // ------------------------------------------------------------------ auth

    private String login(JsonElement body) {
        String name = str(body, "Username"), pass = str(body, "Password");
        for (Map.Entry<String, String> u : data.passwords.entrySet()) {
            if (name != null && u.getKey().equalsIgnoreCase(name.trim()) && u.getValue().equals(pass)) {
                JsonObject o = new JsonObject();
                o.addProperty("Token", newToken(tokens, u.getKey()));
                o.addProperty("RefreshToken", newToken(refreshTokens, u.getKey()));
                return gson.toJson(o);
            }
        }
        throw new Reply(401, "Utilisateur ou mot de passe incorrect");
    }

    private String refresh(JsonElement body) {
        String user = refreshTokens.get(String.valueOf(str(body, "RefreshToken")));
        if (user == null) throw new Reply(401, "Jeton de rafraîchissement invalide");
        String old = str(body, "Token");
        if (old != null) tokens.remove(old);
        JsonObject o = new JsonObject();
        o.addProperty("Token", newToken(tokens, user));
        return gson.toJson(o);
    }

    private String newToken(Map<String, String> store, String user) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String t = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        store.put(t, user);
        return t;
    }

    private String authenticate(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        String user = h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? tokens.get(h.substring(7).trim()) : null;
        if (user == null) throw new Reply(401, "Jeton manquant ou invalide");
        return user;
    }

    private static String str(JsonElement body, String key) {
        if (body == null || !body.isJsonObject()) return null;
        JsonElement e = body.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ------------------------------------------------------------------ validations

    /**
     * PATCH /OperationLine: 204 and the line updated, or 400 {"<field id>":["message"]} when a value
     * can't be taken. Refusals: 501 quantity missing, not a number, negative or above the ordered
     * quantity; 502 comment over 255 chars; 510 lot id not a known lot; 511 depot code not an active
     * depot (Parutilise 1); 512 emplacement code unknown; 513/514 row/order not an integer >= 0;
     * 520/521 dock/tub over 10 chars; any editable field the operation type marks Required=1 left empty.
     */
    private String patchOperationLine(String user, int noOrder, int noLine, String type, JsonElement bodyEl) {
        JsonObject opl = type == null ? null : data.operationLine(noOrder, noLine, type);
        if (opl == null) throw new Reply(404, "Ligne d'opération inconnue: " + noOrder + "/" + noLine + "/" + type);
        if (!bodyEl.isJsonObject()) throw new Reply(400, "Corps JSON attendu: un objet de champs Opl*");
        JsonObject body = bodyEl.getAsJsonObject();
        Map<String, List<String>> errors = new LinkedHashMap<>();
        float ordered = data.orderLine(noOrder, noLine).get("OrderLineOdlquantityorder").getAsFloat();

        Double qty = ODataQuery.asNumber(value(body, "Oplquantity"));
        if (qty == null) err(errors, 501, "La quantité est obligatoire et doit être un nombre");
        else if (qty < 0) err(errors, 501, "La quantité doit être positive");
        else if (qty > ordered) err(errors, 501, "La quantité dépasse la quantité commandée (" + ODataQuery.str((double) ordered) + ")");
        String comment = text(body, "Oplcomment");
        if (comment != null && comment.length() > 255) err(errors, 502, "Le commentaire dépasse 255 caractères");
        String lot = text(body, "Oplnolotstock");
        if (lot != null && (!lot.matches("\\d+(\\.0+)?") || StubData.find(data.lots, "Stoidlotstock", Double.parseDouble(lot)) == null))
            err(errors, 510, "Lot de stock inconnu: " + lot);
        String depot = text(body, "Opldepot");
        if (depot != null && (StubData.find(data.depots, "Parcodeparam", depot) == null || StubData.find(data.depots, "Parcodeparam", depot).get("Parutilise").getAsInt() != 1)) err(errors, 511, "Site inconnu ou non utilisé: " + depot);
        String emp = text(body, "Opllocatemplacement");
        if (emp != null && StubData.find(data.emplacements, "Empcode", emp) == null) err(errors, 512, "Secteur inconnu: " + emp);
        String[][] ints = {{"Opllocatrow", "513", "N° de rang"}, {"Opllocatorder", "514", "N° d'ordre"}};
        for (String[] f : ints) {
            String v = text(body, f[0]);
            if (v != null && !v.matches("\\d+(\\.0+)?")) err(errors, Integer.parseInt(f[1]), "Le " + f[2] + " doit être un entier positif: " + v);
        }
        if (text(body, "Oplnodock") != null && text(body, "Oplnodock").length() > 10) err(errors, 520, "Le N° de quai dépasse 10 caractères");
        if (text(body, "Oplnotub") != null && text(body, "Oplnotub").length() > 10) err(errors, 521, "Le N° de benne dépasse 10 caractères");
        String[] keyOf = {"502", "Oplcomment", "510", "Oplnolotstock", "511", "Opldepot", "512", "Opllocatemplacement",
            "513", "Opllocatrow", "514", "Opllocatorder", "520", "Oplnodock", "521", "Oplnotub"};
        for (JsonElement f : StubData.find(data.operationTypes, "OperationTypeOptoperationtype", type).getAsJsonArray("EditableFields")) {
            JsonObject fo = f.getAsJsonObject();
            if (fo.get("Required").getAsInt() != 1) continue;
            for (int i = 0; i < keyOf.length; i += 2)
                if (keyOf[i].equals(fo.get("Id").getAsString()) && text(body, keyOf[i + 1]) == null && !errors.containsKey(keyOf[i]))
                    err(errors, fo.get("Id").getAsInt(), "Champ obligatoire");
        }
        if (!errors.isEmpty()) throw new Reply(400, gson.toJson(errors));

        String now = LocalDateTime.now().format(TS);
        opl.addProperty("Oplquantity", qty.floatValue());
        if (body.has("Oplcomment")) opl.add("Oplcomment", jsonText(comment));
        if (body.has("Oplnolotstock")) opl.add("Oplnolotstock", lot == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive((int) Double.parseDouble(lot)));
        if (body.has("Opldepot")) opl.add("Opldepot", jsonText(depot));
        if (body.has("Opllocatemplacement")) opl.add("Opllocatemplacement", jsonText(emp));
        for (String[] f : ints) if (body.has(f[0])) {
            String v = text(body, f[0]);
            opl.add(f[0], v == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive((int) Double.parseDouble(v)));
        }
        if (body.has("Oplnodock")) opl.add("Oplnodock", jsonText(text(body, "Oplnodock")));
        if (body.has("Oplnotub")) opl.add("Oplnotub", jsonText(text(body, "Oplnotub")));
        validated(opl, user, now);
        return null;
    }

    /**
     * PUT /OperationLine/MultipleValidation, lines taken in the order sent. A line is refused when
     * it is unknown, when its quantity is negative or above the ordered quantity, or when the
     * previous step of its order line (lower Oplorder) is not validated yet (a step validated
     * earlier in the same request counts).
     */
    private String multipleValidation(String user, JsonElement body) {
        if (!body.isJsonArray()) throw new Reply(400, "Corps JSON attendu: une liste de lignes");
        JsonArray ok = new JsonArray(), ko = new JsonArray();
        String now = LocalDateTime.now().format(TS);
        for (JsonElement el : body.getAsJsonArray()) {
            JsonObject r = el.isJsonObject() ? el.getAsJsonObject() : new JsonObject();
            Double no = ODataQuery.asNumber(value(r, "Oplnoorder")), line = ODataQuery.asNumber(value(r, "Oplnoorderline"));
            Double qty = ODataQuery.asNumber(value(r, "Oplquantity"));
            String type = text(r, "Oploperationtype");
            JsonObject opl = no == null || line == null || type == null ? null : data.operationLine(no.intValue(), line.intValue(), type);
            List<String> errors = new ArrayList<>();
            if (opl == null) errors.add("Ligne d'opération inconnue");
            else {
                float ordered = data.orderLine(no.intValue(), line.intValue()).get("OrderLineOdlquantityorder").getAsFloat();
                JsonObject prev = data.previousStep(opl);
                if (prev != null && prev.get("Oplvalidate").isJsonNull())
                    errors.add("L'étape précédente (" + prev.get("OperationTypeOptdesignation").getAsString() + ") n'est pas validée");
                if (qty == null || qty < 0) errors.add("La quantité doit être un nombre positif");
                else if (qty > ordered) errors.add("La quantité dépasse la quantité commandée (" + ODataQuery.str((double) ordered) + ")");
            }
            if (errors.isEmpty()) {
                opl.addProperty("Oplquantity", qty.floatValue());
                validated(opl, user, now);
                JsonObject v = StubData.obj("Oplnoorder", no.intValue(), "Oplnoorderline", line.intValue(), "Oploperationtype", type,
                    "Oplquantity", qty.floatValue(), "Oplvalidate", now);
                ok.add(v);
            } else {
                JsonObject e = new JsonObject();
                JsonArray msgs = new JsonArray();
                errors.forEach(msgs::add);
                e.add("Errors", msgs);
                e.add("Oplnoorder", r.get("Oplnoorder"));
                e.add("Oplnoorderline", r.get("Oplnoorderline"));
                e.add("Oploperationtype", r.get("Oploperationtype"));
                ko.add(e);
            }
        }
        JsonObject res = new JsonObject();
        res.add("LinesValidated", ok);
        res.add("LinesWithError", ko);
        return gson.toJson(res);
    }

    private static void validated(JsonObject opl, String user, String now) {
        opl.addProperty("Oplvalidate", now);
        opl.addProperty("Oplvalidateuser", user);
        opl.addProperty("Oplupdateuser", user);
        opl.addProperty("Opllastupdate", now);
        if (opl.get("Oploperator").isJsonNull()) opl.addProperty("Oploperator", user);
    }

    private static void err(Map<String, List<String>> errors, int id, String message) {
        errors.computeIfAbsent(String.valueOf(id), k -> new ArrayList<>()).add(message);
    }

    private static Object value(JsonObject o, String key) { return ODataQuery.value(o, key); }

    /** Text of a member; null, absent and blank all give null. */
    private static String text(JsonObject o, String key) {
        Object v = ODataQuery.value(o, key);
        String s = v == null ? null : ODataQuery.str(v).trim();
        return s == null || s.isEmpty() ? null : s;
    }

    private static JsonElement jsonText(String s) { return s == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(s); }
}
