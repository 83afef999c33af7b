/*
 * Defines sixteen setting keys, each a final nested subclass that passes a fixed string to the
 * base constructor and exposes a shared INSTANCE. Equality goes by class alone: any two objects of
 * the same subclass are equal, and objects of different subclasses never are. Each subclass
 * returns one constant hash, distinct from the other fifteen. The constructors are public, so
 * extra objects can be made, but they compare and hash exactly like INSTANCE.
 */
package app.ticket;

/**
 * The base type overrides neither equals nor hashCode, so any subclass that skipped those
 * overrides would fall back to identity comparison.
 */
public abstract class SettingKey {
    /**
     * Set once through the constructor and final. The subclasses' equals and hashCode never read
     * it, so keys compare by class even if two classes passed the same string.
     */
    public final String key;

    /**
     * Stores the string as given, with no null or blank check.
     */
    public SettingKey(String key) {
        this.key = key;
    }

    /**
     * Key object carrying the string LANGUAGE; toString returns the same text, so a logged key
     * reads like its stored string.
     */
    public static final class Language extends SettingKey {
        /**
         * Created once at class initialization and shared; the constructor is still public, and
         * any extra Language equals this one.
         */
        public static final Language INSTANCE = new Language();

        public Language() {
            super("LANGUAGE");
        }

        @Override
        public final String toString() {
            return "LANGUAGE";
        }

        /**
         * One constant for every instance, which keeps hashCode consistent with equals, since
         * equals accepts any Language.
         */
        @Override
        public final int hashCode() {
            return 1980681280;
        }

        /**
         * The identity check is only a shortcut; the instanceof test decides the result, so null
         * and other key types give false.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Language)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries CURRENCY_ROUNDING; like every key here, it is told apart from the others by its
     * class, not by comparing strings.
     */
    public static final class CurrencyRounding extends SettingKey {
        public static final CurrencyRounding INSTANCE = new CurrencyRounding();

        public CurrencyRounding() {
            super("CURRENCY_ROUNDING");
        }

        @Override
        public final String toString() {
            return "CURRENCY_ROUNDING";
        }

        @Override
        public final int hashCode() {
            // This constant differs from the constants of all fifteen other keys, so distinct keys
            // land apart in hash-based maps.
            return 1771885594;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CurrencyRounding)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries ADDITIONAL_CURRENCIES_ENABLED; the class is final, so the instanceof check in equals
     * matches this exact type only.
     */
    public static final class AdditionalCurrenciesEnabled extends SettingKey {
        public static final AdditionalCurrenciesEnabled INSTANCE = new AdditionalCurrenciesEnabled();

        public AdditionalCurrenciesEnabled() {
            super("ADDITIONAL_CURRENCIES_ENABLED");
        }

        @Override
        public final String toString() {
            return "ADDITIONAL_CURRENCIES_ENABLED";
        }

        @Override
        public final int hashCode() {
            // A negative constant is a valid hash; what matters is that it never varies between
            // instances.
            return -1090441599;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AdditionalCurrenciesEnabled)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries PAYMENTS_VISIBILITY; equals returns false for a key of any other type, even one
     * whose key string matched.
     */
    public static final class PaymentsVisibility extends SettingKey {
        public static final PaymentsVisibility INSTANCE = new PaymentsVisibility();

        public PaymentsVisibility() {
            super("PAYMENTS_VISIBILITY");
        }

        @Override
        public final String toString() {
            return "PAYMENTS_VISIBILITY";
        }

        @Override
        public final int hashCode() {
            return 2100161916;
        }

        /**
         * Accepts any PaymentsVisibility, so code comparing keys should use equals rather than ==
         * whenever a separately constructed object might be involved.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PaymentsVisibility)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries ORDERS_SETTINGS.
     */
    public static final class OrdersSettings extends SettingKey {
        public static final OrdersSettings INSTANCE = new OrdersSettings();

        public OrdersSettings() {
            super("ORDERS_SETTINGS");
        }

        @Override
        public final String toString() {
            return "ORDERS_SETTINGS";
        }

        @Override
        public final int hashCode() {
            return 745003605;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OrdersSettings)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries EXTERNAL_ORDERS_SETTINGS; as a separate class from OrdersSettings, it is never equal
     * to that key even though their strings share a suffix.
     */
    public static final class ExternalOrdersSettings extends SettingKey {
        public static final ExternalOrdersSettings INSTANCE = new ExternalOrdersSettings();

        public ExternalOrdersSettings() {
            super("EXTERNAL_ORDERS_SETTINGS");
        }

        @Override
        public final String toString() {
            return "EXTERNAL_ORDERS_SETTINGS";
        }

