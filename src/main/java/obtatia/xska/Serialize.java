/*
 * Builds a serialized License file for a serial number. create parses the serial as a long and
 * asks a remote licensing endpoint for the customer name through api_name. It then writes a
 * License holding that name, number 1 and the serial to xska.ser under the given folder prefix.
 * api_name posts form data and reads a JSON reply; any exception there makes it return null, which
 * create stores as the name.
 */
package obtatia.xska;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

//------------------------------------------------------------------------------

public class Serialize {
    public static void main(String[] args) {
       System.out.println("Acme");
    }
    
//------------------------------------------------------------------------------    
    
    public static String api_name(String sn,String mac)
    {
        String result = "";
        String buffer = "";
        String ApiUrl = "http://license.example/xs/required/class/api/server/xska.jsp";
        // This is the POST body, with fields in the order ids, sn, mac; values are appended as
        // given, with no URL encoding.
        String data = "ids=xska";
        data += "&sn=" + sn;
        data += "&mac=" + mac;

        try {
            URL jsonpage = new URL(ApiUrl);
            URLConnection urlcon = jsonpage.openConnection();
            // setDoOutput makes the connection send a request body, which for an HTTP URL turns
            // the request into a POST.
            urlcon.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(urlcon.getOutputStream());
            wr.write(data);
            wr.flush();

            BufferedReader buffread = new BufferedReader(new InputStreamReader(urlcon.getInputStream()));
            String recieve;
            // Lines are joined without separators before parsing, which JSON does not need.
            while ((recieve = buffread.readLine()) != null) {
                buffer += recieve;
            }
            buffread.close();

            //parsing from json to string
            Object obj = JSONValue.parse(buffer);
            // An unparseable reply gives null and a later NullPointerException, while a non-object
            // reply fails this cast; both land in the catch and return null.
            JSONObject jsonObject = (JSONObject) obj;

            //initialize variable
            String xcust_name = (String) jsonObject.get("xcust_name");

            result = xcust_name;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return result;
     }
    
    public static void create(String lokf,String sn, String mac)
    {
        // The serial is parsed before the network call, so a non-numeric serial throws
        // NumberFormatException and nothing is sent or written.
        long SSN = Long.parseLong(sn);
        String name = api_name(sn, mac);
        License lic = new License();
        lic.name = name;
        lic.number = 1;
        lic.SSN = SSN;
        try {
            FileOutputStream fileOut =
            new FileOutputStream(lokf+"xska.ser");
            ObjectOutputStream out = new ObjectOutputStream(fileOut);
            out.writeObject(lic);
            out.close();
            fileOut.close();
            System.out.printf("Serialized data is saved in xska.ser");
        }catch(IOException ioe){
            ioe.printStackTrace();
        }
    }
}
