package common.lego.logic.trace.client;

/**
 * The one statistics manager that the old trace API (EventReporter) sends its events through.
 */
public class StatisticsHolder {
    public static final StatisticsManager manager = new StatisticsManager();
}
