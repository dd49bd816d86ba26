/*
 * Client for one fixed HTTP endpoint: it posts URL-encoded forms for login, billing and layout
 * settings (colour, vertical and diagonal lines, QR code, stamps, uploaded stamp images) and reads
 * JSON replies. Every request goes through Buffer, which returns the reply text. The caller then
 * parses that text with json-simple and reads one or more string fields. The fields buffer, hsl
 * and x are overwritten by each call, so concurrent calls on one instance overwrite each other's
 * results. doPost is the request-facing entry: it either handles a multipart upload or picks one
 * settings call based on which parameters are present.
 */
package obtatia.xska.api;

import com.oreilly.servlet.MultipartRequest;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Base64;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class Main {
	/**
	 * Last integer parsed from a reply's "bill" or "x" field; doPost resets it to 0 so a request
	 * that runs no call returns 0.
	 */
	int x = 0;
	/**
	 * Last string result: the joined login fields, a raw "bill" or "x" value, or the Base64 text
	 * of a file (null if reading failed).
	 */
	String hsl = "";
	/**
	 * Raw reply text of the most recent request, replaced on every call.
	 */
	String buffer = "";
	/**
	 * Charset passed to URLEncoder for every form field.
	 */
	String encoding = "UTF-8";
	/**
	 * Every method posts here; the kind of request is chosen by the ktg or sett form field, not by
	 * the address.
	 */
	String ApiURL = "http://service.example/xs/required/module/xska/api.jsp";

	/**
	 * Prints a banner and runs one live colour-setting request with a sample id, then prints the
	 * returned code.
	 */
	public static void main(String[] args) throws ClassNotFoundException, UnsupportedEncodingException
	{
		System.out.println("XDemoSoft");
		Main mn = new  Main();
		System.out.println(mn.warnaSett("220123121551","red"));
	}
	
	/**
	 * Sends data as the request body and reads the reply line by line. readLine drops line
	 * terminators, so a reply of "{\"x\":" and "\"1\"}" on two lines becomes "{\"x\":\"1\"}". Any
	 * exception is printed and swallowed, and whatever was read so far is returned (the empty
	 * string if nothing was read). Callers parse that text either way.
	 */
	public String Buffer(String ApiUrl,String data) throws ClassNotFoundException
	{
		// Local variable that shadows the field; callers store the return value in the field
		// themselves.
		String buffer ="";
		try {
		URL jsonpage = new URL(ApiUrl);
	    URLConnection urlcon = jsonpage.openConnection();
	    // Must be set before getOutputStream; for an HTTP URL this makes the request a POST
	    // carrying the form body.
	    urlcon.setDoOutput(true);
	    OutputStreamWriter wr = new OutputStreamWriter(urlcon.getOutputStream());
	    wr.write(data);
	    // The body has to be sent before getInputStream, which waits for the server's reply.
	    wr.flush();
	    BufferedReader buffread = new BufferedReader(new InputStreamReader(urlcon.getInputStream()));
	    String recieve;
	    while ((recieve = buffread.readLine()) != null) {
	    	buffer += recieve;
	    }
	    buffread.close();
		}catch(Exception e){e.printStackTrace();}
		return buffer;
	}
	
	/**
	 * Sends only uname, with no ktg field. Joins user, namauser and propinsi with '#': for
	 * example, a reply of {"user":"a","namauser":"B","propinsi":"C"} gives "a#B#C". A missing key
	 * appears as the text "null" in its slot because of string concatenation.
	 */
	public String MyLogin(String uname) throws ClassNotFoundException, UnsupportedEncodingException
	{
		String data = "uname="+URLEncoder.encode(uname, encoding);
		buffer = this.Buffer(ApiURL, data);
		// The cast requires the reply to be a JSON object; any other JSON type throws
		// ClassCastException. An unparseable reply yields null, so the following get throws
		// NullPointerException. Every parsing method below works this way.
		Object obj=JSONValue.parse(buffer);    
	    JSONObject jsonObject = (JSONObject) obj;
	    String user = (String) jsonObject.get("user");
	    String namauser = (String) jsonObject.get("namauser");
	    String propinsi = (String) jsonObject.get("propinsi");
		this.hsl=(user+"#"+namauser+"#"+propinsi);
		return hsl;
	}	
	
	/**
	 * Sends ktg=MyBil with the user id and returns the "bill" field unchanged, or null if the key
	 * is absent.
	 */
	public String MyBil(String iduser) throws ClassNotFoundException, UnsupportedEncodingException {
		String data="ktg="+URLEncoder.encode("MyBil", encoding);
		data+="&uname="+URLEncoder.encode(iduser, encoding);
		buffer=this.Buffer(ApiURL, data);
		Object obj=JSONValue.parse(buffer);    
        JSONObject jsonObject = (JSONObject) obj;
        String bill = (String) jsonObject.get("bill");
        this.hsl=bill;
        return hsl;
	}
	
	/**
	 * Same request shape as MyBil but with ktg=CekBil, and "bill" is parsed as an int: "3" gives
	 * 3. A missing or non-numeric value throws NumberFormatException.
	 */
	public int CekBil(String iduser) throws ClassNotFoundException, UnsupportedEncodingException {
		String data="ktg="+URLEncoder.encode("CekBil", encoding);
		data+="&uname="+URLEncoder.encode(iduser, encoding);
		buffer=this.Buffer(ApiURL, data);
		Object obj=JSONValue.parse(buffer);    
        JSONObject jsonObject = (JSONObject) obj;
        String bill = (String) jsonObject.get("bill");
        this.hsl=bill;
        this.x=Integer.parseInt(this.hsl);
        return this.x;
	}
	
	/**
	 * Sends ktg=ProsesBil; the reply is kept in buffer but not parsed or returned.
	 */
	public void ProsesBil(String iduser) throws ClassNotFoundException, UnsupportedEncodingException {
		String data="ktg="+URLEncoder.encode("ProsesBil", encoding);
		data+="&uname="+URLEncoder.encode(iduser, encoding);
		buffer=this.Buffer(ApiURL, data);
	}
	
	/**
	 * Sends ktg=DelBil and parses "bill" as an int, exactly as CekBil does.
	 */
	public int DelBil(String iduser) throws ClassNotFoundException, UnsupportedEncodingException {
		String data="ktg="+URLEncoder.encode("DelBil", encoding);
		data+="&uname="+URLEncoder.encode(iduser, encoding);
		buffer=this.Buffer(ApiURL, data);
		Object obj=JSONValue.parse(buffer);    
        JSONObject jsonObject = (JSONObject) obj;
        String bill = (String) jsonObject.get("bill");
        this.hsl=bill;
        this.x=Integer.parseInt(this.hsl);
        return this.x;
	}
	
	/**
	 * Sends sett=1 and copies the keys column2 to column31 into a 30-slot array, offset by two:
	 * column2 goes to settings[0] and column31 to settings[29]. Absent keys leave null entries,
	 * and a non-string value fails the String cast.
	 */
	public String[] detailSett(String idc) throws ClassNotFoundException, UnsupportedEncodingException {
		String[] settings = null;
		String data = "sett=1";
		// String.valueOf turns a null idc into the text "null" instead of throwing; the other
		// methods pass idc straight to URLEncoder.encode.
		data += "&uname="+URLEncoder.encode(String.valueOf(idc), encoding);
		buffer = this.Buffer(ApiURL, data);
		Object obj=JSONValue.parse(buffer);    
        JSONObject jsonObject = (JSONObject) obj;
        String column2 = (String) jsonObject.get("column2");
        String column3 = (String) jsonObject.get("column3");
        String column4 = (String) jsonObject.get("column4");
        String column5 = (String) jsonObject.get("column5");
        String column6 = (String) jsonObject.get("column6");
        String column7 = (String) jsonObject.get("column7");
        String column8 = (String) jsonObject.get("column8");
        String column9 = (String) jsonObject.get("column9");
        String column10 = (String) jsonObject.get("column10");
        String column11 = (String) jsonObject.get("column11");
        String column12 = (String) jsonObject.get("column12");
        String column13 = (String) jsonObject.get("column13");
        String column14 = (String) jsonObject.get("column14");
        String column15 = (String) jsonObject.get("column15");
        String column16 = (String) jsonObject.get("column16");
        String column17 = (String) jsonObject.get("column17");
        String column18 = (String) jsonObject.get("column18");
        String column19 = (String) jsonObject.get("column19");
        String column20 = (String) jsonObject.get("column20");
        String column21 = (String) jsonObject.get("column21");
        String column22 = (String) jsonObject.get("column22");
        String column23 = (String) jsonObject.get("column23");
        String column24 = (String) jsonObject.get("column24");
        String column25 = (String) jsonObject.get("column25");
        String column26 = (String) jsonObject.get("column26");
        String column27 = (String) jsonObject.get("column27");
        String column28 = (String) jsonObject.get("column28");
        String column29 = (String) jsonObject.get("column29");
        String column30 = (String) jsonObject.get("column30");
        String column31 = (String) jsonObject.get("column31");
        // Thirty slots, one for each key from column2 to column31.
        settings = new String[30];
        settings[0] = column2;
        settings[1] = column3;
        settings[2] = column4;
        settings[3] = column5;
        settings[4] = column6;
        settings[5] = column7;
        settings[6] = column8;
        settings[7] = column9;
        settings[8] = column10;
        settings[9] = column11;
        settings[10] = column12;
        settings[11] = column13;
        settings[12] = column14;
        settings[13] = column15;
        settings[14] = column16;
        settings[15] = column17;
        settings[16] = column18;
        settings[17] = column19;
        settings[18] = column20;
        settings[19] = column21;
        settings[20] = column22;
        settings[21] = column23;
        settings[22] = column24;
        settings[23] = column25;
        settings[24] = column26;
        settings[25] = column27;
        settings[26] = column28;
        settings[27] = column29;
        settings[28] = column30;
        settings[29] = column31;
        
		return settings;
	}
	
	/**
	 * Sends sett=0 with the id and returns the reply's "x" field parsed as an int.
	 */
	public int firstSett(String idc) throws ClassNotFoundException, UnsupportedEncodingException {
		String data = "sett="+URLEncoder.encode("0", encoding);
		data+="&uname="+URLEncoder.encode(idc, encoding);
		buffer = this.Buffer(ApiURL, data);
		Object obj=JSONValue.parse(buffer);    
        JSONObject jsonObject = (JSONObject) obj;
        String x = (String) jsonObject.get("x");
        this.hsl=x;
        this.x=Integer.parseInt(this.hsl);
        return this.x;
	}

	/**
	 * Same as firstSett but with sett=2.
	 */
	public int defaultSett(String idc) throws ClassNotFoundException, UnsupportedEncodingException {
		String data = "sett="+URLEncoder.encode("2", encoding);
		data+="&uname="+URLEncoder.encode(idc, encoding);
		buffer = this.Buffer(ApiURL, data);
		Object obj=JSONValue.parse(buffer);    
        JSONObject jsonObject = (JSONObject) obj;
        String x = (String) jsonObject.get("x");
        this.hsl=x;
        this.x=Integer.parseInt(this.hsl);
        return this.x;
	}

	/**
	 * All the sett=3 methods share this request and reply handling. They differ only in which
	 * extra fields they send, so the server tells them apart by field name; this one sends the
	 * colour as warna.
	 */
	public int warnaSett(String idc, String warna) throws ClassNotFoundException, UnsupportedEncodingException {
		String data = "sett="+URLEncoder.encode("3", encoding);
		data+="&uname="+URLEncoder.encode(idc, encoding);
		data+="&warna="+URLEncoder.encode(warna, encoding);
		buffer = this.Buffer(ApiURL, data);
		Object obj=JSONValue.parse(buffer);    
        JSONObject jsonObject = (JSONObject) obj;
        String x = (String) jsonObject.get("x");
        this.hsl=x;
        this.x=Integer.parseInt(this.hsl);
        return this.x;
	}

	/**
	 * Sends kiri, atas and bawah; none may be null, or URLEncoder.encode throws.
	 */
	public int verticalSett(String idc, String kiri, String atas, String bawah) throws ClassNotFoundException, UnsupportedEncodingException {
		String data = "sett="+URLEncoder.encode("3", encoding);
		data+="&uname="+URLEncoder.encode(idc, encoding);
		data+="&kiri="+URLEncoder.encode(kiri, encoding);
		data+="&atas="+URLEncoder.encode(atas, encoding);
		data+="&bawah="+URLEncoder.encode(bawah, encoding);
		buffer = this.Buffer(ApiURL, data);
		Object obj=JSONValue.parse(buffer);    
        JSONObject jsonObject = (JSONObject) obj;
        String x = (String) jsonObject.get("x");
        this.hsl=x;
        this.x=Integer.parseInt(this.hsl);
        return this.x;
	}

	/**
	 * The top and bottom values go out as atasd and bawahd. The last three fields are optional: a
	 * null value leaves its field out instead of reaching URLEncoder.encode.
	 */
	public int diagonalSett(String idc, String atas, String bawah, String jmlgaris, String posisi, String jarakgaris) throws ClassNotFoundException, UnsupportedEncodingException {
		String data = "sett="+URLEncoder.encode("3", encoding);
		data+="&uname="+URLEncoder.encode(idc, encoding);
		data+="&atasd="+URLEncoder.encode(atas, encoding);
		data+="&bawahd="+URLEncoder.encode(bawah, encoding);
		if (jmlgaris != null) data+="&jmlgaris="+URLEncoder.encode(jmlgaris, encoding);
		if (posisi != null) data+="&posisi="+URLEncoder.encode(posisi, encoding);
		if (jarakgaris != null) data+="&jarakgaris="+URLEncoder.encode(jarakgaris, encoding);
		buffer = this.Buffer(ApiURL, data);
		Object obj=JSONValue.parse(buffer);    
        JSONObject jsonObject = (JSONObject) obj;
        String x = (String) jsonObject.get("x");
        this.hsl=x;
        this.x=Integer.parseInt(this.hsl);
        return this.x;
	}

	/**
	 * Sends two QR code sizes and x/y coordinates; all four are required.
	 */
	public int qrcodeSett(String idc, String size1, String size2, String qrcodex,String qrcodey) throws ClassNotFoundException, UnsupportedEncodingException {
		String data = "sett="+URLEncoder.encode("3", encoding);
		data+="&uname="+URLEncoder.encode(idc, encoding);
		data+="&qrcodesize1="+URLEncoder.encode(size1, encoding);
		data+="&qrcodesize2="+URLEncoder.encode(size2, encoding);
		data+="&qrcodex="+URLEncoder.encode(qrcodex, encoding);
		data+="&qrcodey="+URLEncoder.encode(qrcodey, encoding);
		buffer = this.Buffer(ApiURL, data);
		Object obj=JSONValue.parse(buffer);    
        JSONObject jsonObject = (JSONObject) obj;
        String x = (String) jsonObject.get("x");
        this.hsl=x;
        this.x=Integer.parseInt(this.hsl);
        return this.x;
	}

	/**
	 * Sends two office-stamp sizes and coordinates; stkantorpage is added only when it is
	 * non-null.
	 */
	public int stempelkantorSett(String idc, String size1, String size2, String stkantorx,String stkantory, String stkantorpage) throws ClassNotFoundException, UnsupportedEncodingException {
		String data = "sett="+URLEncoder.encode("3", encoding);
		data+="&uname="+URLEncoder.encode(idc, encoding);
		data+="&stkantorsize1="+URLEncoder.encode(size1, encoding);
		data+="&stkantorsize2="+URLEncoder.encode(size2, encoding);
		data+="&stkantorx="+URLEncoder.encode(stkantorx, encoding);
		data+="&stkantory="+URLEncoder.encode(stkantory, encoding);
		if (stkantorpage != null) data+="&stkantorpage="+URLEncoder.encode(stkantorpage, encoding);
		buffer = this.Buffer(ApiURL, data);
		Object obj=JSONValue.parse(buffer);    
        JSONObject jsonObject = (JSONObject) obj;
        String x = (String) jsonObject.get("x");
        this.hsl=x;
        this.x=Integer.parseInt(this.hsl);
        return this.x;
	}

	/**
	 * Sends two stamp sizes and coordinates under the stgaruda field names; all four are required.
	 */
	public int stempelgarudaSett(String idc, String size1, String size2, String stgarudax,String stgaruday) throws ClassNotFoundException, UnsupportedEncodingException {
		String data = "sett="+URLEncoder.encode("3", encoding);
		data+="&uname="+URLEncoder.encode(idc, encoding);
		data+="&stgarudasize1="+URLEncoder.encode(size1, encoding);
		data+="&stgarudasize2="+URLEncoder.encode(size2, encoding);
		data+="&stgarudax="+URLEncoder.encode(stgarudax, encoding);
		data+="&stgaruday="+URLEncoder.encode(stgaruday, encoding);
		buffer = this.Buffer(ApiURL, data);
		Object obj=JSONValue.parse(buffer);    
        JSONObject jsonObject = (JSONObject) obj;
        String x = (String) jsonObject.get("x");
        this.hsl=x;
        this.x=Integer.parseInt(this.hsl);
        return this.x;
	}

    /**
     * Deletes only the regular files directly inside lokf; subdirectories and their contents stay.
     * Nothing happens if the path does not exist. If lokf names a file rather than a directory,
     * listFiles returns null and the loop throws NullPointerException. Results of delete are
     * ignored.
     */
    public void CleanFolder(String lokf)
    {	
    	File fdel = new File(lokf);
    	if (fdel.exists()){
			for(File filedel: fdel.listFiles()) 
			    if (!filedel.isDirectory()) 
			    	filedel.delete();
    	}
    }
    
    /**
     * Reads the whole file into memory in 1024-byte chunks and returns it as Base64 text. A
     * 2500-byte file is read as 1024, 1024 and 452 bytes and encodes to 4·⌈2500/3⌉ = 3336
     * characters. On any exception it returns null.
     */
    public String FileString(File file)
    {
	  try {	  
		FileInputStream fis = new FileInputStream(file);
	    ByteArrayOutputStream bos = new ByteArrayOutputStream();
	    byte[] buf = new byte[1024];
	    for (int readNum; (readNum = fis.read(buf)) != -1;) {
	        bos.write(buf, 0, readNum); 
	        System.out.println("read " + readNum + " bytes,");
	    }
	    byte[] bytes = bos.toByteArray();
	    this.hsl =  Base64.getEncoder().encodeToString(bytes);
	    fis.close();
	  }catch(Exception e){e.printStackTrace(); this.hsl = null;}
      return this.hsl;
    }
	
    /**
     * Uploads a stamp image as Base64 text together with its category and bare file name. It
     * returns 0 without any network call if the file cannot be read.
     */
    public int stempelImageSett(String idc, String ktg, String sourcefile) throws ClassNotFoundException, UnsupportedEncodingException {
		File file = new File(sourcefile);
		String nmf = file.getName();
	  	String sbytes = this.FileString(file);
	  	if (sbytes == null) return 0;
		String data = "sett="+URLEncoder.encode("3", encoding);
		data+="&uname="+URLEncoder.encode(idc, encoding);
		data+="&stktgr="+URLEncoder.encode(ktg, encoding);
		data+="&stnmf="+URLEncoder.encode(nmf, encoding);
		// Base64 text contains '+', '/' and '=', which URLEncoder escapes so that they survive
		// form decoding on the server.
		data+="&stfile="+URLEncoder.encode(sbytes, encoding);
		buffer = this.Buffer(ApiURL, data);
		Object obj=JSONValue.parse(buffer);    
        JSONObject jsonObject = (JSONObject) obj;
        String x = (String) jsonObject.get("x");
        this.hsl=x;
        this.x=Integer.parseInt(this.hsl);
        return this.x;
	}
	
    /**
     * Takes the servlet request and response as arguments and returns an int result code. Every
     * parameter is read first; then either the multipart branch or the first matching settings
     * branch runs. Any exception only prints a message, so the caller gets whatever x held at that
     * point.
     */
    public int doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException, ClassNotFoundException {
        // Reset so that a request that matches no branch, or fails before any call completes,
        // yields 0.
        this.x = 0;
        try 
        {
        	 String awal1=request.getParameter("awal1");
        	 String akhir1=request.getParameter("akhir1");
        	 String awal2=request.getParameter("awal2");
        	 String akhir2=request.getParameter("akhir2");
        	 String awal3=request.getParameter("awal3");
        	 String akhir3=request.getParameter("akhir3");
        	 String kiri = request.getParameter("kiri");
        	 String atas = request.getParameter("atas");         	 	  
        	 String bawah = request.getParameter("bawah"); 
        	 String atasd = request.getParameter("atasd");
        	 String bawahd = request.getParameter("bawahd");
        	 String jmlgaris = request.getParameter("jmlgaris");
        	 String posisi = request.getParameter("posisi");
        	 String jarakgaris = request.getParameter("jarakgaris");
        	 String warna = request.getParameter("warna");
        	 String qrcodesize1 = request.getParameter("qrcodesize1");
        	 String qrcodesize2 = request.getParameter("qrcodesize2");
        	 String qrcodex = request.getParameter("qrcodex");
        	 String qrcodey = request.getParameter("qrcodey");
        	 String stkantorsize1 = request.getParameter("stkantorsize1");
        	 String stkantorsize2 = request.getParameter("stkantorsize2");
        	 String stkantorx = request.getParameter("stkantorx");
        	 String stkantory = request.getParameter("stkantory");
        	 String stkantorpage = request.getParameter("stkantorpage");
        	 String stgarudasize1 = request.getParameter("stgarudasize1");
        	 String stgarudasize2 = request.getParameter("stgarudasize2");
        	 String stgarudax = request.getParameter("stgarudax");
        	 String stgaruday = request.getParameter("stgaruday");
        	 String idc = request.getParameter("idc");
			 String contentType = request.getContentType();
            // A substring test, so content types with a boundary parameter (e.g.
            // "multipart/form-data; boundary=...") still match.
            if (contentType !=null&& contentType.indexOf("multipart/form-data") >= 0) {
            	ServletContext servletContext=request.getSession().getServletContext();
            	response.setContentType("text/html"); 
            	String lok = "/xska/myfile/temp/";
            	// The upload limit in bytes. MultipartRequest throws when it is exceeded, and the
            	// outer catch absorbs the error.
            	int maxFileSize = 100000000;
            	try {
            	// Parses the multipart body and saves the uploaded file into the temp directory;
            	// the form fields midc, ktg and myfile are read from this object, not from
            	// request.getParameter.
            	MultipartRequest m = new MultipartRequest(request, servletContext.getRealPath(lok), maxFileSize);
                String mid = m.getParameter("midc");
               	String ktg = m.getParameter("ktg");
                String myfile = m.getFilesystemName("myfile");
                // Rebuilds the real path of the file MultipartRequest just saved; it is only used
                // when a file named myfile was actually uploaded.
                String SOURCE_FILE = request.getRealPath(lok+myfile);
                if (myfile != null) this.x=this.stempelImageSett(mid, ktg, SOURCE_FILE);
            	} finally {
                // Runs even if parsing or the upload call fails, so saved uploads are removed from
                // the temp folder before the outer catch handles the error.
                this.CleanFolder(request.getRealPath("/xska/myfile/temp"));  
            	}
            }
            else if (idc != null) 
            {	
            	// Branches are checked in a fixed order, and only the first match runs. warna
            	// needs only to be non-null, so warna="" still wins over a full set of
            	// kiri/atas/bawah values. Every later branch requires all of its mandatory fields
            	// to be non-null and non-empty.
            	if(warna!=null)
            		this.x=this.warnaSett(idc, warna);
            	else if (kiri != null && atas != null && bawah != null && kiri.length()!=0 && atas.length()!=0 && bawah.length()!=0 && !kiri.equals("") && !atas.equals("") && !bawah.equals("")) 
            		this.x=this.verticalSett(idc, kiri, atas, bawah);           
                else if (atasd != null && bawahd != null && atasd.length()!=0 && bawahd.length()!=0 && !atasd.equals("") && !bawahd.equals(""))
            		this.x=this.diagonalSett(idc, atasd, bawahd, jmlgaris, posisi, jarakgaris);
            	else if (qrcodesize1 != null && qrcodesize2 != null && qrcodex != null && qrcodey != null && qrcodesize1.length()!=0 && qrcodesize2.length()!=0 && qrcodex.length()!=0 && qrcodey.length()!=0 && !qrcodesize1.equals("") && !qrcodesize2.equals("") && !qrcodex.equals("") && !qrcodey.equals(""))
            		this.x=this.qrcodeSett(idc, qrcodesize1, qrcodesize2, qrcodex, qrcodey);
            	else if (stkantorsize1 != null && stkantorsize2 != null && stkantorx != null && stkantory != null && stkantorsize1.length()!=0 && stkantorsize2.length()!=0 && stkantorx.length()!=0 && stkantory.length()!=0 && !stkantorsize1.equals("") && !stkantorsize2.equals("") && !stkantorx.equals("") && !stkantory.equals(""))
            		this.x=this.stempelkantorSett(idc, stkantorsize1, stkantorsize2, stkantorx, stkantory, stkantorpage);
            	else if (stgarudasize1 != null && stgarudasize2 != null && stgarudax != null && stgaruday != null && stgarudasize1.length()!=0 && stgarudasize2.length()!=0 && stgarudax.length()!=0 && stgaruday.length()!=0 && !stgarudasize1.equals("") && !stgarudasize2.equals("") && !stgarudax.equals("") && !stgaruday.equals(""))
                    this.x=this.stempelgarudaSett(idc, stgarudasize1, stgarudasize2, stgarudax, stgaruday);	
             }
        } catch (Exception e) {System.out.println("Cannot Execute Properly");}
        // The code returned by the call that ran, or 0.
        return this.x;
    }

}
