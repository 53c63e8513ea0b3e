<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
    import="java.util.List,oracle.i18n.demo.obe.gdkshop.bean.Customer,oracle.i18n.demo.obe.gdkshop.bean.Order" %>
<%
    Customer customer = (Customer) request.getAttribute("customer");
    List orders = (List) request.getAttribute("orders");
%>
<html>
<head><title>Shop: my account</title></head>
<body>
<h1><%= customer.custFirstName %> <%= customer.custLastName %></h1>
<p>E-mail: <%= customer.custEMail %><br>
Credit limit: <%= customer.creditLimit %><br>
Registered: <%= customer.registeredDateText %></p>
<table border="1">
<tr><th>Order</th><th>Date</th><th>Mode</th><th>Status</th><th>Total</th></tr>
<%
    for (int i = 0; i < orders.size(); i++)
    {
        Order order = (Order) orders.get(i);
%>
<tr><td><a href="orderinformation?orderid=<%= order.orderId %>"><%= order.orderId %></a></td>
    <td><%= order.orderDateText %></td><td><%= order.orderMode %></td>
    <td><%= order.orderStatus %></td><td><%= order.orderTotal %></td></tr>
<%
    }
%>
</table>
<p><a href="index.jsp">Sign out</a></p>
</body>
</html>
