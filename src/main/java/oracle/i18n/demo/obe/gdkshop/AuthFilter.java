/*
 * Servlet filter that keeps the session's "userid" attribute in step with each request before
 * passing it on down the chain. A request for index.jsp clears the attribute. Any other request
 * that carries a userid parameter stores that value, and requests without the parameter leave the
 * session as it is. Any failure, including one thrown later in the chain, is rethrown unchecked
 * with only its message.
 */
package oracle.i18n.demo.obe.gdkshop;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class AuthFilter implements Filter
{
    private FilterConfig m_fc;

    public void init(FilterConfig fc)
            throws ServletException
    {
        m_fc = fc;
    }

    public void destroy()
    {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
    {
        try 
        {
            HttpServletRequest req = (HttpServletRequest) request;
            ShopAction.getCommand(req);

            // The endsWith test matches any servlet path ending in index.jsp, so visiting the
            // start page always drops the stored user.
            if(req.getServletPath()
                .endsWith("index.jsp"))
            {
                req.getSession()
                        .removeAttribute("userid");
            }
            else
            {
                String theUserID = request.getParameter("userid");
                if(theUserID != null)
                {
                    req.getSession()
                        .setAttribute("userid", theUserID);
                }
            }
            chain.doFilter(request, response);
        } catch(Exception ex)
        {
            throw new RuntimeException(ex.getMessage());
        }
    }

    public void setFilterConfig(FilterConfig fc)
    {
        m_fc = fc;
    }

    public FilterConfig getFilterConfig()
    {
        return m_fc;
    }
}
