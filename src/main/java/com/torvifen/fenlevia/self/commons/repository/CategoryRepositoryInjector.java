/*
 * Static setters in the shape of a Dagger MembersInjector for CategoryRepository's application and
 * category configuration manager. CategoryStatusMapper throws if the manager field is still unset
 * when it runs.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;

import com.torvifen.fenlevia.self.commons.manager.CategoryConfigurationManager;
import dagger.MembersInjector;

public abstract class CategoryRepositoryInjector implements MembersInjector<CategoryRepository> {
    public static void injectApplication(CategoryRepository categoryRepository, Application application) {
        categoryRepository.mApplication = application;
    }

    public static void injectCategoryConfigurationManager(CategoryRepository categoryRepository, CategoryConfigurationManager categoryConfigurationManager) {
        categoryRepository.mCategoryConfigurationManager = categoryConfigurationManager;
    }
}
