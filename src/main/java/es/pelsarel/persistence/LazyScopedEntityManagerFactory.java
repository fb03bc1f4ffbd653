/*
 * Wraps every entity manager it creates in a LazyCloseEntityManager and registers itself as that
 * manager's lazy-close listener during the superclass setup hook.
 */
package es.pelsarel.persistence;

import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

public class LazyScopedEntityManagerFactory extends ScopedEntityManagerFactory {

  protected LazyScopedEntityManagerFactory(EntityManagerFactory emf) {
    super(emf);
  }

  @Override
  public EntityManager createEntityManager(Map map) {
    return new LazyCloseEntityManager(super.createEntityManager(map));
  }

  @Override
  public EntityManager createEntityManager() {
    return new LazyCloseEntityManager(super.createEntityManager());
  }
  
  /**
   * Runs the superclass setup first, then casts, so any proxy that is not a LazyCloseEntityManager
   * fails with ClassCastException.
   */
  @Override
  protected void createEntityManager(EntityManagerProxy em) {
    super.createEntityManager(em);
    ((LazyCloseEntityManager)em).setLazyCloseListener(this);
  }
  
  /**
   * Narrows the return type; the current manager must be a LazyCloseEntityManager.
   */
  @Override
  protected LazyCloseEntityManager getEntityManager() {
    return (LazyCloseEntityManager) super.getEntityManager();
  }
}
