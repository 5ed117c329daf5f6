package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feedback2.FeedbackType
import eventbus.BusEvent
import eventbus.BusEventType
import eventbus.EventBus
import kotlinx.coroutines.CoroutineExceptionHandler
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.HttpException
import viewmodel2.ErrorMessageMapper
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Base of the view models: loading and error-message LiveData, and coroutine error handlers that
 * also post a NETWORK_MIDDLEWARE bus event, which BaseActivity hands to ConnectionErrorPresenter
 * (connection-error sheet or error snackbar).
 */
abstract class ErrorHandlingViewModel : ViewModel(), KoinComponent {

    val mutableLoading = MutableLiveData<Boolean>()
    val mutableErrorMessage = MutableLiveData<String>()

    val loading: MutableLiveData<Boolean> get() = mutableLoading
    val errorMessage: LiveData<String> get() = mutableErrorMessage
    val error: LiveData<String> get() = mutableErrorMessage

    @JvmName("loadingLiveData")
    fun getLoading(): LiveData<Boolean> = mutableLoading

    @JvmName("mutableLoadingLiveData")
    fun getMutableLoading(): MutableLiveData<Boolean> = mutableLoading

    @JvmName("mutableErrorMessageLiveData")
    fun getMutableErrorMessage(): MutableLiveData<String> = mutableErrorMessage

    /** Clears loading and posts the mapped error message; the bus event carries [feedbackType]. */
    fun errorHandler(feedbackType: FeedbackType): CoroutineContext = ErrorHandler(feedbackType) { _, e ->
        mutableLoading.postValue(false)
        mutableErrorMessage.postValue(ErrorMessageMapper().map(e))
    }

    val errorHandler: CoroutineContext = errorHandler(FeedbackType.DEFAULT)
    val exceptionHandler get() = errorHandler
    val coroutineErrorHandler get() = errorHandler
    val defaultErrorHandler get() = errorHandler
    /** Launch context of the view models that name it so; errors go to errorHandler. */
    val dispatcher get() = errorHandler

    @JvmName("exceptionHandlerContext")
    fun getExceptionHandler(): CoroutineContext = errorHandler

    fun launchContext(): CoroutineContext = errorHandler

    /**
     * Runs onError, then tells the screen through the bus: networkException for a failure without
     * an answer (no connection), otherwise errorCode and the response body.
     */
    inner class ErrorHandler(
        private val feedbackType: FeedbackType = FeedbackType.DEFAULT,
        private val onError: (CoroutineContext, Throwable) -> Unit
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val extras = networkExtras(exception, feedbackType)
            onError(context, exception)
            extras?.let { get<EventBus>().post(BusEvent(BusEventType.NETWORK_MIDDLEWARE, extras = it)) }
        }
    }

    private fun networkExtras(e: Throwable, feedbackType: FeedbackType): HashMap<String, String>? =
        when (e) {
            is HttpException -> hashMapOf(
                "networkException" to "false",
                "errorCode" to e.code().toString(),
                "response" to (ErrorMessageMapper.errorBody(e) ?: "")
            )
            is IOException -> hashMapOf("networkException" to "true")
            else -> null
        }?.apply { put("feedback_type", feedbackType.name) }
}
