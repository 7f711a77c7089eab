package air.com.solnovik.toreba2d.cs;

import com.adobe.fre.AirHost;

/**
 * Runs the calls file named by -Dcalls through this part (README.md).
 */
public class RunCalls extends AirHost {
}
