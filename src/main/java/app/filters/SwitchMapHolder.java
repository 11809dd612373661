/*
 * Builds two int tables once, during class initialisation. They turn FilterType and FilterOption
 * ordinals into case numbers that count up from 1 in listing order, letting a switch branch on an
 * enum through its ordinal. Each table is sized by its enum's values() length, and an ordinal that
 * is never written keeps 0, which matches no case. Every write sits in its own try block catching
 * NoSuchFieldError, so a failed write skips only that entry.
 */
package app.filters;

import app.filtertypes.FilterOption;
import app.filtertypes.FilterType;

// Lookup tables from enum ordinals to switch case labels.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$filtertypes$FilterType;

    static {
        // Literal indices reach 57, so FilterType needs at least 58 constants. With fewer, the
        // ArrayIndexOutOfBoundsException is not caught here and class initialisation fails.
        int[] is = new int[FilterType.values().length];
        try {
            // Case numbers follow listing order, not ordinal order: ordinals 3, 4, 5, 13, 27, 26
            // and 1 get cases 1 to 7.
            is[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[5] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[13] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[27] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[26] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // This is the only entry looked up by name, and the only one that can raise
            // NoSuchFieldError. Every index from 1 to 57 also gets a literal write, so if this
            // ordinal falls in that range, whichever of the two writes comes later decides its
            // case number.
            is[FilterType.FILTER_EXP_DATE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[6] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[7] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[8] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[9] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[10] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[11] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[12] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[14] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            is[15] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[16] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[17] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[18] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[19] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            is[20] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[21] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[22] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[23] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[24] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is[25] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinal 28 follows 25 because 26 and 27 were already given cases 6 and 5.
            is[28] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            is[29] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            is[30] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            is[31] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            // Ordinal 53 is slotted between 31 and 32 as case 33, which moves ordinals 32 to 52 to
            // cases 34 to 54 and ordinals 54 to 57 to cases 55 to 58.
            is[53] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            is[32] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            is[33] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            is[34] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            is[35] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            is[36] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            is[37] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            is[38] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            is[39] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            is[40] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            is[41] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            is[42] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            is[43] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            is[44] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            is[45] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            is[46] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            is[47] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            is[48] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            is[49] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            is[50] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            is[51] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            is[52] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            is[54] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            is[55] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            is[56] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            is[57] = 58;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$filtertypes$FilterType = is;
        // FilterOption table: indices reach 9, so that enum needs at least 10 constants. Ordinals
        // 2, 4, 0, 1, 5 and 3 take cases 1 to 6, then ordinals 6 to 9 take cases 7 to 10.
        int[] is1 = new int[FilterOption.values().length];
        try {
            is1[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is1[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is1[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is1[3] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is1[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is1[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is1[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is1[9] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
