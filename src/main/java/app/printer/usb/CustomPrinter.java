/*
 * Drives a fiscal receipt printer over a raw TCP connection on port 9100. Each public operation
 * follows the same pattern: connect() opens a fresh socket, then a series of text commands goes
 * through sendCommand(), and the socket is closed in a finally block or by finishPrint()/abort().
 * sendCommand() wraps each command in an STX/ETX frame with a per-connection counter and a
 * checksum, waits for a single ACK byte, and hands back the socket's input stream so the caller
 * can read any reply. The socket, the request counter and the log are shared instance state, so
 * calls must not interleave on one instance.
 */
package app.printer.usb;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.bugsnag.android.n_2;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillCampaign;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.fidelity.entity.BillPromo;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.payment.entity.Payment;
import com.torvifen.fenlevia.bl.payment.entity.enumeration.PaymentType;
import com.torvifen.fenlevia.bl.printer.custom.entity.CustomConfig;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterReceiptResponseImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterSettingImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.PrinterReconciliationResponseImpl;
import com.torvifen.fenlevia.bl.reconciliation.entity.impl.ReconciliationImpl;
import com.torvifen.fenlevia.printer.Status;

import app.sales.support.PaymentHelpersKt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import app.printer2.BillValidatingPrinter;
import app.printer2.PrinterConfig;
import app.printer2.PrinterException;
import app.printer2.PrinterStatus;
import app.printer2.ReceiptData;
import app.printer2.ReceiptPrinter;
import app.printer2.ReceiptPrinting;

import billing.format.QrCodes;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

import app.bill.CrashReporter;
import app.bill.PaymentUtilsKt;
import app.bill.ReceiptUtils;

import app.resources5.StringIds;

public final class CustomPrinter extends BillValidatingPrinter {
	/**
	 * Short date format for the device's locale. It formats the bill date printed on bill copies.
	 */
	public final DateFormat dateFormat3;
	/**
	 * Supplies the printer's network address used by connect().
	 */
	public final CustomConfig config;

	/**
	 * Null whenever no connection is open; sendCommand() dereferences it directly, so connect()
	 * must run first.
	 */
	public Socket socket;
	/**
	 * Reset to 0 by connect(), so the frame ids of each connection start at 00.
	 */
	public int requestCounter;
	/**
	 * Accumulates every sent command and the ACK/NACK outcome. It is cleared at the start of
	 * receipts and reconciliations and is attached to the exception tracker report when a command
	 * fails.
	 */
	public String log = "";

	public CustomPrinter(Context context, CustomConfig config, PrinterModel printerModel, PrinterConfig printerConfig,
			CrashReporter crashReporter) {
		super(context, printerModel, printerConfig, crashReporter);
		this.config = config;
		dateFormat3 = android.text.format.DateFormat.getDateFormat(this.context);
	}

	@Override
	public final void onBillPrinted(Bill bill, PrinterSettingImpl printerSetting) throws PrinterException {
		super.onBillPrinted(bill, printerSetting);
		validateDepartments(bill, printerSetting);
		validateServiceAndGoodsPayments(bill);
	}

	@Override
	public final int getMaxLabelWidth() {
		// Matches the 22-character cap that item, adjustment, payment and printLine commands apply
		// to their text.
		return 22;
	}

	@Override
	public final int getLineWidth() {
		// Matches the 32-character cap that printTextLine and printFormattedText apply.
		return 32;
	}

	@Override
	public final int getSpacing() {
		return 20;
	}

	@Override
	public final boolean isWideReceipt() {
		return false;
	}

	@Override
	public final void openDevice() throws PrinterException {
		try {

			connect();
			sendCommand("400110000000000".getBytes());
		} catch (IOException e) {
			throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
		}
	}

