/*
 * Captures what GetVersionCode.main prints by swapping System.out for an in-memory stream, and
 * expects only the version and one line separator.
 */
package air.com.solnovik.toreba2d.cs;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GetVersionCodeTest {
    @Test
    public void printsTheVersionAlone() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            GetVersionCode.main(new String[0]);
        } finally {
            // Restored even when main throws.
            System.setOut(out);
        }
        assertEquals("1.1.14" + System.lineSeparator(), printed.toString());
    }
}
