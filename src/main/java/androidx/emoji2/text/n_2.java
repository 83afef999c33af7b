/*
 * Static rules over order items, catalogue entities and orders: flags read null-safely, texts
 * picked by the app's language with a fallback, failed print responses filtered out, and order
 * destinations, contacts and due times built as text. The text builders share join, which trims
 * parts, drops blank ones and yields null when nothing is left, so a caller can hide an empty
 * field.
 */
package androidx.emoji2.text;

import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersMobileCommerceSettings;
import com.torvifen.fenlevia.app.db.settings.entity.ExternalOrdersSettingsValue;
import com.torvifen.fenlevia.app.db.settings.entity.OrdersDeliverySettings;
import com.torvifen.fenlevia.app.db.settings.entity.OrdersSettingsValue;
import com.torvifen.fenlevia.bl.bill.entity.DocumentOrder;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Option;
import com.torvifen.fenlevia.bl.items.entity.OptionValue;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.menu.entity.Course;
import com.torvifen.fenlevia.bl.risto.entity.OrderItem;
import com.torvifen.fenlevia.workstation.WorkstationPrintResponse;
import com.torvifen.fenlevia.workstation.WorkstationPrintResponseFailure;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import locale.LocaleProvider;

/**
 * Static code the shrinker merged into one class: the app's small rules on order items,
 * catalogue texts and external orders.
 */
public final class n_2 {

    private n_2() {
    }

    /** A menu entry belongs to a menu item: it is billed and totalled through its menu. */
    public static boolean isMenuEntry(OrderItem orderItem) {
        // Any non-null parent id counts, whatever its value.
        return orderItem.getIdMenuOrderItem() != null;
    }

    /** The item is a menu (it holds entries chosen per course). */
    public static boolean isMenu(OrderItem orderItem) {
        // Boolean.TRUE.equals treats a null flag as false, so an item whose flag was never set is
        // not a menu; the composition check works the same way.
        return Boolean.TRUE.equals(orderItem.getMenu());
    }

    /** The item is a composition (its entries are its components). */
    public static boolean isComposition(OrderItem orderItem) {
        return Boolean.TRUE.equals(orderItem.getComposition());
    }

    /** How many of a menu entry were chosen; one when not set. */
    public static BigDecimal menuEntryQuantity(OrderItem menuEntry) {
        // A null quantity counts as one.
        return menuEntry.getQuantity() != null ? menuEntry.getQuantity() : BigDecimal.ONE;
    }

    /** The item's description in the app's language. */
    public static String itemDescription(Item item) {
        return localized(item.getLocalizedDescriptions(), item.getDescription());
    }

    /** The item's label in the app's language: the short name of its tile. */
    public static String itemLabel(Item item) {
        String label = localized(item.getLocalizedDescriptionLabels(), item.getDescriptionLabel());
        // A matching label entry whose text is null also falls back to the description, because
        // only a null result is tested here.
        return label != null ? label : itemDescription(item);
    }

    /** The course's description in the app's language. */
    public static String courseDescription(Course course) {
        return localized(course.getLocalizedDescriptions(), course.getDescription());
    }

    /** The option's description in the app's language. */
    public static String optionDescription(Option option) {
        return localized(option.getLocalizedDescriptions(), option.getDescription());
    }

    /** The sku's label (its variant) in the app's language. */
    public static String skuLabel(Sku sku) {
        return localized(sku.getLocalizedDescriptionLabels(), sku.getDescriptionLabel());
    }

    /** The name of a sku: its own label for an item with variants, else the item's description. */
    public static String skuName(Sku sku) {
        Item item = sku.getItem();
        // A sku with no item uses its own label; example: the sku of an item without the
        // multivariant flag is named by the item's description.
        return item == null || Boolean.TRUE.equals(item.getMultivariant()) ? skuLabel(sku) : itemDescription(item);
    }

    /** The option value in the app's language. */
    public static String optionValueText(OptionValue optionValue) {
        return localized(optionValue.getLocalizedValues(), optionValue.getValue());
    }

    /** The text of the first entry in the app's language (the locale's case ignored), else fallback. */
    private static String localized(List<LocalizedString> texts, String fallback) {
        if (texts != null) {
            // Each entry's locale is lowercased with Locale.ROOT before the comparison but the
            // language is compared as returned, so a match needs it in lowercase. The first
            // matching entry wins even when its value is null; a null list or no match gives the
            // fallback.
            String language = LocaleProvider.getLanguage();
            for (LocalizedString text : texts) {
                if (text.getLocale() != null && text.getLocale().toLowerCase(Locale.ROOT).equals(language)) {
                    return text.getValue();
                }
            }
        }
        return fallback;
    }

    /** The print responses that failed. */
    public static List<WorkstationPrintResponseFailure> failedPrintResponses(List<? extends WorkstationPrintResponse> responses) {
        // A new list in input order; responses of any other type are dropped, and a null list
        // throws NullPointerException.
        List<WorkstationPrintResponseFailure> failures = new ArrayList<>();
        for (WorkstationPrintResponse response : responses) {
            if (response instanceof WorkstationPrintResponseFailure) {
                failures.add((WorkstationPrintResponseFailure) response);
            }
        }
        return failures;
    }

    /** Where a delivery or pick-up order goes: the address lines and the transport note. */
    public static String deliveryDestination(DocumentOrder order) {
        // Zip code and city share one line; example: zip code and city blank with street and
        // country set give two lines, street then country.
        String zipcodeCity = join(" ", order.getDestinationZipcode(), order.getDestinationCity());
        return join("\n", order.getDestinationStreet(), zipcodeCity, order.getDestinationDistrict(),
                order.getDestinationCountry(), order.getTransportNote());
    }

    /** Where an order of the other delivery mode goes: the mode's name from the settings and the destination. */
    public static String otherDeliveryDestination(DocumentOrder order, ExternalOrdersSettingsValue externalSettings, OrdersSettingsValue ordersSettings) {
        OrdersDeliverySettings delivery = ordersSettings.getDelivery();
        ExternalOrdersMobileCommerceSettings mobileCommerce = externalSettings.getMobileCommerce();
        // The name from the orders settings wins, and the mobile commerce name is used only when
        // that is null; both settings objects must be non-null.
        String name = delivery != null ? delivery.getOtherDeliveryName() : null;
        if (name == null && mobileCommerce != null) {
            name = mobileCommerce.getOtherDeliveryName();
        }
        return join("\n", name, order.getOtherDeliveryDestination());
    }

    /** The customer's contact on an order: the phone number. */
    public static String customerContact(DocumentOrder order) {
        // Gives the trimmed phone number, or null when it is blank or missing.
        return join("\n", order.getPhoneNumber());
    }

    /** When the order is due: the due time, else the due day. */
    public static String dueTimeText(DocumentOrder order) {
        Date dueDatetime = order.getDueDatetime();
        if (dueDatetime != null) {
            // Formatted with SHORT styles in the default locale and time zone; the result is null
            // when neither the due time nor the due day is set.
            return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(dueDatetime);
        }
        Date dueDate = order.getDueDate();
        return dueDate != null ? DateFormat.getDateInstance(DateFormat.SHORT).format(dueDate) : null;
    }

    /** The parts that are not blank, joined by the separator; null when none is left. */
    private static String join(String separator, String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // Parts are trimmed and blank ones skipped, and the separator goes only between kept
            // parts, so the result never starts or ends with it.
            if (part != null && !part.trim().isEmpty()) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part.trim());
            }
        }
        return builder.length() > 0 ? builder.toString() : null;
    }
}
