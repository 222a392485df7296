/*
 * Generic factory contract: make returns a T or throws reflection exceptions.
 */
package image.decoder;

import java.lang.reflect.InvocationTargetException;

public interface Factory<T> {
    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