	@Override
	public final PrinterStatus getStatus() {
		try {

			connect();
			byte[] response = new byte[5];
			// The reply holds five characters; only the first three are read, as '1'/'0' flags for
			// cover open, paper end and paper near end.
			InputStream in2 = sendCommand("1109".getBytes());
			IOUtils.readFully(in2, response);

			Boolean isOpenCover = new String(response, 0, 1).equalsIgnoreCase("1");
			Boolean isPaperEnd = new String(response, 1, 1).equalsIgnoreCase("1");
			Boolean isPaperNearEnd = new String(response, 2, 1).equalsIgnoreCase("1");

			ReceiptPrinter.checkText("Printer status -> Opened : " + isOpenCover + ", Paper end : " + isPaperEnd
					+ ", Paper near to end : " + isPaperNearEnd);
			// Branch order matters. Open cover together with paper end is reported as
			// PAPER_END_OR_OPENED, and open cover with only near-end is reported as OPENED.
			if (!isOpenCover && !isPaperEnd && !isPaperNearEnd)
				return new PrinterStatus(Status.OK, null, null);
			else if (isOpenCover && isPaperEnd)
				return new PrinterStatus(Status.PAPER_END_OR_OPENED, null, null);
			else if (isOpenCover)
				return new PrinterStatus(Status.OPENED, null, null);
			else if (isPaperEnd)
				return new PrinterStatus(Status.PAPER_END, null, null);
			else if (isPaperNearEnd)
				return new PrinterStatus(Status.PAPER_ALMOST_END, null, null);
			else
				return new PrinterStatus(Status.UNKNOWN, null, null);

		} catch (IOException | PrinterException e) {
			// Network or command failures are reported as UNKNOWN status instead of being thrown.
			return new PrinterStatus(Status.UNKNOWN, null, null);
		} finally {
			closeSocket();
		}
	}

	@Override
	public final PrinterReceiptResponseImpl printReceipt(CompanyInfo companyInfo, boolean printOperator, Bill bill,
			Map mappedDepartments, List certificates, String publicKeyThumbprint, ReceiptData receiptData)
			throws PrinterException {
		// Fiscal part first (items, tax code, payments, closing 3011), then non-fiscal lines
		// (operator, totals, order label, campaigns, promos, note, fidelity text), then the
		// receipt number is read back. A connect failure becomes NETWORK_EXCEPTION and any later
		// I/O failure becomes PRINTER_COMMAND_FAIL.
		log = "";

		PrinterModel printerModel = this.printerModel;
		// Disabling grouping keeps thousands separators out of the amount fields, which are
		// zero-padded to a fixed width of nine.
		amountFormat.setGroupingUsed(false);
		quantityFormat.setGroupingUsed(false);
		try {
			try {
				connect();
			} catch (IOException e) {
				throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
			}

			try {
				// Must run before any item command, so that a receipt left open by an earlier
				// failed attempt is voided first.
				cancelPendingReceipt();
				if (bill.getLotteryCode() != null) {
					printLotteryCode(bill.getLotteryCode());
				}
				printBillItems(bill, mappedDepartments);
				if (n_2.hasTaxCodeOrVatNumber(bill)) {
					// A non-empty tax code takes priority; otherwise the VAT number is sent.
					String taxCode = null;
					if (bill.getTaxCode() != null && !bill.getTaxCode().isEmpty()) {
						taxCode = bill.getTaxCode();
					} else {
						taxCode = bill.getVatNumber();
					}
					printTaxCode(taxCode);
				}

				List<Payment> payments = PaymentUtilsKt.buildPaymentsSplit(bill, true, printerModel);
				for (Payment payment : payments) {
					// A payment whose print flag is null counts as printable; only an explicit
					// false skips it.
					if (payment.getPrint() == null || payment.getPrint() == true) {
						printPayment(payment);
					}
				}
				sendCommand("3011".getBytes());
			} catch (IOException e) {
				throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
			}

			try {
				if (printOperator) {
					if (bill.getUser() != null) {
						String opMsg = context.getString(StringIds.operator_name, bill.getUser().getUsername());
						printTextLine(1, opMsg);
					}
				}
				printHeaderLines(getLineWidth(), bill, true);
				String orderLabelText = ReceiptPrinter.buildOrderLabel(context, bill);
				if (orderLabelText != null) {
					printTextLine(4, StringUtils.rightPad(orderLabelText, getLineWidth()));
				}
				printCampaigns(bill);
				printPromos(bill);

				String note = bill.getNote();
				if (note != null) {
					// Notes are wrapped to 32 columns to match the printTextLine width.
					for (String line : ReceiptPrinter.wrapText(3, 32, note)) {
						printTextLine(1, line);
					}
				}
				if (publicKeyThumbprint != null || (bill.getFidelityPrepayedTransaction() != null)
						|| (bill.getDramelorPrepayedTransaction() != null)) {
					// A public key thumbprint, when given, is appended after the fidelity text,
					// and each newline-separated token is centred on its own line.
					String report = ReceiptPrinting.buildFidelityText(32, context, bill, header, true);
					if (publicKeyThumbprint != null) {
						report += publicKeyThumbprint;
					}
					StringTokenizer lines = new StringTokenizer(report, "\n");
					while (lines.hasMoreTokens()) {
						printTextLine(1, ReceiptPrinting.centerText(lines.nextToken(), 32));
					}
				}

				// command 3015 is not sent to these models
				if (!printerModel.equals(PrinterModel.CUSTOM_BIG_II)
						&& !printerModel.equals(PrinterModel.CUSTOM_BIG_II_TOUCH)
						&& !printerModel.equals(PrinterModel.CUSTOM_MAX_COM)
						&& !printerModel.equals(PrinterModel.FASY_WIND_KEY)
						&& !printerModel.equals(PrinterModel.FASY_WIND_TOUCH)) {
					try {
						// Failures of this command are swallowed, so the receipt still completes.
						sendCommand("3015".getBytes());
					} catch (IOException | PrinterException ignored) {
					}
				}

				if (ReceiptUtils.hasPaymentType(bill, PaymentType.CASH)) {
					// Sent only when the bill includes a cash payment.
					sendCommand("70081".getBytes());
				}
				// The socket is still open here; readReceiptResponse() sends further commands on
				// it before finally closes it.
				return readReceiptResponse();

			} catch (IOException e) {
				throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
			}

		} finally {
			closeSocket();
		}
	}

