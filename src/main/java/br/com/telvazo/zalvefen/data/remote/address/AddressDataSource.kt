/*
 * Wraps AddressApi so that each operation makes one network call, stores the decoded result in a
 * ValueChannel owned by this instance, and returns that channel's Flow. Every method keeps this
 * call, then set, then asFlow order. If the call throws, set is skipped and the exception leaves
 * the suspend function. Each operation has its own channel, so results of different operations
 * never share one.
 */
package br.com.telvazo.zalvefen.data.remote.address

import br.com.telvazo.zalvefen.domain.entity.request.AddLeadAddressRequest
import br.com.telvazo.zalvefen.domain.entity.request.AddLeadRequest
import br.com.telvazo.zalvefen.domain.entity.request.ChooseAddressRequest
import br.com.telvazo.zalvefen.domain.entity.request.UpdateLeadRequest
import br.com.telvazo.zalvefen.domain.entity.response.AddLeadResponse
import br.com.telvazo.zalvefen.domain.entity.response.AddressResponse
import br.com.telvazo.zalvefen.domain.entity.response.UpdateLeadResponse
import channel.ValueChannel
import kotlinx.coroutines.flow.Flow

class AddressDataSource(private val api: AddressApi) : AddressSource {

    /**
     * addLeadChannel receives addLeadAddress results and leadChannel receives createLead results,
     * even though both hold AddLeadResponse.
     */
    private val addLeadChannel = ValueChannel<AddLeadResponse>()
    private val leadChannel = ValueChannel<AddLeadResponse>()
    private val updateLeadChannel = ValueChannel<UpdateLeadResponse>()

    /**
     * addressChannel and allAddressChannel are fed by two API methods that both GET v2/addresses.
     */
    private val addressChannel = ValueChannel<List<AddressResponse>>()
    private val allAddressChannel = ValueChannel<List<AddressResponse>>()
    private val deliveryAddressChannel = ValueChannel<AddressResponse>()
    private val deletedAddressChannel = ValueChannel<Unit>()
    private val updatedAddressChannel = ValueChannel<AddressResponse>()

    override suspend fun addLeadAddress(request: AddLeadAddressRequest): Flow<AddLeadResponse> {
        // apply runs set with the response as receiver. let then discards the response and returns
        // the channel's flow instead.
        return api.addLeadAddress(request).apply {
            addLeadChannel.set(this)
        }.let { addLeadChannel.asFlow() }
    }

    override suspend fun createAddress(request: ChooseAddressRequest): Flow<AddressResponse> {
        return api.createAddress(request).apply {
            deliveryAddressChannel.set(this)
        }.let { deliveryAddressChannel.asFlow() }
    }

    override suspend fun createLead(request: AddLeadRequest): Flow<AddLeadResponse> {
        return api.createLead(request).apply {
            leadChannel.set(this)
        }.let { leadChannel.asFlow() }
    }

    /**
     * request is the address id placed in the URL path. The channel stores Unit once the delete
     * call returns without throwing.
     */
    override suspend fun deleteAddress(request: String): Flow<Unit> {
        return api.deleteAddress(request)
            .also { deletedAddressChannel.set(it) }
            .let { deletedAddressChannel.asFlow() }
    }

    override suspend fun getAllAddresses(): Flow<List<AddressResponse>> {
        return api.getAllAddresses()
            .also { allAddressChannel.set(it) }
            .let { allAddressChannel.asFlow() }
    }

    /**
     * Reads the list through getAddresses into its own channel. Nothing here filters the list or
     * picks one address from it.
     */
    override suspend fun getPrincipalAddress(): Flow<List<AddressResponse>> {
        return api.getAddresses().apply {
            addressChannel.set(this)
        }.let { addressChannel.asFlow() }
    }

    override suspend fun updateAddress(request: ChooseAddressRequest): Flow<AddressResponse> {
        // A null addressId is replaced through orEmpty before it is used as the path segment, and
        // the whole request is still sent as the body.
        return api.updateAddress(request.addressId.orEmpty(), request).apply {
            updatedAddressChannel.set(this)
        }.let { updatedAddressChannel.asFlow() }
    }

    override suspend fun updateLead(request: UpdateLeadRequest): Flow<UpdateLeadResponse> {
        return api.updateLead(request).apply {
            updateLeadChannel.set(this)
        }.let { updateLeadChannel.asFlow() }
    }
}
