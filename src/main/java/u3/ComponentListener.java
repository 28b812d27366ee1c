/*
 * Holds a settable reference to a PlayerCore.
 */
package u3;

public final class ComponentListener {
    public PlayerCore player;
}
