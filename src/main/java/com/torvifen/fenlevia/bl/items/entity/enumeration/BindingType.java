/*
 * Four binding kinds, used by OptionBindingImpl as its bindingType property.
 */
package com.torvifen.fenlevia.bl.items.entity.enumeration;

/**
 * How an option or a work station is bound to items; stored and compared by constant name.
 */
public enum BindingType {
    GLOBAL,
    OPTIONAL,
    PRODUCTION,
    SUMMARY
}
