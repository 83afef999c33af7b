/*
 * Builds a square image input from an inflated layout: a picture, an action icon over it and a
 * progress overlay. The constructor sets default type, size and action values, inflates the
 * layout, then passes the styled attributes to applyAttributes, which resolves each enum and then
 * sizes and shapes all three child views. Corner radii come from getImageRadius, so the picture
 * and the overlay share one radius. After construction, setProgressVisible swaps the overlay and
 * the action icon.
 */
package com.fenvevo.designlib.circuitui.components

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.google.android.material.imageview.ShapeableImageView
import model.BaseConverter
import model.CtaType
import model.SubMenuWrapper
import res.R.dimen as ConnectionMode
import app.resources4.DrawableResourceIds
import app.R.id as ResourceIds
import app.resources6.LayoutResourceIds as ResourceLayouts
import res.R.styleable as ResourceStyleables

class SumUpImageInput : FrameLayout {

    /**
     * Lazy lookups resolve on first use, and that first use must come after inflate in the
     * constructor.
     */
    private val imageInputView: ShapeableImageView by lazy {
        findViewById(ResourceIds.iv_input)
    }

    private val actionIconView: AppCompatImageView by lazy {
        findViewById(ResourceIds.iv_cta)
    }

    val imageView: ImageView
        get() = imageInputView

    private lateinit var imageType: SubMenuWrapper
    private lateinit var imageSize: BaseConverter
    private lateinit var ctaType: CtaType
    private val progressView: SumUpImageInputProgress by lazy {
        findViewById(ResourceIds.progress)
    }

    @JvmOverloads
    constructor(
        context: Context,
        attributes: AttributeSet?,
        defStyleAttr: Int = 0,
    ) : super(context, attributes, defStyleAttr) {
        // These defaults must be set before applyAttributes, which reads their values as fallbacks
        // when an attribute is absent.
        imageType = SubMenuWrapper.OBJECT
        imageSize = BaseConverter.YOTTA
        ctaType = CtaType.ADD

        inflate(context, ResourceLayouts.sumup_image_input, this)

        // The TypedArray must be recycled after use, and the finally block does so even if
        // applyAttributes throws.
        context.theme.obtainStyledAttributes(
            attributes,
            ResourceStyleables.SumUpImageInput,
            defStyleAttr,
            0,
        ).apply {
            try {
                applyAttributes(this)
            } finally {
                recycle()
            }
        }
    }

    private fun applyAttributes(attributes: TypedArray) {
        val sizeType = attributes.getInt(
            ResourceStyleables.SumUpImageInput_sumupImageInputSize,
            imageSize.value,
        )
        // An attribute int with no matching enum value keeps the current default, so an unknown
        // size stays YOTTA.
        imageSize = BaseConverter.values().firstOrNull { sizeType == it.value }
            ?: imageSize

        val type = attributes.getInt(
            ResourceStyleables.SumUpImageInput_sumupImageInputType,
            imageType.value,
        )
        imageType = SubMenuWrapper.values().firstOrNull { type == it.value }
            ?: imageType

        val ctaType = attributes.getInt(
            ResourceStyleables.SumUpImageInput_sumupImageInputCTAType,
            this.ctaType.value,
        )
        this.ctaType = CtaType.values().firstOrNull { ctaType == it.value }
            ?: this.ctaType

        // This is resolved after imageType, so a missing sumupImage falls back to the default
        // picture of the chosen type rather than the initial one.
        val imageRes = attributes.getResourceId(
            ResourceStyleables.SumUpImageInput_sumupImage,
            imageType.defaultImageRes,
        )

        val inputSizePx = context.resources.getDimensionPixelSize(imageSize.imageRes)
        imageInputView.layoutParams.width = inputSizePx
        imageInputView.layoutParams.height = inputSizePx
        imageInputView.scaleType = ImageView.ScaleType.FIT_XY
        imageInputView.setImageResource(imageRes)
        imageInputView.shapeAppearanceModel = getImageShapeAppearanceModel()

        val actionIconSizePx = context.resources.getDimensionPixelSize(imageSize.actionIconRes)
        actionIconView.layoutParams.width = actionIconSizePx
        actionIconView.layoutParams.height = actionIconSizePx
        // NONE hides the icon, and every other type shows it with that type's icon resource.
        when (this.ctaType) {
            CtaType.NONE -> actionIconView.isVisible = false
            else -> {
                actionIconView.isVisible = true
                actionIconView.setImageResource(this.ctaType.iconRes)
            }
        }

        // The overlay gets the same corner radius and the same side length as the picture, so it
        // covers the picture's shape.
        val drawable = progressView.context.getDrawable(
            DrawableResourceIds.sumup_image_input_progress_overlay,
        ) as GradientDrawable
        drawable.cornerRadius = getImageRadius()
        progressView.background = drawable.mutate()
        val progressSizePx = progressView.context.resources.getDimensionPixelSize(imageSize.imageRes)
        progressView.layoutParams.width = progressSizePx
        progressView.layoutParams.height = progressSizePx
    }

    private fun getImageShapeAppearanceModel() =
        imageInputView.shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(getImageRadius())
            .build()

    /**
     * Picks one of four radius dimensions by crossing OBJECT or any other type with YOTTA or any
     * other size. For example, OBJECT at a non-YOTTA size uses the giga object radius. It reads
     * the current imageType and imageSize, so it must run after applyAttributes resolves them.
     */
    private fun getImageRadius() = resources.getDimension(
        when (imageType) {
            SubMenuWrapper.OBJECT -> when (imageSize) {
                BaseConverter.YOTTA -> ConnectionMode.sumup_image_input_yotta_object_radius
                else -> ConnectionMode.sumup_image_input_giga_object_radius
            }
            else -> when (imageSize) {
                BaseConverter.YOTTA -> ConnectionMode.sumup_image_input_yotta_identity_radius
                else -> ConnectionMode.sumup_image_input_giga_identity_radius
            }
        },
    )

    /**
     * Wraps the lambda as the click listener for the whole component. setOnClickListener makes the
     * view clickable again, so calling this while progress is shown re-enables clicks.
     */
    fun setOnImageInputClickListener(listener: () -> Unit) {
        setOnClickListener { listener.invoke() }
    }

    /**
     * Progress and the action icon are shown alternately. While progress is visible the component
     * is not clickable, so touches don't reach the click listener.
     */
    fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            progressView.isVisible = true
            actionIconView.isVisible = false
            isClickable = false
        } else {
            progressView.isVisible = false
            actionIconView.isVisible = true
            isClickable = true
        }
    }
}
