/*
 * Saves and loads the stamping values as a serialized Settings object in xska_sett.ser under a
 * folder prefix. create_default passes fixed values to create. create copies its thirteen
 * arguments into a Settings and serializes it. read deserializes it and returns those values as
 * strings in a fixed order, which obtatia.xska.Convert indexes by position.
 */
package obtatia.xska;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

//------------------------------------------------------------------------------

public class sett {
    public static void main(String[] args) {
        System.out.println("Acme");
    }
    
//------------------------------------------------------------------------------
    
    public static void create_default(String lokf){
        // Arguments in create's order: CKiri 2, CAtas 18, CBawah 9, CMXSelisih 100, CMYSelisih 10,
        // warnagrs "black", qrW and qrH 60, qrX 20, qrY 780, jmlgaris "1", posisi "luar",
        // jarakgaris 2.
        create(lokf,2F, 18F, 9F, 100F, 10F, "black",60, 60, 20, 780,"1","luar", 2F);
    }
    
//------------------------------------------------------------------------------
    
    public static void create(String lokf,float CKiri,float CAtas,float CBawah,float CMXSelisih,float CMYSelisih,String warnagrs
    ,int qrW,int qrH,int qrX,int qrY,String jmlgaris,String posisi,float jarakgaris)
    {
        Settings s = new Settings();
        s.CKiri = CKiri;
        s.CAtas = CAtas;
        s.CBawah = CBawah;
        s.CMXSelisih = CMXSelisih;
        s.CMYSelisih = CMYSelisih;
        s.warnagrs=  warnagrs;
        s.qrW    = qrW;
        s.qrH    = qrH;
        s.qrX    = qrX;
        s.qrY    = qrY;
        s.jmlgaris = jmlgaris;
        s.posisi = posisi;
        s.jarakgaris = jarakgaris;
        try {
            FileOutputStream fileOut =
            new FileOutputStream(lokf+"xska_sett.ser");
            ObjectOutputStream out = new ObjectOutputStream(fileOut);
            out.writeObject(s);
            out.close();
            fileOut.close();
            System.out.printf("Serialized data is saved in xska_sett.ser");
        }catch(IOException ioe){
            ioe.printStackTrace();
        }
    }
    
//------------------------------------------------------------------------------
    
    public static String[] read(String lokf)
    {
        // Stays null when the file is missing or unreadable or the class cannot be found, so
        // callers get null rather than an exception.
        String[] settings = null;
        Settings s = null;
        try (FileInputStream fileIn = new FileInputStream(lokf+"xska_sett.ser");
            ObjectInputStream in = new ObjectInputStream(fileIn)) {
            s = (Settings) in.readObject();
            // Float.toString gives strings such as "2.0", which Float.parseFloat reads back to the
            // same float.
            String sCKiri = Float.toString(s.CKiri);
            String sCAtas = Float.toString(s.CAtas);
            String sCBawah = Float.toString(s.CBawah);
            String sCMXSelisih = Float.toString(s.CMXSelisih);
            String sCMYSelisih = Float.toString(s.CMYSelisih);

            String sqrW = Integer.toString(s.qrW);
            String sqrH = Integer.toString(s.qrH);
            String sqrX = Integer.toString(s.qrX);
            String sqrY = Integer.toString(s.qrY);
            
            String sjarakgaris = Float.toString(s.jarakgaris);
            
            // Index 0 is CKiri and index 12 is jarakgaris. This order must match the positions
            // that Convert parses.
            settings = new String[]{sCKiri,sCAtas,sCBawah,sCMXSelisih,sCMYSelisih,s.warnagrs,sqrW,sqrH,sqrX,sqrY,s.jmlgaris,s.posisi,sjarakgaris};
        }catch(IOException ioe){
            ioe.printStackTrace();
        }catch(ClassNotFoundException cnfe){
            System.out.println("Employee class not found");
            cnfe.printStackTrace();
        }
        return settings;
    }
}
