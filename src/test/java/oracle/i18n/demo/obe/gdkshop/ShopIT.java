/*
 * Integration tests that fetch pages from a shop server on the local machine, plus one direct
 * ShopAction call on an in-memory H2 database. A new CookieManager per test starts each test
 * signed out. Requests inside a test share one session, so a userid on one request keeps that
 * customer signed in for later ones.
 */
package oracle.i18n.demo.obe.gdkshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import oracle.i18n.demo.obe.gdkshop.bean.Customer;

import org.junit.Before;
import org.junit.Test;

public class ShopIT
{
    private static final String CLAIRE = "userid=claire.dubois@example.com";
    private static final String SIGN_IN = "<h1>Sign in</h1>";

    @Before
    public void newSession()
    {
        CookieHandler.setDefault(new CookieManager());
    }

    private static String get(String path, String language)
            throws Exception
    {
        URLConnection conn = new URL("http://localhost:8080/" + path).openConnection();
        conn.setRequestProperty("Accept-Language", language);
        try (Scanner in = new Scanner(conn.getInputStream(), "UTF-8"))
        {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body; getInputStream throws on an error status.
            return in.useDelimiter("\\A").next();
        }
    }

    private static void assertInOrder(String page, String... texts)
    {
        int at = -1;
        for (String text : texts)
        {
            // Each search starts one past the last match, and absent text gives -1: texts A then A
            // on page ABA match at 0 and 2, but fail on page AB.
            int next = page.indexOf(text, at + 1);
            assertTrue(text + " in order in " + page, next > at);
            at = next;
        }
    }

    @Test
    public void startPageListsDemoCustomersAndSignsOut()
            throws Exception
    {
        assertTrue(get("myaccount?userid=jane.smith@example.com", "en").contains("<h1>Jane Smith</h1>"));
        String page = get("index.jsp", "en");
        // Four links split the page into five pieces; the backslash keeps ? literal in the regex.
        assertEquals(4, page.split("myaccount\\?userid=").length - 1);
        assertInOrder(page, "Claire Dubois", "Hans Müller", "Jane Smith", "Yuki Tanaka");
        // Jane's cookie is still held, so this shows the sign-in heading only if index.jsp signed
        // her out.
        assertTrue(get("myaccount", "en").contains(SIGN_IN));
    }

    @Test
    public void myAccountShowsOrdersNewestFirstAtTerritoryRate()
            throws Exception
    {
        String page = get("myaccount?" + CLAIRE, "fr-FR");
        assertInOrder(page, "<h1>Claire Dubois</h1>", ">2402<", "<td>56.0</td>", ">2401<", "<td>240.0</td>");
        assertFalse(page.contains(">2404<"));
    }

    @Test
    public void orderItemsFollowLinguisticOrder()
            throws Exception
    {
        // Linguistic order puts Écran among the E words; code-point order would put É after every
        // unaccented letter, last.
        assertInOrder(get("orderinformation?orderid=2401&" + CLAIRE, "fr"),
                "<td>Clavier</td>", "<td>Écran</td>", "<td>Nettoyant</td>", "<td>Souris</td>");
        assertInOrder(get("orderinformation?orderid=2401&sortdir=desc", "fr"),
                "<td>Souris</td>", "<td>Nettoyant</td>", "<td>Écran</td>", "<td>Clavier</td>");
        // Order 2403 is Jane's: Claire is not shown it
        URLConnection other = new URL("http://localhost:8080/orderinformation?orderid=2403").openConnection();
        // getResponseCode is used instead of get, which would throw on an error status; redirects
        // are followed, so a redirect to a normal page fails this.
        assertNotEquals(HttpURLConnection.HTTP_OK, ((HttpURLConnection) other).getResponseCode());
    }

    @Test
    public void getCustomersReturnsCustomersWithOrders()
            throws Exception
    {
        // The stub driver turns this into jdbc:h2:mem:oe with the same options; DB_CLOSE_DELAY=-1
        // keeps the memory database after its last connection closes.
        ShopAction.setJDBCConnection("jdbc:oracle:h2:mem:oe;MODE=Oracle;DB_CLOSE_DELAY=-1;"
                + "INIT=RUNSCRIPT FROM 'classpath:oe.sql'");
        List names = new ArrayList();
        for (Object customer : ShopAction.getCustomers())
        {
            names.add(((Customer) customer).custFirstName);
        }
        assertEquals(Arrays.asList("Ana", "Jane", "Claire", "Hans"), names);
    }

    @Test
    public void orderInformationWithoutSignInShowsStartPage()
            throws Exception
    {
        assertInOrder(get("orderinformation?orderid=2401", "fr"), SIGN_IN, "Yuki Tanaka");
    }

    @Test
    public void requestedSortNameWinsAndOtherDirectionSortsAscending()
            throws Exception
    {
        // GERMAN is not among fr's sorts in the stub Localizer, yet it is used; sortdir=up still
        // gives ascending order.
        String page = get("orderinformation?orderid=2401&sortname=GERMAN&sortdir=up&" + CLAIRE, "fr");
        assertInOrder(page, "Sorted by GERMAN, asc.", "<td>Clavier</td>", "<td>Écran</td>", "<td>Souris</td>");
    }
}
