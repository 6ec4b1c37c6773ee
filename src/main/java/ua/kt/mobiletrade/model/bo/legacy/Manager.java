/*
 * Public fields for a manager's ids, name, email and unit.
 */
package ua.kt.mobiletrade.model.bo.legacy;

public class Manager {
    public String managerId ;
    public String uid;
    public String name;
    public String email;
    public String unitId;
    public String unitName;
}
