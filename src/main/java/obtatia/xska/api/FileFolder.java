/*
 * Creates and prunes a user's folder tree under /xska/myfile. MyFolder makes the user folder and
 * six subfolders, then returns the web path. HapusFile removes last year's folder from three of
 * those subfolders by calling Hapus. CreateDir and Hapus work on disk paths obtained through
 * getRealPath.
 */
package obtatia.xska.api;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

//------------------------------------------------------------------------------
public class FileFolder {
    
//------------------------------------------------------------------------------

    public static String MyFolder(HttpServletRequest request,String idn) throws ServletException, IOException {
        String hsl = "";
        String mf = "/xska/myfile/"+idn;

        // The parent is created first because mkdir makes one level only, so each subfolder needs
        // the user folder to exist already.
        CreateDir(request.getRealPath(mf));        
        CreateDir(request.getRealPath(mf + "/notarisupload"));
        CreateDir(request.getRealPath(mf + "/notarisdownload"));
        CreateDir(request.getRealPath(mf + "/qrcode"));
        
        CreateDir(request.getRealPath(mf + "/stkantor"));
        CreateDir(request.getRealPath(mf + "/stgaruda"));
        
        hsl = mf;
        
        return hsl;
    }
//------------------------------------------------------------------------------
    public static void HapusFile(HttpServletRequest request,String lokfile) throws ServletException, IOException {
        
        Date date = new Date();
        SimpleDateFormat folderf = new SimpleDateFormat("yyyy");
        String datef = folderf.format(date);

        // The folder to remove is named for the previous calendar year by the system clock;
        // stkantor and stgaruda are never pruned.
        int thnkmrn = Integer.parseInt(datef) - 1;

        FileFolder.Hapus(request.getRealPath(lokfile + "/notarisupload/" + thnkmrn));
        FileFolder.Hapus(request.getRealPath(lokfile + "/notarisdownload/" + thnkmrn));
        FileFolder.Hapus(request.getRealPath(lokfile + "/qrcode/" + thnkmrn));                        
    }
//------------------------------------------------------------------------------
    public static void Hapus(String lokfile) throws ServletException, IOException {
        File fdel = new File(lokfile);
        if(fdel.exists()){
            // Only plain files are deleted. If a subfolder remains, the final delete of the
            // non-empty folder returns false without throwing.
            File[] files = fdel.listFiles();
            //Deleting the files present inside the folder
            for(File file : files){
                if(!file.isDirectory()){
                file.delete();
                }
            }
            //Deleting the folder
            fdel.delete();
        }
    }
//------------------------------------------------------------------------------
    
    public static void CreateDir(String lokfile) throws ServletException, IOException {
        File fth = new File(lokfile);
        // A folder is made only when nothing exists at the path, even if what exists is a file,
        // and mkdir creates one level.
        if(!fth.exists()){
            fth.mkdir();
        }
    }
}
