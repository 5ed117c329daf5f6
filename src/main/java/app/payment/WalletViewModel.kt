/*
 * Backs the wallet screen. Each public action launches a coroutine in viewModelScope that collects
 * a use-case flow, maps the results to UI models and posts them to a private MediatorLiveData,
 * which is exposed to observers as read-only LiveData. The shared mutableLoading flag from
 * ErrorHandlingViewModel is raised before or when a flow starts, and lowered after each emitted
 * value or inside the exception handler passed to launch. Adding, fetching and deleting cards all
 * write the same wallet stream, so the last result to arrive decides what observers see.
 */
package app.payment

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import br.com.telvazo.zalvefen.data.mappers.AccountAboutInfoUIMapper
import br.com.telvazo.zalvefen.data.mappers.WalletUIMapper
import br.com.telvazo.zalvefen.data.models.AccountAboutInfoUIModel
import br.com.telvazo.zalvefen.data.models.WalletBalanceUIModel
import br.com.telvazo.zalvefen.data.models.WalletUIModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.request.AddCardRequest
import br.com.telvazo.zalvefen.domain.entity.request.RedeemGiftCardRequest
import br.com.telvazo.zalvefen.domain.entity.request.RequestCard
import br.com.telvazo.zalvefen.domain.entity.response.RedeemGiftCardResponse
import br.com.telvazo.zalvefen.domain.usecase.AddCardUseCase
import br.com.telvazo.zalvefen.domain.usecase.DeleteCardUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetAccountAboutInfoUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetCardsUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetWalletBalanceUseCase
import br.com.telvazo.zalvefen.domain.usecase.GetWalletRedeemGiftCardUseCase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.mercadolibre.android.device.sdk.DeviceSDK
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import logging.Logger
import retrofit2.HttpException
import app.ui.AddressStore
import app.viewmodel2.ErrorHandlingViewModel
import app.viewmodel2.ErrorHandlingViewModel.ErrorHandler

/**
 * Before addCard, deleteCard or fetchCards run, storage must hold a user model with a non-null id.
 */
