// Stand-in for the database vendor's TIMESTAMP WITH LOCAL TIME ZONE value, read from an H2 column.
package oracle.sql;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Calendar;

public class TIMESTAMPLTZ
{
    private Timestamp m_value;

    public TIMESTAMPLTZ(Timestamp value)
    {
        m_value = value;
    }

    /**
     * Ignores both arguments, unlike the vendor class, which converts by the connection's session
     * time zone.
     */
    public Timestamp timestampValue(Connection conn, Calendar cal)
    {
        return m_value;
    }
}
