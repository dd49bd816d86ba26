/*
 * JUnit tests for the local settings file and the local render path. sett.create and sett.read
 * round-trip thirteen values as strings. Convert.renderPdf is run on a two-page deed from Deed,
 * and the result is checked by sampling pixel colours of the rendered pages. Each test gets a
 * fresh temporary folder, which serves as the settings directory and holds the output.
 */
package obtatia.xska;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LocalTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Relative path, so the tests run from the project root.
     */
    static final String WATERMARK = "src/main/webapp/xska/assets/images/favicon-5.png";

    @Test
    public void settingsFileGivesItsValuesBack() throws Exception {
        String dir = tmp.getRoot() + "/";
        // Floats come back with ".0" and ints as written, in argument order; create_default then
        // writes the defaults below.
        sett.create(dir, 5F, 10F, 4F, 50F, 6F, "red", 30, 40, 50, 60, "2", "dalam", 3F);
        assertArrayEquals(new String[]{"5.0", "10.0", "4.0", "50.0", "6.0", "red", "30", "40", "50", "60", "2", "dalam", "3.0"}, sett.read(dir));
        sett.create_default(dir);
        assertArrayEquals(new String[]{"2.0", "18.0", "9.0", "100.0", "10.0", "black", "60", "60", "20", "780", "1", "luar", "2.0"}, sett.read(dir));
    }

    /**
     * Renders with a black square as QR image and returns the output's page pictures; renderPdf
     * answers with its fourth argument.
     */
    BufferedImage[] render(String jnc, File pdf) throws Exception {
        String dir = tmp.getRoot() + "/";
        String out = tmp.getRoot() + "/out" + jnc + ".pdf";
        String qr = Deed.image(new File(tmp.getRoot(), "qr.png"), Color.BLACK).getPath();
        assertEquals("out.pdf", new Convert().renderPdf("u", jnc, "", "out.pdf", dir, pdf.getPath(), out, qr, WATERMARK));
        return Deed.pages(new File(out));
    }

    static boolean red(Color c) {
        return c.getRed() > 200 && c.getGreen() < 80 && c.getBlue() < 80;
    }

    @Test
    public void localRenderDrawsLinesQrCodeAndWatermark() throws Exception {
        File pdf = Deed.make(tmp.newFile("deed.pdf"));
        // The deed's lines start at x 100 (y 740 to 700), so the margin sits at 100 - 10 = 90 and
        // runs from 758 to 691. The title at x 260 lies beyond 100 + 100, so it does not raise the
        // top.
        sett.create(tmp.getRoot() + "/", 10F, 18F, 9F, 100F, 10F, "red", 60, 60, 20, 780, "2", "luar", 4F);
        for (BufferedImage page : render("1", pdf)) {
            assertTrue(red(Deed.at(page, 90, 750)));     // margin line, 10 left of the lines' start, 18 above the top line
            assertTrue(red(Deed.at(page, 90, 693)));     // down to 9 below the bottom line
            assertEquals(Color.WHITE, Deed.at(page, 90, 765)); // the centred title is left out
            assertTrue(red(Deed.at(page, 86, 730)));     // second line 4 points outside
            assertTrue(red(Deed.at(page, 110, 720)));    // the indented line's blank is closed
            assertEquals(Color.WHITE, Deed.at(page, 95, 740)); // none for a line at the start
            assertEquals(Color.WHITE, Deed.at(page, 50, 810)); // no QR code
            assertTrue(Deed.watermarked(page));
        }
        // With "14" the lines stay and the QR code appears at the top left; with "3" only the QR
        // code appears.
        for (BufferedImage page : render("14", pdf)) {
            assertTrue(red(Deed.at(page, 90, 720)));
            assertEquals(Color.BLACK, Deed.at(page, 50, 810));
        }
        for (BufferedImage page : render("3", pdf)) {
            assertEquals(Color.WHITE, Deed.at(page, 90, 720));
            assertEquals(Color.BLACK, Deed.at(page, 50, 810));
        }
    }

    @Test
    public void lineRules() throws Exception {
        File pdf = Deed.make(tmp.newFile("deed.pdf"));
        try (PDDocument doc = PDDocument.load(pdf)) {
            // Adds a third, empty page to check that a textless page is left alone.
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        // An unknown colour name and posisi "dalam" give a black second rule 4 points inside, at
        // 94.
        sett.create(tmp.getRoot() + "/", 10F, 18F, 9F, 100F, 10F, "nocolour", 60, 60, 20, 780, "2", "dalam", 4F);
        BufferedImage[] pages = render("1", pdf);
        assertEquals(Color.BLACK, Deed.at(pages[0], 90, 730)); // an unknown colour draws black
        assertEquals(Color.BLACK, Deed.at(pages[0], 94, 730)); // second line inside
        assertEquals(Color.WHITE, Deed.at(pages[0], 86, 730));
        assertEquals(Color.WHITE, Deed.at(pages[2], 90, 730)); // a page without text gets nothing
    }

    @Test
    public void renderFailsWithoutSettingsFile() throws Exception {
        File pdf = Deed.make(tmp.newFile("deed.pdf"));
        // The fresh folder holds no settings file, so rendering throws.
        assertThrows(Exception.class, () -> render("1", pdf));
    }

    @Test
    public void cekMacGivesHexPairs() {
        // Needs a running, non-loopback interface with a hardware address.
        assertTrue(new Main().cekMac().matches("([0-9A-F]{2}-)+[0-9A-F]{2}"));
    }
}
