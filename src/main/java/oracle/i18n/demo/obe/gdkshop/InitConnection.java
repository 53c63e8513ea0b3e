/*
 * Context listener that, when the web application starts, reads the "gdkdemo.jdbccon" init
 * parameter and passes it to ShopAction, which uses it as the JDBC URL for every later connection.
 */
package oracle.i18n.demo.obe.gdkshop;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class InitConnection implements ServletContextListener 
{
    private ServletContext m_context = null;

    public InitConnection()
    {
    }

    public void contextInitialized(ServletContextEvent sce)
    {
        String jdbcStr = sce.getServletContext().getInitParameter("gdkdemo.jdbccon");
        ShopAction.setJDBCConnection(jdbcStr);
    }

    public void contextDestroyed(ServletContextEvent sce)
    {
    }

}
