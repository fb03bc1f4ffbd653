/*
 * Holds one process-wide PersistenceManager, built by reflection from a class that defaults to
 * ScopedPersistenceManager. Calling register swaps the class and rebuilds the singleton at once,
 * so later getInstance calls return the new manager while references obtained earlier keep the old
 * one.
 */
package es.pelsarel.persistence;

public final class PersistenceManagerFactory {

  private static Class<? extends PersistenceManager> type = ScopedPersistenceManager.class;
  
  /**
   * Must stay below type: static fields initialize in declaration order, so createManager would
   * otherwise see a null type.
   */
  private static PersistenceManager singleton = createManager();
  
  public static final void register(Class<? extends PersistenceManager> type) {
    PersistenceManagerFactory.type = type;
    PersistenceManagerFactory.singleton = createManager();
  }

  /**
   * Needs an accessible no-argument constructor; failures are logged with the class name and
   * rethrown unchecked.
   */
  private static PersistenceManager createManager() {
    try {
      return type.newInstance();
    } catch (InstantiationException e) {
      PersistenceManager.log.severe("cannot load PersistenceManager: "+type.getName());
      throw new RuntimeException(e);
    } catch (IllegalAccessException e) {
      PersistenceManager.log.severe("cannot load PersistenceManager: "+type.getName());
      throw new RuntimeException(e);
    }
  }

  public static PersistenceManager getInstance() {
    return singleton;
  }
  
}
