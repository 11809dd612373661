/*
 * Holds one operation line as Gson reads it from JSON, with each @SerializedName key mapped onto
 * its property. The JSON key "Oploperationtype" lands in operationCode, which the companion's list
 * lookup matches on. The companion's isValidated check reads oplvalidate.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Only oplquantity and oplvalidate are var, so they are the only fields that can be changed after
 * parsing.
 */
data class OperationLine(
    @SerializedName("OperationTypeOptcriticaldeadline")
    val operationTypeOptcriticaldeadline: Int,
    @SerializedName("OperationTypeOptdesignation")
    val operationTypeOptdesignation: String,
    @SerializedName("OperationTypeOptworryingdeadline")
    val operationTypeOptworryingdeadline: Int,
    @SerializedName("Oplcomment")
    val oplcomment: String?,
    @SerializedName("Oplcreator")
    val oplcreator: String,
    @SerializedName("Opldepot")
    val opldepot: String?,
    @SerializedName("Oplentrydate")
    val oplentrydate: String,
    @SerializedName("Opllastupdate")
    val opllastupdate: String,
    @SerializedName("Opllocatemplacement")
    val opllocatemplacement: String?,
    @SerializedName("Oplnodock")
    val oplnodock: String?,
    @SerializedName("Oplnolotstock")
    val oplnolotstock: Int?,
    @SerializedName("Oplnoorder")
    val oplnoorder: Int,
    @SerializedName("Oplnoorderline")
    val oplnoorderline: Int,
    @SerializedName("Oplnotub")
    val oplnotub: String?,
    @SerializedName("Oploperationtype")
    val operationCode: String,
    @SerializedName("Oploperator")
    val oploperator: Any?,
    @SerializedName("Oplorder")
    val oplorder: Int,
    @SerializedName("Oplquantity")
    var oplquantity: Float?,
    @SerializedName("Opltext01")
    val opltext01: Any?,
    @SerializedName("Opltext02")
    val opltext02: Any?,
    @SerializedName("Oplupdateuser")
    val oplupdateuser: String,
    @SerializedName("Oplvalidate")
    var oplvalidate: String?,
    @SerializedName("Oplvalidateuser")
    val oplvalidateuser: String,
    @SerializedName("Opllocatrow")
    val opllocatrow: Int?,
    @SerializedName("Opllocatorder")
    val opllocatorder: Int?
){

    companion object {
        /**
         * Counts as validated when oplvalidate holds any non-empty text; null or "" gives false,
         * while a value such as "0" still gives true.
         */
        fun OperationLine.isValidated(): Boolean =
            !oplvalidate.isNullOrEmpty()

        /**
         * Exact, case-sensitive match on operationCode; with duplicate codes the first in list
         * order wins, and an empty list or no match gives null.
         */
        fun List<OperationLine>.getByCode(code: String): OperationLine? =
            find { it.operationCode == code }
    }

}
