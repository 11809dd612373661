package fr.fendato.arrachage.data.repositories.modeles

import json.JsonName

/**
 * The list arrives under the JSON key "value" and is exposed as data.
 */
data class ResponseWS<T>(@JsonName("value") val data: List<T>)
