/*
 * Loops a ripple effect on two image views. Each run scales both views to 2.2x while fading them
 * out, restores scale and alpha when each animation ends, and re-posts itself on a Handler after
 * 1300 ms. The attach listener set in init starts and stops the loop, following only the first
 * view's window attachment.
 */
package app.ui

import android.os.Handler
import android.view.View
import android.widget.ImageView

class PulseAnimator(firstImg: ImageView, secondImg: ImageView) {
    private var handler = Handler()
    private var pulseRunnable: PulseRunnable

    inner class PulseRunnable(private val firstImg: ImageView, private val secondImg: ImageView) : Runnable {
        override fun run() {
            // The first fade lasts 1000 ms and the second 700 ms, so both end and reset before the
            // 1300 ms re-post starts the next pulse.
            firstImg.animate().scaleX(2.2f).scaleY(2.2f).alpha(0f)
                    .setDuration(1000)
                    .withEndAction { resetFirstView(firstImg) }

            secondImg.animate().scaleX(2.2f).scaleY(2.2f).alpha(0f)
                    .setDuration(700)
                    .withEndAction { resetSecondView(secondImg) }

            handler.postDelayed(this, 1300)
        }

        private fun resetFirstView(firstImg: ImageView) {
            firstImg.scaleX = 1f
            firstImg.scaleY = 1f
            firstImg.alpha = 1f
        }

        private fun resetSecondView(secondImg: ImageView) {
            secondImg.scaleX = 1f
            secondImg.scaleY = 1f
            secondImg.alpha = 1f
        }
    }

    init {
        pulseRunnable = PulseRunnable(firstImg, secondImg)
        // Pulses only while the row is on screen: detaching it (scrolled away or its screen
        // closed) stops the re-posting, and attaching it again restarts it.
        firstImg.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = startPulse()
            override fun onViewDetachedFromWindow(v: View) = stopPulse()
        })
    }

    fun startPulse() {
        // Removing any pending run first keeps a repeated attach or start call from running two
        // loops at once.
        handler.removeCallbacks(pulseRunnable)
        pulseRunnable.run()
    }

    fun stopPulse() {
        handler.removeCallbacks(pulseRunnable)
    }
}
