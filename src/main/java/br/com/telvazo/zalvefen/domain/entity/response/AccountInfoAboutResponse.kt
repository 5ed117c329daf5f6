/*
 * Holds account details, all nullable so any may be absent; birthDate is read from the birth_date
 * key.
 */
package br.com.telvazo.zalvefen.domain.entity.response

import com.google.gson.annotations.SerializedName

data class AccountInfoAboutResponse(val id:String?,
                                    val email:String?,
                                    val phone:String?,
                                    val cpf:String?,
                                    @SerializedName("birth_date") val birthDate:String?)
