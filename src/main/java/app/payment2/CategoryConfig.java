/*
 * Immutable pairing of a Category with a checked flag, compared over both fields, so the same
 * category with different flags gives two distinct values.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;
import com.torvifen.fenlevia.bl.items.entity.Category;


public final class CategoryConfig {

    public final Category category;

    public final boolean checked;

    /**
     * Category is rejected when null, which lets hashCode call category.hashCode without a guard;
     * checked is a primitive and needs no check.
     */
    public CategoryConfig(Category category, boolean checked) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
        this.checked = checked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryConfig)) {
            return false;
        }
        CategoryConfig categoryConfig = (CategoryConfig) obj;
        if (!Intrinsics.areEqual(this.category, categoryConfig.category)) {
            return false;
        }
        if (this.checked != categoryConfig.checked) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false, combined with the
        // usual 31 multiplier.
        return ((this.category.hashCode() * 31) + (this.checked ? 1231 : 1237));
    }

    @Override
    public final String toString() {
        return "CategoryConfig(category=" + this.category + ", checked=" + this.checked + ")";
    }

}
