// Stand-in for the globalization library's collator: each linguistic sort is handed on to
// the java.text.Collator of its language, GENERIC_M to the root locale's.
package oracle.i18n.text;

import java.text.CollationKey;
import java.text.Collator;
import java.util.Locale;

public class OraCollator
{
    private Collator m_collator;

    private OraCollator(Locale locale)
    {
        m_collator = Collator.getInstance(locale);
    }

    public static OraCollator getInstance(String sortName)
    {
        switch (sortName)
        {
            case "GENERIC_M":
                return new OraCollator(Locale.ROOT);
            case "FRENCH":
                return new OraCollator(Locale.FRENCH);
            case "GERMAN":
                return new OraCollator(Locale.GERMAN);
            case "JAPANESE_M":
                return new OraCollator(Locale.JAPANESE);
            default:
                throw new IllegalArgumentException("Unknown linguistic sort: " + sortName);
        }
    }

    public CollationKey getCollationKey(String source)
    {
        return m_collator.getCollationKey(source);
    }
}
