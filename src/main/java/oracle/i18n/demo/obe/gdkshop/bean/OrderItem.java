/*
 * Holder for one order line, plus comparators over ocolkey in ascending and reversed order. Every
 * item needs ocolkey set before sorting, or compare throws NullPointerException. All keys must
 * also come from one Collator to compare meaningfully.
 */
package oracle.i18n.demo.obe.gdkshop.bean;

import java.text.CollationKey;
import java.util.Collections;
import java.util.Comparator;

public class OrderItem
{
    public long orderId;
    public long productId;
    public String productName;
    public String productDescription;
    public double unitPrice;
    public int quantity;
    public CollationKey ocolkey;

    public static Comparator sortProdNameAsc = new Comparator()
    {
        public int compare(Object o1, Object o2)
        {
            return ((OrderItem) o1).ocolkey.compareTo(((OrderItem) o2).ocolkey);
        }
    };

    public static Comparator sortProdNameDesc = Collections.reverseOrder(sortProdNameAsc);
}
