// Stand-in for the app's web service, for tests and tries: NOT the real server.
// Its small data set, generated in code (deterministic), kept as Gson JsonObjects whose member
// names are the JSON keys of the app's entities.
package fr.fendato.arrachage.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One state for everything: orders (Order* keys), order lines (OrderLine* keys, joined with their
 * article and lot) and operation lines (OperationLine keys). Preparation rows and
 * PreparationDetail are built from it on each request, so a validation shows in every later read.
 */
public final class StubData {
    // ------------------------------------------------------------------ reference tables
    public final List<JsonObject> softUsers = new ArrayList<>();
    public final Map<String, String> passwords = new java.util.LinkedHashMap<>(); // Sofname -> password
    public final List<JsonObject> paramSoc = new ArrayList<>();
    public final List<JsonObject> operationTypes = new ArrayList<>();
    public final List<JsonObject> artPresentations = new ArrayList<>();
    public final List<JsonObject> artFamilies = new ArrayList<>();
    public final List<JsonObject> emplacements = new ArrayList<>();
    public final List<JsonObject> uniteVentes = new ArrayList<>();
    public final List<JsonObject> carriers = new ArrayList<>();
    public final List<JsonObject> depots = new ArrayList<>();
    public final List<JsonObject> ordCriteria1 = new ArrayList<>(), ordCriteria2 = new ArrayList<>(), ordCriteria3 = new ArrayList<>();
    public final List<JsonObject> ordDesignCriteria = new ArrayList<>(), artDesignCriteria = new ArrayList<>(), stoDesignCriteria = new ArrayList<>();
    public final List<JsonObject> customers = new ArrayList<>();
    public final List<JsonObject> lots = new ArrayList<>();
    // ------------------------------------------------------------------ the orders
    public final List<JsonObject> orders = new ArrayList<>();
    /** Order lines, each with a hidden "_order" index into orders. */
    public final List<JsonObject> orderLines = new ArrayList<>();
    /** Operation lines, the state that PATCH and PUT change. */
    public final List<JsonObject> operationLines = new ArrayList<>();

    /** Fixed "today" of the data set, used for the criticity (days left before the preparation date). */
    public static final int REFERENCE_DAY_OF_DECEMBER = 1;
    static final String[] STATUS_LABELS = {"0", "Saisie", "10", "Validée", "20", "En préparation", "30", "A expédier", "40", "Expédiée", "50", "Livrée"};

