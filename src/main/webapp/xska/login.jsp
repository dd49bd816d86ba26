<%@ page trimDirectiveWhitespaces="true" import="obtatia.xska.api.FileFolder, obtatia.xska.api.Main" %>
<%
    Main api = new Main();
    String hsl = api.MyLogin(request.getParameter("uname"));
    String user = hsl.split("#")[0];
    api.firstSett(user);
    FileFolder.HapusFile(request, FileFolder.MyFolder(request, user));
    out.print(hsl);
%>
