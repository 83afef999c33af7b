/*
 * Maps WalletType ordinals to switch labels: CREDIT to 1, DEBIT to 2 and every other constant to
 * 0. NoSuchFieldError is caught, so a constant that is absent leaves its slot at 0.
 */
package app.network.entities;

public final class WalletTypeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[WalletType.values().length];
        try {
            mapping[WalletType.CREDIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WalletType.DEBIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
