/*
 * Builds a fullscreen notification by inflating a fixed layout into this frame. During
 * construction it reads image, title, description and two button titles from the styled
 * attributes. Each value is applied through the same public setters callers can use later. A null
 * description or button title makes that view INVISIBLE, so it keeps its layout space. Button
 * clicks are wired separately through the action setters.
 */
package com.fenvevo.designlib.circuitui.components

import com.fenvevo.designlib.circuitui.R
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

class SumUpFullscreenNotification
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FrameLayout(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    // Child views are looked up on first access. That must come after the inflate in init, which
    // is the first thing init does.
    val imageView by lazy { findViewById<AppCompatImageView>(R.id.notification_image) }
    private val titleView by lazy { findViewById<TextView>(R.id.notification_title) }
    private val descriptionView by lazy {
        findViewById<TextView>(R.id.notification_description)
    }
    private val primaryButton by lazy { findViewById<SumUpButton>(R.id.notification_primary_button) }
    private val tertiaryButton by lazy {
        findViewById<SumUpButton>(R.id.notification_tertiary_button)
    }

    init {
        // Attaches the inflated layout as children of this frame, so findViewById on this view can
        // locate them.
        inflate(context, R.layout.sumup_fullscreen_notification, this)
        val theme = context.theme
        val ta =
            theme.obtainStyledAttributes(
                attrs,
                R.styleable.SumUpFullscreenNotification,
                defStyleAttr,
                0,
            )
        try {
            setupImage(ta)
            setTitle(ta.getString(R.styleable.SumUpFullscreenNotification_sumupTitle))
            setDescription(
                ta.getString(R.styleable.SumUpFullscreenNotification_sumupDescription),
            )
            setPrimaryButtonTitle(
                ta.getString(R.styleable.SumUpFullscreenNotification_sumupPrimaryButtonTitle),
            )
            setTertiaryButtonTitle(
                ta.getString(R.styleable.SumUpFullscreenNotification_sumupTertiaryButtonTitle),
            )
        } finally {
            ta.recycle()
        }
    }

    // Only the resource id of the attribute value is used, so the attribute has to reference a
    // drawable resource.
    private fun setupImage(ta: TypedArray) {
        val value = TypedValue()
        ta.getValue(R.styleable.SumUpFullscreenNotification_sumupImage, value)
        setImage(value.resourceId)
    }

    fun setDescription(description: String?) {
        descriptionView.text = description
        // Only null hides the description; an empty string leaves it visible but blank.
        descriptionView.visibility = if (description == null) View.INVISIBLE else View.VISIBLE
    }

    fun setImage(
        @DrawableRes imageRes: Int,
    ) {
        imageView.setImageResource(imageRes)
    }

    // Each call replaces the previous click listener on the primary button.
    fun setPrimaryButtonAction(action: () -> Unit) {
        primaryButton.setOnClickListener { action() }
    }

    fun setPrimaryButtonTitle(buttonTitle: String?) {
        primaryButton.text = buttonTitle
        primaryButton.visibility = if (buttonTitle == null) View.INVISIBLE else View.VISIBLE
    }

    fun setTertiaryButtonAction(action: () -> Unit) {
        tertiaryButton.setOnClickListener { action() }
    }

    fun setTertiaryButtonTitle(buttonTitle: String?) {
        tertiaryButton.text = buttonTitle
        tertiaryButton.visibility = if (buttonTitle == null) View.INVISIBLE else View.VISIBLE
    }

    // Unlike the description and buttons, the title stays visible even when null.
    fun setTitle(title: String?) {
        titleView.text = title
    }
}
