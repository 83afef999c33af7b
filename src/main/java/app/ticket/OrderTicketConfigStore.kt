package app.ticket

import android.content.Context
import com.torvifen.fenlevia.bl.util.entity.enumeration.FenteMexTallonPolicyOption

object OrderTicketConfigStore {
    @JvmStatic
    fun readConfiguration(context: Context) : OrderTicketConfiguration {
        val preferences = context.getSharedPreferences("preferences:order_ticket_configuration", Context.MODE_PRIVATE)
        return OrderTicketConfiguration(
            tallonWithReceipt = preferences.getBoolean("ORDER_TICKET_CONFIGURATION_TALLON_WITH_RECEIPT", false),
            tallonWithBill = preferences.getBoolean("ORDER_TICKET_CONFIGURATION_TALLON_WITH_BILL", false),
            printRistoNote = preferences.getBoolean("ORDER_TICKET_CONFIGURATION_PRINT_RISTO_NOTE", false),
            copyOrderNoteOnDocument = preferences.getBoolean("ORDER_TICKET_CONFIGURATION_COPY_ORDER_NOTE_ON_DOCUMENT", false),
            copyOrderItemNoteOnDocument = preferences.getBoolean("ORDER_TICKET_CONFIGURATION_COPY_ORDER_ITEM_NOTE_ON_DOCUMENT", false),
            printCategoryAlways = preferences.getBoolean("ORDER_TICKET_CONFIGURATION_PRINT_CATEGORY_ALWAYS", false),
            printPiecesCountAlways = preferences.getBoolean("ORDER_TICKET_CONFIGURATION_PRINT_PIECES_COUNT_ALWAYS", false),
            tallonPrintDirect = preferences.getBoolean("ORDER_TICKET_CONFIGURATION_TALLON_PRINT_DIRECT", false),
            fenteMexTallonPolicyOption = FenteMexTallonPolicyOption.valueOf(preferences.getString("ORDER_TICKET_CONFIGURATION_PARKED_BILL_TALLON_POLICY_OPTION", null) ?: FenteMexTallonPolicyOption.ALWAYS.toString()),
            nextNumber = preferences.getInt("ORDER_TICKET_CONFIGURATION_NEXT_NUMBER", 1),
            maxNumber = preferences.getInt("ORDER_TICKET_CONFIGURATION_MAX_NUMBER", 99),
            prefix = preferences.getString("ORDER_TICKET_CONFIGURATION_PREFIX", "") as String,
            upperSpace = preferences.getInt("ORDER_TICKET_CONFIGURATION_UPPER_SPACE", 0),
            itemUpperCase = preferences.getBoolean("ORDER_TICKET_CONFIGURATION_ITEM_UPPER_CASE", false),
            itemOptionUpperCase = preferences.getBoolean("ORDER_TICKET_CONFIGURATION_ITEM_OPTION_UPPER_CASE", false),
            itemOptionStyleBold = preferences.getBoolean("ORDER_TICKET_CONFIGURATION_ITEM_OPTION_STYLE_BOLD", false),
            itemOptionDimensionDouble = preferences.getBoolean("ORDER_TICKET_CONFIGURATION_ITEM_OPTION_DIMENSION_DOUBLE", false),
            cutCategory = preferences.getBoolean("ORDER_TICKET_CONFIGURATION_CUT_CATEGORY", false)
        )
    }

    @JvmStatic
    fun writeConfiguration(config: OrderTicketConfiguration, context: Context) {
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
