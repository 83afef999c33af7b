/*
 * An abstract dialog that shows a notification with an image, a title, an optional description and
 * two buttons, with its content supplied by subclasses. onCreateView chooses a layout from
 * notificationModalType and prepares the dialog window. onViewCreated then finds the views by id
 * and fills them from the abstract properties. Each button runs its action and then dismisses the
 * dialog. setSingleActionModal only takes effect if it is called before onViewCreated runs,
 * because the slot is read only there.
 */
package app.notification

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.modal.ModalAction
import app.modal.ModalButtonSlot
import app.modal.NotificationModalType
import com.fenvevo.designlib.circuitui.R.id as ResourceIds
import com.fenvevo.designlib.circuitui.R.layout as ResourceLayouts
import androidx.fragment.app.DialogFragment
import com.fenvevo.designlib.circuitui.components.SumUpButton

abstract class BaseNotificationModal : DialogFragment() {

    private lateinit var image: ImageView
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var primaryButton: SumUpButton
    private lateinit var secondaryButton: SumUpButton

    /**
     * When null, both buttons keep the visibility set in the layout; otherwise only the named slot
     * stays visible.
     */
    private var singleActionModal: ModalButtonSlot? = null

    abstract val imageDrawable: Drawable?
    abstract val titleText: String
    abstract val descriptionText: String?
    abstract val primaryButtonText: String
    abstract val secondaryButtonText: String
    abstract val primaryButtonAction: ModalAction
    abstract val secondaryButtonAction: ModalAction
    abstract val notificationModalType: NotificationModalType

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Each of the four types maps to its own layout, and the choice also decides which view
        // ids the layout must provide for onViewCreated.
        val modal = when (notificationModalType) {
            NotificationModalType.HORIZONTAL -> ResourceLayouts.sumup_notification_modal_hotizontal
            NotificationModalType.VERTICAL -> ResourceLayouts.sumup_notification_modal_vertical
            NotificationModalType.HORIZONTAL_DESTRUCTIVE -> {
                ResourceLayouts.sumup_notification_modal_horizontal_destructive
            }
            NotificationModalType.VERTICAL_DESTRUCTIVE -> {
                ResourceLayouts.sumup_notification_modal_vertical_destructive
            }
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Android requires requestFeature before the window's content is set, so it runs here
        // before the view is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // With a non-null container, this two-argument inflate attaches the view to the container
        // and returns the container.
        return inflater.inflate(modal, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        image = view.findViewById(ResourceIds.notification_modal_image)
        title = view.findViewById(ResourceIds.notification_modal_title)
        description = view.findViewById(ResourceIds.notification_modal_description)
        primaryButton = view.findViewById(ResourceIds.sumup_notification_modal_positive_button)
        secondaryButton = view.findViewById(ResourceIds.sumup_notification_modal_negative_button)

        imageDrawable?.let { image.setImageDrawable(it) }
        title.text = titleText
        // A null description hides the view and clears its margins, so no empty gap is left
        // between the title and the buttons.
        descriptionText?.let {
            description.text = it
        }  ?: run {
            // The cast assumes the description's parent is a LinearLayout and throws if it is not;
            // the same holds for both buttons below.
            val layoutParams = description.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(0, 0, 0, 0)
            description.layoutParams = layoutParams
            description.visibility = View.GONE
        }

        primaryButton.text = primaryButtonText
        secondaryButton.text = secondaryButtonText
        // The action runs before dismiss, so it still executes while the fragment is attached.
        primaryButton.setOnClickListener { _ ->
            primaryButtonAction.onAction()
            this@BaseNotificationModal.dismiss()
        }
        secondaryButton.setOnClickListener { _ ->
            secondaryButtonAction.onAction()
            this@BaseNotificationModal.dismiss()
        }

        // For example, PRIMARY shows the primary button with zero margins and hides the secondary
        // one, and SECONDARY does the reverse.
        singleActionModal?.let { slot ->
            if (slot == ModalButtonSlot.PRIMARY) {
                val layoutParams = primaryButton.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                primaryButton.layoutParams = layoutParams
                primaryButton.visibility = View.VISIBLE
            } else {
                primaryButton.visibility = View.GONE
            }

            if (slot == ModalButtonSlot.SECONDARY) {
                val layoutParams = secondaryButton.layoutParams as LinearLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                secondaryButton.layoutParams = layoutParams
                secondaryButton.visibility = View.VISIBLE
            } else {
                secondaryButton.visibility = View.GONE
            }
        }
    }

    /**
     * Returns this so the call can be chained onto construction before the dialog is shown.
     */
    fun setSingleActionModal(singleAction: ModalButtonSlot): BaseNotificationModal {
        singleActionModal = singleAction
        return this
    }
}
