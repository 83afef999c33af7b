/*
 * Persists the order ticket settings in a private SharedPreferences file, one key per field.
 * readConfiguration builds an OrderTicketConfiguration from the stored values and substitutes
 * defaults for missing keys. writeConfiguration stores every field back under the same keys, so a
 * write followed by a read returns the same values only while both methods keep identical key
 * strings and the same file name.
 */
package app.ticket

import android.content.Context
import com.torvifen.fenlevia.bl.util.entity.enumeration.FenteMexTallonPolicyOption

object OrderTicketConfigStore {
    @JvmStatic
    fun readConfiguration(context: Context) : OrderTicketConfiguration {
        // The file name must match the one in writeConfiguration; any other name reads an empty
        // file and yields only defaults.
        val preferences = context.getSharedPreferences("preferences:order_ticket_configuration", Context.MODE_PRIVATE)
        // Arguments are positional, so their order must follow the constructor's parameters even
        // though the write order differs. Missing booleans default to false, the next number to 1,
        // the max number to 99, the prefix to empty and the upper space to 0. A missing policy
        // falls back to ALWAYS, while a stored string that is not a constant name makes valueOf
        // throw IllegalArgumentException.
        return OrderTicketConfiguration(
            preferences.getBoolean("ORDER_TICKET_CONFIGURATION_TALLON_WITH_RECEIPT", false),
            preferences.getBoolean("ORDER_TICKET_CONFIGURATION_TALLON_WITH_BILL", false),
            preferences.getBoolean("ORDER_TICKET_CONFIGURATION_PRINT_RISTO_NOTE", false),
            preferences.getBoolean("ORDER_TICKET_CONFIGURATION_COPY_ORDER_NOTE_ON_DOCUMENT", false),
            preferences.getBoolean("ORDER_TICKET_CONFIGURATION_COPY_ORDER_ITEM_NOTE_ON_DOCUMENT", false),
            preferences.getBoolean("ORDER_TICKET_CONFIGURATION_PRINT_CATEGORY_ALWAYS", false),
            preferences.getBoolean("ORDER_TICKET_CONFIGURATION_PRINT_PIECES_COUNT_ALWAYS", false),
            preferences.getBoolean("ORDER_TICKET_CONFIGURATION_TALLON_PRINT_DIRECT", false),
            FenteMexTallonPolicyOption.valueOf(preferences.getString("ORDER_TICKET_CONFIGURATION_PARKED_BILL_TALLON_POLICY_OPTION", null) ?: FenteMexTallonPolicyOption.ALWAYS.toString()),
            preferences.getInt("ORDER_TICKET_CONFIGURATION_NEXT_NUMBER", 1),
            preferences.getInt("ORDER_TICKET_CONFIGURATION_MAX_NUMBER", 99),
            preferences.getString("ORDER_TICKET_CONFIGURATION_PREFIX", "") as String,
            preferences.getInt("ORDER_TICKET_CONFIGURATION_UPPER_SPACE", 0),
            preferences.getBoolean("ORDER_TICKET_CONFIGURATION_ITEM_UPPER_CASE", false),
            preferences.getBoolean("ORDER_TICKET_CONFIGURATION_ITEM_OPTION_UPPER_CASE", false),
            preferences.getBoolean("ORDER_TICKET_CONFIGURATION_ITEM_OPTION_STYLE_BOLD", false),
            preferences.getBoolean("ORDER_TICKET_CONFIGURATION_ITEM_OPTION_DIMENSION_DOUBLE", false),
            preferences.getBoolean("ORDER_TICKET_CONFIGURATION_CUT_CATEGORY", false)
        )
    }

    @JvmStatic
    fun writeConfiguration(config: OrderTicketConfiguration, context: Context) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate read sees the new values but a failed disk write is not reported. The
        // policy is stored with toString and read back with valueOf, so it round-trips only while
        // toString returns the constant name.
        context.getSharedPreferences("preferences:order_ticket_configuration", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("ORDER_TICKET_CONFIGURATION_TALLON_WITH_RECEIPT", config.tallonWithReceipt)
            .putBoolean("ORDER_TICKET_CONFIGURATION_TALLON_WITH_BILL", config.tallonWithBill)
            .putBoolean("ORDER_TICKET_CONFIGURATION_PRINT_RISTO_NOTE", config.printRistoNote)
            .putBoolean("ORDER_TICKET_CONFIGURATION_COPY_ORDER_NOTE_ON_DOCUMENT", config.copyOrderNoteOnDocument)
            .putBoolean("ORDER_TICKET_CONFIGURATION_COPY_ORDER_ITEM_NOTE_ON_DOCUMENT", config.copyOrderItemNoteOnDocument)
            .putBoolean("ORDER_TICKET_CONFIGURATION_PRINT_CATEGORY_ALWAYS", config.printCategoryAlways)
            .putBoolean("ORDER_TICKET_CONFIGURATION_PRINT_PIECES_COUNT_ALWAYS", config.printPiecesCountAlways)
            .putBoolean("ORDER_TICKET_CONFIGURATION_TALLON_PRINT_DIRECT", config.tallonPrintDirect)
            .putInt("ORDER_TICKET_CONFIGURATION_NEXT_NUMBER", config.nextNumber)
            .putInt("ORDER_TICKET_CONFIGURATION_MAX_NUMBER", config.maxNumber)
            .putString("ORDER_TICKET_CONFIGURATION_PREFIX", config.prefix)
            .putInt("ORDER_TICKET_CONFIGURATION_UPPER_SPACE", config.upperSpace)
            .putBoolean("ORDER_TICKET_CONFIGURATION_ITEM_UPPER_CASE", config.itemUpperCase)
            .putBoolean("ORDER_TICKET_CONFIGURATION_ITEM_OPTION_UPPER_CASE", config.itemOptionUpperCase)
            .putBoolean("ORDER_TICKET_CONFIGURATION_ITEM_OPTION_STYLE_BOLD", config.itemOptionStyleBold)
            .putBoolean("ORDER_TICKET_CONFIGURATION_ITEM_OPTION_DIMENSION_DOUBLE", config.itemOptionDimensionDouble)
            .putString("ORDER_TICKET_CONFIGURATION_PARKED_BILL_TALLON_POLICY_OPTION", config.fenteMexTallonPolicyOption.toString())
            .putBoolean("ORDER_TICKET_CONFIGURATION_CUT_CATEGORY", config.cutCategory)
            .apply()
    }
}
