/*
 * Persists session credentials, cached user and reseller data, a temporary address, new-user
 * coordinates and per-order timers in one private SharedPreferences file. Plain values map
 * straight to keys, and object values are stored as JSON strings through Gson. Each write uses
 * apply(), so it lands in memory at once and on disk in the background. The cookie interceptors
 * read and write the session fields here, and isLogged and clearAuth work on those same keys.
 */
package br.com.telvazo.zalvefen.data.util

import android.content.Context
import android.content.SharedPreferences
import br.com.telvazo.zalvefen.data.remote.user.TempAddressNoSessionDto
import br.com.telvazo.zalvefen.domain.entity.response.ResellerResponse
import br.com.telvazo.zalvefen.domain.entity.response.UserDataResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap

class PreferencesHelper(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)

    var defaultCard: String?
        get() = sharedPreferences.getString(PREF_DEFAULT_DEFAULT_CARD, null)
        set(value) {
            sharedPreferences.edit().putString(PREF_DEFAULT_DEFAULT_CARD, value).apply()
        }
    var defaultPaymentMethod: String?
        get() = sharedPreferences.getString(PREF_DEFAULT_PAYMENT_METHOD, null)
        set(value) {
            sharedPreferences.edit().putString(PREF_DEFAULT_PAYMENT_METHOD, value).apply()
        }
    /**
     * The elvis fallback means the session getters never yield null: a missing key reads as an
     * empty string, and an empty string counts as not set.
     */
    var basicAuth: String
        get() = sharedPreferences.getString(PREF_BASIC_AUTH, "") ?: ""
        set(value) {
            sharedPreferences.edit().putString(PREF_BASIC_AUTH, value).apply()
        }
    var sessionCookie: String
        get() = sharedPreferences.getString(PREF_SESSION_COOKIE, "") ?: ""
        set(value) {
            sharedPreferences.edit().putString(PREF_SESSION_COOKIE, value).apply()
        }
    var sessionId: String
        get() = sharedPreferences.getString(PREF_SESSION_ID, "") ?: ""
        set(value) {
            sharedPreferences.edit().putString(PREF_SESSION_ID, value).apply()
        }
    var sessionToken: String
        get() = sharedPreferences.getString(PREF_SESSION_TOKEN, "") ?: ""
        set(value) {
            sharedPreferences.edit().putString(PREF_SESSION_TOKEN, value).apply()
        }
    /**
     * Unlike the other nullable strings, this one reads as an empty string, not null, when nothing
     * is stored.
     */
    var firebasePushToken: String?
        get() = sharedPreferences.getString(PREF_FIREBASE_TOKEN, "")
        set(value) {
            sharedPreferences.edit().putString(PREF_FIREBASE_TOKEN, value).apply()
        }
    var resellerLead: ResellerResponse?
        get() {
            // With no key stored, the default empty string makes Gson.fromJson return null.
            // Setting null stores the JSON text null, which also reads back as null, and that is
            // how clearReseller empties it.
            val string = sharedPreferences.getString(PREF_LEAD_RESSELER_LOGIN, "")
            return Gson().fromJson(string, ResellerResponse::class.java)
        }
        set(value) {
            val json = Gson().toJson(value, ResellerResponse::class.java)
            sharedPreferences.edit().putString(PREF_LEAD_RESSELER_LOGIN, json).apply()
        }
    var leadID: String?
        get() = sharedPreferences.getString(PREF_LEAD, null)
        set(value) {
            sharedPreferences.edit().putString(PREF_LEAD, value).apply()
        }
    var leadAddressID: String?
        get() = sharedPreferences.getString(PREF_LEAD_ADDRESS, null)
        set(value) {
            sharedPreferences.edit().putString(PREF_LEAD_ADDRESS, value).apply()
        }
    var tempAddressNoSession: TempAddressNoSessionDto?
        get() {
            val string = sharedPreferences.getString(PREF_ADDRESS_TEMP_USER_NO_LOGIN, "")
            // Uses the same JSON round trip as resellerLead: a missing key or a stored null both
            // read back as null.
            return Gson().fromJson(string, TempAddressNoSessionDto::class.java)
        }
        set(value) {
            val json = Gson().toJson(value, TempAddressNoSessionDto::class.java)
            sharedPreferences.edit().putString(PREF_ADDRESS_TEMP_USER_NO_LOGIN, json).apply()
        }

    var newUserLatitude: Float
        get() = sharedPreferences.getFloat(PREF_NEW_USER_LATITUDE, -1f)
        set(value) {
            sharedPreferences.edit().putFloat(PREF_NEW_USER_LATITUDE, value).apply()
        }

    var newUserLongitude: Float
        get() = sharedPreferences.getFloat(PREF_NEW_USER_LONGITUDE, -1f)
        set(value) {
            sharedPreferences.edit().putFloat(PREF_NEW_USER_LONGITUDE, value).apply()
        }

    var userUIModel: UserDataResponse?
        get() {
            // A missing key returns null before Gson is called.
            val string = sharedPreferences.getString(PREF_USER, null) ?: return null
            return Gson().fromJson(string, UserDataResponse::class.java)
        }
        set(value) {
            val json = Gson().toJson(value, UserDataResponse::class.java)
            sharedPreferences.edit().putString(PREF_USER, json).apply()
        }

    fun setNewUserLatitude(latitude: Double?) {
        // A null argument leaves the stored value untouched. Otherwise the Double is narrowed to
        // Float, which keeps about seven significant digits, so -23.5505199 is stored as roughly
        // -23.55052.
        latitude?.let { newUserLatitude = latitude.toFloat() }
    }

    fun setNewUserLongitude(longitude: Double?) {
        longitude?.let { newUserLongitude = longitude.toFloat() }
    }

    fun isBuyer(): Boolean {
        // Returns false when no user is cached.
        return userUIModel?.isBuyer() ?: false
    }

    /**
     * Empties basicAuth, sessionId and sessionCookie, which makes isLogged false; sessionToken
     * keeps its stored value.
     */
    fun clearAuth() {
        basicAuth = ""
        sessionId = ""
        sessionCookie = ""
    }

    fun clearDefaultCard() {
        // Stores an empty string rather than removing the key, so defaultCard then reads ""
        // instead of null.
        defaultCard = ""
    }

    fun clearReseller() {
        resellerLead = null
    }

    fun clearTempAddress() {
        tempAddressNoSession = null
    }

    fun clearGeoLocationNewUser() {
        newUserLatitude = -1f
        newUserLongitude = -1f
    }

    /**
     * Returns the saved value minus the milliseconds elapsed since saveTimeLeft ran. For example,
     * 300000 saved at 1000000 and read at 1060000 gives 300000 - 60000 = 240000. The result goes
     * negative once the time has passed, and it is -1 when either key is missing.
     */
    fun getTimeLeft(orderId: String): Long {
        val timeOriginal = sharedPreferences.getLong(PREF_TIME_LEFT.plus(orderId), -1)
        val timeValueLastMilis =
            sharedPreferences.getLong(PREF_TIME_LAST_MILIS_PIX.plus(orderId), -1)
        if (timeOriginal != -1L && timeValueLastMilis != -1L) {
            return timeOriginal - (System.currentTimeMillis().minus(timeValueLastMilis))
        }
        return -1L
    }

    fun saveTimeLeft(orderId: String, value: Long) {
        // Both keys are suffixed with orderId, so each order keeps its own value and save time,
        // written in two separate edits.
        sharedPreferences.edit().putLong(PREF_TIME_LEFT.plus(orderId), value).apply()
        sharedPreferences.edit()
            .putLong(PREF_TIME_LAST_MILIS_PIX.plus(orderId), System.currentTimeMillis()).apply()
    }

    fun clearTimeLeft(orderId: String) {
        // Removes only the value key; with it gone, getTimeLeft returns -1 even though the
        // save-time key stays.
        sharedPreferences.edit().remove(PREF_TIME_LEFT.plus(orderId)).apply()
    }

    /**
     * Returns an empty map when nothing was saved. Otherwise it parses the JSON written by
     * saveStatusFake through a TypeToken, so the values come back as Long in a HashMap.
     */
    fun retrieveStatusFake(): HashMap<String, Long> {
        val statusFakeJson: String? = sharedPreferences.getString(PREF_STATUS_FAKE, null)
        return if (statusFakeJson != null) {
            val mapType = object : TypeToken<HashMap<String, Long>>() {}.type
            Gson().fromJson(statusFakeJson, mapType)
        } else {
            hashMapOf()
        }
    }

    /**
     * A non-empty cookie or a non-empty id is enough; sessionToken is not checked.
     */
    fun isLogged(): Boolean = sessionCookie.isNotEmpty() || sessionId.isNotEmpty()

    fun saveStatusFake(statusFake: HashMap<String, Long>) {
        val statusFakeJson = Gson().toJson(statusFake)
        sharedPreferences.edit().putString(PREF_STATUS_FAKE, statusFakeJson).apply()
    }


    companion object {

        private const val SHARED_PREFERENCES_NAME = "br.com.telvazo.zalvefen.data.SHARED_PREFERENCES"
        private const val PREF_BASIC_AUTH =
            "$SHARED_PREFERENCES_NAME.PREF_BASIC_AUTH"
        private const val PREF_SESSION_COOKIE =
            "$SHARED_PREFERENCES_NAME.PREF_SESSION_COOKIE"
        private const val PREF_SESSION_ID =
            "$SHARED_PREFERENCES_NAME.PREF_SESSION_ID"
        private const val PREF_SESSION_TOKEN =
            "$SHARED_PREFERENCES_NAME.PREF_SESSION_TOKEN"
        private const val PREF_FIREBASE_TOKEN =
            "$SHARED_PREFERENCES_NAME.PREF_FIREBASE_TOKEN"
        private const val PREF_LEAD_RESSELER_LOGIN =
            "$SHARED_PREFERENCES_NAME.PREF_LEAD_RESSELER_LOGIN"
        private const val PREF_DEFAULT_DEFAULT_CARD =
            "$SHARED_PREFERENCES_NAME.DEFAULT_DEFAULT_CARD"
        private const val PREF_DEFAULT_PAYMENT_METHOD =
            "$SHARED_PREFERENCES_NAME.DEFAULT_PAYMENT_METHOD"
        private const val PREF_LEAD =
            "$SHARED_PREFERENCES_NAME.PREF_LEAD"
        private const val PREF_LEAD_ADDRESS =
            "$SHARED_PREFERENCES_NAME.PREF_LEAD_ADDRESS"
        private const val PREF_NEW_USER_LATITUDE =
            "$SHARED_PREFERENCES_NAME.PREF_NEW_USER_LATITUDE"
        private const val PREF_NEW_USER_LONGITUDE =
            "$SHARED_PREFERENCES_NAME.PREF_NEW_USER_LONGITUDE"
        private const val PREF_ADDRESS_TEMP_USER_NO_LOGIN =
            "$SHARED_PREFERENCES_NAME.PREF_ADDRESS_TEMP_USER_NO_LOGIN"
        private const val PREF_USER =
            "$SHARED_PREFERENCES_NAME.PREF_USER"
        private const val PREF_TIME_LAST_MILIS_PIX =
            "$SHARED_PREFERENCES_NAME.PREF_TIME_LAST_MILIS_PIX"
        private const val PREF_TIME_LEFT =
            "$SHARED_PREFERENCES_NAME.PREF_TIME_LEFT"
        private const val PREF_STATUS_FAKE =
            "$SHARED_PREFERENCES_NAME.STATUS_FAKE"

        private const val ADDRESS_DETAIL_CHANGED_NO_LOGIN =
            "$SHARED_PREFERENCES_NAME.ADDRESS_DETAIL_CHANGED_NO_LOGIN "

        private const val ADDRESS_CHANGED_NO_LOGIN =
            "$SHARED_PREFERENCES_NAME.ADDRESS_CHANGED_NO_LOGIN "
    }
}
