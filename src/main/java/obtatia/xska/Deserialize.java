/*
 * Reads a License object serialized in the file lokf + "xska.ser" and returns its name; lokf is
 * joined with no separator, so it must end with one.
 */
package obtatia.xska;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

//------------------------------------------------------------------------------

public class Deserialize {
    
    public String read(String lokf)
    {
        String name = null;
        try {
            FileInputStream fileIn = new FileInputStream(lokf+"xska.ser");
            ObjectInputStream in = new ObjectInputStream(fileIn);
            License lic = (License) in.readObject();
            name = lic.name;
            in.close();
            fileIn.close();
        }catch(IOException ioe){
            ioe.printStackTrace();
        }catch(ClassNotFoundException cnfe){
            cnfe.printStackTrace();
        }
        // Stays null when opening, reading or resolving the stored class fails.
        return name;
    }
}
