/*
 * Turns the current bill into a single-course order, builds tallon order tickets from it and
 * prints them grouped by printer, as one step of a procedure flow. buildOrderTickets runs first
 * and fills the shared orderTickets map and the asking flag. markNotHandled and cancel then hand
 * the step to GaldatecExecutor as a ValueHolder. getValue prints and returns a StepError or null,
 * and setValue uses that result to move to the next step, save the procedure state or fail. After
 * a failed print, orderTickets holds only the tickets that failed, so printing again through
 * cancel resends only those.
 */
package app.billing.workflow

import android.content.Context

import com.torvifen.fenlevia.bl.bill.entity.enumeration.VariationType
import com.torvifen.fenlevia.bl.items.entity.impl.SalesModeImpl
import com.torvifen.fenlevia.bl.risto.entity.Order
import com.torvifen.fenlevia.bl.risto.entity.OrderItem
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue
import com.torvifen.fenlevia.bl.risto.entity.OrderTicket
import com.torvifen.fenlevia.bl.risto.entity.OrderTicketLine
import com.torvifen.fenlevia.bl.risto.entity.enumeration.OrderStatus
import com.torvifen.fenlevia.bl.risto.entity.enumeration.OrderTicketStatus
import com.torvifen.fenlevia.bl.risto.entity.enumeration.OrderTicketType
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderImpl
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderItemImpl
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderItemOptionValueImpl
import com.torvifen.fenlevia.bl.util.entity.enumeration.FenteMexTallonPolicyOption
import com.torvifen.fenlevia.manager.CurrentOperatorManager
import com.torvifen.fenlevia.manager.AppConfigManager
import com.torvifen.fenlevia.procedure.statemachine.entity.StepError
import com.torvifen.fenlevia.procedure.statemachine.entity.impl.StepErrorImpl
import com.torvifen.fenlevia.workstation.WorkstationPrintResponse

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedList

import util.async.GaldatecExecutor
import util.async.ValueHolder

import app.ticket.OrderTicketConfiguration

import mapping.toTicketItem

import app.resources2.ResourceIds
import app.resources2.StringResources

import app.printer2.PrinterException

import app.printing.TicketToPrint
import printjobs.WorkstationFacade

import app.resources5.StringIds

import app.reconciliation.SyncServiceException

import app.bill.OrderTicketBuilder
import app.bill.ReceiptUtils
import sorting.PromoComparator

import app.helpers.LicenseUtils
import app.helpers.ResourceUtils
import app.helpers.EntityMapper.toSkuImpl

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * This class navigate all the tallon step.
 */
abstract class TallonStep(procedure: ProcedureFlow, context: Context, val single: Boolean) : ProcedureStep(procedure, context), ValueHolder<Any?> {

    /**
     * Order tickets for printing.
     */
    var orderTickets: Map<String, OrderTicket>? = null

    /**
     * Whether the tallon policy asks the user instead of printing.
     */
    var asking = false

    /**
     * Order ticket configuration.
     */
    val ticketConfiguration: OrderTicketConfiguration = AppConfigManager.getInstance().orderTicketConfiguration

    /**
     * The result must be a StepError or null, because any other type makes the cast throw. Null
     * means success. When asking is false the step moves to createNextStep(). When asking is true,
     * as set by the ASK policy, the procedure state is saved with null and the step does not move
     * on. A non-null error is passed to fail.
     */
    final override fun setValue(result: Any?) {
        val error = result as StepError?
        if (error == null) {
            if (!asking) {
                moveTo(createNextStep())
            } else {
                procedure.saveState(null)
            }
        } else {
            fail(error)
        }
    }

    /**
     * A PrinterException thrown while printing becomes a StepErrorImpl whose message is looked up
     * from the exception's error code. Other exceptions are not caught here. The returned value is
     * the one that setValue later routes.
     */
    final override fun getValue(): Any? {
        var error: StepErrorImpl? = null
        try {
            // When the policy is ASK nothing is printed, and a null error lets setValue save
            // the state.
            if (!asking) {
                error = printOrderTickets()
            }
        } catch (e: PrinterException) {
            error = StepErrorImpl()
            error.message = ReceiptUtils.getPrinterErrorMessage(e.errorCode, context)
        }
        return error
    }

