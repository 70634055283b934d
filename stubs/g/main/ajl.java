/* Stand-in for the stages of the outside crash-protection library. */
package g.main;

public enum ajl {
    /** From this stage on the plugins are offered uncaught throwables. */
    REGISTER_EXCEPTION
}
