// Stand-in for d.c.b.a.a.a, the shrunk type of a result future that WorkResultDelivery hands on
// to its worker. Nothing is called on it.
package d.c.b.a.a;

public interface a {
}
