/*
 * Reads integers from the file named by the first argument, prints their count and sum, then the
 * elapsed time.
 */
import fhw.ADSTool;

public class Example {

    public static void main(String[] args) {
        ADSTool.resetTime();
        int[] numbers = ADSTool.readIntArray(args[0]);
        long sum = 0;
        for (int n : numbers) {
            sum += n;
        }
        System.out.println(numbers.length + " numbers, sum " + sum);
        ADSTool.showRTime("s");
    }
}
