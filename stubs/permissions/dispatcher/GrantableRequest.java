// Stand-in for the PermissionsDispatcher runtime's GrantableRequest: a held call that runs once its permissions are granted.
package permissions.dispatcher;

public interface GrantableRequest {
    /** Asks for the permissions again. */
    void proceed();

    void cancel();

    /** Runs the held call. */
    void grant();
}
