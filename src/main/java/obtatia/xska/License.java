/*
 * Serializable holder of a name, a number and an SSN, read back by Deserialize.read.
 */
package obtatia.xska;

import java.io.Serializable;

//------------------------------------------------------------------------------

class License implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    public String name;
    public int number;
    public long SSN;
}
