/*
 * Public-field data holder with no behaviour; ShopAction.getCustomers returns these, and ShopIT
 * reads custFirstName from them.
 */
package oracle.i18n.demo.obe.gdkshop.bean;

import java.util.Date;

public class Customer
{
    public String custFirstName;
    public String custLastName;
    public String nlsLanguage;
    public String nlsTerritory;
    public String custEMail;
    public double creditLimit;
    public Date registeredDate;
    public String registeredDateText;
}
