package viewmodel2

import br.com.telvazo.zalvefen.data.models.ErrorResponseUIModel
import com.google.gson.Gson
import retrofit2.HttpException

/**
 * The text shown for a failed request: the server's `message` when the error body has one,
 * otherwise a generic text.
 */
class ErrorMessageMapper {

    fun map(e: Throwable): String =
        (e as? HttpException)?.let { errorBody(it) }
            ?.let { runCatching { Gson().fromJson(it, ErrorResponseUIModel::class.java)?.message }.getOrNull() }
            ?: GENERIC_ERROR

    companion object {
        const val GENERIC_ERROR = "Ocorreu um erro"

        /** Reads the error body without consuming it, so a handler can still read it after. */
        fun errorBody(e: HttpException): String? = runCatching {
            e.response()?.errorBody()?.source()?.let {
                it.request(Long.MAX_VALUE)
                it.buffer.clone().readUtf8()
            }
        }.getOrNull()
    }
}
