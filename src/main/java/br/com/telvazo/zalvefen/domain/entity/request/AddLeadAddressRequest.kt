/*
 * Address payload for a lead, with a helper that maps a type name back to TypeAddress.
 */
package br.com.telvazo.zalvefen.domain.entity.request

class AddLeadAddressRequest(
    val id: String?,
    val street: String,
    val number: String,
    val city: String,
    val zip: String,
    val state: String,
    val classification: TypeAddress,
    val complement: String? = null,
    val neighborhood: String,
    val isMain: Boolean,
    val ref: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
){
    companion object{
        /**
         * The match is exact and case-sensitive against the names of HOME and WORK, so "home", an
         * empty string or any other text falls back to OTHERS.
         */
        fun getTypeAddress(value: String): TypeAddress{
            return when(value){
                TypeAddress.HOME.name -> TypeAddress.HOME
                TypeAddress.WORK.name -> TypeAddress.WORK
                else -> TypeAddress.OTHERS

            }
        }

    }
}
