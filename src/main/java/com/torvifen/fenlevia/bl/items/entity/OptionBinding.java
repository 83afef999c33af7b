/*
 * Synchronized entity whose setters each return the binding so calls can chain. It refers to its
 * option group twice, once by idOption and once as an Option object.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.bl.items.entity.enumeration.BindingType;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

/**
 * Binds an option group to an item or to a whole category, at a position and with a binding type.
 */
public interface OptionBinding extends SynchronizedEntity {
    /**
     * Item id and category id are separate fields, each with its own setter, so one binding can
     * hold either of them.
     */
    String getIdItem();
    OptionBinding setIdItem(String idItem);
    String getIdCategory();
    OptionBinding setIdCategory(String idCategory);
    String getIdOption();
    OptionBinding setIdOption(String idOption);
    Boolean getLocal();
    OptionBinding setLocal(Boolean local);
    BindingType getBindingType();
    OptionBinding setBindingType(BindingType bindingType);
    Integer getPosition();
    OptionBinding setPosition(Integer position);
    Option getOption();
    OptionBinding setOption(Option option);
}
