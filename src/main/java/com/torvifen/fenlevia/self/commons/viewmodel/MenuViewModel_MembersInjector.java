/*
 * Assigns each injected field of MenuViewModel directly, with one static method per field,
 * covering all nine fields. This works because those fields are package-private and this class
 * sits in the same package.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.bl.util.entity.enumeration.AppType;
import com.torvifen.fenlevia.self.commons.manager.MenuStatusManager;
import com.torvifen.fenlevia.self.commons.repository.CategoryRepository;
import com.torvifen.fenlevia.self.commons.repository.FidelityConfigurationRepository;
import com.torvifen.fenlevia.self.commons.repository.ItemRepository;
import com.torvifen.fenlevia.self.commons.repository.LayoutRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderItemBuilderRepository;
import com.torvifen.fenlevia.self.commons.repository.OrderRepository;
import com.torvifen.fenlevia.self.commons.repository.AlroVioRepository;

import dagger.MembersInjector;

import javax.inject.Named;

/**
 * The static methods need no instance of this abstract class; each takes the target view model and
 * the value to store.
 */
public abstract class MenuViewModel_MembersInjector implements MembersInjector<MenuViewModel> {

  /**
   * Stores the argument as given with no null check, as every setter here does, so a null argument
   * leaves the field null.
   */
  public static void injectMCategoryRepository(MenuViewModel instance,
      CategoryRepository mCategoryRepository) {
    instance.mCategoryRepository = mCategoryRepository;
  }

  public static void injectMCurrentOrderRepository(MenuViewModel instance,
      OrderRepository mCurrentOrderRepository) {
    instance.mCurrentOrderRepository = mCurrentOrderRepository;
  }

  public static void injectMFidelityConfigurationRepository(MenuViewModel instance,
      FidelityConfigurationRepository mFidelityConfigurationRepository) {
    instance.mFidelityConfigurationRepository = mFidelityConfigurationRepository;
  }

  public static void injectMItemRepository(MenuViewModel instance, ItemRepository mItemRepository) {
    instance.mItemRepository = mItemRepository;
  }

  public static void injectMLayoutRepository(MenuViewModel instance,
      LayoutRepository mLayoutRepository) {
    instance.mLayoutRepository = mLayoutRepository;
  }

  public static void injectMMenuStatusManager(MenuViewModel instance,
      MenuStatusManager mMenuStatusManager) {
    instance.mMenuStatusManager = mMenuStatusManager;
  }

  public static void injectMOrderItemBuilderRepository(MenuViewModel instance,
      OrderItemBuilderRepository mOrderItemBuilderRepository) {
    instance.mOrderItemBuilderRepository = mOrderItemBuilderRepository;
  }

  public static void injectMAlroVioRepository(MenuViewModel instance,
      AlroVioRepository mAlroVioRepository) {
    instance.mAlroVioRepository = mAlroVioRepository;
  }

  /**
   * The appType qualifier matches the one on the field, so the app type bound under that name is
   * the one stored.
   */
  @Named("appType")
  public static void injectMAppType(MenuViewModel instance, AppType mAppType) {
    instance.mAppType = mAppType;
  }
}
