/*
 * Servlet for the account page, which treats GET exactly like POST. With a userid in the session
 * (placed there by the filter), it loads that customer's orders and profile through ShopAction. It
 * puts them into request attributes together with a request Localizer and forwards to
 * myaccount.jsp. Without a session userid it forwards to index.jsp instead.
 */
package oracle.i18n.demo.obe.gdkshop;

import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.i18n.demo.obe.gdkshop.bean.Customer;
import oracle.i18n.servlet.Localizer;
import oracle.i18n.servlet.ServletHelper;

public class MyAccountAction extends HttpServlet
{
    public void doPost(HttpServletRequest request, HttpServletResponse response)
    {
        String userid = (String) request.getSession().getAttribute("userid");
        try
        {
            if (userid != null)
            {
                Localizer localizer = ServletHelper.getLocalizerInstance(request);
                // The localizer is exposed to the page and also passed to getOrders, whose
                // territory picks the exchange rate used for order totals.
                request.setAttribute("localizer", localizer);

                List orders = ShopAction.getOrders(userid, localizer);
                request.setAttribute("orders", orders);

                Customer customer = ShopAction.getCustomer(userid);
                request.setAttribute("customer", customer);

                request.getRequestDispatcher("myaccount.jsp")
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
            // Any failure, including a failed forward, becomes an unchecked exception that carries
            // only the original message.
            throw new IllegalStateException(e.getMessage());
        }
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response)
    {
        doPost(request, response);
    }
}
