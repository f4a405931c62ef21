/*
 * Reads text files into arrays of strings, ints or doubles, and keeps a simple stopwatch. All
 * three readers share one private helper that loads the file's lines in order, dropping empty
 * lines and lines that start with '#'. On I/O or parse failure they print a message to standard
 * error and throw a RuntimeException. The stopwatch keeps one static start mark shared by every
 * timing method, so resetTime should run before the first reading. The R variants report the
 * elapsed time and then restart the stopwatch.
 */
package fhw;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class ADSTool {

    private ADSTool() {
    }

    /**
     * A file that cannot be opened raises an IOException, which is rethrown unchecked with only
     * its message.
     */
    private static ArrayList<String> readStringArrayList(String filename) {
        try {
            ArrayList<String> lines = new ArrayList<String>();
            BufferedReader reader = new BufferedReader(new FileReader(filename));
            String s;
            while ((s = reader.readLine()) != null) {
                // skip empty lines and comment lines
                if (s.length() != 0 && s.charAt(0) != '#') {
                    lines.add(s);
                }
            }
            reader.close();
            return lines;
        } catch (IOException e) {
            String msg = "ADSTool::readStringArray: I/O-Fehler bei " + e.getMessage();
            System.err.println(msg);
            throw new RuntimeException(e.getMessage());
        }
    }

    public static String[] readStringArray(String filename) {
        ArrayList<String> linesAL = readStringArrayList(filename);
        int noElements = linesAL.size();
        String[] lines = new String[noElements];
        for (int i = 0; i < noElements; i++) {
            lines[i] = linesAL.get(i);
        }
        return lines;
    }

    public static int[] readIntArray(String filename) {
        ArrayList<String> lines = readStringArrayList(filename);
        if (lines == null) {
            throw new RuntimeException("ADSTool::readIntArray: noStrings");
        }
        int[] numbers = new int[lines.size()];
        for (int i = 0; i < numbers.length; i += 1) {
            try {
                // Integer.parseInt rejects surrounding whitespace, so a line such as " 7" aborts
                // the whole read rather than skipping that line.
                numbers[i] = Integer.parseInt(lines.get(i));
            } catch (NumberFormatException e) {
                String msg = "ADSTool::readIntArray: Kein Integer bei: " + lines.get(i);
                System.err.println(msg);
                throw new RuntimeException(msg);

            }
        }
        return numbers;
    }

    public static double[] readDoubleArray(String filename) {
        ArrayList<String> lines = readStringArrayList(filename);
        if (lines == null) {
            throw new RuntimeException("ADSTool::readIntArray: noStrings");
        }
        double[] numbers = new double[lines.size()];
        for (int i = 0; i < numbers.length; i += 1) {
            try {
                numbers[i] = Double.parseDouble(lines.get(i));
            } catch (NumberFormatException e) {
                String msg = "ADSTool::readDoubleArray: Kein Integer bei: " + lines.get(i);
                System.err.println(msg);
                throw new RuntimeException(msg);
            }
        }
        return numbers;
    }

    /**
     * Start mark in epoch milliseconds; it stays 0 until resetTime runs, so earlier readings show
     * the full epoch time.
     */
    private static long ticks = 0;

    public static void resetTime() {
        ticks = System.currentTimeMillis();
    }

    public static long getTime() {
        return System.currentTimeMillis() - ticks;
    }

    public static String stringTime() {
        return stringTime("s");
    }

    public static void showTime() {
        System.out.println(stringTime());
    }

    /**
     * The suffix is appended right after the seconds with no space, giving "s" in the no-argument
     * form.
     */
    public static String stringTime(String s) {
        return stringSecs(getTime()) + s;
    }

    public static void showTime(String s) {
        System.out.println(stringTime(s));
    }

    /**
     * Reads first, then resets, so the next reading measures from this call.
     */
    public static String stringRTime(String s) {
        String ret = stringTime(s);
        resetTime();
        return ret;
    }

    public static void showRTime(String s) {
        showTime(s);
        resetTime();
    }

    public static String stringRTime() {
        String ret = stringTime();
        resetTime();
        return ret;
    }

    public static void showRTime() {
        showTime();
        resetTime();
    }

    public static String stringSecs(long ticks) {
        // round milliseconds to hundredths of a second
        ticks = ticks + 5;
        // Seconds are padded to width 5. For 1234 ms, adding 5 gives 1239, so 1 second and 123 %
        // 100 = 23 hundredths, shown as "    1.23". For 1995 ms, adding 5 gives 2000, shown as "
        // 2.00".
        return String.format("%5d.%02d", ticks / 1000, ticks / 10 % 100);
    }
}
