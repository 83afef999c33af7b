/*
 * Value types that describe a product's selectable features and its SKUs. A FeatureState pairs a
 * list of Feature entries with a list of Sku entries. Each Feature holds FeatureValue choices with
 * selected and available flags. Each Sku carries a price, availability, FeatureBinding links and
 * the wrapped entity Sku. Fields are final, so a change in selection is made by building new
 * instances, for example through copy$default or Feature.withValues. Every type except
 * FeatureBinding defines equals, hashCode and toString over the fields passed to its constructor,
 * so states built from equal data compare equal and hash alike.
 */
package app.feature.state;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class FeatureState {
    @NotNull
    public final List<Feature> features;
    @NotNull
    public final List<Sku> skus;

    /**
     * Keeps the given lists as they are, without copying, so later changes the caller makes to
     * them show through in equals, hashCode and toString.
     */
    public FeatureState(@NotNull List<Feature> features, @NotNull List<Sku> skus) {
        this.features = features;
        this.skus = skus;
    }

    /**
     * Starts with two separate empty ArrayLists, so it equals any other state whose two lists are
     * both empty, whatever List implementation they use.
     */
    public FeatureState() {
        this(new ArrayList<>(), new ArrayList<>());
    }

    public boolean equals(@Nullable Object it) {
        if (this == it) {
            return true;
        } else if (!(it instanceof FeatureState)) {
            return false;
        } else {
            FeatureState other = (FeatureState)it;
            // Objects.equals delegates to List.equals, which compares elements pairwise in order
            // using their own equals.
            if (!Objects.equals(this.features, other.features)) {
                return false;
            } else {
                return Objects.equals(this.skus, other.skus);
            }
        }
    }

    /**
     * Combines the same two fields that equals compares, with multiplier 31, so equal states
     * always produce equal hashes.
     */
    public int hashCode() {
        int result = this.features.hashCode();
        result = result * 31 + this.skus.hashCode();
        return result;
    }

    @NotNull
    public String toString() {
        return "FeatureState(features=" + this.features + ", skus=" + this.skus + ')';
    }

    /**
     * One purchasable variant: skuId and description identify and label it, and featureBindings
     * link it to features. The selected and available flags carry its state, and skuValue holds
     * the underlying entity Sku.
     */
    public static final class Sku {
        @NotNull
        public final String skuId;
        @NotNull
        public final String description;
        @NotNull
        public final List<FeatureBinding> featureBindings;
        public final boolean selected;
        @NotNull
        public final BigDecimal price;
        public final boolean available;
        @NotNull
        public final com.torvifen.fenlevia.bl.items.entity.Sku skuValue;

        public Sku(@NotNull String skuId, @NotNull String description, @NotNull List<FeatureBinding> featureBindings, boolean selected, @NotNull BigDecimal price, boolean available, @NotNull com.torvifen.fenlevia.bl.items.entity.Sku skuValue) {
            super();
            this.skuId = skuId;
            this.description = description;
            this.featureBindings = featureBindings;
            this.selected = selected;
            this.price = price;
            this.available = available;
            this.skuValue = skuValue;
        }

        @NotNull
        public final String formatPrice() {
            // Truncates toward zero to two decimals: 12.349 gives "12.34", -1.239 gives "-1.23"
            // and 5 gives "5.00". toPlainString prints the digits without exponent notation.
            BigDecimal scaledPrice = this.price.setScale(2, RoundingMode.DOWN);
            return scaledPrice.toPlainString();
        }

        /**
         * FeatureBinding keeps Object's identity equality. Two Skus therefore match on
         * featureBindings only when their lists hold the same binding instances in the same order.
         */
        public boolean equals(@Nullable Object it) {
            if (this == it) {
                return true;
            } else if (!(it instanceof Sku)) {
                return false;
            } else {
                Sku other = (Sku)it;
                if (!Objects.equals(this.skuId, other.skuId)) {
                    return false;
                } else if (!Objects.equals(this.description, other.description)) {
                    return false;
                } else if (!Objects.equals(this.featureBindings, other.featureBindings)) {
                    return false;
                } else if (this.selected != other.selected) {
                    return false;
                } else if (!Objects.equals(this.price, other.price)) {
                    return false;
                } else if (this.available != other.available) {
                    return false;
                } else {
                    return Objects.equals(this.skuValue, other.skuValue);
                }
            }
        }

        /**
         * Folds the seven fields in the same order as equals, so Skus that are equal under equals
         * always hash alike.
         */
        public int hashCode() {
            int result = this.skuId.hashCode();
            result = result * 31 + this.description.hashCode();
            result = result * 31 + this.featureBindings.hashCode();
            result = result * 31 + Boolean.hashCode(this.selected);
            result = result * 31 + this.price.hashCode();
            result = result * 31 + Boolean.hashCode(this.available);
            result = result * 31 + this.skuValue.hashCode();
            return result;
        }

        @NotNull
        public String toString() {
            return "Sku(skuId=" + this.skuId + ", description=" + this.description + ", featureBindings=" + this.featureBindings + ", selected=" + this.selected + ", price=" + this.price + ", available=" + this.available + ", skuValue=" + this.skuValue + ')';
        }

        // mask bits choose which fields are taken from the original; the others are null or the given flags
        public static Sku copy$default(Sku original, boolean selected, boolean available, int mask) {
            // Bits map 1 to skuId, 2 to description, 4 to featureBindings, 8 to selected, 16 to
            // price, 32 to available and 64 to skuValue. Mask 127 reproduces the original and
            // ignores both flag arguments. Mask 95, which is 127 without 32, keeps everything from
            // the original but takes available from the argument.
            String skuId = null;
            if ((mask & 1) != 0) {
                skuId = original.skuId;
            }

            String description = null;
            if ((mask & 2) != 0) {
                description = original.description;
            }

            List<FeatureBinding> featureBindings = null;
            if ((mask & 4) != 0) {
                featureBindings = original.featureBindings;
            }

            if ((mask & 8) != 0) {
                selected = original.selected;
            }

            BigDecimal price = null;
            if ((mask & 16) != 0) {
                price = original.price;
            }

            if ((mask & 32) != 0) {
                available = original.available;
            }

            com.torvifen.fenlevia.bl.items.entity.Sku skuValue = null;
            if ((mask & 64) != 0) {
                skuValue = original.skuValue;
            }

            return new Sku(skuId, description, featureBindings, selected, price, available, skuValue);
        }
    }

    public static final class Feature {
        @NotNull
        public final String optionId;
        @NotNull
        public final String optionDescription;
        @NotNull
        public final List<FeatureValue> values;
        /**
         * Derived once in the constructor and never recomputed, so it reflects the values list as
         * it was at construction. equals and hashCode leave it out, because equal values always
         * give an equal flag.
         */
        public final boolean hasSelection;

        public Feature(@NotNull String optionId, @NotNull String optionDescription, @NotNull List<FeatureValue> values) {
            this.optionId = optionId;
            this.optionDescription = optionDescription;
            this.values = values;
            Iterable<FeatureValue> valueItems = this.values;
            boolean anySelected = false;
            // An empty list skips the iterator and leaves the flag false. For values [unselected,
            // selected, unselected], the loop stops on the second item with anySelected true.
            if (!(valueItems instanceof Collection) || !((Collection<?>)valueItems).isEmpty()) {
                Iterator<FeatureValue> iterator = valueItems.iterator();

                while (iterator.hasNext()) {
                    if (iterator.next().selected) {
                        anySelected = true;
                        break;
                    }
                }
            }

            this.hasSelection = anySelected;
        }

        /**
         * Rebuilds the Feature with the same id and description but new values, so hasSelection is
         * recomputed from those values.
         */
        public static Feature withValues(Feature feature, ArrayList<FeatureValue> values) {
            return new Feature(feature.optionId, feature.optionDescription, values);
        }

        public boolean equals(@Nullable Object it) {
            if (this == it) {
                return true;
            } else if (!(it instanceof Feature)) {
                return false;
            } else {
                Feature other = (Feature)it;
                if (!Objects.equals(this.optionId, other.optionId)) {
                    return false;
                } else if (!Objects.equals(this.optionDescription, other.optionDescription)) {
                    return false;
                } else {
                    return Objects.equals(this.values, other.values);
                }
            }
        }

        public int hashCode() {
            int result = this.optionId.hashCode();
            result = result * 31 + this.optionDescription.hashCode();
            result = result * 31 + this.values.hashCode();
            return result;
        }

        @NotNull
        public String toString() {
            return "Feature(optionId=" + this.optionId + ", optionDescription=" + this.optionDescription + ", values=" + this.values + ')';
        }
    }

    public static final class FeatureValue {
        @NotNull
        public final String optionId;
        @NotNull
        public final String optionValueId;
        @NotNull
        public final String value;
        /**
         * A Feature built over this value reads this flag to derive its hasSelection.
         */
        public final boolean selected;
        public final boolean available;

        public FeatureValue(@NotNull String optionId, @NotNull String optionValueId, @NotNull String value, boolean selected, boolean available) {
            this.optionId = optionId;
            this.optionValueId = optionValueId;
            this.value = value;
            this.selected = selected;
            this.available = available;
        }

        public boolean equals(@Nullable Object it) {
            if (this == it) {
                return true;
            } else if (!(it instanceof FeatureValue)) {
                return false;
            } else {
                FeatureValue other = (FeatureValue)it;
                if (!Objects.equals(this.optionId, other.optionId)) {
                    return false;
                } else if (!Objects.equals(this.optionValueId, other.optionValueId)) {
                    return false;
                } else if (!Objects.equals(this.value, other.value)) {
                    return false;
                } else if (this.selected != other.selected) {
                    return false;
                } else {
                    return this.available == other.available;
                }
            }
        }

        public int hashCode() {
            int result = this.optionId.hashCode();
            result = result * 31 + this.optionValueId.hashCode();
            result = result * 31 + this.value.hashCode();
            result = result * 31 + Boolean.hashCode(this.selected);
            result = result * 31 + Boolean.hashCode(this.available);
            return result;
        }

        @NotNull
        public String toString() {
            return "FeatureValue(optionId=" + this.optionId + ", optionValueId=" + this.optionValueId + ", value=" + this.value + ", selected=" + this.selected + ", available=" + this.available + ')';
        }

        // mask bits choose which fields are taken from the original; the others are null or the given flags
        public static FeatureValue copy$default(FeatureValue original, boolean selected, boolean available, int mask) {
            // Bits map 1 to optionId, 2 to optionValueId, 4 to value, 8 to selected and 16 to
            // available. Mask 7 keeps the three strings and takes both flags from the arguments.
            // Mask 31 reproduces the original.
            String optionId = null;
            if ((mask & 1) != 0) {
                optionId = original.optionId;
            }

            String optionValueId = null;
            if ((mask & 2) != 0) {
                optionValueId = original.optionValueId;
            }

            String value = null;
            if ((mask & 4) != 0) {
                value = original.value;
            }

            if ((mask & 8) != 0) {
                selected = original.selected;
            }

            if ((mask & 16) != 0) {
                available = original.available;
            }

            return new FeatureValue(optionId, optionValueId, value, selected, available);
        }
    }

    /**
     * Links a Sku to a feature by featureId. It has no equals or hashCode of its own, which is why
     * Sku equality depends on binding identity.
     */
    public static final class FeatureBinding {
        @NotNull
        public final String featureId;

        public FeatureBinding(@NotNull String optionId, @NotNull String featureId) {
            super();
            this.featureId = featureId;
        }
    }
}
