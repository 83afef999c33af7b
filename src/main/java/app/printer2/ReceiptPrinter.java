/*
 * Lays out bills, invoices, receipt previews and kitchen order tickets as fixed-width text lines
 * for a printer driver. The entry points printInvoice, printReceiptPreview and printTableTransfer
 * open the device, call the section printers in a fixed order, then cut and finish. On
 * PrinterException, printInvoice and printReceiptPreview call abort and rethrow. Most sections
 * first set the pending style with setStyle or setStyles and then emit padded lines through
 * writeText, so the style fields are shared state that each section overwrites before it writes.
 * Widths come from the subclass's getLineWidth, getMaxLabelWidth and getSpacing, and double-width
 * text on wide receipts is laid out to half the line width.
 */
package app.printer2;

import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.util.Pair;

import androidx.appcompat.widget.o0_2;
import androidx.lifecycle.h0_2;

import app.bill.BillTotals;
import app.bill.CrashReporter;
import app.bill.PaymentUtilsKt;
import app.bill.ReceiptUtils;
import app.bill.SelectorComparator;

import app.helpers.ResourceUtils;
import app.printer.datecs.DatecsPrinter;
import app.printer.epson.EpsonFiscalPrinter;
import app.printer.stub.StubPrinterAdapter;
import app.printer3.PosinPrinter;
import app.resources5.StringIds;
import app.sales.support.PaymentHelpersKt;
import app.ticket.OrderTicketConfiguration;
import app.ticket.RistoConfiguration;
import billing.pricing.SkuPricing;

import kotlin.collections.EmptyList;

import com.torvifen.fenlevia.app.bl.billutils.entity.BillSumUp;
import com.torvifen.fenlevia.app.bl.billutils.entity.TaxSumUp;
import com.torvifen.fenlevia.app.db.settings.entity.AdditionalCurrency;
import com.torvifen.fenlevia.app.db.settings.entity.AdditionalCurrencySettingValue;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillCampaign;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.credit.note.entity.CreditNote;
import com.torvifen.fenlevia.bl.fidelity.entity.BillItemPromo;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.invoice.entity.Invoice;
import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.items.entity.enumeration.ValueType;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.PrinterReconciliationResponseImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import com.torvifen.fenlevia.bl.risto.entity.CoverCharge;
import com.torvifen.fenlevia.bl.risto.entity.LinePerCourse;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;
import com.torvifen.fenlevia.bl.risto.entity.OrderSummary;
import com.torvifen.fenlevia.bl.risto.entity.OrderTag;
import com.torvifen.fenlevia.bl.risto.entity.OrderTicket;
import com.torvifen.fenlevia.bl.risto.entity.OrderTicketLine;
import com.torvifen.fenlevia.bl.risto.entity.Table;
import com.torvifen.fenlevia.bl.risto.entity.enumeration.OrderTicketType;
import com.torvifen.fenlevia.bl.risto.entity.impl.LinePerCourseImpl;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderTicketImpl;
import com.torvifen.fenlevia.bl.settings.entity.DocumentOrderSettings;
import com.torvifen.fenlevia.manager.AppConfigManager;
import com.torvifen.fenlevia.storage.StorageHandle;

import sorting.PromoComparator;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

import kotlin.sequences.Sequence;


/**
 * Base for receipt and order-ticket drivers. Subclasses supply device I/O and widths; this class
 * lays out text and keeps the pending style in alignment, heightScale, textSize and styles.
 */
public abstract class ReceiptPrinter implements PrinterDriver {
	/**
	 * Alignment, style and size constants share one int range; setStyles stores whatever it is
	 * given in alignment, textSize, heightScale and styles without checking which group a value
	 * belongs to.
	 */
	public static final int ALIGN_CENTER = 7;
	public static final int ALIGN_LEFT = 8;
	public static final int ALIGN_RIGHT = 9;
	public static final int BOLD = 0;
	public static final int CLASSIC = 3;
	public static final int DOUBLE = 6;
	public static final int ITALIC = 1;
	public static final int NORMAL = 5;
	public static final int REVERSE = 4;
	public static final int UNDERLINED = 2;
	public static final Companion Companion = new Companion();

	/**
	 * Date and time formats follow the device's Android settings for this context; printDateTime
	 * and printOrderTicketDetails both use them on a single Date, so the two parts always match.
	 */
	public final DateFormat dateFormat;
	public final PrinterModel printerModel;
	public final Context context;
	/**
	 * Holds printerConfig.currency; printItems prints it right-aligned on the first line above the
	 * items.
	 */
	public final String header;
	public final DateFormat timeFormat;
	public final PrinterConfig settings;
	public final CrashReporter exceptionTracker;
	public final DecimalFormat quantityFormat;
	public final DecimalFormat amountFormat;
	/**
	 * Pending style state: each setStyles call replaces alignment, heightScale, textSize and the
	 * whole styles list, so no style carries over from one section to the next.
	 */
	public ArrayList<Integer> styles;
	public int alignment;
	public int heightScale;
	public int textSize;

	/**
	 * Builds both number formats from ReceiptUtils precisions once, so a later change to those
	 * precisions has no effect on an existing printer.
	 */
	public ReceiptPrinter(Context context, PrinterModel printerModel, PrinterConfig printerConfig, CrashReporter exceptionTracker) {
		this.dateFormat = android.text.format.DateFormat.getDateFormat(context);
		this.printerModel = printerModel;
		this.context = context;
		this.header = printerConfig.currency;
		this.timeFormat = android.text.format.DateFormat.getTimeFormat(context);
		this.settings = printerConfig;
		this.exceptionTracker = exceptionTracker;
		// Quantity pattern is "#." followed by one '#' per quantity decimal: with precision 3 it
		// is "#.###", so 2 prints as "2" and 1.25 as "1,25" under Italian symbols, without
		// trailing zeros.
		StringBuilder stringBuilder = new StringBuilder("#.");
		Number quantityPrecision = ReceiptUtils.DECIMAL_PRECISION_QUANTITY;
		int k = quantityPrecision.intValue();

		for(int i = 0; i < k; ++i) {
			stringBuilder.append("#");
		}

		DecimalFormat localDecimalFormat2 = new DecimalFormat(stringBuilder.toString(), new DecimalFormatSymbols(Locale.ITALY));
		this.quantityFormat = localDecimalFormat2;
		// Amount pattern is "0." followed by one '0' per amount decimal: with precision 2 it is
		// "0.00", so 3 prints as "3,00" and 0.5 as "0,50". DecimalFormat rounds half-even by
		// default, so 2.345 becomes "2,34".
		stringBuilder = new StringBuilder("0.");
		Number amountPrecision = ReceiptUtils.decimalPrecision;
		k = amountPrecision.intValue();

		for(int j = 0; j < k; ++j) {
			stringBuilder.append("0");
		}

		DecimalFormat localDecimalFormat = new DecimalFormat(stringBuilder.toString(), new DecimalFormatSymbols(Locale.ITALY));
		localDecimalFormat.setDecimalSeparatorAlwaysShown(false);
		this.amountFormat = localDecimalFormat;
		this.styles = new ArrayList<>();
		// Starts left-aligned (8) with 3 for both width and height until the first setStyles call.
		this.alignment = 8;
		this.heightScale = 3;
		this.textSize = 3;
	}

	/**
	 * Prints one block per bill item: an optional quantity-times-price line, the description with
	 * amount, then the option modifier, promos, variation and note. printVat adds the item's tax
	 * label after each regular line.
	 */
	public static void printItems(ReceiptPrinter printer, Bill bill, int lineWidth, boolean printVat) {
		printer.setStyles(new int[]{CLASSIC}, ALIGN_LEFT, NORMAL, NORMAL);
		printer.writeText(StringUtils.leftPad(printer.header, lineWidth) + "\n");
		// Tax labels are keyed by tax id from the bill sum-up and are looked up through the item's
		// department tax when printVat is set.
		BillSumUp billSumUp = BillTotals.buildSumUp(null, bill, ReceiptUtils.decimalPrecision.intValue(), true);
		TreeMap taxLabels = new TreeMap<>();
		for (TaxSumUp taxSumUp : billSumUp.getTaxSumUps()) {
			taxLabels.put(taxSumUp.getTax().getId(), taxSumUp.getTaxLabel());
		}
		// Computed once so that every line reserves a tag column, or none does, consistently
		// across the bill.
		boolean withOrderTags = hasOrderTags(bill);
		int size = bill.getItems().size();
		for (int index = 0; index < size; index++) {
			BillItem item = bill.getItems().get(index);
			// Items flagged noFiscalPrint and zero-price items (unless printZeroPrice is on) are
			// skipped entirely, including their modifiers, promos, variations and notes.
			if (!isNoFiscalPrint(item) && !printer.isFreeItem(item)) {
				boolean subtotal = item.getSubtotal();
				Format amountFormat = printer.amountFormat;
				Context context = printer.context;
				// Regular sale line; the else branch handles subtotal and refund markers.
				if (!subtotal && !item.getRefund()) {
					BigDecimal itemTotal = ReceiptUtils.computeSignedAmount(item);
					Order order = bill.getOrder();
					Integer position = null;
					// Finds the order item with the same id to read its tag position; with no
					// order, no match or no tag, position stays null and the tag column shows "#".
					if (order != null) {
						List<OrderItem> orderItems = order.getOrderItems();
						if (orderItems != null) {
							OrderItem orderItem = null;
							for (OrderItem candidate : orderItems) {
								if (Objects.equals(candidate.getId(), item.getId())) {
									orderItem = candidate;
									break;
								}
							}
							if (orderItem != null) {
								OrderTag orderTag = orderItem.getOrderTag();
								if (orderTag != null) {
									position = orderTag.getPosition();
								}
							}
						}
					}
					// Uses compareTo, so a quantity of 1.00 also counts as one and gets no
					// quantity line. For quantity 2 at price 3.5 the line is "2" left-padded to
					// 16, "x", "3,50" left-padded to 14, then a space and the tag part.
					if (item.getQuantity().compareTo(BigDecimal.ONE) != 0) {
						h0_2.writeFormatted(new Object[]{StringUtils.leftPad(printer.quantityFormat.format(item.getQuantity()), 16),
								StringUtils.leftPad(amountFormat.format(item.getPrice()), 14),
								withOrderTags
								? position != null
								? StringUtils.leftPad(String.valueOf(position.intValue()), 12) : "#" : ""},
								3, "%1$sx%2$s %3$s\n", "format(...)", printer);
					}
					// The SKU's receipt description is used only when the SKU has an item;
					// otherwise the department's receipt description is used.
					String description = item.getSku() != null && item.getSku().getItem() != null
							? item.getSku().getDescriptionReceipt() : item.getDepartment().getDescriptionReceipt();
					// A line without a SKU but with a shared-bill reason prints the reason text
					// instead of the department name.
					if (item.getSku() == null && item.getSharedBillReason() != null) {
						description = item.getSharedBillReason().getDescription();
					}
					String asciiDescription = ReceiptPrinting.toAsciiText(description);
					String amount = amountFormat.format(itemTotal);
					String tagLabel;
					// Tag suffix is " 3" for position 3, " #" when tags are in use but this item
					// has none, and empty when the bill has no tags.
					if (withOrderTags) {
						if (position != null) {
							tagLabel = " " + String.valueOf(position.intValue());
						} else {
							tagLabel = " #";
						}
					} else {
						tagLabel = "";
					}
					// The description is padded so that description, amount, tag and two more
					// columns fill lineWidth; the two columns hold the space and the tax label
					// that follow.
					if (printVat) {
						h0_2.writeFormatted(new Object[]{ReceiptPrinting.rightPadText(asciiDescription, lineWidth - amount.length() - tagLabel.length() - 2, " "), amount, tagLabel,
								" " + (String) taxLabels.get(item.getDepartment().getTax().getId())}, 4, "%1$s%2$s%3$s%4$s\n",
								"format(...)", printer);
					} else {
						h0_2.writeFormatted(new Object[]{o0_2.padRight(tagLabel, lineWidth - amount.length(), asciiDescription, " "), amount, tagLabel}, 3, "%1$s%2$s%3$s\n",
								"format(...)", printer);
					}
				} else {
					// Subtotal takes precedence; a line flagged both subtotal and refund prints
					// only as a subtotal.
					Boolean subtotalFlag = item.getSubtotal();
					if (Objects.equals(subtotalFlag, Boolean.TRUE)) {
						// The subtotal covers the items before this one in the list: a subtotal at
						// index 3 totals items 0 to 2 through computeItemsTotal.
						BigDecimal partialTotal = ReceiptUtils.computeItemsTotal(bill.getItems().subList(0, index));
						String label = context.getString(StringIds.printer_bill_subtotal);
						String amount = amountFormat.format(partialTotal);
						// Caps the label so that at least one space stays before the amount: with
						// lineWidth 32 and amount "12,50", the label is cut to 26 characters or to
						// getMaxLabelWidth, whichever is smaller.
						int maxLabel = Math.min(printer.getMaxLabelWidth(), lineWidth - amount.length() - 1);
						if (label.length() > maxLabel) {
							label = label.substring(0, maxLabel);
						}
						h0_2.writeFormatted(new Object[]{o0_2.padRight(amount, lineWidth, label, " "), amount}, 2, "%1$s%2$s\n", "format(...)", printer);
					} else if (Objects.equals(item.getRefund(), Boolean.TRUE)) {
						BigDecimal refundTotal = ReceiptUtils.computeSignedAmount(item);
						String description = item.getSku() != null && item.getSku().getItem() != null
								? item.getSku().getDescriptionReceipt() : item.getDepartment().getDescriptionReceipt();
						String amount = amountFormat.format(refundTotal);
						h0_2.writeFormatted(new Object[]{o0_2.padRight(amount, lineWidth, context.getString(StringIds.printer_bill_return) + " " + description, " "), amount},
								2, "%1$s%2$s\n", "format(...)", printer);
					}
				}
				// A null options amount prints nothing. A positive one gets an explicit "+"
				// because the amount format only writes the "-" sign, and a zero amount prints the
				// label alone.
				BigDecimal modifier = BillTotals.getOptionsAmount(item, 2, Boolean.TRUE);
				if (modifier != null) {
					String label = context.getString(StringIds.printer_receipt_discout_modifier);
					BigDecimal zero = BigDecimal.ZERO;
					if (modifier.compareTo(zero) > 0) {
						String amount = "+" + amountFormat.format(modifier);
						int maxLabel = Math.min(printer.getMaxLabelWidth(), lineWidth - amount.length() - 1);
						if (label.length() > maxLabel) {
							label = label.substring(0, maxLabel);
						}
						h0_2.writeFormatted(new Object[]{o0_2.padRight(amount, lineWidth, label, " "), amount}, 2, "%1$s%2$s\n", "format(...)", printer);
					} else if (modifier.compareTo(zero) < 0) {
						String amount = amountFormat.format(modifier);
						int maxLabel = Math.min(printer.getMaxLabelWidth(), lineWidth - amount.length() - 1);
						if (label.length() > maxLabel) {
							label = label.substring(0, maxLabel);
						}
						h0_2.writeFormatted(new Object[]{o0_2.padRight(amount, lineWidth, label, " "), amount}, 2, "%1$s%2$s\n", "format(...)", printer);
					} else {
						// With no amount on the line, only one column is kept free when capping
						// the label.
						int maxLabel = Math.min(printer.getMaxLabelWidth(), lineWidth - 1);
						if (label.length() > maxLabel) {
							label = label.substring(0, maxLabel);
						}
						h0_2.writeFormatted(new Object[]{ReceiptPrinting.rightPadText(label, lineWidth, " ")}, 1, "%1$s\n", "format(...)", printer);
					}
				}
				// Restores the classic left-aligned normal style before the promo, variation and
				// note lines of this item.
				printer.setStyles(new int[]{CLASSIC}, ALIGN_LEFT, NORMAL, NORMAL);
				if (item.getBillItemPromo() != null && item.getBillItemPromo().size() > 0) {
					List billItemPromo = item.getBillItemPromo();
					if (billItemPromo != null) {
						// Sorts the list returned by getBillItemPromo with PromoComparator(8)
						// before the loop below reads the promos again.
						Collections.sort(billItemPromo, new PromoComparator(8));
					}
					for (BillItemPromo promo : item.getBillItemPromo()) {
						String promoDescription = ReceiptPrinting.toAsciiText(promo.getAppCommunication().getAppPromo().getDescriptionReceipt());
						String amount = "-" + amountFormat.format(promo.getVariation());
						// Each promo prints as "* ", the promo label and the description, with the
						// variation shown as a negative amount.
						h0_2.writeFormatted(new Object[]{o0_2.padRight(amount, lineWidth, "* " + context.getString(StringIds.promo) + " " + promoDescription, " "), amount}, 2,
								"%1$s%2$s\n", "format(...)", printer);
					}
				}
				if (item.getVariation() != null || item.getPercentageVariation() != null) {
					// The label and amount of the variation line both come from describeVariation;
					// the pair's second value is passed straight to the amount format.
					Pair variationLine = BillTotals.describeVariation(item, Boolean.FALSE, bill);
					String label = (String) variationLine.first;
					String amount = amountFormat.format(variationLine.second);
					h0_2.writeFormatted(new Object[]{o0_2.padRight(amount, lineWidth, label, " "), amount}, 2, "%1$s%2$s\n", "format(...)", printer);
				}
				if (item.getNote() != null) {
					// Item notes are wrapped with a two-space indent.
					printer.printNote(2, item.getNote());
				}
			}
		}
	}

