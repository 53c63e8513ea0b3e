// Stand-in for the globalization library's Localizer: the database language, territory and
// linguistic sorts for the browser's language, English for any language not listed.
package oracle.i18n.servlet;

import java.util.Arrays;

public class Localizer
{
    private static final String[][] LANGUAGES =
    {
        { "en", "US", "AMERICA", "GENERIC_M" },
        { "fr", "F", "FRANCE", "FRENCH", "GENERIC_M" },
        { "de", "D", "GERMANY", "GERMAN", "GENERIC_M" },
        { "ja", "JA", "JAPAN", "JAPANESE_M", "GENERIC_M" }
    };

    private String[] m_language = LANGUAGES[0];

    Localizer(String language)
    {
        for (int i = 0; i < LANGUAGES.length; i++)
        {
            if (LANGUAGES[i][0].equals(language))
            {
                m_language = LANGUAGES[i];
            }
        }
    }

    public String getOraShortLanguage()
    {
        return m_language[1];
    }

    public String getOraTerritory()
    {
        return m_language[2];
    }

    public String[] getLocalLinguisticSorts()
    {
        return Arrays.copyOfRange(m_language, 3, m_language.length);
    }
}
