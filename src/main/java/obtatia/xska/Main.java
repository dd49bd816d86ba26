/*
 * Thin entry points: a host check that accepts only the literal string localhost, a registration
 * read delegated to Deserialize, creation of a license file that pairs a serial with this
 * machine's MAC from Mac, and a bare MAC lookup.
 */
package obtatia.xska;

//------------------------------------------------------------------------------

public class Main {
    
    public static void main(String[] args) {
        System.out.println("Acme");
    }
    
//------------------------------------------------------------------------------
    
    public boolean cekAkses(String ipaddress){
        boolean hsl;
        
        if (ipaddress.equals("localhost"))
        {
            hsl = true;
        }
        else
        {
            hsl = false;
        }
        
        return hsl;
        
    }
    
    public String regCek(String url) {
        Deserialize dese = new Deserialize();
        return dese.read(url);

    }

    public void createSer(String url,String ssn)
    {
    	Mac mac = new Mac();
    	Serialize srlz = new Serialize();
    	// url is used as the folder prefix under which Serialize writes xska.ser.
    	srlz.create(url, ssn, mac.getMAC());
    }

    
//------------------------------------------------------------------------------

	public String cekMac(){
        Mac mac = new Mac();
        
        return mac.getMAC();

    }
}
