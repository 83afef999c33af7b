/*
 * Static helpers that write the Application and LayoutManager dependencies straight into a
 * LayoutRepository's fields; each assigns one field, so they can run in any order.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;

import com.torvifen.fenlevia.self.commons.manager.LayoutManager;

public abstract class LayoutRepositoryMembersInjector implements dagger.MembersInjector<LayoutRepository> {
  public static void injectMApplication(LayoutRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMLayoutManager(LayoutRepository instance,
      LayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }
}
