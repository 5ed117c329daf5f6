/*
 * Carries one category's display fields and works out, from its slug, the home analytics event
 * that belongs to that category.
 */
package br.com.telvazo.zalvefen.data.models

import android.os.Parcel
import android.os.Parcelable
import app.analytics.HomeAnalytics
import tracking.TrackerEvent

data class CategoryUIModel(
    val id: String,
    var name: String,
    val position: Int,
    val picture: String?,
    val slug: String

) : Parcelable {
    fun getCategorySlug() = CategorySlug.fromValue(slug)
    /**
     * Recomputed on every read rather than stored: the slug is resolved through getCategorySlug,
     * only the four cases below produce an event, and any other result gives null.
     */
    val eventTrack: TrackerEvent?
        get() = when (getCategorySlug()) {
            CategorySlug.AGUA -> HomeAnalytics.trackAguaCategory()
            CategorySlug.GAS -> HomeAnalytics.trackBotijaoCategory()
            CategorySlug.PECAS -> HomeAnalytics.trackPecasCategory()
            CategorySlug.CONVENIENCIA -> HomeAnalytics.trackConvenienceCategory()
            else -> null
        }

    override fun describeContents(): Int {
        TODO("Not yet implemented")
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        TODO("Not yet implemented")
    }
}
