/* Stand-in type of the outside APM library: the legacy-log callback. The APM monitor that calls it is absent. */
package g.main;

public interface arw {
}
