/*
 * Prints the app's version string to standard output.
 */
package air.com.solnovik.toreba2d.cs;

public class GetVersionCode {
    public static void main(String[] args) {
        System.out.println("1.1.14");
    }
}
