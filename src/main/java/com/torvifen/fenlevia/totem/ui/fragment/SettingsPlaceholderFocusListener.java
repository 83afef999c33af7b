/*
 * Saves one placeholder question as soon as its input field loses focus; gaining focus does
 * nothing. The text is read from the fragment's binding, the configuration is fetched from the
 * manager reached through the fragment's view model, only that question is set on it, and the
 * whole configuration is saved back through the same manager.
 */
package com.torvifen.fenlevia.totem.ui.fragment;

import android.view.View;

import com.torvifen.fenlevia.bl.settings.entity.impl.PlaceholderConfigurationImpl;
import com.torvifen.fenlevia.totem.manager.PlaceholderConfigurationManager;
import com.torvifen.fenlevia.totem.viewmodel.SettingsPlaceholderViewModel;

/**
 * Stores the take-away question (mode 0) or the eat-in question (any other mode)
 * when its input field loses focus.
 */
public final class SettingsPlaceholderFocusListener implements View.OnFocusChangeListener {
   public final int mode;
   /**
    * Read when focus leaves the field, so the fragment's view model and binding must be set by
    * then.
    */
   public final SettingsPlaceholderFragment fragment;

   public SettingsPlaceholderFocusListener(SettingsPlaceholderFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch (mode) {
         case 0: {
            if (!hasFocus) {
               SettingsPlaceholderViewModel viewModel = fragment.mViewModel;
               // The text is stored as typed, with no trimming, so an empty field saves an empty
               // question.
               String takeAwayQuestion = fragment.getBinding().edtTakeAwayQuestion.getText().toString();
               PlaceholderConfigurationManager manager = viewModel.getPlaceholderConfigurationRepository().getPlaceholderConfigurationManager();
               PlaceholderConfigurationImpl configuration = manager.getConfiguration();
               configuration.setTakeAwayQuestion(takeAwayQuestion);
               manager.saveConfiguration(configuration);
            }
            return;
         }
         // Any mode other than 0 comes here, so an unexpected mode edits the eat-in question.
         default: {
            if (!hasFocus) {
               SettingsPlaceholderViewModel viewModel = fragment.mViewModel;
               String eatInQuestion = fragment.getBinding().edtEatInQuestion.getText().toString();
               PlaceholderConfigurationManager manager = viewModel.getPlaceholderConfigurationRepository().getPlaceholderConfigurationManager();
               PlaceholderConfigurationImpl configuration = manager.getConfiguration();
               configuration.setEatInQuestion(eatInQuestion);
               manager.saveConfiguration(configuration);
            }
            return;
         }
      }
   }
}
