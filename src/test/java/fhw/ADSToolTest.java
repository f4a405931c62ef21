/*
 * JUnit tests for ADSTool's file readers and stopwatch helpers. Reader tests write lines to
 * temporary files through file() and compare the parsed arrays, expecting blank lines and lines
 * starting with # to be skipped. Failure tests use assertFails to require a RuntimeException and,
 * when given, its exact message. ADSTool's clock is reached only through static calls, so each
 * timing test calls resetTime before measuring.
 */
package fhw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ADSToolTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Joins the lines with \n, leaving no trailing newline, and writes them as UTF-8 to a new file
     * in this test's temporary folder.
     */
    private String file(String... lines) throws IOException {
        File f = folder.newFile();
        Files.write(f.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        return f.getPath();
    }

    /**
     * fail() throws an AssertionError, not a RuntimeException, so the catch below cannot swallow
     * it; a null message skips the message check.
     */
    private void assertFails(String message, Runnable call) {
        try {
            call.run();
            fail("RuntimeException expected");
        } catch (RuntimeException e) {
            if (message != null) {
                assertEquals(message, e.getMessage());
            }
        }
    }

    @Test
    public void readStringArraySkipsBlankAndCommentLines() throws IOException {
        // " #c" starts with a space rather than #, so it is expected to be kept.
        String f = file("# Kopf", "b", "", "a", " #c");
        assertArrayEquals(new String[] {"b", "a", " #c"}, ADSTool.readStringArray(f));
    }

    @Test
    public void readIntArrayParsesLines() throws IOException {
        String f = file("3", "", "# x", "-7", "42");
        assertArrayEquals(new int[] {3, -7, 42}, ADSTool.readIntArray(f));
    }

    @Test
    public void readDoubleArrayParsesLines() throws IOException {
        String f = file("1.5", "#", "-2", "", "3e2");
        // Delta 0 demands exact equality; "3e2" must parse to 300.
        assertArrayEquals(new double[] {1.5, -2, 300}, ADSTool.readDoubleArray(f), 0);
    }

    @Test
    public void missingFileThrows() {
        // The file is never created, so reading it must fail.
        String f = new File(folder.getRoot(), "fehlt.txt").getPath();
        assertFails(null, () -> ADSTool.readStringArray(f));
    }

    @Test
    public void noIntegerLineThrowsWithMessage() throws IOException {
        String f = file("1", "2.5");
        assertFails("ADSTool::readIntArray: Kein Integer bei: 2.5", () -> ADSTool.readIntArray(f));
    }

    @Test
    public void noDoubleLineThrowsWithMessage() throws IOException {
        String f = file("1.0", "eins");
        assertFails("ADSTool::readDoubleArray: Kein Integer bei: eins", () -> ADSTool.readDoubleArray(f));
    }

    @Test
    public void stopwatchMeasuresElapsedTime() throws InterruptedException {
        ADSTool.resetTime();
        Thread.sleep(50);
        assertTrue(ADSTool.getTime() >= 50);
        // Expected form: leading spaces, digits, a dot, exactly two decimals, then the default
        // unit s.
        assertTrue(ADSTool.stringTime().matches(" +\\d+\\.\\d\\ds"));
        assertTrue(ADSTool.stringTime(" Sek.").endsWith(" Sek."));
    }

    @Test
    public void rFormPrintsAndRestartsClock() throws InterruptedException {
        ADSTool.resetTime();
        Thread.sleep(50);
        long before = ADSTool.getTime();
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush makes the printed line reach the buffer at once; finally restores stdout even
        // if the call throws.
        System.setOut(new PrintStream(buffer, true));
        try {
            ADSTool.showRTime("ms");
        } finally {
            System.setOut(out);
        }
        // showRTime restarts the clock after printing, so the new reading falls below the 50+ ms
        // taken before.
        assertTrue(ADSTool.getTime() < before);
        assertTrue(buffer.toString().matches(" +\\d+\\.\\d\\dms\\R"));
    }

    @Test
    public void stringSecsFormatsHundredths() {
        // 1235 ms rounds to 1.24 s, right-aligned in eight characters.
        assertEquals("    1.24", ADSTool.stringSecs(1235));
    }

    @Test
    public void stringSecsRoundsUpFromFiveMilliseconds() {
        // 1994 ms rounds down to 1.99, while 1995 ms rounds up to 2.00.
        assertEquals("    1.99", ADSTool.stringSecs(1994));
        assertEquals("    2.00", ADSTool.stringSecs(1995));
    }
}
