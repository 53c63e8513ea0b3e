// Stand-in for the database vendor's JDBC connection type: the real server cannot run here,
// so OracleDriver hands every statement on to H2 behind this interface.
package oracle.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

public interface OracleConnection extends Connection
{
    void setSessionTimeZone(String regionName)
            throws SQLException;
}
