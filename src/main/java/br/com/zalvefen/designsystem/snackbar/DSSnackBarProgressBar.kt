/*
 * Progress bar for snackbars that drains from full to empty at a constant rate, tinted with a
 * given color resource.
 */
package br.com.zalvefen.designsystem.snackbar

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

class DSSnackBarProgressBar(context: Context, attrs: AttributeSet) :
    ProgressBar(context, attrs) {

    fun animateProgress(
        primaryColor: Int,
        duration: Int,
    ) {
        // primaryColor is a color resource id resolved through the context, not a packed ARGB
        // value.
        progressTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    primaryColor
                )
            )
        // Animates the progress property from 100, the default maximum, down to 0, so with a
        // duration of 3000 it loses about 33 points per second.
        ObjectAnimator.ofInt(
            this,
            "progress",
            100,
            0
        ).apply {
            this.duration = duration.toLong()
            interpolator = LinearInterpolator()
        }.start()
    }
}
