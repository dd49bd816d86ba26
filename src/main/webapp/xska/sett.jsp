<%@ page trimDirectiveWhitespaces="true" import="obtatia.xska.api.Main" %>
<%= new Main().doPost(request, response) %>
