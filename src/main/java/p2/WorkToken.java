/*
 * Immutable token that carries the WorkId it was created with.
 */
package p2;

import x2.WorkId;

public final class WorkToken {
    public final WorkId id;

    public WorkToken(WorkId id) {
        this.id = id;
    }
}
