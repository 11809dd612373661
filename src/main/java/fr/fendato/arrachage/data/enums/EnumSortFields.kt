/*
 * Lists the fields that GroupedCheckBoxSortItem.value can name as a sort key.
 */
package fr.fendato.arrachage.data.enums

enum class EnumSortFields {
    N_COMMANDE,
    NO_ARRANGEMENT,
    ART_DES,
    OPERATION,
    DATE_EXP,
    CUSTOMER,
    SECTEUR,
    NUMI_LIGNE,
    ODL_HORTIPASS_ART_PRODUCTEUR,
    ODL_HORTIPASS_ART_JARDINERIE
}
