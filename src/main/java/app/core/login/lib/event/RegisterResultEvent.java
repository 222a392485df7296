package app.core.login.lib.event;

/**
 * Posted on the event bus when the bind/register step of login has finished, so pages waiting on
 * the registration can go on.
 */
public class RegisterResultEvent {
}
