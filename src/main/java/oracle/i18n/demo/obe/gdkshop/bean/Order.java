/*
 * Public-field data holder for one order, with no behaviour, so callers set and read each field
 * directly.
 */
package oracle.i18n.demo.obe.gdkshop.bean;

import java.util.Date;

public class Order
{
    public long orderId;
    public Date orderDate;
    public String orderMode;
    public long customerId;
    public int orderStatus;
    public double orderTotal;
    public String orderDateText;
}
