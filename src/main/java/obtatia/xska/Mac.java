/*
 * Returns the hardware address of the first network interface that is up, not loopback and has
 * one, as hyphen-joined uppercase hex pairs, or null when none qualifies or listing fails.
 */
package obtatia.xska;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

//------------------------------------------------------------------------------

public class Mac {
    
    public String getMAC()
    {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (ni.isUp() && !ni.isLoopback() && mac != null) {
                    String[] hex = new String[mac.length];
                    for (int i = 0; i < mac.length; i++) {
                        // %02X pads each byte to two digits and shows negative bytes unsigned: 10
                        // gives 0A, -1 gives FF.
                        hex[i] = String.format("%02X", mac[i]);
                    }
                    return String.join("-", hex);
                }
            }
        }catch(SocketException se){
            se.printStackTrace();
        }
        return null;
    }
}
