/*
 * Holds the text in a public field that getErrorInfo returns unchanged. The constructor without
 * arguments leaves it null until setErrorMessage or a direct assignment sets it. setErrorMessage
 * replaces any earlier text.
 */
package com.torvifen.fenlevia.procedure.statemachine.entity.impl;

import com.torvifen.fenlevia.procedure.statemachine.entity.StepError;

/**
 * A step failure with its message, set directly or through setErrorMessage.
 */
public class StepErrorImpl implements StepError {
	public String message;

	public StepErrorImpl() {
	}

	public StepErrorImpl(String message) {
		this.message = message;
	}

	@Override
	public String getErrorInfo() {
		return message;
	}

	@Override
	public void setErrorMessage(String message) {
		this.message = message;
	}
}
