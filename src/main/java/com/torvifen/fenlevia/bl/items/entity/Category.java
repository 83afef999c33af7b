/*
 * Describes a product category as a synchronized entity whose setters each return the Category so
 * calls can chain. Besides a description, a position and an external id, it carries per-channel
 * flags for sale, e-commerce, mobile commerce, the self-order menu and the kiosk. It also has a
 * separate mobile commerce position, an image URL, and the option and option value bindings
 * attached to the category.
 */
package com.torvifen.fenlevia.bl.items.entity;

import com.torvifen.fenlevia.bl.locale.entity.LocalizedString;
import com.torvifen.fenlevia.bl.sync.entity.SynchronizedEntity;

import java.util.List;

/**
 * Contract of CategoryImpl, as its callers use it.
 */
public interface Category extends SynchronizedEntity {
    String getDescription();
    Boolean getLocal();
    String getExternalId();
    Integer getPosition();
    Boolean getRistoEnabled();
    Boolean getInItemList();
    Boolean getEnableForSale();
    /**
     * These bindings are set on a category rather than on a single item; OptionBinding and
     * OptionValueBinding both hold an idCategory for this purpose.
     */
    List<OptionBinding> getOptionBindings();
    List<OptionValueBinding> getOptionValueBindings();
    Boolean getEnableForECommerce();
    Boolean getEnableForMobileCommerce();
    Boolean getEnableForSelfOrderMenu();
    Boolean getEnableForKiosk();
    String getImageUrl();
    Integer getMobileCommercePosition();
    /**
     * A single localized description sits beside the per-locale list, and the interface does not
     * tie one to the other.
     */
    String getLocalizedDescription();
    List<LocalizedString> getLocalizedDescriptions();
    Category setDescription(String description);
    Category setLocal(Boolean local);
    Category setExternalId(String externalId);
    Category setPosition(Integer position);
    Category setRistoEnabled(Boolean ristoEnabled);
    Category setInItemList(Boolean inItemList);
    Category setEnableForSale(Boolean enableForSale);
    Category setOptionBindings(List<OptionBinding> optionBindings);
    Category setOptionValueBindings(List<OptionValueBinding> optionValueBindings);
    Category setEnableForECommerce(Boolean enableForECommerce);
    Category setEnableForMobileCommerce(Boolean enableForMobileCommerce);
    Category setEnableForSelfOrderMenu(Boolean enableForSelfOrderMenu);
    Category setEnableForKiosk(Boolean enableForKiosk);
    Category setImageUrl(String imageUrl);
    Category setMobileCommercePosition(Integer mobileCommercePosition);
    Category setLocalizedDescription(String localizedDescription);
    Category setLocalizedDescriptions(List<LocalizedString> localizedDescriptions);
}
