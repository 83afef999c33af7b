/*
 * A mutable holder for the placeholder settings, with public fields and chained setters. Unlike
 * the other settings classes, it carries no JSONElement annotations. Its setters narrow the return
 * type to PlaceholderConfigurationImpl, which Java allows as a covariant override of the interface
 * methods.
 */
package com.torvifen.fenlevia.bl.settings.entity.impl;

import com.torvifen.fenlevia.bl.settings.entity.PlaceholderConfiguration;
import com.torvifen.fenlevia.bl.settings.entity.enumeration.PlaceholderType;

/**
 * The kiosk's placeholder settings, as PlaceholderConfigurationManager stores them in the
 * "placeholder" preferences.
 */
public class PlaceholderConfigurationImpl implements PlaceholderConfiguration {
	public PlaceholderType eatInPlaceholder;
	public String eatInQuestion;
	public Boolean takeAwayEnabled;
	public PlaceholderType takeAwayPlaceholder;
	public String takeAwayQuestion;

	/**
	 * All fields start null, including both PlaceholderType values, so a fresh instance holds
	 * neither ABSENT nor any other type until one is set.
	 */
	public PlaceholderConfigurationImpl() {
	}

	@Override
	public PlaceholderType getEatInPlaceholder() {
		return eatInPlaceholder;
	}

	@Override
	public PlaceholderConfigurationImpl setEatInPlaceholder(PlaceholderType eatInPlaceholder) {
		this.eatInPlaceholder = eatInPlaceholder;
		return this;
	}

	@Override
	public String getEatInQuestion() {
		return eatInQuestion;
	}

	@Override
	public PlaceholderConfigurationImpl setEatInQuestion(String eatInQuestion) {
		this.eatInQuestion = eatInQuestion;
		return this;
	}

	@Override
	public Boolean getTakeAwayEnabled() {
		return takeAwayEnabled;
	}

	/**
	 * takeAwayEnabled is a Boolean, so null is a third state besides true and false.
	 */
	@Override
	public PlaceholderConfigurationImpl setTakeAwayEnabled(Boolean takeAwayEnabled) {
		this.takeAwayEnabled = takeAwayEnabled;
		return this;
	}

	@Override
	public PlaceholderType getTakeAwayPlaceholder() {
		return takeAwayPlaceholder;
	}

	@Override
	public PlaceholderConfigurationImpl setTakeAwayPlaceholder(PlaceholderType takeAwayPlaceholder) {
		this.takeAwayPlaceholder = takeAwayPlaceholder;
		return this;
	}

	@Override
	public String getTakeAwayQuestion() {
		return takeAwayQuestion;
	}

	@Override
	public PlaceholderConfigurationImpl setTakeAwayQuestion(String takeAwayQuestion) {
		this.takeAwayQuestion = takeAwayQuestion;
		return this;
	}
}
