/*
 * Rebuilds interface-typed catalogue and order entities as their concrete implementation classes,
 * and makes a new instance of any Parcelable by writing it to a Parcel and reading it back. The
 * item, SKU and ticket-line mappers pass getter results straight into a positional constructor.
 * The option-value mapper instead fills a no-argument instance field by field. None of the methods
 * keeps state, so they can be called in any order.
 */
package app.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.FenteMexItemOptionValue;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;
import com.torvifen.fenlevia.bl.risto.entity.OrderTicketLine;
import com.torvifen.fenlevia.bl.risto.entity.impl.OrderTicketLineImpl;
import com.torvifen.fenlevia.dal.items.entity.impl.DAOFenteMexItemOptionValueImpl;

/**
 * Copies interface-typed entities into their concrete implementations.
 */
public final class EntityMapper {

    /** Maps an {@link Item} interface instance to its {@link ItemImpl} counterpart. */
    public static ItemImpl toItemImpl(Item item) {
        // Arguments are positional, so they must follow the ItemImpl constructor's parameter order
        // exactly; swapping two getters of the same type still compiles and silently crosses the
        // fields. The fourteenth argument is passed as null instead of a value read from the item,
        // so that field is never carried over.
        return new ItemImpl(
            item.getDescription(),
            item.getDescriptionLabel(),
            item.getIdDepartment(),
            item.getIdCategory(),
            item.getStarred(),
            item.getImage(),
            item.getSoldByWeight(),
            item.getMultivariant(),
            item.getDefaultTare(),
            item.getLocal(),
            item.getDepartment(),
            item.getCategory(),
            item.getPrice(),
            null,
            item.getItemImages(),
            item.getOptionBindings(),
            item.getOptionValueBindings(),
            item.getExternalId(),
            item.getPosition(),
            item.getSalable(),
            item.getMenu(),
            item.getColor(),
            item.getRistoEnabled(),
            item.getInItemList(),
            item.getDescriptionExtended(),
            item.getEnableForSale(),
            item.getSuggested(),
            item.getEnableForECommerce(),
            item.getEnableForMobileCommerce(),
            item.getEnableForSelfOrderMenu(),
            item.getEnableForKiosk(),
            item.getComposition(),
            item.getSoldOnlyInComposition(),
            item.getLocalizedDescription(),
            item.getLocalizedDescriptionLabel(),
            item.getLocalizedDescriptionExtended(),
            item.getLocalizedDescriptions(),
            item.getLocalizedDescriptionLabels(),
            item.getLocalizedDescriptionExtendeds(),
            item.getClock(),
            item.getLastUpdate(),
            item.getLive(),
            item.getIdSalesPoint(),
            item.getId()
        );
    }

    /** Maps a {@link Sku} interface instance to its {@link SkuImpl} counterpart. */
    public static SkuImpl toSkuImpl(Sku sku) {
        // The same positional rule holds here: the getters must match SkuImpl's parameter order,
        // and any two arguments of the same type would swap silently if reordered.
        return new SkuImpl(
            sku.getIdItem(),
            sku.getDescriptionLabel(),
            sku.getDescriptionReceipt(),
            sku.getDescriptionOrderTicket(),
            sku.getBarcode(),
            sku.getCode(),
            sku.getItem(),
            sku.getStockConfig(),
            sku.getSkuOptionValues(),
            sku.getExternalId(),
            sku.getLocal(),
            sku.getPosition(),
            sku.getPrice(),
            sku.getBillItemCourseSkuId(),
            sku.getQuantityInMenu(),
            sku.getIdCourse(),
            sku.getMenuId(),
            sku.getCosts(),
            sku.getSkuSupplierCodes(),
            sku.getLocalizedDescriptionLabel(),
            sku.getLocalizedDescriptionLabels(),
            sku.getClock(),
            sku.getLastUpdate(),
            sku.getLive(),
            sku.getIdSalesPoint(),
            sku.getId()
        );
    }

    /** Maps an {@link OrderTicketLine} interface instance to its {@link OrderTicketLineImpl} counterpart. */
    public static OrderTicketLineImpl toOrderTicketLineImpl(OrderTicketLine line) {
        // Values go in the OrderTicketLineImpl constructor's positional order; unlike the item and
        // SKU mappers, no id getter is passed.
        return new OrderTicketLineImpl(
            line.getIdOrderItem(),
            line.getSku(),
            line.getCourse(),
            line.getQuantity(),
            line.getOptionValues(),
            line.getNote(),
            line.getGlobalTicket(),
            line.getProd(),
            line.getMenuOrderItem(),
            line.getMenuDescription(),
            line.getWeight(),
            line.getCompositionEntry(),
            line.getUnitQuantity(),
            line.getRowNumber()
        );
    }

    /** Maps a {@link FenteMexItemOptionValue} interface instance to its {@link DAOFenteMexItemOptionValueImpl} counterpart. */
    public static DAOFenteMexItemOptionValueImpl toFenteMexItemOptionValueImpl(FenteMexItemOptionValue pbiov) {
        // The instance is built empty and then filled: id, the two foreign ids and the two prices
        // are assigned directly, while live, last-update and clock are set through setter methods.
        final DAOFenteMexItemOptionValueImpl daoFenteMexItemOptionValue = new DAOFenteMexItemOptionValueImpl();
        daoFenteMexItemOptionValue.id = pbiov.getId();
        daoFenteMexItemOptionValue.idFenteMexItem = pbiov.getIdFenteMexItem();
        daoFenteMexItemOptionValue.idOptionValue = pbiov.getIdOptionValue();
        daoFenteMexItemOptionValue.price = pbiov.getPrice();
        daoFenteMexItemOptionValue.percentagePrice = pbiov.getPercentagePrice();
        daoFenteMexItemOptionValue.setLive(pbiov.getLive());
        daoFenteMexItemOptionValue.setLastUpdate(pbiov.getLastUpdate());
        daoFenteMexItemOptionValue.setClock(pbiov.getClock());
        return daoFenteMexItemOptionValue;
    }

    /** Returns a copy of the given {@link Parcelable} made by writing it to and reading it back from a {@link Parcel}. */
    public static <T extends Parcelable> T copyParcelable(T original) {
        // The Parcel comes from a pool: obtain takes one, and the finally block recycles it even
        // when writing or reading throws, so a failed copy does not keep it out of the pool.
        Parcel p = null;
        T result = null;
        try {
            p = Parcel.obtain();
            p.writeParcelable(original, 0);
            // Writing leaves the position at the end of the data, so it must be rewound to zero
            // before reading, or the read finds nothing.
            p.setDataPosition(0);
            // The class loader of the original's runtime class lets the concrete Parcelable type
            // be found, so original must not be null even though writeParcelable accepts null.
            result = p.readParcelable(original.getClass().getClassLoader());
        } finally {
            if (p != null) p.recycle();
        }
        return result;
    }

}
