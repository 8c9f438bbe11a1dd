// Stand-in for an R8-shortened library base class of the results views (role unknown; no members are used).
package n1;

public class h_2 {
}
