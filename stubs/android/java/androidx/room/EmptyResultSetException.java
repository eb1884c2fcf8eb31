// Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 (Room 2.2 line, not served
// here), written for this project: raised by a Single query that finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
