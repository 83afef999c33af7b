/*
 * Provides the shared behaviour of order-editing fragments. Add, edit and remove callbacks from
 * the order-item dialogs are forwarded to the MenuViewModel, and adding an item also plays a
 * fly-to-cart animation on the pictureView overlay. An optional IdleTimer clears the order when it
 * runs out. restartCountdown starts or restarts that timer, and onStop cancels it. viewModel must
 * be assigned before onActivityCreated, which subscribes five observers, and anchorView must be
 * set before an add callback arrives while item is non-null.
 */
package com.torvifen.fenlevia.self.commons.ui.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fenlevia.bl.items.entity.Item
import com.torvifen.fenlevia.bl.items.entity.Sku
import com.torvifen.fenlevia.bl.risto.entity.Order
import com.torvifen.fenlevia.bl.risto.entity.OrderItem
import com.torvifen.fenlevia.bl.service.entity.Currency
import com.torvifen.fenlevia.self.commons.ui.dialog.AddOrderItemDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.AddOrderItemMenuDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.ConfirmDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemDialog
import com.torvifen.fenlevia.self.commons.ui.dialog.EditOrderItemMenuDialog
import com.torvifen.fenlevia.self.commons.ui.view.PriceView
import com.torvifen.fenlevia.self.commons.viewmodel.MenuViewModel
import resources.R
import com.google.common.base.Optional

