package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName as b_2

data class OperationLine(
    @b_2("OperationTypeOptcriticaldeadline")
    val operationTypeOptcriticaldeadline: Int,
    @b_2("OperationTypeOptdesignation")
    val operationTypeOptdesignation: String,
    @b_2("OperationTypeOptworryingdeadline")
    val operationTypeOptworryingdeadline: Int,
    @b_2("Oplcomment")
    val oplcomment: String?,
    @b_2("Oplcreator")
    val oplcreator: String,
    @b_2("Opldepot")
    val opldepot: String?,
    @b_2("Oplentrydate")
    val oplentrydate: String,
    @b_2("Opllastupdate")
    val opllastupdate: String,
    @b_2("Opllocatemplacement")
    val opllocatemplacement: String?,
    @b_2("Oplnodock")
    val oplnodock: String?,
    @b_2("Oplnolotstock")
    val oplnolotstock: Int?,
    @b_2("Oplnoorder")
    val oplnoorder: Int,
    @b_2("Oplnoorderline")
    val oplnoorderline: Int,
    @b_2("Oplnotub")
    val oplnotub: String?,
    @b_2("Oploperationtype")
    val operationCode: String,
    @b_2("Oploperator")
    val oploperator: Any?,
    @b_2("Oplorder")
    val oplorder: Int,
    @b_2("Oplquantity")
    var oplquantity: Float?,
    @b_2("Opltext01")
    val opltext01: Any?,
    @b_2("Opltext02")
    val opltext02: Any?,
    @b_2("Oplupdateuser")
    val oplupdateuser: String,
    @b_2("Oplvalidate")
    var oplvalidate: String?,
    @b_2("Oplvalidateuser")
    val oplvalidateuser: String,
    @b_2("Opllocatrow")
    val opllocatrow: Int?,
    @b_2("Opllocatorder")
    val opllocatorder: Int?
){

    /**
     * These extensions live in the companion, so callers must import them explicitly.
     */
    companion object {
        /**
         * Any non-empty value counts as validated, including whitespace. oplvalidate is a var, so
         * the result can change after the line is created.
         */
        fun OperationLine.isValidated(): Boolean =
            !oplvalidate.isNullOrEmpty()

        /**
         * Returns the first line whose operationCode equals code, so later duplicates are ignored.
         * Returns null for an empty list or when nothing matches.
         */
        fun List<OperationLine>.getByCode(code: String): OperationLine? =
            find { it.operationCode == code }
    }

}
