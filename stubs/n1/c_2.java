// Stand-in for the ad SDK (no ad service here): the listener called when initialisation ends.
package n1;

public interface c_2 {
    void a(b_2 initializationStatus);
}
