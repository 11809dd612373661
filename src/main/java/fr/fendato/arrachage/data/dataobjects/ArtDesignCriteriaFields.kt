/*
 * Holds twenty-seven mutable text values, each defaulting to a readable French caption such as
 * "Famille" or "Critères Articles 1".
 */
package fr.fendato.arrachage.data.dataobjects

/**
 * Every parameter has a default, so ArtDesignCriteriaFields() builds the full default set, and
 * named arguments such as genre = "X" override single entries. As a data class, equals, hashCode,
 * toString and copy cover all twenty-seven properties. Each property is a var, so a value changed
 * after construction also changes equality and hash results.
 */
data class ArtDesignCriteriaFields(
    var presentationArticle: String = "Présentation article",
    var tailleArticle: String = "Taille article",
    var famille: String = "Famille",
    var genre: String = "Genre",
    var espece: String = "Espèce",
    var variety: String = "Variété",
    var artCritrea1: String = "Critères Articles 1",
    var artCritrea2: String = "Critères Articles 2",
    var artCritrea3: String = "Critères Articles 3",
    var artCritrea4: String = "Critères Articles 4",
    var artCritrea5: String = "Critères Articles 5",
    var artCritrea6: String = "Critères Articles 6",
    var artCritrea7: String = "Critères Articles 7",
    var artCritrea8: String = "Critères Articles 8",
    var artCritrea9: String = "Critères Articles 9",
    var artCritrea10: String = "Critères Articles 10",
    var artCritrea11: String = "Critères Articles 11",
    var artCritrea12: String = "Critères Articles 12",
    var artCritrea13: String = "Critères Articles 13",
    var artCritrea14: String = "Critères Articles 14",
    var artCritrea15: String = "Critères Articles 15",
    var artCritrea16: String = "Critères Articles 16",
    var artCritrea17: String = "Critères Articles 17",
    var artCritrea18: String = "Critères Articles 18",
    var artCritrea19: String = "Critères Articles 19",
    var artCritrea20: String = "Critères Articles 20",
    var artCritrea21: String = "Critères Articles 21"
)
