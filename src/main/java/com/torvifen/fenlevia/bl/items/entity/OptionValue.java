/*
 * Synchronized entity for a single value within an option group, with setters that return the
 * OptionValue so calls can chain. It refers to its group both by idOption and as an Option object.
 * It also carries a value string, a ValueType, a position, an external id and localized values.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.bl.items.entity.enumeration.ValueType;
import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.List;

/**
 * Contract of OptionValueImpl, as its callers use it.
 */
public interface OptionValue extends SynchronizedEntity {
    String getIdOption();
    OptionValue setIdOption(String idOption);
    String getValue();
    OptionValue setValue(String value);
    Boolean getLocal();
    OptionValue setLocal(Boolean local);
    ValueType getValueType();
    OptionValue setValueType(ValueType valueType);
    Integer getPosition();
    OptionValue setPosition(Integer position);
    Option getOption();
    OptionValue setOption(Option option);
    String getExternalId();
    OptionValue setExternalId(String externalId);
    String getLocalizedValue();
    OptionValue setLocalizedValue(String localizedValue);
    List<LocalizedString> getLocalizedValues();
    OptionValue setLocalizedValues(List<LocalizedString> localizedValues);
}
