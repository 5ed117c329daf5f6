/*
 * Loads the resellers that can serve a list of order products, and separately a single product,
 * and exposes both through LiveData. createRequest turns UI products into request items, then
 * picks a use case by login state. Each flow's emissions are mapped to UI models and handed to an
 * inner collector, which posts them to the matching LiveData and clears the shared loading flag.
 * All coroutines run in viewModelScope with the inherited errorHandler.
 */
package app.reseller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.ui.AddressStore
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.mappers.ProductUIMapper
import br.com.telvazo.zalvefen.data.mappers.ResellerResponseUIMapper
import br.com.telvazo.zalvefen.data.models.ProductUIModel
import br.com.telvazo.zalvefen.data.models.ResellerResponseUIModel
import br.com.telvazo.zalvefen.data.models.ResellerSortingUIModel
import br.com.telvazo.zalvefen.data.models.UserUIModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.request.ProductRequest
import br.com.telvazo.zalvefen.domain.entity.request.ResellerRequest
import br.com.telvazo.zalvefen.domain.entity.response.ProductResponse
import br.com.telvazo.zalvefen.domain.usecase.GetProductUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetResellerLeadUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetResellerUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ChooseResellerViewModel (
    private val getResellerUseCase: GetResellerUseCase,
    private val getResellerLeadUseCase: GetResellerLeadUseCase,
    private val preferencesHelper: PreferencesHelper,
    private val helperStateSession: AddressStore,
    private val getProductUseCase: GetProductUseCase
) : ErrorHandlingViewModel() {
    /**
     * Page number sent in every reseller request; callers can read it, but only this class can
     * change it.
     */
    var page: Int = 1
        private set
    private var sorting: ResellerSortingUIModel = ResellerSortingUIModel.TIME

    companion object {

    }

    private val resellersLiveData: MediatorLiveData<List<ResellerResponseUIModel>> = MediatorLiveData()
    private val productLiveData: MediatorLiveData<ProductUIModel> = MediatorLiveData()

    val product: LiveData<ProductUIModel> get() = productLiveData

    val resellers: LiveData<List<ResellerResponseUIModel>> get() = resellersLiveData


    fun submitProducts(orderProducts: List<ProductUIModel>) {
        createRequest(orderProducts)
    }

    /**
     * Stores the new sort choice, then reruns the same request path as submitProducts with the
     * given products.
     */
    fun sortResellers(sort: ResellerSortingUIModel, orderProducts: List<ProductUIModel>) {
        sorting = sort
        submitProducts(orderProducts)
    }

    fun createRequest(orderProducts: List<ProductUIModel>) {
        // A product with a null id is sent with an empty id rather than dropped, so the request
        // always has as many items as orderProducts.
        val products = orderProducts.map { ProductRequest(it.id ?: "", quantity = it.quantity) }
        // Loading is raised before either branch launches; a collector emission sets it back to
        // false.
        mutableLoading.postValue(true)
        // Login state picks both the address source and the use case; both branches map responses
        // with the same mapper and the original orderProducts.
        if (preferencesHelper.isLogged()) {
            viewModelScope.launch(errorHandler) {
                //Necessario usar address principal ou atual do usuário
                val address = UserUIModel.mainAddress?.id ?: helperStateSession.getAddress()?.id
                // If UserUIModel.mainAddress is null, the stored session address id is used; if
                // both are null, the request carries a null address.
                getResellerUseCase(ResellerRequest(address, products, page))
                    .map { ResellerResponseUIMapper.map(it, orderProducts) }
                    .collect(ResellerListCollector())
            }
        } else {
            viewModelScope.launch(errorHandler) {
                //Necessário a regra de usar o preferencesHelper.leadAddressID
                val leadID = preferencesHelper.leadAddressID
                // Users who are not logged in are looked up by the lead address id held in
                // preferences.
                getResellerLeadUseCase(ResellerRequest(leadID, products, page))
                    .map { ResellerResponseUIMapper.map(it, orderProducts) }
                    .collect(ResellerLeadListCollector())
            }
        }
    }


    fun findProduct(id: String) {
        viewModelScope.launch(errorHandler) {
            // Unlike createRequest, this raises loading in onStart, so it turns on only when
            // collection begins.
            getProductUseCase.invoke(id)
                .onStart { mutableLoading.postValue(true) }
                .collect(ProductCollector())
        }
    }

    private inner class ProductCollector : FlowCollector<ProductResponse> {
        override suspend fun emit(value: ProductResponse) {
            emitProduct(value)
        }

        private suspend fun emitProduct(response: ProductResponse) {
            val map = ProductUIMapper.map(response)
            // postValue can be called from any thread, and observers receive the value on the main
            // thread.
            productLiveData.postValue(map)
            mutableLoading.postValue(false)
        }
    }

    /**
     * Both reseller collectors post to the same resellersLiveData, so observers see one list
     * whichever branch produced it.
     */
    private inner class ResellerListCollector : FlowCollector<List<ResellerResponseUIModel>> {
        override suspend fun emit(value: List<ResellerResponseUIModel>) {
            emitResellers(value)
        }

        private suspend fun emitResellers(list: List<ResellerResponseUIModel>) {
            resellersLiveData.postValue(list)
            mutableLoading.postValue(false)
        }
    }

    private inner class ResellerLeadListCollector : FlowCollector<List<ResellerResponseUIModel>> {
        override suspend fun emit(value: List<ResellerResponseUIModel>) {
            emitResellers(value)
        }

        private suspend fun emitResellers(list: List<ResellerResponseUIModel>) {
            resellersLiveData.postValue(list)
            mutableLoading.postValue(false)
        }
    }
}
