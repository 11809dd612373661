/*
 * Function1 that turns an entity into the text shown for it, with the form chosen by an integer
 * kind. Two label styles recur. The full label is "code (designation)" and requires a non-null
 * entity. The short label is just the code, or null when the entity is null. Kinds 0 and 1 are
 * exceptions: they only null-check a TextInputLayout and return Unit.INSTANCE instead of text.
 * Each branch casts its argument, so the caller must pass the entity type its kind expects.
 */
package app.filters;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import fr.fendato.arrachage.data.entities.ArtCritearia;
import fr.fendato.arrachage.data.entities.ArtPresentation;
import fr.fendato.arrachage.data.entities.OperationType;
import fr.fendato.arrachage.data.entities.SoftUser;
import fr.fendato.arrachage.data.entities.UniteVente;
import fr.fendato.arrachage.ui.ListOperationActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state but kind, so one instance per kind can be reused across calls.
 */
public final class ItemLabelMapper implements Function1<Object, Object> {
    /**
     * Kinds 0 to 28 have their own cases. Every other value, negatives included, takes the default
     * ArtPresentation short label.
     */
    public final int kind;

    public ItemLabelMapper(int i) {
        this.kind = i;
    }

    /**
     * Returns a String for kinds 2 and up, null from a short-label branch given null, and
     * Unit.INSTANCE for kinds 0 and 1. Callers that expect text must not use those two kinds.
     */
    @Override
    public final Object invoke(Object obj) {
        String label;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // checkNotNullParameter throws if the layout is null. A non-null layout is left
            // untouched.
            case 0:
                // Casting null succeeds, so a null argument reaches the check below. An object of
                // another type fails here with ClassCastException.
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                int i = ListOperationActivity.defaultMode;
                Intrinsics.checkNotNullParameter(textInputLayout, "it");
                return unit;
            case 1:
                TextInputLayout textInputLayout2 = (TextInputLayout) obj;
                int i2 = ListOperationActivity.defaultMode;
                Intrinsics.checkNotNullParameter(textInputLayout2, "it");
                return unit;
            case 2:
                ArtCritearia artCritearia = (ArtCritearia) obj;
                int i3 = ListOperationActivity.defaultMode;
                Intrinsics.checkNotNullParameter(artCritearia, "it");
                // Example: code A1 and designation Red give "A1 (Red)". String concatenation turns
                // a null code or designation into the text null, e.g. "A1 (null)". Only the entity
                // itself is null-checked.
                label = artCritearia.getCode() + " (" + artCritearia.getDesignation() + ")";
                break;
            case 3:
                ArtCritearia artCritearia2 = (ArtCritearia) obj;
                int i4 = ListOperationActivity.defaultMode;
                // Short form: the code alone. A null entity yields a null label instead of
                // throwing.
                label = artCritearia2 != null ? artCritearia2.getCode() : null;
                break;
            case 4:
                ArtCritearia artCritearia3 = (ArtCritearia) obj;
                int i5 = ListOperationActivity.defaultMode;
                Intrinsics.checkNotNullParameter(artCritearia3, "it");
                label = artCritearia3.getCode() + " (" + artCritearia3.getDesignation() + ")";
                break;
            case 5:
                ArtCritearia artCritearia4 = (ArtCritearia) obj;
                int i6 = ListOperationActivity.defaultMode;
                label = artCritearia4 != null ? artCritearia4.getCode() : null;
                break;
            case 6:
                ArtCritearia artCritearia5 = (ArtCritearia) obj;
                int i7 = ListOperationActivity.defaultMode;
                Intrinsics.checkNotNullParameter(artCritearia5, "it");
                label = artCritearia5.getCode() + " (" + artCritearia5.getDesignation() + ")";
                break;
            case 7:
                ArtCritearia artCritearia6 = (ArtCritearia) obj;
                int i8 = ListOperationActivity.defaultMode;
                label = artCritearia6 != null ? artCritearia6.getCode() : null;
                break;
            case 8:
                ArtCritearia artCritearia7 = (ArtCritearia) obj;
                int i9 = ListOperationActivity.defaultMode;
                Intrinsics.checkNotNullParameter(artCritearia7, "it");
                label = artCritearia7.getCode() + " (" + artCritearia7.getDesignation() + ")";
                break;
            case 9:
                ArtCritearia artCritearia8 = (ArtCritearia) obj;
                int i10 = ListOperationActivity.defaultMode;
                label = artCritearia8 != null ? artCritearia8.getCode() : null;
                break;
            // OperationType has no code part here: the label is its operation designation alone,
            // and a null entity throws.
            case 10:
                OperationType operationType = (OperationType) obj;
                int i11 = ListOperationActivity.defaultMode;
                Intrinsics.checkNotNullParameter(operationType, "it");
                label = operationType.getOperationDesignation();
                break;
            case 11:
                ArtCritearia artCritearia9 = (ArtCritearia) obj;
                int i12 = ListOperationActivity.defaultMode;
                Intrinsics.checkNotNullParameter(artCritearia9, "it");
                label = artCritearia9.getCode() + " (" + artCritearia9.getDesignation() + ")";
                break;
            case 12:
                ArtCritearia artCritearia10 = (ArtCritearia) obj;
                int i13 = ListOperationActivity.defaultMode;
                label = artCritearia10 != null ? artCritearia10.getCode() : null;
                break;
            case 13:
                ArtCritearia artCritearia11 = (ArtCritearia) obj;
                int i14 = ListOperationActivity.defaultMode;
                Intrinsics.checkNotNullParameter(artCritearia11, "it");
                label = artCritearia11.getCode() + " (" + artCritearia11.getDesignation() + ")";
                break;
            case 14:
                ArtCritearia artCritearia12 = (ArtCritearia) obj;
                int i15 = ListOperationActivity.defaultMode;
                label = artCritearia12 != null ? artCritearia12.getCode() : null;
                break;
            case 15:
                ArtCritearia artCritearia13 = (ArtCritearia) obj;
                int i16 = ListOperationActivity.defaultMode;
                Intrinsics.checkNotNullParameter(artCritearia13, "it");
                label = artCritearia13.getCode() + " (" + artCritearia13.getDesignation() + ")";
                break;
            // Null-tolerant counterpart of kind 10: returns the operation designation, or null.
            case 16:
                OperationType operationType2 = (OperationType) obj;
                int i17 = ListOperationActivity.defaultMode;
                label = operationType2 != null ? operationType2.getOperationDesignation() : null;
                break;
            // Parity is not a rule here. Kinds 2 to 9 put full labels on even numbers, 11 to 15 on
            // odd numbers, and 17 to 23 back on even numbers, so check the case, not the number,
            // when picking a kind.
            case 17:
                ArtCritearia artCritearia14 = (ArtCritearia) obj;
                int i18 = ListOperationActivity.defaultMode;
                label = artCritearia14 != null ? artCritearia14.getCode() : null;
                break;
            case 18:
                ArtCritearia artCritearia15 = (ArtCritearia) obj;
                int i19 = ListOperationActivity.defaultMode;
                Intrinsics.checkNotNullParameter(artCritearia15, "it");
                label = artCritearia15.getCode() + " (" + artCritearia15.getDesignation() + ")";
                break;
            case 19:
                ArtCritearia artCritearia16 = (ArtCritearia) obj;
                int i20 = ListOperationActivity.defaultMode;
                label = artCritearia16 != null ? artCritearia16.getCode() : null;
                break;
            case 20:
                ArtCritearia artCritearia17 = (ArtCritearia) obj;
                int i21 = ListOperationActivity.defaultMode;
                Intrinsics.checkNotNullParameter(artCritearia17, "it");
                label = artCritearia17.getCode() + " (" + artCritearia17.getDesignation() + ")";
                break;
            case 21:
                ArtCritearia artCritearia18 = (ArtCritearia) obj;
                int i22 = ListOperationActivity.defaultMode;
                label = artCritearia18 != null ? artCritearia18.getCode() : null;
                break;
            case 22:
                ArtCritearia artCritearia19 = (ArtCritearia) obj;
                int i23 = ListOperationActivity.defaultMode;
                Intrinsics.checkNotNullParameter(artCritearia19, "it");
                label = artCritearia19.getCode() + " (" + artCritearia19.getDesignation() + ")";
                break;
            case 23:
                ArtCritearia artCritearia20 = (ArtCritearia) obj;
                int i24 = ListOperationActivity.defaultMode;
                label = artCritearia20 != null ? artCritearia20.getCode() : null;
                break;
            // UniteVente uses its own getters, getUnvCode and getUnvDesignation, in the same full
            // format. Kind 25 is its short form.
            case 24:
                UniteVente uniteVente = (UniteVente) obj;
                int i25 = ListOperationActivity.defaultMode;
                Intrinsics.checkNotNullParameter(uniteVente, "it");
                label = uniteVente.getUnvCode() + " (" + uniteVente.getUnvDesignation() + ")";
                break;
            case 25:
                UniteVente uniteVente2 = (UniteVente) obj;
                int i26 = ListOperationActivity.defaultMode;
                label = uniteVente2 != null ? uniteVente2.getUnvCode() : null;
                break;
            // SoftUser's label is getSofName alone, with no code part. Kind 26 throws on null,
            // while kind 27 allows it.
            case 26:
                SoftUser softUser = (SoftUser) obj;
                int i27 = ListOperationActivity.defaultMode;
                Intrinsics.checkNotNullParameter(softUser, "it");
                label = softUser.getSofName();
                break;
            case 27:
                SoftUser softUser2 = (SoftUser) obj;
                int i28 = ListOperationActivity.defaultMode;
                label = softUser2 != null ? softUser2.getSofName() : null;
                break;
            case 28:
                ArtPresentation artPresentation = (ArtPresentation) obj;
                int i29 = ListOperationActivity.defaultMode;
                Intrinsics.checkNotNullParameter(artPresentation, "it");
                label = artPresentation.getCode() + " (" + artPresentation.getDesignation() + ")";
                break;
            // Takes kind 29 and every unmatched value, returning the ArtPresentation code or null.
            // Kind 28 is the full form.
            default:
                ArtPresentation artPresentation2 = (ArtPresentation) obj;
                int i30 = ListOperationActivity.defaultMode;
                label = artPresentation2 != null ? artPresentation2.getCode() : null;
                break;
        }
        // Only the String-producing branches reach here; kinds 0 and 1 have already returned.
        return label;
    }
}