	public final void printBillItems(Bill bill, Map<String, DepartmentPrinterMap> mappedDepartments)
			throws IOException, PrinterException {
		for (BillItem item : bill.getItems()) {
			// Items marked not for fiscal printing and free items produce no command at all.
			if (ReceiptPrinter.isNoFiscalPrint(item) || isFreeItem(item)) {
				continue;
			}
			if (!item.getSubtotal() && !item.getRefund()) {
				BigDecimal itemTotal = ReceiptUtils.computeSignedAmount(item);
				// A "qty x price" line is printed only when the quantity is greater than one.
				if (item.getQuantity().compareTo(new BigDecimal(1)) > 0) {
					printLine(ReceiptPrinting.centerText(
							ReceiptUtils.formatQuantity(item.getQuantity()) + "x   " + item.getPrice(), 32));
				}
				String description = ReceiptPrinting.getItemDescription(item);
				// A department missing from the map makes get() return null, and the call on it
				// throws.
				String department = mappedDepartments.get(item.getDepartment().getId()).getValue();
				description = ReceiptPrinting.toAsciiText(description);
				if (description.length() > 22) {
					description = description.substring(0, 22);
				}
				String amountString = amountFormat.format(itemTotal);
				// Example: department "3", description "COFFEE", and a formatted amount "1,50"
				// give "31011" + "03" + "06" + "COFFEE" + "000000150". The comma is stripped, so
				// the amount field carries digits only.
				sendCommand(("31011" + StringUtils.leftPad(department, 2, "0")
						+ StringUtils.leftPad(String.valueOf(description.length()), 2, "0") + description
						+ StringUtils.leftPad(amountString.replace(",", ""), 9, "0")).getBytes());

				// The pair holds the variation label in first and the signed amount in second. A
				// zero amount sends no adjustment command.
				Pair pair = ReceiptUtils.computeVariationLine(item, context, bill);
				BigDecimal adjustment = (BigDecimal) pair.second;
				String adjustmentName = (String) pair.first;
				// 31013 for a discount, 31012 for a surcharge
				String adjustmentCode = null;
				if (adjustment.compareTo(BigDecimal.ZERO) < 0) {
					adjustmentCode = "31013";
				} else if (adjustment.compareTo(BigDecimal.ZERO) > 0) {
					adjustmentCode = "31012";
				}
				if (adjustmentCode != null) {
					String adjustmentText = ReceiptPrinting.toAsciiText(adjustmentName);
					if (adjustmentText.length() > 22) {
						adjustmentText = adjustmentText.substring(0, 22);
					}
					// The absolute value is sent because the command code already carries the
					// sign.
					String adjustmentAmount = amountFormat.format(adjustment.abs());
					sendCommand((adjustmentCode + StringUtils.leftPad(department, 2, "0")
							+ StringUtils.leftPad(String.valueOf(adjustmentText.length()), 2, "0") + adjustmentText
							+ StringUtils.leftPad(adjustmentAmount.replace(",", ""), 9, "0")).getBytes());
				}
			} else if (item.getSubtotal()) {
				Pair pair = ReceiptUtils.computeVariationLine(item, context, bill);
				BigDecimal adjustment = (BigDecimal) pair.second;
				String adjustmentName = (String) pair.first;
				if (adjustment.compareTo(BigDecimal.ZERO) > 0) {
					// printAdjustment maps TRUE to 30012 and FALSE to 30013, the same
					// surcharge/discount codes used for item variations.
					printAdjustment(adjustmentName, adjustment.abs(), Boolean.TRUE);
				} else if (adjustment.compareTo(BigDecimal.ZERO) < 0) {
					printAdjustment(adjustmentName, adjustment.abs(), Boolean.FALSE);
				} else {
					// A subtotal with no variation sends only this bare command.
					sendCommand("3003".getBytes());
				}
			} else if (item.getRefund()) {
				BigDecimal itemTotal = ReceiptUtils.computeSignedAmount(item);
				String description = ReceiptPrinting.getItemDescription(item);
				String department = mappedDepartments.get(item.getDepartment().getId()).getValue();
				description = ReceiptPrinting.toAsciiText(description);
				if (description.length() > 22) {
					description = description.substring(0, 22);
				}
				// Refund amounts are sent unsigned under command 31019.
				String amountString = amountFormat.format(itemTotal.abs());
				sendCommand(("31019" + StringUtils.leftPad(department, 2, "0")
						+ StringUtils.leftPad(String.valueOf(description.length()), 2, "0") + description
						+ StringUtils.leftPad(amountString.replace(",", ""), 9, "0")).getBytes());
			}
			String note = item.getNote();
			if (note != null) {
				// Item notes wrap at 22 columns because printLine truncates to that width.
				for (String line : ReceiptPrinter.wrapText(3, 22, note)) {
					printLine(line + "\n");
				}
			}
		}
	}

