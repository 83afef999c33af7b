/*
 * Serves as two unrelated one-method operations in one class. As a corner-size operator, it turns
 * any AbsoluteCornerSize into a ClampedCornerSize of the same size and returns other sizes
 * unchanged, whatever i is. As a reactive Function, it switches on i. Most cases treat the input
 * as a failure and replace it with an empty page, while cases 10 to 18 read an id field from a
 * data entity.
 */
package imageloader;

import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemList;
import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemListBinding;
import com.torvifen.fenlevia.app.dal.listini.entity.DAOItemListSalesPoint;
import com.torvifen.fenlevia.dal.items.entity.DAOCategory;
import com.torvifen.fenlevia.dal.items.entity.DAODepartment;
import com.torvifen.fenlevia.dal.items.entity.DAOItem;
import com.torvifen.fenlevia.dal.items.entity.DAOTax;

import java.util.ArrayList;

import paging.PagedResult;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Shared implementation of several single-method interfaces; {@code i} selects the behaviour.
 */
public final class ResultMapper implements ShapeAppearanceModel.CornerSizeUnaryOperator, Function {
    /**
     * Fixed per instance. Values 7 to 28 have their own case, and any other value, including 0 to
     * 6, takes the default empty-page branch.
     */
    public final int i;

    public ResultMapper(int i) {
        this.i = i;
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        if (cornerSize instanceof AbsoluteCornerSize) {
            AbsoluteCornerSize absoluteCornerSize = (AbsoluteCornerSize) cornerSize;
            cornerSize = new ClampedCornerSize(absoluteCornerSize.getCornerSize());
        }
        return cornerSize;
    }

    @Override
    public final Object apply(Object obj) {
        // The boxed zero is the count of every fallback page. Each call returns a new empty list,
        // so no two results share one.
        Integer num = 0;
        switch (this.i) {
            case 7:
                // The cast requires a Throwable: any other type throws ClassCastException, and
                // null passes the cast but is then rejected by the null check.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return new PagedResult(num, new ArrayList());
            case 8:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return new PagedResult(num, new ArrayList());
            case 9:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return new PagedResult(num, new ArrayList());
            case 10:
                // Cases 10 to 18 each cast to the expected entity and return one of its ids; an
                // input of another type throws ClassCastException. Cases 12 and 15 both read a
                // category's id.
                return ((DAOTax) obj).getId();
            case 11:
                return ((DAODepartment) obj).getId();
            case 12:
                return ((DAOCategory) obj).getId();
            case 13:
                return ((DAOItemListBinding) obj).getIdItem();
            case 14:
                // Returns the item's category id, not the item's own id.
                return ((DAOItem) obj).getIdCategory();
            case 15:
                return ((DAOCategory) obj).getId();
            case 16:
                // Reads the binding's category id, whereas case 13 reads its item id.
                return ((DAOItemListBinding) obj).getIdCategory();
            case 17:
                return ((DAOItemListSalesPoint) obj).getIdItemList();
            case 18:
                return ((DAOItemList) obj).getId();
            case 19:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return new PagedResult(num, new ArrayList());
            case 20:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return new PagedResult(num, new ArrayList());
            case 21:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return new PagedResult(num, new ArrayList());
            case 22:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return new PagedResult(num, new ArrayList());
            case 23:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return new PagedResult(num, new ArrayList());
            case 24:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return new PagedResult(num, new ArrayList());
            case 25:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return new PagedResult(num, new ArrayList());
            case 26:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return new PagedResult(num, new ArrayList());
            case 27:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return new PagedResult(num, new ArrayList());
            case 28:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return new PagedResult(num, new ArrayList());
            default:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return new PagedResult(num, new ArrayList());
        }
    }
}
