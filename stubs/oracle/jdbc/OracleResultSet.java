// Stand-in for the database vendor's JDBC result set type; OracleDriver returns it around H2's.
package oracle.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.TIMESTAMPLTZ;

public interface OracleResultSet extends ResultSet
{
    TIMESTAMPLTZ getTIMESTAMPLTZ(int columnIndex)
            throws SQLException;
}
