package air.com.solnovik.qnq;

import com.adobe.fre.AirHost;

/**
 * Runs the calls file named by -Dcalls through this part (README.md).
 */
public class RunCalls extends AirHost {
}
