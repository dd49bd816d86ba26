/*
 * Web-facing variant of the PDF stamping: it takes its values from a per-user record and keeps
 * file paths under that user's folder. renderPdf fetches the array from main.detailSett and
 * resolves input, output and QR paths through realPathInside. It may hand stamp data to getImgDb
 * for the stkantor and stgaruda image paths. It then walks every page, applying rPdf's methods by
 * jnc, and watermarks the result.
 */
package obtatia.xska.api;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;

import java.io.File;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import obtatia.xska.renderPdf;

//------------------------------------------------------------------------------

public class Convert {

    renderPdf rPdf = new renderPdf();
    getImgDb ImDb = new getImgDb();
    Main main = new Main();
//------------------------------------------------------------------------------
    public String renderPdf(HttpServletRequest request,String user, String jnc, String lokf, String nmf, String lokqr) throws ClassNotFoundException, IOException, Exception {

        // The array needs at least thirty entries. Index 16 and index 22 go to getImgDb, index 21
        // picks first-page-only stkantor stamping, and indexes 1, 2 and 4 are not read.
        String[] s = main.detailSett(user);
        // these fields are only required to be numeric
        Integer.parseInt(s[0]);
        Integer.parseInt(s[5]);
        Integer.parseInt(s[3]);
        float CKiri = Float.parseFloat(s[6]);
        float CAtas = Float.parseFloat(s[7]);
        float CBawah = Float.parseFloat(s[8]);
        float CMXSelisih = Float.parseFloat(s[9]);
        float CMYSelisih = Float.parseFloat(s[10]);
        String warnagrs = s[11];

        int qrW = Integer.parseInt(s[12]);
        int qrH = Integer.parseInt(s[13]);
        int qrX = Integer.parseInt(s[14]);
        int qrY = Integer.parseInt(s[15]);
        
        int stkW = Integer.parseInt(s[17]);
        int stkH = Integer.parseInt(s[18]);
        int stkX = Integer.parseInt(s[19]);
        int stkY = Integer.parseInt(s[20]);
        
        int stgW = Integer.parseInt(s[23]);
        int stgH = Integer.parseInt(s[24]);
        int stgX = Integer.parseInt(s[25]);
        int stgY = Integer.parseInt(s[26]);
        
        String stempelkantor = s[16];
        String stempelgaruda = s[22];

        String jmlgaris = s[27];
        String posisi = s[28];
        float jarakgaris = Float.parseFloat(s[29]);

        String userDir = "/xska/myfile/" + user;
        // The result is discarded; the call only requires the user folder to resolve inside
        // /xska/myfile. A user of ".." resolves to /xska and throws IOException.
        realPathInside(request, "/xska/myfile", userDir);
        String realLokf = realPathInside(request, userDir, lokf);
        String realNmf = realPathInside(request, userDir, nmf);

		try (
				PdfReader reader = new PdfReader(realLokf); PdfDocument document = new PdfDocument(reader, new PdfWriter(realNmf));
				)
		{
			String imgKantor = "/xska/myfile/" + user + "/stkantor/" + user + ".png";
			String imgGaruda = "/xska/myfile/" + user + "/stgaruda/" + user + ".png";
			
			// This uses contains, not equals, so "2", "12", "23" and "123" all pass stempelkantor
			// to getImgDb. Only a jnc that also holds "3" passes stempelgaruda. Both happen before
			// the page loop, which reads images from the same paths.
			if(jnc.contains("2")) {
				if(stempelkantor != null) {
					ImDb.getImg(request.getRealPath(imgKantor), stempelkantor);
				}
				
				if(jnc.contains("3")) {
					if(stempelgaruda != null) {
						ImDb.getImg(request.getRealPath(imgGaruda), stempelgaruda);
					}
				}
			}
			
            // The exact jnc values are handled as follows. "1": CoordinateFirstTextPerLine only.
            // "123": that, the stkantor image and GarudaAdd. "12": that and the stkantor image.
            // "14": that and the QR image. "23": the stkantor image and GarudaAdd. "2": the
            // stkantor image only. Any other value: the QR image only.
            for (int i = 1; i <= document.getNumberOfPages(); i++) {
                if(jnc.equals("1")){
                    rPdf.CoordinateFirstTextPerLine(document,warnagrs,i,CKiri,CAtas,CBawah,CMXSelisih,CMYSelisih,jmlgaris,posisi,jarakgaris);
                } else if(jnc.equals("123")){
                	rPdf.CoordinateFirstTextPerLine(document,warnagrs,i,CKiri,CAtas,CBawah,CMXSelisih,CMYSelisih,jmlgaris,posisi,jarakgaris);
                	//sk ttd
                	if(s[21].equals("1")){
                    	if(i == 1){
                    		rPdf.ImgAdd(document,i,request.getRealPath(imgKantor),stkW,stkH,stkX,stkY);
                    	}
                    } else{
                    	rPdf.ImgAdd(document,i,request.getRealPath(imgKantor),stkW,stkH,stkX,stkY);
                    }
                    
                   //Stempel Garuda
                   if(i == document.getNumberOfPages()) {
                	   rPdf.GarudaAdd(document,i,request.getRealPath(imgGaruda),stgW,stgH,stgX,stgY);
                   }
                } else if(jnc.equals("12")){
                	rPdf.CoordinateFirstTextPerLine(document,warnagrs,i,CKiri,CAtas,CBawah,CMXSelisih,CMYSelisih,jmlgaris,posisi,jarakgaris);
                	//sk ttd
                	if(s[21].equals("1")){
                    	if(i == 1){
                    		rPdf.ImgAdd(document,i,request.getRealPath(imgKantor),stkW,stkH,stkX,stkY);
                    	}
                    } else{
                    	rPdf.ImgAdd(document,i,request.getRealPath(imgKantor),stkW,stkH,stkX,stkY);
                    }
                } else if(jnc.equals("14")){
                    rPdf.CoordinateFirstTextPerLine(document,warnagrs,i,CKiri,CAtas,CBawah,CMXSelisih,CMYSelisih,jmlgaris,posisi,jarakgaris);
                    // lokqr is resolved again on every page; a null value or a path outside the
                    // user folder throws IOException.
                    rPdf.ImgAdd(document,i,realPathInside(request, userDir, lokqr),qrW,qrH,qrX,qrY);
                } else if(jnc.equals("23")){
                	if(s[21].equals("1")){
                    	if(i == 1){
                    		rPdf.ImgAdd(document,i,request.getRealPath(imgKantor),stkW,stkH,stkX,stkY);
                    	}
                    } else{
                    	rPdf.ImgAdd(document,i,request.getRealPath(imgKantor),stkW,stkH,stkX,stkY);
                    }
                    
                   //Stempel Garuda
                   if(i == document.getNumberOfPages()) {
                	   rPdf.GarudaAdd(document,i,request.getRealPath(imgGaruda),stgW,stgH,stgX,stgY);
                   }
                } else if(jnc.equals("2")){
                	if(s[21].equals("1")){
                    	if(i == 1){
                    		rPdf.ImgAdd(document,i,request.getRealPath(imgKantor),stkW,stkH,stkX,stkY);
                    	}
                    } else{
                    	rPdf.ImgAdd(document,i,request.getRealPath(imgKantor),stkW,stkH,stkX,stkY);
                    }
                }
                else{
                    rPdf.ImgAdd(document,i,realPathInside(request, userDir, lokqr),qrW,qrH,qrX,qrY);
                }
            }
        }
		
        // The favicon image from the web root is the watermark source, and the returned name is
        // whatever CreateWatermark gives back.
        String filedownload = rPdf.CreateWatermark(request.getRealPath("/xska/assets/images/favicon-5.png"), realNmf, nmf);

        return filedownload;
    }

    /**
     * Maps both web paths to disk with getRealPath, canonicalises them to drop ".." and symlinks,
     * and requires the file to start with the base by whole path components. For example, base
     * /a/u with path /a/u/../v gives .../a/v and is rejected, and /a/u2 is also rejected. A null
     * path or an unresolvable path throws, and the non-canonical real path is returned.
     */
    private static String realPathInside(HttpServletRequest request, String base, String path) throws IOException {
        String realBase = request.getRealPath(base);
        String real = path == null ? null : request.getRealPath(path);
        if (realBase == null || real == null) {
            throw new IOException("Path cannot be resolved: " + path);
        }
        File baseDir = new File(realBase).getCanonicalFile();
        File file = new File(real).getCanonicalFile();
        if (!file.toPath().startsWith(baseDir.toPath())) {
            throw new IOException("Path is outside " + base + ": " + path);
        }
        return real;
    }
}
