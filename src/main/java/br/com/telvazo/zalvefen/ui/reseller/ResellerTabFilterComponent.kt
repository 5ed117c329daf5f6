/*
 * Inflates a filter bar with a time tab and a price tab and keeps their selected states opposite
 * to each other. Callers register a callback per tab; the shared TabClickListener runs that
 * callback, then marks the clicked tab selected and the other unselected, then plays a short press
 * animation on the clicked view. The button views and the tooltip icon stay public so callers can
 * reach them directly.
 */
package br.com.telvazo.zalvefen.ui.reseller

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import br.com.telvazo.zalvefen.costumer.R

class ResellerTabFilterComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val btnFilterTime: LinearLayout
    val btnFilterPrice: LinearLayout
    val imgTime: ImageView
    val imgPrice: ImageView
    val toolTipRanking: ImageView
    private val tvTime: TextView
    private val tvPrice: TextView

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.activity_choosse_reseller_filter_bar, this, true)

        btnFilterTime = findViewById(R.id.btnFilterTime)
        btnFilterPrice = findViewById(R.id.btnFilterPrice)
        imgTime = findViewById(R.id.imgTime)
        imgPrice = findViewById(R.id.imgPrice)
        tvTime = findViewById(R.id.tvTime)
        tvPrice = findViewById(R.id.tvPrice)
        toolTipRanking = findViewById(R.id.toolTipRanking)
    }

    /**
     * Passing false selects the time tab instead, so exactly one tab is ever marked selected.
     */
    fun selectPriceTab(selected: Boolean) {
        imgPrice.isSelected = selected
        tvPrice.isSelected = selected
        imgTime.isSelected = !selected
        tvTime.isSelected = !selected
    }

    fun selectTimeTab(selected: Boolean) {
        imgTime.isSelected = selected
        tvTime.isSelected = selected
        imgPrice.isSelected = !selected
        tvPrice.isSelected = !selected
    }

    /**
     * Shrinks the view to 80% over 160 ms, then one reversed repeat grows it back, so the press
     * takes 320 ms and ends at full size.
     */
    fun animatePress(view: View) {
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 0.8f),
            PropertyValuesHolder.ofFloat("scaleY", 0.8f)
        ).apply {
            duration = 160
            repeatCount = 1
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }

    fun setOnTabPriceFilter(onCLick: (View) -> Unit) {
        btnFilterPrice.setOnClickListener(TabClickListener(onCLick))
    }

    fun setOnTabTimeFilter(onCLick: (View) -> Unit) {
        btnFilterTime.setOnClickListener(TabClickListener(onCLick))
    }

    inner class TabClickListener(
        private val callback: (View) -> Unit
    ) : View.OnClickListener {

        override fun onClick(view: View?) {
            // The caller's callback runs before the tab selection changes, so it still sees the
            // previous selected state.
            callback.invoke(view!!)

            // Any view other than the price button is treated as the time tab; the listener is
            // only attached to these two buttons.
            if (view == btnFilterPrice) selectPriceTab(true)
            else selectTimeTab(true)

            animatePress(view)
        }
    }
}
