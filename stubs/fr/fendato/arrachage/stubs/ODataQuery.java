// Stand-in for the app's web service, for tests and tries: NOT the real server.
// The small OData-style query language the app sends: filter, orderby, top, skip, over Gson rows.
package fr.fendato.arrachage.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Filter grammar (keywords are case-insensitive):
 * <pre>
 *   expr    := and ('or' and)*
 *   and     := unary ('and' unary)*
 *   unary   := 'not' unary | '(' expr ')' | operand [cmp operand | 'in' '(' operand (',' operand)* ')']
 *   cmp     := eq | ne | ge | le | gt | lt
 *   operand := 'string' (with '' for ') | number | bare date 2024-05-02 | null | true | false
 *            | Field | func '(' operand (',' operand)* ')'     func: contains startswith endswith tolower toupper
 * </pre>
 * An unknown field reads as null. A bare date compares with the first 10 characters of the other
 * side. A number compares numerically with a number or with a string that reads as a number.
 */
public final class ODataQuery {
    private ODataQuery() {}

    /** Thrown for a filter or orderby the parser can't read; the server answers 400 with its message. */
    public static final class QueryException extends RuntimeException {
        public QueryException(String message) { super(message); }
    }

    /** A parsed filter expression evaluated on one row. */
    public interface Expr { Object eval(JsonObject row); }

    /** Bare date literal (yyyy-MM-dd): compared on the first 10 characters of the other side. */
    static final class DateLit { final String day; DateLit(String day) { this.day = day; } }

    // ---------------------------------------------------------------- applying a whole query

    /** Applies filter, then orderby, then skip and top (each may be null or blank); the rows are not copied. */
    public static List<JsonObject> apply(List<JsonObject> rows, String filter, String orderBy, String top, String skip) {
        List<JsonObject> out = new ArrayList<>();
        Expr f = parseFilter(filter);
        for (JsonObject r : rows) if (f == null || truthy(f.eval(r))) out.add(r);
        Comparator<JsonObject> c = parseOrderBy(orderBy);
        if (c != null) out.sort(c);
        int s = parseCount(skip, "skip", 0), t = parseCount(top, "top", Integer.MAX_VALUE);
        if (s >= out.size()) return new ArrayList<>();
        return new ArrayList<>(out.subList(s, (int) Math.min(out.size(), (long) s + t)));
    }

    static int parseCount(String v, String name, int dflt) {
        if (v == null || v.isBlank()) return dflt;
        try {
            int n = Integer.parseInt(v.trim());
            if (n < 0) throw new NumberFormatException();
            return n;
        } catch (NumberFormatException e) {
            throw new QueryException("Paramètre " + name + " invalide: " + v);
        }
    }

    /** "Field [asc|desc], Field2 [asc|desc]"; nulls sort first in ascending order. */
    public static Comparator<JsonObject> parseOrderBy(String orderBy) {
        if (orderBy == null || orderBy.isBlank()) return null;
        Comparator<JsonObject> all = null;
        for (String part : orderBy.split(",")) {
            String[] w = part.trim().split("\\s+");
            if (w.length == 0 || w[0].isEmpty() || w.length > 2 || !w[0].matches("[A-Za-z_][A-Za-z0-9_]*"))
                throw new QueryException("orderby invalide: '" + part.trim() + "'");
            boolean desc = false;
            if (w.length == 2) {
                if (w[1].equalsIgnoreCase("desc")) desc = true;
                else if (!w[1].equalsIgnoreCase("asc")) throw new QueryException("Sens de tri inconnu: " + w[1]);
            }
            final String field = w[0];
            Comparator<JsonObject> one = (a, b) -> compareForSort(value(a, field), value(b, field));
            if (desc) one = one.reversed();
            all = all == null ? one : all.thenComparing(one);
        }
        return all;
    }

    static int compareForSort(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        Integer c = compare(a, b); // not comparable: by text
        return c != null ? c : String.valueOf(a).compareToIgnoreCase(String.valueOf(b));
    }

    /** Row value as null, Double, Boolean or String. */
    public static Object value(JsonObject row, String field) {
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) return p.getAsDouble();
        if (p.isBoolean()) return p.getAsBoolean();
        return p.getAsString();
    }

    static boolean truthy(Object o) { return Boolean.TRUE.equals(o); }
    static Double asNumber(Object o) {
        if (o instanceof Double) return (Double) o;
        try { return o instanceof String ? Double.parseDouble(((String) o).trim()) : null; } catch (NumberFormatException e) { return null; }
    }

    /** Order of two non-null values, or null when they can't be compared. */
    static Integer compare(Object a, Object b) {
        if (a instanceof DateLit || b instanceof DateLit) {
            String x = day(a), y = day(b);
            return x == null || y == null ? null : x.compareTo(y);
        }
        if (a instanceof Double || b instanceof Double) {
            Double x = asNumber(a), y = asNumber(b);
            if (x != null && y != null) return Double.compare(x, y);
        }
        if (a instanceof Boolean && b instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof String && b instanceof String) return ((String) a).compareTo((String) b);
        return null;
    }

    private static String day(Object o) {
        String s = o instanceof DateLit ? ((DateLit) o).day : o instanceof String ? (String) o : null;
        return s == null ? null : s.length() >= 10 ? s.substring(0, 10) : s;
    }

    // ---------------------------------------------------------------- tokenizer

    private static final class Tok {
        final char kind; // 'i' identifier, 's' string, 'n' number, 'd' date, 'p' punctuation, 'e' end
        final String text; final int pos;
        Tok(char kind, String text, int pos) { this.kind = kind; this.text = text; this.pos = pos; }
        boolean is(String word) { return kind == 'i' && text.equalsIgnoreCase(word); }
        boolean punct(char c) { return kind == 'p' && text.charAt(0) == c; }
    }

    private static List<Tok> tokenize(String s) {
        List<Tok> out = new ArrayList<>();
        int i = 0, n = s.length();
        while (i < n) {
            char c = s.charAt(i);
            if (Character.isWhitespace(c)) { i++; continue; }
            int start = i;
            if (c == '(' || c == ')' || c == ',') { out.add(new Tok('p', String.valueOf(c), i++)); continue; }
            if (c == '\'') {
                StringBuilder sb = new StringBuilder();
                i++;
                while (true) {
                    if (i >= n) throw new QueryException("Chaîne non terminée à la position " + start);
                    char d = s.charAt(i);
                    if (d == '\'') {
                        if (i + 1 < n && s.charAt(i + 1) == '\'') { sb.append('\''); i += 2; continue; }
                        i++;
                        break;
                    }
                    sb.append(d);
                    i++;
                }
                out.add(new Tok('s', sb.toString(), start));
                continue;
            }
            if (Character.isDigit(c) || (c == '-' && i + 1 < n && Character.isDigit(s.charAt(i + 1)))) {
                java.util.regex.Matcher m = DATE.matcher(s).region(i, n);
                if (m.lookingAt()) { out.add(new Tok('d', m.group(), i)); i = m.end(); continue; }
                // Number literals here are only an optional minus sign, digits and an optional
                // fraction. An exponent form such as 1e3 or 2.5E-2, which OData double literals
                // allow, therefore splits into a number and an identifier and the filter fails to
                // parse.
                m = NUMBER.matcher(s).region(i, n);
                if (m.lookingAt()) { out.add(new Tok('n', m.group(), i)); i = m.end(); continue; }
            }
            if (Character.isLetter(c) || c == '_' || c == '$') {
                while (i < n && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_' || s.charAt(i) == '$')) i++;
                out.add(new Tok('i', s.substring(start, i), start));
                continue;
            }
            // Any other character ends the filter with an error. This includes the '/' of OData
            // member paths such as Order/Customer and the ':' inside any or all lambda
            // expressions, both of which OData filters accept.
            throw new QueryException("Caractère inattendu '" + c + "' à la position " + i);
        }
        out.add(new Tok('e', "fin du filtre", n));
        return out;
    }

    private static final java.util.regex.Pattern DATE =
            java.util.regex.Pattern.compile("\\d{4}-\\d{2}-\\d{2}(T[0-9:.]+Z?)?");
    private static final java.util.regex.Pattern NUMBER = java.util.regex.Pattern.compile("-?\\d+(\\.\\d+)?");

    // ---------------------------------------------------------------- parser

    /** Parses a filter; null or blank gives null (no filter). */
    public static Expr parseFilter(String filter) {
        if (filter == null || filter.isBlank()) return null;
        Parser p = new Parser(tokenize(filter));
        Expr e = p.or();
        if (p.peek().kind != 'e') throw p.error("fin attendue");
        return e;
    }

    private static final class Parser {
        private final List<Tok> toks;
        private int at;
        Parser(List<Tok> toks) { this.toks = toks; }

        Tok peek() { return toks.get(at); }
        Tok next() { return toks.get(at++); }
        QueryException error(String expected) {
            Tok t = peek();
            return new QueryException("Filtre invalide à la position " + t.pos + " (près de '" + t.text + "'): " + expected);
        }

        void expect(char c) { if (!peek().punct(c)) throw error("'" + c + "' attendu"); at++; }

        Expr or() {
            Expr left = and();
            while (peek().is("or")) {
                at++;
                Expr l = left, r = and();
                left = row -> truthy(l.eval(row)) || truthy(r.eval(row));
            }
            return left;
        }

        Expr and() {
            Expr left = unary();
            while (peek().is("and")) {
                at++;
                Expr l = left, r = unary();
                left = row -> truthy(l.eval(row)) && truthy(r.eval(row));
            }
            return left;
        }

        Expr unary() {
            if (peek().is("not")) {
                at++;
                Expr e = unary();
                return row -> !truthy(e.eval(row));
            }
            if (peek().punct('(')) {
                at++;
                Expr e = or();
                expect(')');
                return e;
            }
            Expr left = operand();
            Tok op = peek();
            if (op.kind == 'i') {
                String o = op.text.toLowerCase(Locale.ROOT);
                switch (o) {
                    case "eq": case "ne": case "ge": case "le": case "gt": case "lt": {
                        at++;
                        Expr right = operand();
                        return row -> cmp(o, left.eval(row), right.eval(row));
                    }
                    case "in": {
                        at++;
                        expect('(');
                        List<Expr> items = new ArrayList<>();
                        items.add(operand());
                        while (peek().punct(',')) { at++; items.add(operand()); }
                        expect(')');
                        return row -> {
                            Object v = left.eval(row);
                            for (Expr it : items) if (truthy(cmp("eq", v, it.eval(row)))) return true;
                            return false;
                        };
                    }
                    // Only the six comparisons and in are read after an operand. OData's has
                    // operator and its arithmetic operators add, sub, mul, div and mod are not, so
                    // such a word ends in the error for a missing end of filter or a missing ')'.
                    default:
                }
            }
            return left; // a boolean function such as contains(...)
        }

        Expr operand() {
            Tok t = next();
            switch (t.kind) {
                case 's': { String v = t.text; return row -> v; }
                case 'n': { Double v = Double.valueOf(t.text); return row -> v; }
                case 'd': { DateLit v = new DateLit(t.text); return row -> v; }
                case 'i': {
                    String w = t.text.toLowerCase(Locale.ROOT);
                    if (w.equals("null")) return row -> null;
                    if (w.equals("true")) return row -> Boolean.TRUE;
                    if (w.equals("false")) return row -> Boolean.FALSE;
                    if (KEYWORDS.contains(w)) { at--; throw error("opérande attendu"); }
                    if (peek().punct('(')) return function(t);
                    String field = t.text;
                    return row -> value(row, field);
                }
                default:
                    at--;
                    throw error("opérande attendu");
            }
        }

        Expr function(Tok name) {
            expect('(');
            List<Expr> args = new ArrayList<>();
            if (!peek().punct(')')) {
                args.add(or());
                while (peek().punct(',')) { at++; args.add(or()); }
            }
            expect(')');
            String f = name.text.toLowerCase(Locale.ROOT);
            int arity = f.equals("tolower") || f.equals("toupper") ? 1 : 2;
            // Only these five functions are known in this stub. Other OData built-in functions
            // such as length, indexof, substring, concat, trim, year, month or day end in the
            // unknown-function error instead of being evaluated.
            if (!List.of("contains", "startswith", "endswith", "tolower", "toupper").contains(f))
                throw new QueryException("Fonction inconnue: " + name.text + " (position " + name.pos + ")");
            if (args.size() != arity)
                throw new QueryException(name.text + " attend " + arity + " argument(s), position " + name.pos);
            Expr a = args.get(0), b = arity == 2 ? args.get(1) : null;
            if (arity == 1) return row -> {
                Object v = a.eval(row);
                return v == null ? null : f.equals("tolower") ? str(v).toLowerCase(Locale.ROOT) : str(v).toUpperCase(Locale.ROOT);
            };
            return row -> {
                Object x = a.eval(row), y = b.eval(row);
                if (x == null || y == null) return false;
                String s = str(x), p = str(y);
                return f.equals("contains") ? s.contains(p) : f.equals("startswith") ? s.startsWith(p) : s.endsWith(p);
            };
        }
    }

    private static final List<String> KEYWORDS = List.of("and", "or", "not", "eq", "ne", "ge", "le", "gt", "lt", "in");

    /** Text form of a value; whole numbers print without ".0". */
    static String str(Object v) {
        if (v instanceof Double) {
            double d = (Double) v;
            return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return String.valueOf(v);
    }

    static Boolean cmp(String op, Object a, Object b) {
        if (a == null || b == null) {
            boolean same = a == null && b == null;
            return op.equals("eq") ? same : op.equals("ne") ? !same : false;
        }
        Integer c = compare(a, b);
        if (c == null) return op.equals("ne"); // not comparable: only ne holds
        switch (op) {
            case "eq": return c == 0;
            case "ne": return c != 0;
            case "ge": return c >= 0;
            case "le": return c <= 0;
            case "gt": return c > 0;
            default: return c < 0;
        }
    }
}
