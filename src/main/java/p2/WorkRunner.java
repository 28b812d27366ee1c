/*
 * Wraps one SettableResult, which starts with no value.
 */
package p2;

import z2.SettableResult;

public final class WorkRunner {
    public final SettableResult resultFuture = new SettableResult();
}
