/*
 * Turns a RecommendationClient.Callback2 into success or failure: onSuccess runs only for code 200
 * with a non-null, isSuccessful response; anything else, exceptions included, calls onFailure.
 */
package app.api2

import app.model.ResponseModel

class CallbackAdapter<T : ResponseModel> (
    private val listener: ResultListener<T>
) : RecommendationClient.Callback2<T> {

    override fun onError(exception: Exception) {
        listener.onFailure()
    }

    override fun onResponse(code: Int, response: T?) {
        if (code != 200 || response == null || !response.isSuccessful()) {
            listener.onFailure()
        } else {
            listener.onSuccess(response)
        }
    }

    interface ResultListener<T> {
        fun onSuccess(response: T)

        fun onFailure()
    }
}
