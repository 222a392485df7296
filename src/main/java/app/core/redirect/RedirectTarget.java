package app.core.redirect;

/**
 * Marks a class that takes part in redirects; its implementers add what they redirect.
 */
public interface RedirectTarget {
}