    /**
     * buildOrderTickets is not guarded here, so a PrinterException it throws propagates to the
     * caller. It returns true only when at least one ticket exists. With the ASK policy, or when
     * tallons are disabled, it returns false and the step moves straight to the next step.
     */
    final override fun markNotHandled() {
        handled = false
        if (buildOrderTickets()) {
            markHandled()
            GaldatecExecutor.execute(this)
        } else {
            moveTo(createNextStep())
        }
    }

    /**
     * Unlike markNotHandled, this does not rebuild tickets. The rerun uses whatever orderTickets
     * and asking currently hold, so after a partial print failure only the failed tickets are
     * printed again.
     */
    final override fun cancel() {
        handled = false
        markHandled()
        GaldatecExecutor.execute(this)
    }

    /**
     * Builds order tickets to be printed.
     *
     * @return true if there is at least a ticket to print
     */
    open fun buildOrderTickets(): Boolean {
        // Clears the results of any earlier run, so stale tickets or a stale ASK flag cannot leak
        // into this build.
        orderTickets = null
        asking = false
        var orderMustBeCreated = false
        val conf = ticketConfiguration
        // && binds tighter than ||. A single-receipt step checks tallonWithReceipt and any other
        // step checks tallonWithBill. For example, with single true and tallonWithReceipt false,
        // no ticket is built whatever tallonWithBill says.
        if (single && conf.tallonWithReceipt || !single && conf.tallonWithBill) {
            val bill = bill
            val items = bill.items
            // Tickets are built only when the bill has no item list, or when none of its items
            // passes the isRisto check.
            if (items == null || items.none { com.bugsnag.android.n_2.isRisto(it) }) {
                // The policy stays ALWAYS when the procedure has no type. The configured policy
                // applies only to typed procedures.
                var policy: FenteMexTallonPolicyOption = FenteMexTallonPolicyOption.ALWAYS
                if (procedure.procedureType != null) {
                    policy = conf.fenteMexTallonPolicyOption
                }
                when (policy) {
                    FenteMexTallonPolicyOption.ALWAYS -> {
                        val orderTicketConfiguration = AppConfigManager.getInstance().orderTicketConfiguration
                        // The order starts with an empty LinkedList so that built items can be
                        // appended below. It takes the bill id, and order.id then becomes the
                        // parent id of every built item.
                        val order = OrderImpl().setOrderItems(LinkedList()).setId(bill.id) as Order
                        order.apply {
                            // The app user is used only when both idUserApp and user are present.
                            // Otherwise the current operator fills all four fields. If there is no
                            // operator, they stay unset.
                            if (bill.idUserApp != null && bill.user != null) {
                                collectorUser = bill.user
                                user = bill.user
                                idUser = bill.idUserApp
                                idCollectorUser = bill.idUserApp
                            } else {
                                val operator = CurrentOperatorManager.getInstance().getCurrentUser()
                                if (operator != null) {
                                    collectorUser = operator
                                    user = operator
                                    idUser = operator.id
                                    idCollectorUser = operator.id
                                }
                            }
                            // The note joins up to four parts: the bill name, the order
                            // placeholder, the take-away label and the bill note. A newline is
                            // added before a part only when the builder already has text, so the
                            // note never starts with a separator. For example, a description plus
                            // take-away gives the formatted bill name, a newline, then the
                            // take-away label.
                            val indexBillDescription = StringBuilder()
                            val description = bill.description
                            if (!description.isNullOrEmpty()) {
                                if (indexBillDescription.isNotEmpty()) {
                                    indexBillDescription.append("\n")
                                }
                                indexBillDescription.append(ResourceUtils.getFormattedString(StringIds.printer_bill_bill_name, bill.description))
                            }
                            val orderPlaceholder = bill.orderPlaceholder
                            if (!orderPlaceholder.isNullOrEmpty()) {
                                if (indexBillDescription.isNotEmpty()) {
                                    indexBillDescription.append("\n")
                                }
                                indexBillDescription.append(ResourceUtils.getString2(StringIds.totem_order_placeholder) + ": " + bill.orderPlaceholder)
                            }
                            val takeAway = bill.takeAway
                            if (takeAway != null && takeAway) {
                                if (indexBillDescription.isNotEmpty()) {
                                    indexBillDescription.append("\n")
                                }
                                indexBillDescription.append(ResourceUtils.getString2(StringIds.take_away))
                            }
                            val note = bill.note
                            if (!note.isNullOrEmpty()) {
                                if (indexBillDescription.isNotEmpty()) {
                                    indexBillDescription.append("\n")
                                }
                                indexBillDescription.append(bill.note)
                            }
                            // The order is always treated as one course: current and max course
                            // are both 1, no seats are busy and there is no cover charge.
                            openingTime = Date()
                            amount = bill.amount
                            currentCourse = 1
                            maxCourse = 1
                            seatsBusy = 0
                            coverCharge = null
                            // This value is overwritten by the final assignment in this block,
                            // which also provides a fallback when there is no tallon identifier.
                            code = bill.tallonIdentifier
                            // The note stays null when no part was collected, rather than being
                            // set to an empty string.
                            this.note = if (indexBillDescription.isEmpty()) null else indexBillDescription.toString()
                            // The sales mode comes from the first bill item only. It is null when
                            // the item list is null or empty.
                            idSalesMode = bill.items?.firstOrNull()?.idSalesMode
                            idCustomer = bill.idCustomer
                            customer = bill.customer
                            idOrganization = bill.idOrganization
                            organization = bill.organization
                            live = true

                            //Set discount
                            val percentageDiscountItem = bill.items?.find {
                                it.variationType == VariationType.CUSTOMER || it.variationType == VariationType.ORGANIZATION || it.variationType == VariationType.FIDELITY_CIRCUIT
                            } ?: bill.items?.find {
                                it.subtotal && (it.variation != null || it.percentageVariation != null)
                            }

                            if (percentageDiscountItem != null) {
                                variationType = percentageDiscountItem.variationType
                                variation = percentageDiscountItem.variation
                                percentageVariation = percentageDiscountItem.percentageVariation
                                presetVariation = percentageDiscountItem.presetVariation
                                idPresetVariation = percentageDiscountItem.idPresetVariation
                            }

                            //Set order items
                            if (bill.items != null) {
                                // menuNumber counts only menu items, while rowNumber counts every
                                // kept item. For example, kept items [plain, menu, menu] get rows
                                // 1, 2, 3 and menu numbers null, 1, 2. Course sub-items reuse
                                // their parent's row number.
                                var menuNumber = 0
                                var rowNumber = 0
                                // Cover-charge items are dropped, as are items missing a sku, a
                                // sku id or a descriptionLabel. The rest are ordered by
                                // PromoComparator(6) before numbering, so the row numbers follow
                                // that order.
                                bill.items.filter { (it.coverCharge == null || it.coverCharge == false) && (it.sku != null && it.sku.id != null && it.sku.descriptionLabel != null) }
                                    .sortedWith(PromoComparator(6)).forEach { item ->
                                        if (item.menu) {
                                            menuNumber += 1
                                        }
                                        rowNumber += 1

                                        val builtOrderItem = OrderItemImpl().setIdOrder(order.id)
                                            .setCourse(order.currentCourse)
                                            .setPrice(item.price)
                                            .setRowNumber(rowNumber)
                                            .setIdSku(item.idSku)
                                            .setSku(item.sku)
                                            .setNote(item.note)
                                            .setPaidQuantity(item.orderItemPaidQuantity ?: 0)
                                            .setIdSalesMode(item.idSalesMode)
                                            .setIdUser(item.idUserRisto)
                                            .setMenu(item.menu ?: false)
                                            .setMenuNumber(if (item.menu) menuNumber else null)
                                            .setComposition(item.composition ?: false)
                                            .setComponentPrice(item.price)
                                            .setIdPresetVariation(item.idPresetVariation)
                                            .setVariation(item.variation)
                                            .setPercentageVariation(item.percentageVariation)
                                            .setVariationType(item.variationType)
                                        // The order item keeps the bill item's id. The option
                                        // values and the course sub-items below refer to it as
                                        // their parent id, so it must be set before they are
                                        // built.
                                        builtOrderItem.id = item.id
                                        builtOrderItem.live = bill.live ?: true
                                        builtOrderItem.lastUpdate = bill.lastUpdate
                                        builtOrderItem.clock = bill.clock

                                        // A null item or a null soldByWeight counts as not sold by
                                        // weight. For a weighed item the bill quantity moves to
                                        // weight and the quantity becomes 1. For example, 0.350
                                        // becomes quantity 1 and weight 0.350.
                                        if (item.sku.item?.soldByWeight != true) {
                                            builtOrderItem.quantity = item.quantity
                                        } else {
                                            builtOrderItem.quantity = BigDecimal(1)
                                            builtOrderItem.weight = item.quantity
                                        }

                                        // Option values are mapped only when the list exists and
                                        // is not empty, otherwise the built item keeps its
                                        // default. Each mapped value takes the bill's clock,
                                        // lastUpdate and live flags, plus a new value from
                                        // LicenseUtils.randomUuid() as its final argument.
                                        item.billItemOptionValue?.also {
                                            if (it.isNotEmpty()) {
                                                builtOrderItem.orderItemOptionValues = item.billItemOptionValue.map {
                                                    with(it) {
                                                        OrderItemOptionValueImpl(
                                                            builtOrderItem.id,
                                                            builtOrderItem,
                                                            percentagePrice,
                                                            idOptionValue,
                                                            optionValue,
                                                            price,
                                                            bill.clock,
                                                            bill.lastUpdate,
                                                            bill.live,
                                                            builtOrderItem.idSalesPoint,
                                                            LicenseUtils.randomUuid()
                                                        )
                                                    }
                                                }
                                            }
                                        }

                                        // Each course sku on the bill item becomes a separate
                                        // order item. Its course is the course position plus one,
                                        // so a missing course or position gives course 1. It is
                                        // linked back to builtOrderItem as its parent.
                                        val subs = mutableListOf<OrderItem>().apply {
                                            item.billItemCourseSku?.forEach { billItemCourseSku ->
                                                val courseSku = toSkuImpl(billItemCourseSku.sku).apply {
                                                    // The converted sku gets a random
                                                    // billItemCourseSkuId only when it has none. An
                                                    // existing one is kept.
                                                    if (this.billItemCourseSkuId == null) this.billItemCourseSkuId = LicenseUtils.randomUuid()
                                                }
                                                add(OrderItemImpl(
                                                    order.id,
                                                    false,
                                                    billItemCourseSku.quantity,
                                                    (billItemCourseSku.course?.position ?: 0) + 1,
                                                    billItemCourseSku.price,
                                                    null,
                                                    rowNumber,
                                                    courseSku.id,
                                                    courseSku,
                                                    item.note,
                                                    item.orderItemPaidQuantity ?: 0,
                                                    SalesModeImpl().apply {
                                                        id = item.idSalesMode
                                                    },
                                                    item.idSalesMode,
                                                    item.idUserRisto,
                                                    builtOrderItem.user,
                                                    false,
                                                    builtOrderItem.id,
                                                    builtOrderItem,
                                                    billItemCourseSku.idCourse,
                                                    billItemCourseSku.course,
                                                    billItemCourseSku.multiplier,
                                                    null,
                                                    null,
                                                    emptyList(),
                                                    null,
                                                    item.composition,
                                                    billItemCourseSku.componentPrice,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    null,
                                                    bill.clock,
                                                    bill.lastUpdate,
                                                    bill.live ?: true,
                                                    bill.idSalesPoint,
                                                    billItemCourseSku.id
                                                ).apply {
                                                    // The sub-item id comes from the bill course sku
                                                    // when it has one, and is otherwise a new random
                                                    // value.
                                                    if (billItemCourseSku.id != null) {
                                                        this.id = billItemCourseSku.id
                                                    } else {
                                                        this.id = LicenseUtils.randomUuid()
                                                    }
                                                    // Applies the same weight split as the parent item:
                                                    // a weighed sku gets quantity 1, and the bill
                                                    // quantity becomes its weight.
                                                    if (billItemCourseSku.sku.item.soldByWeight) {
                                                        quantity = BigDecimal(1)
                                                        weight = billItemCourseSku.quantity
                                                    } else {
                                                        quantity = billItemCourseSku.quantity
                                                    }

                                                    // This runs after the id is assigned above, so each
                                                    // option value gets the sub-item's final id as its
                                                    // order-item id.
                                                    val orderItemOptionValueBuilder = mutableListOf<OrderItemOptionValue>()
                                                    if (billItemCourseSku.billItemCourseSkuOptionValue != null) {
                                                        billItemCourseSku.billItemCourseSkuOptionValue.forEach { billItemCourseSkuOptionValue ->
                                                            if (billItemCourseSkuOptionValue.live == null) {
                                                                billItemCourseSkuOptionValue.live = true
                                                            }
                                                            if (billItemCourseSkuOptionValue.live) {
                                                                orderItemOptionValueBuilder.add(OrderItemOptionValueImpl()
                                                                    .setIdOrderItem(id)
                                                                    .setOptionValue(billItemCourseSkuOptionValue.optionValue)
                                                                    .setIdOptionValue(billItemCourseSkuOptionValue.idOptionValue)
                                                                    .setPrice(billItemCourseSkuOptionValue.price)
                                                                    .setLive(billItemCourseSkuOptionValue.live)
                                                                    .setId(billItemCourseSkuOptionValue.id) as OrderItemOptionValue)
                                                            }
                                                        }
                                                    }
                                                    this.orderItemOptionValues = orderItemOptionValueBuilder
                                                })
                                            }
                                        }

                                        // The sub-items are reachable through the parent and are
                                        // also appended to the flat orderItems list right after
                                        // it, so the parent always comes before its subs.
                                        builtOrderItem.menuEntriesOrderItems = subs

                                        orderItems.add(builtOrderItem)
                                        orderItems.addAll(subs)
                                    }
                            }

                            // A non-empty order whose status is not already WAITING_FOR_BILL gets
                            // SERVED or NO_SEGUE. Here maxCourse and currentCourse are both 1, so
                            // the fallback over the item courses is not reached and the result is
                            // NO_SEGUE. An order with no items gets WAITING_FOR_BILL.
                            status = (if (this.orderItems != null && this.orderItems.size > 0 && !status.equals(OrderStatus.WAITING_FOR_BILL.toString(), ignoreCase = true)) {
                                val maxCourse = this.maxCourse ?: (this.orderItems.map { it.course.toInt() }.maxOrNull() ?: 0).coerceAtLeast(0)
                                if (currentCourse == null || maxCourse != currentCourse) OrderStatus.SERVED else OrderStatus.NO_SEGUE
                            } else {
                                OrderStatus.WAITING_FOR_BILL
                            }).toString()
                            // The order's ticket status is set to PROCESSED before any ticket is
                            // printed.
                            orderTicketStatus = OrderTicketStatus.PROCESSED.toString()

                            // The existing tallon identifier wins. Otherwise the code is the
                            // prefix followed by the next number, for example prefix "T" and
                            // number 12 give "T12". The counter is advanced only later, once
                            // tickets actually exist.
                            code = if (bill.tallonIdentifier != null) bill.tallonIdentifier else orderTicketConfiguration.prefix + orderTicketConfiguration.nextNumber
                        }
                        var tickets: HashMap<String, OrderTicket>
                        try {
                            // Only live items become ticket lines. Items passing the isMenu check
                            // are skipped, and so are items whose menu parent passes the
                            // isComposition check. A null item list gives an empty line list.
                            tickets = OrderTicketBuilder.buildTickets(
                                order,
                                order.orderItems?.filter { it.live }
                                    ?.filter { !androidx.emoji2.text.n_2.isMenu(it) && it.menuOrderItem?.let { menuOrderItem -> androidx.emoji2.text.n_2.isComposition(menuOrderItem) } != true }
                                    ?.map { it.toTicketItem() } ?: listOf<OrderTicketLine>(),
                                null
                            ) as HashMap<String, OrderTicket>
                        } catch (e: SyncServiceException) {
                            // Sync failures are rethrown as a PrinterException with the UNKNOW
                            // code. This method does not catch it, so it reaches the caller of
                            // buildOrderTickets.
                            throw PrinterException(PrinterException.UNKNOW)
                        }

                        // The counter advances only when tickets exist and the bill has no
                        // identifier yet. The order code is then stored on the bill, so a later
                        // rebuild reuses that code and does not advance the counter again.
                        if (tickets.keys.isNotEmpty() && bill.tallonIdentifier == null) {
                            ReceiptUtils.advanceReceiptCounter()
                            bill.tallonIdentifier = order.getCode()
                        }
                        // Every built ticket is marked as a tallon, whatever type the builder
                        // assigned to it.
                        tickets.keys.forEach {
                            tickets[it]!!.orderTicketType = OrderTicketType.TALLON
                        }
                        orderTickets = tickets
                        // This flag is the method's return value: true only when at least one
                        // ticket was built.
                        orderMustBeCreated = !tickets.isEmpty()
                    }
                    // ASK builds no tickets, so the method returns false. The asking flag then
                    // makes getValue skip printing and setValue save the state.
                    FenteMexTallonPolicyOption.ASK -> asking = true
                    else -> {
                    }
                }
            }
        }
        return orderMustBeCreated
    }

