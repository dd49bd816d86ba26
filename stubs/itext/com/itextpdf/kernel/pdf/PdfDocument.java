// Stand-in for iText's com.itextpdf.kernel.pdf.PdfDocument (iText is AGPL or paid and is not used here):
// a PDFBox document read from the reader's file, drawn on with PDFBox, and written to the writer's file on close().
package com.itextpdf.kernel.pdf;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfDocument extends PDDocument {
    private final PdfWriter writer;

    public PdfDocument(PdfReader reader, PdfWriter writer) {
        super(reader.pdf.getDocument());
        this.writer = writer;
    }

    @Override
    public void close() throws IOException {
        try {
            save(writer.filename);
        } finally {
            super.close();
        }
    }
}
