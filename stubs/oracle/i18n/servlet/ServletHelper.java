// Stand-in for the globalization library's servlet helper, which cannot be had here.
package oracle.i18n.servlet;

import javax.servlet.http.HttpServletRequest;

public class ServletHelper
{
    public static Localizer getLocalizerInstance(HttpServletRequest request)
    {
        return new Localizer(request.getLocale().getLanguage());
    }
}
