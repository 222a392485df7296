/*
 * Empty abstract base type for events such as TimedEvent.
 */
package app.global.event;

public abstract class BaseEvent {
}
