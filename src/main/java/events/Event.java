/*
 * Event holder with no fields whose toString always prints the type and payload as null.
 */
package events;

public final class Event<T> {

    @Override
    public final String toString() {
        return "Event{" +
                "type: " + null +
                ", payload: " + null +
                '}';
    }

}
