/*
 * Shows either an add-user prompt or a customer discount line. init inflates my_discount_view,
 * looks up seven children and throws NullPointerException naming the resource of any that is
 * missing, then starts with the second group visible and wires clicks to listener. bindDiscount
 * then switches between the two groups for the given discount. Clicks made before a listener is
 * set are ignored.
 */
package com.torvifen.fenlevia.self.commons.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import app.bill.ReceiptUtils
import binding.AvatarPriceBinding
import com.torvifen.fenlevia.bl.service.entity.Currency
import io.getstream.avatarview.AvatarView
import app.payment2.Discount
import resources.R
import app.sales.support.ViewHelpersKt.visibilityOf
import java.math.BigDecimal
import java.math.RoundingMode

class MyDiscountView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Built once in init from the children looked up there and never replaced.
     */
    private val binding: AvatarPriceBinding
    @JvmField var listener: Listener? = null

    init {
        // Inflated without attaching, then added as the single child of this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.my_discount_view, this, false)
        addView(view)
        val avtCustomer: AvatarView = ViewBindings.findChildViewById<AvatarView>(view, R.id.avtCustomer)
            ?: throw missingViewException(view, R.id.avtCustomer)

        val discountAmount: PriceView = ViewBindings.findChildViewById<PriceView>(view, R.id.discountAmount)
            ?: throw missingViewException(view, R.id.discountAmount)

        val grpAddUser: Group = ViewBindings.findChildViewById<Group>(view, R.id.grpAddUser)
            ?: throw missingViewException(view, R.id.grpAddUser)

        val grpCustomerInfo: Group = ViewBindings.findChildViewById<Group>(view, R.id.grpCustomerInfo)
            ?: throw missingViewException(view, R.id.grpCustomerInfo)

        val txtAddUser: Button = ViewBindings.findChildViewById<Button>(view, R.id.txtAddUser)
            ?: throw missingViewException(view, R.id.txtAddUser)
        val txtCustomerInfo: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.txtCustomerInfo)
            ?: throw missingViewException(view, R.id.txtCustomerInfo)
        val txtDiscountAmountLabel: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.txtDiscountAmountLabel)
            ?: throw missingViewException(view, R.id.txtDiscountAmountLabel)
        val my_discount_view: ConstraintLayout = view as ConstraintLayout
        binding = AvatarPriceBinding(
            avtCustomer,
            discountAmount,
            grpAddUser,
            grpCustomerInfo,
            txtAddUser,
            txtCustomerInfo,
            txtDiscountAmountLabel
        )

        // EventHandling
        View.inflate(context, R.layout.my_discount_view, null)
        // The listener is read at click time, so it can be set or replaced after construction.
        val addUserClickListener = View.OnClickListener { listener?.onAddUserClicked() }
        binding.actionButton.setOnClickListener(addUserClickListener)
        binding.firstGroup.visibility = View.GONE
        binding.secondGroup.visibility = View.VISIBLE
        val customerInfoClickListener = View.OnClickListener { listener?.onCustomerInfoClicked() }
        // A Group only references views, so the click listener is set on each referenced id,
        // looked up from the group's root view.
        val ids = binding.secondGroup.referencedIds
        for (_id in ids) {
            binding.secondGroup.rootView.findViewById<View>(_id).setOnClickListener(customerInfoClickListener)
        }
    }

    /**
     * Puts the resource name of the missing id into the message.
     */
    private fun missingViewException(view: View, id: Int): NullPointerException {
        return NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(
                id
            )
        )
    }

    /**
     * With no discount, the second group is hidden and the first follows isUserLoggedIn. Otherwise
     * the discount panel shows, and the label and price appear only for a positive percentage.
     */
    fun bindDiscount(
        discount: Discount?,
        amount: Currency?,
        isUserLoggedIn: Boolean
    ) {
        if (discount == null) {
            binding.secondGroup.visibility = View.GONE
            binding.firstGroup.visibility = visibilityOf(isUserLoggedIn)
        } else {
            binding.secondGroup.visibility = View.VISIBLE
            binding.firstGroup.visibility = View.GONE
            val zero = BigDecimal.ZERO
            val percent = discount.percentageVariation
            // A zero or negative percentage hides both the label and the price.
            val showPercent = percent.compareTo(zero) > 0
            val priceView = binding.priceView
            val amountText = binding.subtitleText
            if (showPercent) {
                amountText.visibility = View.VISIBLE
                priceView.visibility = View.VISIBLE
                amountText.text = context.getString(
                    R.string.discount_customer,
                    "(" + ReceiptUtils.formatPercent(percent)
                ) + ")"
                // The amount is shown negated and rounded to two places half-up: a value of 5.005
                // is shown as -5.01.
                priceView.setPrice(amount, discount.value.negate().setScale(2, RoundingMode.HALF_UP))
            } else {
                amountText.visibility = View.GONE
                priceView.visibility = View.GONE
            }
        }
        // The title and avatar are hidden on every call, whichever branch ran.
        binding.titleText.visibility = View.GONE
        binding.avatarView.visibility = View.GONE
    }

    fun setDescription(label: String) {
        binding.actionButton.text = label
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onAddUserClicked()
        fun onCustomerInfoClicked()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
