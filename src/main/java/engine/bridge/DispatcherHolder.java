/*
 * Exposes one shared dispatcher, built with kind 0, to every implementing type.
 */
package engine.bridge;

public interface DispatcherHolder {
  EngineDispatcher DEFAULT = new EngineDispatcher(0);
}
