package obtatia.xska;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.rendering.PDFRenderer;

/** Test helper: a two-page A4 deed, page pictures, and a stamp image. */
public class Deed {
    /** Each page: a centred title at (260, 780), lines at x 100 (y 740, 700) and an indented one at x 130 (y 720). */
    public static File make(File pdf) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            for (int p = 1; p <= 2; p++) {
                PDPage page = new PDPage(PDRectangle.A4);
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    cs.setFont(PDType1Font.HELVETICA, 12);
                    // These are baseline starts in points from the lower-left corner; the title at
                    // x 260 lies far right of the other lines.
                    for (Object[] t : new Object[][]{{260, 780, "AKTA " + p}, {100, 740, "Pada hari ini"}, {130, 720, "menghadap"}, {100, 700, "Tuan A"}}) {
                        cs.beginText();
                        cs.newLineAtOffset((Integer) t[0], (Integer) t[1]);
                        cs.showText((String) t[2]);
                        cs.endText();
                    }
                }
            }
            doc.save(pdf);
        }
        return pdf;
    }

    /** A plain square image of one colour, as a PNG file. */
    public static File image(File png, Color color) throws IOException {
        BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 20; x++) for (int y = 0; y < 20; y++) img.setRGB(x, y, color.getRGB());
        ImageIO.write(img, "png", png);
        return png;
    }

    /** Each page rendered at 2 pixels a point. */
    public static BufferedImage[] pages(File pdf) throws IOException {
        try (PDDocument doc = PDDocument.load(pdf)) {
            BufferedImage[] pages = new BufferedImage[doc.getNumberOfPages()];
            // At scale 2, an A4 page (595 by 842 points) becomes about 1190 by 1684 pixels.
            for (int i = 0; i < pages.length; i++) pages[i] = new PDFRenderer(doc).renderImage(i, 2);
            return pages;
        }
    }

    /** The colour at (x, y) in PDF points on a page picture. */
    public static Color at(BufferedImage page, float x, float y) {
        // Image rows count down from the top, so y is flipped against the A4 height; for example,
        // y 740 gives row 203.
        return new Color(page.getRGB((int) (x * 2), (int) ((PDRectangle.A4.getHeight() - y) * 2)));
    }

    /** Whether the page's centre shows the half-transparent grey watermark. */
    public static boolean watermarked(BufferedImage page) {
        // (297, 421) is about the A4 centre, and plain white paper (255) fails the upper bound.
        int red = at(page, 297, 421).getRed();
        return red > 150 && red < 230;
    }
}