	public final void printCampaigns(Bill bill) throws IOException, PrinterException {
		// Prints two lines per campaign: the campaign name and its remaining balance.
		if ((bill.getBillCampaign() != null) && (bill.getBillCampaign().size() > 0)) {
			String campaignName;
			for (BillCampaign campaign : bill.getBillCampaign()) {
				campaignName = ReceiptPrinting.toAsciiText(campaign.getCampaignName());
				printTextLine(1,
						ReceiptPrinting.toAsciiText(context.getString(StringIds.applied_campaign) + campaignName));
				printTextLine(1, context.getString(StringIds.nice_card_balance)
						+ ReceiptUtils.formatQuantity(campaign.getBalance()));
			}
		}
	}

	public final void printPromos(Bill bill) throws IOException, PrinterException {
		if ((bill.getBillPromoList() != null) && (bill.getBillPromoList().size() > 0)) {
			// ReceiptUtils.sortItems is called on the promo list before the lines are printed.
			ReceiptUtils.sortItems(bill.getBillPromoList());
			printTextLine(1, context.getString(StringIds.applied_promo));
			for (BillPromo promo : bill.getBillPromoList()) {
				printTextLine(1, "  " + ReceiptPrinting
						.toAsciiText(promo.getAppCommunication().getAppPromo().getDescriptionReceipt()));
			}
		}
	}

	@Override
	public final void printTotalLine(String name, String amount) throws PrinterException {
		try {
			// Name and amount are concatenated as given, with no length prefix or padding added
			// here.
			sendCommand(("7007" + name + amount).getBytes());
		} catch (IOException e) {
			throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
		}
	}

	@Override
	public final void printText(String text) throws PrinterException {
		try {
			sendCommand("4002".getBytes());
		} catch (IOException e) {
			throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
		}
	}

