/*
 * Collects a number of up to three digits from an on-screen keypad and shows a question that
 * depends on whether the current order is take away or eat in. The digit, clear and delete buttons
 * all edit txtPlaceholder, and every change to its text goes through the TextWatcher to
 * PlaceholderViewModel, so the ViewModel holds the latest text after each key. The host activity
 * must implement Listener: onAttach checks this and onDetach drops the reference. Orders arrive
 * through the ViewModel's observed stream, which also fills the order and takeAway fields.
 */
package com.torvifen.fenlevia.totem.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torvifen.fenlevia.bl.risto.entity.Order
import com.torvifen.fenlevia.totem.R
import app.binding.FragmentPlaceholderBinding
import com.torvifen.fenlevia.totem.manager.PlaceholderConfigurationManager
import com.torvifen.fenlevia.totem.viewmodel.PlaceholderViewModel
import com.torvifen.fenlevia.totem.viewmodel.factory.ViewModelFactory
import javax.inject.Inject

class PlaceholderFragment :
    HiltPlaceholderFragment()
{

    /**
     * Bound lazily from the fragment's view, so it can only be used between onViewCreated and the
     * destruction of the view.
     */
    val binding by com.bugsnag.android.n_2.viewBinding(this, FragmentPlaceholderBinding::bind)

    // ViewModel Factory.
    @Inject
    public lateinit var mViewModelFactory: ViewModelFactory

    // Provides the questions shown for take away and eat in orders.
    @Inject
    public lateinit var mPlaceholderConfigurationManager: PlaceholderConfigurationManager

    // The caller activity.
    @JvmField var listener: Listener? = null

    // The fragment's ViewModel.
    lateinit var mViewModel: PlaceholderViewModel

    /**
     * Keeps track of whether or not the current order is take away.
     */
    @JvmField var takeAway: Boolean? = null

    /**
     * Keeps track of the current received order.
     */
    @JvmField var order: Order? = null

    override fun onAttach(context: Context)
    {
        super.onAttach(context)

        // A host that does not implement Listener fails at attach time rather than later, when a
        // callback would be needed.
        if(context is Listener)
            listener = context
        else
            throw RuntimeException(context.toString() + " must implement Listener")
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // The ViewModel is scoped to this fragment, and mViewModelFactory must already be injected
        // by the time onCreate runs.
        mViewModel = ViewModelProvider(this, mViewModelFactory).get(PlaceholderViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_placeholder, container, false)
    }

    override fun onDetach()
    {
        super.onDetach()

        // Clearing the reference keeps the fragment from holding the activity after it has been
        // detached.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        binding.txtPlaceholder.addTextChangedListener(object: android.text.TextWatcher
                                         {

                                             override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                                             override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                                             override fun afterTextChanged(s: Editable?)
                                             {
                                                 // Runs after every edit, including the setText calls
                                                 // made by the keypad, so the ViewModel stays in step
                                                 // with the field; an empty field passes "" and a
                                                 // null Editable passes null.
                                                 mViewModel.setPlaceholder(s?.toString())
                                             }

                                         })

        // Keypad listeners.
        binding.btnContinue.setOnClickListener(PlaceholderKeypadListener(this, 0))
        // Both buttons share one listener class and are told apart only by the integer passed with
        // the fragment.
        binding.btnDiscard.setOnClickListener(PlaceholderKeypadListener(this, 5))
        binding.btn1.setOnClickListener { appendDigit("1") }
        binding.btn2.setOnClickListener { appendDigit("2") }
        binding.btn3.setOnClickListener { appendDigit("3") }
        binding.btn4.setOnClickListener { appendDigit("4") }
        binding.btn5.setOnClickListener { appendDigit("5") }
        binding.btn6.setOnClickListener { appendDigit("6") }
        binding.btn7.setOnClickListener { appendDigit("7") }
        binding.btn8.setOnClickListener { appendDigit("8") }
        binding.btn9.setOnClickListener { appendDigit("9") }
        binding.btn0.setOnClickListener { appendDigit("0") }
        binding.btnC.setOnClickListener { binding.txtPlaceholder.setText("") }
        // dropLast on an empty text gives an empty text, so pressing delete on an empty field does
        // nothing visible.
        binding.btnDelete.setOnClickListener { binding.txtPlaceholder.setText(binding.txtPlaceholder.text.dropLast(1)) }

        // Observe the order to show the matching question.
        mViewModel.observeOrder()
            .observe(viewLifecycleOwner) { result -> val order = (result as com.google.common.base.Optional<*>).orNull() as Order?

                if(order != null)
                {
                    // Only non-null orders are stored, so an empty Optional leaves the previous
                    // order, flag and title unchanged.
                    this.order = order
                    this.takeAway = order.takeAway

                    // A null takeAway fails the == true test, so an order with no mode set gets
                    // the eat-in question.
                    if(order.takeAway == true)
                        binding.txtTitle.text = mPlaceholderConfigurationManager.configuration.takeAwayQuestion
                    else
                        binding.txtTitle.text = mPlaceholderConfigurationManager.configuration.eatInQuestion
                }
            }
    }

    /**
     * Appends the specified [digit] to the current placeholder text.
     *
     * @param digit The digit.
     */
    fun appendDigit(digit: String)
    {
        // Any validation error shown on the field is cleared as soon as a key is pressed.
        binding.txtPlaceholder.error = null
        // Text is only extended while it has fewer than 3 characters: "12" plus "3" gives "123",
        // but "123" plus "4" stays "123". setText still runs in the full case, which fires the
        // TextWatcher again with the same text.
        binding.txtPlaceholder.setText(if(binding.txtPlaceholder.text.length < 3) binding.txtPlaceholder.text.toString() + digit else binding.txtPlaceholder.text)
    }

    /**
     * The interface between this fragment instance and its caller.
     */
    interface Listener
    {

        /**
         * Called when the placeholder insertion is canceled.
         */
        fun onCancel()

        /**
         * Called when the placeholder insertion is confirmed.
         */
        fun onConfirm()
    }
}
