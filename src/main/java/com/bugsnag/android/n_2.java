/*
 * Unrelated static helpers grouped in one non-instantiable class, and none of them keeps state
 * between calls. The coroutine helpers let Java code block on a suspend block through kotlinx
 * runBlocking. The byte helpers write and read card reader frames: hex text, big-endian fields,
 * STX and ETX around a CRC-16. The bill, item and discount helpers read nullable entity flags,
 * with null counted as false. The Data Matrix look-ahead estimates the codeword cost of each
 * encodation over the text ahead and picks the cheapest one.
 */
package com.bugsnag.android;

import app.billing.workflow.NestedProcedureStep;
import app.billing.workflow.ProcedureStep;
import com.torvifen.fenlevia.alrovio.drawer.DenominationEntry;
import com.torvifen.fenlevia.alrovio.drawer.DenominationType;
import com.torvifen.fenlevia.alrovio.drawer.cashinfinity.wsdl.inventory.Denomination;
import com.torvifen.fenlevia.bl.bill.entity.OutgoingMovement;
import com.torvifen.fenlevia.bl.customer.entity.Customer;
import com.torvifen.fenlevia.bl.fidelity.entity.FidelityCircuit;
import com.torvifen.fenlevia.bl.items.entity.StockMovement;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.storage.StorageManager;
import android.database.sqlite.SQLiteDatabase;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Currency;
import kotlin.coroutines.EmptyCoroutineContext;
import service.ServiceException;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.fenvevo.base.common.extensions.FragmentViewBindingDelegate;

import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;

import crc.Crc16;

import buttons.ButtonVariant;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Static code the shrinker merged into one class: blocking coroutines, hex text and card reader
 * frames, bill rules, view and resource helpers.
 */
public final class n_2 {

    private n_2() {
    }

    /** Runs the coroutine in the context and waits for its result. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            // BuildersKt.runBlocking is declared to throw InterruptedException to Java callers;
            // wrapping it in an unchecked exception spares callers a throws clause.
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bytes written in the hex text, two digits each. */
    public static byte[] hexToBytes(String hex) {
        // An odd-length text drops its last digit, so 5 characters give 2 bytes. Each pair is
        // parsed in base 16, so "0A" and "0a" both give 10, and a non-hex pair throws
        // NumberFormatException. Values above 127 wrap in the cast: "FF" becomes -1.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /** A view binding that the fragment creates with the factory once its view exists. */
    public static <T extends ViewBinding> FragmentViewBindingDelegate<T> viewBinding(Fragment fragment, Function1<? super View, ? extends T> factory) {
        return new FragmentViewBindingDelegate<>(factory);
    }

    /** The bytes as hex text, two upper-case digits each. */
    public static String toHex(byte[] bytes) {
        StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte into 0..255, so (byte) -1 prints as "FF" and
            // not as a sign-extended value. Locale.ROOT keeps the digits ASCII whatever the
            // default locale is.
            text.append(String.format(Locale.ROOT, "%02X", b & 0xff));
        }
        return text.toString();
    }

    /** The dimension of the theme attribute, in pixels. */
    public static float themeDimension(int attrId, Context context) {
        TypedValue value = new TypedValue();
        // Passing true makes resolveAttribute follow references to the final value; getDimension
        // then converts its unit (dp, sp and so on) to pixels with the display metrics.
        context.getTheme().resolveAttribute(attrId, value, true);
        return value.getDimension(context.getResources().getDisplayMetrics());
    }

    /** A size in pixels as scaled pixels, for setTextSize. */
    public static float pixelsToSp(Resources resources, float pixels) {
        // scaledDensity includes the user's font scale, so 32 px at a scaledDensity of 2.0 gives
        // 16 sp.
        return pixels / resources.getDisplayMetrics().scaledDensity;
    }

