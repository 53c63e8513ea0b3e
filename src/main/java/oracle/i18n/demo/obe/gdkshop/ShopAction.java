/*
 * Static data access for the shop: servlets call it to read request parameters and to load
 * customers, orders and order items. Every query method opens its own connection through
 * getConnection, which uses the URL that setJDBCConnection must have stored first. Each method
 * releases its result set, statement and connection in closeAllObjects inside a finally block.
 * Money columns are multiplied by an exchange_rates row chosen by territory, and email matching
 * ignores case.
 */
package oracle.i18n.demo.obe.gdkshop;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.servlet.http.HttpServletRequest;

import oracle.i18n.demo.obe.gdkshop.bean.Customer;
import oracle.i18n.demo.obe.gdkshop.bean.Order;
import oracle.i18n.demo.obe.gdkshop.bean.OrderItem;
import oracle.i18n.servlet.Localizer;
import oracle.i18n.text.OraCollator;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.driver.OracleDriver;

public class ShopAction
{
    public static String PARAM_COMMAND    = "command";
    public static String PARAM_ORDER_ID   = "orderid";
    public static String PARAM_SORT_DIR   = "sortdir";
    public static String PARAM_SORT_NAME   = "sortname";

    /**
     * Registers the Oracle JDBC driver once when the class loads; a failure here makes class
     * initialization fail.
     */
    static
    {
        try
        {
            DriverManager.registerDriver(new OracleDriver());
        }
        catch (Exception ex)
        {
            throw new IllegalStateException(ex.getMessage());
        }

    }

    /**
     * JDBC URL shared by all connections; it stays null until InitConnection calls
     * setJDBCConnection at context startup.
     */
    private static String m_jdbc_str = null;

    static synchronized void setJDBCConnection(String connStr)
    {
        m_jdbc_str = connStr;
    }

    /**
     * Returns an empty string when the parameter is absent, so callers never get null.
     */
    public static String getCommand(HttpServletRequest request)
    {
        String sCommand = request.getParameter(PARAM_COMMAND);
        if(sCommand != null)
        {
            return sCommand;
        }
        else
        {
            return "";
        }
    }

    /**
     * For example, "42" gives 42 and a missing parameter gives 0, while a non-numeric value throws
     * NumberFormatException.
     */
    public static long getOrderId(HttpServletRequest request)
    {
        String sOrderId = request.getParameter(PARAM_ORDER_ID);
        if(sOrderId != null)
        {
            return new Long(sOrderId).longValue();
        }
        else
        {
            return 0;
        }
    }

    /**
     * Only the exact lowercase value "desc" selects the descending comparator; "DESC", any other
     * value or no value sorts ascending.
     */
    public static Comparator getSortDir(HttpServletRequest request)
    {
        String sortDir = request.getParameter(PARAM_SORT_DIR);
        if("desc".equals(sortDir))
        {
            return OrderItem.sortProdNameDesc;
        }
        else
        {
            return OrderItem.sortProdNameAsc;
        }
    }

    public static String getSortingName(HttpServletRequest request)
    {
        // Check if sort name was required
        String sortName = request.getParameter(PARAM_SORT_NAME);
        if(sortName != null)
        {
            return sortName;
        }

        // Use the local sort name
        Localizer localizer = (Localizer) request.getAttribute("localizer");
        // Without a sortname parameter, the "localizer" request attribute must already be set or
        // this throws NullPointerException; the first local linguistic sort is used.
        return localizer.getLocalLinguisticSorts()[0];
    }

