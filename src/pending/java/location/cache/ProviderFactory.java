/*
 * Hands out one shared factory, preset to a DefaultProvider, that builds provider results from
 * requests.
 */
package location.cache;

/**
 * 定位SDK加载相应供应商的工厂类
 */
public abstract class ProviderFactory {

	public static ProviderFactory instance = new DefaultProvider();

	public static ProviderFactory getInstance() {
		return instance;
	};

	public abstract ProviderResult createProvider(ProviderContract.Request request);

}