	/**
	 * Splits text on newlines, drops trailing empty lines and wraps each remaining line to
	 * lineWidth with an indent of the given number of spaces. Null text gives an empty list.
	 */
	public static ArrayList<String> wrapText(int indent, int lineWidth, String text) {
		ArrayList lines = new ArrayList<>();
		if (text != null) {
			// Manual split equivalent to a split with limit 0; requireNonNegativeLimit(0) only
			// validates that limit and passes.
			Pattern pattern = Pattern.compile("\n");
			StringsKt.requireNonNegativeLimit(0);
			Matcher matcher = pattern.matcher(text);
			List splitLines;
			if (!matcher.find()) {
				splitLines = CollectionsKt.listOf(text.toString());
			} else {
				ArrayList tempList = new ArrayList<>(10);
				int startIdx = 0;
				do {
					tempList.add(text.subSequence(startIdx, matcher.start()).toString());
					startIdx = matcher.end();
				} while (matcher.find());
				tempList.add(text.subSequence(startIdx, text.length()).toString());
				splitLines = tempList;
			}
			List trimmedLines;
			label94: {
				// Scans backwards for the last non-empty piece and keeps everything up to it:
				// "a\nb\n\n" splits into a, b, "", "" and keeps a and b. Text that is empty or
				// only newlines yields no lines at all. Empty lines in the middle are kept.
				if (!splitLines.isEmpty()) {
					ListIterator iterator = splitLines.listIterator(splitLines.size());
					while (iterator.hasPrevious()) {
						if (((String) iterator.previous()).length() != 0) {
							trimmedLines = CollectionsKt.take((Iterable) splitLines, iterator.nextIndex() + 1);
							break label94;
						}
					}
				}
				trimmedLines = EmptyList.INSTANCE;
			}
			String[] linesArray = (String[]) ((Collection) trimmedLines).toArray(new String[0]);
			for (String line : linesArray) {
				Integer width = lineWidth;
				lines.addAll(ReceiptPrinting.wrapItemText(line, StringUtils.repeat(" ", indent), width));
			}
		}

		return lines;
	}

	/**
	 * Prints the total label and amount on one double-width line, with the label capped so that a
	 * space stays before the amount.
	 */
	public static void printBillTotal(ReceiptPrinter printer, BigDecimal total, int lineWidth) {
		printer.setStyles(new int[]{CLASSIC}, ALIGN_LEFT, DOUBLE, NORMAL);
		String string = printer.context.getString(StringIds.printer_bill_total);
		String format = printer.amountFormat.format(total);
		int label = Math.min(printer.getMaxLabelWidth(), lineWidth - format.length() - 1);
		if (string.length() > label) {
			string = string.substring(0, label);
		}
		h0_2.writeFormatted(new Object[]{o0_2.padRight(format, lineWidth, string, " "), format}, 2, "%1$s%2$s\n", "format(...)", printer);
	}

	/**
	 * Chooses the order label by priority: tallon identifier (prefixed by the bill description and
	 * a space), then the risto table name, then the document order number. Returns null when none
	 * applies.
	 */
	public static String buildOrderLabel(Context context, Bill bill) {
		String label;
		if (bill.getTallonIdentifier() != null) {
			String string = context.getString(StringIds.order_identifier);
			Object[] args = new Object[1];
			StringBuilder stringBuilder = new StringBuilder();
			String description = bill.getDescription();
			String prefix;
			// A null description gives no prefix; otherwise the description "Terrace" and tallon
			// "12" become "Terrace 12".
			if (description == null || (prefix = description.concat(" ")) == null) {
				prefix = "";
			}
			args[0] = stringBuilder.append(prefix).append(bill.getTallonIdentifier()).toString();
			label = android.support.v4.media.a_2.format(args, 1, string, "format(...)");
		} else {
			OrderSummary orderSummary = bill.getOrderSummary();
			if ((orderSummary != null ? orderSummary.getRistoTable() : null) != null) {
				String string = context.getString(StringIds.order_table);
				label = android.support.v4.media.a_2.format(new Object[]{bill.getOrderSummary().getRistoTable().getName()}, 1,
						string, "format(...)");
			} else if (bill.getDocumentOrder() != null) {
				String string = context.getString(StringIds.order_identifier);
				label = android.support.v4.media.a_2.format(new Object[]{String.valueOf(bill.getDocumentOrder().getNumber())}, 1,
						string, "format(...)");
			} else {
				label = null;
			}
		}
		return label;
	}

	/**
	 * True only when the order has a non-empty tag list and at least one of its order items
	 * carries a tag; a bill with tags defined but none assigned prints no tag column.
	 */
	public static boolean hasOrderTags(Bill bill) {
		if (bill.getOrder() != null && bill.getOrder().getOrderTags() != null) {
			List<OrderTag> orderTags = bill.getOrder().getOrderTags();
			if (!((Collection) orderTags).isEmpty()) {
				List<OrderItem> orderItems = bill.getOrder().getOrderItems();
				Iterable<OrderItem> iterable = (Iterable) orderItems;
				if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
					Iterator<OrderItem> iterator = iterable.iterator();

					do {
						if (!iterator.hasNext()) {
							return false;
						}
					} while (iterator.next().getOrderTag() == null);

					return true;
				}
			}
		}