	@Override
	public final void writeText(String messageString) throws PrinterException {
		Boolean isDoubleWidth = false;
		switch (textSize) {
		case DOUBLE:
			isDoubleWidth = true;
			break;
		case NORMAL:
			isDoubleWidth = false;
			break;
		default:
			isDoubleWidth = false;
		}
		Boolean isDoubleHeight = false;
		switch (heightScale) {
		case DOUBLE:
			isDoubleHeight = true;
			break;
		case NORMAL:
			isDoubleHeight = false;
			break;
		default:
			isDoubleHeight = false;
		}
		boolean isCondensed = false;
		for (Integer st : styles) {
			if (st == 0) {
				isCondensed = true;
			}
		}
		int type = (isDoubleWidth && isDoubleHeight) || isDoubleWidth ? 4 : isCondensed ? 2 : 1;
		// Each newline-separated part is sent as its own command. printFormattedText truncates
		// each part to 32 characters.
		String[] messages = messageString.split("\n");
		for (String message : messages) {
			try {
				if (alignment == ALIGN_CENTER) {
					// Centring uses 16 columns when double height is set, and 32 otherwise.
					message = ReceiptPrinting.centerText(message, isDoubleHeight ? 16 : 32);
				}
				printFormattedText(type, message);
			} catch (IOException e) {
				throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
			}
		}

	}

	@Override
	public final PrinterReconciliationResponseImpl printReconciliation(ReconciliationImpl reconciliation)
			throws PrinterException {
		log = "";

		try {
			try {
				connect();
			} catch (IOException e) {
				throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
			}

			try {
				sendCommand("2002".getBytes());
			} catch (IOException e) {
				throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
			}

			// readFiscalCode() returns null, never throwing, when the printer is not an RT model
			// or its reply is short.
			return new PrinterReconciliationResponseImpl(readReceiptNumber(), readFiscalCode());
		} finally {
			closeSocket();
		}
	}

	@Override
	public final PrinterReconciliationResponseImpl printReconciliationCopy(ReconciliationImpl reconciliation)
			throws PrinterException {
		log = "";

		try {
			try {
				connect();
			} catch (IOException e) {
				throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
			}

			try {
				sendCommand("2002".getBytes());
			} catch (IOException e) {
				throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
			}

			return new PrinterReconciliationResponseImpl(readReceiptNumber(), readFiscalCode());
		} finally {
			closeSocket();
		}
	}

	@Override
	public final void printBillCopy(Bill refundBill) throws PrinterException {
		try {
			try {
				connect();
			} catch (IOException e) {
				throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
			}
			try {
				sendCommand("400110000000000".getBytes());
				sendCommand("4002".getBytes());
				printFormattedText(1, "\n");
				printFormattedText(1, context.getString(StringIds.printer_receipt_name,
						refundBill.getReceipt().getNumber() + " " + dateFormat3.format(refundBill.getDate())));
				printFormattedText(1, "\n");
				String qrCodeText = QrCodes.buildGiftReceiptQr(refundBill);
				// Gives a two-digit length for QR texts of up to 99 characters, e.g. 9 becomes
				// "09" and 10 stays "10"; from 100 characters on, the field becomes three digits.
				String qrLenght = qrCodeText.length() > 9 ? "" + qrCodeText.length() : "0" + qrCodeText.length();
				String qrCmd = "30216200" + qrLenght + qrCodeText;
				sendCommand(qrCmd.getBytes());
				printFormattedText(1, "\n");
				sendCommand("4004".getBytes());
			} catch (IOException e) {
				throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
			}
		} finally {
			closeSocket();
		}
	}

	@Override
	public final void finishPrint() throws PrinterException {
		try {
			sendCommand("4004".getBytes());
			closeSocket();
		} catch (IOException e) {
			throw new PrinterException(PrinterException.NETWORK_EXCEPTION);
		}
	}

	@Override
	public final void abort() {
		closeSocket();
	}

	/**
	 * Uses fixed port 9100, a 15-second connect timeout and a two-minute read timeout. A reply
	 * slower than that makes reads throw an IOException.
	 */
	public final void connect() throws IOException {
		InetSocketAddress socketAddress = new InetSocketAddress(config.getAddress(), 9100);
		socket = new Socket();
		socket.setSoTimeout(2 * 60 * 1000);
		socket.connect(socketAddress, 15 * 1000);
		requestCounter = 0;
	}

