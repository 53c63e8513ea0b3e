<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
    import="java.util.List,oracle.i18n.demo.obe.gdkshop.ShopAction,oracle.i18n.demo.obe.gdkshop.bean.Customer" %>
<%
    List customers = ShopAction.get4Customers();
%>
<html>
<head><title>Shop: sign in</title></head>
<body>
<h1>Sign in</h1>
<table border="1">
<tr><th>Customer</th><th>Language</th><th>Territory</th></tr>
<%
    for (int i = 0; i < customers.size(); i++)
    {
        Customer customer = (Customer) customers.get(i);
%>
<tr><td><a href="myaccount?userid=<%= customer.custEMail %>"><%= customer.custFirstName %> <%= customer.custLastName %></a></td>
    <td><%= customer.nlsLanguage %></td><td><%= customer.nlsTerritory %></td></tr>
<%
    }
%>
</table>
</body>
</html>
