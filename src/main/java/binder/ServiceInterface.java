/*
 * An empty interface: it declares no methods for implementers to provide.
 */
package binder;

public interface ServiceInterface {
}
