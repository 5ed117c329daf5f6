/*
 * Runs the Pix payment countdown and order checks: onOrderCreated builds the model from an order,
 * loads the time left for that order from storage and starts a one-second CountDownTimer. Each
 * tick posts an mm:ss text and a progress value, and every 30th tick asks for the order status,
 * posting the order id to pixCode while the order is WAITING. pauseTimer saves the time left and
 * drops the timer so restartCountdown can build a new one from that value. When the timer ends it
 * posts the expired event and clears the stored time, and cancelOrder sends a fixed reason and
 * posts true on cancelResult.
 */
package app.wallet.pix

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import app.util.ProgressCalculator
import app.viewmodel2.ErrorHandlingViewModel
import br.com.telvazo.zalvefen.data.mappers.PixUIMapper
import br.com.telvazo.zalvefen.data.models.OrdersResponseUIModel
import br.com.telvazo.zalvefen.data.models.PIxUIModel
import br.com.telvazo.zalvefen.data.util.PreferencesHelper
import br.com.telvazo.zalvefen.domain.entity.request.CancellationReasonRequest
import br.com.telvazo.zalvefen.domain.entity.response.OrderStatus
import br.com.telvazo.zalvefen.domain.usecase.GetPixStatusOrderUseCase
import br.com.telvazo.zalvefen.domain.usecase.SendCancellationReasonUseCase
import java.text.DecimalFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PixViewModel(
        val getPixOrderStatusUseCase: GetPixStatusOrderUseCase,
        val sendCancellationReasonUseCase: SendCancellationReasonUseCase,
        val storage: PreferencesHelper
    ) : ErrorHandlingViewModel() {

    /**
     * Null means no timer exists; startCountdown only builds one when this is null, so every
     * cancel also sets it to null.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Milliseconds left. Each tick updates it, and a new timer starts from it.
     */
    var remainingTime: Long = 0L

    private val _timerText = MediatorLiveData<String>()
    val timerText: LiveData<String> get() = _timerText
    val timerProgress = MediatorLiveData<Int>()
    private val _expiredEvent = MediatorLiveData<Unit>()
    val expiredEvent: LiveData<Unit> get() = _expiredEvent
    private val _pixCode = MediatorLiveData<String>()
    val pixCode: LiveData<String> get() = _pixCode
    private val _pixModel = MediatorLiveData<PixInAppModel>()
    val pixModel: LiveData<PixInAppModel> get() = _pixModel
    private val _cancelResult = MediatorLiveData<Boolean>()
    // The Pix data screen shows a failed request as the add-card error.
    val addCardError: LiveData<String> get() = errorMessage
    val cancelResult: LiveData<Boolean> get() = _cancelResult


    /**
     * Counts ticks since the last status query; it returns to 0 at 30 and again in handleStatus.
     */
    var statusCheckCount = 0
    val cancelReasonId = "6241f84d093b5500044a03cb"
    /**
     * Set only by onOrderCreated, so pauseTimer, checkStatusOrder and onFinish throw if they run
     * before it.
     */
    lateinit var pixInAppModel: PixInAppModel

    fun onOrderCreated(orders: OrdersResponseUIModel) {
        pixInAppModel = PixInAppModel(
            orderId = orders.id,
            totalAmount = orders.total,
            pixText = orders.paymentQRCode,
            imageText = orders.paymentQRCodeImage
        )
        _pixModel.postValue(pixInAppModel)
        // The order id must be non-null here; a saved time for it resumes the countdown, otherwise
        // it starts from 600000 ms.
        remainingTime = loadTimeLeft(orders.id!!)
        startCountdown()
    }

    fun pauseTimer() {
        // The time is saved before the timer is cancelled, so a later restart resumes from the
        // same point. A finished countdown saves nothing, keeping the time onFinish cleared.
        pixInAppModel.orderId?.takeIf { remainingTime > 0 }?.let { saveRemainingTime(it, remainingTime) }
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun restartCountdown() {
        startCountdown()
    }

   fun saveRemainingTime(orderId: String, time: Long) {
        storage.saveTimeLeft(orderId, time)
    }

    fun startCountdown() {

        if (countDownTimer == null) {
            // Counts down from remainingTime, ticking about once a second.
            countDownTimer = object : CountDownTimer(remainingTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingTime = millisUntilFinished
                    // For 125400 ms, secondsLeft is 5.4 and minutes is 2, so the text is "02:05";
                    // for 59700 ms, 59.7 formats as "60" and the text "00:60" becomes "00:59".
                    val secondsLeft = (remainingTime / 1000.0) % 60
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime) % 60
                    val seconds = DecimalFormat("00").format(secondsLeft)

                    // Rounding can show "60" seconds, which is shown as "59"
                    _timerText.postValue(
                        String.format(Locale.getDefault(), "%02d:%s", minutes, seconds)
                            .replace("60", "59")
                    )

                    // Passes the time left, the 600000 ms full length and a scale of 100.
                    timerProgress.postValue(
                        ProgressCalculator.calculateProgress(remainingTime, 600000L, 100L)
                    )

                    // Runs on each tick, so with one-second ticks the status is queried about
                    // every 30 seconds.
                    checkStatusOrder()
                }

                override fun onFinish() {
                    _timerText.postValue("00:00")
                    timerProgress.postValue(0)
                    _expiredEvent.postValue(Unit)
                    // Zeroed so that a later pauseTimer saves nothing for an expired order.
                    remainingTime = 0L
                    pixInAppModel.orderId?.let {
                        storage.clearTimeLeft(it)
                    }


                }
            }.start()
        }
    }


  fun cancelOrder(orderId: String) {
        val request = CancellationReasonRequest(
            reasonId = cancelReasonId,
            orderId = orderId
        )
        // Failures go to errorHandler; loading turns on when the flow starts and off in
        // handleCancelResult.
        viewModelScope.launch(errorHandler) {
            sendCancellationReasonUseCase(request)
                .onStart { mutableLoading.postValue(true)  }
                .collect { handleCancelResult(it) }
        }
    }

    private fun handleCancelResult(cancelResponse: Unit) {
        _cancelResult.postValue(true) // Notifica a UI de que o pedido foi cancelado
       mutableLoading.value = false
    }

   // Queries the order status once every 30 timer ticks
   fun checkStatusOrder() {
        statusCheckCount++
        if (statusCheckCount == 30) {
            statusCheckCount = 0
            viewModelScope.launch(errorHandler) {
                getPixOrderStatusUseCase(pixInAppModel.orderId!!)
                    .map { PixUIMapper.map(it) }
                    .onStart { }
                    .collect { handleStatus(it) }
            }
        }
    }

    private fun handleStatus(status: PIxUIModel) {
        // Only the WAITING status posts the order id; any other status posts nothing and only
        // resets the tick count.
        if (status.orderStatus == OrderStatus.WAITING) {
            pixInAppModel.orderId?.let { _pixCode.postValue(it) }
        }
        statusCheckCount = 0
    }


    fun loadTimeLeft(id : String): Long {
        // A stored -1 means no time was saved for this id, which gives the full 600000 ms.
        return if (storage.getTimeLeft(id) == -1L) {
            600000L
        } else {
            storage.getTimeLeft(id)
        }
    }

    override fun onCleared() {
        // Stops the timer so it does not keep ticking and posting after the ViewModel is cleared.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onCleared()
    }
}
