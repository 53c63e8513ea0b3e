<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
    import="java.util.List,oracle.i18n.demo.obe.gdkshop.bean.Order,oracle.i18n.demo.obe.gdkshop.bean.OrderItem,oracle.i18n.servlet.Localizer" %>
<%
    Order order = (Order) request.getAttribute("order");
    List orderItems = (List) request.getAttribute("orderitems");
    String sortName = (String) request.getAttribute("sortname");
    String sortDir = request.getAttribute("comparator") == OrderItem.sortProdNameDesc ? "desc" : "asc";
    String[] sorts = ((Localizer) request.getAttribute("localizer")).getLocalLinguisticSorts();
    String link = "orderinformation?orderid=" + order.orderId;
%>
<html>
<head><title>Shop: order information</title></head>
<body>
<h1>Order <%= order.orderId %></h1>
<p>Date: <%= order.orderDateText %><br>
Status: <%= order.orderStatus %><br>
Total: <%= order.orderTotal %></p>
<p>Sorted by <%= sortName %>, <%= sortDir %>.
Sort by:
<%
    for (int i = 0; i < sorts.length; i++)
    {
%>
<a href="<%= link %>&sortname=<%= sorts[i] %>&sortdir=<%= sortDir %>"><%= sorts[i] %></a>
<%
    }
%>
| <a href="<%= link %>&sortname=<%= sortName %>&sortdir=asc">asc</a>
<a href="<%= link %>&sortname=<%= sortName %>&sortdir=desc">desc</a></p>
<table border="1">
<tr><th>Product</th><th>Description</th><th>Unit price</th><th>Quantity</th></tr>
<%
    for (int i = 0; i < orderItems.size(); i++)
    {
        OrderItem item = (OrderItem) orderItems.get(i);
%>
<tr><td><%= item.productName %></td><td><%= item.productDescription %></td>
    <td><%= item.unitPrice %></td><td><%= item.quantity %></td></tr>
<%
    }
%>
</table>
<p><a href="myaccount">My account</a> | <a href="index.jsp">Sign out</a></p>
</body>
</html>
