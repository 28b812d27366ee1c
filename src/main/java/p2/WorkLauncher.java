/*
 * Stops one piece of work, given its token and an integer reason.
 */
package p2;

public interface WorkLauncher {
    void stopWork(WorkToken token, int reason);
}
