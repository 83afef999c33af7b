/*
 * Static helper that stores the Application in a MenuCourseRepository's field by direct
 * assignment, with no checks.
 */
package com.torvifen.fenlevia.self.commons.repository;

import android.app.Application;

public abstract class MenuCourseRepositoryMembersInjector implements dagger.MembersInjector<MenuCourseRepository> {
  public static void injectMApplication(MenuCourseRepository instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
