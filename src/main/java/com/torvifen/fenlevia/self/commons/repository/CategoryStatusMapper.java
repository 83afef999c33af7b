/*
 * Turns a list of categories into a read-only list of CategoryConfig pairs, each category paired
 * with an enabled flag. The flag is read from the private "category" SharedPreferences of the
 * repository's configuration manager. The class is a one-argument Kotlin function built around the
 * repository it is given.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvifen.fenlevia.bl.items.entity.Category;
import com.torvifen.fenlevia.self.commons.manager.CategoryConfigurationManager;
import app.payment2.CategoryConfig;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CategoryStatusMapper extends Lambda implements Function1 {
    public final CategoryRepository repository;

    @Override
    public final Object invoke(Object obj) {
        List c = (List) obj;
        Intrinsics.checkNotNullParameter(c, "c");
        // Both the manager and its application must already be injected. If either is unset, an
        // UninitializedPropertyAccessException is thrown and no preferences are read.
        CategoryConfigurationManager categoryConfigurationManager = this.repository.mCategoryConfigurationManager;
        if (categoryConfigurationManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCategoryConfigurationManager");
            throw null;
        }
        List result;
        // Reading inside the manager's monitor keeps this from interleaving with any other code
        // that synchronizes on the same manager.
        synchronized (categoryConfigurationManager) {
            Context context = categoryConfigurationManager.mApplication;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mApplication");
                throw null;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("category", Context.MODE_PRIVATE);
            ArrayList arrayList = new ArrayList();
            Iterator it = c.iterator();
            while (it.hasNext()) {
                Category category = (Category) it.next();
                // The key is category_ plus the id, so id 42 reads category_42, and a missing key
                // counts as enabled. Input order is kept.
                arrayList.add(new CategoryConfig(category, sharedPreferences.getBoolean("category_" + category.getId(), true)));
            }
            result = CollectionsKt.toList(arrayList);
        }
        return result;
    }

    public CategoryStatusMapper(CategoryRepository categoryRepository) {
        // Declares arity 1 to the Kotlin Lambda base.
        super(1);
        this.repository = categoryRepository;
    }
}
