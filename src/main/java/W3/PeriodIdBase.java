/*
 * Identifies a media period by its uid and its ad group index, where -1 means the period is not an
 * ad.
 */
package W3;

public class PeriodIdBase {
    public final Object periodUid;
    public final int adGroupIndex;

    public PeriodIdBase(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        // Two ids are equal when both the uid and the ad group match, whatever their subclass.
        // periodUid must not be null, since it is dereferenced here.
        return other instanceof PeriodIdBase && periodUid.equals(((PeriodIdBase) other).periodUid)
                && adGroupIndex == ((PeriodIdBase) other).adGroupIndex;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal ids always have equal hashes.
        return 31 * periodUid.hashCode() + adGroupIndex;
    }
}
