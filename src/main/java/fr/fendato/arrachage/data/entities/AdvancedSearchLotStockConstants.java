/*
 * Holds string key constants for lot stock fields, which start with Sto, and for article fields,
 * which start with ArticleArt. All of them are static, and the private constructor leaves INSTANCE
 * as the only object of the class.
 */
package fr.fendato.arrachage.data.entities;

/**
 * Modèle Advanced search lot stock
 */
public final class AdvancedSearchLotStockConstants {

    /**
     * INSTANCE is built once at class initialization, and reading the keys does not need it since
     * they are static.
     */
    public static final AdvancedSearchLotStockConstants INSTANCE = new AdvancedSearchLotStockConstants();
    public static final String ART_PRESENTATION = "ArticleArtpresentation";

    private AdvancedSearchLotStockConstants() {
    }

    // Lot stock
    public static final String STO_ID = "Stoidlotstock";
    public static final String STO_FORECAST = "Stoforecast";
    public static final String STO_OUT_OF_DATE = "Stooutofdate";
    public static final String STO_WAIT = "Stowait";
    public static final String STO_TOTAL_MODE = "Stototalmode";
    public static final String STO_DESIGNATION = "Stodesignation";
    public static final String LOT_STOCK_DEPOT = "Stodepot";
    public static final String LOT_STOCK_EMPLACEMENT = "Stolocatemplacement";

    // Articles
    public static final String ART_SORT = "ArticleArtsort";
    public static final String ART_VARIETY= "ArticleArtvariety";
    public static final String ART_SIZE = "ArticleArtsize";
    public static final String ART_SPECIES = "ArticleArtspecies";
    public static final String ART_NOT_IN_LIST = "ArticleArtnotinlist";

}
