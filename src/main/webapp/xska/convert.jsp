<%@ page trimDirectiveWhitespaces="true" import="obtatia.xska.api.Convert" %>
<%= new Convert().renderPdf(request, request.getParameter("user"), request.getParameter("jnc"),
        request.getParameter("lokf"), request.getParameter("nmf"), request.getParameter("lokqr")) %>
