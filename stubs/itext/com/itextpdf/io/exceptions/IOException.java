// Stand-in for iText's com.itextpdf.io.exceptions.IOException (iText is AGPL or paid and is not used here):
// an unchecked exception, as iText's is.
package com.itextpdf.io.exceptions;

public class IOException extends RuntimeException {
}
