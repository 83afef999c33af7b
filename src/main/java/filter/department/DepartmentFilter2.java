/*
 * Plain holder of id and department id arrays plus a nullable live flag.
 */
package filter.department;

public final class DepartmentFilter2 {
    public String[] ids;
    public String[] departmentIds;
    public Boolean live;
}
