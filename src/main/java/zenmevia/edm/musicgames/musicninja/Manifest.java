/*
 * Constants giving the full names of two Android permissions for interacting across users.
 */
package zenmevia.edm.musicgames.musicninja;

public final class Manifest {
    public static final class permission {
        public static final String INTERACT_ACROSS_USERS = "android.permission.INTERACT_ACROSS_USERS";

        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}
