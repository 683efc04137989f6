// Stand-in for the ad SDK (no ad service here): an ad request, made by its builder a_2.
package i1;

public class f_2 {
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
