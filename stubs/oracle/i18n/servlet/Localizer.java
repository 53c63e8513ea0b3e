// Stand-in for the globalization library's Localizer: the database language, territory and
// linguistic sorts for the browser's language, English for any language not listed.
package oracle.i18n.servlet;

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
        String[] sorts = new String[m_language.length - 3];
        System.arraycopy(m_language, 3, sorts, 0, sorts.length);
        return sorts;
    }
}