    /** The first length bytes as an unsigned big-endian number (a TLV tag, a version). */
    public static int bigEndianValue(int length, byte[] bytes) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            // Each step shifts the total one byte left and ORs in the next byte, masked so that
            // its sign bits do not spread. With length 2, the bytes 0x9F 0x02 give 0x9F02. length
            // must not exceed bytes.length, and a length above 4 pushes the first bytes out of the
            // int.
            value = (value << 8) | (bytes[i] & 0xff);
        }
        return value;
    }

    /** Whether a card reader message is protected: bit 8 of its flags byte, which follows the STX of a framed message. */
    public static boolean isProtectedMessage(byte[] message, boolean framed) {
        // An unframed message starts with its flags byte, while a framed one has STX first, hence
        // index 1. The mask 0x80 isolates that one bit even though the byte is sign-extended to
        // int. It is the same byte whose low seven bits payloadLength reads as the high part of
        // the length.
        return (message[framed ? 1 : 0] & 0x80) != 0;
    }

    /** The payload length of a framed card reader message: bytes 2 and 3 without the protected bit. */
    public static int payloadLength(byte[] message) {
        // Three bytes are needed, STX and the two length bytes; a shorter message throws
        // TlvException, which carries the message.
        if (message.length < 3) {
            throw new terminal.protocol.TlvException("Message too short for a length", message);
        }
        // The top bit of the high byte is the protected flag, so it is masked off. The bytes 0x80
        // 0x12 give 0x0012 = 18, and no length can exceed 0x7FFF.
        return ((message[1] & 0x7f) << 8) | (message[2] & 0xff);
    }

    /** Whether the bill carries a lottery code to send to the fiscal printer. */
    public static boolean hasLotteryCode(Bill bill) {
        // A null code and an empty code both count as none.
        return bill.getLotteryCode() != null && !bill.getLotteryCode().isEmpty();
    }

    /** Whether the bill names the customer's tax code or VAT number for the fiscal receipt. */
    public static boolean hasTaxCodeOrVatNumber(Bill bill) {
        // Either field is enough. Each is only tested for null and emptiness, so a code made only
        // of spaces still counts as present.
        return (bill.getTaxCode() != null && !bill.getTaxCode().isEmpty())
                || (bill.getVatNumber() != null && !bill.getVatNumber().isEmpty());
    }

    /** Whether some item of the bill is left out of the fiscal print (an exempt item). */
    public static boolean hasNonFiscalItem(Bill bill) {
        for (BillItem item : bill.getItems()) {
            // Boolean.TRUE.equals treats a null flag as false, so an item without a value is
            // printed fiscally. A bill with no items gives false.
            if (Boolean.TRUE.equals(item.getNoFiscalPrint())) {
                return true;
            }
        }
        return false;
    }

    /** Whether every item of the bill is left out of the fiscal print. */
    public static boolean allItemsNonFiscal(Bill bill) {
        for (BillItem item : bill.getItems()) {
            // The loop returns true for a bill with no items, so a caller that needs at least one
            // exempt item must also check the list.
            if (!Boolean.TRUE.equals(item.getNoFiscalPrint())) {
                return false;
            }
        }
        return true;
    }

    /** Whether the bill was paid beforehand. */
    public static boolean isPrepaid(Bill bill) {
        // A null prepaid flag counts as not prepaid.
        return Boolean.TRUE.equals(bill.getPrepaid());
    }

    /** A card reader length field: two bytes, big-endian. */
    public static byte[] lengthField(int length) {
        // Only the low 16 bits are kept: 300 gives 0x01 0x2C, while 70000 (0x11170) wraps to 0x11
        // 0x70.
        return new byte[]{(byte) (length >> 8), (byte) length};
    }

    /**
     * The value as big-endian bytes without leading zero bytes, at least one byte and at least
     * size bytes; mask is the shrinker's default-argument mask and is not read.
     */
    public static byte[] toBigEndianBytes(int value, int size, int mask) {
        // Starts from at least one byte, so zero still gives one byte, and never from fewer than
        // size.
        int length = Math.max(1, size);
        // Grows while bits remain above the current length, up to the 4 bytes of an int. For
        // 0x1234 with size 1, 0x1234 >>> 8 is nonzero and >>> 16 is zero, so the length becomes 2.
        // A negative value always takes 4 bytes.
        while (length < 4 && (value >>> (8 * length)) != 0) {
            length++;
        }
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // Fills from the last byte backwards, least significant first; positions past the
            // fourth byte get zero. For example, 0x1234 with size 6 gives 00 00 00 00 12 34.
            bytes[length - 1 - i] = i < 4 ? (byte) (value >>> (8 * i)) : 0;
        }
        return bytes;
    }

    /**
     * Frames a card reader command (length, sequence placeholder and body): STX, the command with
     * the sequence number in place, the CRC-16 of both, ETX.
     */
    public static byte[] frameCommand(int sequence, byte[] command) {
        // The frame is four bytes longer than the command, for STX, the two CRC bytes and ETX, so
        // a 5-byte command gives a 9-byte frame.
        byte[] frame = new byte[command.length + 4];
        frame[0] = 0x02;
        System.arraycopy(command, 0, frame, 1, command.length);
        // Index 3 of the frame is command byte 2, the sequence slot after the two length bytes.
        // Only the low 8 bits of sequence are kept. The slot is written before the CRC is
        // computed, so the checksum covers the real sequence number.
        frame[3] = (byte) sequence;
        Crc16 crc = new Crc16();
        // The CRC is fed from index 1, past STX, and is stored high byte first, right after the
        // command.
        crc.update(frame, 1, command.length);
        frame[command.length + 1] = (byte) (crc.value >> 8);
        frame[command.length + 2] = (byte) crc.value;
        frame[command.length + 3] = 0x03;
        return frame;
    }

    /** Runs the coroutine in no particular context and waits for its result. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object runBlocking(Function2 block) {
        // EmptyCoroutineContext makes runBlocking run the block on an event loop of the calling
        // thread, which stays blocked until the block ends.
        return runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /** Whether the bill item came from a table order, whose tickets were already sent. */
    public static boolean isRisto(BillItem item) {
        // A null flag counts as not from a table order.
        return Boolean.TRUE.equals(item.getRisto());
    }

    /** The customer's discount: the percentages 1 to 4 applied one after the other; null when none is set. */
    public static BigDecimal variationOf(Customer customer) {
        // No null check is made here, unlike the circuit overload, so the customer must not be
        // null; the same holds for the organization overload below.
        return cascade(customer.getVariation1(), customer.getVariation2(), customer.getVariation3(), customer.getVariation4());
    }

    /** The organization's discount: the percentages 1 to 4 applied one after the other; null when none is set. */
    public static BigDecimal variationOf(Organization organization) {
        return cascade(organization.getVariation1(), organization.getVariation2(), organization.getVariation3(), organization.getVariation4());
    }

    /** The circuit's discount, null without a circuit. */
    public static BigDecimal variationOf(FidelityCircuit fidelityCircuit) {
        return fidelityCircuit != null ? fidelityCircuit.getVariation() : null;
    }

    /** 10 then 5 percent off make 14.5 percent off. */
    private static BigDecimal cascade(BigDecimal... percentages) {
        BigDecimal hundred = BigDecimal.valueOf(100);
        // Stays null until a non-null percentage turns up, which tells "none set" apart from a
        // zero discount: all nulls give null, while a single 0 gives 0. A null between values is
        // skipped, not read as zero.
        BigDecimal remaining = null;
        for (BigDecimal percentage : percentages) {
            if (percentage != null) {
                // Each percentage becomes the share of the price it leaves, (100 - p) / 100, at 16
                // significant digits; 10 gives 0.9. A negative percentage gives a factor above 1,
                // so the result can be negative.
                BigDecimal factor = hundred.subtract(percentage).divide(hundred, MathContext.DECIMAL64);
                remaining = remaining == null ? factor : remaining.multiply(factor, MathContext.DECIMAL64);
            }
        }
        // The product of the shares is what remains of the price. One minus it, times 100, is the
        // total percentage: 0.9 × 0.95 = 0.855 gives 14.500, which is stripped to 14.5. A full 100
        // percent prints as 1E+2 after stripping, though its value is unchanged.
        return remaining == null ? null : BigDecimal.ONE.subtract(remaining).multiply(hundred).stripTrailingZeros();
    }

    /** The step that is running: inside a nested procedure, the inner procedure's current step. */
    @SuppressWarnings("unchecked")
    public static <T extends ProcedureStep> T runningStep(Object step) {
        // A non-ProcedureStep throws ClassCastException here. Null passes, fails the instanceof
        // test below and is returned as null.
        ProcedureStep current = (ProcedureStep) step;
        // Descends one level per pass and stops when the step is not nested, has no inner
        // procedure, or its inner procedure has no current step. In each of those cases the
        // deepest step reached is returned, so a nested step whose inner procedure is idle comes
        // back itself.
        while (current instanceof NestedProcedureStep && ((NestedProcedureStep<?>) current).innerProcedure != null) {
            ProcedureStep inner = ((NestedProcedureStep<?>) current).innerProcedure.getCurrentStepOrNull();
            if (inner == null) {
                break;
            }
            current = inner;
        }
        // The cast to T is unchecked, so a caller expecting a narrower type gets its
        // ClassCastException where it uses the result, not here.
        return (T) current;
    }

    /**
     * A denomination of the cash drawer's inventory: its face value (in the currency's minor unit),
     * pieces, status and kind (device 1 holds banknotes, device 2 coins; without a device, values
     * up to 2 are coins). Null when the value or the currency can't be read.
     */
    public static DenominationEntry toDenominationEntry(Denomination denomination) {
        try {
            // getInstance throws for an unknown or null code. Both are runtime exceptions, so they
            // end in the null return below.
            Currency currency = Currency.getInstance(denomination.getCurrency());
            // The drawer reports minor units, so moving the point left by the currency's fraction
            // digits gives major units: "500" in EUR (2 digits) becomes 5.00. A non-numeric value
            // throws NumberFormatException and also ends in null.
            BigDecimal amount = new BigDecimal(denomination.getValue()).movePointLeft(currency.getDefaultFractionDigits());
            DenominationType type;
            if ("1".equals(denomination.getDevId())) {
                type = DenominationType.BANKNOTE;
            } else if ("2".equals(denomination.getDevId())) {
                type = DenominationType.COIN;
            } else {
                // Without a known device the amount decides, and 2 itself counts as a coin: 2.00
                // is a coin, 2.50 a banknote.
                type = amount.compareTo(BigDecimal.valueOf(2)) <= 0 ? DenominationType.COIN : DenominationType.BANKNOTE;
            }
            return new DenominationEntry(amount, denomination.getPiece(), denomination.getStatus(), currency, type);
        } catch (RuntimeException e) {
            // Any runtime failure, including one from the DenominationEntry constructor, yields
            // null, so callers have to skip null entries.
            return null;
        }
    }

    /** Saves the stock movement again, so that it outlives its bill. */
    public static void saveStockMovement(SQLiteDatabase db, StockMovement movement) throws ServiceException {
        StorageManager.getInstance().saveStockMovement(db, movement);
    }

    /** Saves the outgoing movement again, so that it outlives its bill. */
    public static void saveOutgoingMovement(SQLiteDatabase db, OutgoingMovement movement) throws ServiceException {
        StorageManager.getInstance().saveOutgoingMovement(db, movement);
    }

    /** Fails on a character that the encoding can't write. */
    public static void illegalCharacter(char c) {
        // The hex part shows the character's code, so 'é' gives "Illegal character: é (0xe9)".
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + Integer.toHexString(c) + ")");
    }

    /** The solo button variant of the sumupButtonType attribute value (its ordinal). */
    public static ButtonVariant buttonVariant(int type) {
        // The value is used directly as an ordinal, so it must lie in 0..values().length - 1 or
        // ArrayIndexOutOfBoundsException is thrown. Reordering the enum constants changes which
        // value maps to which variant.
        return ButtonVariant.values()[type];
    }

    /**
     * Data Matrix look-ahead: the encodation (0 ASCII, 1 C40, 2 text, 3 X12, 4 EDIFACT, 5 base 256)
     * that is cheapest for the message from startpos on, given the current one. Used by the
     * app.encoding encoders after each full triplet.
     */
    public static int lookAheadTest(int startpos, int currentMode, String msg) {
        int newMode = lookAheadIntern(msg, startpos, currentMode);
        // When X12 is kept, every character of the next triplet (up to 3 from startpos, fewer at
        // the end) must be native X12, because X12 has no shift set for other characters;
        // otherwise ASCII (0) is returned.
        if (currentMode == 3 && newMode == 3) {
            int endpos = Math.min(startpos + 3, msg.length());
            for (int i = startpos; i < endpos; i++) {
                if (!isNativeX12(msg.charAt(i))) {
                    return 0;
                }
            }
        } else if (currentMode == 4 && newMode == 4) {
            // EDIFACT gets the same check over its group of 4 characters, each of which must lie
            // in space..'^'.
            int endpos = Math.min(startpos + 4, msg.length());
            for (int i = startpos; i < endpos; i++) {
                if (!isNativeEdifact(msg.charAt(i))) {
                    return 0;
                }
            }
        }
        return newMode;
    }

    private static int lookAheadIntern(String msg, int startpos, int currentMode) {
        // At or past the end there is nothing left to weigh, so the current mode is kept.
        if (startpos >= msg.length()) {
            return currentMode;
        }
        float[] charCounts;
        // Starting costs in codewords. From ASCII, entering C40, text, X12 or EDIFACT costs one
        // latch and base 256 costs 1.25. From any other mode, going back to ASCII costs 1, the
        // others 2 and base 256 2.25, while the current mode starts at 0.
        if (currentMode == 0) {
            charCounts = new float[]{0, 1, 1, 1, 1, 1.25f};
        } else {
            charCounts = new float[]{1, 2, 2, 2, 2, 2.25f};
            // currentMode must be 0..5, or this index throws.
            charCounts[currentMode] = 0;
        }
        int charsProcessed = 0;
        byte[] mins = new byte[6];
        int[] intCharCounts = new int[6];
        while (true) {
            // At the end of the message the rounded-up costs decide. ASCII wins any tie it is part
            // of. Otherwise a single cheapest mode is taken, checked in the order base 256,
            // EDIFACT, text, X12. Every other case, including ties and C40 being cheapest, gives
            // C40 (1).
            if (startpos + charsProcessed == msg.length()) {
                Arrays.fill(mins, (byte) 0);
                Arrays.fill(intCharCounts, 0);
                int min = findMinimums(charCounts, intCharCounts, mins);
                int minCount = 0;
                for (byte m : mins) {
                    minCount += m;
                }
                if (intCharCounts[0] == min) {
                    return 0;
                }
                if (minCount == 1) {
                    if (mins[5] > 0) {
                        return 5;
                    }
                    if (mins[4] > 0) {
                        return 4;
                    }
                    if (mins[2] > 0) {
                        return 2;
                    }
                    if (mins[3] > 0) {
                        return 3;
                    }
                }
                return 1;
            }
            char c = msg.charAt(startpos + charsProcessed);
            charsProcessed++;
            // Characters 128..255 are extended ASCII, and as the weights below show they cost more
            // in every mode except base 256.
            boolean extended = c >= 128 && c <= 255;
            // ASCII: two digits share a codeword
            if (c >= '0' && c <= '9') {
                charCounts[0] += 0.5f;
            } else {
                // Any other character first rounds a pending half digit up to a whole codeword,
                // then adds 1, or 2 when extended. After "1" (0.5), a letter gives ceil(0.5) + 1 =
                // 2.
                charCounts[0] = (float) Math.ceil(charCounts[0]) + (extended ? 2.0f : 1.0f);
            }
            boolean digitOrSpace = c == ' ' || (c >= '0' && c <= '9');
            // C40 packs three characters into two codewords, so a native character (digit, space,
            // capital letter) costs 2/3. Any other character needs a shift, costing 4/3, or 8/3
            // when extended.
            charCounts[1] += (digitOrSpace || (c >= 'A' && c <= 'Z')) ? 2.0f / 3.0f : extended ? 8.0f / 3.0f : 4.0f / 3.0f;
            // Text mode mirrors C40, but lower-case letters are native instead of capitals.
            charCounts[2] += (digitOrSpace || (c >= 'a' && c <= 'z')) ? 2.0f / 3.0f : extended ? 8.0f / 3.0f : 4.0f / 3.0f;
            // X12 also packs three native characters into two codewords but has no shifts, so its
            // cost for other characters is the highest. EDIFACT packs four characters into three
            // codewords, hence 3/4 for a native one.
            charCounts[3] += isNativeX12(c) ? 2.0f / 3.0f : extended ? 13.0f / 3.0f : 10.0f / 3.0f;
            charCounts[4] += isNativeEdifact(c) ? 3.0f / 4.0f : extended ? 17.0f / 4.0f : 13.0f / 4.0f;
            // Base 256 costs exactly one codeword per character, extended or not.
            charCounts[5]++;
            // Decisions start after 4 characters and are retried after each further one. A mode
            // wins early only if it beats the rest by more than one codeword (the + 1). ASCII is
            // the exception, winning on any strict lead, and so is base 256, which also wins by
            // merely undercutting ASCII.
            if (charsProcessed >= 4) {
                Arrays.fill(mins, (byte) 0);
                Arrays.fill(intCharCounts, 0);
                findMinimums(charCounts, intCharCounts, mins);
                // n holds the whole-codeword costs that findMinimums just rounded up, indexed by
                // mode.
                int[] n = intCharCounts;
                if (n[0] < min(n[5], n[1], n[2], n[3], n[4])) {
                    return 0;
                }
                if (n[5] < n[0] || n[5] + 1 < min(n[1], n[2], n[3], n[4], Integer.MAX_VALUE)) {
                    return 5;
                }
                if (n[4] + 1 < min(n[5], n[1], n[2], n[3], n[0])) {
                    return 4;
                }
                if (n[2] + 1 < min(n[5], n[1], n[4], n[3], n[0])) {
                    return 2;
                }
                if (n[3] + 1 < min(n[5], n[1], n[4], n[2], n[0])) {
                    return 3;
                }
                // C40 must also lead ASCII, base 256, EDIFACT and text by more than one codeword,
                // and is then weighed against X12 on its own. A C40 strictly cheaper than X12
                // wins, a tie is settled by the characters ahead, and a cheaper X12 makes the loop
                // read on.
                if (n[1] + 1 < min(n[0], n[5], n[4], n[2], Integer.MAX_VALUE)) {
                    if (n[1] < n[3]) {
                        return 1;
                    }
                    if (n[1] == n[3]) {
                        // an X12 separator ahead settles the tie for X12
                        for (int p = startpos + charsProcessed + 1; p < msg.length(); p++) {
                            // Only characters from one past the current position on are scanned,
                            // and the first non-native X12 character ends the scan in favour of
                            // C40.
                            char tc = msg.charAt(p);
                            if (tc == '\r' || tc == '*' || tc == '>') {
                                return 3;
                            }
                            if (!isNativeX12(tc)) {
                                break;
                            }
                        }
                        return 1;
                    }
                }
            }
        }
    }

    private static int min(int a, int b, int c, int d, int e) {
        // Callers pass Integer.MAX_VALUE in a slot they don't need when comparing against only
        // four modes.
        return Math.min(Math.min(Math.min(a, b), Math.min(c, d)), e);
    }

    /**
     * Rounds every cost up to whole codewords into intCharCounts and marks in mins every mode that
     * ties for the lowest, clearing the marks when a lower value appears; it returns that lowest
     * value. Costs 2.5, 3 and 3.1 round to 3, 3 and 4, so the result is 3 with the first two
     * marked.
     */
    private static int findMinimums(float[] charCounts, int[] intCharCounts, byte[] mins) {
        int min = Integer.MAX_VALUE;
        for (int i = 0; i < 6; i++) {
            int current = intCharCounts[i] = (int) Math.ceil(charCounts[i]);
            if (min > current) {
                min = current;
                Arrays.fill(mins, (byte) 0);
            }
            if (min == current) {
                mins[i]++;
            }
        }
        return min;
    }

    private static boolean isNativeX12(char c) {
        return c == '\r' || c == '*' || c == '>' || c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }

    private static boolean isNativeEdifact(char c) {
        // EDIFACT's character set is the 6-bit range from space (32) to '^' (94).
        return c >= ' ' && c <= '^';
    }
}
