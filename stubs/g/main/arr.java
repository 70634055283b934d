/* Stand-in type of the outside APM library: a foreground listener. The APM monitor that calls it is absent. */
package g.main;

public interface arr {
}
