/*
 * Stamps every page of a PDF according to a saved settings file and then watermarks the result.
 * renderPdf reads thirteen values through sett.read and parses them into floats, ints and strings.
 * It then opens the source PDF at reqlokf for rewriting into reqnmf. For each page, jnc decides
 * whether CoordinateFirstTextPerLine, ImgAdd or both run; the class is not shown declaring these,
 * so they come from its superclass renderPdf.
 */
package obtatia.xska;

import com.itextpdf.io.exceptions.IOException;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;

//------------------------------------------------------------------------------

public class Convert extends renderPdf {
    /**
     * Only serves as the receiver for read, which is static.
     */
    sett settings = new sett();
    
    public static void main(String[] args) {
        System.out.println("Acme");
    }
      
//------------------------------------------------------------------------------
    
    public String renderPdf(String user,String jnc,String lokf,String nmf,String reqlokfile,String reqlokf,String reqnmf,String reqlokqr,String reqimg) throws ClassNotFoundException, IOException, Exception{
        
        
        // Doubles every backslash in the settings folder prefix, so C:\a\ becomes C:\\a\\.
        String lokfile = reqlokfile.replace("\\","\\\\");
        // Indexes 0 to 12 follow the array order built in sett.read. If read fails it returns
        // null, and the next line then throws NullPointerException.
        String[] s = settings.read(lokfile);  
        float CKiri             = Float.parseFloat(s[0]);
        float CAtas             = Float.parseFloat(s[1]);
        float CBawah            = Float.parseFloat(s[2]);
        float CMXSelisih        = Float.parseFloat(s[3]);
        float CMYSelisih        = Float.parseFloat(s[4]);
        String warnagrs         = s[5];
        int qrW                 = Integer.parseInt(s[6]);
        int qrH                 = Integer.parseInt(s[7]);
        int qrX                 = Integer.parseInt(s[8]);
        int qrY                 = Integer.parseInt(s[9]);
        String jmlgaris         = s[10];
        String posisi           = s[11];
        float jarakgaris         = Float.parseFloat(s[12]);
        
		try (
				PdfReader reader = new PdfReader(reqlokf); PdfDocument document = new PdfDocument(reader, new PdfWriter(reqnmf));
				)
		{
            // iText numbers pages from 1, so the loop runs from 1 through getNumberOfPages
            // inclusive.
            for (int i = 1; i <= document.getNumberOfPages(); i++) {
                // "1" runs only CoordinateFirstTextPerLine, "14" runs it and then ImgAdd, and any
                // other value runs only ImgAdd with the QR box values.
                if(jnc.equals("1")){
                    CoordinateFirstTextPerLine(document,warnagrs,i,CKiri,CAtas,CBawah,CMXSelisih,CMYSelisih,jmlgaris,posisi,jarakgaris);
                }else if(jnc.equals("14")){
                    CoordinateFirstTextPerLine(document,warnagrs,i,CKiri,CAtas,CBawah,CMXSelisih,CMYSelisih,jmlgaris,posisi,jarakgaris);
                    ImgAdd(document,i,reqlokqr,qrW,qrH,qrX,qrY);
                }
                else{
                    ImgAdd(document,i,reqlokqr,qrW,qrH,qrX,qrY);
                }
            }
        }
		
        // Runs after try-with-resources has closed the document, so the output at reqnmf is fully
        // written before CreateWatermark gets it.
        String filedownload = CreateWatermark(reqimg,reqnmf,nmf);
        
        return filedownload;
    }
}
