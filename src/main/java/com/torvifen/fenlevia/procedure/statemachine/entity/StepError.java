/*
 * Pairs a reader, getErrorInfo, with a writer, setErrorMessage, so the text can be filled in
 * later.
 */
package com.torvifen.fenlevia.procedure.statemachine.entity;

/**
 * Why a procedure step failed: the message that the failure screen shows.
 */
public interface StepError {
	String getErrorInfo();
	void setErrorMessage(String message);
}
