/*
 * Marker type with no fields; its class alone carries the meaning.
 */
package elmevan.hyq.tyfy.event;

public class ConnectEvent {
}
