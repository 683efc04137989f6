// Stand-in for the ad SDK (no ad service here): the initialisation status handed to c_2.
package n1;

public class b_2 {
}
