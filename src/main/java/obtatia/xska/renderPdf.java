/*
 * Draws on PDF pages with PDFBox. CoordinateFirstTextPerLine runs a text stripper over one page to
 * find each text line's leftmost x and baseline, then strokes vertical rules left of the leftmost
 * start and short ticks up to indented lines. ImgAdd and GarudaAdd place an image on a page.
 * CreateWatermark loads a file, stamps a centred half-transparent image on every page and saves
 * over it. Each drawing call appends, so existing content stays underneath.
 */
package obtatia.xska;

import com.itextpdf.kernel.pdf.PdfDocument;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDPageContentStream.AppendMode;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.pdfbox.text.TextPosition;

//------------------------------------------------------------------------------

public class renderPdf {

//------------------------------------------------------------------------------

    public void CoordinateFirstTextPerLine(PdfDocument document, String warnagrs, int page, float CKiri, float CAtas, float CBawah, float CMXSelisih, float CMYSelisih, String jmlgaris, String posisi, float jarakgaris) throws IOException {
        // each line: {x of its first text, baseline y}
        List<float[]> baris = new ArrayList<>();
        // A non-blank glyph whose baseline lies within CMYSelisih of a line already seen joins the
        // first such line and may lower its x; otherwise it starts a new line.
        PDFTextStripper stripper = new PDFTextStripper() {
            @Override
            protected void processTextPosition(TextPosition text) {
                if (text.getUnicode().isBlank()) return;
                float x = text.getTextMatrix().getTranslateX();
                float y = text.getTextMatrix().getTranslateY();
                for (float[] b : baris) {
                    if (Math.abs(b[1] - y) <= CMYSelisih) {
                        b[0] = Math.min(b[0], x);
                        return;
                    }
                }
                baris.add(new float[]{x, y});
            }
        };
        stripper.setStartPage(page);
        stripper.setEndPage(page);
        stripper.getText(document);
        // A page with no visible text gets nothing drawn.
        if (baris.isEmpty()) return;

        float kiri = Float.MAX_VALUE;
        for (float[] b : baris) kiri = Math.min(kiri, b[0]);
        // Example: lines starting at x 100 (y 740, 700), 130 (y 720) and 260 (y 780), with CKiri
        // 10 and CMXSelisih 100, give kiri 100 and garisX 90. The line at 260 lies beyond 200 and
        // is ignored, the one at 130 gets a tick from 90 to 120, and the rule spans 740 + CAtas
        // down to 700 - CBawah.
        float garisX = kiri - CKiri;
        float atas = -Float.MAX_VALUE;
        float bawah = Float.MAX_VALUE;
        // Pages are 1-based; APPEND with resetContext true draws after existing content with the
        // graphics state reset.
        try (PDPageContentStream cs = new PDPageContentStream(document, document.getPage(page - 1), AppendMode.APPEND, true, true)) {
            cs.setStrokingColor(Warna(warnagrs));
            for (float[] b : baris) {
                if (b[0] > kiri + CMXSelisih) continue;
                atas = Math.max(atas, b[1]);
                bawah = Math.min(bawah, b[1]);
                if (b[0] - CKiri > garisX) {
                    cs.moveTo(garisX, b[1]);
                    cs.lineTo(b[0] - CKiri, b[1]);
                }
            }
            // posisi "luar" puts the second rule jarakgaris left of garisX, any other value right;
            // only jmlgaris "2" draws it.
            float x2 = posisi.equals("luar") ? garisX - jarakgaris : garisX + jarakgaris;
            for (float x : jmlgaris.equals("2") ? new float[]{garisX, x2} : new float[]{garisX}) {
                cs.moveTo(x, atas + CAtas);
                cs.lineTo(x, bawah - CBawah);
            }
            cs.stroke();
        }
    }

    /**
     * Looks up a public static field of java.awt.Color by the lower-cased name, so "Red" gives
     * Color.red; an unknown name falls back to black.
     */
    private static Color Warna(String warnagrs) {
        try {
            return (Color) Color.class.getField(warnagrs.toLowerCase()).get(null);
        } catch (ReflectiveOperationException e) {
            return Color.BLACK;
        }
    }

//------------------------------------------------------------------------------

    public void ImgAdd(PdfDocument document, int page, String lokimg, int w, int h, int x, int y) throws IOException {
        // x and y place the image's lower-left corner; w and h set its size.
        PDImageXObject img = PDImageXObject.createFromFile(lokimg, document);
        try (PDPageContentStream cs = new PDPageContentStream(document, document.getPage(page - 1), AppendMode.APPEND, true, true)) {
            cs.drawImage(img, x, y, w, h);
        }
    }

    public void GarudaAdd(PdfDocument document, int page, String lokimg, int w, int h, int x, int y) throws IOException {
        ImgAdd(document, page, lokimg, w, h, x, y);
    }

//------------------------------------------------------------------------------

    public String CreateWatermark(String lokimg, String lokpdf, String nmf) throws IOException {
        File pdf = new File(lokpdf);
        // The file is read fully into memory first, since save below overwrites the same file.
        try (PDDocument document = PDDocument.load(Files.readAllBytes(pdf.toPath()))) {
            PDImageXObject img = PDImageXObject.createFromFile(lokimg, document);
            PDExtendedGraphicsState transparan = new PDExtendedGraphicsState();
            transparan.setNonStrokingAlphaConstant(0.5f);
            for (PDPage page : document.getPages()) {
                PDRectangle box = page.getMediaBox();
                try (PDPageContentStream cs = new PDPageContentStream(document, page, AppendMode.APPEND, true, true)) {
                    cs.setGraphicsStateParameters(transparan);
                    // The image is drawn at its pixel size in points, centred on the media box,
                    // half transparent through the 0.5 alpha above.
                    cs.drawImage(img, box.getLowerLeftX() + (box.getWidth() - img.getWidth()) / 2, box.getLowerLeftY() + (box.getHeight() - img.getHeight()) / 2);
                }
            }
            document.save(pdf);
        }
        // Returns nmf unchanged; the output is written back to lokpdf.
        return nmf;
    }
}