	/**
	 * Close errors are ignored and the field is always nulled, so calling this twice, or with no
	 * connection, is harmless.
	 */
	public final void closeSocket() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
		socket = null;
	}

	public final void printHeaderLines(Integer width, Bill bill, Boolean doubleHeight)
			throws IOException, PrinterException {
		// The header lines are built from the items' total, not from the payments.
		BigDecimal billTotal = ReceiptUtils.computeItemsTotal(bill.getItems());
		List<String> lines = buildCurrencyLines(billTotal, width, bill);
		for (String line : lines) {
			// TRUE uses printTextLine (3012); FALSE uses printFormattedText (4003). Both use type
			// 1.
			if (doubleHeight) {
				printTextLine(1, line);
			} else {
				printFormattedText(1, line);
			}
		}
	}

	public final void cancelPendingReceipt() throws IOException, PrinterException {
		byte[] cancelResponse = new byte[2];
		// A two-character reply other than "00" triggers the void command that follows.
		InputStream inCancel = sendCommand("1011".getBytes());
		inCancel.read(cancelResponse);
		if (!new String(cancelResponse, 0, 2).equalsIgnoreCase("00"))
			sendCommand("3001807Annullo000000000".getBytes());
	}

	public final void printLotteryCode(String lotteryCode) throws IOException, PrinterException {
		// Example: code "ABC12345" gives "3019" + "08" + "ABC12345". The length always takes at
		// least two digits.
		sendCommand(String.format("3019%02d%s", lotteryCode.length(), lotteryCode).getBytes());
	}

	public final void printTaxCode(String taxCode) throws IOException, PrinterException {
		sendCommand(String.format("3010B%02d%s", taxCode.length(), taxCode).getBytes());
	}

	public final void printPayment(Payment payment) throws IOException, PrinterException {

		BigDecimal billAmount;
		PrinterModel printerModel = this.printerModel;
		// On direct printer models a ticket payment is sent per ticket. For example, 20.00 over 4
		// tickets gives 5.00 each with count "04". HALF_DOWN at two decimals turns 10.00 over 3
		// into 3.33.
		if (PaymentUtilsKt.isDirectPrinterModel(printerModel)
				&& payment.getPaymentType().compareTo(PaymentType.TICKET) == 0) {
			int ticketNumber;
			if (payment.getTicketNumber() != null) {
				ticketNumber = payment.getTicketNumber().intValue();
			} else {
				ticketNumber = 1;
			}
			billAmount = payment.getAmount().divide(BigDecimal.valueOf(ticketNumber), 2, RoundingMode.HALF_DOWN);
		} else {
			billAmount = payment.getAmount();
		}
		String amountString = amountFormat.format(billAmount).replace(",", "");
		amountString = StringUtils.leftPad(amountString, 9, "0");
		int ticketMultiplier = payment.getTicketNumber() != null ? payment.getTicketNumber() : 1;

		String command;
		// The direct-model branches are checked in order: fidelity card, ticket, deferred,
		// services voucher/uncollected, goods voucher/uncollected. Only the first match applies;
		// any other payment falls through to the generic 3004/3005/3006 encoding with a label.
		if (PaymentUtilsKt.isDirectPrinterModel(printerModel) && PaymentHelpersKt.isFidelityCard(payment)) {
			command = String.format("3007530000%s", amountString);
		} else if (PaymentUtilsKt.isDirectPrinterModel(printerModel)
				&& payment.getPaymentType().compareTo(PaymentType.TICKET) == 0) {
			command = String.format("300705%02d00%s", ticketMultiplier, amountString);
		} else if (PaymentUtilsKt.isDirectPrinterModel(printerModel)
				&& payment.getPaymentType().compareTo(PaymentType.DEFERRED) == 0) {
			command = String.format("3007510000%s", amountString);
		} else if (PaymentUtilsKt.isDirectPrinterModel(printerModel)
				&& PaymentHelpersKt.isVoucherOrUncollectedServices(payment)) {
			command = String.format("3007500000%s", amountString);
		} else if (PaymentUtilsKt.isDirectPrinterModel(printerModel)
				&& PaymentHelpersKt.isVoucherGoodsOrUncollected(payment)) {
			command = String.format("3007070000%s", amountString);
		} else {

			String paymentCommandCode = "3005";
			// CASH and BANKCHECK use 3004. TICKET, VOUCHER, FIDELITYCARD and DEFERRED keep 3005. A
			// CUSTOM payment uses 3006 unless it is marked not collected, in which case it keeps
			// 3005. Any other type uses 3006.
			switch (payment.getPaymentType()) {
			case CASH:
			case BANKCHECK:
				paymentCommandCode = "3004";
				break;
			case TICKET:
			case VOUCHER:
			case FIDELITYCARD:
			case DEFERRED:
				break;
			case CUSTOM:
				if (!PaymentHelpersKt.isNotCollectedCustom(payment)) {
					paymentCommandCode = "3006";
				}
				break;
			default:
				paymentCommandCode = "3006";
				break;
			}
			String paymentName = ReceiptPrinting.toAsciiText(PaymentHelpersKt.getPaymentTypeLabel(payment));
			String finalPaymentName = null;

			if (paymentName.length() > 22) {
				finalPaymentName = paymentName.substring(0, 22);
			} else {
				finalPaymentName = paymentName;
			}
			command = paymentCommandCode + StringUtils.leftPad(String.valueOf(finalPaymentName.length()), 2, "0")
					+ finalPaymentName + StringUtils.leftPad(amountString.replace(",", ""), 9, "0");
		}
		InputStream inTotals = sendCommand(command.getBytes());
		byte[] totalLine = new byte[10];
		IOUtils.readFully(inTotals, totalLine);
		ReceiptPrinter.checkText(String.format("response: %s", new String(totalLine)));
	}

	public final void printLine(String line) throws IOException, PrinterException {
		// Command 30021 with a two-digit length and at most 22 ASCII characters, e.g. "TOTAL"
		// gives "3002105TOTAL".
		line = ReceiptPrinting.toAsciiText(line);
		if (line.length() > 22) {
			line = line.substring(0, 22);
		}
		String command = "30021" + StringUtils.leftPad(String.valueOf(line.length()), 2, "0") + line;
		sendCommand(command.getBytes());
	}

	public final void printAdjustment(String name, BigDecimal amount, Boolean add)
			throws IOException, PrinterException {
		name = ReceiptPrinting.toAsciiText(name);
		if (name.length() > 22) {
			name = name.substring(0, 22);
		}
		String amountString = amountFormat.format(amount);
		// A positive adjustment uses code 2 and a negative one code 3, e.g. add=true, "PROMO",
		// "2,00" gives "3001205PROMO000000200".
		String command = "3001" + (add ? "2" : "3") + StringUtils.leftPad(String.valueOf(name.length()), 2, "0")
				+ name + StringUtils.leftPad(amountString.replace(",", ""), 9, "0");
		sendCommand(command.getBytes());

	}

	public final void printTextLine(int align, String text) throws IOException, PrinterException {
		text = ReceiptPrinting.toAsciiText(text);
		if (text.length() > 32) {
			text = text.substring(0, 32);
		}
		// The align digit is inserted as given, so callers must pass a single-digit value to keep
		// the length field in place.
		String command = "3012" + align + StringUtils.leftPad(String.valueOf(text.length()), 2, "0") + text;
		sendCommand(command.getBytes());
	}

	public final void printFormattedText(int align, String text) throws IOException, PrinterException {
		text = ReceiptPrinting.toAsciiText(text);
		if (text.length() > 32) {
			text = text.substring(0, 32);
		}
		String command = "4003" + align + StringUtils.leftPad(String.valueOf(text.length()), 2, "0") + text;
		// The whole command passes through toAsciiText a second time; the text was already
		// converted above.
		sendCommand(ReceiptPrinting.toAsciiText(command).getBytes());
	}

	public final String readFiscalCode() {
		try {
			// Only RT models are queried. The code is the 11 bytes after the first byte of the
			// reply, and it is returned only when a single read() got at least 12 bytes. Any
			// exception yields null.
			if (usesRtModel()) {
				InputStream in = sendCommand("1511".getBytes());
				byte[] response = new byte[33];
				int count = in.read(response);
				if (count >= 12) {
					return new String(Arrays.copyOfRange(response, 1, 12));
				}
			}
		} catch (Exception e) {
		}
		return null;
	}

	public final Long readReceiptNumber() throws PrinterException {
		try {
			// The first four bytes give the number. A further four bytes are read only for
			// logging, and their absence is ignored.
			InputStream in = sendCommand("1104".getBytes());
			byte[] receiptNumberLine1 = new byte[4];
			IOUtils.readFully(in, receiptNumberLine1);
			ReceiptPrinter.checkText(String.format("response: %s", new String(receiptNumberLine1)));
			try {
				byte[] receiptNumberLine2 = IOUtils.readFully(in, 4);
				ReceiptPrinter.checkText(String.format("response: %s", new String(receiptNumberLine2)));
			} catch (Exception disregarded) {
			}
			String receiptNumberCurrent = new String(receiptNumberLine1);
			// Non-digit bytes make Long.valueOf throw NumberFormatException, which is not
			// converted to a PrinterException.
			return Long.valueOf(receiptNumberCurrent);
		} catch (IOException e) {
			throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
		}
	}

	public final PrinterReceiptResponseImpl readReceiptResponse() throws PrinterException {
		PrinterReceiptResponseImpl result = new PrinterReceiptResponseImpl();

		Long receiptNumber = null;

		try {
			InputStream in = sendCommand("1004".getBytes());
			// The full 88-byte reply must arrive or readFully throws. Only its first four
			// characters, the receipt number, are used.
			byte[] response = new byte[88];
			IOUtils.readFully(in, response);
			ReceiptPrinter.checkText(String.format("response: %s", new String(response)));

			String receiptNumberString = new String(response, 0, 4);
			receiptNumber = Long.valueOf(receiptNumberString);
		} catch (IOException e) {
			throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
		}

		result.number = receiptNumber;
		if (usesRtModel()) {
			// RT models also store the printer's reported counter plus one as zNumber.
			result.zNumber = readReceiptNumber() + 1L;
		}

		ReceiptPrinter.checkText(String.format("receipt number: %s", receiptNumber));

		// Null fields are checked here as a guard before the response is returned.
		if ((result.number == null) || (usesRtModel() && result.zNumber == null)) {
			throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
		}

		return result;
	}

	public final InputStream sendCommand(byte[] command) throws IOException, PrinterException {
		// Returns the same socket input stream, positioned just after the ACK byte, so the caller
		// reads the command's reply directly from it.
		OutputStream outputStream = socket.getOutputStream();
		InputStream inputStream = socket.getInputStream();
		log += new String(command) + "\n";
		// The id wraps every hundred requests, e.g. the 101st command of a connection gets id 00
		// again.
		int requestId = requestCounter++ % 100;
		// frame: STX, two-digit counter, '0', command, two-digit checksum, ETX
		byte[] byte0 = ArrayUtils.add(new byte[0], STX);
		byte[] byte2 = StringUtils.leftPad(String.valueOf(requestId), 2, "0").getBytes();

		byte[] byte3 = new byte[0];
		byte3 = ArrayUtils.addAll(byte3, byte2);
		byte3 = ArrayUtils.addAll(byte3, (byte) 0x30);
		byte3 = ArrayUtils.addAll(byte3, command);
		byte[] request = new byte[0];
		request = ArrayUtils.addAll(request, byte0);
		request = ArrayUtils.addAll(request, byte3);

		// The checksum is the running sum of counter, '0' and command bytes, kept below 100. For
		// "1109" with id 00: 48, 96, 44, 93, 42, 90, 47, so "47" is sent before ETX.
		int checkCode = 0;
		for (byte b : byte3) {
			checkCode += b;
			while (checkCode > 99) {
				checkCode -= 100;
			}
		}
		byte[] byteCheckCode = StringUtils.leftPad(String.valueOf(checkCode), 2, "0").getBytes();
		request = ArrayUtils.addAll(request, byteCheckCode);
		request = ArrayUtils.add(request, ETX);

		ReceiptPrinter.checkText(String.format("request: %s", new String(command)));
		outputStream.write(request);
		outputStream.flush();

		// Exactly one status byte is read. End of stream returns -1 and falls through to the
		// unknown-response path.
		int responseCode = inputStream.read();

		if (responseCode == ACK) {
			log += "ACK\n";
			return inputStream;
		} else if (responseCode == NACK) {
			log += "NACK\n";
			Bundle b = new Bundle();
			b.putString("PrinterMessage", log);
			// The accumulated log is attached to the failure report so that the full command
			// sequence is visible.
			exceptionTracker.onResult(b, "CustomPrinter", "print_fail_command");
			throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
		}

		log += "unknown response " + responseCode + "\n";
		Bundle b = new Bundle();
		b.putString("PrinterMessage", log);
		exceptionTracker.onResult(b, "CustomPrinter", "print_fail_command");
		throw new PrinterException(PrinterException.PRINTER_COMMAND_FAIL);
	}

	private static final byte STX = 0x02;
	private static final byte ETX = 0x03;
	private static final int ACK = 0x06;
	private static final int NACK = 0x15;
}
