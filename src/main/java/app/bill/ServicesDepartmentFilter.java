/*
 * Accepts a DepartmentSumpUp only when its department's sales type is SERVICES; callers share the
 * static INSTANCE.
 */
package app.bill;

import com.torvifen.fenlevia.app.bl.billutils.entity.DepartmentSumpUp;
import com.torvifen.fenlevia.bl.items.entity.enumeration.SalesType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServicesDepartmentFilter extends Lambda implements Function1 {
    public static final ServicesDepartmentFilter INSTANCE = new ServicesDepartmentFilter();

    public ServicesDepartmentFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DepartmentSumpUp departmentSumpUp = (DepartmentSumpUp) obj;
        // getDepartment() must return non-null; identity comparison works because SalesType is an
        // enum.
        return Boolean.valueOf(departmentSumpUp.getDepartment().getSalesType() == SalesType.SERVICES);
    }
}
