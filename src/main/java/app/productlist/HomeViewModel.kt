/*
 * Backs the home screen by loading pending orders, products with their categories, the principal
 * address and banners through use cases. Each flow is mapped to UI models and posted into a
 * private MediatorLiveData, which is exposed as read-only LiveData. Coroutines run in
 * viewModelScope with the inherited errorHandler. Address loading feeds product loading: a found
 * principal address is saved to the address store before loadProducts runs, so that the products
 * query uses the address id.
 */
package app.productlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel2.ErrorHandlingViewModel
import app.ui.AddressStore
import br.com.telvazo.zalvefen.data.mappers.AddressUIMapper
import br.com.telvazo.zalvefen.data.mappers.BannerUIMapper
import br.com.telvazo.zalvefen.data.mappers.CategoriesUIMapper
import br.com.telvazo.zalvefen.data.mappers.HomeProductCategoriesUIMapper
import br.com.telvazo.zalvefen.data.mappers.OrdersResponseUIMapper
import br.com.telvazo.zalvefen.data.mappers.ProductUIMapper
import br.com.telvazo.zalvefen.data.models.AddressUIModel
import br.com.telvazo.zalvefen.data.models.BannerUIModel
import br.com.telvazo.zalvefen.data.models.CategoryUIModel
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.data.models.ProductUIModel
import br.com.telvazo.zalvefen.data.models.UserUIModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.usecase.BannerV3UseCase
import br.com.telvazo.zalvefen.domain.usecase.GetPrincipalAddressUseCase
import br.com.telvazo.zalvefen.domain.usecase.PendingOrdersUseCase
import br.com.telvazo.zalvefen.domain.usecase.ProductUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class HomeViewModel(private val pendingOrdersUseCase: PendingOrdersUseCase,
                    private val productUseCase: ProductUseCase,
                    private val bannerUseCase: BannerV3UseCase,
                    private val getPrincipalAddressUseCase: GetPrincipalAddressUseCase,
                    private val preferencesHelper: PreferencesHelper,
                    private val helperStateSession: AddressStore
) : ErrorHandlingViewModel() {

    companion object {}

    private val ordersLiveData = MediatorLiveData<List<OrdersResponseUIModel>>()
    val orders: LiveData<List<OrdersResponseUIModel>>
        get() = ordersLiveData

    fun loadPendingOrders() {
        // Only logged-in users fetch orders; otherwise orders never receives a value.
        if (preferencesHelper.isLogged())
            viewModelScope.launch(errorHandler) {
                pendingOrdersUseCase()
                    .map { OrdersResponseUIMapper.map(it) }
                    .collect { ordersLiveData.postValue(it) }
            }
    }

    private val productsLiveData = MediatorLiveData<List<ProductUIModel>>()

    fun loadProducts(categoryId: String) {
        viewModelScope.launch(errorHandler) {
            // Use the saved address when it has an id, otherwise the new user's coordinates
            val hereProductUseCase = if (!helperStateSession.getAddress()?.id.isNullOrEmpty()) {
                productUseCase(helperStateSession.getAddress()?.id ?: "",
                    helperStateSession.getAddress()?.lat,
                    helperStateSession.getAddress()?.long,
                    categoryId)
            } else {
                productUseCase(preferencesHelper.newUserLatitude.toDouble(),
                    preferencesHelper.newUserLongitude.toDouble(),
                    categoryId)
            }

            hereProductUseCase
                .map { HomeProductCategoriesUIMapper.map(it) }
                .onStart { loadingLiveData.postValue(true) }
                .collect {

                    // A non-null but empty product list is posted as an empty list, while null
                    // products go through the mappers below.
                    if (it.products!=null && it.products!!.isEmpty()) productsLiveData.postValue(emptyList())
                    else {
                        if (categoryId.isEmpty()) {
                            // An empty categoryId means no category was chosen, so products are
                            // filtered by the first returned category; for example, categories [A,
                            // B] filter by A, and no categories passes null.
                            val categoryId = if (it.categories.isNullOrEmpty()) null else it.categories!![0].id
                            productsLiveData.postValue(ProductUIMapper.mapHomeProductsFilterCategoryId(categoryId, it.products))
                        } else {
                            productsLiveData.postValue(ProductUIMapper.mapHomeProducts(it.products))
                        }
                    }
                    // Categories are posted on every emission, whichever product branch ran.
                    categoriesLiveData.postValue(CategoriesUIMapper.map(it.categories))
                    loadingLiveData.postValue(false)
                }
        }
    }

    val selectedProducts : List<ProductUIModel>
        get() {
            // Read synchronously from the current value, so this is empty until products have been
            // posted.
            val products = productsLiveData.value ?: emptyList()

            // Selection is marked by quantity; any product with quantity above zero counts as
            // selected.
            val selectedProducts = products.filter { it.quantity > 0 }
            return selectedProducts
        }

    val products: LiveData<List<ProductUIModel>>
        get() = productsLiveData

    /** Called once the chosen product is handed to the reseller screen: nothing more is kept here. */
    fun onProductChosen() {}

    fun selectProduct(productUIModel: ProductUIModel) {
        val products = productsLiveData.value
        if (products != null) {
            // first throws NoSuchElementException when no loaded product has the given id.
            val product = products.first { it.id == productUIModel.id }
            // This mutates the product object inside the current list, and that same list is then
            // posted again so observers see the change.
            product.quantity = 1
            productsLiveData.postValue(products)
        }
    }

    private val addressLiveData = MediatorLiveData<AddressUIModel>()
    private val addressesLiveData = MediatorLiveData<List<AddressUIModel>>()

    /**
     * categoryId is only passed on to loadProducts once a principal address has been found.
     */
    fun loadAddress(categoryId: String) {
        if (preferencesHelper.isLogged())
            viewModelScope.launch(errorHandler) {
                getPrincipalAddressUseCase()
                    .map { AddressUIMapper.map(it) }
                    .collect { addresses ->
                        if (addresses.isEmpty()) {
                            // Only an empty result reaches addresses, so that LiveData only ever
                            // carries empty lists, and address keeps its previous value.
                            addressesLiveData.postValue(addresses)
                        } else {
                            val address = AddressUIMapper.filterMainAddress(addresses)!!
                            addressLiveData.postValue(address)
                            // The address is saved before loadProducts is called because
                            // loadProducts reads it from the store to choose the id-based query.
                            helperStateSession.saveAddress(address)
                            UserUIModel.setAddressUIModel(address)
                            loadProducts(categoryId)
                        }
                    }
            }
    }

    val address: LiveData<AddressUIModel>
        get() = addressLiveData

    private val bannersLiveData = MediatorLiveData<List<BannerUIModel>>()
    val banners: LiveData<List<BannerUIModel>>
        get() = bannersLiveData

    fun loadBanners() {
        viewModelScope.launch(errorHandler) {
            // The banners are requested for the "view_product" placement, and each emission
            // replaces the posted list.
            bannerUseCase("view_product")
                .map { BannerUIMapper.map(it) }
                .collect { banners ->
                    bannersLiveData.postValue(banners)
                }
        }
    }

    private val categoriesLiveData = MediatorLiveData<List<CategoryUIModel>>()
    val categories: LiveData<List<CategoryUIModel>>
        get() = categoriesLiveData

    private val loadingLiveData = MediatorLiveData<Boolean>()
    val loading2: LiveData<Boolean>
        get() = loadingLiveData

    val addresses: LiveData<List<AddressUIModel>>
        get() = addressesLiveData
}
