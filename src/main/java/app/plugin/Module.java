/*
 * Empty class whose instances ModuleRegistry stores, keyed by their runtime class.
 */
package app.plugin;

public class Module {

}