    private static final String[][] DEPOTS = {{"S01", "Site principal", "1"}, {"S02", "Site nord", "1"}, {"S03", "Site sud", "1"}, {"S09", "Ancien site", "0"}};
    private static final String[][] EMPLACEMENTS = {{"A1", "Serre A1"}, {"A2", "Serre A2"}, {"B1", "Tunnel B1"}, {"B2", "Tunnel B2"}, {"C1", "Pleine terre C1"}, {"QUAI", "Zone de quai"}};
    private static final String[][] SIZES = {{"T1", "10/20 cm"}, {"T2", "20/30 cm"}, {"T3", "30/40 cm"}, {"T4", "40/60 cm"}, {"T5", "60/80 cm"}, {"T6", "80/100 cm"}};
    private static final String[][] PRESENTATIONS = {{"GOD", "Godet"}, {"CT3", "Conteneur 3 L"}, {"RN", "Racines nues"}, {"MOT", "Motte grillagée"}};
    private static final String[][] FAMILIES = {{"ARBU", "Arbustes"}, {"CONI", "Conifères"}, {"FRUI", "Fruitiers"}, {"VIVA", "Vivaces"}};
    private static final String[][] CARRIERS = {{"GEO", "Géodis"}, {"TRA", "Transports Martin"}, {"CLI", "Enlèvement client"}};
    private static final String[][] CRIT1 = {{"R01", "Ouest"}, {"R02", "Centre"}, {"R03", "Sud"}};
    private static final String[][] CRIT2 = {{"P1", "Normale"}, {"P2", "Urgente"}};
    private static final String[][] CRIT3 = {{"PRO", "Professionnel"}, {"COL", "Collectivité"}, {"PAR", "Particulier"}};
    private static final String[][] REPS = {{"R1", "Paul Girard"}, {"R2", "Anne Roux"}, {"R3", "Luc Petit"}};
    /** genre (Artsort), species, variety, commercial name, family, presentation, size. */
    private static final String[][] ARTICLES = {
        {"Acer", "palmatum", "Atropurpureum", "Érable du Japon", "ARBU", "CT3", "T5"},
        {"Buxus", "sempervirens", "Rotundifolia", "Buis commun", "ARBU", "GOD", "T2"},
        {"Hydrangea", "macrophylla", "Bouquet Rose", "Hortensia", "ARBU", "CT3", "T3"},
        {"Lavandula", "angustifolia", "Hidcote", "Lavande vraie", "VIVA", "GOD", "T1"},
        {"Taxus", "baccata", "Fastigiata", "If d'Irlande", "CONI", "MOT", "T6"},
        {"Thuja", "occidentalis", "Smaragd", "Thuya émeraude", "CONI", "MOT", "T6"},
        {"Malus", "domestica", "Reine des Reinettes", "Pommier", "FRUI", "RN", "T6"},
        {"Prunus", "avium", "Burlat", "Cerisier", "FRUI", "RN", "T5"},
        {"Rosa", "hybrida", "Pierre de Ronsard", "Rosier grimpant", "ARBU", "CT3", "T4"},
        {"Geranium", "macrorrhizum", "Spessart", "Géranium vivace", "VIVA", "GOD", "T1"},
        {"Pinus", "mugo", "Mughus", "Pin de montagne", "CONI", "CT3", "T3"},
        {"Salvia", "nemorosa", "Caradonna", "Sauge des bois", "VIVA", "GOD", "T2"}};
    private static final String[][] CUSTOMERS = {{"Jardiland", "Angers"}, {"Truffaut", "Paris 13"}, {"Botanic", "Grenoble"},
        {"Gamm Vert", "Cholet"}, {"Pépinières Leroy", "Marc"}, {"Martin", "Sophie"}, {"Paysages de l'Ouest", "Nantes"},
        {"Mairie de Tours", "Espaces verts"}, {"Villaverde", "Lyon"}, {"Bernard", "Lucie"}};
    /** code, designation, critical deadline, worrying deadline (days before the preparation date). */
    private static final Object[][] OPERATIONS = {{"ARR", "Arrachage", 6, 12}, {"PRE", "Préparation", 5, 10},
        {"CON", "Conditionnement", 4, 9}, {"EXP", "Expédition", 3, 8}};

