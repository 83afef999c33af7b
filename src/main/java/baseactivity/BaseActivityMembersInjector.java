/*
 * injectMViewModelFactory writes the given factory straight into the activity's mViewModelFactory
 * field and is static, so it works without an injector instance; it must run before onCreate reads
 * that field.
 */
package baseactivity;

import com.torvifen.fenlevia.self.commons.ui.activity.ScannerActivity;
import com.torvifen.fenlevia.self.commons.viewmodel.factory.ViewModelFactory;

import dagger.MembersInjector;

/**
 * Sets the view-model factory that every scanner-based activity (home, menu, order review) reads
 * in onCreate.
 */
public abstract class BaseActivityMembersInjector implements MembersInjector<ScannerActivity> {
  public static void injectMViewModelFactory(ScannerActivity instance,
      ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
