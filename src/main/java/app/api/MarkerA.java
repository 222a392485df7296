package app.api;

/**
 * The type ContextResources declares; it is the registry's AppInfoService.
 */
public interface MarkerA extends AppInfoService {
}