    /**
     * Prints the order tickets.
     *
     * @return null if all is OK, the step error if the printing is failed
     */
    open fun printOrderTickets(): StepErrorImpl? {
        // A null or empty map prints nothing and falls through to the null return, which counts as
        // success.
        orderTickets?.let {
            if (it.isNotEmpty()) {
                // One printer facade is fetched and used for every printer group.
                val printer = WorkstationFacade.getPrinterByTypology(context, null, null, false)
                // Tickets are grouped by their idPrinter value, and each entry keeps its map key.
                // For example, three tickets for printers A, A and B give two lists, of two
                // tickets and one ticket.
                val printRequestMap = HashMap<String, ArrayList<TicketToPrint>>()
                for ((key, value) in it) {
                    if (!printRequestMap.containsKey(value.idPrinter)) {
                        printRequestMap[value.idPrinter] = ArrayList()
                    }
                    printRequestMap[value.idPrinter]?.add(TicketToPrint(value, key))
                }
                // Each printer group gets its own Single on the io scheduler, so the groups print
                // concurrently and zip waits for all of them.
                val operators: MutableList<Single<List<WorkstationPrintResponse>>> = ArrayList()
                for (list in printRequestMap.values) {
                    operators.add(
                            Single.fromCallable { printer.print(list, context) }.subscribeOn(Schedulers.io())
                    )
                }
                // blockingGet holds the calling thread until every group has answered. An error in
                // any group fails the zip and is thrown from here. The collected results keep only
                // WorkstationPrintResponse entries.
                val responses = (if (operators.isEmpty()) Single.fromCallable { emptyList<WorkstationPrintResponse>() }
                else Single.zip(operators) { results -> results.map { result -> result as List<*> } }
                        .map { lists -> lists.flatten() }
                        .map { results -> results.filterIsInstance<WorkstationPrintResponse>() })
                        .blockingGet()!!

                // The failed responses replace orderTickets, keyed by workstationId rather than by
                // the original ticket key. A later run then sends only these tickets.
                if (androidx.emoji2.text.n_2.failedPrintResponses(responses).isNotEmpty()) {
                    val failedResponses = androidx.emoji2.text.n_2.failedPrintResponses(responses)
                    val failedTickets = HashMap<String, OrderTicket>()
                    for (response in failedResponses) {
                        failedTickets[response.workstationId] = response.orderTicket
                    }
                    orderTickets = failedTickets.toMap()

                    val error = StepErrorImpl()
                    // The message joins a localized header, a newline and a plural-aware text.
                    // That text uses the failure count and the comma-separated printer ids. For
                    // example, failures on printers P1 and P2 give quantity 2 and "P1, P2".
                    val orderTicketFailed = failedResponses.joinToString { response -> response.orderTicket.idPrinter }
                    error.message = context.getString(StringResources.info_dialog_msg_print_tallon_error) + '\n' + ((context.resources.getQuantityString(ResourceIds.workstation_print_error, failedResponses.size, orderTicketFailed)))
                    return error
                }
            }
        }
        // The method returns null when every print succeeded or when there was nothing to print.
        return null
    }
}
