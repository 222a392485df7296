package app.api;

// Коллбек завершения операции.
public interface CompletionCallback<T> {
  /**
   * Receives the operation's result.
   */
  void onComplete(T result);
}
