/*
 * Reverses Main's FileString: decodes Base64 text and writes the bytes to a file.
 */
package obtatia.xska.api;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

public class getImgDb {

    public static void main(String[] args) throws FileNotFoundException, IOException
    {
    	System.out.println("XDemoSoft");
    }

	/**
	 * nmf holds Base64 content, not a name. The file at lok is overwritten. Invalid Base64 throws
	 * IllegalArgumentException before the file is opened.
	 */
	public void getImg(String lok, String nmf) throws FileNotFoundException, IOException 
	{  
	    byte[] decodedString = Base64.getDecoder().decode(nmf);
	    File myFile = new File(lok);
	    try (FileOutputStream fos = new FileOutputStream(myFile)) {
	      fos.write(decodedString);
	    }
	}
}