		return false;
	}

	public static boolean isNoFiscalPrint(BillItem billItem) {
		// A null noFiscalPrint flag counts as printable.
		return Objects.equals(billItem.getNoFiscalPrint(), Boolean.TRUE);
	}

	public static void checkText(String text) {
	}

	/**
	 * Runs only on drivers that report cash-drawer support. Builds the total line and the change
	 * line, each label padded to getSpacing, and hands both to printTotalLine.
	 */
	public final void printPaymentTotal(Bill bill) {
		if (this.isCashDrawerSupported()) {
			Boolean splitPayment = bill.getSplitPayment();
			Format amountFormat = this.amountFormat;
			String totalLine;
			total: {
				splitTotal: {
					boolean isSplitPayment;
					// The split-payment flag is taken from the bill, else from its invoice, else
					// from its credit note. If none is set, or the flag is false, control falls
					// through to the ordinary total.
					if (splitPayment == null) {
						Invoice invoice = bill.getInvoice();
						Boolean creditNoteSplitPayment = null;
						if (invoice != null) {
							splitPayment = invoice.getSplitPayment();
						} else {
							splitPayment = null;
						}
						if (splitPayment == null) {
							CreditNote creditNote = bill.getCreditNote();
							if (creditNote != null) {
								creditNoteSplitPayment = creditNote.getSplitPayment();
							}
							if (creditNoteSplitPayment == null) {
								break splitTotal;
							}
							isSplitPayment = creditNoteSplitPayment;
						} else {
							isSplitPayment = splitPayment;
						}
					} else {
						isSplitPayment = splitPayment;
					}
					if (isSplitPayment) {
						String paymentLine = this.context.getString(StringIds.printer_invoice_split_payment_total);
						// Split payment uses computeBillTotal with its first flag set and the
						// split-payment label, then breaks out past the ordinary total.
						String billTotal = amountFormat.format(ReceiptUtils.computeBillTotal(bill, true, false));
						totalLine = android.support.v4.media.a_2.format(new Object[]{o0_2.padRight(billTotal, this.getSpacing(), paymentLine, " "), billTotal}, 2,
								"%1$s%2$s", "format(...)");
						break total;
					}
				}
				String paymentLine = this.context.getString(StringIds.printer_bill_total);
				String billTotal = amountFormat.format(ReceiptUtils.computeBillTotal(bill, false, false));
				totalLine = android.support.v4.media.a_2.format(new Object[]{o0_2.padRight(billTotal, this.getSpacing(), paymentLine, " "), billTotal}, 2, "%1$s%2$s",
						"format(...)");
			}
			BigDecimal change = bill.getChange();
			// A null change prints as zero.
			String changeAmount = amountFormat.format(change == null ? BigDecimal.ZERO : change);
			String changeKey = this.context.getString(StringIds.printer_bill_change);
			this.printTotalLine(totalLine, android.support.v4.media.a_2.format(new Object[]{o0_2.padRight(changeAmount, this.getSpacing(), changeKey, " "), changeAmount}, 2, "%1$s%2$s",
					"format(...)"));
		}
	}

	/**
	 * Each blank line is a single space right-padded to the full line width, so a count of zero or
	 * less writes nothing. It also resets the style to classic left-aligned normal.
	 */
	public void printBlankLines(int count) {
		this.setStyles(new int[]{CLASSIC}, ALIGN_LEFT, NORMAL, NORMAL);

		for(int index = 1; index <= count; ++index) {
			String rightPad = ReceiptPrinting.rightPadText(" ", getLineWidth(), " ");
			writeText(rightPad);
		}
	}

	/**
	 * Three columns split the line width minus 2 at 17%, 48% and the remainder: for width 42 this
	 * gives 6, 19 and 15. Integer truncation leftovers always go to the third column.
	 */
	public final int getCol1Width() {
		return (this.getLineWidth() - 2) * 17 / 100;
	}

	public final int getCol2Width() {
		return (this.getLineWidth() - 2) * 48 / 100;
	}

	public final int getCol3Width() {
		return this.getLineWidth() - 2 - this.getCol2Width() - this.getCol1Width();
	}

	/**
	 * Builds one option line: an indent, a "+" or "-" sign for positive or negative values, a gap,
	 * then the value padded to the remaining width. Case follows the itemOptionUpperCase setting.
	 */
	public final String formatOptionValue(OptionValue optionValue, OrderTicketConfiguration orderTicketConfiguration, int style, int indent) {

		StringBuilder stringBuilder = new StringBuilder();
		String label1;
		// Value types are compared by their string form; any type other than POSITIVE or NEGATIVE
		// gets no sign and no gap.
		if (Objects.equals(optionValue.getValueType().toString(), ValueType.POSITIVE.toString())) {
			label1 = "+";
		} else if (Objects.equals(optionValue.getValueType().toString(), ValueType.NEGATIVE.toString())) {
			label1 = "-";
		} else {
			label1 = "";
		}

		String label2 = optionValue.getValue();
		if (orderTicketConfiguration.itemOptionUpperCase) {
			label2 = label2.toUpperCase(Locale.ROOT);
		} else {
			label2 = label2.toLowerCase(Locale.ROOT);
		}

		// Wide receipts at normal size double the indent. Double-size text, or narrow receipts,
		// keep it as given.
		stringBuilder.append(StringUtils.repeat(" ", indent * (style == DOUBLE || !this.isWideReceipt() ? 1 : 2)));
		if (label1.length() > 0) {
			stringBuilder.append(label1);
		}

		if (label1.length() > 0) {
			// rightPad of a single space to 1 or 2 gives the gap after the sign: one space in the
			// double or narrow case, two otherwise.
			stringBuilder.append(StringUtils.rightPad(" ", (style == DOUBLE || !this.isWideReceipt() ? 1 : 2)));
		}

		// The value fills what is left of the line: on a wide receipt at normal size with indent 3
		// and a "+" sign, 6 + 1 + 2 = 9 columns are used, leaving width minus 9. At double size
		// only half the width is available.
		int var11 = (style == DOUBLE && this.isWideReceipt() ? this.getLineWidth() / 2 : this.getLineWidth()) - stringBuilder.length();
		String line = ReceiptPrinting.rightPadText(label2, var11, " ");
		stringBuilder.append(line);
		String optionString = stringBuilder.toString();

		return optionString;
	}

	public final PrinterModel getPrinterModel() {
		return this.printerModel;
	}

	public boolean isWideReceipt() {
		// Every driver except DatecsPrinter is treated as wide.
		return !(this instanceof DatecsPrinter);
	}

	/**
	 * True for any model that isPrinterDirectModel reports as direct, and otherwise only for the
	 * five listed RT models.
	 */
	public final boolean usesRtModel() {
		PrinterModel printerModel = this.printerModel;
		boolean rtModel = true;
		if (!PaymentUtilsKt.isDirectPrinterModel(printerModel)) {
			switch (printerModel) {
				case EPSON_FP90III_RT:
				case AXON_SF20_RT:
				case EPSON_FP81II_RT:
				case RCH_PRINT_F_RT:
				case CUSTOM_DLL_RT:
					break;
				default:
					rtModel = false;
					break;
			}
		}
		return rtModel;
	}

	public boolean isCashDrawerSupported() {
		// Only EpsonFiscalPrinter drivers print the payment total and change block.
		return this instanceof EpsonFiscalPrinter;
	}

	/**
	 * Converts the items total into each enabled additional currency; the separating blank line is
	 * printed only when at least one line will follow.
	 */
	public final void printAdditionalCurrencies(int lineWidth, Bill bill) {
		this.setStyles(new int[]{CLASSIC}, ALIGN_LEFT, NORMAL, NORMAL);
		BigDecimal total = ReceiptUtils.computeItemsTotal(bill.getItems());
		ArrayList lines = this.buildCurrencyLines(total, lineWidth, bill);
		if (!lines.isEmpty()) {
			this.printBlankLines(1);
		}

		for(Object line : lines) {
			String rightPad = ReceiptPrinting.rightPadText((String)line, this.getLineWidth(), " ");
			this.writeText(rightPad);
		}

	}

	/**
	 * Prints a dashed line for signing, with the signature label right-aligned to the same width
	 * beneath it.
	 */
	public final void printSignature(int width) {
		this.setStyle(ALIGN_LEFT, NORMAL, BOLD);
		String repeat = StringUtils.repeat("-", width);
		String format = String.format("%1$s\n", StringUtils.leftPad(this.context.getString(StringIds.printer_bill_signature), width));
		this.writeText("\n" + repeat + "\n" + format);
	}

	/**
	 * For each campaign, prints two lines: the campaign name after its label, then the card
	 * balance through ReceiptUtils.formatQuantity.
	 */
	public final void printCampaigns(int lineWidth, Bill bill) {
		this.setStyles(new int[]{CLASSIC}, ALIGN_LEFT, NORMAL, NORMAL);
		if (bill.getBillCampaign() != null && bill.getBillCampaign().size() > 0) {
			this.printBlankLines(1);

			for(BillCampaign billCampaign : bill.getBillCampaign()) {
				String description = ReceiptPrinting.toAsciiText(billCampaign.getCampaignName());
				Object[] args = new Object[1];
				int appliedCampaignId = StringIds.applied_campaign;
				args[0] = ReceiptPrinting.rightPadText(this.context.getString(appliedCampaignId) + description, lineWidth, " ");
				h0_2.writeFormatted(args, 1, "%1$s\n", "format(...)", this);
				h0_2.writeFormatted(new Object[]{ReceiptPrinting.rightPadText(this.context.getString(StringIds.nice_card_balance) + ReceiptUtils.formatQuantity(billCampaign.getBalance()), lineWidth, " ")}, 1, "%1$s\n", "format(...)", this);
			}
		}

	}

	public final void printChange(int lineWidth, Bill bill) {
		// Nothing prints when the bill has no change value; a zero change still prints.
		if (bill.getChange() != null) {
			this.setStyles(new int[]{CLASSIC}, ALIGN_LEFT, DOUBLE, NORMAL);
			String format = this.amountFormat.format(bill.getChange());
			String label = this.context.getString(StringIds.printer_bill_change);
			int maxLabel = Math.min(this.getMaxLabelWidth(), lineWidth - format.length() - 1);
			if (label.length() > maxLabel) {
				label = label.substring(0, maxLabel);
			}

			h0_2.writeFormatted(new Object[]{o0_2.padRight(format, lineWidth, label, " "), format}, 2, "%1$s%2$s\n", "format(...)", this);
		}

	}

	/**
	 * Prints the fidelity text followed by transactionInfo, one token per line.
	 */
	public final void printLoyaltyInfo(Bill bill, String transactionInfo) {
		// Prints when there is transaction info, a fidelity prepaid transaction or a dramelor
		// prepaid transaction.
		if (transactionInfo != null && transactionInfo.length() != 0 || bill.getFidelityPrepayedTransaction() != null || bill.getDramelorPrepayedTransaction() != null) {
			this.printBlankLines(1);
			Integer lineWidth = this.getLineWidth();
			String text = ReceiptPrinting.buildFidelityText(lineWidth, this.context, bill, this.header, Boolean.TRUE);
			// transactionInfo is appended after the fidelity text only when it is non-null, and
			// the combined text is converted to ASCII before printing.
			String asciiText = ReceiptPrinting.toAsciiText(transactionInfo != null ? androidx.fragment.app.l_2.concat(text, transactionInfo) : text);
			this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
			// StringTokenizer treats consecutive newlines as one delimiter, so blank lines in the
			// combined text are dropped.
			StringTokenizer tokenizer = new StringTokenizer(asciiText, "\n");

			while(tokenizer.hasMoreTokens()) {
				String nextToken = tokenizer.nextToken();
				this.writeText(nextToken);
				this.writeText("\n");
			}

		}
	}

	/**
	 * The bill description is printed double-size and bold through the bill-name template.
	 */
	public final void printBillName(Bill bill) {
		if (bill.getDescription() != null) {
			this.setStyle(ALIGN_LEFT, DOUBLE, BOLD);
			int billNameId = StringIds.printer_bill_bill_name;
			Object[] args = new Object[]{bill.getDescription()};
			this.writeText(this.context.getString(billNameId, args) + "\n");
		}

	}

	public final void printDeferredPaymentNotice(int width) {
		this.setStyle(ALIGN_LEFT, NORMAL, BOLD);
		String repeat = StringUtils.repeat("-", width);
		String notice = this.context.getString(StringIds.printer_bill_double_copy_deferred_payment);
		Locale locale = Locale.getDefault();
		String upperNotice = notice.toUpperCase(locale);
		// The notice is uppercased with the default locale and follows a dashed separator of the
		// given width.
		this.writeText(repeat + "\n" + ReceiptPrinting.rightPadText(upperNotice, width, " "));
	}

	public final void printDateTime() {
		// The date and time line is printed only on drivers without paper-cut support, followed by
		// one blank line.
		if (!this.isPaperCutSupported()) {
			this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
			Date date = new Date();
			String formatedDateTime = android.support.v4.media.a_2.format(new Object[]{this.dateFormat.format(date), this.timeFormat.format(date)}, 2, "%1$s    %2$s", "format(...)");
			String paddedDateTime = ReceiptPrinting.rightPadText(formatedDateTime, this.getLineWidth(), " ");
			this.writeText(paddedDateTime);
			this.printBlankLines(1);
		}

	}

	/**
	 * Builds the header in a fixed order: brand, name, street, address line, country, phone, VAT
	 * number and tax code. Each part appears only when its field is non-empty, and every part
	 * except the brand is truncated to the line width. A null companyInfo sets the centered style
	 * and prints nothing.
	 */
	public final void printCompanyHeader(CompanyInfo companyInfo) {
		this.setStyle(ALIGN_CENTER, NORMAL, CLASSIC);
		if (companyInfo != null) {
			StringBuilder stringBuilder = new StringBuilder();
			if (companyInfo.getBrand() != null) {
				CharSequence brandCs = companyInfo.getBrand();
				if (brandCs.length() > 0) {
					String brandFormatted = String.format("%1$s\n", companyInfo.getBrand());
					stringBuilder.append(brandFormatted);
				}
			}

			int phoneNumberStringId = StringIds.printer_bill_phone_number;
			Object[] phoneNumberArr = new Object[]{companyInfo.getPhoneNumber()};
			Context phoneNumberContext = this.context;
			// The phone, VAT and tax-code strings are formatted up front, but each is appended
			// only if the raw field is non-empty.
			String phoneNumberFormatted = phoneNumberContext.getString(phoneNumberStringId, phoneNumberArr);
			String vatNumberFormatted = phoneNumberContext.getString(StringIds.printer_bill_vat_number, companyInfo.getVatNumber());
			String cfFormatted = phoneNumberContext.getString(StringIds.printer_organization_cf_number, companyInfo.getCf());
			if (companyInfo.getName() != null) {
				CharSequence nameCs = companyInfo.getName();
				if (nameCs.length() > 0) {
					String nameFormatted = String.format("%1$s\n", ReceiptPrinting.truncateText(companyInfo.getName(), this.getLineWidth()));
					stringBuilder.append(nameFormatted);
				}
			}

			if (companyInfo.getStreet() != null) {
				CharSequence streetCs = companyInfo.getStreet();
				if (streetCs.length() > 0) {
					String streetFormatted = String.format("%1$s\n", ReceiptPrinting.truncateText(companyInfo.getStreet(), this.getLineWidth()));
					stringBuilder.append(streetFormatted);
				}
			}

			// Zip and city each add ", ", so zip "00100", city "Rome" and district "RM" give
			// "00100, Rome, RM". Without a district the line ends in ", ".
			StringBuilder addrBuilder = new StringBuilder();
			if (companyInfo.getZipcode() != null && companyInfo.getZipcode().length() != 0) {
				addrBuilder.append(String.format("%1$s, ", companyInfo.getZipcode()));
			}

			if (companyInfo.getCity() != null && companyInfo.getCity().length() != 0) {
				addrBuilder.append(String.format("%1$s, ", companyInfo.getCity()));
			}

			if (companyInfo.getDistrict() != null && companyInfo.getDistrict().length() != 0) {
				addrBuilder.append(String.format("%1$s", companyInfo.getDistrict()));
			}

			String address = addrBuilder.toString();
			if (address.length() > 0) {
				String truncated = ReceiptPrinting.truncateText(address, this.getLineWidth());
				stringBuilder.append(truncated);
				stringBuilder.append("\n");
			}

			if (companyInfo.getCountry() != null) {
				CharSequence countryCs = companyInfo.getCountry();
				if (countryCs.length() > 0) {
					String countryFormatted = String.format("%1$s\n", ReceiptPrinting.truncateText(companyInfo.getCountry(), this.getLineWidth()));
					stringBuilder.append(countryFormatted);
				}
			}

			if (companyInfo.getPhoneNumber() != null) {
				CharSequence phoneCs = companyInfo.getPhoneNumber();
				if (phoneCs.length() > 0) {
					String phoneFormatted = String.format("%1$s\n", ReceiptPrinting.truncateText(phoneNumberFormatted, this.getLineWidth()));
					stringBuilder.append(phoneFormatted);
				}
			}

			if (companyInfo.getVatNumber() != null) {
				CharSequence vatCs = companyInfo.getVatNumber();
				if (vatCs.length() > 0) {
					String vatFormatted = String.format("%1$s\n", ReceiptPrinting.truncateText(vatNumberFormatted, this.getLineWidth()));
					stringBuilder.append(vatFormatted);
				}
			}

			if (companyInfo.getCf() != null) {
				CharSequence cfCs = companyInfo.getCf();
				if (cfCs.length() > 0) {
					String cfFormatted2 = String.format("%1$s\n", ReceiptPrinting.truncateText(cfFormatted, this.getLineWidth()));
					stringBuilder.append(cfFormatted2);
				}
			}

			// A trailing space line separates the header from what follows; the whole block goes
			// through printText in a single call.
			String headerText = stringBuilder.append(" \n").toString();
			this.printText(headerText);
		}

	}

	@Override
	public void printReceiptPreview(Bill bill) {
		try {
			// Nothing is printed, and the device is not opened, unless the driver supports paper
			// cut or automatic printing is configured.
			if (this.isPaperCutSupported() || this.settings.automaticPrint) {
				try {
					// makes the PrinterException thrown undeclared by the callees catchable here
					if (false) {
						throw (PrinterException) null;
					}
					this.openDevice();
					// Preview order: items without VAT, total, deferred-payment notice, campaigns,
					// promos, organization header, signature, date, full cut and finish.
					printItems(this, bill, this.getLineWidth(), false);
					this.printBillSubtotal(this.getLineWidth(), bill);
					this.printDeferredPaymentNotice(this.getLineWidth());
					this.printCampaigns(this.getLineWidth(), bill);
					this.printPromos(this.getLineWidth(), bill);
					if (bill.getOrganization() != null) {
						// The organization header is split with the same trailing-empty-line
						// trimming as wrapText, but each line is right-padded rather than wrapped.
						CharSequence organizationHeaderCs = ReceiptPrinting.buildOrganizationHeader(bill.getOrganization(), this.context);
						Pattern regex = Pattern.compile("\n");
						StringsKt.requireNonNegativeLimit(0);
						Matcher matcher = regex.matcher(organizationHeaderCs);
						List splitLines;
						if (!matcher.find()) {
							splitLines = CollectionsKt.listOf(organizationHeaderCs.toString());
						} else {
							ArrayList tempList = new ArrayList<>(10);
							int startIdx = 0;
							do {
								tempList.add(organizationHeaderCs.subSequence(startIdx, matcher.start()).toString());
								startIdx = matcher.end();
							} while (matcher.find());
							tempList.add(organizationHeaderCs.subSequence(startIdx, organizationHeaderCs.length()).toString());
							splitLines = tempList;
						}

						List trimmedLines;
						label94:
						{
							if (!splitLines.isEmpty()) {
								ListIterator iterator = splitLines.listIterator(splitLines.size());

								while(iterator.hasPrevious()) {
									if (((String)iterator.previous()).length() != 0) {
										trimmedLines = CollectionsKt.take((Iterable)splitLines, iterator.nextIndex() + 1);
										break label94;
									}
								}
							}

							trimmedLines = EmptyList.INSTANCE;
						}

						String[] linesArray = (String[])((Collection)trimmedLines).toArray(new String[0]);
						int linesCount = linesArray.length;

						for(int idx = 0; idx < linesCount; ++idx) {
							String padded = ReceiptPrinting.rightPadText(linesArray[idx], this.getLineWidth(), " ");
							this.writeText(padded);
						}
					}

					this.printSignature(this.getLineWidth());
					this.printDateTime();
					this.cutPaper(true);
					this.finishPrint();
				} catch (PrinterException exception) {
					// abort runs before the rethrow so that the driver can release the device
					// after a partial print.
					this.abort();
					throw exception;
				}
			}
		} catch (Throwable throwable) {
			// Any other Throwable, including checked exceptions from the driver, is rethrown
			// unchanged without being wrapped.
			throw sneakyThrow(throwable);
		}

	}

	/**
	 * Does nothing for a null note. Otherwise it splits, trims trailing empty lines as wrapText
	 * does, and prints each line wrapped with the given indent.
	 */
	public final void printNote(int indent, String note) {
		if (note != null) {
			this.setStyles(new int[]{CLASSIC}, ALIGN_LEFT, NORMAL, NORMAL);
			int lineWidth = this.getLineWidth();
			Pattern compile = Pattern.compile("\n");
			StringsKt.requireNonNegativeLimit(0);
			Matcher matcher = compile.matcher(note);
			List splitLines;
			if (!matcher.find()) {
				splitLines = CollectionsKt.listOf(note.toString());
			} else {
				ArrayList tempList = new ArrayList<>(10);
				int startIdx = 0;
				do {
					tempList.add(note.subSequence(startIdx, matcher.start()).toString());
					startIdx = matcher.end();
				} while (matcher.find());
				tempList.add(note.subSequence(startIdx, note.length()).toString());
				splitLines = tempList;
			}

			List trimmedLines;
			label94: {
				if (!splitLines.isEmpty()) {
					ListIterator iterator = splitLines.listIterator(splitLines.size());

					while(iterator.hasPrevious()) {
						if (((String)iterator.previous()).length() != 0) {
							trimmedLines = CollectionsKt.take((Iterable)splitLines, iterator.nextIndex() + 1);
							break label94;
						}
					}
				}
				trimmedLines = EmptyList.INSTANCE;
			}

			String[] noteAsArray = (String[])((Collection)trimmedLines).toArray(new String[0]);
			for (String itemNoteLine : noteAsArray) {
				Integer width = lineWidth;
				this.printLines(ReceiptPrinting.wrapItemText(itemNoteLine, StringUtils.repeat(" ", indent), width));
			}
		}
	}

	@Override
	public PrinterReconciliationResponseImpl printReconciliationCopy(ReconciliationImpl impl) throws PrinterException {
		// A copy goes through printReconciliation, so copy and original take the same printing
		// path.
		return this.printReconciliation(impl);
	}

	/**
	 * A null user prints nothing; otherwise a blank line precedes the operator name.
	 */
	public final void printOperator(User user) {
		if (user != null) {
			this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
			this.printBlankLines(1);
			String template = this.context.getString(StringIds.operator_name);
			String operatorText = android.support.v4.media.a_2.format(new Object[]{user.getUsername()}, 1, template, "format(...)");
			String operatorPadded = ReceiptPrinting.rightPadText(operatorText, this.getLineWidth(), " ");
			this.writeText(operatorPadded);
		}

	}

	/**
	 * Prints a per-tag summary: the amount of each tag's order items, plus cover charges for the
	 * seats assigned to that tag. Any seats left unassigned are charged on a shared "(#)" line.
	 */
	public final void printOrderTags(int lineWidth, Bill bill) {
		if (hasOrderTags(bill)) {
			this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
			this.writeText("\n" + ReceiptPrinting.rightPadText(ResourceUtils.getString2(StringIds.order_tag_summary_title), lineWidth, " "));
			Order order = bill.getOrder();
			Integer seatsBusy;
			if (order != null) {
				seatsBusy = order.getSeatsBusy();
			} else {
				seatsBusy = null;
			}

			// A missing order or a null seat count gives zero seats, so no cover charge is added
			// anywhere.
			int seats = seatsBusy == null ? 0 : seatsBusy;
			List<OrderItem> orderItems = bill.getOrder().getOrderItems();
			// Each order item becomes a (tag, amount) pair through BillItemPairMapper. The pairs
			// are sorted by tag position and grouped into an insertion-ordered map, so the lines
			// print in position order.
			Sequence sequence = SequencesKt.map(CollectionsKt.asSequence((Iterable) orderItems), new BillItemPairMapper(bill));
			OrderTagPositionComparator comparator = new OrderTagPositionComparator<>();
			LinkedHashMap groupsByTag = new LinkedHashMap<>();
			ArrayList pairs = (ArrayList) SequencesKt.toMutableList(sequence);
			CollectionsKt.sortWith(pairs, comparator);
			for (Object element : pairs) {
				OrderTag tag = (OrderTag) ((kotlin.Pair) element).getFirst();
				Object group = groupsByTag.get(tag);
				if (group == null) {
					group = new ArrayList<>();
					groupsByTag.put(tag, group);
				}
				((List) group).add(element);
			}

			// Sums the amounts of each tag group, starting from zero.
			ArrayList tagTotals = new ArrayList<>(groupsByTag.size());
			for (Map.Entry entry : (Set<Map.Entry>) groupsByTag.entrySet()) {
				Object key = entry.getKey();
				Iterable value = (Iterable) entry.getValue();
				BigDecimal sum = BigDecimal.valueOf(0L);
				for (kotlin.Pair pair : (Iterable<kotlin.Pair>) value) {
					sum = sum.add((BigDecimal) pair.getSecond());
				}
				tagTotals.add(new kotlin.Pair(key, sum));
			}

			int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(tagTotals, 10));
			Map lineAmounts = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
			int assignedSeats = 0;
			for (kotlin.Pair pair : (ArrayList<kotlin.Pair>) tagTotals) {
				StringBuilder builder = new StringBuilder().append(ResourceUtils.getString2(StringIds.order_tag_line_description))
						.append(' ');
				Object tagObject = pair.getFirst();
				String tagLabel;
				if (tagObject != null) {
					OrderTag tag = (OrderTag) tagObject;
					// The label is the position alone when the description equals it: position 2
					// with description "2" prints "2", and with description "Anna" it prints "Anna
					// (2)". Items without a tag form the shared "(#)" group.
					tagLabel = String.valueOf(tag.getPosition().intValue());
					if (!Objects.equals(tagLabel, tag.getDescription())) {
						tagLabel = tag.getDescription() + " (" + tagLabel + ")";
					}
				} else {
					tagLabel = ResourceUtils.getString2(StringIds.order_tag_line_shared).concat(" (#)");
				}
				String line = builder.append(tagLabel).toString();
				Object tagAmount = pair.getSecond();
				BigDecimal amount;
				// Seats are given out in tag order until seatsBusy runs out. With 5 seats, a cover
				// price of 2.00, tag A wanting 2 and tag B wanting 4, A gets 2 (+4.00) and B gets
				// the remaining 3 (+6.00).
				if (tagObject != null && ((OrderTag) tagObject).getSeatsNumber() != null && assignedSeats < seats) {
					Number seatsRequired = ((OrderTag) tagObject).getSeatsNumber();
					int freeSeats = seats - assignedSeats;
					if (freeSeats < seatsRequired.intValue()) {
						seatsRequired = freeSeats;
					}
					assignedSeats += seatsRequired.intValue();
					Order tagOrder = bill.getOrder();
					CoverCharge coverCharge;
					BigDecimal price;
					if (tagOrder == null || (coverCharge = tagOrder.getCoverCharge()) == null
							|| (price = coverCharge.getPrice()) == null) {
						price = BigDecimal.ZERO;
					}
					amount = ((BigDecimal) tagAmount).add(price.multiply(BigDecimal.valueOf(seatsRequired.intValue())));
				} else {
					amount = (BigDecimal) tagAmount;
				}
				lineAmounts.put(line, amount);
			}

			LinkedHashMap amountsByLine = (LinkedHashMap) MapsKt.toMutableMap(lineAmounts);
			// Seats left after all tags are charged to the shared line: with 5 seats and only one
			// tag taking 2, the shared line gets 3 times the cover price, added to any amount
			// already on that line.
			if (assignedSeats < seats) {
				String sharedLine = ResourceUtils.getString2(StringIds.order_tag_line_description) + " " + ResourceUtils.getString2(StringIds.order_tag_line_shared) + " (#)";
				BigDecimal sharedSeats = BigDecimal.valueOf(seats - assignedSeats);
				Order sharedOrder = bill.getOrder();
				CoverCharge coverCharge;
				BigDecimal price;
				if (sharedOrder == null || (coverCharge = sharedOrder.getCoverCharge()) == null
						|| (price = coverCharge.getPrice()) == null) {
					price = BigDecimal.ZERO;
				}
				BigDecimal sharedAmount = sharedSeats.multiply(price);
				if (amountsByLine.containsKey(sharedLine)) {
					Object existingTotal = amountsByLine.get(sharedLine);
					BigDecimal newTotal = ((BigDecimal) existingTotal).add(sharedAmount);
					amountsByLine.put(sharedLine, newTotal);
				} else {
					amountsByLine.put(sharedLine, sharedAmount);
				}
			}

			Map finalAmounts = MapsKt.optimizeReadOnlyMap(amountsByLine);
			for (String numberPerLine : (Set<String>) finalAmounts.keySet()) {
				String amountText = this.amountFormat.format(finalAmounts.get(numberPerLine));
				// Each label is capped, like the other amount lines, so that at least one space
				// stays before the amount.
				int maxTxt = Math.min(this.getMaxLabelWidth(), lineWidth - amountText.length() - 1);
				if (numberPerLine.length() > maxTxt) {
					numberPerLine = numberPerLine.substring(0, maxTxt);
				}
				h0_2.writeFormatted(new Object[]{o0_2.padRight(amountText, lineWidth, numberPerLine, " "), amountText}, 2, "%1$s%2$s\n", "format(...)", this);
			}

			this.writeText("\n");
		}

	}

	@Override
	public boolean isFiscalPrinter() {
		// Only PosinPrinter drivers report themselves as fiscal.
		return this instanceof PosinPrinter;
	}

	public final void printCover(OrderTicket orderTicket) {
		// The two newlines are always written; the reverse bold cover line follows only for a
		// positive seat count.
		this.writeText("\n\n");
		if (orderTicket.getSeatBusy() != null) {
			Number seatBusy = orderTicket.getSeatBusy();
			if (seatBusy.intValue() > 0) {
				this.setStyle(ALIGN_LEFT, REVERSE, BOLD);
				String coverText = ReceiptPrinting.leftPadText(this.context.getString(StringIds.printer_cover) + " " + orderTicket.getSeatBusy().intValue(), this.getLineWidth());
				this.writeText(coverText);
				this.writeText("\n\n");
			}
		}

	}

	public void printTableLabel(OrderTicket orderTicket) {
		// The table name is preferred; otherwise the ticket code is used with the order-identifier
		// template. With neither, nothing is printed.
		String label;
		if (orderTicket.getTableName() != null) {
			String template = this.context.getString(StringIds.comandi_OrderTable);
			label = android.support.v4.media.a_2.format(new Object[]{orderTicket.getTableName()}, 1, template, "format(...)");
		} else if (orderTicket.getCode() != null) {
			String template = this.context.getString(StringIds.order_identifier);
			label = android.support.v4.media.a_2.format(new Object[]{orderTicket.getCode()}, 1, template, "format(...)");
		} else {
			label = null;
		}

		if (label != null) {
			this.setStyle(ALIGN_LEFT, DOUBLE, BOLD);
			// Double-size text on a wide receipt is padded to half the line width, because each
			// character takes two columns.
			String tableLabel = ReceiptPrinting.rightPadText(label, this.isWideReceipt() ? this.getLineWidth() / 2 : this.getLineWidth(), " ");
			this.writeText(tableLabel);
		}

	}

	@Override
	public String getStatusMessage() throws PrinterException {
		// The base driver has no status query; drivers that support one must override this.
		throw new PrinterException(PrinterException.OPERATION_NOT_SUPPORTED);
	}

	/**
	 * Prints text centered, one line per piece after splitting and trimming trailing empty lines.
	 * Drivers with paper-cut support get each line without an added newline.
	 */
	public final void printMultiline(String text) {
		Pattern regex = Pattern.compile("\n");
		StringsKt.requireNonNegativeLimit(0);
		Matcher matcher = regex.matcher(text);
		List splitLines;
		if (!matcher.find()) {
			splitLines = CollectionsKt.listOf(text.toString());
		} else {
			ArrayList tempList = new ArrayList<>(10);
			int startIdx = 0;

			do {
				tempList.add(text.subSequence(startIdx, matcher.start()).toString());
				startIdx = matcher.end();
			} while (matcher.find());

			tempList.add(text.subSequence(startIdx, text.length()).toString());
			splitLines = tempList;
		}

		List trimmedLines;
		label98:
		{
			if (!splitLines.isEmpty()) {
				ListIterator iterator = splitLines.listIterator(splitLines.size());

				while(iterator.hasPrevious()) {
					if (((String)iterator.previous()).length() != 0) {
						trimmedLines = CollectionsKt.take((Iterable)splitLines, iterator.nextIndex() + 1);
						break label98;
					}
				}
			}

			trimmedLines = EmptyList.INSTANCE;
		}

		String[] textAsArray = (String[])((Collection)trimmedLines).toArray(new String[0]);
		setStyle(ALIGN_CENTER, NORMAL, CLASSIC);

		for (String paymentTypeInfo : textAsArray) {
			if (isPaperCutSupported()) {
				this.writeText(paymentTypeInfo);
			} else {
				this.writeText(paymentTypeInfo + "\n");
			}
		}
	}

	@Override
	public void configureConnection(String url, String username, String password) throws PrinterException {
	}

	@Override
	public void sendRawText(String precut, String text, String postcut) throws PrinterException {
		// Raw text output is not supported by the base driver.
		throw new PrinterException(PrinterException.OPERATION_NOT_SUPPORTED);
	}

	public final void printPaymentReceipts(Bill bill) {
		// Prints each non-empty payment receipt text after a newline, centered line by line
		// through printMultiline.
		if (bill.getPayments() != null) {
			for(Payment payment : bill.getPayments()) {
				if (payment.getPaymentReceipt() != null) {
					CharSequence receiptCs = payment.getPaymentReceipt();
					if (receiptCs.length() != 0) {
						this.writeText("\n");
						String line = payment.getPaymentReceipt();
						this.printMultiline(line);
					}
				}
			}
		}

	}

	/**
	 * Full receipt order: header, bill name, items, total, tag summary, payments, change,
	 * currencies, campaigns, promos, optional operator, tallon id, table, note, loyalty, payment
	 * total, date, payment receipts, cut and finish.
	 */
	@Override
	public void printInvoice(Bill targetBill, CompanyInfo companyInfo, String rewardInfo, boolean printOperator) throws PrinterException {
		try {
			// makes the PrinterException thrown undeclared by the callees catchable here
			if (false) {
				throw (PrinterException) null;
			}
			this.openDevice();
			this.printCompanyHeader(companyInfo);
			this.printBillName(targetBill);
			StorageHandle.getInstance().loadReceiptDocumentSettings();
			boolean printVat;
			// VAT labels are printed only when the receipt document setting is explicitly true; a
			// null setting means no VAT.
			if (StorageHandle.getInstance().loadReceiptDocumentSettings().getPrintVatIntoReceipt() != null) {
				Boolean printVatIntoReceipt = StorageHandle.getInstance().loadReceiptDocumentSettings().getPrintVatIntoReceipt();
				printVat = printVatIntoReceipt ? true : false;
			} else {
				printVat = false;
			}

			printItems(this, targetBill, this.getLineWidth(), printVat);
			this.printBillSubtotal(this.getLineWidth(), targetBill);
			this.printOrderTags(this.getLineWidth(), targetBill);
			this.printPayments(this.getLineWidth(), targetBill);
			this.printChange(this.getLineWidth(), targetBill);
			this.printAdditionalCurrencies(this.getLineWidth(), targetBill);
			this.printCampaigns(this.getLineWidth(), targetBill);
			this.printPromos(this.getLineWidth(), targetBill);
			if (printOperator) {
				this.printOperator(targetBill.getUser());
			}

			this.printTallonIdentifier(targetBill);
			this.printRistoTable(targetBill);
			this.printNote(0, targetBill.getNote());
			this.printLoyaltyInfo(targetBill, rewardInfo);
			this.printPaymentTotal(targetBill);
			this.printDateTime();
			this.printPaymentReceipts(targetBill);
			this.cutPaper(true);
			this.finishPrint();
		} catch (PrinterException exception) {
			// The error code is turned into a message and reported under the "BasePrinter" tag
			// before aborting and rethrowing.
			String message = ReceiptUtils.getPrinterErrorMessage(exception.errorCode, this.context);
			this.exceptionTracker.onResult(null, "BasePrinter", message);
			this.abort();
			throw exception;
		}
	}

	public final void printPayments(int lineWidth, Bill bill) {
		if (bill.getPayments() != null) {
			this.setStyles(new int[]{CLASSIC}, ALIGN_LEFT, NORMAL, NORMAL);

			// Payments come from buildPaymentsSplit for this printer model; a payment with a null
			// print flag is printed, and only an explicit false hides it.
			for(Payment payment : PaymentUtilsKt.buildPaymentsSplit(bill, true, this.printerModel)) {
				if (payment.getPrint() == null || Objects.equals(payment.getPrint(), Boolean.TRUE)) {
					String amount = this.amountFormat.format(payment.getAmount());
					String label = PaymentHelpersKt.getPaymentTypeLabel(payment);
					int maxLabel = Math.min(this.getMaxLabelWidth(), lineWidth - amount.length() - 1);
					if (label.length() > maxLabel) {
						label = label.substring(0, maxLabel);
					}
					h0_2.writeFormatted(new Object[]{o0_2.padRight(amount, lineWidth, label, " "), amount}, 2, "%1$s%2$s\n", "format(...)", this);
				}
			}
		}

	}

	public final void printPromos(int lineWidth, Bill bill) {
		this.setStyles(new int[]{CLASSIC}, ALIGN_LEFT, NORMAL, NORMAL);
		// A null or empty promo list prints nothing, not even the blank line. Otherwise the list
		// is sorted in place through ReceiptUtils.sortItems before the title.
		if (bill.getBillPromoList() != null && bill.getBillPromoList().size() > 0) {
			this.printBlankLines(1);
			ReceiptUtils.sortItems(bill.getBillPromoList());
			h0_2.writeFormatted(new Object[]{ReceiptPrinting.rightPadText(context.getString(StringIds.applied_promo), lineWidth, " ")}, 1, "%1$s\n", "format(...)", this);
			Iterator iterator = bill.getBillPromoList().iterator();
			while (iterator.hasNext()) {
				BillPromo billPromo = (BillPromo) iterator.next();
				h0_2.writeFormatted(new Object[]{ReceiptPrinting.rightPadText(" " + ReceiptPrinting.toAsciiText(billPromo.getAppCommunication().getAppPromo().getDescriptionReceipt()), lineWidth, " ")}, 1, "%1$s\n", "format(...)", this);
			}
		}

	}

	@Override
	public boolean isConnected() {
		// Only StubPrinterAdapter reports itself as connected in the base driver.
		return this instanceof StubPrinterAdapter;
	}

	public final void printRistoTable(Bill bill) {
		OrderSummary orderSummary;
		Table ristoTable;
		// Null-safe on both the bill and its summary; the table name prints double-width on the
		// full line width.
		if (bill != null && (orderSummary = bill.getOrderSummary()) != null) {
			ristoTable = orderSummary.getRistoTable();
		} else {
			ristoTable = null;
		}
		if (ristoTable != null) {
			this.setStyles(new int[]{CLASSIC}, ALIGN_LEFT, DOUBLE, NORMAL);
			String template = this.context.getString(StringIds.order_table);
			String tableText = android.support.v4.media.a_2.format(new Object[]{bill.getOrderSummary().getRistoTable().getName()}, 1, template, "format(...)");
			String paddedTable = ReceiptPrinting.rightPadText(tableText, this.getLineWidth(), " ");
			this.writeText(paddedTable);
			this.writeText("\n");
		}

	}

	/**
	 * Opens the device, regroups each course's lines, then prints either one ticket per course
	 * (cutCourse) or a single ticket. It always calls finishPrint and returns true, even when the
	 * ticket has no courses.
	 */
	@Override
	public boolean printTableTransfer(OrderTicket orderTicket, Table fromTable, Table toTable, boolean reprint) {
		this.openDevice();
		OrderTicketConfiguration configuration = AppConfigManager.getInstance().orderTicketConfiguration;
		boolean tallonOnly;
		// In tallon-only mode the ticket header, course headers, pieces, cover and cuts are all
		// skipped; only the course lines are printed, with the category callbacks.
		if (configuration.tallonWithReceipt && orderTicket.getOrderTicketType() != null
				&& orderTicket.getOrderTicketType() == OrderTicketType.TALLON) {
			tallonOnly = true;
		} else {
			tallonOnly = false;
		}
		AppConfigManager manager = AppConfigManager.getInstance();
		RistoConfiguration ristoConfiguration;
		// The risto configuration is read while holding the manager's lock.
		synchronized (manager) {
			ristoConfiguration = manager.ristoConfiguration;
		}
		boolean cutCourse = ristoConfiguration.cutCourse;

		if (orderTicket.getLinesPerCourse() != null) {
			LinkedList courses = new LinkedList<>();
			// groupedTicket receives the courses list before it is filled; the loops below read
			// the courses back through groupedTicket.getLinesPerCourse().
			OrderTicketImpl groupedTicket = new OrderTicketImpl(orderTicket.getUser(), courses, orderTicket.getSeatBusy(), orderTicket.getProd(), orderTicket.getIdPrinter(), orderTicket.getCustomerOrganizationInfo(), orderTicket.getDeliveryInfo(), orderTicket.getDeliveryDueDateInfo(), orderTicket.getDeliveryChannelInfo(), orderTicket.getPaidInfo(), orderTicket.getTableName(), orderTicket.getCode(), orderTicket.getNote(), orderTicket.getWorkstationName(), orderTicket.getOrderTicketType());
			List<LinePerCourse> linesPerCourse = orderTicket.getLinesPerCourse();
			if (linesPerCourse != null) {
				for (LinePerCourse course : linesPerCourse) {
					// lines of the same sku without notes, options, weight or composition are merged
					HashMap groupedLines = new HashMap<>();
					LinkedList<OrderTicketLine> courseLines = new LinkedList<>();
					List<OrderTicketLine> orderTicketLineList = course.getOrderTicketLineList();
					if (orderTicketLineList != null) {
						for (OrderTicketLine line : orderTicketLineList) {
							// Menu lines get the menu SKU description and menu number as their
							// menu description, for example "Lunch: 2".
							if (line.getMenuOrderItem() != null) {
								line.setMenuDescription(ReceiptPrinting.getOrderTicketDescription(line.getMenuOrderItem().getSku()) + ": "
										+ line.getMenuOrderItem().getMenuNumber());
							}
							// Only plain lines are merged: lines with no note, no options, not
							// sold by weight and with no composition entries. All other lines are
							// kept as separate entries in their original order.
							if (line.getNote() == null) {
								Collection<OrderItemOptionValue> optionValues = line.getOptionValues();
								if (optionValues == null || optionValues.isEmpty()) {
									Boolean soldByWeight = SkuPricing.isSoldByWeight(line.getSku());
									if (soldByWeight) {
										courseLines.add(line);
										continue;
									}
									Collection<OrderTicketLine> compositionEntry = line.getCompositionEntry();
									if (compositionEntry != null && !compositionEntry.isEmpty()) {
										courseLines.add(line);
										continue;
									}
									// A repeated SKU keeps the newer line object with the summed
									// quantity: quantities 2 and 1 of one SKU become a single line
									// of 3. Its menu description is reset from the menu item's
									// SKU, or from null when there is none.
									if (groupedLines.containsKey(line.getSku().getId())) {
										OrderItem menuOrderItem = line.getMenuOrderItem();
										line.setMenuDescription(ReceiptPrinting.getOrderTicketDescription(menuOrderItem != null ? menuOrderItem.getSku() : null));
										String id = line.getSku().getId();
										BigDecimal quantity = line.getQuantity();
										Object previous = groupedLines.get(line.getSku().getId());
										OrderTicketLine merged = line.setQuantity(quantity.add(((OrderTicketLine) previous).getQuantity()));
										groupedLines.put(id, merged);
										continue;
									}
									String id = line.getSku().getId();
									groupedLines.put(id, line);
									continue;
								}
							}
							courseLines.add(line);
						}
					}

					// Merged lines are appended after the kept lines in HashMap key order, which
					// is not defined; printCourseLines sorts each course again by row number or
					// category.
					for (String id : (Set<String>) groupedLines.keySet()) {
						OrderTicketLine line = (OrderTicketLine) groupedLines.get(id);
						if (line != null) {
							courseLines.add(line);
						}
					}

					courses.add(new LinePerCourseImpl(course.getCourse(), courseLines));
				}
			}

			CourseComparator courseSelector = CourseComparator.INSTANCE;
			// Courses are reordered through SelectorComparator with CourseComparator before
			// printing.
			CollectionsKt.sortWith(courses, new SelectorComparator(courseSelector, 1));
			if (cutCourse) {
				List<LinePerCourse> groupedCourses = groupedTicket.getLinesPerCourse();
				if (groupedCourses != null) {
					int printedCourses = 0;

					for (LinePerCourse course : groupedCourses) {
						if (!tallonOnly) {
							// Per-course tickets use the original ticket for the header but the
							// grouped ticket for the pieces count, so each slip shows the piece
							// total of the whole order.
							this.printOrderTicketDetails(orderTicket, fromTable, toTable, reprint, configuration);
							if (orderTicket.getOrderTicketType() != OrderTicketType.TALLON) {
								this.printCourseHeader(course);
							}
						}

						this.printCourseLines(course, configuration, new CategoryOrderTicketAction(tallonOnly, this, orderTicket, fromTable, toTable, reprint, configuration, course),
								new TicketCloseAction(tallonOnly, this, orderTicket), tallonOnly);
						if (!tallonOnly) {
							this.printOrderPieces(groupedTicket, configuration);
							this.printCover(orderTicket);
						}

						++printedCourses;
						// Partial cuts fall between courses but not after the last one: with 3
						// courses there are partial cuts after the first and second, then the full
						// cut below.
						if (!tallonOnly && printedCourses != groupedTicket.getLinesPerCourse().size()) {
							this.cutPaper(false);
						}
					}
				}
			} else {
				if (!tallonOnly) {
					// A single ticket prints its header once and then every course; cover comes
					// before pieces here, whereas the per-course branch prints pieces before
					// cover.
					this.printOrderTicketDetails(groupedTicket, fromTable, toTable, reprint, configuration);
				}

				if (groupedTicket.getLinesPerCourse() != null) {
					for (LinePerCourse course : groupedTicket.getLinesPerCourse()) {
						if (orderTicket.getOrderTicketType() != OrderTicketType.TALLON) {
							this.printCourseHeader(course);
						}

						this.printCourseLines(course, configuration, new CategoryOrderTicketActionAlt(tallonOnly, this, orderTicket, fromTable, toTable, reprint, configuration, course),
								new TicketCloseActionAlt(tallonOnly, this, orderTicket), tallonOnly);
					}
				}

				if (!tallonOnly) {
					this.printCover(orderTicket);
					this.printOrderPieces(groupedTicket, configuration);
				}
			}

			if (!tallonOnly) {
				this.cutPaper(true);
			}
		}

		this.finishPrint();
		return true;
	}

	public final void printTallonIdentifier(Bill bill) {
		// Prints the same prefixed tallon label as buildOrderLabel, right-padded to the line
		// width, and nothing when the bill or its identifier is null.
		if ((bill != null ? bill.getTallonIdentifier() : null) != null) {
			this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
			String template = this.context.getString(StringIds.order_identifier);
			Object[] args = new Object[1];
			StringBuilder builder = new StringBuilder();
			String description = bill.getDescription();
			String prefix;
			if (description == null || (prefix = description.concat(" ")) == null) {
				prefix = "";
			}

			args[0] = builder.append(prefix).append(bill.getTallonIdentifier()).toString();
			String identifier = ReceiptPrinting.rightPadText(android.support.v4.media.a_2.format(args, 1, template, "format(...)"), this.getLineWidth(), " ");
			this.writeText(identifier);
		}

	}

	public final void printLines(ArrayList<String> lines) {
		// Writes each line as given, without adding newlines.
		for (String line : lines) {
			this.writeText(line);
		}

	}

	/**
	 * Pieces count only non-global lines. A positive quantity counts as a piece. Zero or negative
	 * quantities are summed into the returned count as an absolute value. Nothing prints unless
	 * printPiecesCountAlways is set.
	 */
	public final void printOrderPieces(OrderTicketImpl orderTicket, OrderTicketConfiguration configuration) {
		List<LinePerCourse> linesPerCourse = orderTicket.getLinesPerCourse();
		ArrayList allLines = new ArrayList<>();

		// Requires a non-null course list on the ticket; courses are flattened in order before
		// global-ticket lines are removed.
		for (LinePerCourse course : linesPerCourse) {
			List<OrderTicketLine> orderTicketLineList = course.getOrderTicketLineList();
			CollectionsKt.addAll(allLines, (Iterable) orderTicketLineList);
		}

		ArrayList ticketLines = new ArrayList<>();
		for (Object line : allLines) {
			if (!Objects.equals(((OrderTicketLine) line).getGlobalTicket(), Boolean.TRUE)) {
				ticketLines.add(line);
			}
		}

		ArrayList positiveLines = new ArrayList<>();
		ArrayList negativeLines = new ArrayList<>();
		for (Object line : ticketLines) {
			// Quantity exactly zero goes to the non-positive group, where it adds nothing:
			// quantities 2, 1, -1 and 0 give 3 positive pieces and 1 negative piece.
			if (((OrderTicketLine) line).getQuantity().compareTo(BigDecimal.ZERO) > 0) {
				positiveLines.add(line);
			} else {
				negativeLines.add(line);
			}
		}

		BigDecimal positivePieces = BigDecimal.valueOf(0L);
		for (OrderTicketLine line : (ArrayList<OrderTicketLine>) positiveLines) {
			positivePieces = positivePieces.add(line.getQuantity());
		}

		BigDecimal negativeTotal = BigDecimal.valueOf(0L);
		for (OrderTicketLine line : (ArrayList<OrderTicketLine>) negativeLines) {
			negativeTotal = negativeTotal.add(line.getQuantity());
		}

		BigDecimal negativePieces = negativeTotal.abs();
		BigDecimal zero = BigDecimal.ZERO;
		boolean printPieces = configuration.printPiecesCountAlways;
		String template;
		String text;
		// The positive count is wrapped in blank lines and printed double-size bold at half width.
		// The negative count follows without a leading blank line.
		if (positivePieces.compareTo(zero) > 0 && printPieces) {
			this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
			text = ReceiptPrinting.rightPadText(" ", this.getLineWidth(), " ");
			this.writeText(text);
			this.setStyle(ALIGN_LEFT, DOUBLE, BOLD);
			template = this.context.getString(StringIds.comandi_OrderPieces);
			text = android.support.v4.media.a_2.format(new Object[]{positivePieces.toString()}, 1, template, "format(...)");
			text = ReceiptPrinting.rightPadText(text, this.getLineWidth() / 2, " ");
			this.writeText(text);
			this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
			text = ReceiptPrinting.rightPadText(" ", this.getLineWidth(), " ");
			this.writeText(text);
		}

		if (negativePieces.compareTo(zero) > 0 && printPieces) {
			this.setStyle(ALIGN_LEFT, DOUBLE, BOLD);
			template = this.context.getString(StringIds.comandi_OrderPiecesNegative);
			text = android.support.v4.media.a_2.format(new Object[]{negativePieces.toString()}, 1, template, "format(...)");
			text = ReceiptPrinting.rightPadText(text, this.getLineWidth() / 2, " ");
			this.writeText(text);
			this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
			text = ReceiptPrinting.rightPadText(" ", this.getLineWidth(), " ");
			this.writeText(text);
		}

	}

	public final void printBillSubtotal(int lineWidth, Bill bill) {
		// Prints the items total under the bill-total label, double-width, through printBillTotal.
		BigDecimal total = ReceiptUtils.computeItemsTotal(bill.getItems());
		printBillTotal(this, total, lineWidth);
	}

	public final void printCourseHeader(LinePerCourse course) {
		this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
		String blankLine = ReceiptPrinting.rightPadText(" ", this.getLineWidth(), " ");
		this.writeText(blankLine);
		this.setStyle(ALIGN_LEFT, DOUBLE, BOLD);
		// A course without a number prints as course 0, followed by a full-width dashed rule.
		Integer courseNumber = course.getCourse();
		if (courseNumber == null) {
			courseNumber = 0;
		}

		String orderCourseStr = this.context.getString(StringIds.comandi_OrderCourse);
		String formattedOrderCourse = android.support.v4.media.a_2.format(new Object[]{String.valueOf(courseNumber)}, 1, orderCourseStr, "format(...)");
		formattedOrderCourse = ReceiptPrinting.rightPadText(formattedOrderCourse, this.getLineWidth() / 2, " ");
		this.writeText(formattedOrderCourse);
		this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
		formattedOrderCourse = ReceiptPrinting.rightPadText("-", this.getLineWidth(), "-");
		this.writeText(formattedOrderCourse);
	}

	/**
	 * Prints the non-global lines of a course, then its global lines in a second pass. The
	 * callbacks let the caller act at each category boundary: onCategoryEnd is called before a new
	 * category when one was open, and once more after the loop.
	 */
	public final void printCourseLines(LinePerCourse course, OrderTicketConfiguration configuration, Function1<? super Category, Unit> onCategoryStart, Function0<Unit> onCategoryEnd, boolean tallonOnly) {
		boolean groupByCategory;
		// Lines are grouped by category when printCategoryAlways is set or in tallon-only mode;
		// grouping sorts by category id and then row number, otherwise lines are sorted by row
		// number only.
		if (!configuration.printCategoryAlways && !tallonOnly) {
			groupByCategory = false;
		} else {
			groupByCategory = true;
		}

		if (course.getOrderTicketLineList() != null) {
			List sortedLines;
			if (groupByCategory) {
				List<OrderTicketLine> tempList = course.getOrderTicketLineList();
				sortedLines = CollectionsKt.sortedWith((Iterable) tempList, ComparisonsKt.compareBy(CategoryIdExtractor.INSTANCE, RowNumberSelector.INSTANCE));
			} else {
				List<OrderTicketLine> tempList2 = course.getOrderTicketLineList();
				sortedLines = CollectionsKt.sortedWith((Iterable) tempList2, new RowNumberComparator<>());
			}

			// Starting from an empty id means a first line without a category triggers no category
			// start, and category ids are compared ignoring case.
			String currentCategoryId = "";
			Format quantityFormat = this.quantityFormat;
			Iterator iterator = sortedLines.iterator();

			while (iterator.hasNext()) {
				OrderTicketLine ticketLine = (OrderTicketLine) iterator.next();
				if (ticketLine.getGlobalTicket() != null && ticketLine.getGlobalTicket()) {
					continue;
				}

				String categoryDescription;
				String lineCategoryId;
				if (ticketLine.getSku() != null && ticketLine.getSku().getItem() != null && ticketLine.getSku().getItem().getCategory() != null && ticketLine.getSku().getItem().getCategory().getId() != null) {
					lineCategoryId = ticketLine.getSku().getItem().getCategory().getId();
					categoryDescription = ticketLine.getSku().getItem().getCategory().getDescription();
				} else {
					categoryDescription = "";
					lineCategoryId = "";
				}

				if (!StringsKt.equals(lineCategoryId, currentCategoryId, true)) {
					this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
					if (currentCategoryId.length() > 0) {
						onCategoryEnd.invoke();
					}

					Category category = ticketLine.getSku().getItem().getCategory();
					onCategoryStart.invoke(category);
					this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
					String blankLine = ReceiptPrinting.rightPadText(" ", this.getLineWidth(), " ");
					this.writeText(blankLine);
					if (groupByCategory) {
						this.setStyles(new int[]{BOLD}, ALIGN_LEFT, NORMAL, DOUBLE);
						String categoryLine = ReceiptPrinting.rightPadText(categoryDescription, this.isWideReceipt() ? this.getLineWidth() / 2 : this.getLineWidth(), " ");
						this.writeText(categoryLine);
					}
				}

				// Item lines are double-size; a negative quantity prints in reverse so that
				// cancellations stand out.
				this.setStyles(new int[]{ticketLine.getQuantity().compareTo(BigDecimal.ZERO) < 0 ? REVERSE : CLASSIC}, ALIGN_LEFT, DOUBLE, DOUBLE);
				String itemDescription = ReceiptPrinting.getOrderTicketDescription(ticketLine.getSku());
				if (configuration.itemUpperCase) {
					itemDescription = itemDescription.toUpperCase(Locale.ROOT);
				}

				// The quantity prefix, such as "2x ", starts the wrapped description, and its
				// length sets the indent of everything printed under the item.
				String quantityLine = quantityFormat.format(ticketLine.getQuantity()) + "x ";
				this.printLines(ReceiptPrinting.wrapItemText(itemDescription, quantityLine, this.isWideReceipt() ? this.getLineWidth() / 2 : this.getLineWidth()));
				if (ticketLine.getMenuDescription() != null) {
					this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
					// The menu line is indented by the prefix length, doubled on wide receipts,
					// and framed with "***".
					String menuLine = new StringBuilder().append(StringUtils.repeat(" ", quantityLine.length() * (this.isWideReceipt() ? 2 : 1)))
							.append("*** ").append(ReceiptPrinting.toAsciiText(ticketLine.getMenuDescription())).append(" ***").toString();
					this.printLines(ReceiptPrinting.wrapItemText(menuLine, "", this.getLineWidth()));
				}

				// Options, weight, components and notes share one size and weight, set by
				// itemOptionDimensionDouble and itemOptionStyleBold.
				boolean doubleHeight = configuration.itemOptionDimensionDouble;
				int optionSize;
				if (doubleHeight) {
					optionSize = DOUBLE;
				} else {
					optionSize = NORMAL;
				}

				boolean boldOptions = configuration.itemOptionStyleBold;
				this.setStyles(new int[]{boldOptions ? BOLD : CLASSIC}, ALIGN_LEFT, optionSize, optionSize);
				int indent = quantityLine.length();
				BigDecimal weight = ticketLine.getWeight();
				if (weight != null) {
					// With prefix "2x " the weight indent is 6 spaces at normal size, or 3 when
					// double-size on a wide receipt.
					this.printLines(ReceiptPrinting.wrapItemText(new StringBuilder().append(StringUtils.repeat(" ", (optionSize == DOUBLE && this.isWideReceipt() ? 1 : 2) * indent))
							.append(this.context.getString(StringIds.weight)).append(quantityFormat.format(ticketLine.getWeight())).toString(), "",
							this.getLineWidth()));
				}

				List<OrderItemOptionValue> optionValues = ticketLine.getOptionValues();
				if (optionValues != null) {
					ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(optionValues, 10));
					for (OrderItemOptionValue value : optionValues) {
						values.add(value.getOptionValue());
					}
					for (OptionValue value : (ArrayList<OptionValue>) values) {
						this.writeText(this.formatOptionValue(value, configuration, optionSize, indent));
					}
				}

				Collection<OrderItemOptionValue> allOptionValues = ticketLine.getOptionValues();
				// A newline follows the option lines only when the line has at least one option.
				if (allOptionValues != null && !allOptionValues.isEmpty()) {
					this.writeText("\n");
				}

				List<OrderTicketLine> compositionEntry = ticketLine.getCompositionEntry();
				if (compositionEntry != null) {
					for (OrderTicketLine component : compositionEntry) {
						String componentQuantity;
						// Component quantities are shown only above one; a weight is added in
						// parentheses after the component description.
						if (component.getUnitQuantity() != null && component.getUnitQuantity().compareTo(BigDecimal.ONE) > 0) {
							componentQuantity = quantityFormat.format(component.getUnitQuantity()) + "x ";
						} else {
							componentQuantity = "";
						}

						String componentText = new StringBuilder("* ").append(componentQuantity).append(ReceiptPrinting.getOrderTicketDescription(component.getSku()))
								.append(component.getWeight() != null
								? " (" + this.context.getString(StringIds.weight) + quantityFormat.format(component.getWeight()) + ")" : "")
								.toString();
						Integer componentWidth = optionSize == DOUBLE && this.isWideReceipt() ? this.getLineWidth() / 2 : this.getLineWidth();
						this.printLines(ReceiptPrinting.wrapItemText(componentText, StringUtils.repeat(" ", indent * (optionSize == DOUBLE && this.isWideReceipt() ? 1 : 2)), componentWidth));
						List<OrderItemOptionValue> componentOptions = component.getOptionValues();
						if (componentOptions != null) {
							ArrayList values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(componentOptions, 10));
							for (OrderItemOptionValue value : componentOptions) {
								values.add(value.getOptionValue());
							}
							for (OptionValue value : (ArrayList<OptionValue>) values) {
								// Component options are indented two more than the item's own
								// options.
								this.writeText(this.formatOptionValue(value, configuration, optionSize, indent + 2));
							}
						}
					}
				}

				if (ticketLine.getNote() != null) {
					// Notes use normal width, with double height only when options are
					// double-size; the indent doubles when they are not.
					int noteHeight = doubleHeight ? DOUBLE : NORMAL;
					this.setStyles(new int[]{boldOptions ? BOLD : CLASSIC}, ALIGN_LEFT, NORMAL, noteHeight);
					String note = ticketLine.getNote();
					int noteIndent = quantityLine.length();
					if (configuration.itemOptionUpperCase) {
						note = note.toUpperCase();
					}

					if (!doubleHeight) {
						noteIndent *= 2;
					}

					int noteWidth = doubleHeight && this.isWideReceipt() ? this.getLineWidth() / 2 : this.getLineWidth();
					Pattern pattern = Pattern.compile("\n");
					StringsKt.requireNonNegativeLimit(0);
					Matcher matcher = pattern.matcher(note);
					List splitLines;
					if (!matcher.find()) {
						splitLines = CollectionsKt.listOf(note.toString());
					} else {
						ArrayList tempList = new ArrayList<>(10);
						int startIdx = 0;

						do {
							tempList.add(note.subSequence(startIdx, matcher.start()).toString());
							startIdx = matcher.end();
						} while(matcher.find());

						tempList.add(note.subSequence(startIdx, note.length()).toString());
						splitLines = tempList;
					}

					List trimmedLines;
					label98:
					{
						if (!splitLines.isEmpty()) {
							ListIterator lineIterator = splitLines.listIterator(splitLines.size());

							while(lineIterator.hasPrevious()) {
								if (((String)lineIterator.previous()).length() != 0) {
									trimmedLines = CollectionsKt.take((Iterable)splitLines, lineIterator.nextIndex() + 1);
									break label98;
								}
							}
						}

						trimmedLines = EmptyList.INSTANCE;
					}

					// Note lines are wrapped after the same trailing-empty-line trimming as
					// wrapText.
					for (String noteLine : (String[]) ((Collection) trimmedLines).toArray(new String[0])) {
						Integer width = noteWidth;
						this.printLines(ReceiptPrinting.wrapItemText(noteLine, StringUtils.repeat(" ", noteIndent), width));
					}
				}

				currentCategoryId = lineCategoryId;
			}

			// Called once more to close the last category, even if no line was printed.
			onCategoryEnd.invoke();
			String globalCategoryId = "";

			for (OrderTicketLine globalLine : (List<OrderTicketLine>) sortedLines) {
				if (globalLine.getGlobalTicket() != null) {
					Boolean globalTicket = globalLine.getGlobalTicket();
					if (globalTicket) {
						this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
						String globalLineCategoryId;
						if (globalLine.getSku() != null && globalLine.getSku().getItem() != null && globalLine.getSku().getItem().getCategory() != null && globalLine.getSku().getItem().getCategory().getId() != null) {
							globalLineCategoryId = globalLine.getSku().getItem().getCategory().getId();
						} else {
							globalLineCategoryId = "";
						}

						// A global line that changes category prints a blank line and the category
						// description before its "qty x" item.
						if (!StringsKt.equals(globalLineCategoryId, globalCategoryId, true)) {
							String categoryLine = ReceiptPrinting.rightPadText("", this.getLineWidth(), " ");
							this.writeText(categoryLine);
							categoryLine = ReceiptPrinting.rightPadText(globalLine.getSku().getItem().getCategory().getDescription(), this.getLineWidth(), " ");
							this.writeText(categoryLine);
						}

						this.printLines(ReceiptPrinting.wrapItemText(ReceiptPrinting.getOrderTicketDescription(globalLine.getSku()), quantityFormat.format(globalLine.getQuantity()) + "x ", this.getLineWidth()));
						globalCategoryId = globalLineCategoryId;
					}
				}
			}
		}

		this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
		String blankLine = ReceiptPrinting.rightPadText(" ", this.getLineWidth(), " ");
		this.writeText(blankLine);
	}

	/**
	 * Uses one size for both width and height and copies the varargs before storing them.
	 */
	public final void setStyle(int alignment, int size, int... styles) {
		this.setStyles(Arrays.copyOf(styles, styles.length), alignment, size, size);
	}

	public final void printOrderTicketDetails(OrderTicket orderTicket,
                                              Table fromTable, Table toTable, boolean reprint,
                                              OrderTicketConfiguration configuration) {
		DocumentOrderSettings settings = AppConfigManager.getInstance().documentOrderSettings;

		// upperSpace newlines are written at the very top as a top margin.
		for(int index = 0; index < configuration.upperSpace; ++index) {
			this.writeText("\n");
		}

		if (reprint) {
			this.setStyle(ALIGN_LEFT, DOUBLE, REVERSE, BOLD);
			// Reprint banner: double-size, reverse and bold, centered within half the line width.
			String reprintText = StringUtils.center(this.context.getString(StringIds.comandi_reprint), this.getLineWidth() / 2, " ");
			this.writeText(reprintText);
			this.writeText("\n");
		}

		// A move from one table to another prints both table names; a target table alone gets the
		// "moved to" text wrapped at half width.
		if (toTable != null) {
			if (fromTable != null) {
				this.setStyle(ALIGN_LEFT, DOUBLE, REVERSE);
				String firstLine = ReceiptPrinting.rightPadText(this.context.getString(StringIds.comandi_move_order_print_first), this.getLineWidth() / 2, " ");
				this.writeText(firstLine);
				String template = this.context.getString(StringIds.comandi_move_order_print);
				String moveLine = android.support.v4.media.a_2.format(new Object[]{fromTable.getName(), toTable.getName()}, 2, template, "format(...)");
				moveLine = ReceiptPrinting.rightPadText(moveLine, this.getLineWidth() / 2, " ");
				this.writeText(moveLine);
			} else {
				this.setStyle(ALIGN_LEFT, DOUBLE, REVERSE);
				String template = this.context.getString(StringIds.comandi_move_order_to_print);
				for (String line : (ArrayList<String>) ReceiptPrinting.wrapItemText(android.support.v4.media.a_2.format(new Object[]{toTable.getName()}, 1, template, "format(...)"), "", this.getLineWidth() / 2)) {
					this.writeText(line);
				}
			}
		}

		this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
		User user = orderTicket.getUser();
		String username;
		if (user != null) {
			username = user.getUsername();
		} else {
			username = null;
		}

		String separator = ReceiptPrinting.rightPadText("-", this.getLineWidth(), "-");
		this.writeText(separator);
		String operatorText;
		if (username != null) {
			String template = this.context.getString(StringIds.operator_name);
			operatorText = android.support.v4.media.a_2.format(new Object[]{username}, 1, template, "format(...)");
		} else {
			operatorText = "";
		}

		// The operator fills the left half and the date and time the right half of one line
		// between dashed separators; a missing user leaves the left half blank.
		operatorText = ReceiptPrinting.rightPadText(operatorText, this.getLineWidth() / 2, " ");
		Date date = new Date();
		String dateTimeRange = android.support.v4.media.a_2.format(new Object[]{this.dateFormat.format(date), this.timeFormat.format(date)}, 2, "%1$s    %2$s", "format(...)");
		dateTimeRange = ReceiptPrinting.leftPadText(dateTimeRange, this.getLineWidth() / 2);
		this.writeText(operatorText + dateTimeRange);
		separator = ReceiptPrinting.rightPadText("-", this.getLineWidth(), "-");
		this.writeText(separator);
		// The customer-info flag is unboxed directly, so the setting must be non-null; the same
		// applies to the delivery and channel flags below.
		Boolean printInfo = settings.getPrintCustomerInfoOnOrderTicket();
		String info;
		if (printInfo) {
			info = orderTicket.getCustomerOrganizationInfo();
			if (info != null && info.length() != 0) {
				this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
				String title = ReceiptPrinting.rightPadText(this.context.getString(StringIds.printer_bill_organization_info), this.getLineWidth(), " ");
				this.writeText(title);
				info = orderTicket.getCustomerOrganizationInfo();
				String[] infoLines = (String[])((Collection)StringsKt.split(info, new String[]{"\n"}, false, 0)).toArray(new String[0]);
				this.setStyles(new int[]{BOLD}, ALIGN_LEFT, NORMAL, DOUBLE);

				String padded;
				for(String infoLine : infoLines) {
					padded = ReceiptPrinting.rightPadText(infoLine, this.isWideReceipt() ? this.getLineWidth() / 2 : this.getLineWidth(), " ");
					this.writeText(padded);
				}

				padded = ReceiptPrinting.rightPadText(" ", this.isWideReceipt() ? this.getLineWidth() / 2 : this.getLineWidth(), " ");
				this.writeText(padded);
			}
		}

		printInfo = settings.getPrintDeliveryInfoOnOrderTicket();
		if (printInfo) {
			info = orderTicket.getDeliveryInfo();
			if (info != null && info.length() != 0) {
				this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
				String title = ReceiptPrinting.rightPadText(this.context.getString(StringIds.document_orders_detail_shipping_address), this.getLineWidth(), " ");
				this.writeText(title);
				info = orderTicket.getDeliveryInfo();
				String[] infoLines = (String[])((Collection) StringsKt.split(info, new String[]{"\n"}, false, 0)).toArray(new String[0]);

				String padded;
				for(String infoLine : infoLines) {
					padded = ReceiptPrinting.rightPadText(infoLine, this.getLineWidth(), " ");
					this.writeText(padded);
				}

				padded = ReceiptPrinting.rightPadText(" ", this.getLineWidth(), " ");
				this.writeText(padded);
			}
		}

		printInfo = settings.getPrintCustomerInfoOnOrderTicket();
		// The due date prints when either the customer or the delivery flag is set.
		if (printInfo || settings.getPrintDeliveryInfoOnOrderTicket()) {
			info = orderTicket.getDeliveryDueDateInfo();
			if (info != null && info.length() != 0) {
				this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
				String title = ReceiptPrinting.rightPadText(context.getString(StringIds.document_orders_detail_due_date), this.getLineWidth(), " ");
				this.writeText(title);
				this.setStyles(new int[]{BOLD}, ALIGN_LEFT, NORMAL, DOUBLE);
				info = orderTicket.getDeliveryDueDateInfo();
				String[] infoLines = (String[])((Collection) StringsKt.split(info, new String[]{"\n"}, false, 0)).toArray(new String[0]);

				String padded;
				for(String infoLine : infoLines) {
					padded = ReceiptPrinting.rightPadText(infoLine, this.isWideReceipt() ? this.getLineWidth() / 2 : this.getLineWidth(), " ");
					this.writeText(padded);
				}

				padded = ReceiptPrinting.rightPadText(" ", this.isWideReceipt() ? this.getLineWidth() / 2 : this.getLineWidth(), " ");
				this.writeText(padded);
			}
		}

		printInfo = settings.getPrintDeliveryChannelInfoOnOrderTicket();
		if (printInfo) {
			info = orderTicket.getDeliveryChannelInfo();
			if (info != null && info.length() != 0) {
				this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
				String channelLine = ReceiptPrinting.rightPadText(orderTicket.getDeliveryChannelInfo(), this.getLineWidth(), " ");
				this.writeText(channelLine);
				channelLine = ReceiptPrinting.rightPadText(" ", this.getLineWidth(), " ");
				this.writeText(channelLine);
			}
		}

		// Paid info does not depend on any setting; it prints bold whenever it is non-empty.
		info = orderTicket.getPaidInfo();
		if (info != null && info.length() != 0) {
			this.setStyle(ALIGN_LEFT, NORMAL, BOLD);
			String paidLine = ReceiptPrinting.rightPadText(orderTicket.getPaidInfo(), this.getLineWidth(), " ");
			this.writeText(paidLine);
			paidLine = ReceiptPrinting.rightPadText(" ", this.getLineWidth(), " ");
			this.writeText(paidLine);
		}

		this.setStyle(ALIGN_LEFT, NORMAL, CLASSIC);
		this.printTableLabel(orderTicket);
		String note = orderTicket.getNote();
		if (note != null && note.length() != 0) {
			CharSequence ticketNote = orderTicket.getNote();
			// Unlike the other splits, trailing empty lines of the ticket note are kept, and each
			// is passed to wrapItemText.
			if (configuration.printRistoNote && ticketNote != null) {
				this.writeText("\n\n");
				boolean doubleHeight = configuration.itemOptionDimensionDouble;
				int noteHeight = doubleHeight ? DOUBLE : NORMAL;
				this.setStyles(new int[]{configuration.itemOptionStyleBold ? BOLD : CLASSIC}, ALIGN_LEFT, NORMAL, noteHeight);
				int lineLength = doubleHeight && this.isWideReceipt() ? this.getLineWidth() / 2 : this.getLineWidth();
				Pattern pattern = Pattern.compile("\n");
				StringsKt.requireNonNegativeLimit(0);
				Matcher matcher = pattern.matcher(ticketNote);
				List splitLines;
				if (!matcher.find()) {
					splitLines = CollectionsKt.listOf(ticketNote.toString());
				} else {
					ArrayList tempList = new ArrayList<>(10);
					int startIdx = 0;

					do {
						tempList.add(ticketNote.subSequence(startIdx, matcher.start()).toString());
						startIdx = matcher.end();
					} while(matcher.find());

					tempList.add(ticketNote.subSequence(startIdx, ticketNote.length()).toString());
					splitLines = tempList;
				}

				String[] noteLines = (String[])((Collection)splitLines).toArray(new String[0]);
				for (String noteLine : noteLines) {
					this.printLines(ReceiptPrinting.wrapItemText(noteLine, "", lineLength));
				}

				this.writeText("\n");
			}
		}

	}

	/**
	 * fontWidth goes to textSize and fontHeight to heightScale; the styles list is cleared first,
	 * so passing an empty array removes every style.
	 */
	public final void setStyles(int[] styles, int alignment, int fontWidth, int fontHeight) {
		this.alignment = alignment;
		this.heightScale = fontHeight;
		this.textSize = fontWidth;
		this.styles.clear();
		for (int style : styles) {
			this.styles.add(Integer.valueOf(style));
		}
	}

	/**
	 * Returns one line per configured currency when the additional-currency setting is true. The
	 * list is empty when the setting is off or null, or when the bill has no currencies.
	 */
	public final ArrayList<String> buildCurrencyLines(BigDecimal amount, int lineWidth, Bill bill) {
		ArrayList lines = new ArrayList<>();
		List<AdditionalCurrency> additionalCurrencies = bill.getAdditionalCurrencies();
		AdditionalCurrencySettingValue settingValue = this.settings.additionalCurrencySettingValue;
		Boolean value;
		if (settingValue != null) {
			value = settingValue.getValue();
		} else {
			value = null;
		}
		boolean enabled = value == null ? false : value.booleanValue();

		if (additionalCurrencies != null && !additionalCurrencies.isEmpty() && enabled) {
			for (AdditionalCurrency additionalCurrency : additionalCurrencies) {
				String name = additionalCurrency.getName();
				// Uses the absolute amount, so refunds convert as positive, and the result is
				// rounded HALF_DOWN to the currency's decimals. An amount of -10.00 at rate 1.1
				// with 2 decimals gives "11.00" and the currency code; a tie such as 2.345 rounds
				// to 2.34.
				BigDecimal converted = additionalCurrency.getRate().multiply(amount.abs());
				Number numberOfDecimals = additionalCurrency.getNumberOfDecimals();
				// This uses BigDecimal's own string form, so the decimal separator is a point
				// here, unlike the comma of amountFormat.
				String convertedText = converted.setScale(numberOfDecimals.intValue(), RoundingMode.HALF_DOWN) + " "
						+ additionalCurrency.getCode();
				// Because the converted text is never negative in length, this equals lineWidth
				// minus text length minus 1: with width 32 and "11.00 USD", names are cut to 22
				// characters.
				int maxName = Math.min(lineWidth, lineWidth - convertedText.length() - 1);
				if (name.length() > maxName) {
					name = name.substring(0, maxName);
				}

				String currencyLine = String.format("%1$s%2$s", o0_2.padRight(convertedText, lineWidth, name, " "), convertedText);
				lines.add(currencyLine);
			}
		}

		return lines;
	}

	public final boolean isFreeItem(BillItem billItem) {
		// compareTo treats 0.00 as zero; a null price never counts as free.
		return !this.settings.printZeroPrice && billItem.getPrice() != null && billItem.getPrice().compareTo(BigDecimal.ZERO) == 0;
	}

	public abstract void abort();

	public abstract void finishPrint();

	/**
	 * Width of the total and change lines built by printPaymentTotal.
	 */
	public abstract int getSpacing();

	public abstract int getLineWidth();

	/**
	 * Upper bound for labels on amount lines; the space left beside the amount can shorten them
	 * further.
	 */
	public abstract int getMaxLabelWidth();

	public abstract void reset2();

	public abstract void printText(String text);

	public abstract void printAligned(String text);

	/**
	 * Low-level output used by almost every section, with the pending style fields already set.
	 */
	public abstract void writeText(String text);

	public abstract void openDevice();

	public abstract void cutPaper(boolean full);

	/**
	 * Receives the preformatted total and change lines from printPaymentTotal.
	 */
	public abstract void printTotalLine(String total, String change);

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Empty holder kept as the static Companion instance.
	 */
	public static final class Companion {}
}
