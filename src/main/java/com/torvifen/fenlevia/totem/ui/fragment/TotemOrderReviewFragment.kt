package com.torvifen.fenlevia.totem.ui.fragment

import android.os.Bundle
import android.view.View
import com.torvifen.fenlevia.self.commons.ui.dialog.OutOfStockDialog
import com.torvifen.fenlevia.totem.R
import com.torvifen.fenlevia.totem.databinding.FragmentTotemOrderReviewBinding
import com.torvifen.fenlevia.totem.manager.PlaceholderConfigurationManager
import app.sales.support.StockHelpersKt.isBelowStock
import javax.inject.Inject

class TotemOrderReviewFragment : InjectableOrderReviewFragment() {

  @Inject lateinit var mPlaceholderConfigurationManager: PlaceholderConfigurationManager

  // View binding delegate bound to the fragment's view
  val b by com.bugsnag.android.n_2.viewBinding(this, FragmentTotemOrderReviewBinding::bind)

  override fun initViews() {}

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // With take-away disabled, eat-in becomes the only path, so its button is relabelled as a
    // plain order confirmation.
    if (mPlaceholderConfigurationManager.configuration.takeAwayEnabled) {
      b.btnEatIn.text = context?.getText(R.string.eat_in)
      b.btnTakeAway.visibility = View.VISIBLE
    } else {
      b.btnEatIn.text = context?.getText(R.string.btn_confirm_order)
      b.btnTakeAway.visibility = View.GONE
    }
    b.btnTakeAway.setOnClickListener {
      // Take away
      TotemOrderReviewClickListener(this, 0).onClick(it)
    }
    b.btnEatIn.setOnClickListener {
      // Eat in
      TotemOrderReviewClickListener(this, 1).onClick(it)
    }
  }

  /**
   * Checks if any of the ordered items are below stock and proceeds accordingly.
   *
   * If any item is below stock, displays an out-of-stock dialog.
   * Otherwise, proceeds to confirm the order.
   */
  fun checkOutOfStockAndProceed() {
    // A null order or item list counts as having no out-of-stock items; a null item inside the
    // list throws.
    val hasOutOfStockItems = order?.orderItems?.any { isBelowStock(it!!) } ?: false
    if (hasOutOfStockItems) {
      val dialog = OutOfStockDialog()
      // The dialog receives the whole order under the key "order" so it can show which items are
      // short.
      dialog.arguments = Bundle().apply { putParcelable("order", order!!) }
      dialog.show(childFragmentManager, "out_of_stock_skus")
    } else {
      order?.let {
        listener?.onOrderReady(it)
      }
    }
  }
}
