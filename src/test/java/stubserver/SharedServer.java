/*
 * Starts the stub server lazily on a free port and records its base URL in a system property, both
 * on the first get().
 */
package stubserver;

/**
 * One stub API server for the whole test JVM. This package is kept out of Robolectric's
 * sandbox class loaders (see AppTestRunner), so every test class sees the same instance; the app
 * is pointed at it through the "caltazo.server" setting before its Api class loads.
 */
public class SharedServer {

    private static ApiServer server;

    /**
     * Synchronized so that threads calling first at the same time still start only one server.
     */
    public static synchronized ApiServer get() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("caltazo.server", server.baseUrl());
        }
        return server;
    }
}
