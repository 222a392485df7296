package app.webres.intercept;

public interface OfflineListener {
}
