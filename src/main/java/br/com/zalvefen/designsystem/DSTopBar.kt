/*
 * A top bar view that inflates a layout chosen by its TopBarStyle and then fills in a title and
 * left, middle and right icons. The init block reads the XML attributes into fields before
 * initViews runs, so those fields decide which layout is inflated and which icons start visible.
 * The public setup methods give each position an icon, a click handler that plays an animation
 * before calling back, and an optional indicator image and counter text. Those extras are created
 * at runtime inside the inner ConstraintLayout and pinned to the icon's left and bottom edges.
 * removeButton clears a position's previous indicator and counter before new ones are added.
 */
package br.com.zalvefen.designsystem

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.res.dimen.ColorRes
import app.res.dimen.DimenIds
import app.res.dimen.DrawableIds
import res.StyleRes
import app.res.dimen.Styleable
import app.res.dimen.ViewIds
import app.ui.style.MouseButton
import app.ui.style.OptionalValue
import app.ui.style.ToolbarStyle
import app.ui.style.TopBarStyle

class DSTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Without attributes these defaults stay, so the Standard layout is inflated with an empty
     * title and no left icon.
     */
    private var title: String = ""
    private var leftIconType: ToolbarStyle = ToolbarStyle.Empty
    private var topBarType: TopBarStyle = TopBarStyle.Standard

    /**
     * A value of 0 means no icon, and setIconRes hides the view for it.
     */
    @DrawableRes
    private var rightIconRes: Int = 0
    @DrawableRes
    private var middleIconRes: Int = 0
    /**
     * Assigned only for Standard and StandardLight styles, and each read is guarded by that same
     * check.
     */
    private lateinit var topBarTitle: AppCompatTextView
    private lateinit var leftIcon: AppCompatImageView
    private lateinit var middleIcon: AppCompatImageView
    private lateinit var rightIcon: AppCompatImageView
    private lateinit var container: ConstraintLayout
    /**
     * These stay null until setupIndicator creates the views for that position.
     */
    private var leftIndicator: View? = null
    private var middleIndicator: View? = null
    private var rightIndicator: View? = null
    private var leftCounter: AppCompatTextView? = null
    private var middleCounter: AppCompatTextView? = null
    private var rightCounter: AppCompatTextView? = null

    /**
     * Attributes must be read first because inflateLayout and the icon setup read topBarType,
     * leftIconType and the icon fields.
     */
    init {
        attrs?.let {
            context.obtainStyledAttributes(
                it, Styleable.DSTopBar, defStyleAttr, 0
            ).apply {
                // setupAttrs recycles the TypedArray itself, so it must not be used afterwards.
                setupAttrs(this)
            }
        }
        initViews()
    }

    private fun setLayout(@LayoutRes layoutRes: Int) {
        inflate(context, layoutRes, this)
    }

    /**
     * In the Brand style a Default type takes its iconRes. Every other case uses the type's
     * titleRes as the drawable. Only initViews reaches the Brand branch, because setupLeftButton
     * calls this only for the Standard styles.
     */
    private fun setLeftIconType(leftIconType: ToolbarStyle) {
        val iconRes =
            if (leftIconType is ToolbarStyle.Default && topBarType is TopBarStyle.Brand) {
                ToolbarStyle.Default.iconRes
            } else {
                leftIconType.titleRes
            }

        setIconRes(MouseButton.LEFT, iconRes)
    }

    private fun setupAttrs(typedArray: TypedArray) {
        title = typedArray.getString(Styleable.DSTopBar_android_text).orEmpty()
        // -1 is the fallback when the attribute is unset, and fromValue maps it.
        topBarType = TopBarStyle.factory.fromValue(
            typedArray.getInt(Styleable.DSTopBar_topBarType, -1)
        )
        leftIconType = ToolbarStyle.factory.fromValue(
            typedArray.getInt(Styleable.DSTopBar_leftIconType, -1)
        )
        // The current field value, 0, is the fallback, so a missing attribute leaves the icon
        // hidden.
        middleIconRes = typedArray.getResourceId(Styleable.DSTopBar_middleIcon, middleIconRes)
        rightIconRes = typedArray.getResourceId(Styleable.DSTopBar_rightIcon, rightIconRes)
        typedArray.recycle()
    }

    private fun setupIconAnimation(targetView: View) {
        targetView.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.ds_anim_top_bar_icon
            )
        )
    }

    private fun applyCounterStyle(counterTextView: AppCompatTextView) {
        // A generated id is needed because ConstraintSet connects views by id.
        counterTextView.id = generateViewId()
        // setTextAppearance(int) exists from API 23, so on older devices the counter keeps its
        // default text appearance but is still white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            counterTextView.setTextAppearance(StyleRes.DesignSystem_TextAppearance_Overline)
        }
        counterTextView.setTextColor(ContextCompat.getColor(context, ColorRes.white))
    }

    private fun initViews() {
        // The icons must be looked up before setIconRes, because they are lateinit.
        inflateLayout()
        container = findViewById(ViewIds.top_bar_container)
        leftIcon = findViewById(ViewIds.ds_top_bar_left_icon)
        middleIcon = findViewById(ViewIds.ds_top_bar_middle_icon)
        rightIcon = findViewById(ViewIds.ds_top_bar_right_icon)
        setLeftIconType(leftIconType)
        setIconRes(MouseButton.MIDDLE, middleIconRes)
        setIconRes(MouseButton.RIGHT, rightIconRes)
        if (topBarType is TopBarStyle.Standard || topBarType is TopBarStyle.StandardLight) {
            topBarTitle = findViewById(ViewIds.ds_top_bar_title)
            setTitle(title)
        }
    }

    // The margin depends only on the constrained side, not on the indicator type.
    private fun indicatorMarginRes(indicatorType: OptionalValue, side: Int): Int {
        return if (side == ConstraintSet.LEFT) {
            DimenIds.ds_top_bar_simple_indicator_margin_left
        } else {
            DimenIds.ds_top_bar_simple_indicator_margin_bottom
        }
    }

    /**
     * Only the indicator and counter are removed, not the icon itself. The fields keep pointing at
     * the removed views until setupIndicator reassigns them.
     */
    fun removeButton(buttonPosition: MouseButton) {
        val views: Pair<View?, AppCompatTextView?> =
            when (buttonPosition) {
                MouseButton.LEFT -> Pair(leftIndicator, leftCounter)
                MouseButton.MIDDLE -> Pair(middleIndicator, middleCounter)
                MouseButton.RIGHT -> Pair(rightIndicator, rightCounter)
            }

        container.removeView(views.first)
        container.removeView(views.second)
    }

    private fun addCounter(
        viewId: Int,
        count: Int?,
        buttonPosition: MouseButton
    ): AppCompatTextView? {
        // A null count still adds a counter, but with no text. A count of 0 or less removes the
        // position's views instead. Because setupIndicator has already stored the new indicator,
        // count 0 also removes that indicator.
        if (count == null || count > 0) {
            val counterTextView = AppCompatTextView(context)
            applyCounterStyle(counterTextView)
            setCounterText(counterTextView, count)
            container.addView(counterTextView)
            constrainCounter(counterTextView, viewId)
            return counterTextView
        } else {
            removeButton(buttonPosition)
            return null
        }
    }

    private fun constrainCounter(
        counterTextView: AppCompatTextView,
        viewId: Int
    ) {
        val constraintSet = ConstraintSet()
        // Cloning copies the constraints of every current child, so applyTo does not drop the
        // layout of the other views.
        constraintSet.clone(container)
        constraintSet.connect(
            counterTextView.id,
            ConstraintSet.LEFT,
            viewId,
            ConstraintSet.LEFT,
            resources.getDimensionPixelSize(
                DimenIds.ds_top_bar_counter_margin_left
            )
        )
        constraintSet.connect(
            counterTextView.id,
            ConstraintSet.BOTTOM,
            viewId,
            ConstraintSet.BOTTOM,
            resources.getDimensionPixelSize(
                DimenIds.ds_top_bar_counter_margin_bottom
            )
        )
        constraintSet.applyTo(container)
    }

    private fun setCounterText(counterTextView: AppCompatTextView, count: Int?) {
        // For example, 7 shows "7" and 12 shows "9+". A null count leaves the text unset.
        count?.let { counterTextView.text = if (it > 9) "9+" else it.toString() }
    }

    private fun setIconRes(buttonPosition: MouseButton, @DrawableRes iconRes: Int) {
        val targetView: AppCompatImageView = when (buttonPosition) {
            MouseButton.LEFT -> leftIcon
            MouseButton.MIDDLE -> middleIcon
            MouseButton.RIGHT -> rightIcon
        }

        // A false value makes the view GONE, so a 0 resource both hides the icon and skips
        // setImageResource.
        targetView.isVisible = (iconRes != 0)
        if (targetView.isVisible) {
            targetView.setImageResource(iconRes)
        }
    }

    /**
     * The left position gets an indicator only in the Brand style; for the Standard styles this
     * does nothing for LEFT. Each branch first removes the old views, then adds the indicator and
     * then the counter.
     */
    private fun setupIndicator(buttonPosition: MouseButton, indicatorType: OptionalValue, count: Int?) {

        if (buttonPosition == MouseButton.LEFT && topBarType is TopBarStyle.Brand) {
            removeButton(buttonPosition)
            leftIndicator = addIndicator(leftIcon.id, indicatorType, count, buttonPosition)
            leftCounter = addCounter(leftIcon.id, count, buttonPosition)
        }

        if (buttonPosition == MouseButton.MIDDLE) {
            removeButton(buttonPosition)
            middleIndicator = addIndicator(middleIcon.id, indicatorType, count, buttonPosition)
            middleCounter = addCounter(middleIcon.id, count, buttonPosition)
        }

        if (buttonPosition == MouseButton.RIGHT) {
            removeButton(buttonPosition)
            rightIndicator = addIndicator(rightIcon.id, indicatorType, count, buttonPosition)
            rightCounter = addCounter(rightIcon.id, count, buttonPosition)
        }
    }

    private fun constrainIndicator(
        indicatorView: AppCompatImageView,
        viewId: Int?,
        indicatorType: OptionalValue
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(container)
        // This class calls it only with an icon id, so the connections are always made here.
        if (viewId != null) {
            constraintSet.connect(
                indicatorView.id,
                ConstraintSet.LEFT,
                viewId,
                ConstraintSet.LEFT,
                resources.getDimensionPixelSize(
                    indicatorMarginRes(
                        indicatorType,
                        ConstraintSet.LEFT
                    )
                )
            )
            constraintSet.connect(
                indicatorView.id,
                ConstraintSet.BOTTOM,
                viewId,
                ConstraintSet.BOTTOM,
                resources.getDimensionPixelSize(
                    indicatorMarginRes(
                        indicatorType,
                        ConstraintSet.BOTTOM
                    )
                )
            )
        }
        constraintSet.applyTo(container)
    }

    private fun setIndicatorImage(indicatorView: AppCompatImageView, count: Int?) {
        // For example, a count of 5 picks the counter circle, 15 picks the plus variant, and null
        // picks the plain dot.
        indicatorView.setImageResource(
            when {
                count != null && count <= 9 -> DrawableIds.ds_ic_circle_indicator_notification_counter
                count != null && count > 9 -> DrawableIds.ds_ic_circle_indicator_notification_counter_plus
                else -> DrawableIds.ds_ic_circle_indicator_notification
            }
        )
    }

    private fun setButtonClick(buttonPosition: MouseButton, onClick: () -> Unit) {
        val targetButton: AppCompatImageView = when (buttonPosition) {
            MouseButton.LEFT -> leftIcon
            MouseButton.MIDDLE -> middleIcon
            MouseButton.RIGHT -> rightIcon
        }

        bindClick(onClick, targetButton)
    }

    /**
     * A new listener replaces any earlier one for that icon. The callback runs right after the
     * animation starts and does not wait for it to finish.
     */
    private fun bindClick(onClick: () -> Unit, targetButton: AppCompatImageView) = targetButton.setOnClickListener {
        setupIconAnimation(targetButton)
        onClick.invoke()
    }

    private fun addIndicator(
        viewId: Int?,
        indicatorType: OptionalValue,
        count: Int?,
        buttonPosition: MouseButton
    ): AppCompatImageView? {
        // An Empty type removes any existing indicator and counter for the position and returns
        // null.
        return if (indicatorType != OptionalValue.Empty) {
            val indicatorView = AppCompatImageView(context)
            indicatorView.id = generateViewId()
            setIndicatorImage(indicatorView, count)
            container.addView(indicatorView)
            constrainIndicator(indicatorView, viewId, indicatorType)
            indicatorView
        } else {
            removeButton(buttonPosition)
            null
        }
    }

    private fun inflateLayout() {
        // The style's titleRes is used as the layout resource, so each style has its own layout.
        setLayout(topBarType.titleRes)
    }

    fun setTitle(s: String?) {
        // For other styles the call is ignored, because topBarTitle was never looked up.
        if (topBarType is TopBarStyle.Standard || topBarType is TopBarStyle.StandardLight) {
            topBarTitle.text = s
        }
    }

    /**
     * Standard styles only change the icon. Other styles force the default icon and add an
     * indicator whose count comes from indicatorType.value.
     */
    fun setupLeftButton(leftIconType: ToolbarStyle, onClick: () -> Unit = {}, indicatorType: OptionalValue = OptionalValue.Empty) {
        if (topBarType is TopBarStyle.Standard || topBarType is TopBarStyle.StandardLight) {
            setLeftIconType(leftIconType)
        } else {
            setIconRes(MouseButton.LEFT, ToolbarStyle.Default.iconRes)
            setupIndicator(MouseButton.LEFT, indicatorType, indicatorType.value)
        }

        setButtonClick(MouseButton.LEFT, onClick)
    }

    fun setupMiddleButton(
        @DrawableRes iconRes: Int,
        onClick: () -> Unit = {},
        indicatorType: OptionalValue = OptionalValue.Empty
    ) {
        // An iconRes of 0 hides the icon, but the click handler and the indicator are still set up
        // for it.
        setIconRes(MouseButton.MIDDLE, iconRes)
        setButtonClick(MouseButton.MIDDLE, onClick)
        setupIndicator(MouseButton.MIDDLE, indicatorType, indicatorType.value)
    }

    fun setupRightButton(
        @DrawableRes iconRes: Int,
        onClick: () -> Unit = {},
        indicatorType: OptionalValue = OptionalValue.Empty
    ) {
        setIconRes(MouseButton.RIGHT, iconRes)
        setButtonClick(MouseButton.RIGHT, onClick)
        setupIndicator(MouseButton.RIGHT, indicatorType, indicatorType.value)
    }

    companion object
}
