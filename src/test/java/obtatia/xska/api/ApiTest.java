/*
 * JUnit tests for the api classes Main, Convert and FileFolder, run against a local HTTP server
 * process. That process is started from stubs/ApiServer.java on the port given by the
 * http.proxyPort property. Before each test, src/main/webapp is copied into a temporary webroot,
 * and mocked requests map getRealPath onto that copy, so every file the code writes lands in the
 * temporary folder. form builds a mocked request that returns parameters by name; upload serves a
 * multipart body as its input stream. The tests cover sign-in and billing answers, settings
 * updates, stamp upload, rendering with stored settings, removal of last year's folders, and a
 * refused licence check.
 */
package obtatia.xska.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Year;
import java.util.Arrays;
import java.util.Base64;
import java.util.stream.Stream;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import obtatia.xska.Deed;

/** The api jobs as the pages use them, against the stand-in in stubs/ reached through the proxy settings that the pom sets. */
public class ApiTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static Process stub;
    String user;
    File webroot;
    HttpServletRequest request = mock(HttpServletRequest.class);
    Main main = new Main();

    @BeforeClass
    public static void startStub() throws Exception {
        // Starts the server with the running JVM's java, then tries to connect every 200 ms,
        // giving up after 101 attempts by rethrowing the last IOException.
        String port = System.getProperty("http.proxyPort");
        stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ApiServer.java", port).inheritIO().start();
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("localhost", Integer.parseInt(port))) {
                return;
            } catch (IOException e) {
                if (i == 100) throw e;
                Thread.sleep(200);
            }
        }
    }

    @AfterClass
    public static void stopStub() {
        stub.destroy();
    }

    @Before
    public void webroot() throws IOException {
        // One server process serves every test and keeps its rows in memory, so nanoTime makes
        // each user new to it.
        user = "user" + System.nanoTime();
        webroot = tmp.newFolder("webapp");
        Path from = Path.of("src/main/webapp");
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk visits each directory before its contents, so folders exist before files
            // are copied into them.
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = webroot.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to);
                else Files.copy(p, to);
            }
        }
        // getRealPath answers with the copy's folder plus the given path.
        when(request.getRealPath(anyString())).thenAnswer(i -> webroot + (String) i.getArgument(0));
    }

    HttpServletRequest form(String... fields) {
        HttpServletRequest form = mock(HttpServletRequest.class);
        // Fields come as name, value pairs; names not given answer null.
        for (int i = 0; i < fields.length; i += 2) when(form.getParameter(fields[i])).thenReturn(fields[i + 1]);
        return form;
    }

    @Test
    public void signInAndBilling() throws Exception {
        // The sign-in answer joins the server's user, namauser and propinsi with #; the bill comes
        // back as "0".
        assertEquals("budi#budi#-", main.MyLogin("budi"));
        assertEquals("0", main.MyBil("budi"));
        main.ProsesBil("budi");
        assertEquals(0, main.CekBil("budi"));
        assertEquals(0, main.DelBil("budi"));
    }

    @Test
    public void settings() throws Exception {
        HttpServletResponse response = mock(HttpServletResponse.class);
        // 1 here means the server had no row for this user yet.
        assertEquals(1, main.firstSett(user));
        assertEquals(1, new Main().doPost(form("idc", user, "warna", "red"), response));
        assertEquals(1, new Main().doPost(form("idc", user, "kiri", "5", "atas", "20", "bawah", "7"), response));
        // An empty kiri fails the whole update: 0 comes back, and 30 and 8 are not stored, as the
        // check below shows.
        assertEquals(0, new Main().doPost(form("idc", user, "kiri", "", "atas", "30", "bawah", "8"), response));
        String[] s = main.detailSett(user);
        // detailSett indices 6 to 11 hold kiri, atas, bawah, atasd, bawahd and warna.
        assertArrayEquals(new String[]{"5", "20", "7", "100", "10", "red"}, Arrays.copyOfRange(s, 6, 12));
        assertEquals(1, main.defaultSett(user));
        assertArrayEquals(new String[]{"2", "18", "9", "100", "10", "black"}, Arrays.copyOfRange(main.detailSett(user), 6, 12));
    }

    // the form as sett.jsp gets it: midc, ktg, then the file part unless file is null, cut short at end bytes
    HttpServletRequest upload(byte[] file, int end) throws IOException {
        // ISO-8859-1 maps each byte to one char, so PNG bytes pass unchanged and body.length() is
        // the byte count that end cuts at.
        String body = "--XX\r\nContent-Disposition: form-data; name=\"midc\"\r\n\r\n" + user
            + "\r\n--XX\r\nContent-Disposition: form-data; name=\"ktg\"\r\n\r\nstkantor"
            + (file == null ? "" : "\r\n--XX\r\nContent-Disposition: form-data; name=\"myfile\"; filename=\"stamp.png\"\r\nContent-Type: image/png\r\n\r\n"
                + new String(file, StandardCharsets.ISO_8859_1)) + "\r\n--XX--\r\n";
        ByteArrayInputStream in = new ByteArrayInputStream(body.getBytes(StandardCharsets.ISO_8859_1), 0, end < 0 ? body.length() : end);
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getRealPath(anyString())).thenAnswer(i -> webroot + (String) i.getArgument(0));
        when(request.getContentType()).thenReturn("multipart/form-data; boundary=XX");
        // The declared length stays the full length even when end cuts the stream, so a cut body
        // arrives short.
        when(request.getContentLength()).thenReturn(body.length());
        when(request.getInputStream()).thenReturn(new ServletInputStream() {
            public int read() { return in.read(); }
            public boolean isFinished() { return in.available() == 0; }
            public boolean isReady() { return true; }
            public void setReadListener(ReadListener l) { }
        });
        // Deep stubs let the getServletContext().getRealPath chain be mocked in one line.
        HttpSession session = mock(HttpSession.class, org.mockito.Mockito.RETURNS_DEEP_STUBS);
        when(session.getServletContext().getRealPath(anyString())).thenAnswer(i -> webroot + (String) i.getArgument(0));
        when(request.getSession()).thenReturn(session);
        return request;
    }

    @Test
    public void stampUpload() throws Exception {
        main.firstSett(user);
        byte[] png = Files.readAllBytes(Deed.image(tmp.newFile("stamp.png"), Color.BLUE).toPath());
        String stamp = Base64.getEncoder().encodeToString(png);
        HttpServletResponse response = mock(HttpServletResponse.class);
        File temp = new File(webroot, "xska/myfile/temp");

        // A full upload stores the Base64 of the file at index 16 and leaves the temp folder
        // empty.
        assertEquals(1, main.doPost(upload(png, -1), response));
        assertEquals(stamp, main.detailSett(user)[16]);
        assertArrayEquals(new String[0], temp.list());

        assertEquals(0, main.doPost(upload(png, 300), response));  // cut short: fails, and the part written is gone
        assertArrayEquals(new String[0], temp.list());
        assertEquals(0, main.doPost(upload(null, -1), response));  // no file: the stored stamp stays
        // A missing file path also fails, and the stored stamp stays.
        assertEquals(0, main.stempelImageSett(user, "stkantor", temp + "/gone.png"));
        assertEquals(stamp, main.detailSett(user)[16]);
    }

    @Test
    public void renderWithUserSettings() throws Exception {
        main.firstSett(user);
        main.warnaSett(user, "red");
        // Blue marks the office stamp and green the Garuda stamp in the page pictures.
        main.stempelImageSett(user, "stkantor", Deed.image(tmp.newFile("kantor.png"), Color.BLUE).getPath());
        main.stempelImageSett(user, "stgaruda", Deed.image(tmp.newFile("garuda.png"), Color.GREEN).getPath());
        String dir = FileFolder.MyFolder(request, user);
        Deed.make(new File(webroot + dir + "/notarisupload/deed.pdf"));
        Convert convert = new Convert();

        String nmf = dir + "/notarisdownload/deed.pdf";
        assertEquals(nmf, convert.renderPdf(request, user, "123", dir + "/notarisupload/deed.pdf", nmf, dir + "/qrcode/qr.png"));
        BufferedImage[] pages = Deed.pages(new File(webroot + nmf));
        for (BufferedImage page : pages) {
            // The default kiri of 2 puts the margin at 100 - 2 = 98, in the stored red.
            assertEquals(Color.RED, Deed.at(page, 98, 730));
            assertTrue(Deed.watermarked(page));
        }
        // The default office stamp is 100 by 100 at (400, 80) on page 1, so (450, 130) is its
        // middle; the Garuda stamp at (250, 80) covers (300, 130).
        assertEquals(Color.BLUE, Deed.at(pages[0], 450, 130));  // office stamp on page 1 only
        assertEquals(Color.WHITE, Deed.at(pages[1], 450, 130));
        assertEquals(Color.WHITE, Deed.at(pages[0], 300, 130)); // Garuda stamp on the last page
        assertEquals(Color.GREEN, Deed.at(pages[1], 300, 130));

        // Page "0" moves the office stamp to page 2 of this two-page deed.
        main.stempelkantorSett(user, "100", "100", "400", "80", "0");
        convert.renderPdf(request, user, "123", dir + "/notarisupload/deed.pdf", nmf, dir + "/qrcode/qr.png");
        pages = Deed.pages(new File(webroot + nmf));
        assertEquals(Color.BLUE, Deed.at(pages[1], 450, 130));

        // A path leaving the user's folder through .. is refused with IOException.
        assertThrows(IOException.class, () -> convert.renderPdf(request, user, "1", dir + "/../other/deed.pdf", nmf, dir + "/qrcode/qr.png"));
    }

    @Test
    public void hapusFileRemovesLastYearsFolders() throws Exception {
        String dir = FileFolder.MyFolder(request, user);
        // Makes last year's and this year's folders under all three folders; the checks below
        // expect only last year's to be removed.
        int year = Year.now().getValue();
        for (String sub : new String[]{"/notarisupload/", "/notarisdownload/", "/qrcode/"}) {
            for (int y : new int[]{year - 1, year}) {
                new File(webroot + dir + sub + y).mkdir();
                new File(webroot + dir + sub + y + "/a.pdf").createNewFile();
            }
        }
        FileFolder.HapusFile(request, dir);
        for (String sub : new String[]{"/notarisupload/", "/notarisdownload/", "/qrcode/"}) {
            assertFalse(new File(webroot + dir + sub + (year - 1)).exists());
            assertTrue(new File(webroot + dir + sub + year + "/a.pdf").exists());
        }
    }

    @Test
    public void licenceServerRefuses() throws Exception {
        String dir = tmp.getRoot() + "/";
        obtatia.xska.Main main = new obtatia.xska.Main();
        // createSer writes xska.ser into dir; regCek then gives null, as the local server answers
        // the licence path with 403.
        main.createSer(dir, "12345");
        assertTrue(new File(dir + "xska.ser").exists());
        assertNull(main.regCek(dir));
    }
}
