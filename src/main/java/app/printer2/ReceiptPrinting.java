/*
 * Static helpers that load a printer's department and payment mappings from storage, build the
 * driver for the configured printer model, start printing a bill and format text for fixed-width
 * receipt lines. printBill chains the steps: it reads the receipt document settings, calls
 * loadPrinterSettings with their printer id, attaches the document settings and company info,
 * creates the driver through createPrinterDriver and hands the bill to it. buildReceipt takes a
 * driver and a setting filled in this way, asks isZeroPriceBill whether the driver can be skipped,
 * and wraps the driver's response in a Receipt. The padding and truncation helpers pass text
 * through toAsciiText before measuring it, so lengths count characters after accents are stripped.
 */
package app.printer2;

import android.content.Context;
import android.content.res.Configuration;

import com.torvifen.fenlevia.app.db.settings.entity.AdditionalCurrencySettingValue;
import com.torvifen.fenlevia.bl.bill.entity.Bill;
import com.torvifen.fenlevia.bl.bill.entity.BillItem;
import com.torvifen.fenlevia.bl.documents.entity.DocumentSettings;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.managment.entity.CompanyInfo;
import com.torvifen.fenlevia.bl.organization.entity.Organization;
import com.torvifen.fenlevia.bl.printer.axon.entity.AxonTCPConfig;
import com.torvifen.fenlevia.bl.printer.axon.entity.impl.AxonTCPConfigImpl;
import com.torvifen.fenlevia.bl.printer.bixolon.entity.BixolonConfig;
import com.torvifen.fenlevia.bl.printer.bixolon.entity.impl.BixolonConfigImpl;
import com.torvifen.fenlevia.bl.printer.custom.entity.CustomConfig;
import com.torvifen.fenlevia.bl.printer.custom.entity.impl.CustomConfigImpl;
import com.torvifen.fenlevia.bl.printer.datecs.entity.DatecsConfig;
import com.torvifen.fenlevia.bl.printer.datecs.entity.impl.DatecsConfigImpl;
import com.torvifen.fenlevia.bl.printer.ditron.entity.DitronConfig;
import com.torvifen.fenlevia.bl.printer.ditron.entity.impl.DitronConfigImpl;
import com.torvifen.fenlevia.bl.printer.entity.DepartmentPrinterMap;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.entity.PrinterSetting;
import com.torvifen.fenlevia.bl.printer.entity.enumeration.PrinterModel;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterFilterImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterReceiptResponseImpl;
import com.torvifen.fenlevia.bl.printer.entity.impl.PrinterSettingImpl;
import com.torvifen.fenlevia.bl.printer.epson.entity.EPOSConfig;
import com.torvifen.fenlevia.bl.printer.epson.entity.impl.EPOSConfigImpl;
import com.torvifen.fenlevia.bl.printer.escpos.entity.EscPosConfig;
import com.torvifen.fenlevia.bl.printer.escpos.entity.impl.EscPosConfigImpl;
import com.torvifen.fenlevia.bl.printer.rch.entity.RCHConfig;
import com.torvifen.fenlevia.bl.printer.rch.entity.impl.RCHConfigImpl;
import com.torvifen.fenlevia.bl.receipt.entity.Receipt;
import com.torvifen.fenlevia.bl.receipt.entity.impl.ReceiptImpl;
import com.torvifen.fenlevia.bl.settings.entity.ApplicationSettings;
import com.torvifen.fenlevia.manager.AppConfigManager;
import com.torvifen.fenlevia.manager.BillDocumentSettingsManager;
import com.torvifen.fenlevia.manager.CurrencyManager;
import com.torvifen.fenlevia.storage.StorageHandle;

