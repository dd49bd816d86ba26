// Stand-in for iText's com.itextpdf.kernel.pdf.PdfReader (iText is AGPL or paid and is not used here):
// loads the PDF file with PDFBox.
package com.itextpdf.kernel.pdf;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfReader implements Closeable {
    final PDDocument pdf;

    public PdfReader(String filename) throws IOException {
        pdf = PDDocument.load(new File(filename));
    }

    @Override
    public void close() throws IOException {
        pdf.close();
    }
}
