/*
 * Empty abstract type that one TaskCompletionSource constructor accepts.
 */
package common.task;

public abstract class TaskBase
{
}