abstract class BaseOrderFragment<T : Any> : Fragment(), View.OnClickListener,
    ConfirmDialog.ConfirmDialogListener, AddOrderItemDialog.Listener, EditOrderItemDialog.Listener,
    AddOrderItemMenuDialog.AddOrderItemMenuDialogListener, EditOrderItemMenuDialog.Listener {

    /**
     * Assigned in onAttach only when the hosting context implements Host; otherwise it stays null.
     */
    var listener: Host? = null
    /**
     * Must be assigned before onActivityCreated and before any dialog callback, or the lateinit
     * access throws.
     */
    lateinit var viewModel: MenuViewModel
    protected var pictureView: ImageView? = null
    protected var container: View? = null
    protected var recyclerView: RecyclerView? = null
    protected var totalPrice: PriceView? = null
    protected var discountPrice: PriceView? = null
    protected var descriptionView: TextView? = null
    protected var panel: View? = null
    /**
     * onOrderItemAdded uses this directly when it is an Item and casts any other value to Sku.
     */
    protected var item: T? = null
    @JvmField protected var currency: Currency? = null
    @JvmField protected var order: Order? = null

    /**
     * The list row whose image or description starts the cart animation; it must be non-null
     * whenever onOrderItemAdded runs with a non-null item.
     */
    protected var anchorView: View? = null
    /**
     * Set on the first restartCountdown and cleared only in IdleTimer.onFinish; onStop cancels the
     * timer without resetting it, so the next restart takes the cancel-then-start branch.
     */
    @JvmField var timerRunning = false
    @JvmField protected var timer: IdleTimer? = null

    // region Observers
    @Suppress("UNCHECKED_CAST")
    @JvmField protected var firstFlag: Optional<Boolean> = Optional.absent<Boolean>()
    @Suppress("UNCHECKED_CAST")
    @JvmField protected var secondFlag: Optional<Boolean> = Optional.absent<Boolean>()

    /**
     * The five observers are built with indexes 0 to 4 and subscribed in onActivityCreated, each
     * to a different view-model stream.
     */
    val itemsObserver = MenuBaseObserver(this, 0)

    val totalObserver = MenuBaseObserver(this, 1)

    val statusObserver = MenuBaseObserver(this, 2)

    val discountObserver = MenuBaseObserver(this, 3)

    val errorObserver = MenuBaseObserver(this, 4)
    // endregion

    companion object MenuFragmentAbstract {
        // onConfirm compares this tag to decide whether to clear the order.
        const val DIALOG_CONFIRM_DISCARD_ORDER = "confirm_discard_order"
        const val DIALOG_EDIT_ORDER_ITEM = "dialog_edit_order_item"
        const val DIALOG_BARCODE_NOT_FOUND = "dialog_barcode_not_found"
        const val DIALOG_ITEM_FEATURES = "dialog_item_features"
        const val DIALOG_ITEM_DETAILS = "dialog_item_details"
    }

    /**
     * Places the overlay over the row's image or description, grows it to 1.2x, then shrinks it to
     * 0.2x while moving it toward the container's left and bottom edge, and hides it when done.
     */
    fun animateItemToCart(item: Item, parent: View) {
        // Falls back to the description text when the row's image is GONE, so the overlay starts
        // from whatever is visible.
        var sourceView = parent.findViewById<View>(R.id.imgImage)
        if (sourceView.visibility == View.GONE) {
            sourceView = parent.findViewById(R.id.txtDescription)
        }

        val fromRect1 = Rect()
        sourceView.getGlobalVisibleRect(fromRect1)

        val fromRect2 = Rect()
        val fromOffset = Point()
        container?.getGlobalVisibleRect(fromRect2, fromOffset)

        // Converts the global rect into the container's coordinates: a source at global (300, 500)
        // in a container offset by (0, 80) becomes (300, 420).
        fromRect1.offset(-fromOffset.x, -fromOffset.y)

        // Position
        val params = FrameLayout.LayoutParams(fromRect1.width(), fromRect1.height())
        pictureView?.layoutParams = params
        pictureView?.x = fromRect1.left.toFloat()
        pictureView?.y = fromRect1.top.toFloat()
        pictureView?.visibility = View.VISIBLE

        // Immagine
        if (pictureView != null) {
            // Loads only the first image URL; CENTER_CROP is used only when the source view is an
            // ImageView, and the missing-image drawable is shown when there are no images.
            if (item.itemImages != null && item.itemImages.size > 0) {
                pictureView?.scaleType =
                    if (sourceView is ImageView) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.CENTER_INSIDE
                com.bumptech.glide.Glide.with(pictureView!!)
                    .load(item.itemImages[0].imageUrl)
                    .apply(com.bumptech.glide.request.RequestOptions.noTransformation())
                    .into(pictureView!!)
            } else {
                pictureView?.scaleType = ImageView.ScaleType.CENTER_INSIDE
                pictureView?.setImageDrawable(
                    parent.context.getDrawable(
                        R.drawable.ic_missing_itemimage
                    )
                )
            }
        }

        val animatorScaleUpX = ObjectAnimator.ofFloat(pictureView, "scaleX", 1.2f)
        animatorScaleUpX.duration = 300
        val animatorScaleUpY = ObjectAnimator.ofFloat(pictureView, "scaleY", 1.2f)
        animatorScaleUpX.duration = 300

        val scaleUpSet = AnimatorSet()
        scaleUpSet.playTogether(animatorScaleUpX, animatorScaleUpY)

        val animatorScaleDownX = ObjectAnimator.ofFloat(pictureView, "scaleX", 0.2f)
        animatorScaleDownX.duration = 400
        val animatorScaleDownY = ObjectAnimator.ofFloat(pictureView, "scaleY", 0.2f)
        animatorScaleDownY.duration = 400
        val animatorValueX = ObjectAnimator.ofFloat(
            pictureView, "x", fromRect2.left.toFloat()
        )
        animatorValueX.duration = 400
        val animatorValueY = ObjectAnimator.ofFloat(
            pictureView, "y", fromRect2.bottom.toFloat()
        )
        animatorValueY.duration = 400

        val alpha1 = ObjectAnimator.ofFloat(pictureView, "alpha", 1f, 0f).setDuration(400)
        val alpha2 = ObjectAnimator.ofFloat(pictureView, "alpha", 1f, 0f).setDuration(400)

        val animatorScaleDownSet = AnimatorSet()
        animatorScaleDownSet.playTogether(
            animatorScaleDownX, animatorScaleDownY, animatorValueX, animatorValueY
        )
        val animatorSet = AnimatorSet()
        // The scale-down and move set starts only after the scale-up set has ended, and the whole
        // sequence shares one ease-in-out interpolator.
        animatorSet.play(scaleUpSet).before(animatorScaleDownSet)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        // Shows the overlay at start and hides it at the end; a cancel leaves its visibility
        // unchanged.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                pictureView!!.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animator: Animator) {
                pictureView!!.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })

        animatorSet.start()
    }

    abstract fun setupLayout()

    /**
     * Does nothing when no timer is set; otherwise every call starts the countdown again from its
     * full duration, so repeated calls keep pushing the timeout back.
     */
    fun restartCountdown() {
        timer?.also { timer ->
            if (!timerRunning) {
                timerRunning = true
                timer.start()
            } else {
                timer.cancel()
                timer.start()
            }
        }
    }

    override fun onOrderItemRemoved(orderItem: OrderItem) {
        viewModel.removeOrderItem(orderItem)
    }

    /**
     * The order is updated before the animation, and no animation runs when item is null; a Sku
     * whose item is null throws at the force-unwrap.
     */
    final override fun onOrderItemAdded(orderItem: OrderItem) {
        viewModel.addItemToOrder(orderItem)
        item?.also { resultItem ->
            val _item = when (resultItem) {
                is Item -> resultItem
                else -> (resultItem as Sku).item
            }
            animateItemToCart(_item!!, anchorView!!)
        }
    }

    override fun onItemSaved(orderItem: OrderItem) {
        viewModel.updateOrderItem(orderItem)
    }

    override fun onDiscard(tag: String, bundleOptional: Optional<Bundle>) {
    }

    /**
     * Only the discard-order tag acts; back navigation follows only when the view model reports
     * totem or on-table mode.
     */
    override fun onConfirm(tag: String, bundleOptional: Optional<Bundle>) {
        if (DIALOG_CONFIRM_DISCARD_ORDER == tag) {
            viewModel.clearOrder()
            if (viewModel.isTotemOrOnTable()) {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Subscriptions use viewLifecycleOwner, so they end when the fragment's view is destroyed
     * rather than the fragment itself.
     */
    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadActivations().observe(viewLifecycleOwner, itemsObserver)
        viewModel.order.observe(viewLifecycleOwner, totalObserver)
        viewModel.loadUpSellMode().observe(viewLifecycleOwner, statusObserver)
        viewModel.loadFastAdding().observe(viewLifecycleOwner, discountObserver)
        viewModel.loadSleepTimer().observe(viewLifecycleOwner, errorObserver)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Host) {
            listener = context
        }
    }

    /**
     * Cancelling here stops the idle timeout from clearing the order while the fragment is
     * stopped.
     */
    final override fun onStop() {
        super.onStop()
        timer?.cancel()
    }

    interface Host {
        fun onBackRequested()
    }

    /**
     * Ticks every 1000 ms, but only onFinish acts; it clears the order and goes back just as
     * confirming a discard does.
     */
    class IdleTimer(private val fragment: BaseOrderFragment<*>, millisInFuture: Long) : CountDownTimer(
        millisInFuture,
        1000
    ) {
        override fun onFinish() {
            fragment.timerRunning = false
            fragment.viewModel.clearOrder()
            if (fragment.viewModel.isTotemOrOnTable()) {
                fragment.requireActivity().onBackPressed()
            }
        }

        override fun onTick(millisUntilFinished: Long) {

        }
    }
}