class WalletViewModel(
    val addCardUseCase: AddCardUseCase,
    val getCardsUseCase: GetCardsUseCase,
    val deleteCardUseCase: DeleteCardUseCase,
    val getAccountInfoAboutUseCase: GetAccountAboutInfoUseCase,
    val getWalletBalance: GetWalletBalanceUseCase,
    val redeemGiftCardUseCase: GetWalletRedeemGiftCardUseCase,
    private val storage: PreferencesHelper,
    private val helperStateSession: AddressStore
) : ErrorHandlingViewModel() {

    /**
     * The backing fields stay private, and the public LiveData properties below expose them, so
     * only this class can post values.
     */
    private val walletLiveData = MediatorLiveData<WalletUIModel?>()
    private val accountInfoLiveData = MediatorLiveData<AccountAboutInfoUIModel>()
    private val walletBalanceLiveData = MediatorLiveData<WalletBalanceUIModel>()
    private val redeemResultLiveData = MediatorLiveData<String>()
    private val redeemErrorLiveData = MediatorLiveData<String>()
    val redeemError: LiveData<String> get() = redeemErrorLiveData
    val walletBalance: LiveData<WalletBalanceUIModel> get() = walletBalanceLiveData
    /**
     * Assigned once rather than through a getter, but it still returns the same object as
     * walletLiveData.
     */
    val wallet: LiveData<WalletUIModel?> = walletLiveData
    val redeemResult: LiveData<String> get() = redeemResultLiveData
    val accountInfo: LiveData<AccountAboutInfoUIModel> = accountInfoLiveData

    // Posts the server's error message for a failed redemption, or a generic one
    val redeemExceptionHandler = ErrorHandler { _, throwable ->
        val msg = if (throwable is HttpException) {
            // The error body is read once as a string, and a non-null body is parsed as
            // RedeemGiftCardResponse so the server's own message is shown.
            val errorBody = throwable.response()?.errorBody()?.string()
            if (errorBody != null) {
                try {
                    Gson().fromJson(errorBody, RedeemGiftCardResponse::class.java).message
                } catch (e: java.lang.Exception) {
                    // Malformed JSON lands here, is logged, and falls back to the fixed message.
                    Logger.error(e)
                    "Na\u0303o foi possi\u0301vel resgatar o carta\u0303o."
                }
            } else {
                "Na\u0303o foi possi\u0301vel resgatar o carta\u0303o."
            }
        } else {
            "Na\u0303o foi possi\u0301vel resgatar o carta\u0303o."
        }
        redeemErrorLiveData.postValue(msg)
        // Loading is cleared here because after a failure the collect block never reaches its own
        // reset.
        mutableLoading.postValue(false)
    }

    /**
     * Used only by fetchAccountInfo: it logs the throwable's message and class name, clears
     * loading and posts nothing to any UI stream.
     */
    val loggingExceptionHandler = ErrorHandler { _, throwable ->
        Logger.tag("TAG")
            .e("ERROR HANDLER: Message:  ${throwable.message} Location: ${throwable.javaClass.name}")
        mutableLoading.postValue(false)
    }

    fun redeemGiftCard(giftCard: String) {
        // Raising loading before the launch shows the indicator at once, and onStart raises it
        // again when collection begins.
        mutableLoading.postValue(true)
        viewModelScope.launch(redeemExceptionHandler) {
            // Each response emitted by the flow is reduced to its message, which goes to
            // redeemResult, while failures go to redeemError through redeemExceptionHandler.
            redeemGiftCardUseCase.invoke(RedeemGiftCardRequest(giftCard))
                .map {
                    it.message
                }
                .onStart {
                    mutableLoading.postValue(true)
                }
                .collect {
                    redeemResultLiveData.postValue(it)
                    mutableLoading.postValue(false)
                }
        }
    }

    fun addCard(
        cardNumber: String,
        holderName: String,
        expMonth: String,
        expYear: String,
        cvv: String,
        cpf: String,
        email: String
    ) {
        mutableLoading.postValue(true)
        viewModelScope.launch(defaultErrorHandler) {
            // The device info JSON string is parsed into a JsonObject and sent inside RequestCard
            // together with the card fields.
            val deviceInfoString = DeviceSDK.getInstance().getInfoAsJsonString()
            val deviceInfoJsonObject = Gson().fromJson(deviceInfoString, JsonObject::class.java)
            // If the user model or its id is null, this throws inside the coroutine, the error
            // reaches defaultErrorHandler, and no request is sent.
            val userId = storage.userUIModel?.id!!
            // The address id is passed as null when AddressStore returns no address.
            addCardUseCase.invoke(
                userId, AddCardRequest(
                    helperStateSession.getAddress()?.id,
                    RequestCard(cardNumber, holderName, expMonth, expYear, cvv, cpf, email, deviceInfoJsonObject)
                )
            )
                .map {
                    WalletUIMapper.map(it)
                }
                .onStart {
                    mutableLoading.postValue(true)
                }
                .collect {
                    walletLiveData.postValue(it)
                    mutableLoading.postValue(false)
                }
        }
    }

    /**
     * The lint suppression is needed because this method posts null into the wallet stream.
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun deleteCard(cardId: String) {
        mutableLoading.postValue(true)
        viewModelScope.launch(defaultErrorHandler) {
            val userId = storage.userUIModel?.id!!
            deleteCardUseCase.invoke(userId, cardId)
                .onStart {
                    mutableLoading.postValue(true)
                }
                .collect {
                    // Each emission clears the whole wallet to null rather than removing one card,
                    // so observers see no wallet until fetchCards posts again.
                    walletLiveData.postValue(null)
                    mutableLoading.postValue(false)
                }
        }

    }

    /**
     * Unlike redeem, add and delete, no loading flag is raised before the launch, so the indicator
     * appears only once onStart runs.
     */
    fun fetchAccountInfo() {
        // Failures here are only logged by loggingExceptionHandler, and accountInfo keeps its
        // previous value.
        viewModelScope.launch(loggingExceptionHandler) {
            getAccountInfoAboutUseCase.invoke()
                .map {
                    AccountAboutInfoUIMapper.map(it)
                }
                .onStart {
                    mutableLoading.postValue(true)
                }
                .collect {
                    accountInfoLiveData.postValue(it)
                    mutableLoading.postValue(false)
                }
        }
    }

    fun fetchBalance() {
        viewModelScope.launch(defaultErrorHandler) {
            getWalletBalance.invoke()
                .map {
                    // Label and value are copied directly into the UI model, with no mapper in
                    // between.
                    WalletBalanceUIModel(it.label, it.value)
                }
                .onStart {
                    mutableLoading.postValue(true)
                }
                .collect {
                    walletBalanceLiveData.postValue(it)
                    mutableLoading.postValue(false)
                }
        }
    }

    fun fetchCards() {
        viewModelScope.launch(defaultErrorHandler) {
            val userId = storage.userUIModel?.id!!
            getCardsUseCase.invoke(userId)
                .map {
                    // mapCards builds a WalletUIModel from the fetched cards, replacing whatever
                    // addCard or deleteCard last posted.
                    WalletUIMapper.mapCards(it)
                }
                .onStart {
                    mutableLoading.postValue(true)
                }
                .collect {
                    walletLiveData.postValue(it)
                    mutableLoading.postValue(false)
                }
        }
    }

}