    /**
     * Lists every customer who has placed at least one order, joined with their profile's
     * registration date. Credit limits are converted by the rate for the customer's own territory,
     * and rows are ordered by language and then email. Column 8 is the date formatted by the
     * database's session default.
     */
    public static List getCustomers()
            throws Exception
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet results = null;
        try
        {
        conn = getConnection();
        stmt = conn.prepareStatement(
            "SELECT c.cust_first_name, c.cust_last_name, c.nls_language, c.nls_territory, c.cust_email, c.credit_limit * ex.rates, e.reg_date, TO_CHAR(e.reg_date) "
            + " FROM customers c, ext_user_profile e, exchange_rates ex "
            + "WHERE c.customer_id = e.customer_id "
            + "AND ex.nls_territory = c.nls_territory "
            + "AND c.customer_id in "
            + "(SELECT DISTINCT(cc.customer_id) FROM customers cc, orders o "
            + " WHERE o.customer_id = cc.customer_id) "
            + "ORDER BY c.nls_language,c.cust_email");
  
        // Customers with no profile row or no rate row for their territory are dropped by the
        // inner joins.
        results = stmt.executeQuery();
        List customers = new ArrayList();
        while(results.next())
        {
            Customer customer = new Customer();

            customer.custFirstName = results.getString(1);
            customer.custLastName = results.getString(2);
            customer.nlsLanguage = results.getString(3);
            customer.nlsTerritory = results.getString(4);
            customer.custEMail = results.getString(5);
            customer.creditLimit = results.getDouble(6);
            customer.registeredDate = results.getDate(7);
            customer.registeredDateText = results.getString(8);

            customers.add(customer);
        }

        return customers;
        }
        finally
        {
            closeAllObjects(conn, stmt, results);
        }
    }

    /**
     * Returns the same columns and conversion as getCustomers, but selects customer ids of 9000 or
     * more whether or not they have orders, ordered by first name.
     */
    public static List get4Customers()
            throws Exception
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet results = null;
        try
        {
        conn = getConnection();
        stmt = conn.prepareStatement(
            "SELECT c.cust_first_name, c.cust_last_name, c.nls_language, c.nls_territory, c.cust_email, c.credit_limit * ex.rates, e.reg_date, TO_CHAR(e.reg_date) "
            + "FROM customers c, ext_user_profile e, exchange_rates ex "
            + "WHERE c.customer_id = e.customer_id "
            + "AND c.customer_id >= 9000 "
            + "AND ex.nls_territory = c.nls_territory "
            + "ORDER BY c.cust_first_name");

        results = stmt.executeQuery();
        List customers = new ArrayList();
        while(results.next())
        {
            Customer customer = new Customer();

            customer.custFirstName = results.getString(1);
            customer.custLastName = results.getString(2);
            customer.nlsLanguage = results.getString(3);
            customer.nlsTerritory = results.getString(4);
            customer.custEMail = results.getString(5);
            customer.creditLimit = results.getDouble(6);
            customer.registeredDate = results.getDate(7);
            customer.registeredDateText = results.getString(8);

            customers.add(customer);
        }

        return customers;
        }
        finally
        {
            closeAllObjects(conn, stmt, results);
        }
    }

    /**
     * Matches the email case-insensitively and returns null when no row matches; if several rows
     * match, each one overwrites the last and the final row wins.
     */
    public static Customer getCustomer(String userId)
            throws Exception
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet results = null;
        try
        {
        conn = getConnection();
        stmt = conn.prepareStatement(
            "SELECT c.cust_first_name, c.cust_last_name, c.nls_language, c.nls_territory, c.cust_email, c.credit_limit * ex.rates, e.reg_date, TO_CHAR(e.reg_date) "
            + "FROM customers c, ext_user_profile e, exchange_rates ex "
            + "WHERE c.customer_id = e.customer_id "
            + "AND ex.nls_territory = c.nls_territory "
            + "AND LOWER(c.cust_email) = LOWER(?)");
        stmt.setString(1, userId);
        results = stmt.executeQuery();
        Customer customer = null;
        while(results.next())
        {
            customer = new Customer();

            customer.custFirstName = results.getString(1);
            customer.custLastName = results.getString(2);
            customer.nlsLanguage = results.getString(3);
            customer.nlsTerritory = results.getString(4);
            customer.custEMail = results.getString(5);
            customer.creditLimit = results.getDouble(6);
            customer.registeredDate = results.getDate(7);
            customer.registeredDateText = results.getString(8);
        }

        return customer;
        }
        finally
        {
            closeAllObjects(conn, stmt, results);
        }
    }

    /**
     * Lists the user's orders, newest first. Totals are converted by the rate for the localizer's
     * territory rather than the customer's own.
     */
    public static List getOrders(String userId, Localizer localizer)
            throws Exception
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        OracleResultSet results = null; 
        try
        {
            conn        = getConnection();
            // Set session time zone.
            TimeZone timezone = TimeZone.getDefault();
            ((OracleConnection) conn).setSessionTimeZone(timezone.getID());
        // The session time zone is set first so the database converts the local-time-zone
        // order_date into the JVM's default zone, and the same zone is passed to timestampValue
        // below.
        stmt = conn.prepareStatement(
            "SELECT o.order_id, o.order_date, o.order_mode, o.customer_id, o.order_status, o.order_total * e.rates, "
            + "TO_CHAR(o.order_date, 'DD-MON-RR HH12:MI:SS AM') "
            + "FROM orders o, customers c, exchange_rates e "
            + "WHERE o.customer_id = c.customer_id "
            + "AND e.nls_territory = ? "
            + "AND LOWER(c.cust_email) = LOWER(?) "
            + "ORDER BY order_date DESC"
            );
        // Uppercasing with Locale.US keeps the territory key independent of the server's default
        // locale.
        stmt.setString(1, localizer.getOraTerritory().toUpperCase(Locale.US));
        stmt.setString(2, userId);
        results = (OracleResultSet) stmt.executeQuery();
        List orders = new ArrayList();
        while(results.next())
        {
            Order order = new Order();

            order.orderId       = results.getLong(1);
            order.orderDate     = results.getTIMESTAMPLTZ(2).timestampValue
                                  (conn, new GregorianCalendar(timezone));
            order.orderMode     = results.getString(3);
            order.customerId    = results.getLong(4);
            order.orderStatus   = results.getInt(5);
            order.orderTotal    = results.getDouble(6);
            order.orderDateText = results.getString(7);
            orders.add(order);  
        }

        return orders;
        }
        finally
        {
            closeAllObjects(conn, stmt, results);
        }
    }

    /**
     * Returns the order only if it belongs to the user with that email. It returns null when the
     * id is unknown, belongs to someone else, or has no rate row for the localizer's territory.
     */
    public static Order getOrder(long orderId, String userId, Localizer localizer)
            throws Exception
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        OracleResultSet results = null;
        try
        {
            conn        = getConnection();
            // Set session time zone.
            TimeZone timezone = TimeZone.getDefault();
            ((OracleConnection) conn).setSessionTimeZone(timezone.getID());
        stmt = conn.prepareStatement(
            "SELECT o.order_id, o.order_date, o.order_mode, o.customer_id, o.order_status, o.order_total * e.rates, "
            + "TO_CHAR(o.order_date, 'DD-MON-RR HH12:MI:SS AM') "
            + "FROM orders o, customers c, exchange_rates e "
            + "WHERE o.order_id = ? "
            + "AND e.nls_territory = ? "
            + "AND o.customer_id = c.customer_id "
            + "AND LOWER(c.cust_email) = LOWER(?)"
            );
        stmt.setLong(1, orderId);
        stmt.setString(2, localizer.getOraTerritory().toUpperCase(Locale.US));
        stmt.setString(3, userId);
        results = (OracleResultSet) stmt.executeQuery();
        Order order = null;
        while(results.next())
        {
            order = new Order();

            order.orderId = results.getLong(1);
            order.orderDate     = results.getTIMESTAMPLTZ(2).timestampValue
                                  (conn, new GregorianCalendar(timezone));
            order.orderMode = results.getString(3);
            order.customerId = results.getLong(4);
            order.orderStatus = results.getInt(5);
            order.orderTotal = results.getDouble(6);
            order.orderDateText = results.getString(7);
        }

        return order;
        }
        finally
        {
            closeAllObjects(conn, stmt, results);
        }
    }

    /**
     * Loads one order's items only if the order belongs to the user, with names and descriptions
     * in the localizer's Oracle short language and prices converted by its territory's rate.
     * Products with no translation in that language are dropped by the join. Each item gets a
     * collation key for sortName, and the list is then sorted in memory.
     */
    public static List getOrderItems(
        long orderId, String userId, String sortName, Comparator sorter,
        Localizer localizer)
        throws Exception
    {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet results = null;
        try
        {
        conn = getConnection();
        stmt = conn.prepareStatement(
                "SELECT oi.order_id, oi.product_id, pd.translated_name, pd.translated_description, "
                + "oi.unit_price * e.rates, oi.quantity "
                + "FROM order_items oi, orders o, customers c, product_information p, product_descriptions pd, exchange_rates e "
                + "WHERE oi.order_id = ? "
                + "AND p.product_id = oi.product_id "
                + "AND pd.product_id = p.product_id "
                + "AND pd.language_id = ? "
                + "AND e.nls_territory = ? "
                + "AND o.order_id = oi.order_id "
                + "AND c.customer_id = o.customer_id "
                + "AND LOWER(c.cust_email) = LOWER(?)");
        stmt.setLong(1, orderId);
        String lang = localizer.getOraShortLanguage().toUpperCase(Locale.US);
        String cntry = localizer.getOraTerritory().toUpperCase(Locale.US);
        stmt.setString(2, lang);
        stmt.setString(3, cntry);
        stmt.setString(4, userId);
        results = stmt.executeQuery();

        OraCollator ocol = OraCollator.getInstance(sortName);

        List orderItems = new ArrayList();
        while(results.next())
        {
            OrderItem orderItem = new OrderItem();

            orderItem.orderId = results.getLong(1);
            orderItem.productId = results.getLong(2);
            orderItem.productName = results.getString(3);
            orderItem.productDescription = results.getString(4);
            orderItem.unitPrice = results.getDouble(5);
            orderItem.quantity = results.getInt(6);
            orderItem.ocolkey = ocol.getCollationKey(orderItem.productName);

            orderItems.add(orderItem);
        }

        // The SQL has no ORDER BY, so this sort alone sets the item order; an order with no
        // matching rows gives an empty list.
        Collections.sort(orderItems, sorter);
        return orderItems;
        }
        finally
        {
            closeAllObjects(conn, stmt, results);
        }
    }

    /**
     * Opens a new connection on every call with the fixed "oe" account; this fails while
     * m_jdbc_str is still null.
     */
    public static Connection getConnection()
            throws SQLException
    {
        return DriverManager.getConnection(
                m_jdbc_str, "oe", "oe");
    }

    /**
     * Closes resources in reverse order of creation and skips the nulls left when an earlier step
     * failed. The first close failure stops the remaining closes and is rethrown as
     * IllegalStateException.
     */
    public static void closeAllObjects(
        Connection conn, PreparedStatement stmt, ResultSet rs)
    {
        try
        {
            if (rs != null )
                rs.close();
            if (stmt != null)
                stmt.close();
            if (conn != null)
                conn.close();
        }
        catch (SQLException ex)
        {
            throw new IllegalStateException(ex.getMessage());
        }
    }
}