        @Override
        public final int hashCode() {
            return -286022479;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ExternalOrdersSettings)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries TSPAY; new Tspay() equals INSTANCE and hashes the same, so either works as a map
     * key.
     */
    public static final class Tspay extends SettingKey {
        public static final Tspay INSTANCE = new Tspay();

        public Tspay() {
            super("TSPAY");
        }

        @Override
        public final String toString() {
            return "TSPAY";
        }

        @Override
        public final int hashCode() {
            return -1745402431;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Tspay)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries DEBIT_CARDS.
     */
    public static final class DebitCards extends SettingKey {
        public static final DebitCards INSTANCE = new DebitCards();

        public DebitCards() {
            super("DEBIT_CARDS");
        }

        @Override
        public final String toString() {
            return "DEBIT_CARDS";
        }

        @Override
        public final int hashCode() {
            // A fixed literal, not derived from the key string, so editing the string passed to
            // super leaves this value unchanged.
            return -2002103256;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DebitCards)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries WALLET; its hash is a constant, so it cannot change while the key sits in a map.
     */
    public static final class Wallet extends SettingKey {
        public static final Wallet INSTANCE = new Wallet();

        public Wallet() {
            super("WALLET");
        }

        @Override
        public final String toString() {
            return "WALLET";
        }

        @Override
        public final int hashCode() {
            return 1796254433;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Wallet)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries RISTO; the key field and toString hold the same text, so either can be used where
     * the string is needed.
     */
    public static final class Risto extends SettingKey {
        public static final Risto INSTANCE = new Risto();

        public Risto() {
            super("RISTO");
        }

        @Override
        public final String toString() {
            return "RISTO";
        }

        @Override
        public final int hashCode() {
            return -1747543921;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Risto)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries CUSTOMER_DISPLAY; toString returns its own literal instead of reading key, so the
     * two strings must be edited together to stay in step.
     */
    public static final class CustomerDisplay extends SettingKey {
        public static final CustomerDisplay INSTANCE = new CustomerDisplay();

        public CustomerDisplay() {
            super("CUSTOMER_DISPLAY");
        }

        @Override
        public final String toString() {
            return "CUSTOMER_DISPLAY";
        }

        @Override
        public final int hashCode() {
            return 1158929961;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CustomerDisplay)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries POSTE_PAY, with an underscore the class name does not show, so the string cannot be
     * rebuilt mechanically from the class name.
     */
    public static final class PostePay extends SettingKey {
        public static final PostePay INSTANCE = new PostePay();

        public PostePay() {
            super("POSTE_PAY");
        }

        @Override
        public final String toString() {
            return "POSTE_PAY";
        }

        @Override
        public final int hashCode() {
            return 1762091270;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PostePay)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries CASH_FLOW.
     */
    public static final class CashFlow extends SettingKey {
        public static final CashFlow INSTANCE = new CashFlow();

        public CashFlow() {
            super("CASH_FLOW");
        }

        @Override
        public final String toString() {
            return "CASH_FLOW";
        }

        @Override
        public final int hashCode() {
            return 539368146;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CashFlow)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries RECONCILIATION_ENABLED.
     */
    public static final class ReconciliationEnabled extends SettingKey {
        public static final ReconciliationEnabled INSTANCE = new ReconciliationEnabled();

        public ReconciliationEnabled() {
            super("RECONCILIATION_ENABLED");
        }

        @Override
        public final String toString() {
            return "RECONCILIATION_ENABLED";
        }

        @Override
        public final int hashCode() {
            return 996570285;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ReconciliationEnabled)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries ITEMLISTS_ENABLED; here toString is declared after equals, which has no effect on
     * behavior.
     */
    public static final class ItemlistsEnabled extends SettingKey {
        public static final ItemlistsEnabled INSTANCE = new ItemlistsEnabled();

        public ItemlistsEnabled() {
            super("ITEMLISTS_ENABLED");
        }

        @Override
        public final int hashCode() {
            return -1877507012;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ItemlistsEnabled)) {
                return false;
            } else {
                return true;
            }
        }

        @Override
        public final String toString() {
            return "ITEMLISTS_ENABLED";
        }
    }

    /**
     * Carries EINVOICE_TO_SDI_SENDING_ENABLED and follows the same class-based equality and
     * fixed-hash pattern as the other keys.
     */
    public static final class EinvoiceToSdiSendingEnabled extends SettingKey {
        public static final EinvoiceToSdiSendingEnabled INSTANCE = new EinvoiceToSdiSendingEnabled();

        public EinvoiceToSdiSendingEnabled() {
            super("EINVOICE_TO_SDI_SENDING_ENABLED");
        }

        @Override
        public final String toString() {
            return "EINVOICE_TO_SDI_SENDING_ENABLED";
        }

        @Override
        public final int hashCode() {
            return 1090009664;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof EinvoiceToSdiSendingEnabled)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
