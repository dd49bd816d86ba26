// Stand-in for iText's com.itextpdf.kernel.pdf.PdfWriter (iText is AGPL or paid and is not used here):
// names the file that PdfDocument.close() writes.
package com.itextpdf.kernel.pdf;

public class PdfWriter {
    final String filename;

    public PdfWriter(String filename) {
        // Only keeps the name; iText's constructor opens the file here.
        this.filename = filename;
    }
}
