/*
 * Maps data-access cost rows onto Cost business objects in a new list. Each column is copied, and
 * the item, SKU and supplier ids become reference objects that carry only an id.
 */
package mapping;

import com.torvifen.fenlevia.app.bl.supplier.entity.Cost;
import com.torvifen.fenlevia.app.bl.supplier.entity.CostFilter;
import com.torvifen.fenlevia.app.bl.supplier.entity.Supplier;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.CostImpl;
import com.torvifen.fenlevia.app.bl.supplier.entity.impl.SupplierImpl;
import com.torvifen.fenlevia.app.dal.supplier.entity.DAOCost;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.Sku;
import com.torvifen.fenlevia.bl.items.entity.impl.ItemImpl;
import com.torvifen.fenlevia.bl.items.entity.impl.SkuImpl;

import app.dal.cost.CostRepository;

import java.util.ArrayList;
import java.util.Collection;

public final class CostConverter {
    public CostRepository costDao;
    public CostFilter filter;

    /**
     * Convert a collection of DAOCost to ArrayList of Cost.
     */
    public static ArrayList<Cost> toCosts(Collection<DAOCost> daoCosts) {
        // Presized to the input size; a null collection fails here with NullPointerException.
        ArrayList<Cost> costs = new ArrayList<>(daoCosts.size());
        for (DAOCost dao : daoCosts) {
            // Each reference is built only when its id is non-null, so a row whose idSku is null
            // gets a null Sku rather than an empty SkuImpl. An idItem of X yields an ItemImpl with
            // id X alongside the plain idItem field.
            Cost c = (Cost) new CostImpl()
                    .setIdItem(dao.getIdItem())
                    .setIdSku(dao.getIdSku())
                    .setIdSupplier(dao.getIdSupplier())
                    .setCost(dao.getCost())
                    .setVariation1(dao.getVariation1())
                    .setVariation2(dao.getVariation2())
                    .setVariation3(dao.getVariation3())
                    .setVariation4(dao.getVariation4())
                    .setItem(dao.getIdItem() != null ? (Item) new ItemImpl().setId(dao.getIdItem()) : null)
                    .setSku(dao.getIdSku() != null ? (Sku) new SkuImpl().setId(dao.getIdSku()) : null)
                    .setSupplier(dao.getIdSupplier() != null
                            ? (Supplier) new SupplierImpl().setId(dao.getIdSupplier())
                            : null)
                    .setLocal(dao.getLocal())
                    .setIdDepartment(dao.getIdDepartment())
                    .setClock(dao.getClock())
                    .setLastUpdate(dao.getLastUpdate())
                    .setLive(dao.getLive())
                    .setId(dao.getId());
            // The output keeps the input collection's iteration order, one Cost per row.
            costs.add(c);
        }
        return costs;
    }
}
