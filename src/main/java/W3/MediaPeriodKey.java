/*
 * A period identifier that adds nothing to PeriodIdBase's fields, equality and ad check.
 */
package W3;

public final class MediaPeriodKey extends PeriodIdBase {
    public MediaPeriodKey(Object periodUid, int adGroupIndex) {
        super(periodUid, adGroupIndex);
    }
}
