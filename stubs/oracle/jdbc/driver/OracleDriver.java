// Stand-in for the database vendor's JDBC driver: the real server cannot run here, so every
// "jdbc:oracle:" URL is opened as the H2 URL that follows the prefix and each statement goes to H2.
package oracle.jdbc.driver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.sql.TIMESTAMPLTZ;

public class OracleDriver implements Driver
{
    private static final String PREFIX = "jdbc:oracle:";

    private Driver m_h2 = new org.h2.Driver();

    public Connection connect(String url, Properties info)
            throws SQLException
    {
        if (!acceptsURL(url))
        {
            return null;
        }
        Connection conn = m_h2.connect("jdbc:" + url.substring(PREFIX.length()), info);
        return (Connection) wrap(conn, OracleConnection.class);
    }

    public boolean acceptsURL(String url)
    {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion()
    {
        return 1;
    }

    public int getMinorVersion()
    {
        return 0;
    }

    public boolean jdbcCompliant()
    {
        // Reports false, whereas the vendor driver reports true.
        return false;
    }

    public Logger getParentLogger()
            throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }

    private static Object wrap(final Object target, Class type)
    {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type },
                new InvocationHandler()
        {
            public Object invoke(Object proxy, Method method, Object[] args)
                    throws Throwable
            {
                if (method.getName().equals("setSessionTimeZone"))
                {
                    PreparedStatement stmt = ((Connection) target).prepareStatement("SET TIME ZONE ?");
                    stmt.setString(1, (String) args[0]);
                    stmt.execute();
                    stmt.close();
                    return null;
                }
                if (method.getName().equals("getTIMESTAMPLTZ"))
                {
                    return new TIMESTAMPLTZ(((ResultSet) target).getTimestamp((Integer) args[0]));
                }
                Object result;
                try
                {
                    result = method.invoke(target, args);
                }
                catch (InvocationTargetException ex)
                {
                    throw ex.getCause();
                }
                // Only prepared statements and result sets are wrapped. A result set from a plain
                // Statement is therefore H2's own and, unlike the vendor driver's, cannot be cast
                // to OracleResultSet.
                if (result instanceof PreparedStatement)
                {
                    return wrap(result, PreparedStatement.class);
                }
                if (result instanceof ResultSet)
                {
                    return wrap(result, OracleResultSet.class);
                }
                return result;
            }
        });
    }
}
