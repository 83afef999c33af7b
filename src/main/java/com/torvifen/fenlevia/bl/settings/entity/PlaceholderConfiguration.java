/*
 * Eat-in and take-away each pair a PlaceholderType with a question text, and take-away also has an
 * enabled flag that eat-in lacks. Every value is boxed or a reference, so it may be null. The
 * setters return a PlaceholderConfiguration for chaining.
 */
package com.torvifen.fenlevia.bl.settings.entity;

import com.torvifen.fenlevia.bl.settings.entity.enumeration.PlaceholderType;

/**
 * Whether an order asks for a placeholder (a table or pager number) when eaten in and when taken
 * away, and the question that the kiosk shows for it.
 */
public interface PlaceholderConfiguration {
	PlaceholderType getEatInPlaceholder();
	PlaceholderConfiguration setEatInPlaceholder(PlaceholderType eatInPlaceholder);
	String getEatInQuestion();
	PlaceholderConfiguration setEatInQuestion(String eatInQuestion);
	Boolean getTakeAwayEnabled();
	PlaceholderConfiguration setTakeAwayEnabled(Boolean takeAwayEnabled);
	PlaceholderType getTakeAwayPlaceholder();
	PlaceholderConfiguration setTakeAwayPlaceholder(PlaceholderType takeAwayPlaceholder);
	String getTakeAwayQuestion();
	PlaceholderConfiguration setTakeAwayQuestion(String takeAwayQuestion);
}