    public StubData() {
        // Users (Sofname / password): DUPONT/1234, MARTIN/abcd, DURAND/azerty
        String[][] users = {{"1", "DUPONT", "1234"}, {"2", "MARTIN", "abcd"}, {"3", "DURAND", "azerty"}};
        for (String[] u : users) {
            JsonObject o = obj("Sofnouser", Integer.parseInt(u[0]), "Sofname", u[1], "Soflevel", 1, "Soflanguage", 1,
                "Sofordercreatemode", 0, "Sofapiaccess", 1);
            for (String c : new String[]{"Sofcolor1", "Sofcolor2", "Sofcolor3", "Sofcolorachat", "Sofcolorcommande", "Sofcolorconso",
                "Sofcolorculture", "Sofcolorevenement", "Sofcolorfacteur", "Sofcolorlot", "Sofcolorobjprod", "Sofcolorobjvente",
                "Sofcoloroperation", "Sofcolorphase", "Sofcolorsecteur"}) o.addProperty(c, 0xFFFFFF);
            softUsers.add(o);
            passwords.put(u[1], u[2]);
        }
        paramSoc.add(obj("Socparam", "OrderPreparationDashBoardOrderAllowDevalidateOperation", "Socuser", "DUPONT", "Socvalue", "1"));
        paramSoc.add(obj("Socparam", "OrderPreparationDashBoardPageSize", "Socuser", "", "Socvalue", "50"));

        for (Object[] op : OPERATIONS) operationTypes.add(operationType((String) op[0], (String) op[1]));
        for (String[] p : PRESENTATIONS) artPresentations.add(par(p[0], p[1]));
        for (String[] f : FAMILIES) artFamilies.add(par(f[0], f[1]));
        for (String[] e : EMPLACEMENTS) emplacements.add(obj("Empcode", e[0], "Empdesignation", e[1]));
        for (String[] s : SIZES)
            uniteVentes.add(obj("Unvcode", s[0], "UnvcodeTypeuv", s[0], "Unvdesignation", s[1], "Unvcontenance", null, "Unvpoidsnet", null, "Unvpoidsbrut", null));
        for (String[] c : CARRIERS) carriers.add(obj("Carcode", c[0], "Cardesignation", c[1]));
        for (String[] d : DEPOTS) {
            JsonObject o = par(d[0], d[1]);
            o.addProperty("Parutilise", Integer.parseInt(d[2]));
            depots.add(o);
        }
        for (String[] c : CRIT1) ordCriteria1.add(par(c[0], c[1]));
        for (String[] c : CRIT2) ordCriteria2.add(par(c[0], c[1]));
        for (String[] c : CRIT3) ordCriteria3.add(par(c[0], c[1]));
        String[][] ordDesign = {{"CR1", "Région"}, {"CR2", "Priorité"}, {"CR3", "Type de client"}, {"F01", "Bon préparé"},
            {"N01", "Nb de colis"}, {"T01", "Réf. producteur"}, {"T02", "Réf. jardinerie"}};
        for (String[] c : ordDesign) ordDesignCriteria.add(par(c[0], c[1]));
        String[][] artDesign = {{"FAM", "Famille"}, {"PRE", "Présentation"}, {"TAI", "Taille"}, {"GEN", "Genre"}, {"ESP", "Espèce"}, {"VAR", "Variété"}};
        for (String[] c : artDesign) artDesignCriteria.add(par(c[0], c[1]));
        for (int k = 1; k <= 21; k++) artDesignCriteria.add(par(String.format("C%02d", k), "Critère article " + k));
        String[][] stoDesign = {{"CR1", "Zone"}, {"CR2", "Exposition"}, {"CR3", "Arrosage"}, {"SEC", "Secteur"}};
        for (String[] c : stoDesign) stoDesignCriteria.add(par(c[0], c[1]));
        for (int i = 0; i < CUSTOMERS.length; i++)
            customers.add(obj("Cusnocustomer", String.valueOf(101 + i), "Cusname", CUSTOMERS[i][0], "Cusfirstname", CUSTOMERS[i][1]));

        // 45 lots of stock: article i % 12, spread over depots and emplacements
        for (int i = 0; i < 45; i++) {
            String[] a = ARTICLES[i % 12];
            String[] d = DEPOTS[(i / 12 + i) % 3], e = EMPLACEMENTS[(i * 7) % 5];
            JsonObject l = obj("Stoidlotstock", 5001 + i, "Stoarticle", 1001 + i % 12, "Stodepot", d[0], "Stolocatemplacement", e[0],
                "Stolocatrow", 1 + i % 9, "Stolocatorder", 1 + (i * 5) % 12, "Stopriority", 1 + i % 5,
                "Stocomment", i % 4 == 0 ? "Lot contrôlé" : "", "Stowait", i % 15 == 14 ? 1 : 0, "Stooutofdate", i % 20 == 19 ? 1 : 0,
                "Stototalmode", 0, "Stoforecast", 0, "ArticleArtnotinlist", 0, "Stoquantity", 40 + (i * 13) % 200);
            addArticle(l, "Article", i % 12);
            lots.add(l);
        }

        // 60 orders with 1 to 3 lines; steps ARR, PRE, (CON on one line in three), EXP
        for (int i = 0; i < 60; i++) {
            String[] cus = CUSTOMERS[i % 10];
            int expDay = 4 + (i * 7) % 25, prepDay = expDay - 1 - i % 3, level = new int[]{10, 20, 20, 30, 0}[i % 5];
            String[] carrier = CARRIERS[i % 3], rep = REPS[i % 3];
            JsonObject o = obj("OrderOrdnoorder", 24001 + i, "OrderOrdnocustomer", 101 + i % 10,
                "OrderCustomerCusname", cus[0], "OrderCustomerCusfirstname", cus[1],
                "OrderOrdexpedate", String.format("2026-12-%02dT00:00:00", expDay),
                "OrderOrdprepareDate", String.format("2026-12-%02dT00:00:00", prepDay),
                "OrderOrdeffectiveexpdate", i % 20 == 19 ? "2026-11-28T00:00:00" : null,
                "OrderOrdlevel", level, "Pardesignation", statusLabel(level),
                "OrderOrdrepcode", rep[0], "OrderRepresentantPardesignation", rep[1], "OrderRepresentantRepname2", i % 4 == 0 ? " / Marc Blanc" : "",
                "OrderOrdcriteria1", CRIT1[i % 3][0], "OrderOrdCriteria1Pardesignation", CRIT1[i % 3][1],
                "OrderOrdcriteria2", CRIT2[i % 2][0], "OrderOrdCriteria2Pardesignation", CRIT2[i % 2][1],
                "OrderOrdcriteria3", CRIT3[(i / 2) % 3][0], "OrderOrdCriteria3Pardesignation", CRIT3[(i / 2) % 3][1],
                "OrderDeliveryOrderDeocarrier", carrier[0], "OrderDeliveryOrderCarrierCardesignation", carrier[1],
                "OrderDeliveryOrderDeodeliveryround", "T0" + (1 + i % 4),
                "OrderDeliveryOrderDeoname", i % 6 == 5 ? "Chantier " + cus[0] : cus[0],
                "OrderDeliveryOrderDeofirstname", cus[1],
                "OrderDeliveryOrderDeonovague", "V" + (1 + i % 5), "OrderDeliveryOrderDeonovague2", "W" + (1 + i % 3),
                "OrderDeliveryOrderDeoprecisionstransport", new String[]{"Hayon", "Appeler avant", "", "Palettes perdues"}[i % 4]);
            for (int k = 1; k <= 5; k++) o.addProperty("OrderOrdprintflag0" + k, (i * (k + 1)) % 3 == 0 ? 1 : 0);
            orders.add(o);
            for (int l = 1; l <= 1 + i % 3; l++) {
                int art = (i * 5 + l * 3) % 12;
                int lotIdx = art + 12 * ((i + l) % (art < 9 ? 4 : 3));
                JsonObject lot = lots.get(lotIdx);
                float qty = 5f * (1 + (i * 3 + l) % 12);
                JsonObject ol = obj("_order", i, "OrderLineOdlnoorderline", l, "OrderLineOdlnoarticle", 1001 + art,
                    "OrderLineOdlartdesign", ARTICLES[art][0] + " " + ARTICLES[art][1] + " '" + ARTICLES[art][2] + "' "
                        + SIZES[Integer.parseInt(ARTICLES[art][6].substring(1)) - 1][1],
                    "OrderLineOdlquantityorder", qty, "OrderLineOdlarrangement", (i * l) % 4,
                    "OrderLineOdllabelcomment", (i + l) % 4 == 0 ? "Fragile, manipuler avec soin" : "",
                    "OrderLineOdlnolotstock", lot.get("Stoidlotstock").getAsInt(),
                    "OrderLineOdlnumeric01", (1 + (i + l) % 4) + ".5", "OrderLineOdlmodifdesign", (i + l) % 7 == 0 ? 1 : 0,
                    "OrderLineOdlhortipassarticleproducteur", String.format("HP%04d%02d", 1001 + art, l),
                    "OrderLineOdlhortipassarticlejardinerie", String.format("HJ%02d%04d", l, 24001 + i));
                addArticle(ol, "OrderLineArticle", art);
                for (String k : new String[]{"Stodepot", "Stolocatemplacement", "Stolocatrow", "Stolocatorder", "Stopriority", "Stocomment"})
                    ol.add("OrderLineLotStock" + k, lot.get(k));
                String[] dep = depot(lot.get("Stodepot").getAsString());
                int d = Integer.parseInt(dep[0].substring(1));
                ol.addProperty("OrderLineLotStockDepotPardesignation", dep[1]);
                ol.addProperty("OrderLineLotStockDepotParcriteria01", "Z" + d);
                ol.addProperty("OrderLineLotStockDepotDepotCriteria01Pardesignation", "Zone " + (char) ('A' + d - 1));
                ol.addProperty("OrderLineLotStockDepotPartypeofdepot", d == 3 ? "VEN" : "PRO");
                ol.addProperty("OrderLineLotStockDepotTypeOfDepotPardesignation", d == 3 ? "Vente" : "Production");
                ol.addProperty("OrderLineLotStockEmplacementEmpdesignation", emplacementLabel(lot.get("Stolocatemplacement").getAsString()));
                ol.addProperty("OrderLineLotStockEmplacementEmpgroup", "G" + (1 + lotIdx % 2));
                orderLines.add(ol);

                List<Object[]> steps = new ArrayList<>();
                for (Object[] op : OPERATIONS) if (!op[0].equals("CON") || (i + l) % 3 == 0) steps.add(op);
                int validated = (i * 3 + l) % (steps.size() + 1); // the first `validated` steps are done
                for (int s = 0; s < steps.size(); s++) {
                    Object[] op = steps.get(s);
                    boolean done = s < validated;
                    String ts = String.format("2026-11-%02dT%02d:%02d:00", 20 + s, 8 + (i + s) % 9, (i * 7) % 60);
                    operationLines.add(obj("Oplnoorder", 24001 + i, "Oplnoorderline", l, "Oploperationtype", op[0], "Oplorder", s + 1,
                        "OperationTypeOptdesignation", op[1], "OperationTypeOptcriticaldeadline", op[2], "OperationTypeOptworryingdeadline", op[3],
                        "Oplcreator", "ADMIN", "Oplentrydate", "2026-11-15T07:30:00", "Opllastupdate", done ? ts : "2026-11-15T07:30:00",
                        "Oplupdateuser", done ? "DUPONT" : "ADMIN", "Oplvalidateuser", done ? "DUPONT" : "",
                        "Oplvalidate", done ? ts : null, "Oplquantity", done ? (Object) (i % 7 == 0 ? qty - 1 : qty) : null,
                        "Oploperator", done ? "DUPONT" : new String[]{"DUPONT", "MARTIN", null}[(i + s) % 3],
                        "Oplcomment", done && i % 5 == 0 ? "RAS" : null,
                        "Oplnolotstock", done ? lot.get("Stoidlotstock").getAsInt() : null,
                        "Opldepot", done ? lot.get("Stodepot").getAsString() : null,
                        "Opllocatemplacement", done ? lot.get("Stolocatemplacement").getAsString() : null,
                        "Opllocatrow", done ? lot.get("Stolocatrow").getAsInt() : null,
                        "Opllocatorder", done ? lot.get("Stolocatorder").getAsInt() : null,
                        "Oplnodock", done ? "Q" + (1 + i % 4) : null, "Oplnotub", done ? "B" + (10 + i % 12) : null,
                        "Opltext01", null, "Opltext02", null));
                }
            }
        }
    }

