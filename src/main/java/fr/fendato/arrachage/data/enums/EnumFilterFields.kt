/*
 * Lists the fields that GroupedCheckBoxFilterItem.value can name as a filter target, with no
 * properties or behaviour of its own.
 */
package fr.fendato.arrachage.data.enums

enum class EnumFilterFields {
    EXP_DATE,
    DATE_PREPARATION,
    OPERATION,
    NO_COMMANDE,
    CUSTOMER,
    NO_VAGUE,
    PRIORITE_LOT,
    TAILLE_ARTICLE,
    OPERATEUR,
    ART_PRES,
    ART_LABEL,
    FAMILLE,
    CRITIC_DEGREE,
    NO_VAGUE2,
    POINTEUR_EDITION1,
    CRITERIA1,
    CRITERIA2,
    CRITERIA3,
    TRANSPORTEUR,
    NUMI_LIGNE,
    SITE_LSTOCK,
    SECTEUR_LSTOCK,
    ODL_HORTIPASS_ART_JARDINERIE,
    ODL_HORTIPASS_ART_PRODUCTEUR,
    COMMANDE_STATE
}
