/*
 * Recorder states, each carrying an int value from 0 to 2 for reporting.
 */
package W5;

public enum RecorderState {
    PAUSE(0),
    RECORD(1),
    STOP(2);

    public final int value;

    RecorderState(int value) {
        this.value = value;
    }
}