import app.bill.CrashReporter;
import app.bill.ReceiptUtils;
import app.helpers.LicenseUtils;
import app.reconciliation.SyncServiceException;
import app.resources5.StringIds;
import app.ticket.SettingKey;
import app.printer.axon.AxonTcpPrinter;
import app.printer.bixolon.BixolonPrinter2;
import app.printer.usb.CustomPrinter;
import app.printer.usb.UsbPrinter;
import app.printer.datecs.DatecsPrinter;
import app.printer.ditron.DitronPrinter;
import app.printer.epson.EposIpPrinter;
import app.printer.epson.EposSdkPrinter;
import app.printer.epson.EpsonFiscalPrinter;
import escpos.EscPosPrinter;
import locale.LocaleProvider;
import app.printer.stub.StubPrinterAdapter;
import app.printer3.PosinPrinter;
import query.QueryResult;
import app.printer.rch.RchPrinter;
import service.ServiceException;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReceiptPrinting {
    public static final String TAB = "  ";

    /**
     * Builds a setting holding only the two mapping collections; printBill adds the document
     * settings and company info afterwards. A storage failure on either query becomes a
     * PrinterException carrying a mapping-specific code, and the cause is not kept.
     */
    public static PrinterSettingImpl loadPrinterSettings(String idPrinter) throws PrinterException {
        PrinterSettingImpl setting = new PrinterSettingImpl();

        QueryResult<DepartmentPrinterMap> qres;
        try {
            qres = StorageHandle.getInstance().queryDepartmentPrinterMaps(idPrinter);
        } catch (SyncServiceException e) {
            throw new PrinterException(PrinterException.DEPARTMENT_MAPPING_MISSING);
        }

        // Keyed by department id, which is how the drivers look up a line's mapping; a later
        // record for the same department replaces the earlier one.
        final Map<String, DepartmentPrinterMap> items = new HashMap<>();
        for (final DepartmentPrinterMap departmentPrinterMap : qres.getRecords()) {
            items.put(departmentPrinterMap.getDepartment().getId(), departmentPrinterMap);
        }
        setting.setDepartmentPrinterMap(items);

        QueryResult paymentQres;
        try {
            paymentQres = StorageHandle.getInstance().queryPaymentPrinterMaps(idPrinter);
        } catch (SyncServiceException e) {
            throw new PrinterException(PrinterException.PAYMENT_MAPPING_MISSING);
        }
        // The payment records are copied into a new list and stored through setDaltaVel;
        // buildReceipt later passes them to the driver via getDaltaVel.
        setting.setDaltaVel(new ArrayList<>(paymentQres.getRecords()));

        return setting;
    }

    /**
     * Returns an empty string when the bill has neither prepaid transaction, and the fidelity
     * transaction wins when both are set. len and conRigheSeparatr are unboxed, so neither may be
     * null; with conRigheSeparatr true and len 4 the block is wrapped in "----\n" lines.
     */
    public static String buildFidelityText(Integer len, Context context, Bill bill, String exchange, Boolean conRigheSeparatr) {
        String fidelityText = "";
        if (bill.getFidelityPrepayedTransaction() != null) {
            if (conRigheSeparatr) {
                fidelityText = StringUtils.repeat("-", len) + "\n";
            }

            // A device id takes precedence over a card value; if both are null, no identifying
            // line is written, but the balance line still is.
            if (bill.getFidelityPrepayedTransaction().getIdAppCustomerDevice() != null) {
                fidelityText += context.getString(StringIds.fidelity_prepaid_dialog_loyalty) + "\n";

            } else if (bill.getFidelityPrepayedTransaction().getCardValue() != null) {
                fidelityText += context.getString(StringIds.fidelity_customer_card_number) + ": " + bill.getFidelityPrepayedTransaction().getCardValue() + "\n";
            }
            // The balance and bonus amounts are followed by the exchange text, for example "…
            // 12,50 EUR" when exchange is "EUR".
            fidelityText += context.getString(StringIds.nice_card_balance) + ": " + ReceiptUtils.formatMoney(bill.getFidelityPrepayedTransaction().getUpdatedBalance()) + " " + exchange + "\n";
            if (bill.getFidelityPrepayedTransaction().getBonus() != null) {
                fidelityText += "Bonus : " + ReceiptUtils.formatMoney(bill.getFidelityPrepayedTransaction().getBonus()) + " " + exchange + "\n";
            }
            if (conRigheSeparatr) {
                fidelityText += StringUtils.repeat("-", len) + "\n";
            }
        } else if (bill.getDramelorPrepayedTransaction() != null) {
            if (conRigheSeparatr) {
                fidelityText = StringUtils.repeat("-", len) + "\n";
            }

            fidelityText += context.getString(StringIds.fidelity_customer_card_number) + ": " + bill.getDramelorPrepayedTransaction().getCardValue() + "\n";

            if (conRigheSeparatr) {
                fidelityText += StringUtils.repeat("-", len) + "\n";
            }
        }
        return fidelityText;
    }

    /**
     * The name line is always written, empty when the name is null. Zip code, city and district
     * share one line, for example "00100, Roma (RM)", and the result has no trailing newline.
     */
    public static String buildOrganizationHeader(Organization organization, Context context) {

        StringBuilder sb = new StringBuilder();

        sb.append(String.format("%1$s\n", organization.getName() != null ? organization.getName() : ""));

        if (organization.getStreet() != null) {
            sb.append(organization.getStreet());
            sb.append("\n");
        }

        if (organization.getZipcode() != null) {
            sb.append(organization.getZipcode());
            sb.append(", ");
        }
        if (organization.getCity() != null) {
            sb.append(organization.getCity());
        }
        if (organization.getDistrict() != null) {
            sb.append(" (");
            sb.append(organization.getDistrict());
            sb.append(")");
        }

        // The VAT and tax code lines start with their own newline, so they follow the address line
        // without leaving a blank line.
        if (organization.getVatNumber() != null) {
            sb.append("\n");
            sb.append(context.getString(StringIds.printer_invoice_organization_vat_number, organization.getVatNumber()));
        }

        if (organization.getTaxCode() != null) {
            sb.append("\n");
            sb.append(context.getString(StringIds.printer_invoice_organization_cf_number, organization.getTaxCode()));
        }

        return sb.toString();
    }

    /**
     * Text longer than size is cut by truncateText, which also converts it to ASCII; shorter text
     * is centered unchanged, so "AB" with size 5 becomes " AB  ", with the odd extra space on the
     * right.
     */
    public static String centerText(String text, int size) {
        if (text.length() > size)
            return truncateText(text, size);

        return StringUtils.center(text, size);
    }

    /**
     * Null is returned as is. The explicit replacements come first because these symbols have no
     * decomposition and would otherwise fall through to '?' below.
     */
    public static String toAsciiText(String text) {
        if (text == null) return text;

        text = text
                .replace("$", "S")
                .replace("°", "o")
                .replace("&", "E")
                .replace("€", "e")
                .replace("£", "L")
                .replace("~", " ")
                .replace("’", "'");

        // NFD splits accented letters into a base letter plus combining marks, and removing the
        // marks turns "è" into "e".
        text = Normalizer
                .normalize(text, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");

        // characters outside US-ASCII become '?'
        return new String(text.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * Returns the first non-null description by priority, never null. A sku with an item uses its
     * receipt description, then its label. A line without a sku but with a shared-bill reason uses
     * the reason's description. Anything else falls back to the department's receipt description
     * or label. A sku whose item is null skips the reason branch, because that branch needs the
     * sku to be null.
     */
    public static String getItemDescription(BillItem item) {
        String description = "";

        if (item.getSku() != null && item.getSku().getItem() != null) {
            if (item.getSku().getDescriptionReceipt() != null) {
                description = item.getSku().getDescriptionReceipt();
            } else if (item.getSku().getDescriptionLabel() != null) {
                description = item.getSku().getDescriptionLabel();
            }
        } else if (item.getSku() == null && item.getSharedBillReason() != null) {
            description = item.getSharedBillReason().getDescription();
        } else if (item.getDepartment() != null) {
            if (item.getDepartment().getDescriptionReceipt() != null) {
                description = item.getDepartment().getDescriptionReceipt();
            } else if (item.getDepartment().getDescriptionLabel() != null) {
                description = item.getDepartment().getDescriptionLabel();
            }
        }

        return description != null ? description : "";
    }

    /**
     * Prefers the order-ticket description, then the receipt description, then the label; a null
     * sku gives "". The result is converted to ASCII and is never null, since each branch assigns
     * only a non-null value.
     */
    public static String getOrderTicketDescription(Sku sku) {
        String description = "";

        if (sku != null) {
            if (sku.getDescriptionOrderTicket() != null) {
                description = sku.getDescriptionOrderTicket();
            } else if (sku.getDescriptionReceipt() != null) {
                description = sku.getDescriptionReceipt();
            } else if (sku.getDescriptionLabel() != null) {
                description = sku.getDescriptionLabel();
            }
        }

        description = toAsciiText(description);
        return description;
    }

    /**
     * Throws DEFAULT_PRINTER_MISSING when the receipt document settings name no printer. Any
     * failure while loading mappings or creating the driver propagates before the driver sees the
     * bill. The returned handle carries the same driver and setting that buildReceipt takes as
     * parameters.
     */
    public static PrinterHandle printBill(final Context context, final Bill bill) throws PrinterException {
        DocumentSettings settings;
        String idPrinter;
        PrinterSettingImpl printerSetting;
        settings = StorageHandle.getInstance().loadReceiptDocumentSettings();

        idPrinter = settings.getIdPrinter();
        if (idPrinter == null) {
            throw new PrinterException(PrinterException.DEFAULT_PRINTER_MISSING);
        }

        printerSetting = loadPrinterSettings(idPrinter);
        // The document settings and company info must be attached before the setting is used,
        // because buildReceipt reads them from it without null checks.
        printerSetting.setDocumentSettings(settings);
        printerSetting.setCompanyInfo(StorageHandle.getInstance().loadCompanyInfo());

        final PrinterDriver printerDriver = createPrinterDriver(context, idPrinter);
        PrinterHandle handle = new PrinterHandle();
        handle.driver = printerDriver;
        handle.setting = printerSetting;

        printerDriver.onBillPrinted(bill, printerSetting);

        return handle;
    }


    /**
     * text must not be null, because toAsciiText returns null for it, and size must not be
     * negative. Longer text keeps its first size characters; shorter text is padded with spaces on
     * the left, so "12,50" with size 8 gives "   12,50".
     */
    public static String leftPadText(String text, int size) {
        String fixedText = toAsciiText(text);
        int padLen = size - fixedText.length();

        if (padLen < 0)
            return fixedText.subSequence(0, size).toString();
        else
            return StringUtils.leftPad(fixedText, size, " ");
    }

    /**
     * Splits the description into chunks of width minus the accessory length and right-pads every
     * line to width. Only the first line carries the accessory, and later lines are indented by
     * the same number of spaces. width must exceed the accessory length, and an empty description
     * gives an empty list. Text is not converted to ASCII here.
     */
    public static ArrayList<String> wrapItemText(String itemDescription, String accessory, Integer width) {
        ArrayList<String> descriptionsArray = new ArrayList<>();
        int wrappedLineLen = width - accessory.length();
        // Ceiling division: a 25-character description with width 12 and accessory "2x " gives
        // chunks of 9 and (25 + 8) / 9 = 3 lines of 9, 9 and 7 characters.
        String[] lines = new String[(itemDescription.length() + wrappedLineLen - 1) / wrappedLineLen];
        for (int i = 0, offset = 0; i < lines.length; ++i, offset += wrappedLineLen) {
            lines[i] = itemDescription.substring(offset, Math.min(itemDescription.length(), offset + wrappedLineLen));
        }


        for (int index = 0; index < lines.length; index++) {
            String dscr = lines[index];
            // A blank accessory, made only of whitespace, is replaced by spaces of the same
            // length, so the first line lines up with the rest.
            if (index == 0 && !accessory.trim().isEmpty()) {
                descriptionsArray.add(StringUtils.rightPad(accessory + dscr, width));
            } else {
                descriptionsArray.add(StringUtils.rightPad(StringUtils.repeat(" ", accessory.length()) + dscr, width));
            }
        }

        return descriptionsArray;
    }

    /**
     * Skips the driver for zero-price bills and builds the Receipt from a response whose number is
     * 0 and whose other fields keep their defaults. setting must carry document settings, since
     * both branches read the printer id from them. The receipt gets a fresh random id and the
     * printer id from the document settings.
     */
    public static Receipt buildReceipt(Bill bill, PrinterDriver driver, PrinterSetting setting, ReceiptData observer) {
        // A missing print-operator-info setting counts as false.
        final boolean printOperatorInfo = (BillDocumentSettingsManager.getInstance().getSettings().getPrintOperatorInfo() != null) ? BillDocumentSettingsManager.getInstance().getSettings().getPrintOperatorInfo() : false;

        final CompanyInfo companyInfo = setting.getCompanyInfo();
        final Map<String, DepartmentPrinterMap> departmentPrinterMapMap = setting.getDepartmentPrinterMap();
        final DocumentSettings documentSettings = setting.getDocumentSettings();

        PrinterReceiptResponseImpl res;
        // forceZeroPrint is true here, so a bill whose items are all non-fiscal is never sent to
        // the driver, even when zero-price printing is enabled.
        if (isZeroPriceBill(bill, true)) {
            res = new PrinterReceiptResponseImpl();
            res.number = 0L;
        } else {
            res = driver.printReceipt(
                    companyInfo,
                    printOperatorInfo,
                    bill,
                    departmentPrinterMapMap,
                    setting.getDaltaVel(),
                    documentSettings.getCourtesySentence(),
                    observer
            );
        }

        final Receipt receipt = new ReceiptImpl()
                .setIdBill(bill.getId())
                .setIdPrinter(documentSettings.getIdPrinter())
                .setNumber(res.number)
                .setZNumber(res.zNumber)
                .setReceiptUrl(res.receiptUrl)
                .setBill(bill)
                .setId(LicenseUtils.randomUuid());

        return receipt;
    }

    /**
     * Looks up the printer by id among live records; a storage failure becomes PRINTER_NOT_FOUND.
     * The model selects the driver class, and most models first parse the stored JSON config into
     * a model-specific config object, throwing PRINTER_CONFIG_WRONG when parsing fails. Unlisted
     * models throw PRINTER_MODEL_UNKNOW.
     */
    public static ReceiptPrinter createPrinterDriver(Context context, String idPrinter) throws PrinterException {
        Printer printer;
        try {
            final PrinterFilterImpl filter = new PrinterFilterImpl();
            filter.id = new String[]{idPrinter};
            filter.live = Boolean.TRUE;

            printer = StorageHandle.getInstance().findPrinter(filter);
        } catch (SyncServiceException e) {
            throw new PrinterException(PrinterException.PRINTER_NOT_FOUND);
        }

        // Drivers get a context whose configuration uses LocaleProvider's locale, so string
        // resources they resolve follow that locale rather than the caller's configuration.
        final Configuration configuration = new Configuration();
        configuration.setLocale(LocaleProvider.getLocale());
        final Context localizedContext = context.createConfigurationContext(configuration);
        ApplicationSettings applicationSettings = AppConfigManager.getInstance().applicationSettings;
        AdditionalCurrencySettingValue additionalCurrencySettingValue = null;
        // A failure to read the additional-currency setting is not fatal; the driver is built with
        // a null value for it.
        try {
            additionalCurrencySettingValue = (AdditionalCurrencySettingValue) StorageHandle.getInstance().execute(SettingKey.AdditionalCurrenciesEnabled.INSTANCE);
        } catch (ServiceException e) {
            // the additional currency setting stays null
        }

        // Every driver receives the same shared options: automatic print, zero-price printing, the
        // current currency code and the additional-currency setting.
        final PrinterConfig printerConfig = new PrinterConfig(
                applicationSettings.getAutomaticPrint(),
                applicationSettings.getPrintZeroPrice(),
                CurrencyManager.getInstance().getCurrency().getCode(),
                additionalCurrencySettingValue
        );

        final CrashReporter crashReporter = CrashReporter.getInstance();

        switch (printer.getModel()) {
            case EPSON_FP81II:
            case EPSON_FP90III:

            case EPSON_RT_10:
            case EPSON_ERECEIPT:
            case EPSON_FP90III_RT:
            case EPSON_FP81II_RT:

                // These fiscal models and the TM-T88V-i below receive the raw config string and
                // parse it themselves.
                return new EpsonFiscalPrinter(localizedContext, printer.getConfig(), printer.getModel(), printerConfig, crashReporter);

            case EPSON_TMT88V_I:
                return new EposIpPrinter(localizedContext, printer.getConfig(), printer.getModel(), printerConfig, crashReporter);

            case EPSON_TMT70:
            case EPSON_TMU220:
            case EPSON_TMT90II:
            case EPSON_TMT82II:
            case EPSON_TMT82:
            case EPSON_TMT88V:
            case EPSON_TMT81II:
            case EPSON_TMT70II:
            case EPSON_TMT20:
            case EPSON_TMP20:
            case EPSON_TMT20II:
            case EPSON_TMP80:
            case EPSON_TMP60:
            case EPSON_TMP60II: {
                final EPOSConfig eposConfig;
                try {
                    eposConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), EPOSConfigImpl.class);
                } catch (JSONSerializerException | JSONException e) {
                    throw new PrinterException(PrinterException.PRINTER_CONFIG_WRONG);
                }

                return new EposSdkPrinter(
                        localizedContext,
                        eposConfig,
                        printer.getModel(),
                        printerConfig,
                        crashReporter
                );
            }

            case AXON_TP07F:
            case AXON_TP07FR:
            case AXON_SF20:
            case AXON_SF20_RT:
            case AXON_RT_10: {
                final AxonTCPConfig axonConfig;
                try {
                    axonConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), AxonTCPConfigImpl.class);
                } catch (JSONSerializerException | JSONException e) {
                    throw new PrinterException(PrinterException.PRINTER_CONFIG_WRONG);
                }

                return new AxonTcpPrinter(localizedContext, axonConfig, printer.getModel(), printerConfig, crashReporter);
            }

            case RCH_PRINT_F:
            case RCH_PRINT_F_RT:
            case RCH_RT_10: {
                final RCHConfig rchConfig;
                try {
                    rchConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), RCHConfigImpl.class);
                } catch (JSONSerializerException | JSONException e) {
                    throw new PrinterException(PrinterException.PRINTER_CONFIG_WRONG);
                }

                return new RchPrinter(localizedContext, rchConfig, printer.getModel(), printerConfig, crashReporter);
            }

            case DITRON_QUADRA_ETH: {
                final DitronConfig ditronConfig;
                try {
                    ditronConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), DitronConfigImpl.class);
                } catch (JSONSerializerException | JSONException e) {
                    throw new PrinterException(PrinterException.PRINTER_CONFIG_WRONG);
                }
                return new DitronPrinter(localizedContext, ditronConfig, printer.getModel(), printerConfig, crashReporter);
            }

            case CUSTOM_Q3F:
            case CUSTOM_K3F:
            case CUSTOM_MAX_COM:

            case CUSTOM_BIG_II:
            case CUSTOM_BIG_II_TOUCH:

            case FASY_WIND_KEY:
            case FASY_WIND_TOUCH:
            case FASY_MISTRAL_COM:
            case FASY_NEXT_F:

            case CUSTOM_DLL_RT:
            case CUSTOM_RT_10: {
                final CustomConfig customConfig;
                try {
                    customConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), CustomConfigImpl.class);
                } catch (JSONSerializerException | JSONException e) {
                    throw new PrinterException(PrinterException.PRINTER_CONFIG_WRONG);
                }

                return new CustomPrinter(localizedContext, customConfig, printer.getModel(), printerConfig, crashReporter);
            }

            case BIXOLON_SRP: {
                final BixolonConfig bixolonConfig;
                try {
                    bixolonConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), BixolonConfigImpl.class);
                } catch (JSONSerializerException | JSONException e) {
                    throw new PrinterException(PrinterException.PRINTER_CONFIG_WRONG);
                }

                return new BixolonPrinter2(localizedContext, bixolonConfig, printer.getModel(), printerConfig, crashReporter);
            }


            case ESC_POS:
            case CUSTOM_ESC_POS: {
                final EscPosConfig escPosConfig;
                try {
                    escPosConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), EscPosConfigImpl.class);
                } catch (JSONSerializerException | JSONException e) {
                    throw new PrinterException(PrinterException.PRINTER_CONFIG_WRONG);
                }
                return new EscPosPrinter(localizedContext, escPosConfig, printer.getModel(), printerConfig, crashReporter);
            }

            // The Posin, USB and mock drivers take no stored config, and two of them are given a
            // fixed model constant instead of the printer's own model.
            case POSIN:
                return new PosinPrinter(localizedContext, PrinterModel.POSIN, printerConfig, crashReporter);


            case VPK80III:
                return new UsbPrinter(localizedContext, printer.getModel(), printerConfig, crashReporter);

            case DATECS_DP25: {
                final DatecsConfig datecsConfig;
                try {
                    datecsConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), DatecsConfigImpl.class);
                } catch (JSONSerializerException | JSONException e) {
                    throw new PrinterException(PrinterException.PRINTER_CONFIG_WRONG);
                }
                return new DatecsPrinter(localizedContext, datecsConfig, printer.getModel(), printerConfig, crashReporter);
            }

            case MOCK:
                return new StubPrinterAdapter(localizedContext, PrinterModel.MOCK, printerConfig, crashReporter);

            default:
                throw new PrinterException(PrinterException.PRINTER_MODEL_UNKNOW);
        }
    }

    /**
     * Like leftPadText, but pads on the right with padChar, so "Total" with size 8 and padChar "."
     * gives "Total..."; StringUtils pads with spaces when padChar is null or empty. text must not
     * be null and size must not be negative.
     */
    public static String rightPadText(String text, int size, String padChar) {
        String fixedText = toAsciiText(text);
        int padLen = size - fixedText.length();

        if (padLen < 0)
            return fixedText.subSequence(0, size).toString();
        else
            return StringUtils.rightPad(fixedText, size, padChar);
    }

    /**
     * Returns true when the bill can skip the printer. With forceZeroPrint set, a true result from
     * n_2's allItemsNonFiscal decides at once. Otherwise, enabling zero-price printing makes every
     * bill count as non-zero. Failing both, the bill is zero-price unless a line that is not a
     * subtotal has a non-zero price.
     */
    public static boolean isZeroPriceBill(Bill bill, boolean forceZeroPrint) {
        if (forceZeroPrint && com.bugsnag.android.n_2.allItemsNonFiscal(bill))
            return true;

        if (AppConfigManager.getInstance().applicationSettings.getPrintZeroPrice()) {
            return false;
        }
        List<BillItem> items = bill.getItems();
        if (items != null) {
            for (BillItem item : items) {
                // Subtotal lines are ignored, so a bill whose only non-zero amount is on a
                // subtotal line still counts as zero-price.
                if (item.getSubtotal() != null && item.getSubtotal()) {
                    continue;
                }
                // compareTo ignores scale, so 0.00 counts as zero while a negative price does not;
                // a null price is skipped, and a bill with no items, or a null item list, returns
                // true.
                if (item.getPrice() != null && item.getPrice().compareTo(BigDecimal.ZERO) != 0)
                    return false;
            }
        }

        return true;
    }

    /**
     * The length is checked after ASCII conversion, so stripped accents do not count; text must
     * not be null, and a result longer than size keeps its first size characters.
     */
    public static String truncateText(String text, int size) {
        String fixedText = toAsciiText(text);

        if (fixedText.length() > size)
            return fixedText.subSequence(0, size).toString();
        else
            return fixedText;
    }
}
