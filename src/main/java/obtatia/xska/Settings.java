/*
 * Serializable holder of the stamping values that sett writes to and reads from xska_sett.ser. The
 * fixed serialVersionUID keeps saved files readable while the fields stay compatible.
 */
package obtatia.xska;

import java.io.Serializable;

//------------------------------------------------------------------------------

class Settings implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    public float CKiri;
    public float CAtas;
    public float CBawah;
    public float CMXSelisih;
    public float CMYSelisih;
    public String warnagrs;
    public int qrW,qrH,qrX,qrY;
    public String jmlgaris;
    public String posisi;
    public float jarakgaris;
}
