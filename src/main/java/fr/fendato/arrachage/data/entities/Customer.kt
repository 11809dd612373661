/*
 * Customer record that Gson reads from three JSON keys, with a readable text form and equality
 * that compares each field.
 */
package fr.fendato.arrachage.data.entities

import com.google.gson.annotations.SerializedName

data class Customer(
    @SerializedName("Cusnocustomer") val cusNoCustomer: String,
    @SerializedName("Cusname") val cusName: String,
    @SerializedName("Cusfirstname") val cusFirstName: String
) {
    /**
     * A blank name yields the first name alone; otherwise the result is the name, a space, then
     * the first name, so "A" and "B" give "A B".
     */
    override fun toString(): String {
        return if (this.cusName.isBlank()) this.cusFirstName
        else "$cusName $cusFirstName"
    }
    /**
     * Hashes the same three fields that equals compares, so equal customers always hash alike.
     */
    override fun hashCode() =
        (cusNoCustomer.hashCode() * 31 + cusName.hashCode()) * 31 + cusFirstName.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Customer) return false

        if (cusNoCustomer != other.cusNoCustomer) return false
        if (cusName != other.cusName) return false
        if (cusFirstName != other.cusFirstName) return false

        return true
    }
}