    // ------------------------------------------------------------------ views built from the state

    /** Every Preparation row: one per operation line, joined with its order, order line and previous step. */
    public List<JsonObject> preparations() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject opl : operationLines) rows.add(preparation(opl));
        return rows;
    }

    public JsonObject preparation(JsonObject opl) {
        JsonObject line = orderLine(opl.get("Oplnoorder").getAsInt(), opl.get("Oplnoorderline").getAsInt());
        JsonObject order = orders.get(line.get("_order").getAsInt());
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> e : order.entrySet()) row.add(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : line.entrySet()) if (!e.getKey().startsWith("_")) row.add(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : opl.entrySet()) row.add(e.getKey(), e.getValue().deepCopy());
        JsonObject prev = previousStep(opl);
        row.add("PreviousOperationLineOploperationtype", prev == null ? JsonNull.INSTANCE : prev.get("Oploperationtype"));
        for (String k : new String[]{"Oplvalidate", "Oplquantity", "Oplnotub", "Oplnodock"})
            row.add("PreviousOperationLineOpl" + k.substring(3), prev == null ? JsonNull.INSTANCE : prev.get(k).deepCopy());
        row.addProperty("OperationLineCriticity", criticity(opl, order));
        return row;
    }

    /**
     * CRITICAL when the line is not validated and the days left before the order's preparation date
     * (from the fixed reference day 2026-12-01) are at most the operation's critical deadline,
     * WORRYING when at most its worrying deadline, "" otherwise.
     */
    static String criticity(JsonObject opl, JsonObject order) {
        if (!opl.get("Oplvalidate").isJsonNull()) return "";
        int days = Integer.parseInt(order.get("OrderOrdprepareDate").getAsString().substring(8, 10)) - REFERENCE_DAY_OF_DECEMBER;
        if (days <= opl.get("OperationTypeOptcriticaldeadline").getAsInt()) return "CRITICAL";
        if (days <= opl.get("OperationTypeOptworryingdeadline").getAsInt()) return "WORRYING";
        return "";
    }

    /** PreparationDetail of one order line (names without the "OrderLine" prefix), or null. */
    public JsonObject preparationDetail(int noOrder, int noOrderLine) {
        JsonObject line = orderLine(noOrder, noOrderLine);
        if (line == null) return null;
        JsonObject d = new JsonObject();
        for (Map.Entry<String, JsonElement> e : orders.get(line.get("_order").getAsInt()).entrySet()) d.add(e.getKey(), e.getValue());
        for (Map.Entry<String, JsonElement> e : line.entrySet())
            if (e.getKey().startsWith("OrderLine")) d.add(e.getKey().substring("OrderLine".length()), e.getValue());
        JsonArray lines = new JsonArray();
        for (JsonObject opl : stepsOf(noOrder, noOrderLine)) lines.add(opl.deepCopy());
        d.add("OperationLines", lines);
        return d;
    }

    public JsonObject orderLine(int noOrder, int noOrderLine) {
        for (JsonObject l : orderLines)
            if (orders.get(l.get("_order").getAsInt()).get("OrderOrdnoorder").getAsInt() == noOrder
                && l.get("OrderLineOdlnoorderline").getAsInt() == noOrderLine) return l;
        return null;
    }

    public JsonObject operationLine(int noOrder, int noOrderLine, String type) {
        for (JsonObject o : stepsOf(noOrder, noOrderLine)) if (o.get("Oploperationtype").getAsString().equals(type)) return o;
        return null;
    }

    /** The steps of one order line, in Oplorder order. */
    public List<JsonObject> stepsOf(int noOrder, int noOrderLine) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : operationLines)
            if (o.get("Oplnoorder").getAsInt() == noOrder && o.get("Oplnoorderline").getAsInt() == noOrderLine) out.add(o);
        out.sort(java.util.Comparator.comparingInt(o -> o.get("Oplorder").getAsInt()));
        return out;
    }

    /** The step just before this one on the same order line, or null for the first step. */
    public JsonObject previousStep(JsonObject opl) {
        JsonObject prev = null;
        for (JsonObject o : stepsOf(opl.get("Oplnoorder").getAsInt(), opl.get("Oplnoorderline").getAsInt())) {
            if (o == opl) return prev;
            prev = o;
        }
        return null;
    }

    /** First row whose member `key` reads as `value` (numbers compared by value), or null. */
    public static JsonObject find(List<JsonObject> rows, String key, Object value) {
        for (JsonObject r : rows) {
            Object v = ODataQuery.value(r, key);
            if (v != null && ODataQuery.str(v).equals(value instanceof Number ? ODataQuery.str(((Number) value).doubleValue()) : String.valueOf(value))) return r;
        }
        return null;
    }

    static String statusLabel(int level) {
        for (int i = 0; i < STATUS_LABELS.length; i += 2) if (STATUS_LABELS[i].equals(String.valueOf(level))) return STATUS_LABELS[i + 1];
        return null;
    }

    // ------------------------------------------------------------------ helpers

    /** Displayed field ids of the details screen and editable ids (id, required) per operation type. */
    private static JsonObject operationType(String code, String designation) {
        int[] shown; int[][] editable;
        switch (code) {
            case "ARR": shown = new int[]{1, 5, 11, 2, 21, 23, 24, 25, 26, 10, 103, 104, 100};
                editable = new int[][]{{502, 0}, {510, 1}, {511, 1}, {512, 0}, {513, 0}, {514, 0}}; break;
            case "PRE": shown = new int[]{1, 5, 11, 12, 50, 51, 52, 60, 61, 62, 63, 64, 3, 101, 102, 111};
                editable = new int[][]{{502, 0}, {511, 1}, {512, 1}, {513, 0}, {514, 0}}; break;
            case "CON": shown = new int[]{1, 5, 6, 11, 50, 51, 52, 4, 20, 22, 112, 113};
                editable = new int[][]{{502, 0}, {521, 1}, {520, 0}}; break;
            default: shown = new int[]{1, 6, 7, 8, 9, 11, 12, 50, 51, 70, 71, 2, 3, 4};
                editable = new int[][]{{502, 0}, {520, 1}, {521, 0}};
        }
        JsonArray d = new JsonArray(), e = new JsonArray();
        for (int i = 0; i < shown.length; i++) d.add(obj("Id", shown[i], "Order", i + 1));
        for (int i = 0; i < editable.length; i++) e.add(obj("Id", editable[i][0], "Required", editable[i][1], "Order", i + 1));
        JsonObject t = obj("OperationTypeOptoperationtype", code, "OperationTypeOptdesignation", designation);
        t.add("DisplayedFields", d);
        t.add("EditableFields", e);
        return t;
    }

    /** Adds the article columns under a prefix ("Article" for lots, "OrderLineArticle" for order lines). */
    private static void addArticle(JsonObject o, String p, int art) {
        String[] a = ARTICLES[art];
        o.addProperty(p + "Artsort", a[0]);
        o.addProperty(p + "Artspecies", a[1]);
        o.addProperty(p + "Artvariety", a[2]);
        o.addProperty(p + "Artbotadesign", a[3]);
        o.addProperty(p + "Artfamilycode", a[4]);
        o.addProperty(p + "ArtFamilyPardesignation", label(FAMILIES, a[4]));
        o.addProperty(p + "Artpresentation", a[5]);
        o.addProperty(p + "ArtPresentationPardesignation", label(PRESENTATIONS, a[5]));
        o.addProperty(p + "ArticlePresentationPardesignation", label(PRESENTATIONS, a[5]));
        o.addProperty(p + "Artsize", a[6]);
        o.addProperty(p + "UniteVenteUnvdesignation", label(SIZES, a[6]));
        for (int k = 1; k <= 21; k++) {
            char v = (char) ('A' + (art + k) % 3);
            o.addProperty(p + "Artcriteria" + k, "K" + k + v);
            o.addProperty(p + "ArticleCriteria" + k + "Pardesignation", "Critère " + k + " " + v);
        }
    }

    private static String label(String[][] table, String code) {
        for (String[] r : table) if (r[0].equals(code)) return r[1];
        return code;
    }

    private static String[] depot(String code) {
        for (String[] d : DEPOTS) if (d[0].equals(code)) return d;
        return null;
    }

    private static String emplacementLabel(String code) { return label(EMPLACEMENTS, code); }

    private static JsonObject par(String code, String designation) { return obj("Parcodeparam", code, "Pardesignation", designation); }

    /** Builds an object from key, value pairs (null, String, Number or Boolean values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }
}
