/*
 * Servlet for one order's detail page, handling GET only. With a session userid, it reads the
 * order id and sort choices from the request. It then loads the sorted order items, the customer
 * and the order header through ShopAction, sets them as request attributes and forwards to
 * orderinformation.jsp. Without a userid it forwards to index.jsp.
 */
package oracle.i18n.demo.obe.gdkshop;

import java.util.Comparator;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.i18n.demo.obe.gdkshop.bean.Customer;
import oracle.i18n.demo.obe.gdkshop.bean.Order;
import oracle.i18n.servlet.Localizer;
import oracle.i18n.servlet.ServletHelper;

public class OrderInformationAction extends HttpServlet
{
    public void doGet(HttpServletRequest request, HttpServletResponse response)
    {
        String userid = (String) request.getSession().getAttribute("userid");
        try
        {
            if (userid != null) 
            {
                // Get a new Localizer instance
                Localizer localizer = ServletHelper.getLocalizerInstance(request);
                // The localizer must be stored on the request before getSortingName runs, because
                // that method reads it back from the request when no sortname parameter is given.
                request.setAttribute("localizer", localizer);

                // A missing orderid parameter yields 0, and a non-numeric one throws, which ends
                // in the IllegalStateException below.
                long orderID = ShopAction.getOrderId(request);

                Comparator sortDir = ShopAction.getSortDir(request);
                String sortName = ShopAction.getSortingName(request);

                request.setAttribute("sortname", sortName);

                List orderItems = ShopAction.getOrderItems(orderID, userid,
                        sortName, sortDir, localizer);
                request.setAttribute("orderitems", orderItems);

                // The same comparator that sorted the items is also published, so the page
                // receives the chosen direction.
                request.setAttribute("comparator", sortDir);

                Customer customer = ShopAction.getCustomer(userid);
                request.setAttribute("customer", customer);

                Order order = ShopAction.getOrder(orderID, userid, localizer);
                request.setAttribute("order", order);

                request.getRequestDispatcher("orderinformation.jsp")
                                        .forward(request, response);
            } 
            else 
            {
                request.getRequestDispatcher("index.jsp")
                                        .forward(request, response);
            }
        } 
        catch (Exception e) 
        {
            throw new IllegalStateException(e.getMessage());
        }
    }
}
