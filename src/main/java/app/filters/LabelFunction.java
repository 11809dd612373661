/*
 * Maps an entity to the string a dropdown displays, or to the code it keeps, with the branch
 * chosen by the kind given to the constructor. Most entity types come as a pair of kinds. The
 * first formats a non-null item as code(designation) or designation (code). Its partner returns
 * the bare code or a formatted string and accepts null. A few kinds stand apart: 2 and 8 turn any
 * object into text, 14 returns Unit, and unknown kinds quote a string.
 */
package app.filters;

import fr.fendato.arrachage.data.entities.ArtFamily;
import fr.fendato.arrachage.data.entities.ArtPresentation;
import fr.fendato.arrachage.data.entities.Carrier;
import fr.fendato.arrachage.data.entities.Depot;
import fr.fendato.arrachage.data.entities.Emplacement;
import fr.fendato.arrachage.data.entities.OrdCriteria1;
import fr.fendato.arrachage.data.entities.OrdCriteria2;
import fr.fendato.arrachage.data.entities.OrdCriteria3;
import fr.fendato.arrachage.data.entities.UniteVente;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Builds the labels and codes shown in the filter and detail dropdowns.
public final class LabelFunction implements Function1 {
    /**
     * Branch selector for invoke, fixed for the instance's lifetime; any value outside 0 to 26
     * falls through to the string-quoting default.
     */
    public final int kind;

    public LabelFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj to its entity type, so a mismatched object throws
        // ClassCastException. Branches without a null check (0, 3, 5, 7, 10, 12, 15, 17, 19, 21,
        // 23, 25) throw NullPointerException on null.
        switch (this.kind) {
            case 0:
                ArtFamily artFamily = (ArtFamily) obj;
                // Example: code F1 and designation Fruits give "F1(Fruits)", with no space before
                // the parenthesis; the Depot branches from kind 12 on insert one.
                return artFamily.getCode() + "(" + artFamily.getDesignation() + ")";
            case 1:
                ArtFamily artFamily2 = (ArtFamily) obj;
                // Null-tolerant partner of kind 0: returns just the code, or null when obj is
                // null.
                return artFamily2 != null ? artFamily2.getCode() : null;
            case 2:
                // String.valueOf yields the text "null" for null input, whereas kind 8 returns a
                // real null.
                return String.valueOf(obj);
            case 3:
                OrdCriteria1 ordCriteria1 = (OrdCriteria1) obj;
                return ordCriteria1.getCode() + "(" + ordCriteria1.getDesignation() + ")";
            case 4:
                OrdCriteria1 ordCriteria12 = (OrdCriteria1) obj;
                return ordCriteria12 != null ? ordCriteria12.getCode() : null;
            case 5:
                OrdCriteria2 ordCriteria2 = (OrdCriteria2) obj;
                return ordCriteria2.getCode() + "(" + ordCriteria2.getDesignation() + ")";
            case 6:
                OrdCriteria2 ordCriteria22 = (OrdCriteria2) obj;
                return ordCriteria22 != null ? ordCriteria22.getCode() : null;
            case 7:
                OrdCriteria3 ordCriteria3 = (OrdCriteria3) obj;
                return ordCriteria3.getCode() + "(" + ordCriteria3.getDesignation() + ")";
            case 8:
                if (obj != null) {
                    return obj.toString();
                }
                return null;
            case 9:
                OrdCriteria3 ordCriteria32 = (OrdCriteria3) obj;
                return ordCriteria32 != null ? ordCriteria32.getCode() : null;
            case 10:
                Carrier carrier = (Carrier) obj;
                String code = carrier.getCode();
                String designation = carrier.getDesignation();
                return code + "(" + designation + ")";
            case 11:
                Carrier carrier2 = (Carrier) obj;
                return carrier2 != null ? carrier2.getCode() : null;
            case 12:
                Depot depot = (Depot) obj;
                String code2 = depot.getCode();
                String designation2 = depot.getDesignation();
                // Code comes first here but designation first in kinds 15 and 21; example: code D1
                // and designation Main give "D1 (Main)".
                return code2 + " (" + designation2 + ")";
            case 13:
                Depot depot2 = (Depot) obj;
                return depot2 != null ? depot2.getCode() : null;
            case 14:
                // Ignores its argument and returns Unit, so the instance can act as a do-nothing
                // callback.
                return Unit.INSTANCE;
            case 15:
                Depot depot3 = (Depot) obj;
                return depot3.getDesignation() + " (" + depot3.getCode() + ")";
            case 16:
                Depot depot4 = (Depot) obj;
                // Null input is not rejected here: both parts become null and concatenation
                // produces "null (null)". Kind 22 builds the same Depot format but returns null
                // for null input.
                String designation4 = depot4 != null ? depot4.getDesignation() : null;
                String code4 = depot4 != null ? depot4.getCode() : null;
                return designation4 + " (" + code4 + ")";
            case 17:
                Emplacement emplacement = (Emplacement) obj;
                return emplacement.getDesignation() + " (" + emplacement.getCode() + ")";
            case 18:
                Emplacement emplacement2 = (Emplacement) obj;
                String designation6 = emplacement2 != null ? emplacement2.getDesignation() : null;
                String code6 = emplacement2 != null ? emplacement2.getCode() : null;
                return designation6 + " (" + code6 + ")";
            case 19:
                UniteVente uniteVente = (UniteVente) obj;
                // UniteVente exposes its fields as getUnvDesignation and getUnvCode, but the
                // output follows the same designation (code) pattern as the Depot kinds.
                return uniteVente.getUnvDesignation() + " (" + uniteVente.getUnvCode() + ")";
            case 20:
                UniteVente uniteVente2 = (UniteVente) obj;
                if (uniteVente2 != null) {
                    return uniteVente2.getUnvDesignation() + " (" + uniteVente2.getUnvCode() + ")";
                }
                return null;
            case 21:
                Depot depot5 = (Depot) obj;
                return depot5.getDesignation() + " (" + depot5.getCode() + ")";
            case 22:
                Depot depot6 = (Depot) obj;
                if (depot6 != null) {
                    return depot6.getDesignation() + " (" + depot6.getCode() + ")";
                }
                return null;
            case 23:
                Emplacement emplacement3 = (Emplacement) obj;
                return emplacement3.getDesignation() + " (" + emplacement3.getCode() + ")";
            case 24:
                Emplacement emplacement4 = (Emplacement) obj;
                if (emplacement4 != null) {
                    return emplacement4.getDesignation() + " (" + emplacement4.getCode() + ")";
                }
                return null;
            case 25:
                ArtPresentation artPresentation = (ArtPresentation) obj;
                return artPresentation.getDesignation() + " (" + artPresentation.getCode() + ")";
            case 26:
                ArtPresentation artPresentation2 = (ArtPresentation) obj;
                if (artPresentation2 != null) {
                    return artPresentation2.getDesignation() + " (" + artPresentation2.getCode() + ")";
                }
                return null;
            default:
                // Fallback for unlisted kinds: casts obj to String and wraps it in single quotes,
                // so abc becomes 'abc' and null becomes 'null'; a non-String throws
                // ClassCastException.
                String str6 = (String) obj;
                return "'" + str6 + "'";
        }
    }
}
