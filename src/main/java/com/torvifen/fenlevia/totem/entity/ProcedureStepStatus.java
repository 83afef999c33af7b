/*
 * Constants are declared in a fixed order, so their ordinal values shift if one is inserted or
 * moved.
 */
package com.torvifen.fenlevia.totem.entity;

/**
 * What a billing procedure last reported to the kiosk: a step started, waits for input, warned,
 * failed or finished, or the whole procedure finished or was cancelled.
 */
public enum ProcedureStepStatus {
    STEPSTART,
    STEPINPUT,
    STEPWARNING,
    STEPFAILURE,
    STEPFINISH,
    FINISH,
    CANCELED
}
